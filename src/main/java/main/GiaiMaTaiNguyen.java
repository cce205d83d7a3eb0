/*
 * Loads a packed resource file into memory, XOR-decodes it, and returns entries by name as images,
 * byte copies or UTF-8 text. moGoiTaiNguyen reads the whole pack in the constructor and stores it
 * in goiHienTai. The static lookups all go through goiHienTai, so a pack must be opened before
 * they are called; dongGoiTaiNguyen drops it.
 */
package main;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class GiaiMaTaiNguyen {
   static GiaiMaTaiNguyen goiHienTai;
   private String[] tenTaiNguyen;
   private int[] viTriBatDau;
   private int[] doDai;
   private byte[] duLieu;
   private int soLuong;
   private int viTriDoc;
   private String duongDan;
   // Khóa XOR giải mã gói tài nguyên (giá trị giữ chỗ)
   private byte[] khoaGiaiMa = new byte[]{(byte)1, (byte)2, (byte)3, (byte)4, (byte)5, (byte)6, (byte)7, (byte)8};
   private int doDaiKhoa;
   private DataInputStream luongDoc;

   public GiaiMaTaiNguyen() {
      this.doDaiKhoa = this.khoaGiaiMa.length;
   }

   public static void dongGoiTaiNguyen() {
      goiHienTai.dongLuong();
      goiHienTai = null;
      System.gc();
   }

   public GiaiMaTaiNguyen(String duongDanGoi) {
      this.doDaiKhoa = this.khoaGiaiMa.length;
      int viTri = 0;
      int tongDoDai = 0;
      this.duongDan = duongDanGoi;
      this.viTriDoc = 0;
      this.luongDoc = new DataInputStream(this.getClass().getResourceAsStream(this.duongDan));

      try {
         this.soLuong = this.luongDoc.readUnsignedByte();
         ++this.viTriDoc;
         this.tenTaiNguyen = new String[this.soLuong];
         this.viTriBatDau = new int[this.soLuong];
         this.doDai = new int[this.soLuong];

         // Each header entry is a signed name-length byte, so a name over 127 bytes fails, then
         // the encoded name, then an unsigned short size. Offsets accumulate: sizes 100 and 200
         // start at 0 and 100, and the data block after the header is 300 bytes.
         for(int i = 0; i < this.soLuong; ++i) {
            int doDaiTen = this.luongDoc.readByte();
            byte[] ten = new byte[doDaiTen];
            this.luongDoc.readFully(ten);
            this.giaiMa(ten);
            this.tenTaiNguyen[i] = new String(ten);
            this.viTriBatDau[i] = viTri;
            this.doDai[i] = this.luongDoc.readUnsignedShort();
            viTri += this.doDai[i];
            tongDoDai += this.doDai[i];
            // Adds the length byte and two size bytes to the name length, so viTriDoc ends at the
            // header size.
            this.viTriDoc += doDaiTen + 3;
         }

         this.duLieu = new byte[tongDoDai];
         this.luongDoc.readFully(this.duLieu);
         this.giaiMa(this.duLieu);
      } catch (IOException e) {
         e.printStackTrace();
      }

      // The whole pack is already in duLieu, so the stream is closed right away.
      this.dongLuong();
   }

   public static Image layHinhAnh(String ten) {
      return goiHienTai.layAnh(ten + ".png");
   }

   public static void moGoiTaiNguyen(String ten) {
      goiHienTai = new GiaiMaTaiNguyen(NgonNguGame.sub_3b() + ten);
   }

   /**
    * The key index restarts at 0 for every array, so each name and the data block are decoded from
    * the first key byte.
    */
   private void giaiMa(byte[] mang) {
      int doDaiMang = mang.length;

      for(int i = 0; i < doDaiMang; ++i) {
         mang[i] = (byte)(mang[i] ^ this.khoaGiaiMa[i % this.doDaiKhoa]);
      }

   }

   private void dongLuong() {
      try {
         if (this.luongDoc == null) {
            return;
         }

         this.luongDoc.close();
      } catch (IOException e) {
         ;
      }

   }

   private Image layAnh(String ten) {
      for(int i = 0; i < this.soLuong; ++i) {
         if (this.tenTaiNguyen[i].compareTo(ten) == 0) {
            return Image.createImage(this.duLieu, this.viTriBatDau[i], this.doDai[i]);
         }
      }

      return null;
   }

   /**
    * Returns a fresh copy of the first matching entry, so callers can change it without affecting
    * the pack. Returns null when no name matches.
    */
   public final byte[] layMang(String ten) {
      for(int i = 0; i < this.soLuong; ++i) {
         if (this.tenTaiNguyen[i].compareTo(ten) == 0) {
            byte[] ketQua = new byte[this.doDai[i]];
            System.arraycopy(this.duLieu, this.viTriBatDau[i], ketQua, 0, this.doDai[i]);
            return ketQua;
         }
      }

      return null;
   }

   private byte[] layMangByte(String ten) {
      ByteArrayOutputStream luongGhi = new ByteArrayOutputStream();

      for(int i = 0; i < this.soLuong; ++i) {
         if (this.tenTaiNguyen[i].equals(ten)) {
            luongGhi.write(this.duLieu, this.viTriBatDau[i], this.doDai[i]);
            return luongGhi.toByteArray();
         }
      }

      return null;
   }

   /**
    * Appends ".png" to the name and decodes the entry as UTF-8. Any failure, including a missing
    * entry or no open pack, gives the empty string.
    */
   public static String sub_132(String ten) {
      try {
         return new String(goiHienTai.layMangByte(ten + ".png"), "UTF-8");
      } catch (Exception e) {
         return "";
      }
   }
}
