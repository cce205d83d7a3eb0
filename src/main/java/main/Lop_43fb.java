/*
 * One entry of the list the server sends with -85 for a player (XuLyGoiTin): two shorts, kept in
 * the player's NhanVat.var_217 by CongVien.sub_da6.
 */
package main;

public final class Lop_43fb {
    public short var_2ef;
    public short var_3cc;

    public Lop_43fb() {
    }
}
