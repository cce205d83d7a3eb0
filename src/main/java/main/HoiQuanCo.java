/*
 * Runs a timed board round on a 2x3 grid of six slots for up to five seated players, on top of the
 * NhiemVuNPC screen. startRound seats the players, rebuilds slotIds, sets the buttons and starts
 * the countdown. Taps (sub_662) and the confirm key (sub_665) then either raise a slot's counter
 * through pickSlot or pick a from/to pair that commitSwap sends through Lop_114c.sub_87(). The
 * public callbacks selectPlayer, markSlotDone, beginMove, setOrder and setResults move the phase
 * forward and queue tokens, arrows and floating numbers. Each tick sub_588 advances timers and
 * animations, sub_721 and sub_6c6 draw them, and the static flags var_4eb, var_51b and var_52c in
 * NhiemVuNPC gate both drawing and input.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HoiQuanCo extends NhiemVuNPC {
    /**
     * Built lazily by getInstance. Being static, the same object and its round state are reused
     * every time the screen is requested.
     */
    public static HoiQuanCo var_1a3;
    /**
     * Set once in the constructor from the screen width. Every grid formula places column c at
     * startX + c*(slotW+10) and row r at startY + r*(slotH+8).
     */
    private static int slotW, slotH;
    /**
     * Five seat coordinates built by sub_13e and indexed through NhiemVuNPC.var_a61 in sub_15d, so
     * sub_13e must have run before sub_15d.
     */
    private static ToaDoO[] positions;
    private Image pointerImg;
    private int startX, startY;
    /**
     * cursor is a slot index from 0 to 5, with row cursor/3 and column cursor%3. selectedFrom and
     * selectedTo hold -1 while nothing is chosen.
     */
    private byte cursor, movingToken, targetSlot, selectedFrom = -1, selectedTo = -1;
    private boolean arrowsActive;
    public boolean busy;
    private byte introTicks = 0; // Frames for intro animation
    public static int tokenW, tokenH;
    private NutBam btnSelect, btnConfirm, btnFinish;
    /**
     * Indexed by the seat number that sub_6ea returns for the local player. While that entry is
     * true, local picks and the timeout's slot send are skipped.
     */
    private boolean[] slotLocked = new boolean[6];
    private byte pickCount, selectedSlot;
    /**
     * Row selectedSlot holds the six per-slot values that refreshSlots and sub_588 pass to
     * addToken, one per grid slot.
     */
    public byte[][] slotSprites = new byte[5][6];
    /**
     * resetArrays fills it with -1. setOrder replaces the whole array, and sub_588 then copies its
     * first three entries into the three arrows.
     */
    private byte[] order = new byte[3];
    public byte timeBase;
    boolean selecting; private boolean overlayBlock, introShown;
    /**
     * phase starts at 0. sendSlots is reached with phase set to 1, selectPlayer sets 2 for the
     * local seat, and the timeout in phase 2 or beginMove sets 3.
     */
    private byte phase;
    /**
     * Per-seat score deltas passed to setResults, read by index 0 to 4. Command 8 and construction
     * set it back to null.
     */
    private long[] results;
    /**
     * effects holds Lop_43b1, tokens holds Lop_3fe8, slotIds holds seat indices as strings, arrows
     * holds Lop_1644, slots holds the six Lop_199f tiles, and floaters holds Lop_193f.
     */
    private Vector effects = new Vector(), tokens = new Vector(), slotIds = new Vector(), arrows = new Vector(), slots = new Vector(), floaters = new Vector();

    public static NhiemVuNPC sub_e3() {
        if (var_1a3 == null) {
            var_1a3 = new HoiQuanCo();
        }
        return var_1a3;
    }

    @Override
    public final void sub_a2() {
        sub_13e();
        super.sub_a2();
    }

    private void resetArrays() {
        // The -1 in order, false in every lock and zero sprite values mark a fresh round. Both the
        // constructor and resetRound depend on this.
        for (int i = 0; i < order.length; i++) {
            order[i] = -1;
        }
        for (int i = 0; i < slotLocked.length; i++) {
            slotLocked[i] = false;
        }
        for (int i = 0; i < slotSprites.length; i++) {
            for (int j = 0; j < slotSprites[i].length; j++) {
                slotSprites[i][j] = 0;
            }
        }
    }

    public HoiQuanCo() {
        try {
            // If loading fails, the error is only printed and pointerImg stays null.
            pointerImg = Image.createImage(NgonNguGame.sub_3b() + "/on/p.on");
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetArrays();
        results = null;
        // The command numbers 7, 8 and 9 given to the buttons are the cases handled in sub_c9d.
        btnSelect = new NutBam(NgonNguGame.var_8a7, 7);
        btnConfirm = new NutBam(NgonNguGame.var_76b, 8);
        btnFinish = new NutBam(NgonNguGame.var_8a7, 9);
        // Example: a width of 240 with var_30 of 2 gives 23-pixel tokens and 96-pixel slots, while
        // a width of 176 gives 12 and 32. initSlots comes last because it reads slotW and slotH.
        if (ManHinhChinh.var_b27 > 200) {
            tokenW = tokenH = 23;
            slotW = slotH = 48;
            if (GiaoDienCoSo.var_30 == 2) {
                slotW = slotH = 96;
            }
        } else {
            tokenW = tokenH = 12;
            slotW = slotH = 32;
        }
        initSlots();
    }

    @Override
    public final void sub_c9d(int command, int arg) {
        // Command 7 closes the round, 8 clears the finished round's results and animations, and 9
        // either submits the slots or cancels a half-made pick. Every command still goes on to
        // super.sub_c9d.
        switch (command) {
            case 7:
                closeRound();
                break;
            case 8:
                sub_35e();
                floaters.removeAllElements();
                NhiemVuNPC.var_52c = false;
                NhiemVuNPC.var_4eb = false;
                NhiemVuNPC.var_51b = false;
                var_5dd = -1;
                results = null;
                effects.removeAllElements();
                tokens.removeAllElements();
                selectedFrom = -1;
                selectedTo = -1;
                break;
            case 9:
                // Outside selection mode, command 9 submits the slot counters once, and only while
                // the local seat is unlocked. Setting phase to 1 stops the timeout in sub_588 from
                // sending them again.
                if (!selecting) {
                    if (!slotLocked[NhiemVuNPC.sub_6ea(GameMidlet.var_887.var_5a)]) {
                        phase = 1;
                        sendSlots();
                    }
                    break;
                }
                // In selection mode it clears only the first pick and puts the select button and
                // its label back. An already committed selectedTo is kept.
                if (selectedFrom != -1) {
                    selectedFrom = -1;
                    var_35a.var_2e = "Ch\u1ecdn";
                    var_397 = btnSelect;
                }
                break;
            default:
                break;
        }
        super.sub_c9d(command, arg);
    }

    public final void insertFloat(byte fromIdx, byte toIdx, long val) {
        // A zero amount spawns nothing. Otherwise a Lop_193f starts at seat fromIdx and is steered
        // toward seat toIdx by sub_588.
        if (val == 0) {
            return;
        }
        NhanVat from = (NhanVat) NhiemVuNPC.var_587.elementAt(fromIdx);
        NhanVat to = (NhanVat) NhiemVuNPC.var_587.elementAt(toIdx);
        Lop_193f f = new Lop_193f(from.var_14, from.var_77);
        f.var_511 = (short) val;
        f.var_1e8 = LuuTruRMS.sub_1b2(3);
        // var_8a is the bearing from source to target, with y negated for screen coordinates.
        // var_160 is a random -1 or 1, so the start heading var_1cc is the bearing turned by
        // var_160*90, and the number curves in from one side.
        f.var_8a = (byte) LuuTruRMS.sub_fe(to.var_14 - from.var_14, -(to.var_77 - from.var_77));
        f.var_160 = (byte) LuuTruRMS.sub_209(-1, 1);
        f.var_1cc = LuuTruRMS.sub_151(f.var_8a + f.var_160 * 90);
        // Adjust initial position to edge of sprite
        byte d = (byte) (10 * (LuuTruRMS.sub_a8(f.var_1cc)) >> 10);
        int e = -(10 * LuuTruRMS.sub_6e(f.var_1cc)) >> 10;
        // The target seat's position is stored as the homing point that sub_588 steers toward and
        // measures distance against.
        f.var_4e5 = (short) to.var_14;
        f.var_4c9 = (short) to.var_77;
        f.var_14 += d;
        f.var_77 += e;
        f.var_1e8 = 0;
        // Starting speed is 2 plus sub_1b2(4), and the turn step is 8 plus sub_1b2(5). sub_588
        // multiplies the turn step by var_160 to get the turning direction.
        f.var_346 = (byte) (2 + LuuTruRMS.sub_1b2(4));
        f.var_1be = (short) (8 + LuuTruRMS.sub_1b2(5));
        floaters.addElement(f);
    }

    private void resetRound() {
        // Clears every per-round field and list but keeps the six slot tiles and their positions,
        // only zeroing their counters. Floaters are left to finish their flight.
        selectedFrom = -1;
        selectedTo = -1;
        movingToken = 0;
        targetSlot = 0;
        selectedSlot = 0;
        selecting = false;
        overlayBlock = false;
        introShown = false;
        introTicks = 0; // Reset intro state
        busy = false;
        effects.removeAllElements();
        tokens.removeAllElements();
        arrows.removeAllElements();
        pickCount = 0;
        arrowsActive = false;
        NhiemVuNPC.var_4eb = false;
        var_5dd = -1;
        phase = 0;
        NhiemVuNPC.var_51b = false;
        resetArrays();
        for (int i = 0; i < slots.size(); i++) {
            ((Lop_199f) slots.elementAt(i)).var_ef = 0;
        }
    }

    private void initSlots() {
        // Example with width 240 and slotW 48: startX = 120 - 48 - 24 - 10 = 38, so the columns
        // fall at x 38, 96 and 154. The var_be value of each tile picks its image row in sub_721.
        slots.removeAllElements();
        startX = (ManHinhChinh.var_b27 / 2 - slotW - slotW / 2) - 10;
        startY = (ManHinhChinh.var_b70 / 2 - slotH) - 12;
        for (int i = 0; i < 6; i++) {
            Lop_199f tile = new Lop_199f();
            tile.var_be = i;
            tile.var_16c = startX + (i % 3) * (slotW + 10);
            tile.var_1c5 = startY + (i / 3) * (slotH + 8);
            slots.addElement(tile);
        }
    }

    private void initArrows() {
        // Arrows are built only once per round. A second setOrder reuses the existing arrows and
        // only their order values change.
        if (arrows.size() <= 0) {
            int top;
            if (ManHinhChinh.var_b27 > 200) {
                // On wide screens the three arrows are 64*var_30 apart and centred. Example: width
                // 240 and var_30 1 give x 56, 120 and 184. Narrow screens use 49-pixel spacing.
                top = ManHinhChinh.var_b27 / 2 - (64 * GiaoDienCoSo.var_30);
                for (int i = 0; i < 3; i++) {
                    int x = top + ((i << 6) * GiaoDienCoSo.var_30);
                    int y = 10;
                    addArrow(x, y, i, i);
                }
            } else {
                top = ManHinhChinh.var_b27 / 2 - (49);
                for (int i = 0; i < 3; i++) {
                    int x = top + (49 * i);
                    int y = 0;
                    addArrow(x, y, i, i);
                }
            }
        }
    }

    private void commitSwap() {
        // While a move animation is pending (overlayBlock) the pair is not sent. Setting busy
        // stops sub_662 from taking taps until resetRound or selectPlayer clears it.
        if (!overlayBlock) {
            NhiemVuNPC.sub_177();
            busy = true;
            Lop_114c.sub_87().sub_5d4(selectedFrom, selectedTo);
            NhiemVuNPC.var_51b = true;
            var_5dd = -1;
        }
    }

    private static void closeRound() {
        // Static because it touches only NhiemVuNPC state and the Lop_114c request. It is used by
        // command 7 and by the phase-2 timeout.
        NhiemVuNPC.sub_177();
        NhiemVuNPC.var_51b = true;
        Lop_114c.sub_87().sub_61d();
    }

    private void pickSlot() {
        // Only the slot under the cursor is incremented. An effect is then queued for all six
        // slots, each showing that slot's current counter and the local seat's sprite row.
        Lop_199f slot = (Lop_199f) slots.elementAt(cursor);
        slot.var_ef++;
        for (int i = 0; i < 6; i++) {
            slot = (Lop_199f) slots.elementAt(i);
            effects.addElement(new Lop_43b1(slot.var_16c + slotW / 2, slot.var_1c5 + slotH / 2, slot.var_ef, toSpriteIndex(indexOfSlot(slotIds, NhiemVuNPC.sub_6ea(GameMidlet.var_887.var_5a)))));
        }
    }

    private void refreshSlots() {
        // Adds six stationary tokens, with start equal to end, one per slot, carrying the values
        // from row selectedSlot. Existing tokens are not removed first.
        Lop_199f slot;
        for (int i = 0; i < 6; i++) {
            slot = (Lop_199f) (slots.elementAt(i));
            addToken(slot.var_16c, slot.var_1c5, slot.var_16c, slot.var_1c5, slotSprites[selectedSlot][i], toSpriteIndex(indexOfSlot(slotIds, selectedSlot)), i, i);
        }
    }

    private void drawArrows(Graphics g) {
        if (arrows.size() > 0) {
            for (int i = 0; i < arrows.size(); i++) {
                ((Lop_1644) (arrows.elementAt(i))).sub_1b(g);
            }
        }
    }

    private static int toSpriteIndex(int playerIdx) {
        // Turns a position in slotIds into a sprite row: 0 becomes 3, and 1, 2 and 3 become 0, 1
        // and 2. Any other position, including -1 for not found, gives -1.
        switch (playerIdx) {
            case 0:
                return 3;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return -1;
        }
    }

    private void addArrow(int xPos, int yPos, int index, int pairIndex) {
        Lop_1644 tile = new Lop_1644(xPos, yPos, index, pairIndex, false);
        arrows.addElement(tile);
    }

    private void addToken(int startX, int startY, int endX, int endY, int step, int stepIdx, int tokenIdx, int targetCell) {
        // The token keeps its start position until sub_588 gives it a new target and sets its
        // arrival flag.
        Lop_3fe8 tk = new Lop_3fe8(startX, startY, endX, endY, step, stepIdx, tokenIdx, false);
        tokens.addElement(tk);
    }

    public final void selectPlayer(byte idx) {
        // Points the flashing name and the countdown at seat idx by restarting the timer from
        // timeBase. Only when idx is the local seat does it unlock that seat, enter selection mode
        // (phase 2) and clear busy.
        int myIdx = NhiemVuNPC.sub_6ea(GameMidlet.var_887.var_5a);
        NhanVat player = (NhanVat) NhiemVuNPC.var_587.elementAt(idx);
        if (myIdx == idx) {
            slotLocked[myIdx] = false;
            selecting = true;
            var_397 = null;
            phase = 2;
            busy = false;
        }
        var_5dd = player.var_5a;
        NhiemVuNPC.var_8f7 = timeBase;
        NhiemVuNPC.var_8c4 = ManHinhChinh.sub_817();
        // introShown starts the intro label animation in sub_721. setResults and resetRound clear
        // it.
        if (!introShown) {
            introShown = true;
        }
        if (GameMidlet.var_887.var_5a != NhiemVuNPC.var_7f7 && myIdx == idx) {
            var_35a = NhiemVuNPC.var_c8d;
            var_35a.var_2e = "Ch\u1ecdn";
            var_397 = btnSelect;
        }
    }

    @Override
    public final void sub_6c6(Graphics g) {
        sub_721(g);
        ManHinhChinh.sub_481(g);
        for (int i = 0; i < floaters.size(); i++) {
            Lop_193f f = (Lop_193f) floaters.elementAt(i);
            if (f.var_346 >= 0) {
                ManHinhChinh.var_136b.sub_c(g, "+" + f.var_511, f.var_14, f.var_77, 2);
            }
        }
        super.sub_6c6(g);
    }

    @Override
    public final void sub_721(Graphics g) {
        super.sub_721(g);
        int srcY;
        int drawX;
        int drawY;
        // The board and its highlights are drawn only while var_4eb or var_51b is set, which means
        // a round is running or closing.
        if (NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b) {
            Lop_199f slot; // Render slot highlights and slot images
            ManHinhChinh.sub_481(g);
            if (slots.size() > 0) {
                if (selectedFrom != -1) {
                    g.setColor(16777215);
                    // var_ad7 % 20 > 10 is true for 9 of every 20 ticks (11 to 19), so the picked
                    // slots blink.
                    if (ManHinhChinh.var_ad7 % 20 > 10) {
                        g.fillRect(startX + (selectedFrom % 3) * (slotW + 10), startY + (selectedFrom / 3) * (slotH + 8), slotW, slotH);
                    }
                }
                if (selectedTo != -1) {
                    g.setColor(1112500);
                    if (ManHinhChinh.var_ad7 % 20 > 10) {
                        g.fillRect(startX + (selectedTo % 3) * (slotW + 10), startY + (selectedTo / 3) * (slotH + 8), slotW, slotH);
                    }
                }
                for (int i = 0; i < slots.size(); i++) {
                    slot = (Lop_199f) slots.elementAt(i);
                    // Each slot image is drawn only when its resource has loaded (var_6a5 != -1).
                    // The source row is slot.var_be * slotH.
                    if (DuLieuGame.sub_8ca((short) (ManHinhChinh.var_b27 > 200 ? 872 : 873)).var_6a5 != -1) {
                        srcY = slot.var_be * slotH;
                        drawX = startX + (i % 3) * (slotW + 10);
                        drawY = startY + (i / 3) * (slotH + 8);
                        g.drawRegion(DuLieuGame.sub_8ca((short) (ManHinhChinh.var_b27 > 200 ? 872 : 873)).var_50a, 0, srcY, slotW, slotH, 0, drawX, drawY, 0);
                    }
                }
            }
        }
        sub_4bf(g);
        if (NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b) {
            // Render player names + Labels(+ timer)
            ManHinhChinh.sub_481(g);
            NhanVat player;
            int badge;
            for (int i = 0; i < NhiemVuNPC.var_587.size(); i++) {
                player = (NhanVat) NhiemVuNPC.var_587.elementAt(i);
                if (player.var_5a == NhiemVuNPC.var_7f7 || player.var_5a != -1) {
                    // A seat is drawn unless var_5a is -1. The name of the seat matching var_5dd
                    // is hidden whenever var_ad7 % 10 is below 5, which makes it flash.
                    if (var_5dd != player.var_5a || ManHinhChinh.var_ad7 % 10 >= 5) {
                        ManHinhChinh.var_13a4.sub_c(g, player.sub_8d() + NgonNguGame.sub_2e0(), player.var_14, player.var_77 + 5, 2);
                    }
                } else {
                    continue;
                }
                // The badge row comes from the seat's position in slotIds, in 12x12 cells, and is
                // drawn only for seats listed there.
                if ((badge = indexOfSlot(slotIds, NhiemVuNPC.sub_6ea(player.var_5a))) != -1 && DuLieuGame.sub_8ca((short) 871).var_6a5 != -1) {
                    g.drawRegion(DuLieuGame.sub_8ca((short) 871).var_50a, 0, (toSpriteIndex(badge) * 12), 12, 12, 0, player.var_14, player.var_77 + 5 + GiaoDienCoSo.var_565, Graphics.TOP | Graphics.HCENTER);
                }
            }
            if (NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b) {
                // Display time countdown
                int remaining;
                // The seconds left are var_8f7 minus var_8b8. They are hidden once time is up,
                // once results are shown (var_52c) and once arrows exist.
                if ((remaining = (int) (NhiemVuNPC.var_8f7 - NhiemVuNPC.var_8b8)) > 0
                        && !NhiemVuNPC.var_52c && arrows.size() <= 0) {
                    ManHinhChinh.var_136b.sub_c(g, String.valueOf(remaining), ManHinhChinh.var_b80, 10, 2);
                }
                if (introShown) {
                    // introTicks is capped at 100 so the byte cannot overflow. The label shows
                    // only for the first 50 ticks after introShown is set.
                    if (introTicks < 100) {
                        // Animate for limit time
                        introTicks++;
                    } else {
                        introTicks = 100;
                    }
                    if (introTicks < 50) {
                        ManHinhChinh.var_12d0.sub_c(g, "B\u1eaft \u0111\u1ea7u t\u1ea3", ManHinhChinh.var_b80, startY - 40, 2);
                    }
                }
            }
            if (effects.size() > 0) {
                for (int i = 0; i < effects.size(); i++) {
                    Lop_43b1 effect = (Lop_43b1) effects.elementAt(i);
                    if (effect.soHienThi > 0) {
                        effect.sub_3a(g);
                    }
                }
            }
            if (tokens.size() > 0) {
                Lop_3fe8 tk;
                Lop_2012 font;
                for (int i = 0; i < tokens.size(); i++) {
                    tk = (Lop_3fe8) tokens.elementAt(i);
                    // Tokens with a value of zero or less are not drawn, and tokens already marked
                    // finished (var_6a1) are skipped until sub_588 removes them.
                    if (tk.var_57a > 0) {
                        if (tk.var_6a1) {
                            continue;
                        }
                        font = ManHinhChinh.var_136b;
                        if (ManHinhChinh.var_b27 <= 200) {
                            font = ManHinhChinh.var_13a4;
                        }
                        if (ManHinhChinh.var_1534 > 0) {
                            font = ManHinhChinh.var_1283;
                        }
                        // var_5bb selects a quadrant of the slot: var_5bb%2 is the column and
                        // var_5bb/2 is the row. Example: var_5bb 3 with slotW 48 gives an x offset
                        // of 12 + 24 = 36. The same index picks the token image row.
                        drawX = tk.var_2b7 + slotW / 4 + ((tk.var_5bb % 2) * slotW / 2);
                        drawY = tk.var_3cb + slotH / 4 + ((tk.var_5bb / 2) * slotH / 2);
                        if (DuLieuGame.sub_8ca((short) (ManHinhChinh.var_b27 > 200 ? 870 : 871)).var_6a5 != -1) {
                            srcY = tk.var_5bb * tokenH;
                            g.drawRegion(DuLieuGame.sub_8ca((short) (ManHinhChinh.var_b27 > 200 ? 870 : 871)).var_50a, 0, srcY, tokenW, tokenH, 0, drawX, drawY, Graphics.HCENTER | Graphics.VCENTER);
                        }
                        // The number is raised by half the font height so that it sits centred on
                        // the token image.
                        font.sub_c(g, String.valueOf(tk.var_57a), drawX, drawY - ((font.sub_151() / 2)), 2);
                    }
                }
            }
            // The pointer is drawn over the cursor slot only for a local player whose var_5a
            // differs from var_7f7, while var_4eb is set and before arrows exist. It bobs by
            // var_ad7 % 4.
            if (GameMidlet.var_887.var_5a != NhiemVuNPC.var_7f7 && NhiemVuNPC.var_4eb && arrows.size() == 0) {
                g.drawImage(pointerImg, startX + (slotW / 2) + ((cursor % 3) * (slotW + 10)),
                        startY + (slotH / 2) + ((cursor / 3) * (slotH + 8)) + ManHinhChinh.var_ad7 % 4 + 5,
                        Graphics.HCENTER | Graphics.VCENTER);
            }
            drawArrows(g);
        }
    }

    private void sendSlots() {
        // Sends the whole slots vector, with its counters, and drops the pick effects. busy stays
        // set until resetRound or selectPlayer clears it.
        NhiemVuNPC.sub_177();
        busy = true;
        Lop_114c.sub_87().sub_5b0(slots);
        effects.removeAllElements();
    }

    @Override
    public final void sub_662() {
        // The local seat whose var_5a equals var_7f7, and any locked seat, get no touch or key
        // handling here.
        super.sub_662();
        if (slotLocked[NhiemVuNPC.sub_6ea(GameMidlet.var_887.var_5a)]
                || GameMidlet.var_887.var_5a == NhiemVuNPC.var_7f7) {
            return;
        }
        Lop_199f slot;
        int i;
        // A tap is consumed (var_968 cleared) only while not busy, the round is running and no
        // results are shown. The hit test includes the slot edges.
        if (!busy && NhiemVuNPC.var_4eb && !NhiemVuNPC.var_52c && slots.size() > 0 && ManHinhChinh.var_968) {
            ManHinhChinh.var_968 = false;
            for (i = 0; i < slots.size(); i++) {
                slot = (Lop_199f) (slots.elementAt(i));
                if (ManHinhChinh.var_99f >= slot.var_16c
                        && ManHinhChinh.var_99f <= slot.var_16c + slotW
                        && ManHinhChinh.var_a01 >= slot.var_1c5
                        && ManHinhChinh.var_a01 <= slot.var_1c5 + slotH) {
                    cursor = (byte) i; // Interact
                    if (!selecting) {
                        if (!slotLocked[NhiemVuNPC.sub_6ea(GameMidlet.var_887.var_5a)]) {
                            // pickCount keeps rising past 6, so only the first six picks in a
                            // round change counters.
                            if (pickCount < 6) {
                                // Cycles max 6
                                pickSlot();
                            }
                            pickCount++;
                        }
                    } else if (selectedTo == -1) {
                        // The first tap in selection mode records the source slot and swaps the
                        // buttons. The second tap records the destination and commits. Later taps
                        // do nothing until the round is reset.
                        if (selectedFrom == -1) {
                            selectedFrom = cursor;
                            var_35a.var_2e = "T\u1ea3";
                            showPickAgain();
                        } else {
                            selectedTo = cursor;
                            commitSwap();
                        }
                    }
                    break;
                }
            }
        }
        // The horizontal keys step through 0 to 5 and wrap at both ends. The vertical keys move by
        // 3 only when that stays on the other row.
        if (ManHinhChinh.sub_240(6)) { // Directional inputs
            if (++cursor > 5) {
                cursor = 0;
            }
        } else if (ManHinhChinh.sub_240(4)) {
            if (--cursor < 0) {
                cursor = 5;
            }
        } else if (ManHinhChinh.sub_240(8)) {
            if (cursor / 3 <= 0) {
                cursor += 3;
            }
        } else if (ManHinhChinh.sub_240(2)) {
            if (cursor > 2) {
                cursor -= 3;
            }
        }
    }

    @Override
    protected final void sub_153() {
        super.sub_153();
        // Once both round flags are clear, every pass through here resets the round state.
        if (!NhiemVuNPC.var_4eb && // Reset if no active play
                !NhiemVuNPC.var_51b) {
            resetRound();
        }
    }

    @Override
    public final void sub_588() {
        super.sub_588();
        if (!NhiemVuNPC.var_4eb && !NhiemVuNPC.var_51b) {
            sub_2f0();
            return;
        }
        // Elapsed whole seconds since var_8c4. The countdown in sub_721 and the timeout below
        // compare it with var_8f7.
        NhiemVuNPC.var_8b8 = (int) ((System.currentTimeMillis() / 1000) - NhiemVuNPC.var_8c4);
        // On timeout a still-picking player (phase 0) sends the slots automatically, and a player
        // in selection (phase 2) closes the round. busy is set either way to stop further taps.
        if (NhiemVuNPC.var_4eb && !NhiemVuNPC.var_52c
                && !NhiemVuNPC.var_51b
                && NhiemVuNPC.var_8f7 - NhiemVuNPC.var_8b8 < 0) {
            busy = true;
            if (GameMidlet.var_887.var_5a != NhiemVuNPC.var_7f7) {
                if (phase == 0) {
                    phase = 1;
                    sendSlots();
                }
                if (phase == 2) {
                    phase = 3;
                    closeRound();
                }
            }
        }
        Lop_199f slot; // Sync visuals
        Lop_3fe8 tk;
        int i;
        if (tokens.size() > 0 && slots.size() > 0) {
            for (i = 0; i < tokens.size(); i++) {
                tk = (Lop_3fe8) tokens.elementAt(i); // Tokens' movement
                if (tk.var_2b7 != tk.var_647) {
                    // Each tick a token covers half the remaining distance and snaps once that
                    // half rounds to 0. Example: going from 0 to 10 gives 5, 7, 8, 9, 10.
                    if (((tk.var_647 - tk.var_2b7) >> 1) == 0) {
                        tk.var_2b7 = tk.var_647;
                    } else {
                        tk.var_2b7 += ((tk.var_647 - tk.var_2b7) >> 1);
                    }
                }
                if (tk.var_3cb != tk.var_666) {
                    if (((tk.var_666 - tk.var_3cb) >> 1) == 0) {
                        tk.var_3cb = tk.var_666;
                    } else {
                        tk.var_3cb += ((tk.var_666 - tk.var_3cb) >> 1);
                    }
                }
                // Only tokens sent to a target (var_703) are marked finished when they arrive.
                // Stationary tokens stay forever.
                if (tk.var_703
                        && tk.var_2b7 == tk.var_647
                        && tk.var_3cb == tk.var_666) {
                    tk.var_6a1 = true;
                }
                if (tk.var_6a1) {
                    tokens.removeElement(tk);
                    // When the moving token finishes, a replacement is placed at targetSlot with
                    // the updated value, and overlayBlock is cleared so commitSwap works again.
                    if (overlayBlock) {
                        slot = (Lop_199f) slots.elementAt(targetSlot);
                        addToken(slot.var_16c, slot.var_1c5, slot.var_16c, slot.var_1c5, slotSprites[selectedSlot][targetSlot], toSpriteIndex(indexOfSlot(slotIds, selectedSlot)), targetSlot, targetSlot);
                        overlayBlock = false;
                    }
                }
            }
            // While overlayBlock is set, every token whose var_5e6 equals movingToken is sent
            // toward targetSlot on each tick.
            slot = (Lop_199f) (slots.elementAt(targetSlot));
            if (overlayBlock) {
                for (i = 0; i < tokens.size(); i++) {
                    tk = (Lop_3fe8) (tokens.elementAt(i));
                    if (tk.var_5e6 == movingToken) {
                        tk.var_647 = slot.var_16c;
                        tk.var_666 = slot.var_1c5;
                        tk.var_703 = true;
                    }
                }
            }
        }
        if (arrows.size() > 0) {
            Lop_1644 arrow;
            for (i = 0; i < arrows.size(); i++) { // Update Arrows
                arrow = (Lop_1644) (arrows.elementAt(i));
                arrow.sub_93();
                // After setResults sets arrowsActive, each arrow takes order[i] on every tick, so
                // a later setOrder array shows up without rebuilding the arrows.
                if (arrowsActive) {
                    arrow.var_28c = order[i];
                    arrow.var_3a1 = true;
                }
            }
        }
        int angle;
        for (i = 0; i < floaters.size(); i++) { // Update floaters
            Lop_193f f = (Lop_193f) floaters.elementAt(i);
            angle = LuuTruRMS.sub_fe(f.var_4e5 - f.var_14, -(f.var_4c9 - f.var_77));
            // If the heading is more than 10 off the bearing to the target, the floater turns by
            // var_1be in the var_160 direction. Otherwise it locks onto the bearing and gains 2
            // speed.
            if (LuuTruRMS.sub_247(angle - f.var_1cc) > 10) {
                f.var_1cc -= f.var_1be * f.var_160;
                f.var_1cc = LuuTruRMS.sub_151(f.var_1cc);
            } else {
                f.var_1cc = angle;
                f.var_346 += 2;
            }
            // var_1e8 cycles through 1 to 4.
            if (f.var_1e8 >= 4) {
                f.var_1e8 = 0;
            }
            f.var_1e8++;
            int dx = (f.var_346 * LuuTruRMS.sub_a8(f.var_1cc)) >> 10;
            int dy = -(f.var_346 * LuuTruRMS.sub_6e(f.var_1cc)) >> 10;
            // A floater moves only while the distance left is at least its speed. Once the next
            // step would overshoot, it is removed.
            if (LuuTruRMS.sub_29d(f.var_14, f.var_77, f.var_4e5, f.var_4c9) >= f.var_346) {
                f.var_14 += dx;
                f.var_77 += dy;
            } else {
                floaters.removeElement(f);
            }
        }
    }

    public final void setResults(long[] scores) {
        // Expects at least five scores and five seats in var_587. Each occupied seat gets its
        // delta shown and added to its score, then the confirm button takes over.
        results = scores;
        arrowsActive = true;
        NhiemVuNPC.var_52c = true;
        var_397 = null;
        introShown = false;
        introTicks = 0;
        var_35a = btnConfirm;
        NhanVat player;
        for (byte i = 0; i < 5; i++) {
            player = (NhanVat) NhiemVuNPC.var_587.elementAt(i);
            if (player.var_5a != -1) {
                NhiemVuNPC.sub_577(player.var_5a, String.valueOf(results[i]));
                player.sub_f1(player.sub_8d() + results[i]);
            }
        }
    }

    public final void startMatch() {
        // Moves from play (var_4eb) to the closing state (var_51b), reseats everyone and lays out
        // the result tokens from row selectedSlot.
        NhiemVuNPC.var_4eb = false;
        NhiemVuNPC.var_51b = true;
        slotIds.removeAllElements();
        sub_15d();
        for (int i = 0; i < NhiemVuNPC.var_587.size(); i++) {
            if (((NhanVat) (NhiemVuNPC.var_587.elementAt(i))).var_5a != NhiemVuNPC.var_7f7) {
                slotIds.addElement(String.valueOf(i));
            }
        }
        refreshSlots();
        var_35a = NhiemVuNPC.var_cb1;
    }

    @Override
    public final void sub_665() { // Override input
        // Same choice as a tap in sub_662, but it acts on the key cursor and does not check busy,
        // var_4eb or var_52c.
        if (!selecting) {
            if (!slotLocked[NhiemVuNPC.sub_6ea(GameMidlet.var_887.var_5a)]) {
                if (pickCount < 6) {
                    pickSlot();
                }
                pickCount++;
            }
        } else if (selectedTo == -1) {
            if (selectedFrom == -1) {
                selectedFrom = cursor;
                var_35a.var_2e = "T\u1ea3";
                showPickAgain();
            } else {
                selectedTo = cursor;
                commitSwap();
            }
        }
    }

    public final void setupFinishButton() {
        // Shows the two buttons used during picking. Their labels are set again here because
        // showPickAgain and command 9 change them.
        var_35a = NhiemVuNPC.var_c8d;
        var_397 = btnFinish;
        var_35a.var_2e = "\u0110\u1eb7t";
        var_397.var_2e = "Xong";
    }

    private void showPickAgain() {
        // Shares btnFinish with setupFinishButton and only changes its label.
        var_397 = btnFinish;
        var_397.var_2e = "Ch\u1ecdn l\u1ea1i";
    }

    private static int indexOfSlot(Vector vec, int val) {
        // Entries are compared as strings, so the value is converted before each comparison. -1
        // means the seat is not listed.
        for (int i = 0; i < vec.size(); i++) {
            if (((String) (vec.elementAt(i))).equals(String.valueOf(val))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void sub_69c() {
        // slotIds lists every seat index except the seat whose var_5a equals var_7f7, in seat
        // order. That order drives the sprite row in toSpriteIndex.
        super.sub_69c();
        slotIds.removeAllElements();
        for (int i = 0; i < NhiemVuNPC.var_587.size(); i++) { // Build slot IDs
            if (((NhanVat) (NhiemVuNPC.var_587.elementAt(i))).var_5a != NhiemVuNPC.var_7f7) {
                slotIds.addElement(String.valueOf(i));
            }
        }
    }

    public final void startRound(byte timelimit) {
        // Order matters: the state is reset and slotIds rebuilt before the buttons and seats.
        // var_4eb is set and the timer started last, so sub_588 never times out on stale values.
        super.sub_660();
        ManHinhChinh.dongThongBao();
        resetRound();
        NhiemVuNPC.sub_51c();
        slotIds.removeAllElements();
        sub_15d();
        for (int i = 0; i < NhiemVuNPC.var_587.size(); i++) {
            if (((NhanVat) (NhiemVuNPC.var_587.elementAt(i))).var_5a != NhiemVuNPC.var_7f7) {
                slotIds.addElement(String.valueOf(i));
            }
        }
        // The var_7f7 seat gets no buttons. Every other local player gets the picking buttons.
        if (GameMidlet.var_887.var_5a != NhiemVuNPC.var_7f7) {
            setupFinishButton();
        } else {
            var_35a = null;
            var_397 = null;
        }
        NhiemVuNPC.var_52c = false;
        NhiemVuNPC.var_4eb = true;
        NhiemVuNPC.var_8f7 = timelimit;
        NhiemVuNPC.var_8c4 = ManHinhChinh.sub_817();
    }

    public final void markSlotDone(byte idx) {
        // Locks the seat and shows its row of values, adding to any tokens already on the board.
        selectedSlot = idx;
        slotLocked[selectedSlot] = true;
        refreshSlots();
    }

    public final void beginMove(byte idx, byte from, byte to) {
        // A move onto the same slot is ignored. Otherwise the pending move is armed for sub_588
        // and phase 3 stops the timeout actions.
        if (from != to) {
            selectedSlot = idx;
            movingToken = from;
            targetSlot = to;
            overlayBlock = true;
            phase = 3;
        }
    }

    public final void setOrder(byte[] newOrder) {
        // Sends six fresh tiles where only slot order[0] carries a counter of 6. The tiles keep
        // the constructor defaults, with no positions, and the arrows are created.
        order = newOrder;
        Lop_199f tile;
        Vector vec = new Vector();
        for (int i = 0; i < 6; i++) {
            tile = new Lop_199f();
            if (i == order[0]) {
                tile.var_ef = 6;
            }
            vec.addElement(tile);
        }
        Lop_114c.sub_87().sub_5b0(vec);
        initArrows();
    }

    @Override
    public final void sub_15d() {
        NhanVat player;
        // Only the first var_e21 seats are reset. Each occupied seat is moved to
        // positions[var_a61[i]], and layout seats 2, 3 and 4 face var_74e while the others face 0.
        for (int i = 0; i < NhiemVuNPC.var_e21; i++) {
            player = (NhanVat) NhiemVuNPC.var_587.elementAt(i);
            if (player.var_5a != -1) { // Clear
                player.var_255 = 0;
                player.sub_66b((byte) 0);
                player.sub_309(player.var_709);
                player.sub_58(positions[NhiemVuNPC.var_a61[i]].var_28d, positions[NhiemVuNPC.var_a61[i]].var_2bb);
                if (NhiemVuNPC.var_a61[i] == 2 || NhiemVuNPC.var_a61[i] == 3 || NhiemVuNPC.var_a61[i] == 4) {
                    player.var_7b2 = player.var_5c7 = SinhVat.var_74e;
                } else {
                    player.var_7b2 = player.var_5c7 = 0;
                }
            }
        }
    }

    @Override
    public final void sub_13e() {
        // Screens wider than 150 use spacing scaled by var_30 and offsets from var_bd0. Index 2 is
        // always centred at var_b80 near the bottom.
        super.sub_13e();
        if (ManHinhChinh.var_b27 > 150) {
            int top = ManHinhChinh.var_bd0;
            positions = new ToaDoO[]{new ToaDoO(20 * GiaoDienCoSo.var_30, 50 + 30 * GiaoDienCoSo.var_30, 6), new ToaDoO(20 * GiaoDienCoSo.var_30, top + 60, 6), new ToaDoO(ManHinhChinh.var_b80, ManHinhChinh.var_c6c - ManHinhChinh.var_146c - 10, 33), new ToaDoO(ManHinhChinh.var_b27 - 14 * GiaoDienCoSo.var_30, top + 60, 10), new ToaDoO(ManHinhChinh.var_b27 - 14 * GiaoDienCoSo.var_30, 50 + 30 * GiaoDienCoSo.var_30, 10)};
        } else {
            int top = ManHinhChinh.var_bd0;
            positions = new ToaDoO[]{new ToaDoO(20, 13, 6), new ToaDoO(20, top - 5, 6), new ToaDoO(ManHinhChinh.var_b80, ManHinhChinh.var_c6c - ManHinhChinh.var_146c - 10, 33), new ToaDoO(ManHinhChinh.var_b27 - 14, top - 5, 10), new ToaDoO(ManHinhChinh.var_b27 - 14, 13, 10)};
        }
    }
}
