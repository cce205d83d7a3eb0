/*
 * Walks NongTrai.animals on a background thread and handles each animal whose var_588 is 50, 51,
 * 55 or 56 and whose var_6ff is positive. For each such animal it zeroes var_6ff and, when the
 * item from KhoVatPham has var_25f of 1 or 2, sends sub_2be for that animal through
 * DichVuNongTrai. It then removes the matching map event through xoaSuKien. thucHien starts the
 * thread.
 */
package main;

final class CapNhatVatNuoi implements HanhDong, Runnable {

    @Override
    public final void thucHien() {
        Thread thread = (new Thread(this));
        thread.start();
    }

    /**
     * Removes only the first entry of BanDo.var_348 with var_160 8 and var_2a7 equal to i.
     * Returning at once also avoids stepping past the element that shifts into the freed slot.
     */
    public static void xoaSuKien(int i) {
        for (int i1 = 0; i1 < BanDo.var_348.size(); i1++) {
            Lop_384a lop_384a = (Lop_384a) (BanDo.var_348.elementAt(i1));
            if (lop_384a.var_160 == 8 && lop_384a.var_2a7 == i) {
                BanDo.var_348.removeElement(lop_384a);
                return;
            }
        }
    }

    @Override
    public final void run() {
        for (int i = 0; i < (NongTrai.animals.size()); i++) {
            VatNuoi vatNuoi = (VatNuoi) (NongTrai.animals.elementAt(i));
            Lop_1c0c vatPham = KhoVatPham.sub_3c9(vatNuoi.var_588);
            if (vatNuoi.var_6ff > 0 && (vatNuoi.var_588 == 50 || vatNuoi.var_588 == 51 || vatNuoi.var_588 == 55 || vatNuoi.var_588 == 56)) {
                vatNuoi.var_6ff = 0;
                // Both branches send the same request and differ only in the event code they
                // clear: -50 for var_25f 1 and -51 for var_25f 2.
                if (vatPham.var_25f == 1) {
                    DichVuNongTrai.layDoiTuong().sub_2be(NongTrai.farmId, vatNuoi.var_5a);
                    xoaSuKien(-50);
                }
                if (vatPham.var_25f == 2) {
                    DichVuNongTrai.layDoiTuong().sub_2be(NongTrai.farmId, vatNuoi.var_5a);
                    xoaSuKien(-51);
                }
            }
        }
    }
}
