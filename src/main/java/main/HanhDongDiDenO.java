/*
 * Action that takes the Lop_178c at viTri in NongTrai.var_212 and passes its var_18 and var_184 to
 * sub_b16.
 */
package main;

final class HanhDongDiDenO implements HanhDong {

    private int viTri;

    public HanhDongDiDenO(int viTri) {
        this.viTri = viTri;
    }

    public final void thucHien() {
        Lop_178c o = (Lop_178c) NongTrai.productItems.elementAt(this.viTri);
        NongTrai.sub_51().sub_b16(o.var_18, o.var_184);
    }
}
