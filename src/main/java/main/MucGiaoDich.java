/*
 * Item record; soNgauNhien is drawn from LuuTruRMS.ngauNhien(9) at construction.
 */
package main;

public final class MucGiaoDich {
    
    public byte loaiMuc, capDo;
    public String tenMuc;
    public short giaBan;
    public int soNgauNhien = LuuTruRMS.sub_1b2(9);
}
