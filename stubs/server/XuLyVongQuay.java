/*
 * Stand-in for the game server (not client code): the lucky wheel. ManHinhVongQuay (opened from
 * a chest item's menu, Lop_4d2c type 100) sends the item and the charge:
 *
 *   C -83 [s chest item][i charge 0..180]  (DichVuTaiKhoan.sub_447)
 *        -> the spinner and the others in the zone: -64 [i spinner][s 0][b n] n x {b type,
 *           2: i money | 3: i xp | 4: i second currency}  (XuLyGoiTin case -64 ->
 *           ManHinhVongQuay.xuLyPhanThuong; the client credits them when the player collects)
 *
 * Stand-in rules: a spin uses up one of that chest item (refused without one); three rewards
 * (the client places them on its three slots 150/180/210 and offers "Đóng", which credits them,
 * only once all three are revealed), each picked by a seeded generator (seed logged) mixed with
 * the charge; the server books them at once.
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

final class XuLyVongQuay {
    private static final long HAT_GIONG = System.currentTimeMillis();
    private static final Random NGAU_NHIEN = new Random(HAT_GIONG);

    static {
        System.out.println("[server] wheel seed " + HAT_GIONG);
    }

    private XuLyVongQuay() {
    }

    static void quay(PhienKetNoi p, DataInputStream d) throws IOException {
        short vatPham = d.readShort();
        int luc = d.readInt();
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        int conLai;
        int n;
        int[] loai;
        int[] giaTri;
        synchronized (p.mayChu) {
            Integer co = tk.ruong.get(vatPham);
            if (co == null || co <= 0) {
                conLai = -1;
                n = 0;
                loai = giaTri = null;
            } else {
                conLai = co - 1;
                if (conLai == 0) {
                    tk.ruong.remove(vatPham);
                } else {
                    tk.ruong.put(vatPham, conLai);
                }
                n = 3;
                loai = new int[n];
                giaTri = new int[n];
                for (int k = 0; k < n; k++) {
                    loai[k] = 2 + NGAU_NHIEN.nextInt(3);
                    int muc = 1 + NGAU_NHIEN.nextInt(10) + Math.abs(luc) % 10;
                    giaTri[k] = loai[k] == 2 ? 50 * muc : loai[k] == 3 ? 5 * muc : 1 + muc / 5;
                    if (loai[k] == 2) {
                        tk.tien += giaTri[k];
                    } else if (loai[k] == 3) {
                        tk.kinhNghiem += giaTri[k];
                    } else {
                        tk.tien2 += giaTri[k];
                    }
                }
            }
        }
        if (conLai < 0) {
            p.gui(new GoiTinMayChu(-9).utf("Ban can vat pham nay de quay."));
            return;
        }
        p.capNhatRuong(vatPham, conLai);
        GoiTinMayChu t = new GoiTinMayChu(-64).i(tk.ma).s(0).b(n);
        for (int k = 0; k < n; k++) {
            t.b(loai[k]).i(giaTri[k]);
        }
        if (p.dangTrenBanDo) {
            p.mayChu.guiCungKhu(p, t, true);
        } else {
            p.gui(t);
        }
        System.out.println("[server " + tk.ten + "] wheel: " + n + " reward(s)");
    }
}
