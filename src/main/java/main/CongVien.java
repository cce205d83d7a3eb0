/*
 * Runs the main park screen, a lazily created singleton, and keeps most of its state in static
 * fields so server handlers and other screens can reach it. A per-frame update in sub_588 drives
 * the wedding step machine and the event-message ticker. Drawing goes through sub_6c6 and sub_721.
 * Server callbacks enter maps (sub_37e, sub_1053, sub_e2e), play two-character interactions
 * (sub_690), sync movement (sub_3ed, sub_482) and fill the RuongDo panel with shop, inventory and
 * profile tabs. Own-position updates reach the server only through sub_3ed, which sends nothing
 * while a wedding runs.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Extends ManHinhCoSo, whose var_322 and var_35a fields this class sets as the left and right soft
 * keys; get the shared instance through sub_13 so static state and the screen stay paired.
 */
public final class CongVien extends ManHinhCoSo implements Lop_10d2 {
    /**
     * Singleton holder, filled on the first sub_13 call and reused afterwards.
     */
    public static CongVien var_3f2;
    /**
     * Map id stored by sub_37e and sub_e2e; sub_1004 sends it back to DichVuCongVien.sub_99 to
     * re-request the same map.
     */
    public static byte var_529;
    public static byte var_56d;
    public static Image var_591;
    /**
     * Default left soft key; it carries command 0, which opens the menu built by sub_217.
     */
    private NutBam var_5a5;
    /**
     * Command 1 button; its label is chosen in sub_117 from ManHinhChinh.var_1179 and var_1534,
     * and it is empty when var_1179 is false.
     */
    public NutBam var_5df;
    public NutBam var_6b4;
    /**
     * Command 2 button; it is always the last menu entry in sub_217, and choosing it runs sub_33.
     */
    private NutBam var_6df;
    /**
     * Built without a listener; sub_588 puts it on the right soft key while the selected
     * character's id is above 2000000000.
     */
    private NutBam var_6f7;

    /**
     * -1 means no join is pending; sub_3d8 acts only at -1, sub_33 and sub_1004 reset it, and
     * sub_f11 switches on it to pick item categories.
     */
    public static byte var_74f = -1;    //typeJoin
    public static NhanVat var_7c9;
    /**
     * Read by sub_396, which maps values 0 to 5 onto request ids; sub_33 resets it to -1.
     */
    public static byte var_855 = -1;
    public static String var_8ef;
    public static Image var_93f;
    /**
     * Lop_2f8e objects that are updated each frame in sub_588 and drawn in sub_721; cleared on a
     * same-map reload in sub_37e and pruned by sub_529.
     */
    public static Vector var_99c = new Vector<>();
    /**
     * Number drawn above the event-map object 846 (Lop_155c); no packet handler sets it yet, so it
     * stays 0.
     */
    public static int cropCount;
    public static int var_9d7 = -1;
    /**
     * Lop_a8e entries that become menu items in sub_217; each entry's var_54 is the label and its
     * var_108 goes into the parallel short array.
     */
    public static Vector var_a1c;
    public static Vector var_a7e;
    /**
     * ToaDoO seat positions that sub_10ed sorts by var_466 before placing two guests at each one.
     */
    public static Vector var_a8a;
    /**
     * Lop_1241 entries appended to the sixth tab of the category-26 shop in sub_be2.
     */
    public static Vector var_aca;
    public static boolean var_b11 = false;
    public static boolean var_b33 = false;
    /**
     * While true, sub_3ed sends no own movement, sub_482 ignores remote movement and command 1 in
     * sub_313 does nothing.
     */
    public static boolean var_b81 = false;      //wedding in progress
    public static boolean var_b9b = false;
    public static int var_be0 = -1;
    static byte[] var_c33 = {10, 4, 3, 5};
    /**
     * Runs 0 to 6: sub_10ed sets 1 when a partner is found, sub_588 moves it through 2 to 5, the
     * end of the timer sets 6, and sub_330 resets it to 0.
     */
    private byte var_c8c = 0;                   //wedding step
    /**
     * -1 while idle; step 4 sets it to 0, and sub_588 then counts one per frame until the sequence
     * finishes.
     */
    private byte var_ce4 = -1;                  //wedding end timer
    /**
     * One-shot gate for sub_ac3: the profile panel opens only when this is true, and sub_ac3
     * clears it at once.
     */
    public static boolean var_d26 = false;
    private Vector var_d41 = new Vector();      //_eventMessages
    /**
     * Frames left for the head message; 0 means the ticker is idle, so sub_ca5 starts a new
     * countdown only then.
     */
    private int var_d88;                        //_timeEvent
    private int var_e0a = 60;                   //_timePerEvent
    /**
     * Chooses in sub_ded between building the local city map (true) and asking the server (false).
     */
    public boolean var_e23 = true;
    public static byte var_e73;
    /**
     * Short array passed in with map data by sub_e2e.
     */
    public static short[] var_eae;
    /**
     * Preview character rebuilt by sub_eed and sub_f26 from copies of item ids, so try-on changes
     * never touch the real inventory entries.
     */
    public static NhanVat var_ef3;
    /**
     * sub_10a9 stores the item id here and stores the current map id in var_f98 before requesting
     * code 8.
     */
    public static int var_efd = -1;
    public static int var_f08;                  //_firstUserId
    public static int var_f39;                  //_secondUserId
    public static int var_f98 = -1;

    /**
     * Rebuilds the buttons before the superclass shows the screen, so labels and the default soft
     * key reflect the current ManHinhChinh flags.
     */
    public final void sub_a2() {
        sub_117();
        super.sub_a2();
    }

    public static CongVien sub_13() {
        if (var_3f2 == null) {
            var_3f2 = new CongVien();
        }
        return var_3f2;
    }

    /**
     * Creates the screen's buttons and picks the default left soft key: var_5a5 normally, var_5df
     * when var_1534 is positive and no var_106a overlay exists.
     */
    public final void sub_117() {
        var_5a5 = new NutBam(NgonNguGame.var_234, 0, this);
        var_322 = var_5a5;
        var_6b4 = Lop_1bac.sub_39().sub_1be(NgonNguGame.var_22dd, new Lop_5fc(this), 15);
        var_5df = new NutBam(ManHinhChinh.var_1179
                ? ManHinhChinh.var_1534 == 0 ? NgonNguGame.var_bcc : NgonNguGame.var_234 : "", 1, this);
        if (ManHinhChinh.var_1534 > 0 && ManHinhChinh.var_106a == null) {
            var_322 = var_5df;
        }
        var_6df = new NutBam(NgonNguGame.var_7a5, 2, this);
        var_6f7 = new NutBam(NgonNguGame.var_2478, 2);
    }

    /**
     * Dispatches button commands: 0 menu, 1 a Lop_1bac action that is ignored during a wedding, 2
     * leave via sub_33, 3 the reset in sub_e6a.
     */
    public final void sub_313(int command) {
        switch (command) {
            case 0:
                sub_217();
                return;
            case 1:
                if (!var_b81) Lop_1bac.sub_39().sub_14c();
                break;
            case 2:
                sub_33();
                return;
            case 3:
                sub_e6a();
                break;
        }
    }

    public final void sub_19d() {
        var_6df.sub_a8();
    }

    public CongVien() {
        sub_117();
        // The marker drawn over the focused character (BanDo.sub_374, Lop_1480, NongTrai), and
        // the frame of the progress bars sub_a27 draws (StatsPanel, PairCardItem).
        if (var_591 == null) {
            GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
            var_591 = GiaiMaTaiNguyen.layHinhAnh("arrow");
            var_93f = GiaiMaTaiNguyen.layHinhAnh("bar");
            GiaiMaTaiNguyen.dongGoiTaiNguyen();
        }
    }

    /**
     * Clears the pending join type and var_855; it then opens the city map directly when
     * GameMidlet.var_744 is 8 and otherwise asks DichVuTaiKhoan for code 8.
     */
    public final void sub_33() {
        ManHinhChinh.sub_6f4();
        var_74f = -1;
        var_855 = -1;
        if (GameMidlet.var_744 == 8) {
            sub_ded();
        } else {
            DichVuTaiKhoan.sub_1c().sub_22c(8);
        }
    }

    protected static void sub_67() {
        Lop_1be.sub_48().sub_85(ManHinhChinh.var_d66);
    }

    /**
     * Works only while a character is selected, because sub_5f5 reads var_7c9 without a null
     * check; it sends value 100.
     */
    protected static void sub_9b() {
        if (var_7c9 != null) {
            sub_5f5(100);
        }
    }

    protected static void sub_ea() {
        if (var_7c9 != null) {
            DichVuCongVien.layDoiTuong().sub_307(0, var_7c9.var_5a);
        }
    }

    /**
     * Always closes the current notice; stores the user as var_be0 and requests code 11 only when
     * that user is on the map and b is 1.
     */
    public static void sub_14a(byte b, int userId) {
        ManHinhChinh.dongThongBao();
        if (BanDo.sub_900(userId) != null && b != 0 && b == 1) {
            var_be0 = userId;
            DichVuTaiKhoan.sub_1c().sub_22c(11);
            ManHinhChinh.sub_6f4();
        }
    }

    /**
     * Hands the selected character's id and name to Lop_1be, then shows Lop_1be with this screen
     * passed in; var_7c9 must be non-null.
     */
    protected final void sub_16a() {
        Lop_1be.sub_48()
                .sub_2a0(var_7c9.var_5a, var_7c9.var_1f2);
        Lop_1be.sub_48().sub_85(this);
    }

    /**
     * Builds the menu: one entry per var_a1c item (except on map 25), then var_6df last. With two
     * items the entries get ids 0 and 1, ss has length 2, and the dialog's var_1b1 grows by
     * var_277.
     */
    private void sub_217() {
        // ss stays null when no extra items exist, so HopThoaiThongBao.var_525 is cleared and
        // var_1b1 is left unchanged.
        Vector vector = new Vector();
        short[] ss = null;
        if (BanDo.var_41 != 25 && var_a1c != null && var_a1c.size() > 0) {
            ss = new short[var_a1c.size()];
            for (int i = 0; i < var_a1c.size(); i++) {
                Lop_a8e lop_a8e = (Lop_a8e) var_a1c.elementAt(i);
                ss[i] = (short) lop_a8e.var_108;
                vector.addElement(new NutBam(lop_a8e.var_54, (int) 2, (int) i));
            }
        }
        vector.addElement(var_6df);
        MenuTienIch.sub_44(vector);
        HopThoaiThongBao bao;
        (bao = HopThoaiThongBao.sub_43()).sub_106(vector, 0);
        HopThoaiThongBao.iconIds = ss;
        if (ss != null) {
            bao.boxWidth += bao.itemHeight;
        }
    }

    /**
     * Applies a status to the local player first, then sends it through DichVuBanHang so other
     * clients see it.
     */
    public static void sub_233(byte status) {
        GameMidlet.var_887.sub_376(status);
        DichVuBanHang.sub_53().sub_2f8(status);
    }

    /**
     * Uses a second status channel: the value is sent offset by 100, so sub_2db on other clients
     * can tell it apart. For example, 5 is sent as 105 and decoded back to sub_2c7(5).
     */
    public static void sub_27f(int _status) {
        GameMidlet.var_887.sub_2c7(_status);
        // Restarts the player's animation counters so the new status plays from its first frame.
        GameMidlet.var_887.var_7d0 = GameMidlet.var_887.var_74c;
        GameMidlet.var_887.var_779 = 0;
        DichVuBanHang.sub_53().sub_2f8(_status + 100);
    }

    /**
     * Decodes the channel from sub_27f and sub_233: values of 100 or more go to sub_2c7 after
     * subtracting 100 and restart the animation, lower values go to sub_376; unknown users are
     * ignored.
     */
    public static void sub_2db(int i, byte _status) {
        NhanVat vat;
        if ((vat = BanDo.sub_900(i)) != null) {
            if (_status >= 100) {
                vat.sub_2c7(_status - 100);
                vat.var_7d0 = vat.var_74c;
                vat.var_779 = 0;
            } else {
                vat.sub_376(_status);
            }
        }
    }

    /**
     * Offers four entries labelled from var_3fbc; each gets a Lop_4a8 holding its index and the id
     * i + 7, so ids run from 7 to 10.
     */
    protected final void sub_321() {
        Vector vector = new Vector();
        for (int i = 0; i < 4; i++) {
            vector.addElement(
                    Lop_1bac.sub_39()
                    .sub_1be(NgonNguGame.var_3fbc[i], new HanhDongChonO(
                                    this, i), i + 7));
        }
        Lop_1bac.sub_39();
        Lop_1bac.sub_39().datDanhSach(vector);
    }

    /**
     * Per-frame update: it chooses the right soft key for the focused entity, advances the wedding
     * steps, runs the end timer, refreshes the Lop_2f8e list and ages the message ticker.
     */
    public final void sub_588() {
        ManHinhChinh.var_ea3.sub_bb();
        // Focus handling runs only when var_1534 is 0 and something is focused.
        if (ManHinhChinh.var_1534 == 0 && BanDo.var_49d != null) {
            if (var_7c9 != null && BanDo.var_49d.var_160 != 5
                    && var_7c9.var_5a > 2000000000) {
                var_35a = var_6f7;
            } else {
                var_35a = null;
            }
            var_397 = BanDo.var_4a7;
            // Type 0 entities are NhanVat; names longer than 8 characters are cut, so an
            // 11-character name shows its first 8 characters followed by "..".
            if (BanDo.var_49d.var_160 == 0) {
                var_397.var_2e = ((NhanVat) BanDo.var_49d).var_1f2;
                if (var_397.var_2e.length() > 8) {
                    var_397.var_2e = var_397.var_2e.substring(0, 8) + ".." ;
                }
            }
        }
        // When focus is lost, clear the label and key only if the label is still the one this
        // method set.
        if (BanDo.var_49d == null && var_397 == BanDo.var_4a7) {
            var_397 = null;
            var_35a = null;
        }
        // Wedding sequence, advanced one step at a time
        if (var_b81) {
            // Step 1 waits until var_11da returns to -1, then gives the camera and a speech line
            // to entity -100; if either partner has left the map, the wedding is aborted.
            if (var_c8c == 1 && ManHinhChinh.var_11da == -1) {
                System.out.println("updateWedding1111111111111: " + var_c8c);
                var_c8c = 2;
                NhanVat vat = BanDo.sub_900(-100);
                NhanVat vat1 = BanDo.sub_900(var_f08);
                NhanVat vat2 = BanDo.sub_900(var_f39);
                if  (vat1 != null && vat2 != null) {
                    OngKinhCamera.sub_2a().var_3ae = vat;
                    System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                    vat.sub_d7(150, NgonNguGame.var_404f[0]
                            + vat1.var_1f2 + NgonNguGame.var_404f[1] + vat2.var_1f2 + NgonNguGame.var_404f[2], (byte) 1);
                } else {
                    sub_330();
                }
            }
            // Step 2 advances only on frames where var_ad7 % 4 == 2 and entity -100 has no
            // var_920; it sends both partners to their marks with var_68c = -5.
            if (var_c8c == 2 && ManHinhChinh.var_ad7 % 4 == 2
                    && BanDo.sub_900(-100).var_920 == null) {
                var_c8c = 3;
                NhanVat vat = BanDo.sub_900(var_f08);
                NhanVat vat1 = BanDo.sub_900(var_f39);
                if (vat != null && vat1 != null) {
                    // The second partner's target x is 25 tiles and the first partner's is 24
                    // tiles; with var_254 = 24 these are 600 and 576.
                    vat1.var_4cc = 26 * BanDo.kichThuocO - BanDo.kichThuocO;
                    vat1.var_68c = (byte) -5;
                    
                    vat.var_4cc = 26 * BanDo.kichThuocO - 2 * BanDo.kichThuocO;
                    vat.var_68c = (byte) -5;
                    OngKinhCamera.sub_2a().var_3ae = vat;
                } else {
                    sub_330();
                }
            }
            // Step 3 waits until both partners' var_68c is back to 0, then queues four lines on
            // entity -100 with durations 200, 200, 150 and 100.
            if (var_c8c == 3) {
                NhanVat vat = BanDo.sub_900(var_f08);
                NhanVat vat1 = BanDo.sub_900(var_f39);
                if (vat != null && vat1 != null && vat.var_68c == 0
                        && vat1.var_68c == 0) {
                    var_c8c = (byte) 4;
                    NhanVat vat2 = BanDo.sub_900(-100);
                    OngKinhCamera.sub_2a().var_3ae = vat2;
                    vat2.sub_d7(200, NgonNguGame.var_40a4[0] + vat.var_1f2
                            + NgonNguGame.var_404f[1] + vat1.var_1f2, (byte) 1);
                    vat2.sub_d7(200, NgonNguGame.var_40a4[1], (byte) 1);
                    vat2.sub_d7(150, NgonNguGame.var_40a4[2], (byte) 1);
                    vat2.sub_d7(100, NgonNguGame.var_40a4[3], (byte) 1);
                }
            }
            // Step 4 holds both partners at var_6e5 = 4 each frame; if either partner has left
            // the map, the wedding is aborted. Once entity -100 has no var_920 and nothing left in
            // var_939, only the first partner's client sends 101, and every client starts the end
            // timer.
            if (var_c8c == 4) {
                NhanVat vat = BanDo.sub_900(var_f08);
                NhanVat vat1 = BanDo.sub_900(var_f39);
                if (vat == null || vat1 == null) {
                    sub_330();
                } else {
                    vat.var_6e5 = (byte) 4;
                    vat1.var_6e5 = (byte) 4;
                }
                NhanVat vat2;
                if (var_c8c == 4 && (vat2 = BanDo.sub_900(-100))
                        .var_920 == null && vat2.var_939.size() == 0) {
                    if (var_f08 == GameMidlet.var_887.var_5a) {
                        DichVuCongVien.layDoiTuong().sub_21e(var_f39, 101);
                    }
                    var_ce4 = 0;
                    var_c8c = (byte) 5;
                }
            }
        }
        // End timer: at frame 21 it adds a Lop_4d19 effect and returns the camera to the local
        // player. Other clients end at once; the first partner waits until var_68c is 0, then
        // sends 102 and sets step 6.
        if (var_c8c == 5 && var_ce4 >= 0) {
            var_ce4++;
            if (var_ce4 > 20) {
                if (var_ce4 == 21) {
                    Lop_4d19 lop_4d = new Lop_4d19(2, 0);
                    ManHinhChinh.var_f84.addElement(lop_4d);
                    OngKinhCamera.sub_2a().var_3ae = GameMidlet.var_887;
                    GameMidlet.var_887.var_6e5 = (byte) 4;
                }
                if (GameMidlet.var_887.var_5a != var_f08) {
                    var_b81 = false;
                    var_ce4 = -1;
                }
                if (GameMidlet.var_887.var_68c == 0
                        && GameMidlet.var_887.var_5a == var_f08) {
                    var_b81 = false;
                    NhanVat vat = BanDo.sub_900(var_f08);
                    NhanVat vat1 = BanDo.sub_900(var_f39);
                    if (vat != null && vat1 != null) {
                        vat.var_6e5 = 4;
                        vat1.var_6e5 = 4;
                    }
                    var_c8c = 6;
                    var_ce4 = -1;
                    DichVuCongVien.layDoiTuong().sub_21e(var_f39, 102);
                }
            }
        }
        // Falls back to var_5df as the right key only when nothing else claimed it and no var_106a
        // overlay exists; any overlay clears the right key.
        if (var_35a == null && ManHinhChinh.var_1534 == 0
                && ManHinhChinh.var_106a == null) {
            var_35a = var_5df;
        } else if (ManHinhChinh.var_106a != null) {
            var_35a = null;
        }
        if (var_99c.size() > 0) {
            for (int i = 0; i < var_99c.size(); i++) {
                ((TrangThaiCauCa) var_99c.elementAt(i)).update();
            }
        }
        // Ticker ageing: each message lasts var_e0a frames. With two queued messages, the first is
        // dropped after 60 frames and the countdown restarts for the second; it stays at 0 once
        // the queue is empty.
        if (var_d88 > 0) {
            var_d88--;
            if (var_d88 == 0) {
                if (var_d41.size() > 0) {
                    var_d41.removeElementAt(0);
                }
                if (var_d41.size() > 0) {
                    var_d88 = var_e0a;
                }
            }
        }
    }

    /**
     * Aborts the wedding: clears the flag and step and resets var_6e5 to 4 on every type-0 entity
     * on the map.
     */
    private void sub_330() {
        var_b81 = false;
        var_c8c = 0;
        for (int i = 0; i < BanDo.var_3a4.size(); i++) {
            ThucTheCoSo so;
            if ((so = (ThucTheCoSo) BanDo.var_3a4.elementAt(i)).var_160 == 0) {
                ((NhanVat) so).var_6e5 = 4;
            }
        }
    }

    /**
     * Input tick: while var_968 is set, a hit on the area given to sub_773 clears it once and
     * sends the player's id through sub_18e. Superclass input runs only when no Lop_3aa1 overlay
     * is active.
     */
    public final void sub_662() {
        if (ManHinhChinh.var_968) {
            if (ManHinhChinh.sub_773(0, 0, ManHinhChinh.var_b27, 0)) {
                ManHinhChinh.var_968 = false;
                DichVuTaiKhoan.sub_1c()
                        .sub_18e(GameMidlet.var_887.var_5a);
            }
        }
        if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
            super.sub_662();
        }
        ManHinhChinh.var_ea3.sub_79();
        GameMidlet.var_887.sub_35b();
    }

    /**
     * Draws the scene first so the superclass overlay (soft keys and the like) paints on top; the
     * overlay is skipped under the same condition as in sub_662.
     */
    public final void sub_6c6(Graphics graphics) {
        sub_721(graphics);
        if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
            super.sub_6c6(graphics);
        }
    }

    /**
     * Draw order: map, var_ea3 layer, Lop_2f8e objects, var_ea3.sub_374, then the ticker. The
     * ticker x starts at var_b27 and halves once per elapsed frame, capped at 10 halvings; with
     * var_b27 = 240 it goes 240, 120, 60 and reaches 0, so the text slides in to x = 3.
     */
    public final void sub_721(Graphics graphics) {
        ManHinhChinh.sub_481(graphics);
        ManHinhChinh.var_ea3.sub_2e0(graphics);
        if (var_99c.size() > 0) {
            for (int i = 0; i < var_99c.size(); i++) {
                ((TrangThaiCauCa) var_99c.elementAt(i))
                        .paint(graphics);
            }
        }
        ManHinhChinh.var_ea3.sub_374(graphics);
        ManHinhChinh.sub_481(graphics);
        if (var_d41.size() != 0) {
            String s;
            s = (String) var_d41.elementAt(0);

            int i;
            if ((i = var_e0a - var_d88) > 10) {
                i = 10;
            }
            int x = ManHinhChinh.var_b27;
            for (int i1 = 0; i1 < i; i1++) {
                x >>= 1;
            }
            ManHinhChinh.var_12d0.sub_c(
                    graphics, s, 3 + x, (int) 2, (int) 0);
        }
        ManHinhChinh.sub_481(graphics);
    }

    /**
     * Command 52 is the id passed to the dialog that sub_37e opens when mode is -1; it re-requests
     * code 8 only from the Lop_dcb.var_5d screen with var_41 at -1.
     */
    public final void sub_c9d(int command, int value) {
        switch (command) {
            case 0:
                sub_217();
                return;
            case 2:
                DichVuTaiKhoan.sub_1c().sub_374(var_7c9.var_5a);
                return;
            case 52:
                if (ManHinhChinh.var_d66 == Lop_dcb.var_5d
                        && BanDo.var_41 == -1) {
                    ManHinhChinh.sub_6f4();
                    DichVuTaiKhoan.sub_1c().sub_22c(8);
                }
                break;
        }
    }

    /**
     * Handles entering a map. Mode -1 only shows a dialog. Otherwise it resets selection, either
     * clears lists for a same-map reload or loads a new map, applies pending positions, shows the
     * screen, adds the incoming entities and sends the player's position.
     */
    public final void sub_37e(byte id, byte mode, short mapX, short mapY, Vector vector, Vector list1, Vector list2) {
        if (mode == -1) {
            ManHinhChinh.sub_64f(NgonNguGame.var_188c, (int) 52, (GiaoDienCoSo) null);
        } else {
            if (BanDo.kieuSuKien == -1) {
                BanDo.dsMauChinh = list1;
                BanDo.dsDuLieuMoi = list2;
            }
            ManHinhChinh.var_1403.sub_55f(id);
            ManHinhChinh.sub_2f6();
            CongVien.var_529 = id;
            CongVien.var_56d = mode;
            var_7c9 = null;
            BanDo.var_49d = null;
            GameMidlet.var_887.var_68c = 0;
            // Because id must equal var_41 here, the condition reduces to: var_119a false, same
            // map, and kieuSuKien not -1. Only then are the entity lists cleared and just the player
            // re-added; every other case reloads through sub_44a(id + 1).
            if (!ManHinhChinh.var_119a && id == BanDo.var_41 && (id != BanDo.var_41 || BanDo.kieuSuKien != -1)
                    && (BanDo.kieuSuKien != -1 || BanDo.var_41 != 14 && BanDo.var_41 != 15 && BanDo.var_41 != 16)) {
                var_99c.removeAllElements();
                BanDo.var_3a4.removeAllElements();
                BanDo.dsVatTheTren.removeAllElements();
                ManHinhChinh.var_f84.removeAllElements();
                BanDo.sub_9d2(GameMidlet.var_887);
            } else {
                GameMidlet.var_887.var_7ee = false;
                // The packet position is applied, as the target too, only when the map changes;
                // a reload of the same map keeps the player's current spot.
                if (id != BanDo.var_41) {
                    GameMidlet.var_887.sub_58(mapX, mapY);
                }
                BanDo.var_348.removeAllElements();
                ManHinhChinh.var_ea3.sub_44a(id + 1);
            }
            if (list1 != null) {
                BanDo.sub_6eb();
            }
            // One-shot pending position: applied through sub_58 and reset to -1 so it is not
            // applied again.
            if (BanDo.var_8e8 != -1) {
                GameMidlet.var_887.sub_58(BanDo.var_8e8, BanDo.var_940);
                BanDo.var_940 = -1;
                BanDo.var_8e8 = -1;
            }
            // A second one-shot override that is also reported to the server through sub_3ed.
            if (BanDo.var_c95 != -1) {
                GameMidlet.var_887.var_14 = BanDo.var_c95;
                GameMidlet.var_887.var_77 = BanDo.viTriDauY;
                BanDo.viTriDauY = -1;
                BanDo.var_c95 = -1;
                sub_3ed(
                        GameMidlet.var_887.var_14,
                        GameMidlet.var_887.var_77,
                        GameMidlet.var_887.var_7b2, 0);
            }
            ManHinhChinh.var_293.sub_194();
            // Shows this screen, or Lop_370b after setting Lop_42ea.var_a21 to 2, when var_a21 is
            // already non-zero.
            if (ManHinhChinh.var_d66 != this) {
                if (Lop_42ea.var_a21 == 0) {
                    sub_13().sub_a2();
                } else {
                    Lop_42ea.var_a21 = (byte) 2;
                    ManHinhKhoiDong.layInstance().sub_a2();
                }
            }

            ThucTheCoSo so;
            // Type 0 entities start with their target equal to their position so they don't walk
            // on arrival; everyone except the local player gets sub_507 and is added. Type 5
            // entities record their start point and are appended.
            for (int i = 0; i < vector.size(); i++) {
                if ((so = (ThucTheCoSo) vector.elementAt(i))
                        .var_160 == 0) {
                    NhanVat vat;
                    ((NhanVat) so)
                            .var_4cc = (vat = (NhanVat) so).var_14;
                    vat.var_57c = vat.var_77;
                    vat.var_5c7 = vat.var_7b2;
                    vat.sub_5c4();
                    if (vat.var_5a != GameMidlet.var_887.var_5a) {
                        sub_507(vat);
                        BanDo.sub_9d2(vat);
                    }
                } else if (so.var_160 == 5) {
                    Lop_185e lop_185e;
                    ((Lop_185e) so)
                            .var_104 = (lop_185e =
                                    (Lop_185e) so).var_14;
                    lop_185e.var_144 = lop_185e.var_77;
                    BanDo.var_3a4.addElement(lop_185e);
                }
            }
            // Without Lop_17c8.var_29c the player's y is nudged by 1 before sending, so the server
            // receives the same position under both branches' rules.
            if (Lop_17c8.var_29c) {
                sub_3ed(
                        Lop_17c8.var_283.var_28d,
                        Lop_17c8.var_283.var_2bb,
                        GameMidlet.var_887.var_7b2,
                        GameMidlet.var_887.var_8ba);
            } else {
                GameMidlet.var_887.var_77++;
                sub_451();
            }
            // Re-sends the player's current status on the offset channel so other clients on the
            // new map see it.
            sub_27f(GameMidlet.var_887.var_74c);
            if (ManHinhChinh.var_1534 == 0
                    && ManHinhChinh.var_106a == null) {
                var_322 = var_5a5;
            }
            var_7c9 = null;
            if (BanDo.var_41 != 25) {
                ManHinhChinh.dongThongBao();
            }
            ManHinhChinh.var_293.sizeChanged(0, 0);
            // On var_119a, maps 9, 23 and 25 start their own Lop_3aa1 variant when its condition
            // holds; both soft keys are cleared in all three cases.
            if (ManHinhChinh.var_119a) {
                if (BanDo.var_41 == 9
                        && Lop_3aa1.buocDoiTuong != 0) {
                    (ManHinhChinh.var_106a =
                            new Lop_3aa1())
                            .sub_e2();
                } else if (!Lop_17c8.var_29c
                        && BanDo.var_41 == 23) {
                    (ManHinhChinh.var_106a =
                            new Lop_3aa1())
                            .sub_12d();
                } else if (BanDo.var_41 == 25
                        && Lop_3aa1.buocBatDau > 0) {
                    (ManHinhChinh.var_106a =
                            new Lop_3aa1())
                            .sub_1be(var_3f2);
                }
                if (ManHinhChinh.var_106a != null) {
                    var_322 = null;
                    var_35a = null;
                }
            }
            // Resets the player's move and pose state and ends any wedding, since a map change
            // cancels the sequence.
            GameMidlet.var_887.var_819 = false;
            GameMidlet.var_887.var_8ba = 0;
            GameMidlet.var_887
                    .var_6e5 = 4;
            var_b11 = false;
            var_b81 = false;
            ManHinhChinh.var_f22 = null;
            if (BanDo.var_41 == 108) {
                OngKinhCamera.sub_2a().sub_17f();
                OngKinhCamera.sub_2a().sub_d7();
            }
            // A var_11da of 0 (set by sub_ded and sub_e2e) becomes 1 once the map is entered.
            if (ManHinhChinh.var_11da == 0) {
                ManHinhChinh.var_11da = (byte) 1;
            }
        }
    }

    /**
     * Maps var_855 values 0 to 5 onto request ids (4 gives 21, 5 gives 22); any other value sends
     * 0.
     */
    public static void sub_396() {
        int id = 0;
        switch (var_855) {
            case 0:
                id = 3;
                break;
            case 1:
                id = 7;
                break;
            case 2:
                id = 21;
                break;
            case 3:
                id = 22;
                break;
            case 4:
                id = 21;
                break;
            case 5:
                id = 22;
                break;
        }
        DichVuTaiKhoan.sub_1c().sub_126(id);
    }

    /**
     * Ignored while a join is pending, so repeated presses send one request until var_74f returns
     * to -1; the current position is sent before the type is stored.
     */
    public final void sub_3d8(byte type) {
        if (CongVien.var_74f == -1) {
            sub_451();
            System.out.println("doJoinShop: " + type);
            ManHinhChinh.sub_6f4();
            CongVien.var_74f = type;
            DichVuTaiKhoan.sub_1c().sub_22c(8);
        }
    }

    /**
     * Sets the local target and sends the move only when GameMidlet.var_744 is 9 or 11 and no
     * wedding runs; otherwise neither happens.
     */
    public static void sub_3ed(int x, int y, int _dir, int _a) {
        if ((GameMidlet.var_744 == 9 || GameMidlet.var_744 == 11) && !var_b81) {
            GameMidlet.var_887.var_4cc = x;
            GameMidlet.var_887.var_57c = y;
            DichVuCongVien.layDoiTuong().sub_f5(x, y, _dir, _a);
        }
    }

    public static void sub_451() {
        sub_3ed(GameMidlet.var_887.var_14,
                GameMidlet.var_887.var_77, GameMidlet.var_887.var_7b2,
                GameMidlet.var_887.var_8ba);
    }

    /**
     * Remote movement: ignored for the local player, during a wedding and for unknown users. An
     * entity flagged var_7ee while idle is first snapped to x, y. A waypoint is queued only while
     * var_68c is 0, so busy characters drop moves.
     */
    public static void sub_482(int userId, int x, int y, int _dir, short _a) {
        NhanVat vat = BanDo.sub_900(userId);
        if (userId != GameMidlet.var_887.var_5a && !var_b81 && vat != null) {
            if (vat.var_7ee && vat.var_68c == 0) {
                vat.var_7ee = false;
                vat.sub_58(x, y);
                vat.var_8ba = _a;
            }
            if (vat.var_709 == -3) {
                vat.var_709 = 0;
            }
            vat.var_6c2 = (byte) -1;
            ToaDoO o;
            if (vat.var_68c == 0) {
                (o = new ToaDoO(x, y, _dir)).loai = _a;
                vat.var_237.addElement(o);
            }
        }
    }

    /**
     * Re-adds a character: any entity with the same id is removed first, and var_7ee makes the
     * next sub_482 call snap it instead of walking.
     */
    public static void sub_4c9(NhanVat vat) {
        sub_507(vat);
        vat.sub_5c4();
        vat.var_7ee = true;
        NhanVat vat1;
        if ((vat1 = BanDo.sub_900(vat.var_5a)) != null) {
            BanDo.var_3a4.removeElement(vat1);
        }
        BanDo.sub_9d2(vat);
    }

    /**
     * Copies var_130 from the Lop_1b33 found by DuLieuGame.sub_766 in the character's items into
     * var_1d8; var_1d8 is left unchanged when nothing is found.
     */
    private static void sub_507(NhanVat vat) {
        Lop_1b33 lop_1b;
        if ((lop_1b = DuLieuGame.sub_766(
                vat.var_207, 50)) != null) {
            vat.var_1d8 = lop_1b.var_130;
        }
    }

    /**
     * Calls sub_416 on the character, marks it with var_43c, and drops its Lop_2f8e from var_99c
     * when Lop_302d finds one.
     */
    public static void sub_529(int userId) {
        NhanVat vat;
        if ((vat = BanDo.sub_900(userId)) != null) {
            vat.sub_416();
            vat.var_43c = true;
            TrangThaiCauCa lop_2f8e;
            if ((lop_2f8e = ManHinhCauCa.timTrangThai(userId)) != null) {
                var_99c.removeElement(lop_2f8e);
            }
        }
    }

    public final void sub_1ed(int team) {
        Lop_4dc8.sub_d2().sub_11d(team, this);
        super.sub_1ed(team);
    }

    /**
     * Chat input: blank text is ignored. Text containing "dmw" goes to the selected character.
     * Text starting with "ptw" gets var_12b appended, so "ptw" with ["a","b"] becomes "ptw ( a
     * b).". Everything else goes to DichVuCongVien.
     */
    public final void sub_49(String s) {
        if (!s.trim().equals("")) {
            if (s.indexOf("dmw") != -1) {
                if (var_7c9 != null) {
                    DichVuTaiKhoan.sub_1c()
                            .sub_486(var_7c9.var_5a, s);
                }
            } else if (s.indexOf("ptw") == 0 && var_7c9 != null && var_7c9.var_920 != null
                    && var_7c9.var_920.var_12b != null) {
                String s1 = s + " (";
                for (int i = 0; i < var_7c9.var_920.var_12b.length; i++) {
                    s1 = s1 + " " + var_7c9.var_920.var_12b[i];
                }
                String s2 = s1 + ").";
                DichVuTaiKhoan.sub_1c()
                        .sub_486(var_7c9.var_5a, s2);
            } else {
                DichVuCongVien.layDoiTuong().sub_11d(s);
            }
        }
    }

    /**
     * Ignored on maps 24 and 53. Shows a speech line; ids of 2000000000 and above get flag 1 and
     * are left out of the "name: text" log in Lop_1be.
     */
    public static void sub_573(int userId, String s) {
        NhanVat vat;
        if (BanDo.var_41 != 24 && BanDo.var_41 != 53
                && (vat = BanDo.sub_900(userId)) != null) {
            Lop_3102.sub_44(
                    userId, vat.var_1f2, s);
            vat.var_920 = null;
            vat.sub_d7(100, s,
                    (byte) (userId >= 2000000000 ? 1 : 0));
            if (userId < 2000000000) {
                Lop_1be lop_1be = Lop_1be.sub_48();
                String s1 = vat.var_1f2 + ": " + s;
                lop_1be.var_c0.appendLines(s1);
            }
        }
    }

    /**
     * Sends 101 for the selected character only while it is idle (var_68c 0).
     */
    protected static void sub_585() {
        if (var_7c9 != null && var_7c9.var_68c == 0) {
            DichVuCongVien.layDoiTuong().sub_21e(var_7c9.var_5a, 101);
        }
    }

    /**
     * The gift shop's cell: looks up the item template and passes var_5c8[0] and var_5c8[1] with
     * the two gift senders (packet 58 to the selected character) to ManHinhChinh.sub_7f3; a
     * character must be selected.
     */
    public final void sub_591(int itemId) {
        if (var_7c9 != null) {
            Lop_1b33 lop_1b;
            ManHinhChinh.sub_7f3(
                    (lop_1b =
                            (Lop_1b33) DuLieuGame.sub_82c((short) itemId))
                    .var_5c8[0],
                    lop_1b.var_5c8[1], new Lop_7a3(
                            lop_1b), new Lop_75b(lop_1b),
                    (HanhDong) null);
        }
    }

    /**
     * Reads var_7c9 without a null check, so callers must ensure a character is selected.
     */
    public static void sub_5f5(int _value) {
        DichVuCongVien.layDoiTuong().sub_21e(var_7c9.var_5a, _value);
    }

    /**
     * Status -1 only shows the text; any other status plays a type 1 interaction.
     */
    public final void sub_61b(int userId1, int userId2, int statusId, String s, int _value) {
        if (statusId == -1) {
            ManHinhChinh.hienThongBao(s);
        } else {
            sub_690(1, userId1, userId2, statusId, _value);
        }
    }

    /**
     * For the local initiator, type 1 passes l to sub_67 and type 2 stores it in var_105[2]; the
     * type 0 interaction then plays with value 0.
     */
    public final void sub_67f(int userId1, int userId2, int statusId1, String s, long l, int type) {
        if (statusId1 == -1) {
            ManHinhChinh.hienThongBao(s);
        } else {
            if (userId1 == GameMidlet.var_887.var_5a) {
                if (type == 1) {
                    GameMidlet.var_887.sub_67(l);
                } else if (type == 2) {
                    GameMidlet.var_887.var_105[2] = l;
                }
            }
            sub_690(0, userId1, userId2, statusId1, 0);
        }
    }

    /**
     * Plays an interaction only when both characters are on the map and idle. A local initiator
     * walks to 15 px on its own side of the target: at x 100 with the target at 200 it goes to
     * 185. A local target turns to face the initiator.
     */
    private void sub_690(int type, int userId1, int userId2, int statusId1, int _value) {
        NhanVat vat = BanDo.sub_900(userId1);
        NhanVat vat1 = BanDo.sub_900(userId2);
        if (vat != null && vat1 != null && vat.var_68c == 0
                && vat1.var_68c == 0) {
            vat.var_2df = vat1.var_5a;
            vat.var_28f = vat.var_5a;
            vat1.var_28f = vat.var_5a;
            vat1.var_2df = vat1.var_5a;
            if (userId1 == GameMidlet.var_887.var_5a) {
                GameMidlet.var_887.var_57c = vat1.var_77;
                int i;
                if (GameMidlet.var_887.var_14 < vat1.var_14) {
                    i = vat1.var_14 - 15;
                } else {
                    i = vat1.var_14 + 15;
                }
                GameMidlet.var_887.var_4cc = i;
                sub_3ed(i, vat1.var_77, GameMidlet.var_887.var_7b2,
                        GameMidlet.var_887.var_8ba);
            }
            if (userId2 == GameMidlet.var_887.var_5a) {
                sub_3ed(GameMidlet.var_887.var_14,
                        GameMidlet.var_887.var_77,
                        vat.var_7b2 != 0 ? 0 : (int) SinhVat.var_74e,
                        GameMidlet.var_887.var_8ba);
            }
            // Type 1 statuses: 0 sets both to -3 with a message; 100 sets -2 and walks to the
            // target; 101 sets 11 and stops 20 px to the side; 102 and 103 set 12 and share _value
            // in var_8ed; others only post a message.
            if (type == 1) {
                vat1.var_6c2 = (byte) -1;
                switch (statusId1) {
                    case 0:
                        vat.var_68c = -3;
                        vat1.var_68c = -3;
                        sub_ca5(vat.var_1f2 + " "
                                + NgonNguGame.var_2485
                                + vat1.var_1f2);
                        break;
                    case 100:
                        if (vat1.var_68c == 0) {
                            vat.var_68c = (byte) -2;
                            vat1.var_68c = (byte) -2;
                            vat.var_237.removeAllElements();
                            vat1.var_237.removeAllElements();
                            vat.var_d5c = vat1;
                            vat.sub_3d0(vat1.var_14,
                                    vat1.var_77 + 5);
                        }
                        break;
                    case 101:
                        if (vat1.var_68c == 0) {
                            vat.var_68c = (byte) 11;
                            vat1.var_68c = (byte) 11;
                            vat.var_237.removeAllElements();
                            vat1.var_237.removeAllElements();
                            vat.var_d5c = vat1;
                            if (vat.var_14 < vat1.var_14) {
                                vat.sub_3d0(vat1.var_14 - 20,
                                        vat1.var_77 + 2);
                            } else {
                                vat.sub_3d0(vat1.var_14 + 20,
                                        vat1.var_77 + 2);
                            }
                        }
                        break;
                    case 102:
                    case 103:
                        vat.var_68c = (byte) 12;
                        vat1.var_68c = (byte) 12;
                        vat1.var_8ed = (short) (vat.var_8ed = (short) _value);
                        sub_ca5(vat.var_1f2 + " " +
                                NgonNguGame.var_22fd
                                + " " + vat1.var_1f2);
                        break;
                    default:
                        sub_ca5(vat.var_1f2
                                + " t\u1eb7ng qu\u00e0 "
                                + vat1.var_1f2);
                        break;
                }
            } else {
                // Type 0 marks the initiator 9 and the target 8, stores the item id in var_305 and
                // announces the item's var_637 name.
                vat.var_68c = (byte) 9;
                vat1.var_68c = (byte) 8;
                vat1.var_6c2 = (byte) -1;
                vat1.var_305 = statusId1;
                Lop_3e11 lop_3e = DuLieuGame.sub_82c(
                        (short) statusId1);
                sub_ca5(
                        vat.var_1f2 + " " + NgonNguGame.var_31eb + " "
                        + lop_3e.var_637 + " " + NgonNguGame.var_318d + " " + vat1.var_1f2);
            }
            // Restarts both animation counters so the new poses start on their first frame.
            vat1.var_7d0 = vat1.var_74c;
            vat1.var_779 = 0;
            vat.var_7d0 = vat.var_74c;
            vat.var_779 = 0;
        }
    }

    /**
     * Applies the item in var_305: if the character has no entry in that item's var_5d5 category,
     * a new entry is added and the look refreshed; otherwise the existing entry's id is replaced.
     */
    public static void sub_6e8(NhanVat vat) {
        Lop_445f lop_445f;
        if ((lop_445f =
                DuLieuGame.sub_804(((Lop_1b33) DuLieuGame.sub_82c((short) vat.var_305)).var_5d5, vat.var_207)) == null) {
            vat.sub_252(new Lop_445f((short) vat.var_305));
            vat.sub_5c4();
        } else {
            lop_445f.var_35b = (short) vat.var_305;
        }
    }

    public static void sub_732(NhanVat vat) {
        if (vat != null) {
            DichVuCongVien.layDoiTuong().sub_133(vat.var_5a);
            ManHinhChinh.hienThongBao(NgonNguGame.var_1e0
                    + " " + vat.var_1f2
                    + "  " + NgonNguGame.var_2c5);
        }
    }

    /**
     * Builds a two-button dialog for vat with var_2f set and pushes it to Lop_1be;
     * ManHinhCoSo.var_441 is raised only when Lop_1be isn't the current screen.
     */
    public final void sub_768(NhanVat vat, String s) {
        Lop_167f lop_167f;
        (lop_167f = new Lop_167f(
                NgonNguGame.var_7d7, -2,
                new NutBam(
                        NgonNguGame.var_2c5, new Lop_730(
                                vat)),
                new NutBam(
                        NgonNguGame.var_2505, new RemoveCharacterAction(
                                vat)), false)).appendLines(s);
        Lop_1be lop_1be = Lop_1be.sub_48();
        (lop_167f).ready = true;
        lop_1be.sub_2d8(lop_167f);
        if (ManHinhChinh.var_d66 != Lop_1be.sub_48()) {
            ManHinhCoSo.var_441++;
        }
    }

    public static void sub_7b6(boolean flag, String s) {
        if (flag) {
            BanCo.sub_62();
            BanCo.sub_2a3();
        }
        ManHinhChinh.hienThongBao(s);
    }

    protected static void sub_7d9() {
        if (var_7c9 != null) {
            ManHinhChinh.sub_6a3(NgonNguGame.var_1e0);
            DichVuCongVien.layDoiTuong().sub_249(var_7c9.var_5a);
        }
    }

    /**
     * Removes an item from another character; the local player's own items are left alone.
     */
    public static void sub_82f(int userId, int itemId) {
        NhanVat vat;
        Lop_445f lop_445f;
        if (userId != GameMidlet.var_887.var_5a && (vat = BanDo.sub_900(userId)) != null && (lop_445f = DuLieuGame.sub_7c5(vat.var_207, itemId)) != null) {
            vat.var_207.removeElement(lop_445f);
        }
    }

    public final void sub_83f(int values[]) {
        ManHinhLuoiChon.layManHinh().datDanhSach(values);
        ManHinhLuoiChon.layManHinh().mo(this);
    }

    /**
     * Stores the incoming list in GameMidlet.var_8e9, which sub_915 reads, then refreshes either
     * through Lop_1bac or by rebuilding the panel.
     */
    public final void sub_862(Vector vec) {
        GameMidlet.var_8e9 = vec;
        if (Lop_1bac.sub_39().yeuCauMoiLai) {
            Lop_1bac.sub_39();
            Lop_1bac.sub_16c();
        } else {
            sub_915();
        }
    }

    /**
     * Toggles an item. For category -1 it clears var_88d when the same item is worn and its map
     * object is found, or else wears it via sub_73d and notifies. For other categories it removes
     * an owned entry or adds a new one. For the local player it refreshes RuongDo.
     */
    public static void sub_89a(int id, short type) {
        NhanVat vat;
        if ((vat = BanDo.sub_900(id)) != null) {
            if (DuLieuGame.sub_82c(type).var_5d5 == -1) {
                if (vat.var_88d == type) {
                    Lop_1729 lop_;
                    if ((lop_ = BanDo.sub_9a6(vat.var_5a)) != null) {
                        BanDo.var_3a4.removeElement(lop_);
                        vat.var_88d = -1;
                    }
                } else {
                    vat.sub_73d(type);
                    DichVuBanHang.sub_53().sub_4eb(vat.var_5a);
                }
            } else {
                Lop_445f lop_445f;
                if ((lop_445f = DuLieuGame.sub_7c5(vat.var_207, type)) != null) {
                    vat.var_207.removeElement(lop_445f);
                } else {
                    vat.sub_6b7(new Lop_445f(type));
                    vat.sub_5c4();
                }
            }
            if (id == GameMidlet.var_887.var_5a) {
                if (ManHinhChinh.var_d66 == RuongDo.sub_1a8()) {
                    RuongDo.sub_1a8().sub_19d();
                }
                GameMidlet.var_8e9 = null;
                ManHinhChinh.dongThongBao();
            }
            var_b11 = false;
        }
    }

    /**
     * Makes an action button over the vector; when flag is set it wraps it in a second button
     * labelled var_234, so the action runs through Lop_2256.
     */
    public final NutBam sub_8d9(Vector vector, int type, int _value, boolean flag) {
        NutBam bam = new NutBam(
                NgonNguGame.var_212c, new Lop_2338(
                        this, vector, type, _value));
        return flag ? new NutBam(NgonNguGame.var_234, new ShowTwoButtonsAction(
                bam)) : bam;
    }

    /**
     * Two-tab panel: tab 0 lists var_8e9 (type 1) and tab 1 lists the player's item preview from
     * sub_968. Each tab gets its own action button. The panel is skipped while Lop_1bac.var_9b is
     * the current screen.
     */
    protected final void sub_915() {
        NhanVat var_887 = GameMidlet.var_887;
        if (ManHinhChinh.var_d66 != Lop_1bac.var_9b) {
            RuongDo.sub_1a8().var_fbd = true;
            RuongDo.sub_1a8().sub_389(new String[]{
                NgonNguGame.var_27c2, NgonNguGame.var_453}, new Vector[]{
                        sub_99b(
                                GameMidlet.var_8e9, var_887.var_5a,
                                (int) 1),
                        sub_968(var_887)},
                (Vector) null);
            RuongDo.sub_1a8()
                    .sub_486(sub_8d9(
                                    var_887.var_207, (int) 0, (int) 0, false), (int) 1);
            RuongDo.sub_1a8()
                    .sub_486(sub_8d9(
                                    GameMidlet.var_8e9, (int) 1, (int) 0, true), (int) 0);
            if (ManHinhChinh.var_d66 != RuongDo.sub_1a8()) {
                RuongDo.sub_1a8().sub_a2();
            }
        }
    }
    
    /**
     * Builds a new NhanVat with the same name, id and worn-item fields, passes it every item entry
     * except categories 30 and 40, and lists the result with sub_99b type 0. A worn item gets
     * var_438 = 100 - var_8a3, so 30 gives 70.
     */
    public final Vector sub_968(NhanVat vat) {
        NhanVat vat1 = new NhanVat();
        vat1.var_1f2 = vat.var_1f2;
        vat1.sub_67(vat.sub_45());
        vat1.var_5a = vat.var_5a;
        vat1.var_88d = vat.var_88d;
        vat1.var_8a3 = vat.var_8a3;
        for (int i = 0; i < vat.var_207.size(); i++) {
            Lop_445f lop_445f = (Lop_445f) vat.var_207
                    .elementAt(i);
            Lop_3e11 lop_3e;
            if ((lop_3e = DuLieuGame.sub_82c(
                    lop_445f.var_35b)) != null
                    && lop_3e.var_5d5 != 30 && lop_3e.var_5d5 != 40) {
                vat1.sub_252(lop_445f);
            }
        }
        if (vat1.var_88d != -1) {
            Lop_445f lop_445f;
            (lop_445f =
                    new Lop_445f(vat1.var_88d)).var_438 =
                            (byte) (100 - vat1.var_8a3);
            vat1.var_207.addElement(lop_445f);
        }
        new Vector();
        return sub_99b(vat1.var_207, vat1.var_5a, (int) 0);
    }

    /**
     * One Lop_27f2 row per entry, with its index. A label is set only for the local player's own
     * rows: type 1 always gets var_2841; type 0 gets var_2811 unless sub_725 accepts the category.
     * Other users' rows get a null label.
     */
    public final Vector sub_99b(Vector vector, int userId, int type) {
        Vector vector1 = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            Lop_445f lop_445f;
            Lop_3e11 lop_3e =
                    DuLieuGame.sub_82c(
                    (lop_445f =
                            (Lop_445f) vector.elementAt(i)).var_35b);
            String label = null;
            if (userId == GameMidlet.var_887.var_5a
                    && (!DuLieuGame
                    .sub_725(lop_3e.var_5d5)
                    || type != 0)) {
                if (type == 1) {
                    label = NgonNguGame.var_2841;
                } else {
                    label = NgonNguGame.var_2811;
                }
            }
            vector1.addElement(new NutTienTrinh(
                    label, new Lop_1d40(lop_445f,
                            userId, type, i), lop_445f,
                    i, type));
        }

        return vector1;
    }

    private NutBam sub_9c7(Lop_18ce lop_18ce) {
        return new StatsPanel(lop_18ce);
    }

    /**
     * Single-tab panel with a null list and one stats button; the panel is shown only if it isn't
     * already current.
     */
    public final void sub_9e6(Lop_18ce lop_18ce) {
        Vector vector;
        (vector = new Vector()).addElement(sub_9c7(lop_18ce));

        RuongDo.sub_1a8().var_fbd = true;
        RuongDo.sub_1a8().sub_389(new String[]{NgonNguGame.var_1e52}, new Vector[1], vector);
        if (ManHinhChinh.var_d66 != RuongDo.sub_1a8()) {
            RuongDo.sub_1a8().sub_a2();
        }
    }

    /**
     * Progress bar: fill = j × (image width − 4·var_30) / 100, clamped to that range. With width
     * 120 and var_30 = 1, j = 50 gives 58 and j = 150 gives 116. Anchor 17 is HCENTER | TOP; the
     * value is drawn only when s is non-empty.
     */
    public static void sub_a27(Graphics graphics, String s, int x, int y, int j) {
        graphics.drawImage(var_93f, x, y + 2, 17);
        int i1;
        if ((i1 = j * (var_93f
                .getWidth() - 4 * GiaoDienCoSo.var_30) / 100) > var_93f
                .getWidth() - 4 * GiaoDienCoSo.var_30) {
            i1 = var_93f.getWidth() - 4 * GiaoDienCoSo.var_30;
        }
        if (i1 < 0) {
            i1 = 0;
        }
        ManHinhChinh.var_1332.sub_c(graphics, s,
                x - 32 * GiaoDienCoSo.var_30, y + 4
                * GiaoDienCoSo.var_30 - GiaoDienCoSo.var_47b / 2,
                (int) 1);

        Lop_a33.sub_268(x - 27 * GiaoDienCoSo.var_30, y + 4
                * GiaoDienCoSo.var_30 - 1, i1, 4 * GiaoDienCoSo.var_30, (int) 47084, graphics);
        Lop_a33.sub_268(x - 27 * GiaoDienCoSo.var_30, y + 5
                * GiaoDienCoSo.var_30 - 1, i1, 1 * GiaoDienCoSo.var_30, (int) 8575990, graphics);
        Lop_a33.sub_268(x - 27 * GiaoDienCoSo.var_30 + i1, y + 4
                * GiaoDienCoSo.var_30 - 1, 1, 4 * GiaoDienCoSo.var_30, (int) 13379, graphics);
        if (!s.equals("")) {
            ManHinhChinh.var_1332.sub_c(graphics, String.valueOf(j),
                    x + 29 * GiaoDienCoSo.var_30 + ManHinhChinh.var_1332.sub_46("100"),
                    y + 4 * GiaoDienCoSo.var_30 - GiaoDienCoSo.var_47b / 2, (int) 1);
        }
    }

    public static String sub_a3b() {
        return NgonNguGame.var_160e + ": "
                + ManHinhChinh.sub_715(GameMidlet.var_887.var_105[0]) + NgonNguGame.var_d08;
    }

    /**
     * Floats the change above the player, 40 px up: 10 to 13 shows "+3", 13 to 10 shows "-3", and
     * no change shows nothing.
     */
    private static void sub_a9b(int i, int j) {
        if (i != j) {
            ManHinhChinh.sub_43f((j - i > 0 ? "+" : "") + (j - i), GameMidlet.var_887.var_14, GameMidlet.var_887.var_77 - 40, 0, -1);
        }
    }

    /**
     * For the local player it floats each of six stat changes, then keeps the new stats. The
     * profile panel opens only when var_d26 was set. Tabs depend on whose profile it is and
     * whether vat is given; other users get an extra equipment tab from sub_968.
     */
    public final void sub_ac3(int userId, Lop_18ce stats, NhanVat vat, String s, short slotId, byte type1, byte type2, String s2, short slotId2, String s1) {
        if (userId == GameMidlet.var_887.var_5a) {
            sub_a9b(GameMidlet.var_8dd.var_20a, stats.var_20a);
            sub_a9b(GameMidlet.var_8dd.var_10d, stats.var_10d);
            sub_a9b(GameMidlet.var_8dd.var_170, stats.var_170);
            sub_a9b(GameMidlet.var_8dd.var_1ba, stats.var_1ba);
            sub_a9b(GameMidlet.var_8dd.var_196, stats.var_196);
            sub_a9b(GameMidlet.var_8dd.var_1ac, stats.var_1ac);
            GameMidlet.var_8dd = stats;
        }
        ManHinhChinh.dongThongBao();
        NhanVat vat1;
        if ((vat1 = BanDo.sub_900(userId)) != null && var_d26) {
            var_d26 = false;
            Vector vector = new Vector();
            if (vat1.var_5a != GameMidlet.var_887.var_5a) {
                vector = sub_968(vat1);
            }
            Vector vector1 = new Vector();
            String s5 = NgonNguGame.var_160e + ": " +
                    ManHinhChinh.sub_6ff(
                    GameMidlet.var_887.var_105[0],
                    GameMidlet.var_887.var_105[2],
                    true);
            Lop_a8e lop_a8e = new Lop_a8e(s5, ManHinhChinh.var_1332.sub_46(s5));
            Lop_1729 lop_ = BanDo.sub_9a6(vat1.var_5a);
            Lop_1dce lop_1dce = new Lop_1dce(vat1, lop_, lop_a8e);
            // Resets the viewed character's direction to 0 before it is used in Lop_1dce.
            vat1.var_7b2 = 0;
            vector1.addElement(lop_1dce);
            if (vat != null) {
                vat.var_962 = vat1.var_962;
                vector1.addElement(new PairCardItem("", s, vat1, vat, slotId, type1, type2, s2));
            }
            if (GameMidlet.var_887.var_5a != vat1.var_5a) {
                vector1.addElement(sub_9c7(stats));
            }
            if (ManHinhChinh.var_d66 != Lop_1bac.var_9b) {
                RuongDo.sub_1a8().var_fbd = true;
                if (GameMidlet.var_887.var_5a == vat1.var_5a) {
                    if (vat != null) {
                        RuongDo.sub_1a8().sub_389(
                                new String[]{NgonNguGame.var_1e52,
                                    NgonNguGame.var_1c7}, new Vector[2],
                                vector1);
                        if (slotId2 != -1) {
                            RuongDo.sub_1a8().sub_486(new NutBam(
                                    s1, new HanhDongHuyVatPham(slotId2)), (int) 1);
                        }
                    } else {
                        RuongDo.sub_1a8().sub_389(
                                new String[]{NgonNguGame.var_1e52},
                                new Vector[1], vector1);
                    }
                } else if (vat != null) {
                    // Four tab titles, with only the fourth given a list: the other character's
                    // item preview.
                    RuongDo.sub_1a8().sub_389(
                            new String[]{NgonNguGame.var_1e52,
                                NgonNguGame.var_1c7, NgonNguGame.var_2561,
                                NgonNguGame.var_1e52}, new Vector[]{null, null,
                                null, vector}, vector1);
                    if (slotId2 != -1) {
                        RuongDo.sub_1a8().sub_486(new NutBam(
                                s1, new ItemAction(slotId2)), (int) 1);
                    }
                } else {
                    RuongDo.sub_1a8().sub_389(
                            new String[]{NgonNguGame.var_1e52,
                                NgonNguGame.var_2561, NgonNguGame.var_1e52},
                            new Vector[]{null, null, vector},
                            vector1);
                }
                if (ManHinhChinh.var_d66 != RuongDo.sub_1a8()) {
                    RuongDo.sub_1a8().sub_a2();
                }
            }
        }
    }

    /**
     * Keeps only the var_443 entries whose var_d0 equals cmd and lists them in one tab; the panel
     * is shown before sub_389 fills it.
     */
    public final void sub_b26(String s, int cmd) {
        Vector vector = new Vector();
        for (int i = 0; i < DuLieuGame.var_443.size(); i++) {
            Lop_178c lop_178c;
            if ((lop_178c =
                    (Lop_178c) DuLieuGame.var_443
                    .elementAt(i)).var_d0 == cmd) {
                vector.addElement(lop_178c);
            }
        }
        Vector vector1 = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            Lop_178c lop_178c =
                    (Lop_178c) vector.elementAt(i);
            vector1.addElement(new Lop_1d97(
                    NgonNguGame.var_db6, new Lop_1dfc(this, lop_178c), lop_178c, i));
        }
        RuongDo.sub_1a8().sub_a2();
        RuongDo.sub_1a8().sub_389(new String[]{s},
                new Vector[]{vector1}, (Vector) null);
    }

    protected final void sub_b7d(Lop_178c lop_178c) {
        ManHinhChinh.sub_5a2(NgonNguGame.var_1548, new Lop_1dbc(
                lop_178c));
    }

    /**
     * Closes the notice and sets RuongDo.var_1012; when the entry is found it notifies for var_d0
     * 5 and passes cmd to the player's sub_67, and otherwise it does nothing more.
     */
    public static void sub_bb9(short _value, int cmd) {
        ManHinhChinh.dongThongBao();
        RuongDo.var_1012 = true;
        Lop_178c lop_178c;
        if ((lop_178c = Lop_178c.sub_47(DuLieuGame.var_443, _value)) != null) {
            if (lop_178c.var_d0 == 5) {
                DichVuBanHang.sub_53().sub_4eb(GameMidlet.var_887.var_5a);
            }
            GameMidlet.var_887.sub_67(cmd);
        }
    }
    
    /**
     * Shop builder, skipped while RuongDo is already current. Category 26 needs a selected
     * character for the preview and returns without one. Without ai, it lists every template
     * priced in var_5c8 with a matching var_604; otherwise it lists ai's ids in order.
     */
    public final void sub_be2(byte type, int a1category, String s, short ai[], int i, String texts[]) {
        if (ManHinhChinh.var_d66 != RuongDo.sub_1a8()) {
            sub_eed(GameMidlet.var_887);
            if (a1category == 26) {
                if (var_7c9 == null) {
                    return;
                }
                sub_eed(var_7c9);
            } else {
                sub_eed(GameMidlet.var_887);
            }
            Vector vector = new Vector();
            int j;
            if (type == 0) {
                if (ai == null || ai.length == 0) {
                    for (j = 0;
                            j < DuLieuGame.var_3a2.length;
                            j++) {
                        Lop_3e11 lop_3e;
                        if ((lop_3e =
                                DuLieuGame.var_3a2[j])
                                != null
                                && (lop_3e
                                .var_5c8[(byte) 0]
                                > 0
                                || lop_3e.var_5c8[(byte) 1]
                                > 0)
                                && a1category == lop_3e.var_604) {
                            vector.addElement(lop_3e);
                        }
                    }
                } else {
                    for (j = 0;
                            j < ai.length; j++) {
                        vector.addElement(DuLieuGame.sub_82c(
                                ai[j]));
                    }
                }
                // Category 26 sorts items into six tabs by var_5d5 (20, 10, then 52/53/5, 60, 70,
                // and everything else), and each tab counts its own indexes in ai1.
                if (a1category == 26) {
                    // Items grouped into six tabs
                    Vector avector[] =
                            new Vector[6];
                    for (j = 0; j < 6;
                            j++) {
                        avector[j] =
                                new Vector();
                    }
                    int ai1[] =
                            new int[6];
                    for (int k = 0; k < vector.size();
                            k++) {
                        Lop_3e11 lop_3e11 = (Lop_3e11) vector.elementAt(k);
                        String s2 = "";
                        // texts is read at the item's index, so a non-empty texts must be at least
                        // as long as the item list.
                        if (texts != null && texts.length > 0) {
                            s2 = texts[k];
                        }
                        String s3 = "T\u1EB7ng";
                        if (lop_3e11.var_5d5
                                == 20) {
                            avector[0].addElement(
                                    new Lop_2cb3(
                                    this,
                                    s3,
                                    new Lop_4d2c(
                                    this,
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, a1category, s2,
                                    i, ai1[0]),
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, ai1[0],
                                    i));
                            ai1[0]++;
                        } else if (lop_3e11.var_5d5 == 10) {
                            avector[1].addElement(
                                    new Lop_2cb3(
                                    this,
                                    s3,
                                    new Lop_4d2c(
                                    this,
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, a1category, s2,
                                    i, ai1[1]),
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, ai1[1],
                                    i));
                            ai1[1]++;
                        } else if (lop_3e11.var_5d5 == 52
                                || lop_3e11.var_5d5 == 53
                                || lop_3e11.var_5d5 == 5) {
                            avector[2].addElement(
                                    new Lop_2cb3(
                                    this,
                                    s3,
                                    new Lop_4d2c(
                                    this,
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, a1category, s2,
                                    i, ai1[2]),
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, ai1[2],
                                    i));
                            ai1[2]++;
                        } else if (lop_3e11.var_5d5
                                == 60) {
                            avector[3].addElement(
                                    new Lop_2cb3(
                                    this,
                                    s3,
                                    new Lop_4d2c(
                                    this,
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, a1category, s2,
                                    i, ai1[3]),
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, ai1[3],
                                    i));
                            ai1[3]++;
                        } else if (lop_3e11.var_5d5
                                == 70) {
                            avector[4].addElement(
                                    new Lop_2cb3(
                                    this,
                                    s3,
                                    new Lop_4d2c(
                                    this,
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, a1category, s2,
                                    i, ai1[4]),
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, ai1[4],
                                    i));
                            ai1[4]++;
                        } else {
                            avector[5].addElement(
                                    new Lop_2cb3(
                                    this,
                                    s3,
                                    new Lop_4d2c(
                                    this,
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, a1category, s2,
                                    i, ai1[5]),
                                    lop_3e11,
                                    ai != null
                                    ? ai[k]
                                    : (short) -1, ai1[5],
                                    i));
                            ai1[5]++;
                        }
                    }

                    // Counts the non-empty tabs plus the sixth; only those get a slot in the shown arrays.
                    int k = 0;
                    int i1;
                    for (i1 = 0; i1 < avector.length; i1++) {
                        if (avector[i1].size() > 0 || i1 == 5) {
                            k++;
                        }
                    }

                    String as[] = new String[]{"Áo",
                        "Quần",
                        "Trang sức",
                        "Nón",
                        "Cầm tay",
                        "Khác"};
                    byte abyte0[] = new byte[]{(byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5};
                    Vector avector1[] = new Vector[k];
                    byte abyte1[] = new byte[k];
                    String as1[] = new String[k];
                    k = 0;
                    for (i1 = 0; i1 < avector.length; i1++) {
                        // The sixth tab also takes var_aca's entries, indexed from its current
                        // size j1 so they follow the shop items.
                        if (avector[i1].size() > 0 || i1 == 5) {
                            if (i1 == 5) {
                                int j1 = avector[5].size();
                                for (int k1 = 0; k1 < var_aca.size(); k1++) {
                                    Lop_1241 lop_ = (Lop_1241) var_aca.elementAt(k1);
                                    avector[5].addElement(new Lop_975(
                                            NgonNguGame.var_22fd, new HanhDongChonKhoi(this, k1, lop_.var_78), k1, lop_, j1));
                                }
                            }
                            avector1[k] = avector[i1];
                            abyte1[k] = abyte0[i1];
                            as1[k] = as[i1];
                            k++;
                        }
                    }

                    RuongDo.sub_1a8().sub_a2();
                    RuongDo.var_1022 = true;
                    RuongDo.sub_1a8().sub_389(as1,
                            avector1, (Vector) null);
                } else {
                    // Other categories use a single tab; the button label is var_2d18 for category
                    // 100 and var_db6 otherwise, and nothing is shown for an empty list.
                    Vector vector1 = new Vector();
                    for (j = 0; j < vector.size(); j++) {
                        Lop_3e11 lop_3e11 = (Lop_3e11) vector.elementAt(j);
                        String s2 = "";
                        if (texts != null && texts.length > 0) {
                            s2 = texts[j];
                        }

                        String s3;
                        if (a1category == 100) {
                            s3 = NgonNguGame.var_2d18;
                        } else if (a1category == 26) {
                            s3 = "T\u1EB7ng";
                        } else {
                            s3 = NgonNguGame.var_db6;
                        }
                        vector1.addElement(new Lop_2cb3(
                                this, s3, new Lop_4d2c(
                                        this, lop_3e11, ai
                                        != null ? ai[j]
                                        : (short) -1, a1category, s2,
                                        i, j),
                                lop_3e11, ai != null
                                ? ai[j]
                                : (short) -1, j, i));
                    }

                    if (vector1.size() > 0) {
                        RuongDo.sub_1a8().sub_a2();
                        RuongDo.var_1022 = true;
                        RuongDo.sub_1a8().sub_389(new String[]{s},
                                new Vector[]{vector1}, (Vector) null);
                    }
                }
                ManHinhChinh.dongThongBao();
            }
        }
    }

    /**
     * Stores var_8a3 on the local player or on a map character; unknown ids are ignored.
     */
    public static void sub_c18(int userId, byte value) {
        if (userId == GameMidlet.var_887.var_5a) {
            GameMidlet.var_887.var_8a3 = value;
        } else {
            NhanVat vat;
            if ((vat = BanDo.sub_900(userId)) != null) {
                vat.var_8a3 = value;
            }
        }
    }

    /**
     * Offers one button per option string; each Lop_306d holds type, itemId and the option's
     * index.
     */
    public final void sub_c44(int type, int itemId, String s, String as[]) {
        Vector vector;
        vector = new Vector();
        for (int i = 0; i < as.length; i++) {
            vector.addElement(
                    new NutBam(
                    as[i], new HanhDongCongVien(
                    type, itemId, i)));
        }
        ManHinhChinh.sub_569(s, vector);
    }

    public static void sub_c93(int i, short s) {
        NhanVat vat;
        if ((vat = BanDo.sub_900(i)) != null) {
            vat.var_8d4 = s;
        }
    }

    /**
     * Queues a ticker message and starts the countdown only when idle, so new messages wait their
     * turn.
     */
    private void sub_ca5(String message) {
        var_d41.addElement(message);
        if (var_d88 == 0) {
            var_d88 = var_e0a;
        }
    }

    /**
     * Shows a Lop_1bac list of the items, with each button keeping its Lop_a8e; an empty list
     * shows nothing.
     */
    public final void sub_cd9(Vector items) {
        if (items.size() != 0) {
            Vector vector = new Vector();
            for (int i = 0; i < items.size(); i++) {
                Lop_a8e lop_a8e =
                        (Lop_a8e) items.elementAt(i);
                vector.addElement(
                        new NutVeHinh(
                        lop_a8e.var_54, new HanhDongGuiTaiKhoan(
                        lop_a8e), lop_a8e));
            }

            Lop_1bac.sub_39().datDanhSach(vector);
        }
    }

    /**
     * Creates a type-5 object, adds it to the map list and passes var_348 to sub_7a3.
     */
    public static void sub_ce9(byte type, int id, short value1, int value2, short value3, short value4) {
        Lop_185e lop_185e;
        (lop_185e = new Lop_185e(type, value1, value2)).sub_b0(id, value3, value4);
        BanDo.var_3a4.addElement(lop_185e);
        BanDo.sub_7a3(BanDo.var_348);
    }

    /**
     * Calls sub_7c(j) on the first type-5 object whose var_2aa equals i; nothing happens when none
     * matches.
     */
    public static void sub_d30(int i, int j) {
        Lop_185e lop_185e = null;
        for (int k = 0; k < BanDo.var_3a4.size(); k++) {
            ThucTheCoSo so; 
            if ((so = (ThucTheCoSo) BanDo.var_3a4
                    .elementAt(k)).var_160 == 5) {
                Lop_185e lop_185e1 = (Lop_185e) so;
                if (lop_185e1.var_2aa == i) {
                    lop_185e = lop_185e1;
                    break;
                }
            }
        }
        Lop_185e lop_185e1 = lop_185e;
        if (lop_185e != null) {
            lop_185e1.sub_7c(j);
        }
    }

    /**
     * Creates BanDo.var_708 on first use, then appends.
     */
    public static void sub_d4e(Lop_3888 lop_) {
        if (BanDo.dsNguonSinh == null) {
            BanDo.dsNguonSinh =
                    new Vector();
        }
        BanDo.dsNguonSinh.addElement(lop_);
    }

    /**
     * Replaces the character's text list and resets var_edd to 0.
     */
    public static void sub_da6(int userId, Vector text) {
        NhanVat vat;
        if ((vat = BanDo.sub_900(userId)) != null) {
            vat.var_217 = text;
            vat.var_edd = 0;
        }
    }

    /**
     * Does nothing unless var_e23 is set. When var_35f is 2 it calls sub_5c7(-1); otherwise
     * var_35f indexes the table, falls back to 0x0b when out of range, and the result goes to
     * sub_99.
     */
    public final void sub_dbc() {
        if (var_e23) {
            var_e23 = true;
            ManHinhChinh.sub_6f4();
            int var_35f = Lop_dcb.sub_35().chiSoChon;
            if (var_35f == 2) {
                DichVuTaiKhoan.sub_1c().sub_5c7((byte) -1);
            } else {
                byte id = 0;
                byte map[] = {0, 13, 20, 9, 23, 11, 17, 25};
                if (var_35f >= 0 && var_35f < map.length) {
                    id = map[var_35f];
                } else {
                    id = 0x0b;
                }
                DichVuCongVien.layDoiTuong().sub_99(id, -1);
            }
        }
    }

    /**
     * A player whose var_1d8 is 0 is sent to Lop_4522 unless XuLySuKien.var_27 is set. Otherwise
     * var_e23 chooses between two server requests and building the local city map from resources.
     */
    public final void sub_ded() {
        if (GameMidlet.var_887.var_1d8 == 0) {
            if (!XuLySuKien.var_27) {
                ManHinhChonHat.layInstance().sub_a2();
                ManHinhChinh.dongThongBao();
            }
        } else {
            if (ManHinhChinh.var_d66 != Lop_1be.var_16a && ManHinhChinh.var_d66 != Lop_1384.single) {
                ManHinhChinh.var_11da = 0;
            }
            if (!var_e23) {
                DichVuTaiKhoan.sub_1c().sub_22c(9);
                DichVuTaiKhoan.sub_1c().sub_5c7((byte) 0);
            } else {

                int tileSize = 16 * GiaoDienCoSo.var_30;

                BanDo.kieuSuKien = -1;

                // The tile image must be cut between opening and closing the package, since
                // HinhAnhCat reads from it.
                GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
                HinhAnhCat hinhanhcat = HinhAnhCat.sub_2f("ct", tileSize, tileSize);
                GiaiMaTaiNguyen.dongGoiTaiNguyen();

                Vector vector = new Vector();
                // 884 bytes is 26 rows × 34 columns, one byte per tile.
                int size = 884;
                byte byte0 = 0x1a;
                byte byte1 = 0x22;
                byte data[] =  new byte[size];
                InputStream inputstream = LuuTruRMS.taiNguyenStream(NgonNguGame.sub_3b() + "/citiMap");
                int index =  0;
                try {

                    // 26 rows of 34 tiles; tile value 69 marks a map icon
                    for (int j = 0; j < byte0; j++) {
                        for (int i = 0; i < byte1; i++) {
                            data[j * byte1 + i] =  (byte) inputstream.read();
                            // Each 69 tile gets the next id from 819 and the next var_3fdc label,
                            // so the file must hold no more 69 tiles than var_3fdc has entries.
                            if (data[j * byte1 + i] ==  69) {
                                Lop_1904 icon = new Lop_1904();
                                icon.var_b6 =  (byte) i;
                                icon.var_149 =  (byte) j;
                                icon.var_1f9 =  (short) (819 + index);
                                icon.var_1d4 = NgonNguGame.var_3fdc[index];
                                vector.addElement(icon);
                                index++;
                            }
                        }
                    }
                    // The stream is closed only when every read succeeds.
                    inputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                BanDo.var_41 = -1;
                Lop_dcb.dungHinhRieng = true;
                Lop_dcb.sub_35()
                        .sub_93(
                                hinhanhcat, data, vector, 16 * GiaoDienCoSo.var_30, new NutBam(NgonNguGame.var_bcc,
                                        new ShowStatusAction()));

                Lop_dcb.sub_35().hanhDong = new RotateAction();
                // Value 7 is the last index of the table in sub_dbc.
                Lop_dcb.sub_35().chiSoChon = (byte) 7;
                Lop_dcb.sub_35().sub_a2();
                ManHinhChinh.dongThongBao();
            }
        }
    }

    /**
     * Three text fields, the first flagged through sub_5b; Lop_270a receives them for the confirm
     * button, and the form becomes ManHinhChinh.var_f22.
     */
    protected final void sub_dfe() {
        OVanBan[] alabel = new OVanBan[3];
        for (int i = 0; i < 3; i++) {
            alabel[i] = new OVanBan();
            alabel[i].sub_543(2);
        }

        alabel[(byte) 0].sub_5b(true);
        NutBam menu = new NutBam(NgonNguGame.var_2997, new HanhDongGuiMatKhau(this, alabel));
        Lop_1a87.sub_c()
                .sub_4f(alabel, NgonNguGame.var_2977, NgonNguGame.var_4198, menu);
        ManHinhChinh.var_f22 = Lop_1a87.sub_c();
    }

    
    /**
     * Checks three fields; later rules override earlier ones. An empty field selects its own
     * index, fields 1 and 2 differing select 3, and fields 0 and 1 equal select 4.
     * "abc","abc","abc" fails with message 4; "a","b","b" passes.
     */
    public static boolean sub_e22(OVanBan[] clabel) {
        int i = -1;
        for (int j = 0; j < 3; j++) {
            if (clabel[j].layVanBan().equals("")) {
                i = j;
            }
        }
        if (!clabel[(byte) 1].layVanBan().equals(clabel[(byte) 2].layVanBan())) {
            i = 3;
        }
        if (clabel[(byte) 0].layVanBan().equals(clabel[(byte) 1].layVanBan())) {
            i = 4;
        }
        if (i != -1) {
            ManHinhChinh.hienThongBao(NgonNguGame.var_3ddf[i]);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Loads map tiles: one byte per tile, rows = length / columns (884 bytes at 34 columns gives
     * 26). The background colour is the top-left pixel of bgImg. A different mapId is fetched with
     * sub_61d; the same one refreshes var_ea3.
     */
    public static void sub_e2e(byte data[], byte id,
            byte mapId, byte columns, Image bgImg, short ai[], Vector list1,
            Vector list2) {

        var_eae = ai;
        ManHinhChinh.var_11da = 0;
        CongVien.var_529 = id;
        BanDo.dsMauChinh = list1;
        BanDo.dsDuLieuMoi = list2;

        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(data);
        BanDo.mangO = new short[data.length];
        BanDo.soCot = columns;
        BanDo.soHang =  (short) (data.length / columns);
        BanDo.anhNenTile = bgImg;
        if (bgImg != null) {
            int ai1[] = new int[4];
            bgImg.getRGB(ai1, 0, 2, 0, 0, 2, 2);
            BanDo.mauNenHienTai = ai1[0];
        }
        try {
            // ByteArrayInputStream.read returns 0 to 255, so every stored tile value is
            // non-negative.
            for (int i = 0; i < BanDo.mangO.length; i++) {
                BanDo.mangO[i] =
                        (short) bytearrayinputstream.read();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (mapId != BanDo.kieuSuKien) {
            DichVuTaiKhoan.sub_1c().sub_61d(mapId);
        } else {
            ManHinhChinh.var_ea3.sub_acd();
        }
    }

    public final void sub_e3f() {
        ManHinhChinh.sub_5a2(NgonNguGame.var_c1f, new HanhDongDongCongVien());
    }

    /**
     * Resets the session: clears items and map state, sets var_254 back to 24, calls
     * KetNoiServer.sub_186, shows the login screen, then replaces the player and stats objects.
     */
    public static void sub_e6a() {
        if (GameMidlet.var_887.var_207 != null) {
            GameMidlet.var_887.var_207.removeAllElements();
        }
        BanDo.buoiDaTai = -1;
        BanDo.tileSet = null;
        // The grid goes with its tiles, so the login screen behind draws no cells of the last map.
        BanDo.soHang = 0;
        BanDo.kichThuocO = 24;
        KetNoiServer.layDoiTuong().sub_186();
        // The tutorial of this session goes too; left running, it takes the login screen's keys.
        ManHinhChinh.var_106a = null;

        ManHinhDangNhap.sub_11b().sub_a2();
        ManHinhDangNhap.sub_11b().sub_1a6();

        Lop_42ea.var_943 = false;
        Lop_42ea.var_a21 = 0;
        BanCo.nhanVatList = null;
        BanDo.var_3a4.removeAllElements();
        // Anything that still holds the old player object keeps it.
        GameMidlet.var_887 = new NhanVat();
        GameMidlet.var_8dd = new Lop_18ce();
        ManHinhChinh.messageQueue.removeAllElements();
        XuLyGoiTin.sub_55().var_106 = null;
    }

    /**
     * Dispatches menu actions; 3 and 4 open the join shop through sub_f11 with RuongDo.var_a97 set
     * to 0 or 1.
     */
    public final void sub_33b(int type, int s) {
        switch (type) {
            case 0:
                DichVuBanHang.sub_53().sub_3da(GameMidlet.var_887.var_5a);
                ManHinhChinh.sub_6f4();
                return;
            case 1:
                HoiNhom.sub_5a().sub_63d();
                return;
            case 2:
                DichVuTaiKhoan.sub_1c().sub_374(s);
                return;
            case 3:
                sub_13()
                        .sub_f11(GameMidlet.var_887, 0);
                return;
            case 4:
                sub_13()
                        .sub_f11(GameMidlet.var_887, 1);
                return;
        }
    }

    /**
     * Stores the species in HoiNhom. A player already holding a different species goes straight to
     * sub_63d; otherwise a two-button dialog (ids 0 and 1) is shown.
     */
    public static void sub_ea6(int species) {
        HoiNhom.sub_5a().var_66b = (byte) species;
        if (GameMidlet.var_887.var_493 != species
                && GameMidlet.var_887.var_493 != -1) {
            HoiNhom.sub_5a().sub_63d();
        } else {
            Vector aopcommand = new Vector();
            String s = NgonNguGame.var_30e9;
            aopcommand.addElement(new NutBam(s, 0));
            s = NgonNguGame.var_313b;
            aopcommand.addElement(new NutBam(s, 1));
            HopThoaiThongBao.sub_43().sub_106(aopcommand, 2);
        }
    }

    /**
     * Builds the preview character with new Lop_445f entries that copy only var_35b, so try-ons
     * cannot change the real items.
     */
    public static void sub_eed(NhanVat vat) {
        var_ef3 = new NhanVat();
        var_ef3.var_207
                =
                new Vector();
        var_ef3.var_7b2 = 0;
        var_ef3.var_1d8 = vat.var_1d8;
        var_ef3.var_5e5 = vat.var_5e5;
        for (int j = 0; j < vat.var_207.size(); j++) {
            Lop_445f lop_445f;
            (lop_445f =
                    new Lop_445f()).var_35b = ((Lop_445f) vat.var_207.elementAt(
                    (short) j)).var_35b;
            var_ef3.sub_252(lop_445f);
        }

    }

    /**
     * Join-shop builder: var_74f picks tabs and the allowed var_604 values. 1/6 allow 1 and 6 and
     * split by var_5d5 10 and 20; 2/7 allow 2 and 7 and split by 40 and 50; 3 allows 3 and 8 in
     * one tab; any other value allows only var_604 0.
     */
    private void sub_f11(NhanVat vat, int i) {
        sub_eed(vat);

        byte abyte1[] = null;
        byte abyte0[] = new byte[2];
        if (var_74f == 3) {
            abyte0[(byte) 0] = 3;
            abyte0[(byte) 1] = 8;
        }
        System.out.println("typeJoin: " + var_74f);
        Vector avector[];
        String as[];
        byte counts[];
        switch (var_74f) {
            case 1:
            case 6:
                abyte1 = new byte[]{10, 20};
                avector = new Vector[2];
                avector[(byte) 0] = new Vector();
                avector[(byte) 1] = new Vector();
                as = new String[2];
                as[(byte) 0] = NgonNguGame.var_145c;
                as[(byte) 1] = NgonNguGame.var_14b0;
                abyte0[(byte) 0] = 1;
                abyte0[(byte) 1] = 6;
                counts = new byte[2];
                break;

            case 2:
            case 7:
                abyte1 = new byte[]{(byte) 40, (byte) 50};
                avector = new Vector[2];
                avector[(byte) 0] = new Vector();
                avector[(byte) 1] = new Vector();
                as = new String[2];
                as[(byte) 0] = NgonNguGame.var_1528;
                as[(byte) 1] = NgonNguGame.var_14c7;
                counts = new byte[2];
                abyte0[(byte) 0] = 2;
                abyte0[(byte) 1] = 7;
                break;

            default:
                avector = new Vector[1];
                avector[(byte) 0] = new Vector();
                as = new String[1];
                as[(byte) 0] = NgonNguGame.var_35d0;
                counts = new byte[1];
                break;
        }
        // Templates with var_3fd -2 are skipped. A non-negative var_3fd takes var_130 from that
        // linked template, and an item fits when that value matches the character's var_1d8 or is
        // 0.
        for (int l = 0; l < DuLieuGame.var_3a2.length; l++) {
            if (DuLieuGame.var_3a2[l] != null && DuLieuGame.var_3a2[l].var_3fd != -2) {
                byte byte5;

                Lop_3e11 lop_3e;
                if ((lop_3e =
                        DuLieuGame.var_3a2[l]).var_3fd >= 0) {
                    byte5 = ((Lop_1b33) DuLieuGame.var_3a2[lop_3e.var_3fd]).var_130;
                } else {
                    byte5 = ((Lop_1b33) lop_3e).var_130;
                }
                if (lop_3e != null
                        && (lop_3e.var_5c8[(byte) 0] > 0 || lop_3e.var_5c8[(byte) 1] > 0)
                        && (vat.var_1d8 == byte5 || byte5 == 0)
                        && (abyte0[(byte) 0] == lop_3e.var_604 || abyte0[(byte) 1] == lop_3e.var_604)
                        && lop_3e.var_3fd
                        > -2) {
                    // With no category split, every match goes into the single tab.
                    if (abyte1 == null) {
                        byte byte6 = counts[(byte) 0];
                        avector[(byte) 0].addElement(new ItemButton(this, NgonNguGame.var_bcc,
                                new RemoveItemAction(
                                        this, lop_3e), lop_3e, byte6));
                        counts[(byte) 0]++;
                    } else {
                        for (int i1 = 0; i1 < avector.length; i1++) {
                            if (abyte1[i1] == lop_3e.var_5d5) {
                                byte byte7 = counts[i1];
                                avector[i1].addElement(new NutDoiTuong(this, NgonNguGame.var_bcc,
                                        new RemoveItemAltAction(
                                                this, lop_3e), lop_3e, byte7));
                                counts[i1]++;
                            }
                        }
                    }
                }
            }
        }

        RuongDo.sub_1a8().sub_a2();
        RuongDo.var_1022 = true;
        RuongDo.sub_1a8().sub_389(as, avector,
                (Vector) null);
        RuongDo.var_a97 = i;
        RuongDo.sub_1a8().sub_3d5();
        ManHinhChinh.dongThongBao();
        // Map 57 with var_119a starts the Lop_3aa1 variant bound to RuongDo.var_25d.
        if (BanDo.var_41 == 57 && ManHinhChinh.var_119a) {
            (ManHinhChinh.var_106a =
                    new Lop_3aa1())
                    .sub_259(RuongDo.var_25d);
        }
    }

    /**
     * Try-on preview: copies the player's item ids, replaces the one whose var_5d5 matches the
     * template with var_40d, and appends var_40d when no item matched.
     */
    public static void sub_f26(Lop_3e11 lop_3e11) {
        (var_ef3 = new NhanVat()).var_7b2 = 0;
        var_ef3.var_207 =
                new Vector();
        boolean flag = false;

        int i;
        for (i = 0; i < GameMidlet.var_887.var_207.size(); i++) {
            Lop_445f lop_445f;
            (lop_445f =
                    new Lop_445f()).var_35b = ((Lop_445f) GameMidlet.var_887.var_207.elementAt(
                    (short) i)).var_35b;
            if (DuLieuGame.sub_82c(
                    lop_445f.var_35b).var_5d5 == lop_3e11.var_5d5) {
                lop_445f.var_35b = lop_3e11.var_40d;
                flag = true;
            }
            var_ef3.sub_252(lop_445f);
        }

        if (!flag) {
            Lop_445f lop_445f;
            (lop_445f =
                    new Lop_445f()).var_35b = lop_3e11.var_40d;
            var_ef3.sub_252(lop_445f);
            var_ef3.sub_5c4();
        }
    }

    public static void sub_f44(int _template) {
        sub_f7c(DuLieuGame.sub_82c((short) _template));
    }

    public static void sub_f7c(Lop_3e11 lop_3e11) {
        ManHinhChinh.sub_7f3(lop_3e11.var_5c8[0], lop_3e11.var_5c8[1], new HanhDongGuiYeuCau(
                lop_3e11), new HanhDongGuiDon(lop_3e11), (HanhDong) null);
    }

    /**
     * Purchase result: type1 1 goes to sub_67 and 2 to sub_13a. Unless var_3fd is -2, the item
     * replaces a same-category entry, is worn via sub_73d for category -1 while var_88d is set, or
     * is added. Category -1 with var_88d still -1 then calls sub_6e9.
     */
    public static void sub_fda(short itemId, long beli_ruby, byte type1, String s) {
        ManHinhChinh.hienThongBao(s);
        if (type1 == 1) {
            GameMidlet.var_887.sub_67(beli_ruby);
        } else if (type1 == 2) {
            GameMidlet.var_887.sub_13a(beli_ruby);
        }
        Lop_3e11 lop_3e;
        if ((lop_3e =
                DuLieuGame.sub_82c(itemId)).var_3fd != -2) {
            Lop_445f lop_445f;
            if ((lop_445f =
                    DuLieuGame.sub_804(lop_3e.var_5d5, GameMidlet.var_887.var_207)) != null) {
                lop_445f.var_35b = itemId;
            } else if (lop_3e.var_5d5 == -1 && GameMidlet.var_887.var_88d
                    != -1) {
                GameMidlet.var_887.sub_73d(itemId);
                DichVuBanHang.sub_53().sub_4eb(GameMidlet.var_887.var_5a);
            } else {
                GameMidlet.var_887.sub_252(new Lop_445f(itemId));
                GameMidlet.var_887.sub_5c4();
            }
            GameMidlet.var_887.sub_2c7(11);
            if (lop_3e.var_5d5 == -1 && GameMidlet.var_887.var_88d == -1) {
                GameMidlet.var_887.sub_6e9();
                DichVuBanHang.sub_53().sub_4eb(GameMidlet.var_887.var_5a);
            }
        }
        GameMidlet.var_8e9 = null;
    }

    public static void sub_1004() {
        DichVuCongVien.layDoiTuong().sub_99(var_529, -1);
        var_74f = -1;
    }
    
    public final void sub_103e() {
        sub_33b(3, -1);
    }

    /**
     * Like the entity part of sub_37e, for a map picked from a table by index, so index must be 0
     * to 6. Table value 101 with var_119a starts a Lop_3aa1 variant.
     */
    public final void sub_1053(byte index, Vector thucThesEnter, Vector list1, Vector list2) {
        byte abyte0[] = {59, 60, 58, 104, 105, 101, 102};

        BanDo.dsMauChinh = list1;
        BanDo.dsDuLieuMoi = list2;
        ManHinhChinh.var_ea3.sub_44a(abyte0[index]);
        if (list1 != null) {
            BanDo.sub_6eb();
        }
        for (int i = 0; i < thucThesEnter.size(); i++) {
            ThucTheCoSo so;
            if ((so = (ThucTheCoSo) thucThesEnter.elementAt(i))
                    .var_160 == 0) {
                NhanVat vat;
                ((NhanVat) so)
                        .var_4cc = (vat = (NhanVat) so).var_14;
                vat.var_57c = vat.var_77;
                vat.var_5c7 = vat.var_7b2;
                vat.sub_5c4();
                if (vat.var_5a != GameMidlet.var_887.var_5a) {
                    sub_507(vat);
                    BanDo.sub_9d2(vat);
                }
            } else if (so.var_160 == 5) {
                Lop_185e lop_185e;
                ((Lop_185e) so)
                        .var_104 = (lop_185e =
                                (Lop_185e) so).var_14;
                lop_185e.var_144 = lop_185e.var_77;
                BanDo.var_3a4.addElement(lop_185e);
            }
        }

        if (Lop_17c8.var_29c) {
            sub_3ed(Lop_17c8.var_283.var_28d, Lop_17c8.var_283.var_2bb,
                    GameMidlet.var_887.var_7b2, GameMidlet.var_887.var_8ba);
        } else {
            GameMidlet.var_887.var_77++;
            sub_451();
        }
        sub_27f(GameMidlet.var_887.var_74c);
        if (ManHinhChinh.var_119a && abyte0[index] == 101) {
            (ManHinhChinh.var_106a
                    = new Lop_3aa1()).sub_1f2();
        }
    }

    /**
     * Stores the item id and current map, sends the position, then requests code 8; sub_13 makes
     * sure the singleton exists first.
     */
    public static void sub_10a9(int itemIdColth) {
        var_efd = itemIdColth;
        var_f98 = BanDo.var_41;
        sub_13();
        sub_451();
        DichVuTaiKhoan.sub_1c().sub_22c(8);
        ManHinhChinh.sub_6f4();
    }

    /**
     * Starts a wedding: stores both ids and sets the flag and step 0, then sorts seats by var_466
     * and type-0 entities by id. It dresses and places the partners at x 0 and removes them, seats
     * every other character, then re-adds the partners and re-sorts the list.
     */
    public final void sub_10ed(int id1, int id2) {
        if (ManHinhChinh.var_d66 == RuongDo.var_25d) {
            RuongDo.sub_1a8().sub_19d();
        }
        System.out.println("onWeddingStart 1111111111111");
        ManHinhChinh.var_11da = 1;
        var_f08 = id1;
        var_f39 = id2;
        var_b81 = true;
        var_c8c = 0;
        // Swap sort over seats; after it, var_a8a runs in ascending var_466 order.
        for (int i = 0; i < var_a8a.size() - 1; i++) {
            ToaDoO pos = (ToaDoO) var_a8a.elementAt(i);
            for (int j = i + 1; j < var_a8a.size(); j++) {
                ToaDoO pos1 = (ToaDoO) var_a8a.elementAt(j);
                if (pos.thuTu > pos1.thuTu) {
                    var_a8a.setElementAt(pos1, i);
                    var_a8a.setElementAt(pos, j);
                    pos = pos1;
                }
            }

        }
        // Sorts only among type-0 entries, by ascending id.
        for (int i = 0; i < BanDo.var_3a4.size() - 1; i++) {
            ThucTheCoSo so;
            if ((so = (ThucTheCoSo) BanDo.var_3a4.elementAt(i))
                    .var_160 == 0) {
                for (int j = i + 1; j < BanDo.var_3a4.size(); j++) {
                    ThucTheCoSo so1;
                    if ((so1 = (ThucTheCoSo) BanDo.var_3a4
                            .elementAt(j)).var_160 == 0
                            && ((NhanVat) so).var_5a
                            > ((NhanVat) so1).var_5a) {
                        BanDo.var_3a4.setElementAt(
                                so1, i);
                        BanDo.var_3a4.setElementAt(
                                so, j);
                        so = so1;
                    }
                }

            }
        }
        for (int i = 0; i < BanDo.var_3a4.size(); i++) {
            ThucTheCoSo so;
            if ((so =
                    (ThucTheCoSo) BanDo.var_3a4.elementAt(i)).var_160 == 0) {
                NhanVat vat;
                (vat = (NhanVat) so).var_237.removeAllElements();
                if (vat.var_5a == var_f39) {
                    vat.var_4cc = 0;
                    vat.var_14 = 0;
                    // t/2 − t/2 is 0, so the second partner's y is 8 tiles; with t = 24 that is
                    // 192, and the first partner's is 216.
                    vat.var_77 = vat.var_57c = 8 * BanDo.kichThuocO + BanDo.kichThuocO / 2
                            - BanDo.kichThuocO / 2;
                    vat.var_6e5 = (byte) 2;
                    var_c8c = 1;
                    vat.sub_623(2475, 20);
                    vat.sub_623(2476, 10);
                    vat.sub_623(300, 60);
                    vat.sub_623(302, 70);
                    vat.sub_5c4();
                } else if (vat.var_5a == var_f08) {
                    vat.var_4cc = 0;
                    vat.var_14 = 0;
                    vat.var_77 = vat.var_57c = 8 * BanDo.kichThuocO + BanDo.kichThuocO / 2
                            + BanDo.kichThuocO / 2;
                    vat.var_6e5 = (byte) 2;
                    var_c8c = 1;
                    vat.sub_623(2477, 20);
                    vat.sub_623(2478, 10);
                    vat.sub_5c4();
                }
            }
        }

        NhanVat vat = BanDo.sub_900(var_f08);
        NhanVat vat1 = BanDo.sub_900(var_f39);
        BanDo.var_3a4.removeElement(vat);
        BanDo.var_3a4.removeElement(vat1);
        int j = 0;
        for (int i = 0; i < BanDo.var_3a4.size(); i++) {
            ThucTheCoSo so =
                    (ThucTheCoSo) BanDo.var_3a4
                    .elementAt(i);
            if (so.var_160 != 0
                    || !(so instanceof NhanVat)) {
                continue;
            }
            NhanVat vat2;
            if ((vat2 =
                    (NhanVat) so).var_5a == -100) {
                continue;
            }
            // Guests share seats two at a time (j / 2), so var_a8a needs at least half as many
            // entries as guests, rounded up; the odd-index partner is shifted down by var_254 − 5.
            ToaDoO pos = (ToaDoO) var_a8a.elementAt(j / 2);
            // The position is changed into screen space through the ManHinhChinh fields, then back
            // to world space by adding the camera offset for sub_58.
            ManHinhChinh.var_99f = ManHinhChinh.var_a23 = pos.var_28d
                    - OngKinhCamera.sub_2a().var_76 + BanDo.kichThuocO / 2;
            ManHinhChinh.var_a01 = ManHinhChinh.var_a7d = pos.var_2bb
                    - OngKinhCamera.sub_2a().var_9a + BanDo.kichThuocO / 2 + j % 2
                    * (BanDo.kichThuocO - 5);
            j++;
            vat2.sub_58(ManHinhChinh.var_99f
                    + OngKinhCamera.sub_2a().var_76,
                    ManHinhChinh.var_a01
                    + OngKinhCamera.sub_2a().var_9a);
        }

        BanDo.var_3a4.addElement(vat);
        BanDo.var_3a4.addElement(vat1);
        BanDo.sub_7a3(BanDo.var_3a4);
        ManHinhChinh.dongThongBao();
        System.out.println("onWeddingStart 2222222222222222222: " + var_b81
                + "     " + var_c8c);
    }
}
