/*
 * Plain record pairing a text string with two int values.
 */
package main;

public final class ThongTinNhap {
    
    public String noiDung;
    public int viTri, kichThuoc;
}
