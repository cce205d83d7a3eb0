/*
 * Walks the user through auto-chat setup as a chain of input dialogs, where each step is a new
 * instance and its step value picks the branch that runs when that dialog is confirmed. Step 1
 * edits the chat text, step 2 saves it and asks for the delay, and step 3 stores the delay and
 * returns to the main menu.
 */
package main;

final class ChatSetupAction implements HanhDong {
    private String text;
    private final byte step;

    public ChatSetupAction(byte step) {
        this.step = step;
    }

    public final void thucHien() {
        switch(this.step) {
            case 1: {
                // When no record exists or it is empty, the default text is used instead, so the
                // dialog never opens blank.
                this.text = LuuTruRMS.docRMS(TuDongChat.khoaRms);
                if(this.text == null || this.text.length() == 0) {
                    this.text = ChuoiModAuto.var_492[0][5];
                }

                ManHinhChinh.var_e35.moHopThoaiNhap(ChuoiModAuto.var_492[0][2], new ChatSetupAction(((byte)2)), 0);
                HopThoaiNhap dialog = ManHinhChinh.var_e35;
                String value = this.text;
                dialog.var_3d1.datVanBan(value);
                break;
            }
            case 2: {
                HopThoaiNhap dialog = ManHinhChinh.var_e35;
                String value = ManHinhChinh.var_e35.var_3d1.layVanBan().trim();
                this.text = value;
                // An empty or whitespace-only entry ends the chain here: nothing is saved and no
                // delay dialog appears.
                if(value.length() <= 0)  {
                    break;
                }

                LuuTruRMS.ghiRMS(TuDongChat.khoaRms, this.text);
                ManHinhChinh.var_e35.moHopThoaiNhap(ChuoiModAuto.var_492[0][8], new ChatSetupAction(((byte)3)), 1);
                HopThoaiNhap delayDialog = ManHinhChinh.var_e35;
                int delay = TuDongChat.khoangCach;
                delayDialog.var_3d1.datVanBan(Integer.toString(delay));
                break;
            }
            case 3: {
                int delay;
                try {
                    HopThoaiNhap dialog = ManHinhChinh.var_e35;
                    delay = Integer.parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan());
                }
                catch(NumberFormatException e) {
                    // Any entry that is not a number, such as "abc" or an empty field, becomes a
                    // delay of 5.
                    delay = 5;
                }

                TuDongChat.datKhoangCach(delay);
                ManHinhChinh.hienThongBao(ChuoiModAuto.var_492[0][9]);
                new MainMenuAction().thucHien();
            }
        }
    }
}
