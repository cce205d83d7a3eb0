/*
 * Action that scans NongTrai.seedItems for the first entry whose var_18 is 120 and hands it to
 * NongTrai.sub_127a, together with its HatGiong and the stored VatNuoi. When no entry matches, it
 * shows var_3a4c and sends command 8 with -1 to NongTrai.sub_51().
 */
package main;

final class Lop_fd6 implements HanhDong
{
    private NongTrai        nongTrai;
    private final VatNuoi   vatNuoi;

    Lop_fd6(NongTrai nongTrai, VatNuoi vatNuoi)
    {
        this.nongTrai   = nongTrai;
        this.vatNuoi    = vatNuoi;
    }

    public final void thucHien(){
        boolean daTimThay = false;
        for (int i = 0; i < NongTrai.seedItems.size(); i++){
            Lop_178c thucAn = (Lop_178c)NongTrai.seedItems.elementAt(i);
            HatGiong hatGiong = NongTrai.findSeed(thucAn.var_18);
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
