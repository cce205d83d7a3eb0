/*
 * Opens a socket to the stored address on a worker thread and gives the connection and its streams
 * to the server object. It then starts the server's worker threads and sends a first packet;
 * var_699 stays true until that packet has gone out. If any step fails, it waits half a second
 * before reporting the failure.
 */
package main;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class Lop_41a7 implements Runnable {
   private final String address;
   final KetNoiServer server;

   Lop_41a7(KetNoiServer server, String address) {
      this.server = server;
      this.address = address;
   }

   public final void run() {
      KetNoiServer.var_946 = false;
      (new Thread(new LuongNgatKetNoi(this))).start();
      this.server.var_699 = true;
      this.server.var_68d = true;

      try {
         // The connection must be stored first, because sub_1f2 reads it back to open both
         // streams.
         KetNoiServer.sub_221(this.server, (SocketConnection)Connector.open(this.address));
         KetNoiServer.sub_231(this.server, KetNoiServer.sub_1f2(this.server).openDataOutputStream());
         this.server.var_59e = KetNoiServer.sub_1f2(this.server).openDataInputStream();
         (new Thread(KetNoiServer.sub_283(this.server))).start();
         this.server.var_6ed = new Thread(new DocGoiTin(this.server));
         this.server.var_6ed.start();
         this.server.var_884 = System.currentTimeMillis();
         KetNoiServer.sub_2b0(this.server, new GoiTin((byte)-27));
         this.server.var_699 = false;
      } catch (Exception e) {
         e.printStackTrace();

         try {
            Thread.sleep(500L);
         } catch (InterruptedException ignored) {
         }

         // Reporting is skipped if var_946 became true during the pause, or if var_5f7 is null.
         if (!KetNoiServer.var_946 && this.server.var_5f7 != null) {
            this.server.sub_186();
            this.server.var_5f7.sub_6d();
         }

      }
   }
}
