/*
 * Passes the stored position, cast to short, to DichVuNongTrai's sub_165, then calls
 * ManHinhChinh.sub_6f4.
 */
package main;

final class HanhDongChonViTri implements HanhDong {
   private final int viTri;

   HanhDongChonViTri(int viTri) {
      this.viTri = viTri;
   }

   public final void thucHien() {
      DichVuNongTrai.layDoiTuong().sub_165((short)this.viTri);
      ManHinhChinh.sub_6f4();
   }
}
