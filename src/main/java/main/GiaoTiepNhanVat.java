/*
 * Runs the local player's view of a four-seat card table. It covers a hand of up to ten cards that
 * the player reorders, raises and groups, plus each seat's discard pile, taken cards, laid melds
 * and final hand. Cards are ints, or Lop_2475 objects holding one in var_1d3, where id / 4 is the
 * rank, id % 4 the suit and -1 an empty place; sub_991 and sub_9cb test runs and sets on that
 * encoding. Input goes through sub_662 and the soft-key handler sub_c9d, which send requests via
 * Lop_114c, and the public sub_5eb, sub_691, sub_69c, sub_772, sub_7d8, sub_804, sub_6be, sub_45c
 * and sub_6ef apply results to the shared hand, group and per-seat arrays. Each frame sub_588
 * steps the animations and the turn timer, sub_3f5 recomputes card targets, and sub_721 with
 * sub_4f9 draws everything; seats from NhiemVuNPC.sub_6ea map through NhiemVuNPC.var_a61 to a
 * screen position 0 to 3.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GiaoTiepNhanVat extends NhiemVuNPC  {
    /**
     * Single instance created lazily by sub_3f; every public entry point works on this one
     * object's state.
     */
    public static GiaoTiepNhanVat var_2c1;
    /**
     * Per-seat discard count. sub_691 increments it, sub_772 overwrites it from var_7b7, and
     * sub_4f9 uses it to lay out position 0's pile right to left on wide screens.
     */
    private int[] var_2ed = new int[4];
    /**
     * Per-seat discard pile with four places each; null is an empty place, and sub_898 finds the
     * first null to tell how many discards a seat has.
     */
    private Lop_2475[][] var_32e = new Lop_2475[4][4];
    /**
     * Left anchor and baseline of the local hand, set by sub_189 from the screen size; cards rest
     * at y var_2bb and rise above it when raised.
     */
    private ToaDoO var_39f;
    /**
     * Current position of a discarded card in flight while var_514 is set; sub_588 halves its
     * distance to the target pile each frame.
     */
    private ToaDoO var_3bd;
    /**
     * Position arrays indexed by screen position, the value of var_a61 for a seat, not by seat:
     * var_3ed for names, timer and star, var_3f9 for discard piles, var_45c for taken cards and
     * laid melds.
     */
    public static ToaDoO[] var_3ed;
    public static ToaDoO[] var_3f9;
    public static ToaDoO[] var_45c;
    /**
     * Position of the turn arrow below the cursor card; sub_721 moves its y by 2 down and back to
     * make it bob.
     */
    private ToaDoO var_4b1;
    /**
     * Raised flag per hand slot: 0 means raised or selected, -1 lowered. sub_475 and sub_49d do
     * not shift it with the cards, so callers clear or reset it after reordering.
     */
    private int[] var_4fc = new int[10];
    /**
     * Set while a discard animation runs; sub_662 ignores input until sub_588 lands the card and
     * clears it.
     */
    private boolean var_514;
    /**
     * Scratch card reused for each card sub_4f9 draws from the int arrays.
     */
    private Lop_2475 var_52e;
    /**
     * The local hand: always ten objects, packed from the left, with empty slots holding a card of
     * id -1. var_17f is the group: 0 ungrouped, 1 to 3 for groups built around a taken card, 4 and
     * above for automatic groups.
     */
    private Lop_2475[] var_54c = new Lop_2475[10];
    /**
     * Cards taken from other players, filled from index 0 by sub_772. A group that contains one of
     * them is locked, which sub_5d5 detects, and its cards cannot be freely moved or discarded.
     */
    private Lop_2475[] var_5ab = new Lop_2475[3];
    /**
     * Per-seat laid melds in twelve places, each meld followed by one -1 separator; two -1 in a
     * row mark the end of the laid cards.
     */
    private int[][] var_5e9 = new int[4][12];
    /**
     * Per-seat taken cards, drawn with a colored bar under each.
     */
    private int[][] var_611 = new int[4][3];
    /**
     * Number of var_611 entries per seat, incremented by sub_772 and used to centre that row.
     */
    private int[] var_63e = new int[4];
    /**
     * Number of var_5e9 entries per seat, recounted in sub_6be and used to centre that row.
     */
    private int[] var_698 = new int[4];
    /**
     * Per-seat cards revealed when the hand ends; sub_6ef replaces the whole array.
     */
    private int[][] var_6ee = new int[4][11];
    /**
     * Entry count of each var_6ee row, used to centre it.
     */
    private byte[] var_753 = new byte[4];
    /**
     * Per-seat index into var_32e where the next arriving discard is stored.
     */
    private byte[] var_7b7 = new byte[4];
    /**
     * Number of cards the local player has taken this hand; each take uses the new value as the id
     * of a locked group.
     */
    private int var_7fd;
    /**
     * Last automatic group id handed out; it starts at 3 so automatic ids are 4, 5, 6 and never
     * equal locked ids 1 to 3.
     */
    private int var_825;
    /**
     * Seat id, not index, of the player whose discard is flying or was discarded last.
     */
    private int var_861;
    /**
     * Id of the last discarded card, the card command 30 tries to take.
     */
    private int var_8ac;
    /**
     * Seat id whose discard pile carries the star icon drawn by sub_721.
     */
    private int var_8f4;
    /**
     * Card lifted out of the hand; id -1 means nothing is held. While a card is held the cursor
     * slot var_6e3 is the gap reserved for it.
     */
    private Lop_2475 var_925;
    /**
     * Slot the held card was lifted from; sub_378 returns it there.
     */
    private int var_96e;
    /**
     * Set once the hand is over: input highlighting and the cursor arrow stop, every seat's name
     * is shown steadily and discard piles are no longer drawn.
     */
    private boolean var_979;
    /**
     * Winning seat index set by sub_6ef or sub_723.
     */
    private int var_9d8;
    /**
     * Flag received in sub_6be; when set, the laid result also marks the hand as over.
     */
    private boolean var_a35;
    /**
     * Set after the local player has laid melds; from then on a drawn card is tried against those
     * melds instead of regrouping the hand.
     */
    private boolean var_a5e;
    /**
     * Per-seat result values from sub_6ef: -1 skips the seat, -2 selects a separate message, and
     * the smallest non-negative value wins.
     */
    private int[] var_a80 = new int[4];
    /**
     * Vertical state of the cursor card: 0 lifted into var_925, 1 resting, 2 raised. Key 2 raises
     * the state and key 8 lowers it.
     */
    private int var_aa9;
    /**
     * Set while a group change request from sub_43a awaits sub_45c; sub_662 ignores input
     * meanwhile.
     */
    private boolean var_ac9;
    /**
     * Set while the drawn card var_c41 flies from the screen centre into slot var_1062.
     */
    private boolean var_b13;
    /**
     * Set while the taken card var_c66 flies to the turn seat's position.
     */
    private boolean var_b56;
    /**
     * Current position of the drawn-card flight, reset to the screen centre after each landing.
     */
    private ToaDoO var_baf;
    private Lop_2475 var_c41;
    private Lop_2475 var_c66;
    /**
     * RGB colors for the group bars of sub_51c; groups 1 and 4, 2 and 5, 3 and 6 share a color.
     */
    private int var_cc0 = 473848;
    private int var_d06 = 517368;
    private int var_d3b = 522270;
    /**
     * Horizontal step between hand cards, recomputed by sub_3f5 and sub_a24.
     */
    private static int var_d72 = 12;
    /**
     * Step between cards in other seats' rows, at most a quarter card width.
     */
    private static int var_db1 = 12;
    /**
     * Soft keys carrying commands 30, 31 and 32, which sub_c9d handles.
     */
    private NutBam var_dce;
    private NutBam var_ddf;
    private NutBam var_e2b;
    /**
     * X of the first hand card, computed in sub_3f5 so the hand is centred on screen.
     */
    private int var_e7e;
    /**
     * Drag state: 0 none, 1 set by a vertical drag past 10 over a raised card, 2 a card lifted and
     * moving sideways.
     */
    private int var_ea0 = 0;
    /**
     * Set while a pointer drag on the hand is in progress.
     */
    private boolean var_f04 = false;
    /**
     * Pending group change: -2 none, -1 the held card left a locked group, 0 or above the held
     * card's old group before joining a locked one. sub_45c reads it and resets it to -2.
     */
    private int var_f52 = -2;
    /**
     * Frame counter for the arrow bob; it wraps every 8 frames.
     */
    private int var_fe6;
    /**
     * What sub_4f9 draws for a hand slot: the slot's own card or a blank at its position.
     */
    private Lop_2475 var_1020 = null;
    /**
     * Ids of up to five raised cards sent with a take request; sub_772 reads them back to regroup
     * them with the taken card.
     */
    private int[] var_102e = new int[5];
    /**
     * Hand slot that receives the drawn card when its flight ends.
     */
    private int var_1062 = 0;
    
    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static GiaoTiepNhanVat sub_3f() {
        if (GiaoTiepNhanVat.var_2c1 == null) {
            GiaoTiepNhanVat.var_2c1 = new GiaoTiepNhanVat();
        }
        return GiaoTiepNhanVat.var_2c1;
    }
    
    /**
     * Resets this screen's hand state before the base class reset.
     */
    public final void sub_5d() {
        sub_ca();
        super.sub_5d();
    }
    
    /**
     * Restores every per-hand field to its empty value: ten empty slots, three empty taken slots,
     * -1 in every int card array, zero counts, cursor 0, nothing held, var_aa9 at 1 and automatic
     * ids restarting after 3. It copies var_39f, so sub_189 must have run first, which is the
     * order sub_5eb uses.
     */
    private  void sub_ca() {
        for (int i = 0; i < 10; ++i) {
            var_54c[i] = new Lop_2475((byte) -1, true);
            var_4fc[i] = -1;
            if (i < 3) {
                var_5ab[i] = new Lop_2475((byte) -1, true);
            }
        }
        // A new array, so every seat's discard pile starts all null.
        var_32e = new Lop_2475[4][4];
        var_6e3 = 0;
        var_8ac = -1;
        var_3bd = new ToaDoO();
        // The flying-discard position starts at the hand anchor until sub_691 moves it to the
        // discarder.
        var_3bd.var_28d = var_39f.var_28d;
        var_3bd.var_2bb = var_39f.var_2bb;
        var_514 = false;
        for (int i = 0; i < 4; ++i) {
            for (int i2 = 0; i2 < 4; ++i2) {
                if (i2 < 3) {
                    var_611[i][i2] = -1;
                }
            }
            for (int i2 = 0; i2 < 12; ++i2) {
                var_5e9[i][i2] = -1;
                if (i2 < 11) {
                    var_6ee[i][i2] = -1;
                }
            }
            var_a80[i] = -1;
            var_2ed[i] = 0;
            var_63e[i] = 0;
            var_698[i] = 0;
            var_753[i] = 0;
            var_7b7[i] = 0;
        }
        var_7fd = 0;
        var_825 = 3;
        var_925 = new Lop_2475((byte) -1, true);
        var_96e = -1;
        var_aa9 = 1;
        var_979 = false;
        var_9d8 = -1;
        var_a35 = false;
        var_a5e = false;
        var_f52 = -2;
        var_ac9 = false;
        var_8f4 = -1;
        var_b13 = false;
        var_b56 = false;
        var_baf = new ToaDoO(ManHinhChinh.var_b80, ManHinhChinh.var_bd0, 3);
        var_c41 = new Lop_2475((byte) -1, true);
        var_c66 = new Lop_2475((byte) -1, true);
    }
    
    /**
     * Re-anchors after the base class: sub_189 recomputes positions from the current screen size,
     * the hand is relaid only while a game is active, and the star image is loaded once. A load
     * failure is only printed and leaves var_dcd null.
     */
    public final void sub_13e() {
        super.sub_13e();
        sub_189();
        if (NhiemVuNPC.var_4eb) {
            sub_3f5(false);
        }
        var_baf = new ToaDoO(ManHinhChinh.var_b80, ManHinhChinh.var_bd0, 3);
        // Per screen position, as var_d4a: the name at the seat anchor, the discard pile and the
        // taken cards on the way from it to the centre of the table.
        var_3ed = new ToaDoO[4];
        var_3f9 = new ToaDoO[4];
        var_45c = new ToaDoO[4];
        for (int i = 0; i < 4; ++i) {
            final ToaDoO o = NhiemVuNPC.var_d4a[i];
            var_3ed[i] = new ToaDoO(o.var_28d, o.var_2bb, o.var_38b);
            var_3f9[i] = new ToaDoO((o.var_28d + 2 * ManHinhChinh.var_b80) / 3, (o.var_2bb + 2 * ManHinhChinh.var_bd0) / 3, 3);
            var_45c[i] = new ToaDoO((2 * o.var_28d + ManHinhChinh.var_b80) / 3, (2 * o.var_2bb + ManHinhChinh.var_bd0) / 3, 3);
        }
        if (NhiemVuNPC.var_dcd == null) {
            try {
                NhiemVuNPC.var_dcd = Image.createImage(NgonNguGame.sub_3b() + "/on/star.on");
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Places the hand 27 pixels left of the screen centre and var_146c above var_b70, 10 lower on
     * screens under 200 wide, and the arrow 24 pixels left of it and half a card height plus 4
     * above.
     */
    private  void sub_189() {
        var_39f = new ToaDoO();
        var_4b1 = new ToaDoO();
        var_39f.var_28d = ManHinhChinh.var_b80 - 27;
        var_39f.var_2bb = ManHinhChinh.var_b70 - ManHinhChinh.var_146c;
        if (ManHinhChinh.var_b27 < 200) {
            var_39f.var_2bb += 10;
        }
        var_4b1.var_28d = var_39f.var_28d - 24;
        var_4b1.var_2bb = var_39f.var_2bb - NhiemVuNPC.var_b51 / 2 - 4;
        ManHinhChinh.var_1403.sub_575();
    }
    
    /**
     * Handles soft-key commands: 30 tries to take the last discard with the raised cards, 31 sends
     * command byte 63, 32 sends the hand to lay melds. Every path, including the early returns,
     * still calls super.sub_c9d.
     */
    public final void sub_c9d(final int n, final int n2) {
        switch (n) {
            case 30: {
                // A drag is ended and any held card returned first, so slot indices and raised
                // flags are final before they are read.
                this.sub_3cd();
                this.sub_378();
                for (int i = 0; i < this.var_102e.length; ++i) {
                    this.var_102e[i] = -1;
                }
                int n3 = 0;
                // Collects raised card ids in slot order; a sixth raised card shows a message and
                // stops, since var_102e holds five.
                for (int j = 0; j < 10; ++j) {
                    if (this.var_4fc[j] == 0) {
                        if (n3 == 5) {
                            ManHinhChinh.hienThongBao(NgonNguGame.var_109a);
                            super.sub_c9d(n, n2);
                            return;
                        }
                        this.var_102e[n3] = this.var_54c[j].var_1d3;
                        ++n3;
                    }
                }
                // A single raised card plus the discard cannot make three cards, so a message is
                // shown.
                if (n3 < 2) {
                    ManHinhChinh.hienThongBao(NgonNguGame.var_1910);
                    break;
                }
                final int[] array = new int[6];
                for (int k = 0; k < 5; ++k) {
                    if (this.var_102e[k] != -1) {
                        array[k] = this.var_102e[k];
                    }
                    else {
                        array[k] = -1;
                    }
                }
                // The discard is the sixth card tested. Raised 8 and 12 with discard 16 are ranks
                // 2, 3, 4 of suit 0, a run, so n4 is 1; 20 and 21 with 22 share rank 5, a set, so
                // n4 is 0. sub_991 sorts array in place, so the loop below sees it sorted.
                array[5] = this.var_8ac;
                int n4 = -1;
                if (sub_991(array)) {
                    n4 = 1;
                }
                if (sub_9cb(array)) {
                    n4 = 0;
                }
                if (n4 == -1) {
                    ManHinhChinh.hienThongBao(NgonNguGame.var_10a9);
                    break;
                }
                // Every raised card must be able to leave its current group per sub_758; the
                // discard matches no hand card and is skipped. sub_758 may already have ungrouped
                // cards when a later card fails.
                for (int l = 0; l < array.length; ++l) {
                    if (array[l] != -1) {
                        for (int n5 = 0; n5 < 10; ++n5) {
                            if (array[l] == this.var_54c[n5].var_1d3) {
                                if (!this.sub_758(n5)) {
                                    ManHinhChinh.hienThongBao(NgonNguGame.var_10a9);
                                    super.sub_c9d(n, n2);
                                    return;
                                }
                                break;
                            }
                        }
                    }
                }
                // Keys are cleared before sending; on a refusal sub_772 puts the take keys back.
                this.sub_2b8();
                sub_177();
                Lop_114c.sub_87().sub_342(this.var_102e, (byte)n4);
                break;
            }
            case 31: {
                this.sub_7b3();
                break;
            }
            case 32: {
                this.sub_3cd();
                // Laying melds is accepted only when the turn seat var_5dd is the local player.
                if (GameMidlet.var_887.var_5a != this.var_5dd) {
                    ManHinhChinh.hienThongBao(NgonNguGame.var_1018);
                    break;
                }
                this.sub_378();
                final int[] array2 = new int[12];
                byte group = -1;
                for (int n6 = 0; n6 < 10; ++n6) {
                    if (this.var_54c[n6].var_17f != 0 && (group == -1 || group == this.var_54c[n6].var_17f)) {
                        group = this.var_54c[n6].var_17f;
                        array2[n6] = this.var_54c[n6].var_1d3;
                    }
                    else {
                        array2[n6] = -1;
                    }
                }
                this.sub_2b8();
                sub_177();
                // The whole hand is sent; sub_6be is where a laid result removes cards from the
                // hand.
                Lop_114c.sub_87().sub_362(this.var_54c);
                break;
            }
        }
        super.sub_c9d(n, n2);
    }
    
    /**
     * Resets state and builds the three soft keys with their command numbers.
     */
    public GiaoTiepNhanVat() {
        super();
        sub_ca();
        var_dce = new NutBam(NgonNguGame.var_e8f, 30);
        var_ddf = new NutBam(NgonNguGame.var_edc, 31);
        var_e2b = new NutBam(NgonNguGame.var_eed, 32);
        ManHinhChinh.var_1403.sub_575();
    }
    
    /**
     * Offers commands 30 on the left and 31 on the right, the pair used when the local turn begins
     * after a discard.
     */
    private  void sub_1c1() {
        var_35a = var_dce;
        var_397 = var_ddf;
    }
    
    /**
     * Left key var_c8d alone; sub_588 treats it as the discard phase and discards automatically
     * when time runs out.
     */
    private  void sub_258() {
        var_35a = NhiemVuNPC.var_c8d;
        var_397 = null;
    }
    
    /**
     * Clears both soft keys while a reply is awaited or it is not the local turn.
     */
    private  void sub_2b8() {
        var_35a = null;
        var_397 = null;
    }
    
    /**
     * Left key carries command 32, laying melds.
     */
    private  void sub_2f2() {
        var_35a = var_e2b;
        var_397 = null;
    }
    
    /**
     * Left key var_c3b alone, shown once the hand is over.
     */
    private  void sub_32f() {
        var_35a = NhiemVuNPC.var_c3b;
        var_397 = null;
    }
    
    /**
     * Clears the game-over flag and resets the hand before the base class handles the same call.
     */
    public final void sub_35e() {
        var_979 = false;
        sub_5d();
        super.sub_35e();
    }
    
    /**
     * Returns a held card to where it was lifted: the cursor slot, the gap reserved for it, is
     * removed with cards shifting left, a gap opens at var_96e with cards shifting right, and the
     * card goes there. E.g. lifted from slot 2 with the cursor now at 5, slot 5 is removed, slots
     * 2 to 8 move right, and the card is back in slot 2.
     */
    private  void sub_378() {
        if (var_96e != -1 && var_925.var_1d3 != -1) {
            if (ManHinhChinh.var_1179) {
                this.sub_49d(var_6e3);
                this.sub_475(var_96e);
                var_54c[var_96e] = var_925;
                var_925 = new Lop_2475((byte) -1, true);
            }
            else {
                this.sub_49d(var_6e3);
                this.sub_475(var_96e);
                var_54c[var_96e] = var_925;
                var_925 = new Lop_2475((byte) -1, true);
            }
        }
    }

    /**
     * Empties slot i without shifting its neighbours.
     */
    private  void sub_3a5(int i) {
        var_54c[i] = new Lop_2475((byte) -1, true);
    }
    
    /**
     * Finishes a sideways drag in state 2 by dropping the held card at the cursor through sub_424,
     * lowering the cursor slot and clearing ManHinhChinh.var_8c2. Commands call it first so no
     * card is left floating in var_925.
     */
    private  void sub_3cd() {
        if (var_f04 && var_ea0 == 2) {
            var_ea0 = 0;
            var_f04 = false;
            if (var_925.var_1d3 != -1) {
                sub_424();
            }
            var_4fc[var_6e3] = -1;
            ManHinhChinh.var_8c2 = false;
        }
    }
    
    /**
     * Raise action. A taken card at the cursor is left alone. Each call moves var_aa9 up by one to
     * at most 2: any held card is dropped at the cursor, and at 2 the cursor card is raised. E.g.
     * with var_aa9 0 and a card held, one press places the card and gives 1; a second press raises
     * it.
     */
    private  void sub_3e7() {
        for (int i = 0; i < 3; ++i) {
            if (var_5ab[i].var_1d3 == var_54c[var_6e3].var_1d3 && var_5ab[i].var_1d3 != -1) {
                return;
            }
        }
        if (var_aa9 < 2) {
            ++var_aa9;
        }
        if (var_aa9 > 0 && var_925.var_1d3 != -1) {
            sub_424();
        }
        if (var_aa9 == 2) {
            var_4fc[var_6e3] = 0;
        }
    }
    
    /**
     * Per-frame hand input, active only in a running game with no reply pending, no discard in
     * flight and a left key other than var_cb1. Taps select or drop, sideways drags move a lifted
     * card, keys 2 and 8 raise and lower, and keys 4 and 6 move the cursor. n starts as the card
     * count from sub_868, or 10 when the hand is full.
     */
    public final void sub_662() {
        super.sub_662();
        if (!var_ac9 && !NhiemVuNPC.var_51b && NhiemVuNPC.var_4eb && var_35a != NhiemVuNPC.var_cb1 && !var_514) {
            int n;
            if ((n = sub_868()) == -1) {
                n = 10;
            }
            // A press while a card is held starts a drag with that card.
            if (ManHinhChinh.var_968 && var_925.var_1d3 != -1) {
                ManHinhChinh.var_968 = false;
                var_f04 = true;
            }
            // The hit area starts half a card left of the first card and spans n steps; e.g.
            // var_e7e 30, card width 30, step 20 and 7 cards cover x 15 to 155.
            if (ManHinhChinh.var_968 && ManHinhChinh.sub_773(var_e7e - NhiemVuNPC.var_b1a / 2, var_39f.var_2bb - NhiemVuNPC.var_b51 / 2 - 20, n * var_d72, NhiemVuNPC.var_b51)) {
                ManHinhChinh.var_968 = false;
                // Tapping the hand while holding a card drops it at the cursor.
                if (var_925.var_1d3 != -1) {
                    sub_3e7();
                    var_f04 = false;
                    return;
                }
                // n becomes the last filled slot, so a tap right of the last card leaves the
                // cursor where it was.
                if ((n = sub_868()) == -1) {
                    n = 9;
                }
                else {
                    --n;
                }
                // Slot under the pointer: with the numbers above, x 60 gives (60 - 15) / 20 = 2.
                int n2 = (ManHinhChinh.var_99f - (var_e7e - NhiemVuNPC.var_b1a / 2)) / var_d72;
                var_f04 = true;
                if (n2 <= n) {
                    var_6e3 = n2;
                }
            }
            if (var_f04) {
                final int dragX = ManHinhChinh.sub_865();
                final int dragY = ManHinhChinh.sub_8c7();
                // n3 is the slot now under the pointer while it moves.
                if (ManHinhChinh.var_8c2) {
                    int n3 = (ManHinhChinh.var_99f - (var_e7e - NhiemVuNPC.var_b1a / 2)) / var_d72;
                    // A vertical drag past 10 one way presses key 2 and enters state 1 if the
                    // cursor card is raised; past 10 the other way from state 1 presses key 8 and
                    // ends the drag.
                    if (var_ea0 != 2 && dragY > 10) {
                        ManHinhChinh.keyPressed[2] = true;
                        if (var_4fc[var_6e3] != -1) {
                            var_ea0 = 1;
                        }
                    }
                    else if (var_ea0 != 2 && dragY < -10) {
                        if (var_ea0 == 1) {
                            var_f04 = false;
                            var_ea0 = 0;
                            ManHinhChinh.keyPressed[8] = true;
                        }
                    }
                    else if (LuuTruRMS.sub_247(dragX) > 10) {
                        if (var_ea0 != 2) {
                            for (int i = 0; i < 3; ++i) {
                                if (var_5ab[i].var_1d3 == var_54c[var_6e3].var_1d3) {
                                    return;
                                }
                            }
                            var_925 = var_54c[var_6e3];
                            this.sub_3a5(var_6e3);
                            var_96e = var_6e3;
                        }
                        var_ea0 = 2;
                        // Pointer left of the gap: the card at n3 moves into the gap, so the gap
                        // moves to n3.
                        if (var_6e3 - n3 > 0) {
                            if (var_925.var_1d3 != -1 && n3 >= 0) {
                                var_54c[var_6e3] = var_54c[n3];
                                this.sub_3a5(n3);
                                var_6e3 = n3;
                            }
                        }
                        else {
                            // Pointer right of the gap: the same move toward the right, but never
                            // past the last filled slot.
                            if ((n = sub_868()) == -1) {
                                n = 9;
                            }
                            else {
                                --n;
                            }
                            if (var_925.var_1d3 != -1 && n3 <= n) {
                                var_54c[var_6e3] = var_54c[n3];
                                this.sub_3a5(n3);
                                var_6e3 = n3;
                            }
                        }
                    }
                    // Passing true snaps the cards to their targets so they follow the pointer
                    // without easing.
                    this.sub_3f5(true);
                }
                // On release a held card is dropped; a tap that moved at most 10 each way toggles
                // the cursor card between raised and resting.
                if (ManHinhChinh.var_8f9) {
                    if (var_925.var_1d3 != -1) {
                        this.sub_3cd();
                    }
                    else if (LuuTruRMS.sub_247(dragX) <= 10 && LuuTruRMS.sub_247(dragY) <= 10) {
                        if (var_aa9 == 1) {
                            var_aa9 = 2;
                            var_4fc[var_6e3] = 0;
                        }
                        else if (var_aa9 == 2) {
                            var_aa9 = 1;
                            var_4fc[var_6e3] = -1;
                        }
                    }
                    this.sub_3f5(false);
                }
            }
            // Key 2 acts like the raise action above.
            if (ManHinhChinh.sub_240(2)) {
                this.sub_3e7();
            }
            else if (ManHinhChinh.sub_240(8)) {
                if (var_aa9 > 0) {
                    --var_aa9;
                }
                if (var_aa9 < 2) {
                    var_4fc[var_6e3] = -1;
                }
                if (var_aa9 == 0 && var_925.var_1d3 == -1) {
                    for (int k = 0; k < 3; ++k) {
                        if (var_5ab[k].var_1d3 == var_54c[var_6e3].var_1d3) {
                            return;
                        }
                    }
                    var_925 = var_54c[var_6e3];
                    this.sub_3a5(var_6e3);
                    var_96e = var_6e3;
                }
                this.sub_3f5(false);
                return;
            }
            else if (ManHinhChinh.sub_240(4)) {
                if ((n = sub_868()) == -1) {
                    n = 9;
                }
                else {
                    --n;
                }
                if (var_925.var_1d3 != -1) {
                    if (var_6e3 > 0) {
                        var_54c[var_6e3] = var_54c[var_6e3 - 1];
                        this.sub_3a5(var_6e3 - 1);
                    }
                    else {
                        this.sub_49d(0);
                    }
                }
                if (var_6e3 > 0) {
                    --var_6e3;
                }
                else {
                    var_6e3 = n;
                }
                this.sub_3f5(false);
                return;
            }
            else {
                // Key 6 mirrors key 4; at the last slot sub_475(0) opens the gap at the front and
                // the cursor wraps to 0.
                if (!ManHinhChinh.sub_240(6)) {
                    return;
                }
                if ((n = sub_868()) == -1) {
                    n = 9;
                }
                else {
                    --n;
                }
                if (var_925.var_1d3 != -1) {
                    if (var_6e3 < n) {
                        var_54c[var_6e3] = var_54c[var_6e3 + 1];
                        this.sub_3a5(var_6e3 + 1);
                    }
                    else {
                        this.sub_475(0);
                    }
                }
                if (var_6e3 < n) {
                    ++var_6e3;
                }
                else {
                    var_6e3 = 0;
                }
            }
            this.sub_3f5(false);
        }
    }
    
    /**
     * Per-frame update while a game is active or var_51b is set, otherwise sub_2f0. It steps three
     * eased flights that each cover half the remaining distance per frame, then applies the turn
     * timer.
     */
    public final void sub_588() {
        super.sub_588();
        if (NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b) {
            if (NhiemVuNPC.var_4eb && NhiemVuNPC.var_4eb && var_54c != null) {
                for (int i = var_54c.length - 1; i >= 0; --i) {
                    // Cards whose sub_e4 returns -1 stop being drawn as blanks in sub_4f9.
                    if (var_54c[i].sub_e4() == -1) {
                        var_54c[i].var_33d = false;
                    }
                }
            }
            if (var_514) {
                // The discard flies toward the discarder's pile anchor; from 40 pixels away it
                // moves 20, 10, 5, 2, 1 and 1, stopping once 1 remains.
                final int sub_6ea = NhiemVuNPC.sub_6ea(var_861);
                if (sub_6ea != -1) {
                    final int n = NhiemVuNPC.var_a61[sub_6ea];
                    final int targetX = var_3f9[n].var_28d;
                    final int targetY = var_3f9[n].var_2bb;
                    var_3bd.var_28d += (targetX - var_3bd.var_28d) / 2;
                    var_3bd.var_2bb += (targetY - var_3bd.var_2bb) / 2;
                    if (Math.abs(targetX - var_3bd.var_28d) <= 1 && Math.abs(targetY - var_3bd.var_2bb) <= 1) {
                        final int sub_6ea2 = NhiemVuNPC.sub_6ea(var_861);
                        // On arrival the card enters the pile at the index given to sub_691. A
                        // local discarder also loses that card from the hand, the cursor moves to
                        // the last card if its slot emptied, and all raised flags are cleared.
                        var_32e[sub_6ea2][var_7b7[sub_6ea2]] = new Lop_2475((byte)var_8ac, true);
                        if (var_861 == GameMidlet.var_887.var_5a) {
                            for (int j = 0; j < 10; ++j) {
                                if (var_54c[j].var_1d3 == var_8ac) {
                                    this.sub_49d(j);
                                    break;
                                }
                            }
                            if (var_54c[var_6e3].var_1d3 == -1) {
                                var_6e3 = sub_868() - 1;
                            }
                        }
                        var_514 = false;
                        this.sub_6af();
                    }
                    this.sub_3f5(false);
                }
            }
            // Drawn card flight to slot var_1062. n2 and n3 become half the distance left after
            // the step, so the flight ends once at most 3 pixels remain.
            if (var_b13) {
                int n2 = var_39f.var_28d + var_1062 * var_d72;
                int n3 = var_39f.var_2bb;
                var_baf.var_28d += (n2 - var_baf.var_28d) / 2;
                var_baf.var_2bb += (n3 - var_baf.var_2bb) / 2;
                n2 = (n2 - var_baf.var_28d) / 2;
                n3 = (n3 - var_baf.var_2bb) / 2;
                if (Math.abs(n2) <= 1 && Math.abs(n3) <= 1) {
                    // The card lands in its slot; with three discards already in the local pile
                    // the lay-melds key is offered, otherwise the discard key var_c8d.
                    var_54c[var_1062] = var_c41;
                    if (sub_898(var_32e[NhiemVuNPC.var_857]) == 3) {
                        if (GameMidlet.var_887.var_5a == var_5dd) {
                            sub_2f2();
                        }
                    }
                    else if (GameMidlet.var_887.var_5a == var_5dd) {
                        this.sub_258();
                    }
                    // Before melds are laid the hand is regrouped. Afterwards the card is tried
                    // against each laid meld segment up to its -1 separator, and the first one it
                    // extends is requested through sub_389; e.g. laid 8, 12, 16 and drawn 20 form
                    // a longer run.
                    if (!var_a5e) {
                        this.sub_58e();
                        this.sub_54b();
                    }
                    else {
                        final byte cardId = var_54c[var_1062].var_1d3;
                        final GiaoTiepNhanVat giaoTiepNhanVat = this;
                        final int[] array = new int[6];
                        for (int k = 0; k < 5; ++k) {
                            array[k] = -1;
                        }
                        int n4 = 0;
                        for (int l = 0; l < 12; ++l) {
                            if (giaoTiepNhanVat.var_5e9[NhiemVuNPC.var_857][l] != -1) {
                                array[n4] = giaoTiepNhanVat.var_5e9[NhiemVuNPC.var_857][l];
                                ++n4;
                            }
                            else {
                                n4 = 0;
                                array[5] = cardId;
                                GiaoTiepNhanVat.sub_934(array);
                                if (sub_991(array) || sub_9cb(array)) {
                                    giaoTiepNhanVat.sub_3cd();
                                    Lop_114c.sub_87().sub_389(array);
                                    break;
                                }
                                for (int n5 = 0; n5 < 6; ++n5) {
                                    array[n5] = -1;
                                }
                            }
                        }
                    }
                    
                    var_1062 = 0;
                    var_b13 = false;
                    var_baf = new ToaDoO(ManHinhChinh.var_b80, ManHinhChinh.var_bd0, 3);
                    this.sub_3f5(false);
                }
            }
            // Taken-card flight toward the position of the turn seat var_5dd.
            if (var_b56) {
                final int sub_6ea3 = NhiemVuNPC.sub_6ea(var_5dd);
                final int n6 = (NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[sub_6ea3]].var_28d - var_c66.var_203) / 2;
                final int n7 = (NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[sub_6ea3]].var_2bb - var_c66.var_267) / 2;
                var_c66.var_203 += n6;
                var_c66.var_267 += n7;
                if (Math.abs(n6) <= 1 && Math.abs(n7) <= 1) {
                    var_b56 = false;
                }
            }
            final GiaoTiepNhanVat giaoTiepNhanVat2 = this;
            // Elapsed time since var_8c4; the rest runs only when it exceeds the limit var_8f7.
            NhiemVuNPC.var_8b8 = (int) (ManHinhChinh.sub_817() - NhiemVuNPC.var_8c4);
            if (NhiemVuNPC.var_8f7 - NhiemVuNPC.var_8b8 >= 0L) {
                return;
            }
            // Timeout while the 30 and 31 keys are shown acts as command 31.
            if (var_35a == var_dce && var_397 == var_ddf) {
                this.sub_7b3();
                this.sub_2b8();
            }
            else if (var_35a == NhiemVuNPC.var_c8d) {
                giaoTiepNhanVat2.sub_378();
                int n8 = 0;
                for (int n9 = 1; n9 < 10; ++n9) {
                    if (giaoTiepNhanVat2.var_54c[n9].var_17f == 0 && giaoTiepNhanVat2.var_54c[n9].var_1d3 > giaoTiepNhanVat2.var_54c[n8].var_1d3) {
                        n8 = n9;
                    }
                }
                NhiemVuNPC.sub_177();
                Lop_114c.sub_87().sub_32c(giaoTiepNhanVat2.var_54c[n8].var_1d3);
            }
            else if (var_35a == var_e2b) {
                this.sub_378();
                var_e2b.sub_a8();
            }
        }
        else {
            this.sub_2f0();
        }
    }
    
    /**
     * Computes each slot's target position; with b true it also snaps current positions, which
     * dragging uses. With b false spacing is recomputed first: in touch mode the step is screen
     * width minus half a card, divided by the card count and capped at two thirds of a card. E.g.
     * width 240, card 30, 10 cards: (240 - 15) / 10 = 22 capped to 20, var_db1 7, var_e7e (240 -
     * 210) / 2 + 15 = 30.
     */
    private  void sub_3f5(boolean b) {
        if (!b) {
            int n;
            if ((n = sub_868()) == -1) {
                n = 10;
            }
            if (ManHinhChinh.var_1179 && NhiemVuNPC.var_4eb && n != 0 && (var_d72 = (ManHinhChinh.var_b27 - NhiemVuNPC.var_b1a / 2) / n) > (NhiemVuNPC.var_b1a / 3 << 1)) {
                var_d72 = NhiemVuNPC.var_b1a / 3 << 1;
            }
            if ((var_db1 = var_d72) > NhiemVuNPC.var_b1a / 4) {
                var_db1 = NhiemVuNPC.var_b1a / 4;
            }
            if (ManHinhChinh.var_b27 < 160) {
                var_db1 = 10;
            }
            var_e7e = (ManHinhChinh.var_b27 - (var_d72 * n + (NhiemVuNPC.var_b1a - var_d72)) >> 1) + NhiemVuNPC.var_b1a / 2;
            if (var_e7e < NhiemVuNPC.var_b1a / 2) {
                var_e7e = NhiemVuNPC.var_b1a / 2;
            }
        }
        for (int i = 0; i < 10; ++i) {
            int n2 = 0;
            if (var_4fc[i] == 0) {
                // A raised card sits 10 pixels per level of var_1534 plus one above the baseline.
                n2 = 10 * (ManHinhChinh.var_1534 + 1);
            }
            var_54c[i].var_49b = var_e7e + i * var_d72;
            var_54c[i].var_437 = var_39f.var_2bb - n2;
            if (b) {
                var_54c[i].var_203 = var_54c[i].var_49b;
                var_54c[i].var_267 = var_54c[i].var_437;
            }
        }
    }

    /**
     * Drops the held card at the cursor slot and settles its group. b becomes the taken card of
     * the locked group the held card belongs to, or -1 when its group is not locked.
     */
    private  void sub_424() {
        byte b = -1;
        for (int i = 0; i < 3; ++i) {
            if (var_925.var_17f == var_5ab[i].var_17f) {
                b = var_5ab[i].var_1d3;
            }
        }
        var_54c[var_6e3] = var_925;
        if (b != -1) {
            // A card from a locked group may leave only if sub_758 keeps the group valid;
            // otherwise it returns to its origin. On success the slot is emptied again, and the
            // card stays in var_925 for the checks below.
            if (!this.sub_758(var_6e3)) {
                var_925 = var_54c[var_6e3];
                this.sub_3a5(var_6e3);
                this.sub_378();
                return;
            }
            this.sub_3a5(var_6e3);
        }
        // Dropped next to a card of its own group, the card simply stays.
        if (var_925.var_17f != 0 && ((var_6e3 > 0 && var_54c[var_6e3 - 1].var_17f == var_925.var_17f) || (var_6e3 < 9 && var_54c[var_6e3 + 1].var_17f == var_925.var_17f))) {
            var_54c[var_6e3] = var_925;
            var_925 = new Lop_2475((byte) -1, true);
        }
        else if (b == -1 || var_925.var_17f == 0) {
            // Dropped just left of a locked group, the card may join it if the group plus the card
            // is still a meld. The old group goes into var_f52 and, if the card moved, sub_43a
            // asks the server; the card stays in var_925 until sub_45c.
            if (var_6e3 < 9) {
                for (int j = 0; j < 3; ++j) {
                    if (var_5ab[j].var_17f != 0 && var_54c[var_6e3 + 1].var_17f == var_5ab[j].var_17f) {
                        final int[] array = new int[10];
                        int n = 0;
                        for (int k = 0; k < 10; ++k) {
                            if (var_54c[k].var_17f == var_5ab[j].var_17f) {
                                array[k] = var_54c[k].var_1d3;
                            }
                            else {
                                array[k] = -1;
                                if (n == 0) {
                                    n = 1;
                                    array[k] = var_925.var_1d3;
                                }
                            }
                        }
                        final int[] sorted;
                        if (!sub_9cb(sorted = GiaoTiepNhanVat.sub_934(array)) && !sub_991(sorted)) {
                            this.sub_378();
                            return;
                        }
                        var_f52 = var_925.var_17f;
                        var_925.var_17f = var_5ab[j].var_17f;
                        var_54c[var_6e3] = var_925;
                        if (var_96e != var_6e3) {
                            this.sub_43a(var_5ab[j], var_5ab[j].var_1d3);
                        }
                        return;
                    }
                }
            }
            // Finds the first empty slot or first slot of a locked group. A free card dropped at
            // or beyond that slot is returned; e.g. 7 cards with a locked group in slots 4 to 6
            // refuse a drop at slot 5.
            final GiaoTiepNhanVat giaoTiepNhanVat = this;
            int i = 0;
            int n2 = 0;
            while (true) {
                if (i < 10) {
                    if (giaoTiepNhanVat.var_54c[i].var_1d3 == -1) {
                        n2 = i;
                        break;
                    }
                    if (giaoTiepNhanVat.sub_5d5(giaoTiepNhanVat.var_54c[i].var_17f)) {
                        n2 = i;
                        break;
                    }
                    ++i;
                }
                else {
                    n2 = -1;
                    break;
                }
            }
            int n3 = n2;
            if (var_6e3 >= n3 && n3 != -1) {
                this.sub_378();
                return;
            }
            // Accepted: the card is placed, and if it moved it loses its group and all automatic
            // groups are rebuilt.
            var_54c[var_6e3] = var_925;
            var_925 = new Lop_2475((byte) -1, true);
            if (var_96e != var_6e3) {
                var_54c[var_6e3].var_17f = 0;
                this.sub_58e();
                this.sub_54b();
            }
        }
        else if (b != -1) {
            var_f52 = -1;
            if (var_96e != var_6e3) {
                this.sub_43a(var_925, b);
            }
        }
    }

    /**
     * Asks the server to reshape the locked group of lop around taken card n, blocking input until
     * sub_45c. With six members the sorted group is split into halves of three: the half holding n
     * is kept and moved to the end of the hand, and the other half is ungrouped. E.g. members 0,
     * 4, 8, 12, 16, 20 with n 16 send 12, 16, 20 and ungroup 0, 4, 8. Smaller groups are sent
     * whole.
     */
    private  void sub_43a(final Lop_2475 lop, final int n) {
        this.sub_3cd();
        var_ac9 = true;
        final int[] array = new int[5];
        for (int i = 0; i < 5; ++i) {
            array[i] = -1;
        }
        final int[] array2 = new int[6];
        for (int j = 0; j < 6; ++j) {
            array2[j] = -1;
        }
        int n2 = 0;
        for (int k = 0; k < 10; ++k) {
            if (var_54c[k].var_17f == lop.var_17f) {
                array2[n2] = var_54c[k].var_1d3;
                ++n2;
            }
        }
        if (array2[5] != -1) {
            GiaoTiepNhanVat.sub_934(array2);
            int n3 = 0;
            for (int l = 0; l < array2.length; ++l) {
                if (array2[l] == n) {
                    n3 = l;
                }
            }
            int n4 = 0;
            if (n3 < 3) {
                for (int n5 = 0; n5 < array2.length; ++n5) {
                    if (n5 > 2) {
                        for (int n6 = 0; n6 < 10; ++n6) {
                            if (array2[n5] == var_54c[n6].var_1d3) {
                                var_54c[n6].var_17f = 0;
                            }
                        }
                    }
                    else {
                        array[n4] = array2[n5];
                        ++n4;
                        for (int n7 = 0; n7 < 10; ++n7) {
                            if (array2[n5] == var_54c[n7].var_1d3) {
                                final Lop_2475 moved = var_54c[n7];
                                this.sub_49d(n7);
                                var_54c[this.sub_868()] = moved;
                            }
                        }
                    }
                }
            }
            else {
                for (int n8 = 0; n8 < array2.length; ++n8) {
                    if (n8 < 3) {
                        for (int n9 = 0; n9 < 10; ++n9) {
                            if (array2[n8] == var_54c[n9].var_1d3) {
                                var_54c[n9].var_17f = 0;
                            }
                        }
                    }
                    else {
                        array[n4] = array2[n8];
                        ++n4;
                        for (int n10 = 0; n10 < 10; ++n10) {
                            if (array2[n8] == var_54c[n10].var_1d3) {
                                final Lop_2475 moved = var_54c[n10];
                                this.sub_49d(n10);
                                var_54c[this.sub_868()] = moved;
                            }
                        }
                    }
                }
            }
        }
        else {
            int n11 = 0;
            for (int n12 = 0; n12 < 10; ++n12) {
                if (var_54c[n12].var_17f == lop.var_17f) {
                    array[n11] = var_54c[n12].var_1d3;
                    ++n11;
                }
            }
        }
        GiaoTiepNhanVat.sub_934(array);
        Lop_114c.sub_87().sub_3b1(array, n);
    }
    
    /**
     * Applies the reply to sub_43a, where b 0 accepts. Accepted with var_f52 -1, the held card
     * settles ungrouped at the cursor; accepted after joining a group, var_925 is cleared and, if
     * the card moved, its group is reset and groups rebuilt. Rejected, the slot is emptied and the
     * card returns to its origin, regaining its old group when var_f52 holds one. var_f52 then
     * goes back to -2.
     */
    public final void sub_45c(byte b) {
        this.sub_3cd();
        var_ac9 = false;
        if (b == 0) {
            if (var_f52 == -1) {
                var_54c[var_6e3] = var_925;
                var_54c[var_6e3].var_17f = 0;
                var_925 = new Lop_2475((byte) -1, true);
                if (var_96e != var_6e3) {
                    this.sub_58e();
                    this.sub_54b();
                }
                var_96e = -1;
            }
            else if (var_f52 >= 0) {
                var_925 = new Lop_2475((byte) -1, true);
                if (var_96e != var_6e3) {
                    var_54c[var_6e3].var_17f = 0;
                    this.sub_58e();
                    this.sub_54b();
                }
            }
        }
        else if (var_f52 == -1) {
            this.sub_3a5(var_6e3);
            this.sub_378();
        }
        else if (var_f52 >= 0) {
            this.sub_3a5(var_6e3);
            this.sub_378();
            var_54c[var_96e].var_17f = (byte) var_f52;
        }
        this.var_f52 = -2;
        this.sub_3f5(false);
    }
    
    /**
     * Opens an empty slot at n by shifting slots n to 8 right; the card in slot 9 is overwritten.
     */
    private  void sub_475(int n) {
        for (int i = 9; i > n; --i) {
            var_54c[i] = var_54c[i - 1];
        }
        this.sub_3a5(n);
    }
    
    /**
     * Removes slot n by shifting later slots left and empties slot 9; only the raised flag at n is
     * cleared and the flags are not shifted.
     */
    private  void sub_49d(int n) {
        for (int i = n; i < 9; ++i) {
            var_54c[i] = var_54c[i + 1];
        }
        this.sub_3a5(9);
        var_4fc[n] = -1;
    }
    
    /**
     * Draws this screen's content before the base class draws its own.
     */
    public final void sub_6c6(final Graphics graphics) {
        this.sub_721(graphics);
        super.sub_6c6(graphics);
    }
    
    /**
     * Draws every occupied seat's character, with the scale var_30 forced to 1 during a game; the
     * local character's sub_170 layer is skipped while a game is active, and sub_3ba draws 50
     * units above each character.
     */
    public final void sub_4bf(final Graphics graphics) {
        int var_30 = GiaoDienCoSo.var_30;
        if (NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b) {
            var_30 = 1;
        }
        for (int i = 0; i < NhiemVuNPC.var_e21; ++i) {
            final NhanVat nhanVat;
            if ((nhanVat = (NhanVat)NhiemVuNPC.var_587.elementAt(i)).var_5a != -1) {
                if (nhanVat.var_5a != GameMidlet.var_887.var_5a || !NhiemVuNPC.var_4eb) {
                    nhanVat.sub_170(graphics, nhanVat.var_14 * var_30, nhanVat.var_77 * var_30, false);
                }
                nhanVat.sub_1b5(graphics, nhanVat.var_14 * var_30, nhanVat.var_77 * var_30);
                NhiemVuNPC.sub_3ba(graphics, nhanVat.var_14 * var_30, (nhanVat.var_77 - 50) * var_30 - 10 * (var_30 - 1), nhanVat);
            }
        }
    }
    
    /**
     * Draws the table: characters, the remaining time above position 0's name, seat names, card
     * areas, the three flying cards, the cursor arrow and the star, then NhiemVuNPC.sub_328 on
     * top. Wide screens over 176 pixels draw cards with sub_7f and narrow ones with sub_a9.
     */
    public final void sub_721(final Graphics graphics) {
        super.sub_721(graphics);
        sub_4bf(graphics);
        long n;
        if (NhiemVuNPC.var_4eb && !NhiemVuNPC.var_52c && (n = NhiemVuNPC.var_8f7 - NhiemVuNPC.var_8b8) > 0L && var_3ed != null && var_3ed[0] != null) {
            ManHinhChinh.var_136b.sub_c(graphics, String.valueOf(n), ManHinhChinh.var_b80, var_3ed[0].var_2bb + GiaoDienCoSo.var_565 + 10, 2);
        }
        if (NhiemVuNPC.var_4eb) {
            this.sub_4e9(graphics);
            this.sub_4f9(graphics);
            if (var_b13) {
                var_c41.var_203 = var_baf.var_28d;
                var_c41.var_267 = var_baf.var_2bb;
                if (ManHinhChinh.var_b27 > 176) {
                    var_c41.sub_7f(graphics);
                }
                else {
                    var_c41.sub_a9(graphics, false);
                }
            }
            if (var_b56) {
                if (ManHinhChinh.var_b27 > 176) {
                    var_c66.sub_7f(graphics);
                }
                else {
                    var_c66.sub_a9(graphics, false);
                }
            }
            if (var_514) {
                final Lop_2475 lop_2475 = new Lop_2475((byte)var_8ac, true);
                lop_2475.var_203 = var_3bd.var_28d;
                lop_2475.var_267 = var_3bd.var_2bb;
                if (ManHinhChinh.var_b27 > 176) {
                    lop_2475.sub_7f(graphics);
                }
                else {
                    lop_2475.sub_a9(graphics, false);
                }
            }
            // Cursor arrow only when var_1534 is 0, in a running hand. It moves down 2 on frame 4
            // and back on frame 8, rises with a raised card, and sits 10 lower while a card is
            // held.
            if (ManHinhChinh.var_1534 == 0 && var_6e3 != -1 && !NhiemVuNPC.var_51b && !var_979) {
                if (var_fe6 == 4) {
                    var_4b1.var_2bb += 2;
                }
                if (var_fe6 == 8) {
                    var_4b1.var_2bb -= 2;
                    var_fe6 = 0;
                }
                ++var_fe6;
                int i = 0;
                if (var_4fc[var_6e3] == 0) {
                    i = 10 * (ManHinhChinh.var_1534 + 1);
                }
                if (var_925.var_1d3 != -1) {
                    i = -10;
                }
                if (var_54c[var_6e3] != null) {
                    Lop_dcb.sub_35().hinhLen.sub_93(0, var_e7e - NhiemVuNPC.var_b1a / 2 + var_6e3 * var_d72 + Lop_dcb.sub_35().hinhLen.var_b / 2, var_39f.var_2bb - NhiemVuNPC.var_b51 / 2 - 4 - i, 0, 33, graphics);
                }
            }
            // The star marks the pile of seat var_8f4 until the hand is over.
            if (!var_979) {
                final int sub_6ea = NhiemVuNPC.sub_6ea(var_8f4);
                graphics.drawImage(NhiemVuNPC.var_dcd, var_3ed[NhiemVuNPC.var_a61[sub_6ea]].var_28d, var_3ed[NhiemVuNPC.var_a61[sub_6ea]].var_2bb - 8, 3);
            }
        }
        NhiemVuNPC.sub_328(graphics);
    }
    
    /**
     * Draws each occupied seat's name with a suffix; on screens under 160 wide only the turn seat
     * is named. The turn seat blinks, shown when var_ad7 % 20 is above 5, 14 of every 20 frames,
     * and stays steady once the hand is over.
     */
    private  void sub_4e9(final Graphics graphics) {
        for (int i = 0; i < 4; ++i) {
            final NhanVat nhanVat;
            if ((nhanVat = (NhanVat)NhiemVuNPC.var_587.elementAt(i)).var_5a != -1 && (ManHinhChinh.var_b27 >= 160 || nhanVat.var_5a == var_5dd)) {
                final int sub_6ea = NhiemVuNPC.sub_6ea(var_5dd);
                if (i != sub_6ea || ManHinhChinh.var_ad7 % 20 > 5 && i == sub_6ea || var_979) {
                    ManHinhChinh.var_13a4.sub_c(graphics, nhanVat.sub_8d() + " " + NgonNguGame.sub_2e0(), var_3ed[NhiemVuNPC.var_a61[i]].var_28d, var_3ed[NhiemVuNPC.var_a61[i]].var_2bb, var_3ed[NhiemVuNPC.var_a61[i]].var_38b);
                }
            }
        }
    }
    
    /**
     * Draws in order the discard piles, final hands, taken cards and laid melds per screen
     * position, then the local hand and held card on top. Positions 1 and 3 stack rows vertically
     * and 0 and 2 lay them horizontally, each centred on its anchor by subtracting half the row's
     * length.
     */
    private  void sub_4f9(final Graphics graphics) {
        var_52e = new Lop_2475((byte) -1, true);
        
        // Vertical spacing is var_db1, raised to 20 on screens over 200 wide when var_db1 is 12 or
        // less; n3 halves the meld-row spacing on such screens when var_1534 is 0.
        int n2 = GiaoTiepNhanVat.var_db1;
        if (GiaoTiepNhanVat.var_db1 <= 12 && ManHinhChinh.var_b27 > 200) {
            n2 = 20;
        }
        int n3 = 2;
        if (ManHinhChinh.var_1534 == 0 && ManHinhChinh.var_b27 > 200) {
            n3 = 1;
        }
        final Graphics graphics2 = graphics;
        final GiaoTiepNhanVat mh = this;
        int n4 = GiaoTiepNhanVat.var_db1;
        if (GiaoTiepNhanVat.var_db1 <= 12 && ManHinhChinh.var_b27 > 200) {
            n4 = 20;
        }
        if (!var_979) {
            for (int i = 0; i < 4; ++i) {
                final NhanVat nhanVat;
                if ((nhanVat = (NhanVat)NhiemVuNPC.var_587.elementAt(i)) != null) {
                    if (nhanVat.var_5a != -1) {
                        // j is the pile's discard count from its first null, or 3 when no null is
                        // found; it centres the pile.
                        int j = 3;
                        if (mh.var_32e[i] != null) {
                            int k = 0;
                            while (k < 4) {
                                if (mh.var_32e[i][k] == null) {
                                    j = k;
                                    break;
                                }
                                else {
                                    ++k;
                                }
                            }
                        }
                        if (NhiemVuNPC.var_a61[i] != 0 && NhiemVuNPC.var_a61[i] != 2) {
                            int var5 = 0;
                            while (var5 < 4) {
                                if (mh.var_32e[i][var5] == null) {
                                    break;
                                }
                                mh.var_32e[i][var5].var_203 = var_3f9[NhiemVuNPC.var_a61[i]].var_28d;
                                // A vertical pile is centred on its anchor; with n4 20 and 2
                                // discards the offsets are 0 - 40 and 40 - 40, so -40 and 0.
                                mh.var_32e[i][var5].var_267 = var_3f9[NhiemVuNPC.var_a61[i]].var_2bb + (var5 * n4 * 2) - (j * n4 * 2) / 2;
                                if (ManHinhChinh.var_b27 > 176) {
                                    mh.var_32e[i][var5].sub_7f(graphics2);
                                }
                                else {
                                    mh.var_32e[i][var5].sub_a9(graphics2, true);
                                }
                                ++var5;
                            }
                        }
                        else {
                            int l = 0;
                            while (l < 4) {
                                if (mh.var_32e[i] == null || mh.var_32e[i][l] == null) {
                                    break;
                                }
                                // A horizontal pile starts half its width left of the anchor,
                                // shifted by half a card.
                                mh.var_32e[i][l].var_203 = var_3f9[NhiemVuNPC.var_a61[i]].var_28d + l * GiaoTiepNhanVat.var_db1 - (j * GiaoTiepNhanVat.var_db1 + (NhiemVuNPC.var_b1a - GiaoTiepNhanVat.var_db1)) / 2 + (NhiemVuNPC.var_b1a / 2);
                                mh.var_32e[i][l].var_267 = var_3f9[NhiemVuNPC.var_a61[i]].var_2bb;
                                if (NhiemVuNPC.var_a61[i] == 2) {
                                    if (ManHinhChinh.var_b27 > 176) {
                                        if (l < 3 && mh.var_32e[i][l + 1] != null) {
                                            if (var_d72 > 13) {
                                                mh.var_32e[i][l].sub_7f(graphics2);
                                            }
                                            else {
                                                mh.var_32e[i][l].sub_7f(graphics2);
                                            }
                                        }
                                        else {
                                            mh.var_32e[i][l].sub_7f(graphics2);
                                        }
                                    }
                                    else {
                                        mh.var_32e[i][l].sub_a9(graphics2, false);
                                    }
                                }
                                else if (ManHinhChinh.var_b27 > 176) {
                                    // Position 0 on wide screens is laid out right to left using
                                    // var_2ed's count instead.
                                    mh.var_32e[i][l].var_203 = var_3f9[NhiemVuNPC.var_a61[i]].var_28d - l * GiaoTiepNhanVat.var_db1 + (mh.var_2ed[i] * GiaoTiepNhanVat.var_db1 + (NhiemVuNPC.var_b1a - GiaoTiepNhanVat.var_db1)) / 2 - (NhiemVuNPC.var_b1a / 2);
                                    mh.var_32e[i][l].sub_7f(graphics2);
                                }
                                else {
                                    mh.var_32e[i][l].sub_a9(graphics2, false);
                                }
                                ++l;
                            }
                        }
                    }
                }
            }
        }
        for (int i2 = 0; i2 < 4; ++i2) {
            final NhanVat nhanVat2;
            if ((nhanVat2 = (NhanVat)NhiemVuNPC.var_587.elementAt(i2)) != null && nhanVat2.var_5a != -1) {
                if (NhiemVuNPC.var_a61[i2] == 1 || NhiemVuNPC.var_a61[i2] == 3) {
                    // Final hands, filled by sub_6ef; each row stops at its first -1.
                    for (int n8 = 0; n8 < 11 && var_6ee[i2][n8] != -1; ++n8) {
                        (var_52e = new Lop_2475((byte)var_6ee[i2][n8], true)).var_203 = var_3f9[NhiemVuNPC.var_a61[i2]].var_28d;
                        var_52e.var_267 = var_3f9[NhiemVuNPC.var_a61[i2]].var_2bb + (n8 * (n2 << 1)) - (var_753[i2] * (n2 << 1)) / 2;
                        if (ManHinhChinh.var_b27 > 176) {
                            var_52e.sub_7f(graphics);
                        }
                        else {
                            var_52e.sub_a9(graphics, true);
                        }
                    }
                }
                if (NhiemVuNPC.var_a61[i2] == 0) {
                    int n9 = 0;
                    while (n9 < 11 && var_6ee[i2][n9] != -1) {
                        (var_52e = new Lop_2475((byte)var_6ee[i2][n9], true)).var_203 = var_3f9[NhiemVuNPC.var_a61[i2]].var_28d - n9 * GiaoTiepNhanVat.var_db1 + (var_753[i2] * GiaoTiepNhanVat.var_db1 + (NhiemVuNPC.var_b1a - GiaoTiepNhanVat.var_db1)) / 2 - (NhiemVuNPC.var_b1a / 2);
                        var_52e.var_267 = var_3f9[NhiemVuNPC.var_a61[i2]].var_2bb;
                        if (ManHinhChinh.var_b27 > 176) {
                            var_52e.sub_7f(graphics);
                        }
                        else {
                            var_52e.var_203 = var_3f9[NhiemVuNPC.var_a61[i2]].var_28d + n9 * GiaoTiepNhanVat.var_db1 - (var_753[i2] * GiaoTiepNhanVat.var_db1 + (NhiemVuNPC.var_b1a - GiaoTiepNhanVat.var_db1)) / 2 + (NhiemVuNPC.var_b1a / 2);
                            var_52e.sub_a9(graphics, false);
                        }
                        ++n9;
                    }
                }
            }
        }
        for (int i3 = 0; i3 < 4; ++i3) {
            final NhanVat nhanVat3;
            if ((nhanVat3 = (NhanVat)NhiemVuNPC.var_587.elementAt(i3)) != null && nhanVat3.var_5a != -1) {
                if (NhiemVuNPC.var_a61[i3] == 1) {
                    // Taken cards are drawn with group 1 set, so they carry the first bar color.
                    for (int n10 = 0; n10 < 3 && var_611[i3][n10] != -1; ++n10) {
                        final Lop_2475 lop;
                        (lop = new Lop_2475((byte)var_611[i3][n10], true)).var_203 = var_45c[NhiemVuNPC.var_a61[i3]].var_28d;
                        lop.var_267 = var_45c[NhiemVuNPC.var_a61[i3]].var_2bb + (n10 * (n2 << 1)) - (var_63e[i3] * (n2 << 1)) / 2;
                        lop.var_17f = 1;
                        if (ManHinhChinh.var_b27 > 176) {
                            lop.sub_7f(graphics);
                        }
                        else {
                            lop.sub_a9(graphics, true);
                        }
                        this.sub_51c(1, lop.var_203, lop.var_267, graphics);
                    }
                }
                else if (NhiemVuNPC.var_a61[i3] == 0) {
                    for (int n11 = 0; n11 < 3 && var_611[i3][n11] != -1; ++n11) {
                        final Lop_2475 lop;
                        (lop = new Lop_2475((byte)var_611[i3][n11], true)).var_267 = var_45c[NhiemVuNPC.var_a61[i3]].var_2bb;
                        lop.var_203 = var_45c[NhiemVuNPC.var_a61[i3]].var_28d + n11 * GiaoTiepNhanVat.var_db1 - (var_63e[i3] * GiaoTiepNhanVat.var_db1 + (NhiemVuNPC.var_b1a - GiaoTiepNhanVat.var_db1)) / 2 + (NhiemVuNPC.var_b1a / 2);
                        lop.var_17f = 1;
                        if (ManHinhChinh.var_b27 > 176) {
                            lop.sub_7f(graphics);
                        }
                        else {
                            lop.sub_a9(graphics, false);
                        }
                        this.sub_51c(1, lop.var_203, lop.var_267, graphics);
                    }
                }
            }
        }
        for (int i4 = 0; i4 < 4; ++i4) {
            if (NhiemVuNPC.var_a61[i4] == 1) {
                // Laid melds; a row whose first place is -1 is skipped, and separators leave a
                // visible gap because the index still advances.
                for (int n12 = 0; n12 < 12 && var_5e9[i4][0] != -1; ++n12) {
                    if (var_5e9[i4][n12] != -1) {
                        (var_52e = new Lop_2475((byte)var_5e9[i4][n12], true)).var_203 = var_45c[NhiemVuNPC.var_a61[i4]].var_28d;
                        if (ManHinhChinh.var_b27 > 176) {
                            var_52e.var_267 = var_45c[NhiemVuNPC.var_a61[i4]].var_2bb + n12 * n2 * n3 - var_698[i4] * n2 * n3 / 2;
                            var_52e.sub_7f(graphics);
                        }
                        else {
                            var_52e.var_267 = var_45c[NhiemVuNPC.var_a61[i4]].var_2bb + n12 * n2 - var_698[i4] * n2 / 2;
                            var_52e.sub_a9(graphics, true);
                        }
                    }
                }
            }
            else if (NhiemVuNPC.var_a61[i4] == 0) {
                if (var_5e9[i4][0] == -1) {
                    continue;
                }
                for (int n13 = 0; n13 < 12; ++n13) {
                    if (var_5e9[i4][n13] != -1) {
                        (var_52e = new Lop_2475((byte)var_5e9[i4][n13], true)).var_203 = var_45c[NhiemVuNPC.var_a61[i4]].var_28d - n13 * GiaoTiepNhanVat.var_db1 + (var_698[i4] * GiaoTiepNhanVat.var_db1 + (NhiemVuNPC.var_b1a - GiaoTiepNhanVat.var_db1)) / 2 - (NhiemVuNPC.var_b1a / 2);
                        var_52e.var_267 = var_45c[NhiemVuNPC.var_a61[i4]].var_2bb;
                        if (ManHinhChinh.var_b27 > 176) {
                            var_52e.sub_7f(graphics);
                        }
                    }
                }
            }
        }
        for (int i5 = 0; i5 < 4; ++i5) {
            final NhanVat nhanVat4;
            if ((nhanVat4 = (NhanVat)NhiemVuNPC.var_587.elementAt(i5)) != null && nhanVat4.var_5a != -1) {
                if (NhiemVuNPC.var_a61[i5] == 3) {
                    for (int n14 = 0; n14 < 3 && var_611[i5][n14] != -1; ++n14) {
                        final Lop_2475 lop;
                        (lop = new Lop_2475((byte)var_611[i5][n14], true)).var_17f = 1;
                        lop.var_203 = var_45c[NhiemVuNPC.var_a61[i5]].var_28d;
                        lop.var_267 = var_45c[NhiemVuNPC.var_a61[i5]].var_2bb + n14 * (n2 << 1) - (var_63e[i5] * (n2 << 1)) / 2;
                        if (ManHinhChinh.var_b27 > 176) {
                            lop.sub_7f(graphics);
                        }
                        else {
                            lop.sub_a9(graphics, true);
                        }
                        this.sub_51c(1, lop.var_203, lop.var_267, graphics);
                    }
                }
            }
        }
        for (int i6 = 0; i6 < 4; ++i6) {
            final NhanVat nhanVat5;
            if ((nhanVat5 = (NhanVat)NhiemVuNPC.var_587.elementAt(i6)) != null && nhanVat5.var_5a != -1) {
                if (NhiemVuNPC.var_a61[i6] == 3) {
                    for (int n15 = 0; n15 < 12 && var_5e9[i6][0] != -1; ++n15) {
                        if (var_5e9[i6][n15] != -1) {
                            (var_52e = new Lop_2475((byte)var_5e9[i6][n15], true)).var_203 = var_45c[NhiemVuNPC.var_a61[i6]].var_28d;
                            if (ManHinhChinh.var_b27 > 176) {
                                var_52e.var_267 = var_45c[NhiemVuNPC.var_a61[i6]].var_2bb + n15 * n2 * n3 - var_698[i6] * n2 * n3 / 2;
                                var_52e.sub_7f(graphics);
                            }
                            else {
                                var_52e.var_267 = var_45c[NhiemVuNPC.var_a61[i6]].var_2bb + n15 * n2 - var_698[i6] * n2 / 2;
                                var_52e.sub_a9(graphics, true);
                            }
                        }
                    }
                }
            }
        }
        for (int i7 = 0; i7 < 4; ++i7) {
            if (NhiemVuNPC.var_a61[i7] == 2) {
                for (int n16 = 0; n16 < 12 && var_5e9[i7][0] != -1; ++n16) {
                    if (var_5e9[i7][n16] != -1) {
                        (var_52e = new Lop_2475((byte)var_5e9[i7][n16], true)).var_203 = var_45c[NhiemVuNPC.var_a61[i7]].var_28d + n16 * GiaoTiepNhanVat.var_db1 - (var_698[i7] * GiaoTiepNhanVat.var_db1 + (NhiemVuNPC.var_b1a - GiaoTiepNhanVat.var_db1)) / 2 + (NhiemVuNPC.var_b1a / 2);
                        var_52e.var_267 = var_45c[NhiemVuNPC.var_a61[i7]].var_2bb;
                        if (ManHinhChinh.var_b27 > 176) {
                            if (n16 < 11 && var_5e9[i7][n16 + 1] != -1) {
                                if (var_d72 > 13) {
                                    var_52e.sub_7f(graphics);
                                }
                                else {
                                    var_52e.sub_7f(graphics);
                                }
                            }
                            else {
                                var_52e.sub_7f(graphics);
                            }
                        }
                        else {
                            var_52e.sub_a9(graphics, false);
                        }
                    }
                }
            }
        }
        final Graphics graphics3 = graphics;
        final GiaoTiepNhanVat mh2 = this;
        int n17 = 0;
        // The local hand is drawn last so it covers everything else.
        while (n17 < 10) {
            int n18 = 0;
            if (mh2.var_54c[n17] != null && mh2.var_54c[n17].var_1d3 != -1) {
                if (mh2.var_4fc[n17] == 0) {
                    n18 = 5;
                }
                mh2.var_1020 = new Lop_2475((byte) -1, true);
                mh2.var_1020.var_203 = mh2.var_54c[n17].var_203;
                mh2.var_1020.var_267 = mh2.var_54c[n17].var_267;
                // While var_33d is set the slot shows a blank card of id -1 at the card's
                // position; otherwise the real card is drawn.
                if (!mh2.var_54c[n17].var_33d) {
                    mh2.var_1020 = mh2.var_54c[n17];
                }
                if (ManHinhChinh.var_b27 <= 176) {
                    mh2.var_1020.sub_a9(graphics3, false);
                    if (mh2.var_54c[n17].var_17f != 0) {
                        mh2.sub_51c(mh2.var_54c[n17].var_17f, mh2.var_54c[n17].var_203, mh2.var_54c[n17].var_267, graphics3);
                    }
                }
                else if (n18 == 0 && n17 < 9 && mh2.var_54c[n17 + 1].var_1d3 != -1 && n17 != mh2.var_6e3) {
                    if (var_d72 <= 14 && mh2.var_54c[n17 + 1].var_203 == mh2.var_54c[n17 + 1].var_49b) {
                        mh2.var_1020.sub_2d(graphics3);
                    }
                    else {
                        mh2.var_1020.sub_5f(graphics3);
                    }
                    if (mh2.var_54c[n17].var_17f != 0) {
                        mh2.sub_51c(mh2.var_54c[n17].var_17f, mh2.var_54c[n17].var_203, mh2.var_54c[n17].var_267, graphics3);
                    }
                }
                else {
                    mh2.var_1020.sub_7f(graphics3);
                    if (mh2.var_54c[n17].var_17f != 0) {
                        mh2.sub_51c(mh2.var_54c[n17].var_17f, mh2.var_54c[n17].var_203, mh2.var_54c[n17].var_267, graphics3);
                    }
                }
            }
            // The held card is drawn over the cursor slot: 5 pixels above the baseline while
            // dragging, 10 below it otherwise.
            if (n17 == mh2.var_6e3 && mh2.var_925.var_1d3 != -1) {
                mh2.var_925.var_203 = mh2.var_e7e + mh2.var_6e3 * var_d72;
                mh2.var_925.var_267 = mh2.var_39f.var_2bb + (mh2.var_f04 ? -5 : 10);
                if (ManHinhChinh.var_b27 > 176) {
                    if (mh2.var_6e3 < 9) {
                        if (mh2.var_54c[mh2.var_6e3 + 1].var_1d3 != -1 && !ManHinhChinh.var_1179) {
                            mh2.var_925.sub_2d(graphics3);
                        }
                        else {
                            mh2.var_925.sub_7f(graphics3);
                        }
                    }
                    else {
                        mh2.var_925.sub_7f(graphics3);
                    }
                }
                else {
                    mh2.var_925.sub_a9(graphics3, false);
                }
                // A hint blinks 3 of every 10 frames above the held card.
                if (ManHinhChinh.var_ad7 % 10 > 6 && GiaoDienCoSo.var_30 == 1 && ManHinhChinh.var_1534 == 0) {
                    Lop_a33.var_e6.sub_bc(0, mh2.var_925.var_203 - 40, mh2.var_925.var_267 - 30, 0, graphics3);
                    Lop_a33.var_e6.sub_bc(0, mh2.var_925.var_203 - 10, mh2.var_925.var_267 - 30, 3, graphics3);
                }
            }
            ++n17;
        }
    }

    /**
     * Draws a 7 by 2 bar near a grouped card, from its position half a card left plus 2 and half a
     * card up plus 22. Group ids outside 1 to 6 get color 0.
     */
    private  void sub_51c(final int n, int var_203, int var_267, final Graphics graphics) {
        int i = 0;
        switch (n) {
            case 1:
            case 4: {
                i = var_cc0;
                break;
            }
            case 2:
            case 5: {
                i = var_d06;
                break;
            }
            case 3:
            case 6: {
                i = var_d3b;
                break;
            }
        }
        graphics.setColor(i);
        var_203 -= NhiemVuNPC.var_b1a / 2;
        var_267 -= NhiemVuNPC.var_b51 / 2;
        var_203 += 2;
        var_267 += 22;
        graphics.fillRect(var_203, var_267, 7, 2);
    }

    /**
     * Rebuilds automatic groups in two passes. Pass one scans windows of three slots from slot 0
     * and gives each run or set a new id, var_825 + 1, jumping past it; it stops at a window
     * containing a grouped card or once it reaches a locked group. Pass two attaches each leftover
     * ungrouped card to its left or right neighbour's group when that group plus the card is still
     * a meld.
     */
    private  void sub_54b() {
        var_825 = 3;
        final GiaoTiepNhanVat obj = this;
        int n = 0;
        outer:
        while (n < 8 && !obj.sub_5d5(obj.var_54c[n].var_17f)) {
            final int[] array = new int[6];
            int j = 0;
            while (j < 6) {
                array[j] = -1;
                ++j;
            }
            int l = 0;
            while (true) {
                if (l >= 3) {
                    // E.g. slots holding 8, 12, 16 form a run, receive id 4, and the scan resumes
                    // at slot 3.
                    if (sub_991(array) || sub_9cb(array)) {
                        obj.var_825++;
                        for (int n4 = 0; n4 < 3; ++n4) {
                            obj.var_54c[n + n4].var_17f = (byte)obj.var_825;
                        }
                        n += 2;
                    }
                    break;
                }
                if (obj.var_54c[n + l].var_17f != 0) {
                    break outer;
                }
                array[l] = obj.var_54c[n + l].var_1d3;
                ++l;
            }
            ++n;
        }
        for (int i2 = 0; i2 < 10; ++i2) {
            if (!this.sub_5d5(var_54c[i2].var_17f)) {
                if (var_54c[i2].var_17f == 0 && var_54c[i2].var_1d3 != -1) {
                    int k = i2;
                    final GiaoTiepNhanVat giaoTiepNhanVat = this;
                    int n2 = 0;
                    int n3 = 0;
                    if (var_54c[k].var_17f == 0 && var_54c[k].var_1d3 != -1) {
                        if (k > 0 && var_54c[k - 1].var_17f != 0 && var_54c[k - 1].var_1d3 != -1) {
                            final int[] array2 = new int[10];
                            int n4 = 0;
                            while (n4 < 10) {
                                if (giaoTiepNhanVat.var_54c[n4].var_17f == giaoTiepNhanVat.var_54c[k - 1].var_17f) {
                                    array2[n4] = giaoTiepNhanVat.var_54c[n4].var_1d3;
                                    // Score is the sum of rank + 1 over the group, e.g. 8, 12, 16
                                    // score 3 + 4 + 5 = 12; it drops to 0 when adding the card
                                    // breaks the meld.
                                    n2 += array2[n4] / 4 + 1;
                                }
                                else {
                                    array2[n4] = -1;
                                }
                                ++n4;
                            }
                            // Sorting moves the -1 entries to the end, so place 9 is free for the
                            // candidate card.
                            final int[] sorted2;
                            (sorted2 = GiaoTiepNhanVat.sub_934(array2))[9] = giaoTiepNhanVat.var_54c[k].var_1d3;
                            final int[] array3;
                            if (!sub_991(array3 = GiaoTiepNhanVat.sub_934(sorted2)) && !sub_9cb(array3)) {
                                n2 = 0;
                            }
                        }
                        if (k < 9 && (k == 0 || (k != 0 && giaoTiepNhanVat.var_54c[k + 1].var_17f != giaoTiepNhanVat.var_54c[k - 1].var_17f)) && giaoTiepNhanVat.var_54c[k + 1].var_17f != 0 && giaoTiepNhanVat.var_54c[k + 1].var_1d3 != -1) {
                            final int[] array4 = new int[10];
                            int n5 = 0;
                            while (n5 < 10) {
                                if (giaoTiepNhanVat.var_54c[n5].var_17f == giaoTiepNhanVat.var_54c[k + 1].var_17f) {
                                    array4[n5] = giaoTiepNhanVat.var_54c[n5].var_1d3;
                                    n3 += array4[n5] / 4 + 1;
                                }
                                else {
                                    array4[n5] = -1;
                                }
                                ++n5;
                            }
                            final int[] sorted4;
                            (sorted4 = GiaoTiepNhanVat.sub_934(array4))[9] = giaoTiepNhanVat.var_54c[k].var_1d3;
                            final int[] array5;
                            if (!sub_991(array5 = GiaoTiepNhanVat.sub_934(sorted4)) && !sub_9cb(array5)) {
                                n3 = 0;
                            }
                        }
                        // The right group wins only with a strictly higher score; a tie goes left
                        // when the left score is positive.
                        if (n2 < n3) {
                            giaoTiepNhanVat.var_54c[k].var_17f = giaoTiepNhanVat.var_54c[k + 1].var_17f;
                        }
                        else if (n2 > 0) {
                            giaoTiepNhanVat.var_54c[k].var_17f = giaoTiepNhanVat.var_54c[k - 1].var_17f;
                        }
                    }
                }
            }
        }
        // Three groups in total, taken plus automatic, offer the lay-melds key.
        if (var_7fd + (var_825 - 3) == 3) {
            var_35a = var_e2b;
        }
    }
    
    /**
     * Clears group ids from slot 0 up to the first card of a locked group, decrementing var_825
     * each time the id changes, so the next sub_54b reuses automatic ids. The locked group and
     * every slot after it keep their ids.
     */
    private  void sub_58e() {
        byte group = 0;
        for (int i = 0; i < 10; ++i) {
            if (sub_5d5(var_54c[i].var_17f)) {
                return;
            }
            if (var_54c[i].var_17f != 0 && group != var_54c[i].var_17f) {
                group = var_54c[i].var_17f;
                --var_825;
            }
            var_54c[i].var_17f = 0;
        }
    }
    
    /**
     * True when group n is that of a taken card. The scan stops at the first taken slot with group
     * 0, so it relies on var_5ab being filled from index 0.
     */
    private  boolean sub_5d5(final int n) {
        for (int i = 0; i < 3; ++i) {
            if (var_5ab[i].var_17f == 0) {
                return false;
            }
            if (var_5ab[i].var_17f == n) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Starts a hand: anchors and state are reset, the start time, turn seat, limit and star
     * recorded, and the hand filled from vector with every card starting at the screen centre so
     * it glides to its slot. The hand is then sorted by id with empties last and grouped, and keys
     * are cleared unless the turn is local.
     */
    public final void sub_5eb(final byte var_8f7, final Vector vector, final int var_5dd, final int var_8f8) {
        super.sub_660();
        this.sub_189();
        this.sub_ca();
        NhiemVuNPC.var_8c4 = ManHinhChinh.sub_817();
        this.var_5dd = var_5dd;
        var_861 = this.var_5dd;
        NhiemVuNPC.var_8f7 = var_8f7;
        this.var_8f4 = var_8f8;
        NhiemVuNPC.var_4eb = true;
        final byte b = (byte)vector.size();
        for (int i = 0; i < b; ++i) {
            final Lop_2475 lop_2475 = (Lop_2475)vector.elementAt(i);
            var_54c[i] = new Lop_2475(lop_2475.var_1d3, true);
            var_54c[i].var_203 = ManHinhChinh.var_b80;
            var_54c[i].var_267 = ManHinhChinh.var_bd0;
            var_54c[i].var_33d = true;
        }
        sub_972(var_54c);
        this.sub_54b();
        if (this.var_5dd != GameMidlet.var_887.var_5a) {
            this.sub_2b8();
        }
        sub_15d();
        this.sub_3f5(false);
    }
    
    /**
     * Discard request: exactly one raised card is needed, and a grouped card only if sub_758 lets
     * it leave; the request goes through sub_32c.
     */
    public final void sub_665() {
        this.sub_3cd();
        super.sub_665();
        this.sub_378();
        int i = 0;
        int n2 = -1;
        for (int j = 0; j < 10; ++j) {
            if (var_4fc[j] == 0) {
                ++i;
                n2 = j;
            }
        }
        if (i > 1) {
            ManHinhChinh.hienThongBao(NgonNguGame.var_f43);
        }
        else if (n2 == -1) {
            ManHinhChinh.hienThongBao(NgonNguGame.var_f8d);
        }
        else {
            int n4 = 0;
            if (var_54c[n2].var_17f == 0 || this.sub_758(n2)) {
                n4 = 1;
            }
            else {
                ManHinhChinh.hienThongBao(NgonNguGame.var_fdd);
            }
            if (n4 != 0) {
                this.sub_2b8();
                NhiemVuNPC.sub_177();
                Lop_114c.sub_87().sub_32c(var_54c[n2].var_1d3);
            }
        }
    }
    
    /**
     * Applies a discard by seat var_861. A card id of -1 restores the discard key and shows a
     * message. Otherwise the timer restarts and the flying card starts at the discarder's seat, or
     * at the cursor slot when the discarder is local; if the next turn is local the 30 and 31 keys
     * appear while the local pile has a free place, and groups are rebuilt.
     */
    public final void sub_691(final int var_5dd, final int var_861, final int var_8ac, final byte b) {
        if (var_8ac == -1) {
            this.sub_258();
            ManHinhChinh.hienThongBao(NgonNguGame.var_1906);
        }
        else {
            if (var_5dd == GameMidlet.var_887.var_5a) {
                this.sub_3cd();
            }
            this.sub_2b8();
            NhiemVuNPC.var_8c4 = ManHinhChinh.sub_817();
            final int sub_6ea;
            if ((sub_6ea = NhiemVuNPC.sub_6ea(var_861)) != -1) {
                var_3bd.var_28d = NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[sub_6ea]].var_28d;
                if (var_861 == GameMidlet.var_887.var_5a) {
                    var_3bd.var_28d = var_39f.var_28d + var_6e3 * var_d72;
                }
                if (var_5dd == GameMidlet.var_887.var_5a) {
                    if (sub_898(var_32e[NhiemVuNPC.var_857]) != -1 && sub_898(var_32e[NhiemVuNPC.var_857]) <= 3) {
                        this.sub_1c1();
                    }
                    this.sub_58e();
                    this.sub_54b();
                }
                var_3bd.var_2bb = NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[sub_6ea]].var_2bb;
                this.var_8ac = var_8ac;
                this.var_5dd = var_5dd;
                this.var_861 = var_861;
                // b is where the card lands in the discarder's pile; sub_588 stores it there on
                // arrival.
                var_7b7[sub_6ea] = b;
                var_514 = true;
                ++var_2ed[sub_6ea];
            }
        }
    }

    /**
     * Moves the turn to seat id var_5dd and the star to var_8f4; the 30 and 31 keys appear only
     * when the turn newly passes to the local player. Unknown seat ids are ignored.
     */
    public final void sub_69c(final int var_5dd, final int var_8f4) {
        if (NhiemVuNPC.sub_6ea(var_5dd) != -1) {
            this.var_8f4 = var_8f4;
            if (var_5dd == GameMidlet.var_887.var_5a && this.var_5dd != var_5dd) {
                this.sub_1c1();
                this.sub_3f5(false);
            }
            this.var_5dd = var_5dd;
            NhiemVuNPC.var_8c4 = ManHinhChinh.sub_817();
        }
    }
    
    /**
     * Lowers every hand slot.
     */
    private  void sub_6af() {
        for (int i = 0; i < var_4fc.length; ++i) {
            var_4fc[i] = -1;
        }
    }

    /**
     * Applies melds laid by seat n; b false only shows a message.
     */
    public final void sub_6be(final boolean b, final int[] array, final boolean var_a35, final int n) {
        final int sub_6ea = NhiemVuNPC.sub_6ea(n);
        if (b) {
            if (n == GameMidlet.var_887.var_5a) {
                this.sub_3cd();
            }
            this.sub_6af();
            this.var_a35 = var_a35;
            // Finds where the new melds go, just past the existing melds and one -1 separator; an
            // empty row gives 0, and a row 8, 12, 16, -1, -1 gives 4.
            int j = 1;
            for (int i = 0; i < var_5e9[sub_6ea].length; ++i) {
                if (var_5e9[sub_6ea][i] == -1) {
                    if (j == 1) {
                        j = i;
                        break;
                    }
                    j = 1;
                }
                else {
                    j = 0;
                }
            }
            // Copies array shifted by j; -1 entries leave the row's existing value in place.
            for (int k = j; k < array.length; ++k) {
                if (array[k - j] != -1) {
                    var_5e9[sub_6ea][k] = array[k - j];
                }
            }
            // For the local player the laid cards leave the hand, the hand is resorted with gaps
            // last, and the discard key is offered.
            if (GameMidlet.var_887.var_5a == n) {
                var_a5e = true;
                for (int l = 0; l < 10; ++l) {
                    for (int m = 0; m < array.length; ++m) {
                        if (var_54c[l].var_1d3 == array[m]) {
                            this.sub_3a5(l);
                            break;
                        }
                    }
                }
                this.sub_258();
                var_54c = sub_972(var_54c);
                if (var_54c[var_6e3].var_1d3 == -1) {
                    var_6e3 = sub_868() - 1;
                }
                this.sub_3f5(false);
            }
            if (this.var_a35) {
                var_979 = true;
                this.sub_32f();
            }
            // Recounts the row so sub_4f9 can centre it.
            var_698[sub_6ea] = 0;
            for (int n2 = 0; n2 < var_5e9[sub_6ea].length; ++n2) {
                if (var_5e9[sub_6ea][n2] != -1) {
                    ++var_698[sub_6ea];
                }
            }
        }
        else {
            ManHinhChinh.hienThongBao(NgonNguGame.var_105a);
        }
    }
    
    /**
     * Shows results: the lowest non-negative value in array wins, the first seat on ties, each
     * listed seat gets a message, and array2 becomes the final hands.
     */
    public final void sub_6ef(final int[] array, final int[][] array2) {
        this.sub_3cd();
        int n = 1000;
        for (int i = 0; i < 4; ++i) {
            if (array[i] >= 0 && array[i] < n) {
                n = array[i];
                var_9d8 = i;
            }
            var_a80[i] = array[i];
        }
        var_6ee = array2;
        for (int j = 0; j < 4; ++j) {
            var_753[j] = (byte)sub_8ac(var_6ee[j]);
        }
        var_979 = true;
        this.sub_32f();
        for (int k = 0; k < 4; ++k) {
            final NhanVat nhanVat;
            if ((nhanVat = (NhanVat)NhiemVuNPC.var_587.elementAt(k)) != null && nhanVat.var_5a != -1 && var_a80[k] != -1) {
                if (var_a80[k] == -2) {
                    NhiemVuNPC.sub_577(nhanVat.var_5a, NgonNguGame.var_329c);
                }
                else if (k == var_9d8) {
                    NhiemVuNPC.sub_577(nhanVat.var_5a, NgonNguGame.var_1771);
                }
                else {
                    NhiemVuNPC.sub_577(nhanVat.var_5a, NgonNguGame.var_179d);
                }
                nhanVat.var_41d = false;
            }
        }
        GameMidlet.var_887.var_41d = false;
        this.sub_3f5(false);
    }
    
    /**
     * Marks the hand over and, unless var_51b is set, names the local seat the winner.
     */
    public final void sub_723() {
        var_979 = true;
        this.sub_32f();
        if (!NhiemVuNPC.var_51b) {
            var_9d8 = NhiemVuNPC.var_857;
            NhiemVuNPC.sub_577(((NhanVat)NhiemVuNPC.var_587.elementAt(var_9d8)).var_5a, NgonNguGame.var_1771);
        }
        NhiemVuNPC.var_4eb = true;
    }
    
    /**
     * Marks the hand over with var_9d8 as the winner and sends messages to that seat and to the
     * last discarder var_861.
     */
    public final void sub_745(final int var_9d8) {
        var_979 = true;
        this.sub_32f();
        this.var_9d8 = var_9d8;
        var_a35 = true;
        NhiemVuNPC.sub_577(this.var_9d8, NgonNguGame.var_32c2);
        NhiemVuNPC.sub_577(var_861, NgonNguGame.var_3301);
    }

    /**
     * Checks whether the card in slot n can leave its group, updating groups. For an automatic
     * group it always returns true but ungroups the whole group if the members left, neither
     * raised nor n, no longer form a meld. For a locked group those members are sorted and the
     * leading chain measured, each next card having the same rank or the next rank in the same
     * suit.
     */
    private  boolean sub_758(final int n) {
        int i = -1;
        for (int j = 0; j < 3; ++j) {
            if (var_5ab[j].var_17f != 0 && var_5ab[j].var_17f == var_54c[n].var_17f) {
                i = j;
                break;
            }
        }
        if (i == -1) {
            if (var_54c[n].var_17f != 0) {
                final int[] array = new int[10];
                for (int k = 0; k < 10; ++k) {
                    if (var_54c[k].var_17f == var_54c[n].var_17f && var_4fc[k] == -1 && k != n) {
                        array[k] = var_54c[k].var_1d3;
                    }
                    else {
                        array[k] = -1;
                    }
                }
                final int[] sorted;
                if (!sub_991(sorted = GiaoTiepNhanVat.sub_934(array)) && !sub_9cb(sorted)) {
                    for (int l = 0; l < 10; ++l) {
                        if (l != n && var_54c[l].var_17f == var_54c[n].var_17f) {
                            var_54c[l].var_17f = 0;
                        }
                    }
                    var_54c[n].var_17f = 0;
                }
            }
            return true;
        }
        final int[] array2 = new int[10];
        for (int n2 = 0; n2 < 10; ++n2) {
            if (var_54c[n2].var_17f == var_5ab[i].var_17f && var_4fc[n2] == -1 && n2 != n) {
                array2[n2] = var_54c[n2].var_1d3;
            }
            else {
                array2[n2] = -1;
            }
        }
        final int[] sorted2 = GiaoTiepNhanVat.sub_934(array2);
        int n4 = -1;
        int n5 = 0;
        for (int n6 = 0; n6 < 10; ++n6) {
            if (sorted2[n6] == var_5ab[i].var_1d3) {
                n4 = n6;
            }
        }
        for (int n7 = 0; n7 < 9 && sorted2[n7 + 1] != -1 && (sorted2[n7 + 1] / 4 == sorted2[n7] / 4 || (sorted2[n7 + 1] / 4 - sorted2[n7] / 4 == 1 && sorted2[n7] % 4 == sorted2[n7 + 1] % 4)); ++n7) {
            n5 = n7 + 1;
        }
        // The taken card sits outside a chain of three or more, so leaving is refused.
        if (n4 > n5 && n5 > 1) {
            return false;
        }
        // A chain of three or more keeps the group: cards after it are ungrouped and the move is
        // allowed.
        if (n5 > 1) {
            for (int n8 = n5 + 1; n8 < 10; ++n8) {
                for (int n9 = 0; n9 < 10; ++n9) {
                    if (sorted2[n8] == var_54c[n9].var_1d3) {
                        var_54c[n9].var_17f = 0;
                    }
                }
            }
            return true;
        }
        // A short chain: its one or two cards are set aside and leaving is allowed only if the
        // rest is a meld. E.g. group 0, 4, 8, 12 with taken 12, removing 4 leaves 0, 8, 12; the
        // chain ends at 0, and 8, 12 alone are no meld, so false.
        final int[] array3 = new int[3];
        for (int n10 = 0; n10 < 3; ++n10) {
            array3[n10] = -1;
        }
        for (int n11 = 0; n11 <= n5; ++n11) {
            array3[n11] = sorted2[n11];
            sorted2[n11] = -1;
        }
        final int[] rest;
        if (sub_991(rest = GiaoTiepNhanVat.sub_934(sorted2)) || sub_9cb(rest)) {
            for (int n12 = 0; n12 < 3; ++n12) {
                for (int n13 = 0; n13 < 10; ++n13) {
                    if (array3[n12] == var_54c[n13].var_1d3) {
                        var_54c[n13].var_17f = 0;
                    }
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Applies the result of a take by the turn seat; the local player refreshes its layout if it
     * was the taker or the discarder.
     */
    public final void sub_772(final boolean b, final int n, final int var_8f4, final byte b2) {
        final int sub_6ea;
        if ((sub_6ea = NhiemVuNPC.sub_6ea(var_5dd)) != -1) {
            if (var_5dd == GameMidlet.var_887.var_5a) {
                this.sub_3cd();
            }
            if (b) {
                // The taken card flies from the discarder's seat position.
                var_b56 = true;
                var_c66 = new Lop_2475((byte)var_8ac, true);
                final int sub_6ea1 = NhiemVuNPC.sub_6ea(var_861);
                var_c66.var_203 = NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[sub_6ea1]].var_28d;
                var_c66.var_267 = NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[sub_6ea1]].var_2bb;
                final int sub_6ea2;
                if ((sub_6ea2 = NhiemVuNPC.sub_6ea(var_861)) != -1) {
                    final int sub_6ea3 = NhiemVuNPC.sub_6ea(this.var_8f4);
                    // Pile bookkeeping: the entry at the star seat's index moves to the
                    // discarder's index, the star moves to var_8f4 with b2 as its next index, and
                    // the counts follow those indices.
                    if (sub_6ea2 != sub_6ea3) {
                        var_32e[sub_6ea2][var_7b7[sub_6ea2]] = var_32e[sub_6ea3][var_7b7[sub_6ea3]];
                    }
                    var_32e[sub_6ea3][var_7b7[sub_6ea3]] = null;
                    this.var_8f4 = var_8f4;
                    var_7b7[sub_6ea3] = b2;
                    var_2ed[sub_6ea] = var_7b7[sub_6ea];
                    var_2ed[sub_6ea3] = var_7b7[sub_6ea3];
                }
                ++var_63e[sub_6ea];
                // Local taker: a new locked group id; the raised cards sent with command 30 get it
                // and move to the end of the hand, then the taken card is appended with the same
                // id and recorded in var_5ab.
                if (var_5dd == GameMidlet.var_887.var_5a) {
                    ++var_7fd;
                    if (sub_898(var_32e[NhiemVuNPC.var_857]) == 3) {
                        this.sub_2f2();
                    }
                    else {
                        this.sub_258();
                    }
                    // Each card is copied to the first free slot, then its old slot is removed so
                    // the hand stays packed.
                    for (int i = n - 1; i >= 0; --i) {
                        for (int j = 0; j < 10; ++j) {
                            if (var_54c[j].var_1d3 == var_102e[i]) {
                                var_54c[j].var_17f = (byte) var_7fd;
                                var_54c[sub_868()] = var_54c[j];
                                this.sub_49d(j);
                            }
                        }
                    }
                    final int free = sub_868();
                    var_54c[free] = new Lop_2475((byte) var_8ac, true);
                    var_54c[free].var_17f = (byte) var_7fd;
                    for (int i = 0; i < 3; ++i) {
                        if (var_5ab[i].var_1d3 == -1) {
                            var_5ab[i] = var_54c[free];
                            break;
                        }
                    }
                    this.sub_58e();
                    this.sub_54b();
                }
                // The taken card joins the taker's taken row at its first free place.
                var_611[sub_6ea][sub_8ac(var_611[sub_6ea])] = var_8ac;
                sub_6af();
            }
            else if (var_5dd == GameMidlet.var_887.var_5a) {
                ManHinhChinh.hienThongBao(NgonNguGame.var_10a9);
                sub_1c1();
            }
            if (GameMidlet.var_887.var_5a == var_5dd || GameMidlet.var_887.var_5a == var_861) {
                this.sub_3f5(false);
            }
        }
    }
    
    /**
     * Command 31: input is cleared, then a packet with command byte 63 is sent; an exception while
     * writing it is ignored and guiGoiTin still runs.
     */
    private  void sub_7b3() {
        this.sub_3cd();
        this.sub_378();
        this.sub_2b8();
        sub_177();
        final Lop_114c lop_114c = Lop_114c.sub_87();
        try {
            lop_114c.sub_2bc((byte)63);
        }
        catch (Exception ex) {}
        lop_114c.guiGoiTin();
    }
    
    /**
     * Prepares a drawn card. Its slot is the first empty one, or the first slot of a locked group
     * after shifting that group right by one, which keeps drawn cards left of locked groups.
     * sub_588 places the card when its flight ends.
     */
    public final void sub_7d8(final int id) {
        this.sub_3cd();
        final GiaoTiepNhanVat giaoTiepNhanVat = this;
        int n = 0;
        int n2 = -1;
        while (true) {
            if (n < 10) {
                if (giaoTiepNhanVat.var_54c[n].var_1d3 == -1) {
                    n2 = n;
                    break;
                }
                if (giaoTiepNhanVat.sub_5d5(giaoTiepNhanVat.var_54c[n].var_17f)) {
                    int n3 = 9;
                    while (n3 > n) {
                        giaoTiepNhanVat.var_54c[n3] = giaoTiepNhanVat.var_54c[n3 - 1];
                        --n3;
                    }
                    n2 = n;
                    break;
                }
                ++n;
            }
            else {
                n2 = -1;
                break;
            }
        }
        var_1062 = n2;
        var_b13 = true;
        var_c41 = new Lop_2475((byte) id, true);
    }

    /**
     * Applies adding card id to a laid meld of the turn seat. The local player loses that card
     * from the hand, searching only up to the first empty slot. The row is then scanned segment by
     * segment, and wherever a segment plus id is a meld, id is inserted at that segment's
     * separator, shifting the row right and dropping its last place.
     */
    public final void sub_804(final boolean z, final byte id) {
        final int sub_6ea;
        if ((sub_6ea = NhiemVuNPC.sub_6ea(var_5dd)) != -1) {
            if (var_5dd == GameMidlet.var_887.var_5a) {
                this.sub_3cd();
            }
            if (z) {
                if (GameMidlet.var_887.var_5a == var_5dd) {
                    for (int j = 0; j < 10; ++j) {
                        if (var_54c[j].var_1d3 == -1) {
                            break;
                        }
                        if (id == var_54c[j].var_1d3) {
                            this.sub_3a5(j);
                            break;
                        }
                    }
                    this.sub_3f5(false);
                }
                int count = 0;
                final int[] cards = new int[6];
                for (int k = 0; k < 6; ++k) {
                    cards[k] = -1;
                }
                for (int n = 0; n < var_5e9[sub_6ea].length; ++n) {
                    if (var_5e9[sub_6ea][n] != -1) {
                        cards[count] = var_5e9[sub_6ea][n];
                        ++count;
                    }
                    else {
                        count = 0;
                        cards[5] = id;
                        GiaoTiepNhanVat.sub_934(cards);
                        if (sub_991(cards) || sub_9cb(cards)) {
                            for (int n3 = 11; n3 > n; --n3) {
                                if (n3 - 1 >= 0) {
                                    var_5e9[sub_6ea][n3] = var_5e9[sub_6ea][n3 - 1];
                                }
                            }
                            var_5e9[sub_6ea][n] = id;
                        }
                        for (int m = 0; m < 6; ++m) {
                            cards[m] = -1;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * First empty slot, or -1 when full; the cursor slot is skipped while a card is held because
     * it is reserved for that card. Since the hand is packed, this is normally the card count.
     */
    private int sub_868() {
        for (int i = 0; i < 10; ++i) {
            if ((var_925.var_1d3 == -1 || i != var_6e3) && var_54c[i].var_1d3 == -1) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Index of the first null, or -1 when none; on a four-place pile it is the number of discards.
     */
    private static int sub_898(final Lop_2475[] array) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Index of the first -1, or -1 when every place is filled.
     */
    private static int sub_8ac(final int[] array) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == -1) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Lets the base class handle the call, then clears var_41d on the local player and resets
     * var_956.
     */
    public final void sub_8e2(final byte b, final byte b2, final int n, final long n2, final Vector vector) {
        super.sub_8e2(b, b2, n, n2, vector);
        GameMidlet.var_887.var_41d = false;
        var_956 = 0;
    }
    
    /**
     * Sorts in place ascending with every -1 moved to the end, returning the same array. E.g. -1,
     * 7, 3 becomes 7, -1, 3, then 3, -1, 7, then 3, 7, -1.
     */
    private static int[] sub_934(final int[] array) {
        for (int i = 0; i < array.length - 1; ++i) {
            for (int j = i + 1; j < array.length; ++j) {
                if (array[j] != -1) {
                    int n2;
                    if ((n2 = array[i]) > array[j] || n2 == -1) {
                        array[i] = array[j];
                        array[j] = n2;
                    }
                }
            }
        }
        return array;
    }
    
    /**
     * Same ordering for cards by id, reordering the array in place and returning it.
     */
    private static  Lop_2475[] sub_972(final Lop_2475[] array) {
        for (int i = 0; i < array.length - 1; ++i) {
            for (int j = i + 1; j < array.length; ++j) {
                if (array[j].var_1d3 != -1) {
                    Lop_2475 lop_2475;
                    if ((lop_2475 = array[i]).var_1d3 > array[j].var_1d3 || lop_2475.var_1d3 == -1) {
                        array[i] = array[j];
                        array[j] = lop_2475;
                    }
                }
            }
        }
        return array;
    }
    
    // Các lá liên tiếp cùng chất, ít nhất ba lá
    private static boolean sub_991(final int[] array) {
        // Sorts the caller's array in place, then counts adjacent pairs up to the first -1,
        // failing on a duplicate, a rank step other than 1 or a suit change. E.g. 8, 12, 16 are
        // ranks 2, 3, 4 of suit 0: two pairs, true; 8, 12 alone give one pair, false.
        final int[] sorted = GiaoTiepNhanVat.sub_934(array);
        int n = 0;
        for (int i = 0; i < sorted.length - 1; ++i) {
            if (sorted[i + 1] == -1) {
                break;
            }
            if (sorted[i] - sorted[i + 1] == 0 || sorted[i + 1] / 4 - sorted[i] / 4 != 1 || sorted[i] % 4 - sorted[i + 1] % 4 != 0) {
                return false;
            }
            ++n;
        }
        return n > 1;
    }
    
    // Các lá cùng giá trị, ít nhất ba lá
    private static boolean sub_9cb(final int[] array) {
        // Also sorts the caller's array; each adjacent pair must share id / 4 and differ in id,
        // e.g. 20, 21, 22 all have rank 5, giving true.
        final int[] sorted = GiaoTiepNhanVat.sub_934(array);
        int n = 0;
        for (int i = 0; i < sorted.length - 1; ++i) {
            if (sorted[i + 1] == -1) {
                break;
            }
            if (sorted[i] / 4 - sorted[i + 1] / 4 != 0 || sorted[i] - sorted[i + 1] == 0) {
                return false;
            }
            ++n;
        }
        return n > 1;
    }
    
    /**
     * Loads a hand in progress with var_51b set: discard piles from array, taken rows from
     * var_611, which becomes the field itself, the limit, turn seat, last discarder and star. The
     * local seat's discard pile and taken row are then cleared, along with the first four places
     * of its meld and final-hand rows.
     */
    public final void sub_a24(final int var_8f7, final int var_5dd, final int var_861, final int[][] array, final int[][] var_611, final int var_8f4) {
        this.sub_ca();
        NhiemVuNPC.var_51b = true;
        NhiemVuNPC.var_8c4 = ManHinhChinh.sub_817();
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < var_611[i].length; ++j) {
                if (array[i][j] != -1) {
                    var_32e[i][j] = new Lop_2475((byte) array[i][j], true);
                }
            }
        }
        this.var_611 = var_611;
        NhiemVuNPC.var_8f7 = var_8f7;
        this.var_5dd = var_5dd;
        this.var_861 = var_861;
        this.var_8f4 = var_8f4;
        NhiemVuNPC.var_4eb = true;
        for (int k = 0; k < 4; ++k) {
            var_32e[NhiemVuNPC.var_857][k] = null;
        }
        for (int l = 0; l < 3; ++l) {
            this.var_611[NhiemVuNPC.var_857][l] = -1;
        }
        for (int n = 0; n < var_5e9.length; ++n) {
            var_5e9[NhiemVuNPC.var_857][n] = -1;
        }
        for (int n2 = 0; n2 < var_6ee.length; ++n2) {
            var_6ee[NhiemVuNPC.var_857][n2] = -1;
        }
        sub_15d();
        ManHinhCoSo.sub_6a();
        // Touch-mode step sized for a full hand of ten, capped at two thirds of a card.
        if (ManHinhChinh.var_1179 && (var_d72 = (ManHinhChinh.var_b27 - NhiemVuNPC.var_b1a / 2) / 10) > (NhiemVuNPC.var_b1a / 3 << 1)) {
            var_d72 = NhiemVuNPC.var_b1a / 3 << 1;
        }
    }
}
