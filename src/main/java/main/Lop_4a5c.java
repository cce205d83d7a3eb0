/*
 * Action that stores the CayTrong's var_14 and var_77, each divided by BanDo.var_254, into the
 * shared NongTrai.var_7be, then calls NongTrai.sub_110b with byte 1 and NongTrai.var_a06.
 */
package main;

final class Lop_4a5c implements HanhDong {

    private NongTrai nongTrai;
    private final CayTrong cayTrong;

    Lop_4a5c(NongTrai nongTrai, CayTrong cayTrong) {
        this.nongTrai = nongTrai;
        this.cayTrong = cayTrong;
    }

    public final void thucHien() {
        NongTrai.cursorTile.var_28d = this.cayTrong.var_14 / BanDo.kichThuocO;
        NongTrai.cursorTile.var_2bb = this.cayTrong.var_77 / BanDo.kichThuocO;
        NongTrai.sub_110b(this.nongTrai, (byte) 1, NongTrai.targetIndex);
    }
}
