/*
 * Plain record of six byte values and one short value.
 */
package main;

public final class ThongSoKhung {
    
    public byte chiSo1, chiSo2, chiSo3, chiSo4, chiSo5, chiSo6;
    public short chiSoMoRong;
}
