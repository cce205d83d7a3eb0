/*
 * Plain record of a short code, a byte kind and text.
 */
package main;

public final class GoiDuLieu {
    public short ma;
    public byte loai;
    public String noiDung;

    public GoiDuLieu() {}

    public GoiDuLieu(short ma) {
        this.ma = ma;
    }
}
