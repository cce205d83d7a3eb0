/*
 * The server list the client's "Làm mới" downloads (ManHinhChonNoiDung, setting game.serverlist):
 * plain text over HTTP on loopback, one group per "*", a title line, then one "name:host:port"
 * line per server, each line ended by CR LF (the client drops the last character of the port).
 * It lists the one game server that is running, this stand-in.
 */
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

final class DanhSachMayChu implements HttpHandler {
    private final int congTroChoi;

    private DanhSachMayChu(int congTroChoi) {
        this.congTroChoi = congTroChoi;
    }

    /** Serves the list on 127.0.0.1:congDanhSach for the game server on congTroChoi. */
    static void batDau(int congDanhSach, int congTroChoi) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), congDanhSach), 0);
            http.createContext("/", new DanhSachMayChu(congTroChoi));
            http.start();
            System.out.println("[server] server list on http://127.0.0.1:" + congDanhSach + "/");
        } catch (IOException e) {
            // The game itself does not need the list: a busy port only leaves "Làm mới" failing.
            System.out.println("[server] no server list on port " + congDanhSach + ": " + e);
        }
    }

    public void handle(HttpExchange trao) throws IOException {
        String noiDung = "*127.0.0.1\r\nMay chu gia " + congTroChoi + ":127.0.0.1:" + congTroChoi + "\r\n";
        byte[] du = noiDung.getBytes("UTF-8");
        System.out.println("[server] server list asked: " + trao.getRequestURI());
        trao.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        trao.sendResponseHeaders(200, du.length);
        OutputStream ra = trao.getResponseBody();
        ra.write(du);
        ra.close();
    }
}
