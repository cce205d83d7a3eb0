/*
 * Holds the data of one item and draws one of its icon frames. veAnh either hands the image index
 * to KhoVatPham.sub_433 or finds an entry in KhoVatPham.var_32d, picks an image from var_3aa, and
 * cuts out a region scaled by GiaoDienCoSo.var_30.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ThongTinVatPham {

     public short var_261;
     public short var_46c;
     public short[] var_27f;
     public short var_3ea;
     public byte[] duLieuPhu;
     public short var_39e;
     public String var_74;
     public short trangThai;
     public String moTa;
     public short var_4d6;
     public short[] var_416;
     public boolean var_5a6;
     public byte mucDo;

     public ThongTinVatPham() {
	  mucDo = 1;
	  // viTriHop starts at -1; thongSo always has two slots, and thongSo[0] is read by
	  // TienIchAuto.tuDongThu.
	  var_4d6 = -1;
	  var_416 = new short[2];
	  var_5a6 = false;
     }

     public final void sub_1f(Graphics g, int chiSo, int x, int y, int vt) {
	  // Every failed lookup returns without drawing, and any exception is swallowed, so a bad
	  // entry only leaves a blank spot.
	  try {
	       if (var_27f == null || chiSo < 0 || chiSo >= var_27f.length) {
		    return;
	       }
	       if (var_5a6) {
		    KhoVatPham.sub_433(g, var_27f[chiSo], x, y, vt);
		    return;
	       }
	       if (KhoVatPham.var_32d == null) {
		    return;
	       }
	       short ma = var_27f[chiSo];
	       if (ma < 0 || ma >= KhoVatPham.var_32d.length) {
		    return;
	       }
	       Lop_3625 infoVPham = KhoVatPham.var_32d[ma];
	       if (infoVPham == null || KhoVatPham.var_3aa == null) {
		    return;
	       }
	       int viTri = infoVPham.var_360;
	       if (viTri < 0 || viTri >= KhoVatPham.var_3aa.length) {
		    return;
	       }
	       Image anh = KhoVatPham.var_3aa[viTri];
	       if (anh != null) {
		    // The cell units are multiplied by the scale; for example, var_3f3 of 3 at scale 2
		    // gives xC 6.
		    int xC = infoVPham.var_3f3 * GiaoDienCoSo.var_30;
		    int yC = infoVPham.var_3ff * GiaoDienCoSo.var_30;
		    int rong = infoVPham.var_44a * GiaoDienCoSo.var_30;
		    int cao = infoVPham.var_4ac * GiaoDienCoSo.var_30;
		    int chieuRong = anh.getWidth();
		    int chieuCao = anh.getHeight();
		    // Vùng cắt vượt quá ảnh: thử dùng tọa độ ở tỉ lệ một nửa
		    if (xC + rong > chieuRong || yC + cao > chieuCao) {
			 // For example, xC 40 with rong 32 on a 48-pixel image overflows (72), but halved
			 // values give 20 plus 16, which is 36 and fits, so the half values are used.
			 if (xC / 2 + rong / 2 <= chieuRong && yC / 2 + cao / 2 <= chieuCao) {
			      xC /= 2;
			      yC /= 2;
			      rong = Math.max(1, rong / 2);
			      cao = Math.max(1, cao / 2);
			 }
		    }
		    // A negative origin is moved to zero and the size shrunk by the same amount, and then
		    // the far edges are clipped to the image.
		    if (xC < 0) {
			 rong += xC;
			 xC = 0;
		    }
		    if (yC < 0) {
			 cao += yC;
			 yC = 0;
		    }
		    if (xC + rong > chieuRong) {
			 rong = chieuRong - xC;
		    }
		    if (yC + cao > chieuCao) {
			 cao = chieuCao - yC;
		    }
		    if (rong > 0 && cao > 0 && xC >= 0 && yC >= 0 && xC < chieuRong && yC < chieuCao) {
			 g.drawRegion(anh, xC, yC, rong, cao, 0, x, y, vt);
		    }
	       }
	  } catch (Exception e) {
	  }
     }
}
