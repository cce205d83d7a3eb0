/*
 * Item record; soNgauNhien is drawn from LuuTruRMS.ngauNhien(9) at construction.
 */
package main;

public final class MucGiaoDich {
    
    public byte loaiMuc, capDo;
    public String tenMuc;
    public short giaBan;
    public int soNgauNhien = LuuTruRMS.sub_1b2(9);
    public int maMuc;
    public int soLuong;

    /**
     * Called by CapNhatSoLuong once soLuong holds the typed quantity: closes the input notice, as
     * LuuGiaTriNhap does after sending. Text that fails to parse skips this, so the notice stays.
     */
    public final void capNhat() {
        ManHinhChinh.dongThongBao();
    }
}
