/*
 * Shows a full-screen TextBox that edits a text stored in RMS under TuDongChat.var_773, falling
 * back to ChuoiModAuto.var_492[0][5] when nothing is stored. thucHien puts the box on screen.
 * commandAction either saves the edited text and chains into a numeric input dialog, or simply
 * returns to ManHinhChinh.var_293. Saving therefore always leads straight into the second dialog.
 */
package main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

final class HopNhapChat implements HanhDong, CommandListener {
    /**
     * Holds at most 1024 characters; NON_PREDICTIVE turns off predictive input on the device.
     */
    private final TextBox hopNhap = new TextBox(ChuoiModAuto.var_492[0][1], null, 1024, TextField.NON_PREDICTIVE);

    private final Command lenhLuu = new Command(ChuoiModAuto.var_450[0], Command.OK, 1);

    private final Command lenhHuy = new Command(ChuoiModAuto.var_450[4], Command.BACK, 1);
    private String noiDung;

    public HopNhapChat() {
        noiDung = LuuTruRMS.docRMS(TuDongChat.khoaRms);
        if (noiDung == null || noiDung.length() == 0) {
            noiDung = ChuoiModAuto.var_492[0][5];
        }

        hopNhap.setTicker(new Ticker("http://trangchu.example"));
        hopNhap.setString(noiDung);
        hopNhap.addCommand(lenhLuu);
        hopNhap.addCommand(lenhHuy);
        hopNhap.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == hopNhap) {
            if (command == lenhLuu) {
                // The text is trimmed, so input made only of spaces counts as empty and is handled
                // like a cancel.
                noiDung = hopNhap.getString().trim();
                if (noiDung.length() > 0) {
                    // Before storing, the text goes through sub_1af with "\n" and "/n" as
                    // arguments.
                    noiDung = TienIchAuto.sub_1af(noiDung, "\n", "/n");
                    LuuTruRMS.ghiRMS(TuDongChat.khoaRms, noiDung);
                    Display.getDisplay(GameMidlet.var_85c).setCurrent(ManHinhChinh.var_293);

                    // After a save, the main screen is shown again and an input dialog bound to
                    // Lop_50b5 with byte 3 opens, prefilled with the current TuDongChat.var_4a9.
                    ManHinhChinh.var_e35.moHopThoaiNhap(ChuoiModAuto.var_492[0][8], new ChatSetupAction((byte) 3), 1);
                    ManHinhChinh.var_e35.var_3d1.datVanBan(Integer.toString(TuDongChat.khoangCach));

                    return;
                }
            }
        }

        // Reached by the cancel command, by an empty save, or by a command from any other
        // Displayable.
        Display.getDisplay(GameMidlet.var_85c).setCurrent(ManHinhChinh.var_293);
    }

    public final void thucHien() {
        Display.getDisplay(GameMidlet.var_85c).setCurrent(hopNhap);
    }
}
