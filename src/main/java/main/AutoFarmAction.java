/*
 * Runs an auto-farm loop in one of several modes, chosen from a menu whose buttons each carry a
 * mode level. A resume value of false clears the shared running flag, which stops any loop, and
 * then falls through to the level check. With resume true, a running loop is reported, level -1
 * shows the menu, and any other level starts the worker thread.
 */
package main;

import java.util.Vector;

public final class AutoFarmAction implements HanhDong, Runnable {
    public static boolean running = false;
    public static int targetId = 0;

    private final int level;
    private final boolean resume;
    private static int mode = -1;

    public AutoFarmAction(boolean zResume, int zLevel) {
        this.resume = zResume;
        this.level = zLevel;
    }

    /**
     * Maps the static mode to a display name, and any value other than 2, 3, 5, 6, 7 or 8 gets the
     * default name, including the initial -1.
     */
    private static String getModeName() {
        String name;
        switch(mode) {
            case 2: {
                name = ChuoiModAuto.chuoiMenu[7];
                break;
            }
            case 3: {
                name = ChuoiModAuto.chuoiMenu[8];
                break;
            }
            case 5: {
                name = ChuoiModAuto.chuoiMenu[1];
                break;
            }
            case 6: {
                name = ChuoiModAuto.chuoiMenu[2];
                break;
            }
            case 7: {
                name = ChuoiModAuto.chuoiMenu[3];
                break;
            }
            case 8: {
                name = ChuoiModAuto.chuoiMenu[4];
                break;
            }
            default: {
                name = ChuoiModAuto.chuoiMenu[10];
            }
        }

        return name;
    }

    public final void thucHien() {
        if(!this.resume) {
            running = false;
        }

        if(running) {
            // The dialog's action has resume false, so choosing it stops the current loop and
            // reopens the mode menu.
            MenuTienIch.sub_238(ChuoiModAuto.chuoiMenu[11], ChuoiModAuto.chuoiMenu[12] + getModeName() + ChuoiModAuto.chuoiMenu[13], new AutoFarmAction(false, -1));
        }
        else if(this.level == -1) {
            Vector buttons;
            (buttons = new Vector()).addElement(new NutBam(ChuoiModAuto.chuoiMenu[14], new AutoFarmAction(true, 5)));
            buttons.addElement(new NutBam(ChuoiModAuto.chuoiMenu[15], new AutoFarmAction(true, 6)));
            buttons.addElement(new NutBam(ChuoiModAuto.chuoiMenu[16], new AutoFarmAction(true, 7)));
            buttons.addElement(new NutBam(ChuoiModAuto.chuoiMenu[17], new AutoFarmAction(true, 8)));
            buttons.addElement(new NutBam(ChuoiModAuto.chuoiMenu[20], new AutoFarmAction(true, 2)));
            buttons.addElement(new NutBam(ChuoiModAuto.chuoiMenu[21], new AutoFarmAction(true, 3)));
            HopThoaiThongBao.sub_43().sub_106(buttons, 2);
        }
        else {
            mode = this.level;
            new Thread(this).start();
        }
    }

    public final void run() {
        ManHinhChinh.hienThongBao(ChuoiModAuto.chuoiMenu[23] + getModeName() + ChuoiModAuto.chuoiMenu[24]);
        AutoFarmAction.running = true;
        int counter = 0;
        int chatIndex = 0;
        String saved;
        // The saved chat text is split on the literal two-character sequence "/n", and the default
        // text is used when no record exists or it is empty.
        String[] lines = (saved = LuuTruRMS.docRMS(ChuoiModAuto.var_492[0][0].toLowerCase())) == null || saved.length() <= 0 ?
                TienIchAuto.sub_18e(ChuoiModAuto.var_492[0][5], "/n") :
                TienIchAuto.sub_18e(saved, "/n");

        while(true) {
            if(!AutoFarmAction.running) {
                return;
            }

            ++counter;
            DichVuCongVien.layDoiTuong().sub_3a1(targetId, 0, this.level);
            // Send the next saved chat line roughly every 300 iterations
            if(!TuDongChat.dangChat && counter >= 300) {
                // Lines are sent in order and wrap back to the first after the last. At 100 ms of
                // sleep per pass, this happens about every 30 s plus the time of the service
                // calls, and only while AutoChat.chatEnabled is off.
                if(chatIndex >= lines.length) {
                    chatIndex = 0;
                }

                DichVuCongVien.layDoiTuong().sub_11d(lines[chatIndex]);
                chatIndex++;
                counter = 0;
            }

            // Leaving screen 23 clears the flag, so the loop returns on its next pass.
            if(BanDo.var_41 != 23) {
                AutoFarmAction.running = false;
            }

            TienIchAuto.sub_b3(100);
        }
    }
}
