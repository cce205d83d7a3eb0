/*
 * Sends queued packets on a background thread. Other code adds packets through sub_45. The run
 * loop continues while server.var_68d stays true, and drains the queue first-in first-out through
 * KetNoiServer.sub_2b0 only while var_7c1 is set. It sleeps 10 ms between passes, so packets
 * queued before the connection is ready wait until it is.
 */
package main;

import java.util.Vector;

final class Lop_4e79
  implements Runnable {
  public Lop_4e79(KetNoiServer ketNoiServer) {
    this.server = ketNoiServer;
    this.hangDoi = new Vector();
  }

  public final void sub_45(GoiTin goiTin) {
    // Vector methods are synchronized, so other threads can enqueue while run drains the queue.
    this.hangDoi.addElement(goiTin);
  }

  public final void run() {
    while (this.server.var_68d) {
      // Chỉ gửi các gói đang chờ khi kết nối đã sẵn sàng
      if (this.server.var_7c1)
        while (this.hangDoi.size() > 0) {
          // Only this thread removes entries, so the head read here is still the same element when
          // it is removed on the next line.
          GoiTin goiTin = (GoiTin)this.hangDoi.elementAt(0);
          this.hangDoi.removeElementAt(0);
          KetNoiServer.sub_2b0(this.server, goiTin);
        }
      try {
        Thread.sleep(10L);
      } catch (InterruptedException interruptedException) {}
    }
  }

  private KetNoiServer server;
  private final Vector hangDoi;
}
