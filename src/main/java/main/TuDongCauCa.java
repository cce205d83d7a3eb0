/*
 * An action that starts or resets a background run through shared static flags. The constructor
 * builds maKhoa once from Lop_1384 and Lop_423d data. Calling thucHien with coKichHoat false
 * clears the shared state, while true, when not already finished and with Lop_5282.var_68b
 * nonzero, sends a request through DichVuBanHang and starts a thread whose run marks the work
 * done.
 */
package main;

import java.util.Hashtable;

public final class TuDongCauCa implements HanhDong, Runnable {

     public static Hashtable bangTam;
     public static Hashtable bangDuLieu;
     private static boolean coLoi;
     public static boolean daXong;
     private static int[] mangTam;
     public static boolean dangChay;
     public static boolean choPhep;
     public static String maKhoa;
     public static boolean daHoanTat;
     public static boolean coTam;
     public static int[] mangSo;
     public static final String[] chuoiTen;
     public static byte mucDoLoi;
     private final boolean coKichHoat;
     private static final String chuoiMa;
     private static final int[] mangCu;
     private static byte[][] bangByte;

     static {
	  bangTam = null;
	  bangDuLieu = new Hashtable();
	  daXong = false;
	  dangChay = false;
	  choPhep = true;
	  daHoanTat = false;
	  coTam = false;
	  mangSo = new int[]{38, 61, 107, 118, 46, 47, 116, 120};
	  chuoiTen = new String[2];
	  mucDoLoi = 0;
	  mangCu = new int[3];
	  bangByte = null;
	  // These strings are built by giaiMaSo while the class loads, so a failed check value reaches
	  // GameMidlet.sub_d8 at that point.
	  chuoiMa = TienIchAuto.sub_de(new int[]{77, 130, 109, 128, 109, 126, 93, 44, 98, 68, 58,
		    64, 0});
	  TuDongCauCa.chuoiTen[0] = TienIchAuto.sub_de(new int[]{106, 126, 125, 120, 111, 114, 124, 113, 56, 5});
	  TuDongCauCa.chuoiTen[1] = TienIchAuto.sub_de(new int[]{112, 132, 131, 126, 117, 120, 130, 119, 61, 127, 119, 127, 78, 130,
		    76, 10});
     }

     public TuDongCauCa(boolean coKichHoat) {
	  this.coKichHoat = coKichHoat;
	  if (TuDongCauCa.maKhoa == null) {
	       // var_3e6 minus one, clamped at zero; for example, 5 gives 4 and 0 gives 0.
	       int namHienTai = ManHinhChonNoiDung.layInstance().var_3e6 - 1;
	       if (namHienTai < 0) {
		    namHienTai = 0;
	       }
	       StringBuffer buffer = new StringBuffer();
	       buffer.append(Lop_1384.sub_2f().var_147[4]).append(ManHinhChonNoiDung.layInstance().chiMuc).append(namHienTai);
	       // maKhoa is static, so only the first instance builds it and later ones reuse it.
	       TuDongCauCa.maKhoa = buffer.toString();
	  }
     }

     public final void thucHien() {
	  if (!coKichHoat) {
	       TuDongCauCa.daHoanTat = false;
	       TuDongCauCa.bangTam = null;
	       TuDongCauCa.dangChay = false;
	       TuDongCauCa.bangDuLieu = new Hashtable();
	  } else if (!TuDongCauCa.daHoanTat) {
	       if (FishingCheck.lastId == 0) {
		    ManHinhChinh.hienThongBao("Có lỗi xảy ra!");
	       } else {
		    TuDongCauCa.bangTam = new Hashtable();
		    TuDongCauCa.dangChay = true;
		    DichVuBanHang.sub_53().sub_32f(448, 1);
		    new Thread(this).start();
	       }
	  }
     }

     public final void run() {
	  // run only marks completion, so daHoanTat becomes true soon after thucHien starts the
	  // thread.
	  TuDongCauCa.daHoanTat = true;
     }

     private synchronized void xuLyDong(int id) {
     }

     public static void danhDau(int id, int loai) {
     }

     public static void napBang(byte[][] bang) {
     }
}
