/*
 * A game creature that adds a queue of chat bubbles and step-by-step movement to the base entity.
 * The bubble queue works as follows: themBong enqueues a bubble and tries to show it at once, and
 * capNhat keeps the current bubble above the head and promotes the next one when it finishes. For
 * movement, diChuyen sets velocity toward a direction when BanDo.sub_846 accepts the step, and
 * xuLyVaCham looks 24 pixels to either side of a blocked step for a way around. Both act only
 * while trangThaiDi is 0 or 1.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SinhVat extends ThucTheCoSo
{

     public int var_5a;
     public String var_1f2;
     public int var_2fd;
     public Vector var_939;
     public BongBongChat var_920;
     public int var_4cc;
     public int var_57c;
     public byte buocNhay;
     public byte trangThai;
     public byte var_7b2;
     public int var_635;
     public int var_66c;
     public int var_39b;
     public byte var_709;
     /**
      * Shared by every instance; each constructor copies it into tocDoHienTai, so changing it
      * later affects only creatures built afterwards.
      */
     public static byte var_74e = 2;
     public int var_6e5;
     public boolean dangDi;
     public short thoiGianCho;
     public boolean coDich;

     public SinhVat()
     {
	  super();
	  var_7b2 = 0;
	  var_1f2 = "";
	  buocNhay = 7;
	  var_635 = 0;
	  var_66c = 0;
	  var_39b = 4;
	  // Holds waiting BongBongChat objects in arrival order; only one bubble is out of the queue
	  // at a time.
	  var_939 = new Vector();
	  var_709 = 0;
	  var_6e5 = var_74e;
	  coDich = false;
	  dangDi = false;
	  thoiGianCho = 0;
     }

     public void sub_42()
     {
	  if (var_920 != null) 
	  {
	       // The bubble sits 12 pixels above the top of the sprite; for example, viTriY 100 and
	       // chieuCao 30 place it at y 58.
	       var_920.sub_30(var_14, var_77 - var_1be - 12);
	       // Once sub_65 reports true, the bubble is dropped before layBongTiepTheo runs, because
	       // that method promotes only when bongChat is null.
	       if (var_920.sub_65()) 
	       {
		    var_920 = null;
		    layBongTiepTheo();
	       }
	  }
     }

     public void sub_8b(Graphics g)
     {
	  // The bubble is drawn only while ManHinhChinh.var_d66 differs from Lop_1bac.sub_39().
	  if (var_920 != null && ManHinhChinh.var_d66 != Lop_1bac.sub_39()) 
	  {
	       var_920.sub_ec(g);
	  }
     }

     public void sub_170(Graphics g, int x, int y, boolean nguoc)
     {
     }

     public final void sub_d7(int tgian, String ndung, byte htri)
     {
	  var_939.addElement(new BongBongChat(tgian, ndung, htri));
	  layBongTiepTheo();
     }

     /**
      * Taking element 0 and then removing it keeps first-in, first-out order; with a bubble
      * already showing or an empty queue this does nothing.
      */
     private void layBongTiepTheo()
     {
	  if (var_920 == null && var_939.size() > 0) 
	  {
	       var_920 = (BongBongChat)var_939.elementAt(0);
	       var_939.removeElementAt(0);
	  }
     }

     /**
      * The position and the target are set to the same point, so no leftover distance remains for
      * a later move.
      */
     public final void sub_58(int dx, int dy)
     {
	  var_4cc = dx;
	  var_14 = dx;
	  var_57c = dy;
	  var_77 = dy;
     }

     /**
      * Returns true after setting a sideways velocity that steers around the blocked step, and
      * returns false when it finds no way around or is not allowed to try.
      */
     public final boolean sub_c5(int dx, int dy)
     {
	  if (var_709 != 0 && var_709 != 1) 
	  {
	       return false;
	  }
	  // No detour is tried when the cell at the intended step returns 90.
	  if (BanDo.sub_885(var_14 + dx, var_77 + dy) == 90) 
	  {
	       return false;
	  }
	  int cx = var_14;
	  if (var_160 == 0) 
	  {
	       // With kieuDi 0 the probe starts 7 pixels ahead; dx of zero also gives +7, since only a
	       // negative dx picks -7.
	       cx += dx < 0 ? -7 : 7;
	  }
	  if (dx != 0) 
	  {
	       // For a sideways step, the row 24 pixels above is checked at both the probe and the
	       // next cell; if both return 80, the creature moves up at tocDo (for example, -4) and
	       // diemDichX is pinned to cx.
	       int temX = BanDo.sub_885(cx + dx, var_77 - 24);
	       int tX = BanDo.sub_885(cx, var_77 - 24);
	       if (temX == 80 && tX == 80) 
	       {
		    var_66c = -var_39b;
		    var_4cc = cx;
		    CongVien.sub_13();
		    CongVien.sub_451();
		    return true;
	       }
	       int temuX = BanDo.sub_885(cx + dx, var_77 + 24);
	       int tuX = BanDo.sub_885(cx, var_77 + 24);
	       if (temuX == 80 && tuX == 80) 
	       {
		    var_66c = var_39b;
		    var_4cc = cx;
		    CongVien.sub_13();
		    CongVien.sub_451();
		    return true;
	       }
	  } 
	  else if (dy != 0) 
	  {
	       // For a vertical step, the same test runs on the columns 24 pixels to the left and then
	       // to the right, and it fixes diemDichY to the current row.
	       int temlY = BanDo.sub_885(cx - 24, var_77 + dy);
	       int ly = BanDo.sub_885(cx - 24, var_77);
	       if (temlY == 80 && ly == 80) 
	       {
		    var_635 = -var_39b;
		    var_57c = var_77;
		    CongVien.sub_13();
		    CongVien.sub_451();
		    return true;
	       }
	       int temuY = BanDo.sub_885(cx + 24, var_77 + dy);
	       int uY = BanDo.sub_885(cx + 24, var_77);
	       if (temuY == 80 && uY == 80) 
	       {
		    var_635 = var_39b;
		    var_57c = var_77;
		    CongVien.sub_13();
		    CongVien.sub_451();
		    return true;
	       }
	  }
	  return false;
     }

     /**
      * The return value is inverted: false means a velocity was set, and true means the creature
      * stays still with both velocities zeroed.
      */
     public boolean sub_129(int dx, int dy)
     {
	  if (var_709 == -1 || var_709 == 14) 
	  {
	       var_635 = 0;
	       var_66c = 0;
	       return true;
	  }
	  // Any state other than 10, 2 or 4 resets to idle; those three skip the walking branch and
	  // fall to the final stop.
	  if (var_709 != 10 && var_709 != 2 && var_709 != 4) 
	  {
	       var_709 = 0;
	  }
	  if (var_709 == 0 || var_709 == 1) 
	  {
	       var_709 = 1;
	       int x = var_14;
	       int y = var_77;
	       // With kieuDi 2 the step is tested from the pending target instead of the current
	       // position.
	       if (var_160 == 2) 
	       {
		    x = var_4cc;
		    y = var_57c;
	       }
	       if (BanDo.sub_846(x + dx, y + dy)) 
	       {
		    // Only nonzero axes are written; for example, dx 1 and dy 0 sets vanTocX to tocDo and
		    // leaves vanTocY unchanged.
		    if (dx != 0) 
		    {
			 if (dx > 0) 
			 {
			      var_635 = var_39b;
			 } 
			 else 
			 {
			      var_635 = -var_39b;
			 }
		    }
		    if (dy != 0) 
		    {
			 if (dy > 0) 
			 {
			      var_66c = var_39b;
			 } 
			 else 
			 {
			      var_66c = -var_39b;
			 }
		    }
		    return false;
	       } 
	       else 
	       {
		    var_635 = 0;
		    var_66c = 0;
		    return true;
	       }
	  } 
	  else 
	  {
	       var_635 = 0;
	       var_66c = 0;
	       return true;
	  }
     }
}
