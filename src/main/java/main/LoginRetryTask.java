/*
 * Prefills a login and then watches a static inactivity timer, logging out and reopening the farm
 * settings flow once it expires. start copies the credentials into the login screen and launches
 * the watcher only when none is running.
 */
package main;

import javax.microedition.lcdui.Display;

final class LoginRetryTask implements Runnable {
    public static boolean running = false;

    private final String userName;
    private final String password;

    private static long lastActivity = 0;

    public LoginRetryTask(String zUsername, String zPassword) {
        this.userName = zUsername;
        this.password = zPassword;
    }

    public final void start() {
        if(!running) {
            ManHinhDangNhap.sub_11b().var_264.datVanBan(this.userName);
            ManHinhDangNhap.sub_11b().var_29a.datVanBan(this.password);
            Display.getDisplay(GameMidlet.var_85c).setCurrent(ManHinhChinh.var_293);
            new Thread(this).start();
        }
    }

    public final void run() {
        running = true;

        while(running) {
            TienIchAuto.sub_b3(1000);
            long elapsed;
            // lastActivity is private, starts at 0 and is written only below, so the first check
            // goes straight to the reset. After that, each cycle is 30 s of silence, then a 10 s
            // countdown, then a reset. For an elapsed time of 33000 ms the countdown shows 40 - 33
            // = 7.
            if((elapsed = System.currentTimeMillis() - lastActivity) >= 30000) {
                if(elapsed > 40000) {
                    ManHinhDangNhap.sub_11b().sub_3e6();
                    ManHinhChinh.hienThongBao(ChuoiModAuto.var_871[2]);

                    // Wait up to 20 seconds for the logout to take effect
                    long waitStart = System.currentTimeMillis();
                    do {
                        TienIchAuto.sub_b3(100);
                        if(BanDo.var_41 == -1) {
                            running = false;
                            TienIchAuto.sub_b3(1000);
                            new AutoPlayer(true).thucHien();
                            return;
                        }
                    } while(System.currentTimeMillis() - waitStart <= 20000);

                    // If screen -1 never appears within the wait, the timer restarts from now and
                    // the whole cycle repeats.
                    lastActivity = System.currentTimeMillis();
                }
                else {
                    ManHinhChinh.hienThongBao(ChuoiModAuto.var_871[3] + ((40) - (elapsed / 1000)) + ChuoiModAuto.var_871[4]);
                }
            }
        }
    }
}
