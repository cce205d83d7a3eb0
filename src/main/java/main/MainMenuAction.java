/*
 * Builds a three-button menu in which the first button's label and its AutoChat both come from the
 * current chatEnabled flag, so pressing it always switches chat to the opposite state.
 */
package main;

import java.util.Vector;

final class MainMenuAction implements HanhDong {
    public final void thucHien() {
        Vector buttons;
        (buttons = new Vector()).addElement(new NutBam(!TuDongChat.dangChat ?
                ChuoiModAuto.var_450[5] : ChuoiModAuto.var_450[6], new TuDongChat(!TuDongChat.dangChat)));
        buttons.addElement(new NutBam(ChuoiModAuto.var_492[0][2], new HopNhapChat()));
        buttons.addElement(new NutBam(ChuoiModAuto.var_492[0][3], new HanhDongKetNoi(ChuoiModAuto.var_492[0][0],
                ChuoiModAuto.var_492[0][4])));
        HopThoaiThongBao.sub_43().sub_106(buttons, 2);
    }
}
