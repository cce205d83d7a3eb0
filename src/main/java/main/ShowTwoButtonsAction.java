/*
 * Builds a two-entry button list, holding the given button first and then one bound to
 * ConfirmResetAction, and hands it with 0 to the dialog's sub_106.
 */
package main;

import java.util.Vector;

final class ShowTwoButtonsAction implements HanhDong {

    private final NutBam button;

    ShowTwoButtonsAction(NutBam button) {
        this.button = button;
    }

    public final void thucHien() {
        Vector v = new Vector();
        v.addElement(button);
        v.addElement(new NutBam(NgonNguGame.var_3227, new ConfirmResetAction()));
        HopThoaiThongBao.sub_43().sub_106(v, 0);
    }
}
