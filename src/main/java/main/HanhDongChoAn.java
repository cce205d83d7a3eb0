package main;

final class HanhDongChoAn implements HanhDong
{
    private NongTrai        nongTrai;
    private final VatNuoi   vatNuoi;

    HanhDongChoAn(NongTrai nongTrai, VatNuoi vatNuoi)
    {
        this.nongTrai   = nongTrai;
        this.vatNuoi    = vatNuoi;
    }

    public final void thucHien(){
        boolean daTimThay = false;
        for (int i = 0; i < NongTrai.var_189.size(); i++){
            Lop_178c thucAn = (Lop_178c)NongTrai.var_189.elementAt(i);
            HatGiong hatGiong = NongTrai.sub_7ec(thucAn.var_18);
            if (thucAn.var_18 == 120){
                NongTrai.sub_127a(this.nongTrai, hatGiong, thucAn.var_18, this.vatNuoi);
                daTimThay = true;
                break;
            }
        }

        if(!daTimThay){
            ManHinhChinh.hienThongBao(NgonNguGame.var_3a4c);

            NongTrai.sub_51().sub_c9d(8, -1);
        }
    }
}
