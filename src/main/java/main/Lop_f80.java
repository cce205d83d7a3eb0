/*
 * Action that passes the seed's var_2bd to NongTrai.sub_110b with code 3, then to
 * DichVuNongTrai.sub_21a along with NongTrai.farmId and the stored viTriO.
 */
package main;

final class Lop_f80 implements HanhDong
{
    private NongTrai        nongTrai;
    private final HatGiong   hatGiong;
    private final int      viTriO;

    Lop_f80(NongTrai nongTrai, HatGiong hatGiong, int viTriO)
    {
        this.nongTrai = nongTrai;
        this.hatGiong      = hatGiong;
        this.viTriO   = viTriO;
    }

    public final void thucHien(){
        NongTrai.sub_110b(this.nongTrai, (byte)3, hatGiong.var_2bd);
        DichVuNongTrai.layDoiTuong().sub_21a(NongTrai.farmId, viTriO, hatGiong.var_2bd);
    }
}
