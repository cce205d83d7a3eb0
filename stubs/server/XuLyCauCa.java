/*
 * Stand-in for the game server (not client code): fishing on the park maps (area type 9), as
 * ManHinhCauCa sends it and Lop_1f28 reads the answers.
 *
 *   C 86 (empty)                 tap on water (ManHinhCauCa.xuLyBamChuot)
 *        -> if ok, everyone in the zone, the angler too: 57 [i id][b 2], the fishing pose
 *           (Lop_1f28 case 57 -> CongVien.sub_2db), which ManHinhCauCa.sub_c9d and capNhatNguoi
 *           expect the angler to stand in before the cast (else the client goes back to the park
 *           and its own line gets no owner)
 *        -> 86 [bool ok][utf reason if not ok]                    (Lop_1f28 case 86); refused
 *           while a line is out, and without a worn fishing rod (category 70, the part whose
 *           frames TrangThaiCauCa.attach hangs the line from)
 *   C 82 (empty)                 cast (ManHinhCauCa.sub_c9d 0, sent after 86 ok)
 *        -> everyone in the zone: 82 [i id]                       (Lop_1f28 case 82)
 *        after a few seconds a fish bites:
 *        -> the angler: 91 [i id][s 0][s fish type][b n][n x {s len, PNG arrow}]
 *           the others: the same with n = 0; fish type -1 = nothing came (the client then stops)
 *   C 84 [bool][b n][n x b key]  the keys typed, 2 up, 1 left, 3 right, 4 down (nhapPhim)
 *        -> everyone in the zone: 84 [i id][s result]: the fish caught, -1 the fish got away
 *           (Lop_1f28 case 84 -> xuLyCaThoat); a catch also gets -33 [l reward][b 1]
 *   C 85 (empty)                 stop / cut the line (sub_2cc): a biting fish is lost; the client
 *                                sends it after each result too, then waits on its fishing screen
 *        -> 86 [false][utf "line in"]: its notice's button runs ManHinhCauCa.sub_313(0), the
 *           cut line, back to the park (85 [i id] would reach only the empty xuLyKhongLam)
 *   After a catch the client casts again (82, FishingCheck.onCatch; auto fishing's next round)
 *   before its 85: while the angler stands where he asked for the spot, that cast is taken there,
 *   the 85 behind it leaves the new line out, and the zone's 82 comes 2 s later, so the catch is
 *   seen first. After any other result or a stop the next round starts with a tap (86).
 *
 * A caught result is the fish's catalogue id, 2000 + fish type: TrangThaiCauCa draws a result above
 * 0 as a simple part (Lop_3abe) of the catalogue. Ids from 2000 are parts the client fetches one by
 * one (DuLieuGame.sub_82c, -97), so the zone first gets the fish's record, -97 [s id][i price]
 * [s 0][s -2][utf name][b 1][s icon = id], and the client asks for its icon by -98 [s id]
 * (PhienKetNoi.anhNho -> anhCa: a small fish picture).
 * Stand-in rules: a fish bites 4-8 s after the cast, time for the client to throw and settle its
 * line first (ManHinhCauCa.xuLyCaCan ignores a bite before TrangThaiCauCa.settled); 1 cast in 6
 * brings nothing (fish type -1, no keys; the client then answers 85, line in, as
 * FishingCheck.onFishingResult does, and the round ends as a stop); the angler
 * has 4 + 2 x keys seconds to type, fish type 1..5, reward = 5 x type x keys. Everything comes from
 * one seeded generator whose seed is logged.
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;

final class XuLyCauCa {
    private static final long HAT_GIONG = System.currentTimeMillis();
    private static final Random NGAU_NHIEN = new Random(HAT_GIONG);
    private static final Timer DONG_HO = new Timer("cau-ca", true);
    private static final byte[][] ANH_MUI_TEN = new byte[5][];
    static final int MA_CA = 2000;
    private static final String[] TEN_CA = {"Ca chep", "Ca ro", "Ca tre", "Ca loc", "Ca vang"};
    private static final int[] MAU_CA = {0xC0C0C0, 0x808040, 0x604030, 0x406040, 0xF0C020};
    private static final byte[][] ANH_CA = new byte[TEN_CA.length][];

    static {
        System.out.println("[server] fishing seed " + HAT_GIONG);
    }

    /** One angler's line: 1 allowed to cast, 2 cast and waiting, 3 a fish bites, -1 caught. */
    private static final class Can {
        int buoc;
        String noi;            // map, zone and place where the spot was asked for (86)
        boolean taiCau;        // cast again after a catch: the client's 85 behind it keeps it
        byte[] phim;
        short loaiCa;
        int lanThu;            // counts casts, so an old timer task knows it is stale
    }

    private static final Map<Integer, Can> CAN = new HashMap<Integer, Can>();

    private XuLyCauCa() {
    }

    /** Handles the fishing commands of a session in the park; false for every other command. */
    static boolean xuLy(PhienKetNoi p, byte cmd, DataInputStream d) throws IOException {
        switch (cmd) {
            case 86: xinCau(p); return true;
            case 82: tha(p); return true;
            case 84: ketQua(p, d); return true;
            case 85: thoi(p); return true;
            default: return false;
        }
    }

    private static Can can(PhienKetNoi p) {
        Can c = CAN.get(p.taiKhoan.ma);
        if (c == null) {
            c = new Can();
            CAN.put(p.taiKhoan.ma, c);
        }
        return c;
    }

    private static void xinCau(PhienKetNoi p) {
        synchronized (CAN) {
            Can c = can(p);
            if (!p.dangTrenBanDo) {
                p.gui(new GoiTinMayChu(86).bool(false).utf("Ban chua vao ban do."));
                return;
            }
            if (c.buoc >= 2) {
                p.gui(new GoiTinMayChu(86).bool(false).utf("Ban dang cau roi."));
                return;
            }
            if (!coCan(p.taiKhoan)) {
                p.gui(new GoiTinMayChu(86).bool(false).utf("Ban can mang can cau de cau ca."));
                return;
            }
            c.buoc = 1;
            c.noi = noi(p);
        }
        p.mayChu.guiCungKhu(p, new GoiTinMayChu(57).i(p.taiKhoan.ma).b(2), true);
        p.gui(new GoiTinMayChu(86).bool(true));
    }

    /** True when the character wears a fishing rod (a part of category 70). */
    private static boolean coCan(MayChuGia.TaiKhoan tk) {
        for (short ma : tk.trangBi) {
            DuLieuMau.Phan ph = DuLieuMau.phan(ma);
            if (ph != null && ph.loai == 70) {
                return true;
            }
        }
        return false;
    }

    /** Where the player stands: map, zone, x, y. */
    private static String noi(PhienKetNoi p) {
        return p.taiKhoan.mapId + ":" + p.taiKhoan.khu + ":" + p.taiKhoan.x + ":" + p.taiKhoan.y;
    }

    private static void tha(final PhienKetNoi p) {
        final Can c;
        final int lan;
        final boolean lai;
        long cho;
        synchronized (CAN) {
            c = can(p);
            lai = c.buoc == -1 && noi(p).equals(c.noi);
            if (c.buoc != 1 && !lai || !p.dangTrenBanDo) {
                // no spot asked for (86) since the last round, or moved since the catch
                System.out.println("[server " + p.taiKhoan.ten + "] fishing: cast without a spot, ignored");
                return;
            }
            c.buoc = 2;
            c.taiCau = lai;
            lan = ++c.lanThu;
            cho = 4000 + NGAU_NHIEN.nextInt(4001) + (lai ? 2000 : 0);
        }
        if (lai) {
            DONG_HO.schedule(new TimerTask() {
                public void run() {
                    synchronized (CAN) {
                        if (c.lanThu != lan || c.buoc != 2) {
                            return;
                        }
                    }
                    p.mayChu.guiCungKhu(p, new GoiTinMayChu(82).i(p.taiKhoan.ma), true);
                }
            }, 2000);
        } else {
            p.mayChu.guiCungKhu(p, new GoiTinMayChu(82).i(p.taiKhoan.ma), true);
        }
        DONG_HO.schedule(new TimerTask() {
            public void run() {
                canCau(p, c, lan);
            }
        }, cho);
    }

    /** The bite: a key sequence for the angler, a bare bite for the others. */
    private static void canCau(final PhienKetNoi p, final Can c, final int lan) {
        int soPhim;
        long han;
        synchronized (CAN) {
            if (c.lanThu != lan || c.buoc != 2) {
                return;
            }
            if (NGAU_NHIEN.nextInt(6) == 0) {
                c.buoc = 3;         // the client answers 85 (line in) at once
                c.loaiCa = -1;
                c.phim = new byte[0];
            } else {
                c.buoc = 3;
                c.loaiCa = (short) (1 + NGAU_NHIEN.nextInt(5));
                c.phim = new byte[3 + NGAU_NHIEN.nextInt(4)];
                for (int k = 0; k < c.phim.length; k++) {
                    c.phim[k] = (byte) (1 + NGAU_NHIEN.nextInt(4));
                }
            }
            soPhim = c.phim.length;
            han = 4000 + 2000L * soPhim;
        }
        GoiTinMayChu t = new GoiTinMayChu(91).i(p.taiKhoan.ma).s(0).s(c.loaiCa).b(soPhim);
        for (int k = 0; k < soPhim; k++) {
            byte[] png = anhMuiTen(c.phim[k]);
            t.s(png.length).raw(png);
        }
        p.gui(t);
        GoiTinMayChu khac = new GoiTinMayChu(91).i(p.taiKhoan.ma).s(0).s(c.loaiCa).b(0);
        for (PhienKetNoi o : p.mayChu.nguoiTrongKhu(p.taiKhoan.mapId, p.taiKhoan.khu)) {
            if (o != p) {
                o.gui(khac);
            }
        }
        if (soPhim > 0) {
            DONG_HO.schedule(new TimerTask() {
                public void run() {
                    synchronized (CAN) {
                        if (c.lanThu != lan || c.buoc != 3) {
                            return;
                        }
                        c.buoc = 0;
                    }
                    ketThuc(p, -1, 0);
                }
            }, han);
        }
    }

    private static void ketQua(PhienKetNoi p, DataInputStream d) throws IOException {
        d.readBoolean();
        int n = d.readByte();
        byte[] go = new byte[Math.max(n, 0)];
        d.readFully(go);
        int thuong = -1;
        int loai = 0;
        synchronized (CAN) {
            Can c = can(p);
            if (c.buoc != 3) {
                return;             // nothing bites (or the time ran out): nothing to answer
            }
            c.buoc = 0;             // the round is over: the next one starts with a tap (86)
            if (c.loaiCa > 0 && java.util.Arrays.equals(go, c.phim)) {
                thuong = 5 * c.loaiCa * c.phim.length;
                loai = c.loaiCa;
                c.buoc = -1;        // or, after a catch, with the client's own cast (82)
            }
        }
        if (thuong < 0) {
            ketThuc(p, -1, 0);
            return;
        }
        synchronized (p.mayChu) {
            p.taiKhoan.tien += thuong;
        }
        p.mayChu.guiCungKhu(p, new GoiTinMayChu(-97).s(MA_CA + loai).i(thuong).s(0).s(-2)
                .utf(TEN_CA[loai - 1]).b(1).s(MA_CA + loai), true);
        ketThuc(p, MA_CA + loai, thuong);
    }

    private static void ketThuc(PhienKetNoi p, int ketQua, int thuong) {
        p.mayChu.guiCungKhu(p, new GoiTinMayChu(84).i(p.taiKhoan.ma).s(ketQua), true);
        if (thuong > 0) {
            p.gui(new GoiTinMayChu(-33).l(thuong).b(1));
        }
        System.out.println("[server " + p.taiKhoan.ten + "] fishing: " + (ketQua < 0 ? "got away" : "caught, +" + thuong));
    }

    private static void thoi(PhienKetNoi p) {
        synchronized (CAN) {
            Can c = can(p);
            if (c.taiCau) {
                c.taiCau = false;   // the 85 behind the cast after a catch: the new line stays out
                return;
            }
            c.buoc = 0;
            c.lanThu++;
        }
        p.gui(new GoiTinMayChu(86).bool(false).utf("Ban da thu can."));
    }

    /** The icon of fish part id (MA_CA + type), a fish on a clear 20 x 12 PNG; null for other ids. */
    static synchronized byte[] anhCa(int ma) {
        int k = ma - MA_CA - 1;
        if (k < 0 || k >= TEN_CA.length) {
            return null;
        }
        if (ANH_CA[k] == null) {
            BufferedImage anh = new BufferedImage(20, 12, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = anh.createGraphics();
            g.setColor(new Color(MAU_CA[k]));
            g.fillOval(0, 2, 14, 8);
            g.fillPolygon(new int[] {12, 19, 19}, new int[] {6, 1, 11}, 3);
            g.setColor(Color.BLACK);
            g.fillRect(3, 4, 2, 2);
            g.dispose();
            try {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                ImageIO.write(anh, "png", bo);
                ANH_CA[k] = bo.toByteArray();
            } catch (IOException e) {
                ANH_CA[k] = new byte[0];
            }
        }
        return ANH_CA[k];
    }

    /**
     * A white arrow on a clear 40 x 40 PNG: 1 left, 2 up, 3 right, 4 down. The client halves the
     * server's pictures (LuuTruRMS.sub_458), and auto fishing's reader of the arrows
     * (NhanDienMuiTen) scans 10 pixels either side of the middle, so it needs 20 x 20 after that.
     */
    private static synchronized byte[] anhMuiTen(int huong) {
        if (ANH_MUI_TEN[huong] != null) {
            return ANH_MUI_TEN[huong];
        }
        BufferedImage anh = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.rotate(Math.toRadians((huong - 2) * 90), 20, 20);   // drawn pointing up, then turned
        g.scale(2, 2);
        g.setColor(Color.WHITE);
        g.fillPolygon(new int[] {10, 2, 18}, new int[] {1, 10, 10}, 3);
        g.fillRect(7, 10, 6, 9);
        g.dispose();
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(anh, "png", bo);
            ANH_MUI_TEN[huong] = bo.toByteArray();
        } catch (IOException e) {
            ANH_MUI_TEN[huong] = new byte[0];
        }
        return ANH_MUI_TEN[huong];
    }
}
