/*
 * When run, passes maSo and loai, narrowed to short and byte, to DichVuNongTrai.sub_14e with a
 * fixed 2, then clears RuongDo.var_e07.
 */
package main;

final class HanhDongChonMuc implements HanhDong
{
    private final int   maSo;
    private final int   loai;

    HanhDongChonMuc(int maSo, int loai, int x)
    {
        this.maSo = maSo;
        this.loai  = loai;
    }

    public final void thucHien()
    {
        DichVuNongTrai.layDoiTuong().sub_14e((short)maSo, (byte)loai, 2);
        RuongDo.var_e07 = false;
    }
}
