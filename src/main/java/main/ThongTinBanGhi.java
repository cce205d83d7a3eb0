/*
 * Three-byte record; the two-argument constructor sets cap to 0, while the empty one leaves all
 * fields to the caller.
 */
package main;

public final class ThongTinBanGhi {
    public byte loai;
    public byte cap;
    public byte giaTri;

    public ThongTinBanGhi(byte loai, byte giaTri) {
        this.loai = loai;
        this.cap = 0;
        this.giaTri = giaTri;
    }

    public ThongTinBanGhi() {
    }
}
