/*
 * Action that resets GameMidlet.var_887.var_709 to 0, stores the CayTrong's var_14 and var_77
 * divided by BanDo.var_254 in NongTrai.var_7be, and then passes the CayTrong to NongTrai.sub_1168.
 */
package main;

final class Lop_85a implements HanhDong {

    private NongTrai nongTrai;
    private final CayTrong cayTrong;

    Lop_85a(NongTrai nongTrai, CayTrong cayTrong) {
        this.nongTrai = nongTrai;
        this.cayTrong = cayTrong;
    }

    public final void thucHien() {
        GameMidlet.var_887.var_709 = 0;
        NongTrai.cursorTile.var_28d = this.cayTrong.var_14 / BanDo.kichThuocO;
        NongTrai.cursorTile.var_2bb = this.cayTrong.var_77 / BanDo.kichThuocO;
        NongTrai.sub_1168(this.nongTrai, this.cayTrong);
    }
}
