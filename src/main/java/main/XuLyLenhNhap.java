/*
 * Command listener for a text form. The confirm command sends the field's text with code 2 through
 * DichVuTaiKhoan.sub_1c().sub_26, and then any command returns the display to ManHinhChinh.var_293
 * in full-screen mode.
 */
package main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

final class XuLyLenhNhap implements CommandListener {

    private final Command lenhXacNhan;
    private final TextField oNhap;

    XuLyLenhNhap(Command lenhXacNhan, TextField oNhap) {
        this.lenhXacNhan = lenhXacNhan;
        this.oNhap = oNhap;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.lenhXacNhan) {
            // An empty entry on confirm returns early and leaves the form showing. Any other
            // command skips the send and only switches the display back.
            if (this.oNhap.getString().equals("")) {
                return;
            }
            DichVuTaiKhoan.sub_1c().sub_26((byte) 2, this.oNhap.getString());
        }

        ManHinhChinh.var_293.setFullScreenMode(true);
        Display.getDisplay(GameMidlet.var_85c).setCurrent(ManHinhChinh.var_293);
    }
}
