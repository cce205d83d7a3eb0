/*
 * Shows a form for editing the farm-return interval and two advanced switches, filled from the
 * FarmSettings statics each time it opens. Saving first validates the interval and stores it in
 * its own record under ChuoiModAuto.var_871[0]. It then copies both checkbox states and calls
 * FarmSettings.save(). Every path except an error alert ends on the main form.
 */
package main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class FarmSettingsForm implements HanhDong, CommandListener {
    private final Form form = new Form(ChuoiModAuto.var_871[1]);

    /**
     * The numeric field holds at most three characters, and a leading minus sign counts as one of
     * them.
     */
    private final TextField textField = new TextField("Thời gian về farm (phút):", null, 3, TextField.NUMERIC);
    private final ChoiceGroup choiceGroup = new ChoiceGroup("Chức năng nâng cao:", ChoiceGroup.MULTIPLE);
    private final StringItem helpInfo = new StringItem("HD chức năng chuyển nick:", "\n- Bạn cần vào menu \"Chuyển NV\" thêm tất cả các nick cần chăm sóc và danh sách. " +
            "Nick dc thêm cuối cùng sẽ là nick được treo trong thời gian chờ.\n"
            + "- Lưu ý: Hãy kiểm tra và chắc chắn tất cả nick đều nhập đúng TK và MK. Nếu không khi auto chạy tới nick này sẽ bị kẹt vì không thể đăng nhập dc!");
    private final Command cmdSave = new Command("Lưu", Command.OK, 1);
    private final Command cmdBack = new Command("Quay lại", Command.BACK, 2);

    private Alert alert;
    private Display display = Display.getDisplay(GameMidlet.var_85c);

    public FarmSettingsForm() {
        choiceGroup.append("Tự chuyển nick", null);
        choiceGroup.append("Auto Anh Việt", null);

        form.append(textField);
        form.append(choiceGroup);
        form.append(helpInfo);

        form.addCommand(cmdSave);
        form.addCommand(cmdBack);
        form.setCommandListener(this);
    }

    public final void thucHien() {
        // Current values are reloaded on every open, so edits abandoned with Back are gone the
        // next time.
        textField.setString(Integer.toString(AutoPlayer.intervalMinutes));
        choiceGroup.setSelectedIndex(0, AutoPlayer.multiAccount);
        choiceGroup.setSelectedIndex(1, AutoPlayer.visitPark);
        display.setCurrent(form);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if(displayable == this.form && command == this.cmdSave) {
            String input;
            // An empty or whitespace-only interval shows a blocking error alert and changes no
            // setting.
            if((input = this.textField.getString().trim()).equals("")) {
                {
                    this.alert = new Alert("Lỗi!", "Bạn chưa nhập khoảng thời gian giữa mỗi lần về farm chăm sóc!", null, AlertType.ERROR);
                    // -2 is Alert.FOREVER, so the alert stays until the user dismisses it, and the
                    // display then returns to the form.
                    this.alert.setTimeout(-2);
                    this.display.setCurrent(this.alert);
                    return;
                }
            }

            try {
                int minutes = Integer.parseInt(input);
                // The interval is stored before the checkboxes are read, so a non-numeric value
                // jumps to the catch and leaves both flags and the saved record untouched.
                AutoPlayer.intervalMinutes = minutes;
                LuuTruRMS.ghiRMS(ChuoiModAuto.var_871[0], Integer.toString(minutes));
            }
            catch(NumberFormatException e) {
                this.alert = new Alert("Lỗi!", "Thời gian nhập vào không hợp lệ!", null, AlertType.ERROR);
                this.alert.setTimeout(-2);
                this.display.setCurrent(this.alert);
                return;
            }
            AutoPlayer.multiAccount = choiceGroup.isSelected(0);
            AutoPlayer.visitPark = choiceGroup.isSelected(1);
            AutoPlayer.resetAccounts();

            this.display.setCurrent(ManHinhChinh.var_293);
            ManHinhChinh.hienThongBao("Lưu cài đặt thành công!");
            new OpenMainAction().thucHien();
            return;


        }
        // Back, or any other command, returns to the main form without saving anything.
        this.display.setCurrent(ManHinhChinh.var_293);

    }
}
