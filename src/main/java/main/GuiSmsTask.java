/*
 * Runnable that opens a MessageConnection on diaChi, builds a "text" message addressed to that
 * same string with noiDung as its payload, and sends it. It then shows the NgonNguGame.var_2850
 * notice on success or var_28b4 on failure.
 */
package main;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class GuiSmsTask implements Runnable {
    private final String diaChi;
    private final String noiDung;

    GuiSmsTask(String diaChi, String noiDung) {
        this.diaChi = diaChi;
        this.noiDung = noiDung;
    }

    public final void run() {
        MessageConnection ketNoi = null;
        try {

            // The same diaChi string serves both as the Connector URL and, below, as the message
            // address.
            TextMessage tinNhan = (TextMessage) (ketNoi = (MessageConnection) Connector.open(diaChi))
                    .newMessage("text");
            tinNhan.setAddress(diaChi);
            tinNhan.setPayloadText(noiDung);
            ketNoi.send(tinNhan);
            ManHinhChinh.hienThongBao(NgonNguGame.var_2850);
        } catch (Exception e) {
            ManHinhChinh.hienThongBao(NgonNguGame.var_28b4);
        } finally {
            if (ketNoi != null) {
                try {
                    ketNoi.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
