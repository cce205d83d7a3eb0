/*
 * Runs a screen-wide particle effect of one of four kinds, chosen when it is built. Kinds 0 and 3
 * size the particle count from the screen area, kind 1 uses 30 animated "cobay" sprites, and kind
 * 2 keeps the count from mucDo and takes its frames from DuLieuGame. The constructor spawns the
 * particles, sub_a9 moves them once per tick, and sub_c5 draws them relative to OngKinhCamera.
 * Positions are stored in tenths of a pixel. The wind fields are static, so every live instance
 * advances and shares the same gust and direction.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_4d19 extends Lop_2d2d {

    private static HinhAnhCat anhCobay;
    private static HinhAnhCat anhTuyet;
    private byte kieu = 0;
    private int soLuong = 0;
    public int mocDem;
    private int thoiGianBatDau;
    /**
     * Horizontal drift per tick in tenths of a pixel, multiplied by huong. 5 is the resting value:
     * sub_a9 starts a new gust only from 5 and decays back to it.
     */
    private static int heSoTocDo = 5;
    /**
     * Ticks left before a gust starts to decay. It is static like heSoTocDo, so the sub_a9 of
     * every instance counts it down.
     */
    private static int thoiGianCho;
    /**
     * Chosen once when the class loads and shared by all instances, so every effect drifts the
     * same way.
     */
    private static int huong = LuuTruRMS.sub_209(1, -1);
    /**
     * Each element is a Lop_193f whose var_14 and var_77 hold x and y multiplied by 10.
     */
    private Vector danhSachHat = new Vector();

    @Override
    public final void sub_1fa() {
        super.sub_1fa();
    }

    /**
     * mucDo * 10 is the final count only for kind 2, and it is halved to mucDo * 5 when
     * GiaoDienCoSo.var_30 is 1. Kind 1 fixes the count at 30, and kinds 0 and 3 derive it from
     * var_b27 * var_b70 / 1000; for kind 0 with 240 * 320 that is 76 + 50 = 126.
     */
    public Lop_4d19(int loai, int mucDo) {
        kieu = (byte) loai;
        soLuong = mucDo * 10;
        if (GiaoDienCoSo.var_30 == 1) {
            soLuong = mucDo * 5;
        }
        thoiGianBatDau = (int) (System.currentTimeMillis() / 1000L);
        switch (loai) {
            case 0:
                soLuong = ManHinhChinh.var_b27 * ManHinhChinh.var_b70 / 1000 + 50;
                break;
            case 1:
                soLuong = 30;
                // The cobay image is static and is loaded only once, while kind 3 reloads anhTuyet
                // on every construction. In both cases the resource pack is opened just before the
                // load and closed right after it.
                if (anhCobay == null) {
                    GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1316);
                    anhCobay = HinhAnhCat.sub_2f("cobay", 16 * GiaoDienCoSo.var_30, 10 * GiaoDienCoSo.var_30);
                    GiaiMaTaiNguyen.dongGoiTaiNguyen();
                }
                break;
            case 3:
            	soLuong= (ManHinhChinh.var_b27*ManHinhChinh.var_b70)/1000;
            	GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1316);
                anhTuyet = HinhAnhCat.sub_2f("tuyet", 5*GiaoDienCoSo.var_30, 5*GiaoDienCoSo.var_30);
                GiaiMaTaiNguyen.dongGoiTaiNguyen();
                break;
            case 2:
                break;
        }

        for (int i = 0; i < soLuong; i++) {
            // y starts within 2 * var_b70 above the camera top, spread by LuuTruRMS.sub_1b2, and
            // is then scaled to tenths. x starts half a screen left of 0, spread across the map
            // width BanDo.var_122 * BanDo.var_254 plus one screen width.
            Lop_193f j = new Lop_193f(0, (OngKinhCamera.sub_2a().var_9a - (ManHinhChinh.var_b70 << 1) + LuuTruRMS.sub_1b2(ManHinhChinh.var_b70 << 1)) * 10);
            j.var_14 = (-ManHinhChinh.var_b27 / 2 + LuuTruRMS.sub_1b2(BanDo.soCot * BanDo.kichThuocO + ManHinhChinh.var_b27)) * 10;
            // var_1cc works as a layer value that scales fall speed, draw size, parallax and
            // recycle height. Kinds 2 and 3 draw it with a bound of 3 and the other kinds with a
            // bound of 4.
            if (loai == 3 || kieu == 2) {
                j.var_1cc = LuuTruRMS.sub_1b2(3);
            } else {
                j.var_1cc = LuuTruRMS.sub_1b2(4);
            }
            // var_1fc is the length of the kind-1 animation cycle, always 16 plus a multiple of 4,
            // and var_1e8 is the current step inside that cycle.
            j.var_1fc = 16 + (LuuTruRMS.sub_1b2(3) << 2);
            j.var_ea = LuuTruRMS.sub_209(-1, 1);
            j.var_1e8 = LuuTruRMS.sub_1b2(j.var_1fc);
            j.var_346 = (byte) LuuTruRMS.sub_1b2(20);
            danhSachHat.addElement(j);
        }

        // Exchange sort, ascending by var_1cc, for kind 2. After each swap j is set to l, so
        // position i keeps the smallest value seen so far. Because sub_a9 later drops particles
        // from the front of the list, the lowest layers vanish first.
        if (loai == 2) {
            for (int i = 0; i < danhSachHat.size() - 1; i++) {
                Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                for (int k = i + 1; k < danhSachHat.size(); k++) {
                    Lop_193f l = (Lop_193f) danhSachHat.elementAt(k);
                    if (j.var_1cc > l.var_1cc) {
                        danhSachHat.setElementAt(j, k);
                        danhSachHat.setElementAt(l, i);
                        j = l;
                    }
                }
            }
        }
    }

    public final void sub_c5(Graphics g) {
        ManHinhChinh.sub_481(g);
        // Translating by the negative camera position lets particles be drawn at world
        // coordinates. Kinds 1 to 3 multiply their positions by GiaoDienCoSo.var_30, while kind 0
        // uses them as stored.
        g.translate(-OngKinhCamera.sub_2a().var_76, -OngKinhCamera.sub_2a().var_9a);
        switch (kieu) {
            case 0:
                g.setColor(0xdddddd);
                for (int i = 0; i < danhSachHat.size(); i++) {
                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    // Parallax offset: k is 2, 1, 0 or -1 for layers 0 to 3. With the camera at x
                    // = 600, a layer-0 streak shifts by 600 * 2 * 20 / 120 = 200 pixels. sub_a9
                    // uses the same offset when it wraps streaks.
                    int k = 2 - j.var_1cc;
                    g.fillRect((OngKinhCamera.sub_2a().var_76 * k * 20 / 120) + j.var_14 / 10, j.var_77 / 10, 1, j.var_1cc + 1);
                }

                break;
            case 1:
                for (int i = 0; i < danhSachHat.size(); i++) {
                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    // Only particles inside the visible width and below the camera top are drawn.
                    if ((j.var_14 * GiaoDienCoSo.var_30) / 10 > OngKinhCamera.sub_2a().var_76
                            && (j.var_14 * GiaoDienCoSo.var_30) / 10 < OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27
                            && j.var_77 * GiaoDienCoSo.var_30 / 10 > OngKinhCamera.sub_2a().var_9a) {
                        // var_1e8 / (var_1fc / 4) yields four frames per cycle. With var_1fc = 20
                        // the divisor is 5, so steps 0 to 19 map to frames 0 to 3.
                        anhCobay.sub_93(j.var_1e8 / (j.var_1fc / 4),
                                (j.var_14 * GiaoDienCoSo.var_30) / 10,
                                (j.var_77 * GiaoDienCoSo.var_30) / 10, 0, 3, g);
                    }
                }

                break;
            case 2:
                // var_f0 selects the animation in DuLieuGame, and -1 means there is none, so
                // nothing is drawn.
                if (var_f0 == -1) {
                    return;
                }
                Lop_2c45 l = DuLieuGame.sub_90e(var_f0);
                for (int i = 0; i < danhSachHat.size(); i++) {

                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    Lop_193f hat = j;
                    // var_2e5 advances for every particle, but it wraps to 0 against
                    // l.var_da.length only while the particle is on screen.
                    j.var_2e5++;
                    if ((hat.var_14 * GiaoDienCoSo.var_30) / 10 > OngKinhCamera.sub_2a().var_76
                            && ((hat.var_14 * GiaoDienCoSo.var_30) / 10) < OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27
                            && (hat.var_77 * GiaoDienCoSo.var_30) / 10 > OngKinhCamera.sub_2a().var_9a
                            && (hat.var_77 * GiaoDienCoSo.var_30) / 10 < OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_c6c) {
                        if (l != null && l.var_da != null) {
                            if (hat.var_2e5 >= l.var_da.length) {
                                hat.var_2e5 = 0;
                            }
                            // Any Throwable from the frame draw is swallowed, so one failing frame
                            // does not stop the remaining particles from drawing.
                            try {
                                l.sub_54(g, hat.var_14 / 10, hat.var_77 / 10, hat.var_2e5);
                            } catch (Throwable e) {
                            }
                        }
                        hat.var_346++;
                        if (hat.var_346 >= 20) {
                            hat.var_346 = 0;
                        }
                    }
                }

                break;
            case 3:
                for (int i = 0; i < danhSachHat.size(); i++) {
                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    if ((j.var_14 * GiaoDienCoSo.var_30) / 10 > OngKinhCamera.sub_2a().var_76
                            && (j.var_14 * GiaoDienCoSo.var_30) / 10 < OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27
                            && j.var_77 * GiaoDienCoSo.var_30 / 10 > OngKinhCamera.sub_2a().var_9a) {
                        // Snow frame is 2 - var_1cc, so layers 0, 1 and 2 use frames 2, 1 and 0.
                        anhTuyet.sub_bc(2 - j.var_1cc, (j.var_14 * GiaoDienCoSo.var_30) / 10, (j.var_77 * GiaoDienCoSo.var_30) / 10, 0, g);
                    }
                }
                break;
        }
    }

    /**
     * First updates the shared wind, then moves every particle of this instance's kind.
     * ManHinhChinh.var_ad7 taken modulo 6 and modulo 4 limits how often a gust may start or decay.
     */
    public final void sub_a9() {
        {
            int j = 1;
            // A gust can start only when var_ad7 % 6 is 3, sub_1b2(15) gives 0, and heSoTocDo is
            // back at 5. The drift then jumps to 5 + sub_1b2(20) and holds for 50 + sub_1b2(100)
            // ticks.
            if (ManHinhChinh.var_ad7 % 6 == 3) {
                j = LuuTruRMS.sub_1b2(15);
            }
            if (j == 0 && heSoTocDo == 5) {
                heSoTocDo = 5 + LuuTruRMS.sub_1b2(20);
                thoiGianCho = 50 + LuuTruRMS.sub_1b2(100);
            }
        }

        if (thoiGianCho > 0) {
            thoiGianCho--;
        }

        // After the hold, the drift drops by 1 whenever var_ad7 % 4 is 2. A gust of 25 therefore
        // needs 20 steps, about 80 ticks, to settle back at 5.
        if (thoiGianCho == 0 && heSoTocDo > 5 && ManHinhChinh.var_ad7 % 4 == 2) {
            heSoTocDo--;
        }

        switch (kieu) {
            case 0:
                for (int i = 0; i < danhSachHat.size(); i++) {
                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    // Fall speed in tenths per tick is (layer + 1) * 15 + (3 - layer) * 3, so
                    // layer 0 moves 24 and layer 3 moves 60.
                    j.var_77 += (j.var_1cc + 1) * 15 + (3 - j.var_1cc) * 3;
                    j.var_8a++;
                    // + binds tighter than <<, so this adds (var_1cc + 1) * 4 tenths.
                    j.var_14 += j.var_1cc + 1 << 2;
                    // Layer 0 is recycled 200 pixels above var_9a + var_b70, and layer 3 only 50
                    // pixels above it.
                    if (j.var_77 / 10 > OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_b70 - ((4 - j.var_1cc) * 50)) {
                        xuLyHat(j);
                    }
                    int k = 2 - j.var_1cc;
                    k = OngKinhCamera.sub_2a().var_76 * k * 20 / 120;
                    // A streak that leaves the view plus a 10-pixel margin jumps to the other side
                    // by one screen width plus 20. The same parallax offset as in sub_c5 is used,
                    // so the wrap matches where the streak is drawn.
                    if (j.var_14 / 10 + k < OngKinhCamera.sub_2a().var_76 - 10) {
                        j.var_14 += (ManHinhChinh.var_b27 + 20) * 10;
                    }
                    if (j.var_14 / 10 + k > OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27 + 10) {
                        j.var_14 -= (ManHinhChinh.var_b27 + 20) * 10;
                    }
                }
                break;
            case 1:
                for (int i = 0; i < danhSachHat.size(); i++) {
                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    j.var_77 += 10;
                    // Each particle's own direction var_ea, times 10, is added to the shared wind
                    // heSoTocDo * huong.
                    j.var_14 += j.var_ea * 10 + heSoTocDo * huong;
                    j.var_1e8++;
                    if (j.var_1e8 >= j.var_1fc) {
                        j.var_1e8 = 0;
                    }
                    // Recycled once it comes within (4 - var_1cc) * 20 pixels of the map bottom,
                    // BanDo.var_186 * BanDo.var_254.
                    if (j.var_77 / 10 > BanDo.soHang * BanDo.kichThuocO - ((4 - j.var_1cc) * 20)) {
                        xuLyHat(j);
                    }
                }

                break;
            case 2:
                // An emptied kind-2 effect finishes itself through sub_1fa on the next tick.
                if (danhSachHat.isEmpty()) {
                    soLuong = 0;
                    sub_1fa();
                    return;
                }
                // mocDem counts whole seconds since construction. Each time the elapsed seconds
                // pass it, up to five particles are dropped from the front, so 30 particles are
                // gone after six such rounds.
                if (System.currentTimeMillis() / 1000L - thoiGianBatDau > mocDem) {
                    mocDem++;
                    for (int i = 0; i < 5 && !danhSachHat.isEmpty(); i++) {
                        danhSachHat.removeElementAt(0);
                        soLuong = danhSachHat.size();
                        if (soLuong == 0) {
                            sub_1fa();
                            return;
                        }
                    }
                }
                for (int i = 0; i < danhSachHat.size(); i++) {
                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    // Kind 2 falls (var_1cc + 2) * 5 tenths per tick, which is 10 for layer 0.
                    j.var_77 += (j.var_1cc + 2) * 5;
                    j.var_14 += (j.var_1cc + 1 << 1) + heSoTocDo * huong;
                    if (j.var_77 / 10 > (BanDo.soHang * BanDo.kichThuocO) - ((4 - j.var_1cc) * 20)) {
                        xuLyHat(j);
                    }
                }

                break;
            case 3:
                for (int i = 0; i < danhSachHat.size(); i++) {
                    Lop_193f j = (Lop_193f) danhSachHat.elementAt(i);
                    // Snow falls (var_1cc + 4) * 3 tenths per tick and takes the same shared wind
                    // as kinds 1 and 2.
                    j.var_77 += (j.var_1cc + 4) * 3;
                    j.var_14 += (j.var_1cc + 1 << 1) + heSoTocDo * huong;
                    if (j.var_77 / 10 > BanDo.soHang * BanDo.kichThuocO - ((4 - j.var_1cc) * 20)) {
                        xuLyHat(j);
                    }
                }
                break;
        }
    }

    /**
     * Handles a particle that passed its bottom threshold. When the inherited var_86 is set, the
     * particle is removed and the effect ends once the list is empty. Otherwise the particle is
     * moved back above the camera with a new x.
     */
    private void xuLyHat(Lop_193f j) {
        if (var_86) {
            danhSachHat.removeElement(j);
            soLuong = danhSachHat.size();
            if (danhSachHat.size() == 0) {
                super.sub_1fa();
                return;
            }
        } else {
            // The respawn height sits var_bd0 above the camera, unlike the 2 * var_b70 spread used
            // in the constructor.
            j.var_77 = (OngKinhCamera.sub_2a().var_9a - ManHinhChinh.var_bd0 + LuuTruRMS.sub_1b2(ManHinhChinh.var_b70 << 1)) * 10;
            j.var_14 = (-ManHinhChinh.var_b27 / 2 + LuuTruRMS.sub_1b2(BanDo.soCot * BanDo.kichThuocO + ManHinhChinh.var_b27)) * 10;
        }
    }
}
