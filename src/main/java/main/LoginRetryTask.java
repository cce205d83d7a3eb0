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
            LoginScreen.getInstance().userField.setText(this.userName);
            LoginScreen.getInstance().passField.setText(this.password);
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainScreen.mainForm);
            new Thread(this).start();
        }
    }

    public final void run() {
        running = true;

        while(running) {
            Utils.sleep(1000);
            long elapsed;
            // lastActivity is private, starts at 0 and is written only below, so the first check
            // goes straight to the reset. After that, each cycle is 30 s of silence, then a 10 s
            // countdown, then a reset. For an elapsed time of 33000 ms the countdown shows 40 - 33
            // = 7.
            if((elapsed = System.currentTimeMillis() - lastActivity) >= 30000) {
                if(elapsed > 40000) {
                    LoginScreen.getInstance().reset();
                    MainScreen.showInfo(Strings.textsFarm[2]);

                    // Wait up to 20 seconds for the logout to take effect
                    long waitStart = System.currentTimeMillis();
                    do {
                        Utils.sleep(100);
                        if(GameMap.screenId == -1) {
                            running = false;
                            Utils.sleep(1000);
                            new FarmSettings(true).thucHien();
                            return;
                        }
                    } while(System.currentTimeMillis() - waitStart <= 20000);

                    // If screen -1 never appears within the wait, the timer restarts from now and
                    // the whole cycle repeats.
                    lastActivity = System.currentTimeMillis();
                }
                else {
                    MainScreen.showInfo(Strings.textsFarm[3] + ((40) - (elapsed / 1000)) + Strings.textsFarm[4]);
                }
            }
        }
    }
}
