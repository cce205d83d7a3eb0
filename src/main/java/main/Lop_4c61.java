/*
 * Action that shows noiDung through ManHinhChinh.sub_5a2 with a Lop_46da built on this object.
 * loai and ma stay package-visible, unlike noiDung.
 */
package main;

final class Lop_4c61 implements HanhDong {

    short ma;
    private String noiDung;
    byte loai;

    public Lop_4c61(byte loai, short ma, String noiDung) {
        this.loai = loai;
        this.ma = ma;
        this.noiDung = noiDung;
    }

    public final void thucHien() {
        ManHinhChinh.sub_5a2(this.noiDung, new HanhDongTaiKhoan(this));
    }
}
