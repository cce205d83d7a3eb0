/*
 * Plain holder for a count, several text fields and a Vector, with no behaviour.
 */
package main;

import java.util.Vector;

public final class DuLieuMoTa {
    public int soLuong;
    public String tieuDe;
    public String moTa;
    public String ten;
    public String ghiChu;
    public String nhan;
    public Vector danhSach;
}
