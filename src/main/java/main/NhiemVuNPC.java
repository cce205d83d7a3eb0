/*
 * Runs a multi-seat room screen whose seat list var_587 holds var_e21 NhanVat entries, where
 * var_5a of -1 marks an empty seat and var_41d marks a ready player. sub_8e2 loads the room data
 * (two levels, owner, bet, players). sub_69c then maps each seat to a screen slot so the local
 * player lands in slot 2, and sub_15d moves each occupant to the matching var_d4a point. Each
 * tick, sub_588 updates players and bubbles, and sub_2f0 picks the soft-key button: start for the
 * owner, ready for everyone else. Menu choices come back through sub_33b and sub_c9d, which send
 * requests through Lop_114c. Almost all state is static and is shared with the instance stored in
 * var_35c.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class NhiemVuNPC extends ManHinhCoSo implements Lop_10d2 {

    /**
     * Assigned in sub_a2. Static helpers such as sub_177, and cases 3 to 5 of sub_c9d, reach
     * instance fields through it, so it must be set before they run.
     */
    public static NhiemVuNPC var_35c;
    public static boolean var_4eb;
    /**
     * Quest chosen at the NPC; QuestAction hands it to QuestManager.startQuest.
     */
    public static int questId;
    public static boolean var_51b;
    public static boolean var_52c;
    /**
     * Replaced by sub_8e2. Most loops index 0 to var_e21 - 1 directly, so it must hold at least
     * var_e21 entries.
     */
    public static Vector var_587;
    public int var_5dd;
    public int var_6e3;
    public static byte var_76e, var_798;
    public static int var_7f7;
    /**
     * Room bet. When it exceeds GameMidlet.var_887.sub_45(), sub_153 and tryStart call Lop_2b44
     * instead of going on.
     */
    private static long betAmount;
    /**
     * Seat index of the local player, set in sub_8e2. sub_69c starts its rotation here and sub_153
     * reads this seat's ready flag.
     */
    public static byte var_857;
    public static long var_8b8, var_8c4;
    public static int var_8f7;
    /**
     * Set to 100 by sub_153 when the local player was not ready and lowered by one per sub_588
     * tick. While it is above zero, sub_2f0 leaves a ready player with no soft-key button.
     */
    public static int var_956;
    /**
     * Maps a seat index to an index into var_d4a. Rebuilt by sub_69c.
     */
    public static int[] var_a61 = new int[4];
    public int var_ada = 10;
    public static int var_b1a;
    public static int var_b51;
    public int var_b87 = -1;
    private static NutBam menuButton;
    private static NutBam startButton;
    public static NutBam var_c3b, var_c8d;
    private static NutBam readyButton;
    public static NutBam var_cb1;
    private static Image[] statusIcons;
    /**
     * Screen anchor per slot. By their coordinates, slot 0 is top centre, 1 is left, 2 is bottom
     * centre and 3 is right.
     */
    public static ToaDoO[] var_d4a;
    private static Vector pendingItems = new Vector();
    public static Image var_dcd;
    /**
     * Seat count used by every loop. sub_313 and sub_8e2 also branch on it.
     */
    public static int var_e21 = 4;
    public static Vector var_e7d = new Vector();
    public static Vector var_eac = new Vector();
    /**
     * Bubble for messages sent with playerId -1. It is drawn at screen centre and dropped by
     * sub_588 once sub_65 returns true.
     */
    private static BongBongChat centerBubble;

    @Override
    public final void sub_19d() {
        onConfirm();
    }

    @Override
    public void sub_a2() {
        ManHinhChinh.sub_265();

        // var_35c is assigned only after super.sub_a2 returns.
        super.sub_a2();
        var_35c = this;
    }

    public NhiemVuNPC() {
        sub_13e();

        menuButton = new NutBam(NgonNguGame.var_234, 0);
        new NutBam(NgonNguGame.var_826, 1);

        startButton = new NutBam(NgonNguGame.var_4f2, 2);
        var_c3b = new NutBam(NgonNguGame.var_76b, 3);
        var_c8d = new NutBam(NgonNguGame.var_878, 4);
        readyButton = new NutBam(NgonNguGame.var_3e5, 5);
        var_cb1 = new NutBam(NgonNguGame.var_1e0, 6);
    }

    // player pos
    public void sub_13e() {
        // Default anchors, replaced below when the screen is narrower than 200. Slot 2 sits 28
        // above the bottom edge here.
        var_d4a = new ToaDoO[]
        {
            new ToaDoO(ManHinhChinh.var_b80, 30 + 23 * GiaoDienCoSo.var_30, 2),
            new ToaDoO(13 * GiaoDienCoSo.var_30, ManHinhChinh.var_bd0 - 20, 0),
            new ToaDoO(ManHinhChinh.var_b80, ManHinhChinh.var_b70 - 28, 2),
            new ToaDoO(ManHinhChinh.var_b27 - 13 * GiaoDienCoSo.var_30, ManHinhChinh.var_bd0 - 20, 1)
        };

        // small screen: the bottom slot is placed differently
        if (ManHinhChinh.var_b27 < 200) {
            var_b1a = 26;
            var_b51 = 32;
            // On narrow screens, slot 2 is computed from var_c6c minus var_146c minus 5 instead.
            var_d4a = new ToaDoO[]
            {
                new ToaDoO(ManHinhChinh.var_b80, 30 + 23 * GiaoDienCoSo.var_30, 2),
                new ToaDoO(13 * GiaoDienCoSo.var_30, ManHinhChinh.var_bd0 - 20, 0),
                new ToaDoO(ManHinhChinh.var_b80, ManHinhChinh.var_c6c - ManHinhChinh.var_146c - 5, 2),
                new ToaDoO(ManHinhChinh.var_b27 - 13 * GiaoDienCoSo.var_30, ManHinhChinh.var_bd0 - 20, 1)
            };
        } else {
            var_b1a = 54;
            var_b51 = 72;
        }

        if (GiaoDienCoSo.var_30 == 2) {
            // Integer math gives 192 * 3 / 4 = 144. This overrides the width-based value whenever
            // var_30 is 2.
            var_b1a = 192 * 3 / 4;
            var_b51 = 194;
        }
        // Seats are placed here only while var_4eb or var_51b is set. Otherwise placement waits
        // for sub_278 or sub_2c6.
        if (var_4eb || var_51b) {
            sub_15d();
        }
        ManHinhCoSo.var_200 = null;
    }

    /**
     * Clears the queued items, recentres the camera and resets Lop_34ca. Used by menu command 1
     * and by case 50.
     */
    private static void clearAll() {
        pendingItems.removeAllElements();

        centerCamera();
        Lop_34ca.sub_15().sub_9d();
    }

    /**
     * Clears two soft-key slots first. If s equals NgonNguGame.var_9ea, it jumps straight to the
     * case 50 reset in sub_c9d. Otherwise it hands s to sub_64f with the same id 50. sub_313 calls
     * it with an empty string when var_e21 is 2.
     */
    public final void sub_cf(String s) {
    	var_322 = null;
        var_35a = null;

        if (s.equals(NgonNguGame.var_9ea)) {
            sub_c9d(50, 0);
        } else {
            ManHinhChinh.sub_64f(s, 50, (GiaoDienCoSo) null);
        }
    }

    /**
     * Skips everything when the local player's var_709 is 1. Otherwise, if the bet is affordable,
     * it notes whether the local player was unready, starts the var_956 countdown in that case,
     * shows var_cb1 and sends the flag through sub_435.
     */
    protected void sub_153() {
        if (sub_6ce(GameMidlet.var_887.var_5a).var_709 == 1) {
            return;
        }
        if (betAmount > GameMidlet.var_887.sub_45()) {
            Lop_2b44.sub_49().sub_f4();
        } else {
            // Reads seat var_857, so sub_8e2 must have run first.
            boolean notReady = !((NhanVat) var_587.elementAt(var_857)).var_41d;
            if (notReady) {
                var_956 = 100;
            }
            sub_177();

            ManHinhChinh.sub_6f4();
            Lop_114c.sub_87().sub_435(notReady);
        }
    }

    public static void sub_177() {
        // Static, so it changes var_35c, not the caller's instance.
        var_35c.var_35a = var_cb1;
        var_35c.var_397 = null;
    }

    protected void sub_665() {
    }

    private static void tryStart() {
        if (var_4eb) {
            return;
        }

        if (betAmount > GameMidlet.var_887.sub_45()) {
            Lop_2b44.sub_49().sub_f4();
        } else {
            // Counts only other occupied seats; the local player and empty seats are skipped.
            // Starting needs at least one ready and no unready: two ready and zero unready starts,
            // while two ready and one unready shows var_17f6.
            int count = 0;
            int offCount = 0;
            NhanVat vat;
            for (int i = 0; i < var_e21; i++) {
                if ((vat = (NhanVat) var_587.elementAt(i)).var_5a != GameMidlet.var_887.var_5a
                        && vat.var_5a != -1) {
                    if (vat.var_41d) {
                        count++;
                    } else {
                        offCount++;
                    }
                }
            }

            if (count != 0 && offCount <= 0) {
                // On the GiaoTiepNhanVat.var_2c1 screen the soft key switches to var_cb1. Other
                // screens call sub_6f4 instead.
                if (var_35c == GiaoTiepNhanVat.var_2c1) {
                    var_35c.var_35a = var_cb1;
                    var_35c.var_397 = null;
                } else {
                    ManHinhChinh.sub_6f4();
                }

                ManHinhCoSo.sub_6a();
                Lop_114c net = Lop_114c.sub_87();

                // Command byte 20 is built inside try, so a failure there is swallowed and
                // guiGoiTin still runs.
                try {
                    net.sub_2bc((byte) 20);
                } catch (Exception e) {
                }

                net.guiGoiTin();
            } else {
                ManHinhChinh.hienThongBao(NgonNguGame.var_17f6);
            }
        }
    }

    @Override
    public final void sub_33b(int commandId, int action) {
        // Ids 10 to 12 match the buttons built in case 1. Ids 13, 14 and 15 match the buttons from
        // showTargetMenu, showPlayerMenu and showModeMenu. For those three, action is used as a
        // seat index or a mode index.
        switch (commandId) {
            case 1:
                Vector items = new Vector();
                NutBam itemA = new NutBam(NgonNguGame.var_5f5, 10);
                NutBam itemB = new NutBam(NgonNguGame.var_641, 11);
                NutBam itemC = new NutBam(NgonNguGame.var_650, 12);
                items.addElement(itemA);
                // The middle entry is offered only when BanDo.var_41 is 61.
                if (BanDo.var_41 == 61) {
                    items.addElement(itemB);
                }
                items.addElement(itemC);

                HopThoaiThongBao.sub_43().sub_106(items, 0);
                break;
            case 2:
                showPlayerMenu();
                break;
            case 3:
                showTargetMenu();
                break;
            case 4:
                Lop_1be.sub_48().sub_85(var_35c);
                break;
            case 5:
                onConfirm();
                break;
            case 10:
                // Opens a prompt with id 100; its text is parsed in sub_c9d case 100. Id 101 below
                // is likewise read by case 101.
                ManHinhChinh.var_e35.sub_12d(
                        NgonNguGame.var_97f, 100, 1);
                break;
            case 11:
                showModeMenu();
                break;
            case 12:
                ManHinhChinh.var_e35.sub_12d(
                        NgonNguGame.var_650, 101,
                        3);
                break;
            case 13:
                // The action is checked against the list size before elementAt is called.
                if (action < var_587.size()) {
                    NhanVat vat = (NhanVat) var_587.elementAt(action);
                    CongVien.sub_13();
                    CongVien.sub_732(vat);
                }
                break;
            case 14:
                if (action >= 0 && action < var_587.size()) {
                    NhanVat vat = (NhanVat) var_587.elementAt(action);
                    Lop_114c.sub_87().sub_4e1(vat.var_5a);
                }
                break;
            case 15:
                // Mode index 0 to 2 is sent as 2 to 4.
                Lop_114c.sub_87().sub_153(action + 2);
                break;
        }
    }

    protected void sub_5d() {
        // Clears the shared flags and amounts. sub_313 calls it before sending command byte 15.
        var_8c4 = 0;
        var_8b8 = 0;
        var_4eb = false;
        var_51b = false;
        var_52c = false;
        Lop_5794.var_6d9 = false;
    }

    private static void centerCamera() {
        // Centres each axis as (map extent * BanDo.var_254 * var_30 - screen size) / 2. For
        // example, extent 20, var_254 24, scale 1 and screen 240 give (480 - 240) / 2 = 120. Both
        // fields of each pair get the same value. var_9a and var_13f use the height; var_76 and
        // var_e1 use the width.
        OngKinhCamera.sub_2a().var_9a
                = OngKinhCamera.sub_2a().var_13f
                = (BanDo.soHang * BanDo.kichThuocO
                        * GiaoDienCoSo.var_30 - ManHinhChinh.var_b70) / 2;

        OngKinhCamera.sub_2a().var_76
                = OngKinhCamera.sub_2a().var_e1
                = (BanDo.soCot * BanDo.kichThuocO
                        * GiaoDienCoSo.var_30 - ManHinhChinh.var_b27) / 2;
    }

    public final void sub_278() {
        sub_15d();
    }

    public final void sub_2c6(int slot, NhanVat vat) {
        // Slots are recomputed before placement because sub_15d reads var_a61.
        var_587.setElementAt(vat, slot);

        sub_69c();
        sub_15d();
    }

    public void sub_35e() {
        centerCamera();
        ManHinhCoSo.sub_6a();
    }

    @Override
    public void sub_662() {
        // While ManHinhChinh.var_1534 is non-zero, the soft keys are handed to var_1403 instead of
        // the base class.
        if (ManHinhChinh.var_1534 != 0) {
            ManHinhChinh.var_1403.sub_9ca(var_322, var_35a, var_397);
        } else {
            super.sub_662();
        }
    }

    @Override
    public void sub_588() {
        // Counts down the var_956 delay used by sub_2f0.
        if (var_956 > 0) {
            var_956--;
        }

        // While var_4eb is clear, the left soft key is always the menu button and the camera gets
        // its per-tick update.
        if (!var_4eb) {
            var_322 = menuButton;

            OngKinhCamera.sub_2a().sub_129();
        }

        for (int i = 0; i < var_e21; i++) {
            NhanVat v;
            // Only occupied seats are updated.
            if ((v = (NhanVat) var_587.elementAt(i)).var_5a != -1) {
                v.sub_320();
            }
        }

        if (centerBubble != null) {
            if (centerBubble.sub_65()) {
                centerBubble = null;
            }
        }
    }

    public final void sub_2f0() {
        // Owner branch. var_cb1 is kept if it is already showing; otherwise the start button is
        // shown with its label restored.
        if (var_7f7 == GameMidlet.var_887.var_5a) {
            if (var_35a != var_cb1) {
                var_35a = startButton;
                startButton.var_2e = NgonNguGame.var_4f2;
            }

            NhanVat v;
            boolean canSubmit = true;
            // canSubmit survives only if every seat is occupied and every other player is ready.
            // This is stricter than tryStart, which ignores empty seats.
            for (int i = 0; i < var_e21; i++) {
                if ((v = (NhanVat) var_587.elementAt(i)).var_5a == -1) {
                    canSubmit = false;
                } else if (v.var_5a != GameMidlet.var_887.var_5a
                        && !v.var_41d) {
                    canSubmit = false;
                }
            }
            // var_ad7 % 10 > 7 holds for 8 and 9, so the label is blank for 2 of every 10 values
            // and the button blinks.
            if (canSubmit && (ManHinhChinh.var_ad7 % 10) > 7) {
                startButton.var_2e = "";
            }
            // While Lop_4134.var_3dc is set, tryStart is called on every pass that finds the room
            // full and ready.
            if (canSubmit && Lop_4134.var_3dc) {
                tryStart();
            }
        } else {
            // Non-owner branch. It blinks the ready label while the local player is unready and
            // calls Lop_5794.sub_13c when Lop_4134.var_3dc is set.
            var_35a = readyButton;
            readyButton.var_2e = NgonNguGame.var_3e5;

            NhanVat v;
            for (int i = 0; i < var_e21; i++) {
                if ((v = (NhanVat) var_587.elementAt(i)).var_5a == GameMidlet.var_887.var_5a) {
                    if (!v.var_41d) {
                        if ((ManHinhChinh.var_ad7 % 10) > 7) {
                            readyButton.var_2e = "";
                        }
                        if (Lop_4134.var_3dc) {
                            Lop_5794.sub_13c();
                        }
                    } else {
                        // Once ready, the label becomes var_400, and the button is hidden until
                        // var_956 reaches zero.
                        readyButton.var_2e = NgonNguGame.var_400;
                        if (var_956 == 0) {
                            var_35a = readyButton;
                        } else {
                            var_35a = null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void sub_1ed(int handleType) {
        // Lop_4dc8 handles the event before the base class does.
        Lop_4dc8.sub_d2().sub_11d(handleType, this);

        super.sub_1ed(handleType);
    }

    @Override
    public void sub_6c6(Graphics g) {
        // The centre bubble is drawn before the soft keys and BanDo.sub_2c7 is drawn last.
        if (centerBubble != null) {
            centerBubble.sub_ec(g);
        }

        if (Lop_42ea.var_943) {
            Lop_42ea.sub_1c4(g, var_322, var_35a, var_397);
        } else {
            super.sub_6c6(g);
        }
        BanDo.sub_2c7(g);
    }

    public void sub_4bf(Graphics g) {
        ManHinhChinh.sub_481(g);

        NhanVat v;
        for (int i = 0; i < var_e21; i++) {
            if ((v = (NhanVat) var_587.elementAt(i)).var_5a != -1) {
                // The status icon sits 50 above the player. It moves another 10 * var_30 up while
                // var_4eb is clear and BanDo.kieuSuKien is -1; with scale 2 that is 70 above.
                v.sub_1b5(g, v.var_14, v.var_77);
                sub_3ba(g, v.var_14, v.var_77 - 50
                        - ((!var_4eb && BanDo.kieuSuKien == -1) ? 10 * GiaoDienCoSo.var_30 : 0),
                        v);
                v.sub_170(g, v.var_14, v.var_77, false);
            }
        }
    }

    public static void sub_328(Graphics g) {
        NhanVat s;
        // Loops to the list size, not var_e21, drawing every occupied seat's bubble.
        for (int i = 0; i < var_587.size(); i++) {
            if ((s = (NhanVat) var_587.elementAt(i)).var_5a != -1
                    && s.var_920 != null) {
                s.var_920.sub_ec(g);
            }
        }
    }

    @Override
    public void sub_721(Graphics g) {
        ManHinhChinh.sub_481(g);

        // Clip covers the whole screen, including the var_146c strip.
        g.setClip(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70 + ManHinhChinh.var_146c);
        // The full room view is drawn only when neither var_4eb nor var_51b is set; otherwise
        // drawOverlay takes over.
        if (!var_4eb && !var_51b) {
            ManHinhChinh.sub_481(g);

            if (Lop_42ea.var_943) {
                drawOverlay(g);
            } else {
                g.setClip(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70 + ManHinhChinh.var_146c);
                g.setColor(0);
                g.fillRect(0, 0, ManHinhChinh.var_b27,
                        ManHinhChinh.var_b70 + ManHinhChinh.var_146c);

                // Draws in world space from here on. The labels below add the camera offset back
                // so they stay fixed on screen.
                g.translate(-OngKinhCamera.sub_2a().var_76, -OngKinhCamera.sub_2a().var_9a);

                ManHinhChinh.var_ea3.veNoiDungBan(g);

                // Screens 150 wide or less get no labels and no player bubbles.
                if (ManHinhChinh.var_b27 > 150) {
                    ManHinhChinh.var_1332.sub_c(
                            g, Lop_3f26.tenPhong,
                            OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b80,
                            OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_bd0
                            - GiaoDienCoSo.var_47b - GiaoDienCoSo.var_47b / 2 - 5,
                            2);
                    // The three lines are stacked around var_bd0, each var_47b / 2 apart.
                    ManHinhChinh.var_1332.sub_c(
                            g, "P: " + var_76e + " - B: " + var_798,
                            OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b80,
                            OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_bd0
                            - GiaoDienCoSo.var_47b / 2 - 5,
                            2);
                    ManHinhChinh.var_13a4.sub_c(
                            g, betAmount + NgonNguGame.sub_2e0(),
                            OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b80,
                            OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_bd0
                            - 5 + GiaoDienCoSo.var_47b / 2,
                            2);

                    sub_328(g);
                }
            }
        } else {
            drawOverlay(g);
        }
    }

    /**
     * Draws var_1403 first. While var_4eb is clear it prints the levels and bet centred around
     * mid-height; otherwise it draws Lop_3874.var_702 only when that is the current
     * ManHinhChinh.var_d66.
     */
    private static void drawOverlay(Graphics g) {
        ManHinhChinh.var_1403.sub_5fb(g);

        if (!var_4eb) {
            ManHinhChinh.var_1283.sub_c(
                    g, "P: " + var_76e + " - B: " + var_798,
                    ManHinhChinh.var_b80, ManHinhChinh.var_b70 / 2 - 10 * GiaoDienCoSo.var_30, 2);
            ManHinhChinh.var_13a4.sub_c(
                    g, betAmount + NgonNguGame.sub_2e0(),
                    ManHinhChinh.var_b80, ManHinhChinh.var_b70 / 2 + 10 * GiaoDienCoSo.var_30, 2);
        } else if (ManHinhChinh.var_d66 == Lop_3874.var_702) {
            Lop_3874.var_702.sub_39f(g);
        }
    }

    /**
     * Icons show only while var_4eb is clear, and the owner icon wins over the ready icon.
     * statusIcons must have been loaded by sub_8e2.
     */
    public static void sub_3ba(Graphics g, int x, int y, NhanVat vat) {
        if (!var_4eb) {
            if (vat.var_5a == var_7f7) {
                g.drawImage(statusIcons[1], x, y, Graphics.VCENTER | Graphics.HCENTER);
            } else if (vat.var_41d) {
                g.drawImage(statusIcons[0], x, y, Graphics.VCENTER | Graphics.HCENTER);
            }
        }
    }

    private void onConfirm() {
        // While var_4eb is set and the other two flags are clear, sub_5ee is asked for
        // confirmation with this screen passed in. Every other state goes straight to sub_313(0).
        if (var_4eb && !var_51b && !var_52c) {
            ManHinhChinh.sub_5ee(NgonNguGame.var_2918, 0, this);
        } else {
            sub_313(0);
        }
    }

    @Override
    public final void sub_313(int val) {
        switch (val) {
            case 0:
                // Resets var_11da and the room flags, sends command byte 15, then calls sub_10a
                // with the var_76e level.
                ManHinhChinh.var_11da = 0;

                sub_5d();

                Lop_114c net = Lop_114c.sub_87();

                try {
                    net.sub_2bc((byte) 15);
                } catch (Exception e) {
                }

                net.guiGoiTin();

                Lop_114c.sub_87().sub_10a(var_76e);

                // Two-seat rooms also run sub_cf with an empty string, which reaches the case 50
                // reset through sub_64f.
                if (var_e21 == 2) {
                    sub_cf("");
                }

                centerCamera();

                ManHinhChinh.sub_6f4();
                break;
        }
    }

    @Override
    public void sub_c9d(int commandId, int val) {
        switch (commandId) {
            case 0:
                NutBam itemA = new NutBam(NgonNguGame.var_e53, 1);
                NutBam itemB = new NutBam(NgonNguGame.var_745, 2);
                // Counts occupied seats. Options that need another player appear only when the
                // count exceeds 1.
                int count = 0;

                for (int i = 0; i < var_e21; i++) {
                    if (((NhanVat) var_587.elementAt(i)).var_5a != -1) {
                        count++;
                    }
                }

                Vector items = new Vector();
                // Only the owner, and only while var_4eb is clear, sees the clear option (id 1)
                // and, with another player present, the start option (id 2).
                if (var_7f7 == GameMidlet.var_887.var_5a && !var_4eb) {
                    items.addElement(itemA);
                    if (count > 1) {
                        items.addElement(itemB);
                    }
                }
                if (count > 1) {
                    items.addElement(new NutBam(NgonNguGame.var_7d7, 3));
                }
                items.addElement(new NutBam(NgonNguGame.var_5a3, 4));
                items.addElement(new NutBam(NgonNguGame.var_697, 5));

                HopThoaiThongBao.sub_43().sub_106(items, 0);
                return;
            case 1:
                clearAll();
                return;
            case 2:
                tryStart();
                return;
            case 3:
                var_35c.sub_35e();
                return;
            case 4:
                var_35c.sub_665();
                return;
            case 5:
                var_35c.sub_153();
                return;
            case 6:
                return;
            case 50:
                sub_35e();
                clearAll();

                var_4eb = false;

                var_b87 = -1;
                var_8f7 = 0;
                return;
            case 100:
                // Parses the prompt text. For example, " 500 " is trimmed to 500, the prompt is
                // closed and 500 is sent through sub_468. A negative value returns with the prompt
                // open, and non-numeric text throws, is ignored and also leaves it open.
                try {
                    long newMax = Long.parseLong(
                            ManHinhChinh.var_e35.var_3d1.layVanBan().trim());

                    if (newMax < 0) {
                        return;
                    }
                    ManHinhChinh.dongThongBao();
                    Lop_114c.sub_87().sub_468(newMax);
                } catch (Exception e) {
                }
                return;
            case 101:
                Lop_114c net = Lop_114c.sub_87();
                // Sends the raw, untrimmed prompt text.
                net.sub_4c6(ManHinhChinh.var_e35.var_3d1.layVanBan());

                ManHinhChinh.hienThongBao(NgonNguGame.var_9b5);
                return;
        }
    }

    private static void showModeMenu() {
        Vector items = new Vector();
        // One button per mode, id 15 with the mode index 0 to 2.
        for (int i = 0; i < 3; i++) {
            items.addElement(new NutBam(NgonNguGame.var_3d07[i], 15, i));
        }
        HopThoaiThongBao.sub_43().sub_106(items, 0);
    }

    private static void showPlayerMenu() {
        Vector items = new Vector();

        NhanVat v;
        for (int i = 0; i < var_e21; i++) {
            if ((v = (NhanVat) var_587.elementAt(i)).var_5a != GameMidlet.var_887.var_5a
                    && v.var_5a != -1) {
                items.addElement(new NutBam(
                        v.var_35d, 14, i));
            }
        }
        HopThoaiThongBao.sub_43().sub_106(items, 0);
    }

    private static void showTargetMenu() {
        Vector items = new Vector();

        NhanVat v;
        for (int i = 0; i < var_e21; i++) {
            // Lists other occupied seats under var_1f2, each carrying its seat index.
            if ((v = (NhanVat) var_587.elementAt(i)).var_5a != GameMidlet.var_887.var_5a
                    && v.var_5a != -1) {
                items.addElement(new NutBam(
                        v.var_1f2, 13, i));
            }
        }

        // With only one candidate, sub_a8 is called on that entry before the list is shown.
        if (items.size() == 1) {
            ((NutBam) items.elementAt(0)).sub_a8();
        }

        HopThoaiThongBao.sub_43().sub_106(items, 0);
    }

    public final void sub_482(int playerId) {
        NhanVat v;
        if ((v = sub_6ce(playerId)) != null) {
            // The bubble is posted before var_5a becomes -1, because sub_691 finds the seat by id.
            sub_691(v.var_1f2 + NgonNguGame.var_184d, 30, v.var_5a);
            v.var_5a = -1;
            v.sub_285("");

            v.sub_215(0);
            v.var_41d = false;
        }
        // Slots are always recomputed, but seats are re-placed only while var_4eb or var_51b is
        // set.
        sub_69c();
        if (var_4eb || var_51b) {
            sub_15d();
        }
    }

    public static void sub_4da(int ownerId) {
        // The owner's seat is marked ready. The previous owner's flag is left as it was.
        var_7f7 = ownerId;

        NhanVat v;
        if ((v = sub_6ce(ownerId)) != null) {
            v.var_41d = true;
        }
    }

    public void sub_8e2(byte levelP, byte levelB, int ownerId,
            long bet, Vector players) {
        // Icons are loaded once. A failed load prints the trace and leaves the entries null.
        if (statusIcons == null) {
            statusIcons = new Image[2];

            try {
                statusIcons[0] = Image.createImage(NgonNguGame.sub_3b() + "/on/ready.on");
                statusIcons[1] = Image.createImage(NgonNguGame.sub_3b() + "/on/owner.on");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        var_76e = levelP;
        var_798 = levelB;
        betAmount = bet;
        if (var_587 != null) {
            var_587.removeAllElements();
        }
        var_587 = players;

        sub_4da(ownerId);

        NhanVat player;
        // The loop ends at the local player's seat, so only seats up to and including it get this
        // reset.
        for (int i = 0; i < var_e21; i++) {
            player = (NhanVat) var_587.elementAt(i);
            player.var_7b2 = 0;
            player.sub_66b((byte) 2);
            player.sub_309(player.var_709);
            if (player.var_5a == GameMidlet.var_887.var_5a) {
                var_857 = (byte) i;
                break;
            }
        }
        sub_69c();

        // var_1403.sub_168 runs only for rooms with more than two seats.
        if (var_e21 > 2) {
            ManHinhChinh.var_1403.sub_168();
        }
    }

    public static void sub_51c() {
        for (int i = 0; i < var_e21; i++) {
            ((NhanVat) var_587.elementAt(i)).var_41d = false;
        }
    }

    public static void sub_544(long bet) {
        // A new bet clears every ready flag through sub_51c, including the owner's.
        betAmount = bet;
        sub_51c();
    }

    public static void sub_56c(int playerId, boolean flag) {
        NhanVat v;
        if ((v = sub_6ce(playerId)) != null) {
            v.var_41d = flag;
        }
    }

    @Override
    public final void sub_49(String s) {
        // Blank or whitespace-only text is ignored. Other text is sent and shown at once over the
        // local player.
        if (!s.trim().equals("")) {
            Lop_114c.sub_87().sub_3d5(s);

            sub_577(GameMidlet.var_887.var_5a, s);
        }
    }

    public static void sub_577(int playerId, String msg) {
        // Does nothing for an unknown id or an empty seat. The bubble itself is placed by sub_691
        // at the seat that has that id.
        NhanVat v = sub_6ce(playerId);
        NhanVat target = new NhanVat();
        if (v != null) {
            target.var_14 = v.var_14;
            target.var_77 = v.var_77;
            target.var_5a = v.var_5a;

            if (target.var_5a != -1) {
                if (var_4eb && Lop_2b44.var_304 == 0) {
                    target.var_14 = ManHinhChinh.var_b80;
                    if (target.var_5a != GameMidlet.var_887.var_5a) {
                        target.var_77 = 30;
                    } else {
                        target.var_77 = ManHinhChinh.var_b70 - 40;
                    }
                }
                sub_691(msg, 50, target.var_5a);
            }
        }
    }

    public static void sub_5d0(int playerId, long amount) {
        // Zero amounts are not shown.
        if (amount == 0) {
            return;
        }

        if (!var_4eb) {
            // While var_4eb is clear, the position comes from the slot anchor: seat index, then
            // var_a61, then var_d4a. For example, seat 1 mapped to slot 3 uses the right anchor.
            int slot = sub_6ea(playerId);
            ManHinhChinh.sub_381(amount, var_d4a[var_a61[slot]].var_28d,
                    var_d4a[var_a61[slot]].var_2bb, -1);
        } else {
            NhanVat v = sub_6ce(playerId);
            ManHinhChinh.sub_381(amount, v.var_14, v.var_77, -1);
        }
    }

    public static boolean sub_634(byte levelP, byte levelB) {
        return var_76e == levelP && var_798 == levelB;
    }

    public final void sub_660() {
        sub_69c();
    }

    public static void sub_691(String msg, int t, int playerId) {
        SinhVat s;
        // Id -1 uses the centre bubble. Otherwise every seat with that id gets its own bubble 45
        // above it, and an existing bubble is reused through sub_9e.
        if (playerId == -1) {
            if (centerBubble == null) {
                centerBubble = new BongBongChat(t, msg, (byte) 0);
                centerBubble.sub_30(ManHinhChinh.var_b80, ManHinhChinh.var_bd0 - 20);
            } else {
                centerBubble.sub_9e(t, msg);
            }
        } else {
            for (int i = 0; i < var_587.size(); i++) {
                if ((s = (SinhVat) var_587.elementAt(i)).var_5a == playerId) {
                    if (s.var_920 == null) {
                        s.var_920 = new BongBongChat(
                                t, msg, (byte) 0);
                        s.var_920.sub_30(s.var_14, s.var_77 - 45);
                    } else {
                        s.var_920.sub_9e(t, msg);
                    }
                }
            }
        }
    }

    public void sub_69c() {
        // Both branches put the local seat in slot 2. With exactly two occupants, the other one
        // goes to slot 0 and unset entries stay 0. With var_857 = 1 and four seats, the rotation
        // gives seats 1, 2, 3, 0 the slots 2, 3, 0, 1.
        int[] positions = new int[var_e21];
        int count = 0;
        int offset = 0;
        NhanVat vat;
        for (int i = 0; i < var_e21; i++) {
            (vat = (NhanVat) var_587.elementAt(i)).sub_66b((byte) 0);
            if (vat.var_5a != -1) {
                count++;
                if (vat.var_5a != GameMidlet.var_887.var_5a) {
                    // Ends up as the last occupied seat that is not the local player's.
                    offset = i;
                }
            }
        }

        int current = 2;

        if (count == 2) {
            positions[var_857] = 2;// bot
            positions[offset] = 0;// top
        } else {
            for (int i = var_857; i < var_857 + var_e21; i++) {
                int index = i;
                if (i > var_e21 - 1) {
                    index = (i - var_e21);
                }
                positions[index] = current++;
                if (current >= var_e21) {
                    current = 0;
                }
            }
        }
        var_a61 = positions;
    }

    /**
     * Linear search over the first var_e21 seats. Passing -1 returns the first empty seat, and
     * null comes back only when nothing matches.
     */
    public static NhanVat sub_6ce(int playerId) {
        NhanVat v;
        for (int i = 0; i < var_e21; i++) {
            if ((v = (NhanVat) var_587.elementAt(i)).var_5a == playerId) {
                return v;
            }
        }
        return null;
    }

    public static int sub_6ea(int playerId) {
        for (int i = 0; i < var_e21; i++) {
            if (((NhanVat) var_587.elementAt(i)).var_5a == playerId) {
                return i;
            }
        }
        return -1;
    }

    public void sub_15d() {
        // Places every occupied seat at its anchor. Both the current and the base coordinates get
        // the anchor values.
        OngKinhCamera.sub_2a().sub_156();

        NhanVat vat;
        for (int i = 0; i < var_e21; i++) {
            if ((vat = (NhanVat) var_587.elementAt(i)).var_5a == -1) {
                continue;
            }
            vat.var_255 = 0;
            vat.sub_66b((byte) 0);
            vat.sub_309(vat.var_709);
            vat.var_4cc = vat.var_14 = var_d4a[var_a61[i]].var_28d;
            vat.var_57c = vat.var_77 = var_d4a[var_a61[i]].var_2bb;
            // slots 2 and 3 take SinhVat.var_74e, the others 0
            if (var_a61[i] != 2 && var_a61[i] != 3) {
                vat.var_7b2 = vat.var_5c7 = 0;
            } else {
                vat.var_5c7 = vat.var_7b2 = SinhVat.var_74e;
            }
        }
    }

}
