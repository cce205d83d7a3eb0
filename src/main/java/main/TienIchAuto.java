/*
 * Static helpers shared by the automatic features. tuDongThu sends a top-up request and then waits
 * until xuLyLenh clears CoTrangThaiAuto.var_a39, which it does when given the matching code.
 * xuLyLenh shifts each code by hieuChinh, which the static block computes from MenuTienIch.var_5d4
 * and a string read from a resource pack. The rest are string and number helpers.
 */
package main;

import java.util.Vector;

public final class TienIchAuto {

     private static byte demLan;
     public static String chuoiKhoa;
     public static int var_2cd;
     private static final byte hieuChinh;

     static {
	  var_2cd = -26;
	  demLan = 0;
	  int do1 = MenuTienIch.var_5d4.length;
	  chuoiKhoa = chuyenHex(MenuTienIch.var_5d4);
	  // Drops the last character of the converted string before it is searched for.
	  chuoiKhoa = chuoiKhoa.substring(0, chuoiKhoa.length() - 1);
	  // The pack must be opened before sub_132 reads from it and closed afterwards.
	  GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1308);
	  String do2 = GiaiMaTaiNguyen.sub_132(ChuoiModAuto.var_8c3[1]);
	  GiaiMaTaiNguyen.dongGoiTaiNguyen();
	  // Độ lệch dùng khi so mã lệnh trong xuLyLenh
	  hieuChinh = (byte)(do1 - do2.indexOf(chuoiKhoa));
	  System.gc();
     }

     private static int layGiaTri(Vector v, int itemID) {
	  Lop_178c it = Lop_178c.sub_47(v, itemID);
	  // Returns 0 when no entry matches itemID.
	  return it != null ? it.var_ee : 0;
     }

     /**
      * A request is sent only when the count held is below soLuong; a type other than 1 or 2
      * returns without sending anything.
      */
     public static void sub_69(int itemID, int soLuong, int type) {
	  int soHienTai = 0;
	  switch (type) {
	       case 1: {
			    soHienTai = layGiaTri(NongTrai.seedItems, itemID);
			    if (soHienTai < soLuong) {
				 HatGiong hg = NongTrai.findSeed(itemID);
				 if (hg == null) {
				      return;
				 }
				 // The flag is raised before the request, so the reply path in xuLyLenh can clear
				 // it and end the wait below.
				 CoTrangThaiAuto.var_a39 = true;
				 // For example, with soLuong 20 and 5 held, the request is 94 (99 - 5) in mode 1
				 // when var_6e1 is positive, and 15 in mode 2 otherwise.
				 if (hg.var_6e1 > 0) {
				      DichVuNongTrai.layDoiTuong().sub_14e((short)itemID, (byte)(99 - soHienTai), 1);
				 } else {
				      DichVuNongTrai.layDoiTuong().sub_14e((short)itemID, (byte)(soLuong - soHienTai), 2);
				 }
			    }
			    break;
		       }
	       case 2: {
			    soHienTai = layGiaTri(NongTrai.sub_1240(), itemID);
			    if (soHienTai < soLuong) {
				 ThongTinVatPham btni = KhoVatPham.sub_367(itemID);
				 if (btni == null) {
				      return;
				 }
				 CoTrangThaiAuto.var_a39 = true;
				 if (btni.var_416[0] > 0) {
				      DichVuNongTrai.layDoiTuong().sub_14e((short)itemID, (byte)(99 - soHienTai), 1);
				 } else {
				      DichVuNongTrai.layDoiTuong().sub_14e((short)itemID, (byte)(soLuong - soHienTai), 2);
				 }
			    }
			    break;
		       }
	       default: {
			    return;
		       }
	  }
	  // Chờ phản hồi, tối đa 30 giây
	  if (CoTrangThaiAuto.var_a39) {
	       long batDau = System.currentTimeMillis();
	       // This polls every 10 ms on the calling thread, so the call blocks for up to 30 seconds
	       // before showing the timeout dialog.
	       while (CoTrangThaiAuto.var_a39) {
		    sub_b3(10);
		    if (System.currentTimeMillis() - batDau > 30000L) {
			 CoTrangThaiAuto.var_a39 = false;
			 MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1], new Lop_2d60());
			 return;
		    }
	       }
	  }
     }

     public static void sub_b3(int ms) {
	  try {
	       Thread.sleep(ms);
	  } catch (InterruptedException e) {
	  }
     }

     public static int tinhChecksum(byte[] data) {
	  int ketQua = -1;
	  for (int i = 0; i < data.length; i++) {
	       // Each byte is sign-extended and XORed into one of four byte lanes chosen by i mod 4,
	       // starting from -1; for example, {1, 2} gives 0xFFFFFDFE.
	       ketQua ^= data[i] << (i & 3) * 8;
	  }
	  return ketQua;
     }

     /**
      * The first n entries minus n become characters; for example, 70 and 71 with n equal to 2
      * give characters 68 and 69. At least two entries are needed, because n of zero makes the
      * modulo throw.
      */
     public static String sub_de(int[] mang) {
	  // Phần tử cuối là giá trị kiểm tra tổng
	  int n = mang.length - 1;
	  int tong = 0;
	  StringBuffer kq = new StringBuffer();
	  for (int i = 0; i < n; i++) {
	       tong += mang[i];
	       kq.append((char)(mang[i] - n));
	  }
	  if ((tong - mang[n]) % n != 0) {
	       GameMidlet.sub_d8(chuyenHex(MenuTienIch.var_5d4));
	  }
	  return kq.toString();
     }

     public static String chuyenHex(byte[] duLieu) {
	  String s = new String(duLieu);
	  byte[] kq = new byte[s.length() / 2];
	  for (int i = 0; i < kq.length; i++) {
	       // Each pair of hex digits becomes one byte; for example, "4142" gives bytes 0x41 and
	       // 0x42, and an odd last digit is ignored.
	       kq[i] = (byte)Integer.parseInt(s.substring(i << 1, (i << 1) + 2), 16);
	  }
	  return new String(kq);
     }

     public static String[] sub_18e(String s, String delim) {
	  Vector v = new Vector();
	  // Appending a trailing delimiter lets the loop capture the last piece; for example, "a,,b"
	  // gives "a", "" and "b", and "" gives one empty piece.
	  if (!s.endsWith(delim)) {
	       s += delim;
	  }
	  int start = 0;
	  int end;
	  while ((end = s.indexOf(delim, start)) != -1) {
	       v.addElement(s.substring(start, end));
	       start = end + delim.length();
	  }
	  String[] kq = new String[v.size()];
	  v.copyInto(kq);
	  return kq;
     }

     public static String sub_1af(String s, String tim, String thay) {
	  // Starts with a one-character seed that is stripped at the end; for example, "a.b" with "."
	  // and "-" gives "a-b". tim must be non-empty, or indexOf keeps matching at j and the loop
	  // never ends.
	  String kq = "r";
	  int i;
	  int j = 0;
	  while ((i = s.indexOf(tim, j)) != -1) {
	       kq += s.substring(j, i) + thay;
	       j = i + tim.length();
	  }
	  kq += s.substring(j);
	  kq = kq.substring(1);
	  return kq;
     }

     public static boolean sub_145(byte lenh) {
	  // Each shifted code clears one group of flags, and the method always returns false.
	  switch (lenh + hieuChinh) {
	       case -112: {
			    // Acts only on every second call: demLan counts to 2, clears Lop_30b0.var_134 and
			    // resets.
			    if (++demLan > 1) {
				 Lop_30b0.dangChoPhanHoi = false;
				 demLan = 0;
			    }
			    break;
		       }
	       case -61: {
			    Lop_30b0.dangChoPhanHoiKhac = false;
			    break;
		       }
	       case 48: {
			    CoTrangThaiAuto.var_a39 = false;
			    break;
		       }
	       case 51: {
			    CoTrangThaiAuto.var_608 = false;
			    break;
		       }
	       case 50: {
			    CoTrangThaiAuto.var_6d6 = false;
			    break;
		       }
	       case 52: {
			    CoTrangThaiAuto.var_733 = false;
			    break;
		       }
	       case 64: {
			    CoTrangThaiAuto.var_7af = false;
			    CoTrangThaiAuto.var_776 = false;
			    CoTrangThaiAuto.var_7f8 = false;
			    AutoState.harvestPending = false;
			    break;
		       }
	       case 59: {
			    CoTrangThaiAuto.var_a28 = false;
			    break;
		       }
	       case 65: {
			    CoTrangThaiAuto.var_958 = false;
			    CoTrangThaiAuto.var_97b = false;
			    CoTrangThaiAuto.var_9b7 = false;
			    CoTrangThaiAuto.var_9d3 = false;
			    CoTrangThaiAuto.dangChayTuDong = false;
			    break;
		       }
	  }
	  return false;
     }

}
