/*
 * Action that stores the chosen item's var_18 in Lop_160e.var_192 when loai is 2, and in
 * Lop_2f30.var_3f8 for every other loai.
 */
package main;

final class Lop_fe9 implements HanhDong
{
    private final byte           loai;
    private final Lop_178c mucChon;

    Lop_fe9(byte loai, Lop_178c mucChon)
    {
        this.loai = loai;
        this.mucChon = mucChon;
    }

    public final void thucHien()
    {
        if(loai == 2){
          Lop_160e.var_192 = this.mucChon.var_18;
        }else{
          Lop_2f30.var_3f8 = this.mucChon.var_18;
        }
    }
}
