/*
 * Stand-in for the game server (not client code): the pet race and its bets (area type 12), as
 * SongBai sends it and XuLyGoiTinSongBai reads the answers. One race runs for the whole server:
 * 30 s of betting, the run, 10 s to show the result, then a new round.
 *
 *   C 1 (empty, on entering)     -> 1: the round as it stands
 *        betting: [b 0] 6 x {b slot, b odds, s sprite, s icon} [s seconds of betting left]
 *        running: [b 1][bool false] 6 x {b slot, s sprite, b n, n x {s ticks, s px per tick}}
 *                 [s 4 + seconds since the start][s seconds until the next betting]
 *                 (SongBai.sub_84 skips (first - 4) x 20 ticks, so a late viewer sees the
 *                 racers where they are now; every schedule starts with a 1-tick stand)
 *   C 2 [b slot]                 -> 2 [s icon][utf name][s win %][b wins][b side][b kind]
 *   C 5 [b slot][i amount]       bet, only while betting, paid at once
 *        -> 5 [b slot][i this player's total on that racer] and -33 [l -amount][b 1]
 *   C 8 (empty)                  -> 8 [b n] n x {s index, utf "round: winner"}: the last results
 *   C 9 [utf]                    -> the other viewers: 9 [utf name: text]
 *   end of a run                 -> each viewer: 10 [b winner slot][utf text][b 0][i staked]
 *                                   [i staked on the winner][i odds][i paid]; the client adds
 *                                   the paid amount itself, the server books it at the same time.
 *
 * Stand-in rules: six of its eight racers run each round; each has a speed rating 1..5 that
 * weighs its random steps, odds 7 - rating. Every schedule covers the same 600 px, so the racer
 * whose schedule ends first wins (the client ranks them by the end of their schedules). Steps
 * come from one seeded generator whose seed is logged.
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

final class XuLyDuaThu {
    static final byte KHU_DUA_THU = 12;
    private static final int QUANG_DUONG = 600;
    private static final int GIAY_DAT_CUOC = 30;
    private static final int GIAY_NGHI = 10;
    private static final String[] TEN = {"Tho Trang", "Rua Xanh", "Cho Vang", "Meo Muop", "Ga Trong", "Heo Hong", "Vit Bau", "Chuot Nhat"};
    private static final byte[] TOC_DO = {5, 1, 4, 3, 3, 2, 2, 4};

    private static final long HAT_GIONG = System.currentTimeMillis();
    private static final Random NGAU_NHIEN = new Random(HAT_GIONG);
    private static final Object KHOA = new Object();
    private static Timer dongHo;
    private static MayChuGia mayChu;

    // the round
    private static int vanSo;
    private static boolean dangChay;
    private static long batDauLuc;      // start of betting, or of the run
    private static int giayChay;        // length of the run in seconds
    private static int[] maThu = new int[6];            // racer (index in TEN) per slot
    private static short[][] soNhip = new short[6][];
    private static short[][] buocDi = new short[6][];
    private static int thang = -1;
    private static final Map<Integer, long[]> CUOC = new HashMap<Integer, long[]>();   // account -> bet per slot
    // kept from earlier rounds
    private static final int[] SO_VAN = new int[TEN.length];
    private static final int[] SO_THANG = new int[TEN.length];
    private static final List<String> LICH_SU = new ArrayList<String>();
    private static final Set<PhienKetNoi> NGUOI_XEM = new LinkedHashSet<PhienKetNoi>();

    private XuLyDuaThu() {
    }

    static boolean xuLy(PhienKetNoi p, byte cmd, DataInputStream d) throws IOException {
        switch (cmd) {
            case 1: vao(p); return true;
            case 2: thongTin(p, d.readByte()); return true;
            case 5: datCuoc(p, d.readByte(), d.readInt()); return true;
            case 8: lichSu(p); return true;
            case 9: chat(p, d.readUTF()); return true;
            default: return false;
        }
    }

    private static void batDongHo() {
        if (dongHo == null) {
            System.out.println("[server] race seed " + HAT_GIONG);
            dongHo = new Timer("dua-thu", true);
            vanMoi();
            dongHo.schedule(new TimerTask() {
                public void run() {
                    nhip();
                }
            }, 1000, 1000);
        }
    }

    private static void vanMoi() {
        vanSo++;
        dangChay = false;
        thang = -1;
        CUOC.clear();
        batDauLuc = System.currentTimeMillis();
        List<Integer> tat = new ArrayList<Integer>();
        for (int k = 0; k < TEN.length; k++) {
            tat.add(k);
        }
        for (int k = 0; k < 6; k++) {
            maThu[k] = tat.remove(NGAU_NHIEN.nextInt(tat.size()));
        }
        // schedules: a 1-tick stand, then steps weighed by the rating until 600 px are covered
        int nhanh = Integer.MAX_VALUE;
        int cham = 0;
        for (int k = 0; k < 6; k++) {
            List<short[]> ds = new ArrayList<short[]>();
            ds.add(new short[] {1, 0});
            int di = 0;
            int nhipTong = 0;
            while (di < QUANG_DUONG) {
                int n = 5 + NGAU_NHIEN.nextInt(16);
                int v = NGAU_NHIEN.nextInt(3 + TOC_DO[maThu[k]]);
                if (v > 5) {
                    v = 5;
                }
                if (di + n * v > QUANG_DUONG) {
                    v = v == 0 ? 1 : v;
                    n = (QUANG_DUONG - di + v - 1) / v;
                }
                ds.add(new short[] {(short) n, (short) v});
                di += n * v;
                nhipTong += n;
            }
            soNhip[k] = new short[ds.size()];
            buocDi[k] = new short[ds.size()];
            for (int j = 0; j < ds.size(); j++) {
                soNhip[k][j] = ds.get(j)[0];
                buocDi[k][j] = ds.get(j)[1];
            }
            if (nhipTong < nhanh) {
                nhanh = nhipTong;
                thang = k;
            }
            cham = Math.max(cham, nhipTong);
        }
        giayChay = cham / 20 + 2;
    }

    /** Once a second: betting -> run -> result -> next round. */
    private static void nhip() {
        List<PhienKetNoi> guiLai = null;
        synchronized (KHOA) {
            long troi = (System.currentTimeMillis() - batDauLuc) / 1000;
            if (!dangChay && troi >= GIAY_DAT_CUOC) {
                dangChay = true;
                batDauLuc = System.currentTimeMillis();
                guiLai = nguoiXem();
            } else if (dangChay && troi >= giayChay + GIAY_NGHI) {
                vanMoi();
                guiLai = nguoiXem();
            } else if (dangChay && troi == giayChay) {
                traThuong();
            }
        }
        if (guiLai != null) {
            for (PhienKetNoi p : guiLai) {
                p.gui(trangThai());
            }
        }
    }

    private static List<PhienKetNoi> nguoiXem() {
        List<PhienKetNoi> ds = new ArrayList<PhienKetNoi>();
        for (java.util.Iterator<PhienKetNoi> it = NGUOI_XEM.iterator(); it.hasNext();) {
            PhienKetNoi p = it.next();
            if (p.loaiKhu != KHU_DUA_THU || p.taiKhoan == null || p.mayChu.phienCua(p.taiKhoan.ma) != p) {
                it.remove();
            } else {
                ds.add(p);
            }
        }
        return ds;
    }

    private static void traThuong() {
        int maThang = maThu[thang];
        for (int k = 0; k < 6; k++) {
            SO_VAN[maThu[k]]++;
        }
        SO_THANG[maThang]++;
        LICH_SU.add(0, "Van " + vanSo + ": " + TEN[maThang] + " ve nhat");
        while (LICH_SU.size() > 10) {
            LICH_SU.remove(LICH_SU.size() - 1);
        }
        int tiLe = 7 - TOC_DO[maThang];
        Map<Integer, Long> traCho = new HashMap<Integer, Long>();
        for (Map.Entry<Integer, long[]> e : CUOC.entrySet()) {
            long tra = e.getValue()[thang] * tiLe;
            MayChuGia.TaiKhoan tk = mayChu.timTheoMa(e.getKey());
            if (tra > 0 && tk != null) {
                synchronized (mayChu) {
                    tk.tien += tra;
                }
            }
            traCho.put(e.getKey(), tra);
        }
        for (PhienKetNoi p : nguoiXem()) {
            long[] cuoc = CUOC.get(p.taiKhoan.ma);
            long tong = 0;
            if (cuoc != null) {
                for (long c : cuoc) {
                    tong += c;
                }
            }
            long tra = traCho.containsKey(p.taiKhoan.ma) ? traCho.get(p.taiKhoan.ma) : 0;
            String loi = TEN[maThang] + " ve nhat." + (tong == 0 ? "" : tra > 0 ? " Ban thang cuoc!" : " Ban thua cuoc.");
            p.gui(new GoiTinMayChu(10).b(thang).utf(loi).b(0).i((int) tong)
                    .i((int) (cuoc != null ? cuoc[thang] : 0)).i(tiLe).i((int) tra));
        }
        System.out.println("[server] race round " + vanSo + ": " + TEN[maThang] + " wins");
    }

    private static GoiTinMayChu trangThai() {
        synchronized (KHOA) {
            GoiTinMayChu t = new GoiTinMayChu(1);
            long troi = (System.currentTimeMillis() - batDauLuc) / 1000;
            if (!dangChay) {
                t.b(0);
                for (int k = 0; k < 6; k++) {
                    t.b(k).b(7 - TOC_DO[maThu[k]]).s(maThu[k]).s(maThu[k]);
                }
                return t.s((int) Math.max(0, GIAY_DAT_CUOC - troi));
            }
            t.b(1).bool(false);
            for (int k = 0; k < 6; k++) {
                t.b(k).s(maThu[k]).b(soNhip[k].length);
                for (int j = 0; j < soNhip[k].length; j++) {
                    t.s(soNhip[k][j]).s(buocDi[k][j]);
                }
            }
            return t.s((int) (4 + troi)).s((int) Math.max(0, giayChay + GIAY_NGHI - troi));
        }
    }

    private static void vao(PhienKetNoi p) {
        synchronized (KHOA) {
            mayChu = p.mayChu;
            batDongHo();
            NGUOI_XEM.add(p);
        }
        p.gui(trangThai());
    }

    private static void thongTin(PhienKetNoi p, byte slot) {
        GoiTinMayChu t;
        synchronized (KHOA) {
            if (slot < 0 || slot >= 6) {
                return;
            }
            int m = maThu[slot];
            int phanTram = SO_VAN[m] == 0 ? 0 : 100 * SO_THANG[m] / SO_VAN[m];
            t = new GoiTinMayChu(2).s(m).utf(TEN[m]).s(phanTram).b(SO_THANG[m]).b(m % 2).b(TOC_DO[m] > 3 ? 1 : 0);
        }
        p.gui(t);
    }

    private static void datCuoc(PhienKetNoi p, byte slot, int soTien) {
        String loi = null;
        long tong = 0;
        synchronized (KHOA) {
            if (dangChay) {
                loi = "Het thoi gian dat cuoc.";
            } else if (slot < 0 || slot >= 6 || soTien <= 0) {
                loi = "Cuoc khong hop le.";
            } else {
                synchronized (p.mayChu) {
                    if (p.taiKhoan.tien < soTien) {
                        loi = "Khong du tien: can " + soTien + ", co " + p.taiKhoan.tien + ".";
                    } else {
                        p.taiKhoan.tien -= soTien;
                    }
                }
                if (loi == null) {
                    long[] cuoc = CUOC.get(p.taiKhoan.ma);
                    if (cuoc == null) {
                        cuoc = new long[6];
                        CUOC.put(p.taiKhoan.ma, cuoc);
                    }
                    cuoc[slot] += soTien;
                    tong = cuoc[slot];
                }
            }
        }
        if (loi != null) {
            p.gui(new GoiTinMayChu(-9).utf(loi));
            return;
        }
        p.gui(new GoiTinMayChu(-33).l(-soTien).b(1));
        p.gui(new GoiTinMayChu(5).b(slot).i((int) tong));
    }

    private static void lichSu(PhienKetNoi p) {
        GoiTinMayChu t = new GoiTinMayChu(8);
        synchronized (KHOA) {
            t.b(LICH_SU.size());
            for (int k = 0; k < LICH_SU.size(); k++) {
                t.s(k).utf(LICH_SU.get(k));
            }
        }
        p.gui(t);
    }

    private static void chat(PhienKetNoi p, String noiDung) {
        GoiTinMayChu t = new GoiTinMayChu(9).utf(p.taiKhoan.ten + ": " + noiDung);
        List<PhienKetNoi> ds;
        synchronized (KHOA) {
            ds = nguoiXem();
        }
        for (PhienKetNoi o : ds) {
            if (o != p) {
                o.gui(t);
            }
        }
    }
}
