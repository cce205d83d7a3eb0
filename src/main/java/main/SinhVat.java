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

     public int thoiGian;
     public String noiDung;
     public int mau;
     public Vector hangDoi;
     public BongBongChat bongChat;
     public int diemDichX;
     public int diemDichY;
     public byte buocNhay;
     public byte trangThai;
     public byte huong;
     public int vanTocX;
     public int vanTocY;
     public int tocDo;
     public byte trangThaiDi;
     /**
      * Shared by every instance; each constructor copies it into tocDoHienTai, so changing it
      * later affects only creatures built afterwards.
      */
     public static byte tocDoGoc = 2;
     public byte tocDoHienTai;
     public boolean dangDi;
     public short thoiGianCho;
     public boolean coDich;

     public SinhVat()
     {
	  super();
	  huong = 0;
	  noiDung = "";
	  buocNhay = 7;
	  vanTocX = 0;
	  vanTocY = 0;
	  tocDo = 4;
	  // Holds waiting BongBongChat objects in arrival order; only one bubble is out of the queue
	  // at a time.
	  hangDoi = new Vector();
	  trangThaiDi = 0;
	  tocDoHienTai = tocDoGoc;
	  coDich = false;
	  dangDi = false;
	  thoiGianCho = 0;
     }

     public void capNhat()
     {
	  if (bongChat != null) 
	  {
	       // The bubble sits 12 pixels above the top of the sprite; for example, viTriY 100 and
	       // chieuCao 30 place it at y 58.
	       bongChat.sub_30(viTriX, viTriY - chieuCao - 12);
	       // Once sub_65 reports true, the bubble is dropped before layBongTiepTheo runs, because
	       // that method promotes only when bongChat is null.
	       if (bongChat.sub_65()) 
	       {
		    bongChat = null;
		    layBongTiepTheo();
	       }
	  }
     }

     public void ve(Graphics g)
     {
	  // The bubble is drawn only while ManHinhChinh.var_d66 differs from Lop_1bac.sub_39().
	  if (bongChat != null && ManHinhChinh.var_d66 != Lop_1bac.sub_39()) 
	  {
	       bongChat.sub_ec(g);
	  }
     }

     public void veKhac(Graphics g, int x, int y, boolean nguoc)
     {
     }

     public final void themBong(int tgian, String ndung, byte htri)
     {
	  hangDoi.addElement(new BongBongChat(tgian, ndung, htri));
	  layBongTiepTheo();
     }

     /**
      * Taking element 0 and then removing it keeps first-in, first-out order; with a bubble
      * already showing or an empty queue this does nothing.
      */
     private void layBongTiepTheo()
     {
	  if (bongChat == null && hangDoi.size() > 0) 
	  {
	       bongChat = (BongBongChat)hangDoi.elementAt(0);
	       hangDoi.removeElementAt(0);
	  }
     }

     /**
      * The position and the target are set to the same point, so no leftover distance remains for
      * a later move.
      */
     public final void datDich(int dx, int dy)
     {
	  diemDichX = dx;
	  viTriX = dx;
	  diemDichY = dy;
	  viTriY = dy;
     }

     /**
      * Returns true after setting a sideways velocity that steers around the blocked step, and
      * returns false when it finds no way around or is not allowed to try.
      */
     public final boolean xuLyVaCham(int dx, int dy)
     {
	  if (trangThaiDi != 0 && trangThaiDi != 1) 
	  {
	       return false;
	  }
	  // No detour is tried when the cell at the intended step returns 90.
	  if (BanDo.sub_885(viTriX + dx, viTriY + dy) == 90) 
	  {
	       return false;
	  }
	  int cx = viTriX;
	  if (kieuDi == 0) 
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
	       int temX = BanDo.sub_885(cx + dx, viTriY - 24);
	       int tX = BanDo.sub_885(cx, viTriY - 24);
	       if (temX == 80 && tX == 80) 
	       {
		    vanTocY = -tocDo;
		    diemDichX = cx;
		    CongVien.sub_13();
		    CongVien.sub_451();
		    return true;
	       }
	       int temuX = BanDo.sub_885(cx + dx, viTriY + 24);
	       int tuX = BanDo.sub_885(cx, viTriY + 24);
	       if (temuX == 80 && tuX == 80) 
	       {
		    vanTocY = tocDo;
		    diemDichX = cx;
		    CongVien.sub_13();
		    CongVien.sub_451();
		    return true;
	       }
	  } 
	  else if (dy != 0) 
	  {
	       // For a vertical step, the same test runs on the columns 24 pixels to the left and then
	       // to the right, and it fixes diemDichY to the current row.
	       int temlY = BanDo.sub_885(cx - 24, viTriY + dy);
	       int ly = BanDo.sub_885(cx - 24, viTriY);
	       if (temlY == 80 && ly == 80) 
	       {
		    vanTocX = -tocDo;
		    diemDichY = viTriY;
		    CongVien.sub_13();
		    CongVien.sub_451();
		    return true;
	       }
	       int temuY = BanDo.sub_885(cx + 24, viTriY + dy);
	       int uY = BanDo.sub_885(cx + 24, viTriY);
	       if (temuY == 80 && uY == 80) 
	       {
		    vanTocX = tocDo;
		    diemDichY = viTriY;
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
     public boolean diChuyen(int dx, int dy)
     {
	  if (trangThaiDi == -1 || trangThaiDi == 14) 
	  {
	       vanTocX = 0;
	       vanTocY = 0;
	       return true;
	  }
	  // Any state other than 10, 2 or 4 resets to idle; those three skip the walking branch and
	  // fall to the final stop.
	  if (trangThaiDi != 10 && trangThaiDi != 2 && trangThaiDi != 4) 
	  {
	       trangThaiDi = 0;
	  }
	  if (trangThaiDi == 0 || trangThaiDi == 1) 
	  {
	       trangThaiDi = 1;
	       int x = viTriX;
	       int y = viTriY;
	       // With kieuDi 2 the step is tested from the pending target instead of the current
	       // position.
	       if (kieuDi == 2) 
	       {
		    x = diemDichX;
		    y = diemDichY;
	       }
	       if (BanDo.sub_846(x + dx, y + dy)) 
	       {
		    // Only nonzero axes are written; for example, dx 1 and dy 0 sets vanTocX to tocDo and
		    // leaves vanTocY unchanged.
		    if (dx != 0) 
		    {
			 if (dx > 0) 
			 {
			      vanTocX = tocDo;
			 } 
			 else 
			 {
			      vanTocX = -tocDo;
			 }
		    }
		    if (dy != 0) 
		    {
			 if (dy > 0) 
			 {
			      vanTocY = tocDo;
			 } 
			 else 
			 {
			      vanTocY = -tocDo;
			 }
		    }
		    return false;
	       } 
	       else 
	       {
		    vanTocX = 0;
		    vanTocY = 0;
		    return true;
	       }
	  } 
	  else 
	  {
	       vanTocX = 0;
	       vanTocY = 0;
	       return true;
	  }
     }
}
