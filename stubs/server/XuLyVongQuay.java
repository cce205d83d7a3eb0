/*
 * Stand-in for the game server (not client code): the lucky wheel. ManHinhVongQuay opens from
 * "Quay bình thường" (or the mod's "Nhập góc quay") of a wheel in the category-100 list that the
 * wheel link point (-42, shop 100) asks with -49; it sends the wheel and the charge:
 *
 *   C -83 [s wheel][i charge 0..180]  (DichVuTaiKhoan.sub_447)
 *        -> -33 [l -price][b 1], then the spinner and the others in the zone: -64 [i spinner][s 0]
 *           [b n] n x {b type, 1: s part, b days (-1 for good) | 2: i money | 3: i xp | 4: i second
 *           currency}  (XuLyGoiTin case
 *           -64 -> ManHinhVongQuay.xuLyPhanThuong; the client credits them when the player
 *           collects)
 *
 * Stand-in rules: a spin costs the wheel's price in money (the list offers only the wheels the
 * player can pay for; a spin without the money, or of a part that is no wheel, is refused with a
 * notice, which leaves the wheel waiting); three rewards (the client places them on its three slots 150/180/210 and offers
 * "Đóng", which credits them, only once all three are revealed), each picked by a seeded
 * generator (seed logged; -Dvongquay.hatgiong=N fixes it) mixed with the charge; the server books
 * them at once. One spin in four has for its first reward a catalogue part the player lacks, kept
 * for good (the client reads its day count -1 as "Vĩnh viễn", which ends its auto spin).
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

final class XuLyVongQuay {
    private static final long HAT_GIONG = Long.getLong("vongquay.hatgiong", System.currentTimeMillis());
    private static final Random NGAU_NHIEN = new Random(HAT_GIONG);

    static {
        System.out.println("[server] wheel seed " + HAT_GIONG);
    }

    private XuLyVongQuay() {
    }

    static void quay(PhienKetNoi p, DataInputStream d) throws IOException {
        short vong = d.readShort();
        int luc = d.readInt();
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        DuLieuMau.Phan pv = DuLieuMau.phan(vong);
        String loi = null;
        int n = 3;
        int[] loai = new int[n];
        int[] giaTri = new int[n];
        synchronized (p.mayChu) {
            if (pv == null || pv.cuaHang != 100) {
                loi = "Khong co vong quay nay.";
            } else if (tk.tien < pv.gia) {
                loi = "Ban khong du xu de quay " + pv.ten + ".";
            } else {
                tk.tien -= pv.gia;
                short vinhVien = NGAU_NHIEN.nextInt(4) == 0 ? phanThieu(tk) : -1;
                for (int k = 0; k < n; k++) {
                    if (k == 0 && vinhVien >= 0) {
                        loai[k] = 1;
                        giaTri[k] = vinhVien;
                        tk.soHuu.add(vinhVien);
                        continue;
                    }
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
        if (loi != null) {
            System.out.println("[server " + tk.ten + "] wheel refused: " + loi);
            p.gui(new GoiTinMayChu(-9).utf(loi));
            return;
        }
        p.gui(new GoiTinMayChu(-33).l(-pv.gia).b(1));
        GoiTinMayChu t = new GoiTinMayChu(-64).i(tk.ma).s(0).b(n);
        for (int k = 0; k < n; k++) {
            if (loai[k] == 1) {
                t.b(1).s(giaTri[k]).b(-1);
            } else {
                t.b(loai[k]).i(giaTri[k]);
            }
        }
        if (p.dangTrenBanDo) {
            p.mayChu.guiCungKhu(p, t, true);
        } else {
            p.gui(t);
        }
        System.out.println("[server " + tk.ten + "] wheel: " + n + " reward(s)"
                + (loai[0] == 1 ? ", part " + giaTri[0] + " for good" : ""));
    }

    /** The first catalogue part on sale the player lacks, fitting and of a kind the chest lists; -1 none. */
    private static short phanThieu(MayChuGia.TaiKhoan tk) {
        for (DuLieuMau.Phan ph : DuLieuMau.PHAN) {
            if (ph.cuaHang == 1 && ph.gia > 0 && (ph.gioiTinh == 0 || ph.gioiTinh == tk.gioiTinh)
                    && ph.loai != 30 && ph.loai != 40 && !tk.soHuu.contains(ph.ma)) {
                return ph.ma;
            }
        }
        return -1;
    }
}
