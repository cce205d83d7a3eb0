/*
 * Shows a modal popup with a selectable list of NutBam entries in a scrolling tiled panel beside
 * the player avatar. sub_662 reads keys and touch each frame. It moves selectedIndex, drags the
 * target offset scrollOffset, and decides on release whether a tap activates the selection.
 * sub_588 runs the fling physics and eases the drawn position scrollPos toward scrollOffset.
 * sub_6c6 draws the rows shifted by scrollPos. Every activation path ends in dong, which needs
 * items to hold an element at selectedIndex.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HopThoaiDanhSach extends HopThoaiCoSo {
    /**
     * Box rectangle in screen coordinates; the panel fields are relative to the box origin.
     */
    private int boxX, boxY, boxWidth, boxHeight;
    private int panelX, panelY, panelWidth, panelHeight;
    private int itemHeight;
    private int selectedIndex;

    /**
     * Shared tile sheet loaded once by the static initializer; it stays null if loading fails.
     */
    public static HinhAnhCat hinhCat;
    private Vector items = new Vector();

    private int dragStartOffset = 0;
    /**
     * lastPressY is sampled every other frame while held, closeDelay counts ticks down to a
     * delayed dong, and lastY is the pointer Y from the previous frame.
     */
    private int lastPressY, closeDelay, lastY;
    /**
     * flingStopped is set when a press lands while velocity is still nonzero.
     */
    private boolean dragging = false, flingStopped = false;
    private long pressFrame;
    /**
     * Frame counter advanced only by sub_662 and used to time presses and swipes.
     */
    private long frame;
    private long lastMoveFrame;
    private int velocity;
    /**
     * scrollOffset is the target offset and scrollPos the drawn one; scrollRemainder keeps the low
     * four bits of the easing accumulator between ticks.
     */
    private int scrollOffset;
    private int scrollPos;
    private int scrollRemainder;
    private int scrollDiff;

    public HopThoaiDanhSach() {
        this.boxWidth = 200 * GiaoDienCoSo.var_30;
        this.boxHeight = 190 * GiaoDienCoSo.var_30;
        // Every size scales with GiaoDienCoSo.var_30, and the box is centred on
        // ManHinhChinh.var_b27 by var_b70; with var_30 = 1 the panel gets x = 200 - 120 - 12 = 68
        // and height 3*30 + 20 = 110.
        this.boxX = (ManHinhChinh.var_b27 - this.boxWidth) / 2;
        this.boxY = (ManHinhChinh.var_b70 - this.boxHeight) / 2;
        this.panelY = 70 * GiaoDienCoSo.var_30;
        this.panelWidth = 120 * GiaoDienCoSo.var_30;
        this.panelX = this.boxWidth - this.panelWidth - 12 * GiaoDienCoSo.var_30;
        this.itemHeight = 30 * GiaoDienCoSo.var_30;
        // The height fits three rows plus a 10-unit margin above and below, matching the 10-unit
        // row origin used when drawing and hit-testing.
        this.panelHeight = (this.itemHeight * 3) + (20 * GiaoDienCoSo.var_30);
        // Both buttons pass this dialog, and sub_313 receives their indices 0 and 1.
        this.var_35a = new NutBam(NgonNguGame.var_bcc, 0, this);
        this.var_397 = new NutBam(NgonNguGame.var_26c, 1, this);
    }

    static {
        try {
            hinhCat = new HinhAnhCat(Image.createImage(NgonNguGame.sub_3b() + "/race/popup/tile0.png"),
                20 * GiaoDienCoSo.var_30, 20 * GiaoDienCoSo.var_30);
        } catch (Exception e) {
            // A load failure is only printed, and sub_6c6 still reads hinhCat.
            e.printStackTrace();
        }
    }

    @Override
    public final void sub_313(int buttonIndex) {
        // Button 0 runs the selected item through dong; button 1 only clears ManHinhChinh.var_da1,
        // closing without running any item.
        switch (buttonIndex) {
            case 0:
                dong();
                break;
            case 1:
                ManHinhChinh.var_da1 = null;
        }
    }

    @Override
    public final void sub_588() {
        // After a quick tap, sub_662 sets closeDelay to 5, so dong fires five ticks later while
        // the highlight is still visible.
        if (this.closeDelay > 0) {
            this.closeDelay--;
            if (this.closeDelay == 0) {
                dong();
            }
        }

        if (this.velocity != 0) {
            if (this.scrollPos < 0 || this.scrollPos > 0) {
                // While off zero, velocity loses a quarter each tick and moves scrollPos by
                // velocity/20; for example 200 becomes 150 and scrollPos gains 7.
                this.velocity -= this.velocity / 4;
                this.scrollPos += this.velocity / 20;
                if (this.velocity / 10 <= 1) {
                    this.velocity = 0;
                }
            }

            if (this.scrollPos < 0) {
                // Position is limited to minus half the panel height (-55 when panelHeight is
                // 110), which also stops the motion.
                if (this.scrollPos < -(this.panelHeight / 2)) {
                    this.scrollPos = -(this.panelHeight / 2);
                    this.scrollOffset = 0;
                    this.velocity = 0;
                }
            } else if (this.scrollPos > 0) {
                if (this.scrollPos < 0 + this.panelHeight / 2) {
                    this.scrollPos = 0 + this.panelHeight / 2;
                    this.scrollOffset = 0;
                    this.velocity = 0;
                }
            } else {
                this.scrollPos += this.velocity / 10;
            }

            // The target follows the position, so the easing step below does not pull against an
            // active fling.
            this.scrollOffset = this.scrollPos;
            // Friction removes a tenth per tick, and motion stops once velocity/10 truncates to
            // zero, meaning magnitude under 10.
            this.velocity -= this.velocity / 10;
            if (this.velocity / 10 == 0) {
                this.velocity = 0;
            }
        } else if (this.scrollPos < 0) {
            this.scrollOffset = 0;
        } else if (this.scrollPos > 0) {
            this.scrollOffset = 0;
        }

        // Ease the drawn position towards the target offset in 1/16 steps
        if (this.scrollPos != this.scrollOffset) {
            // The shift binds after the subtraction, so the gap times 4 goes into the accumulator
            // and >>4 moves about a quarter of it. For example, pos 40 toward 0 gives -160 and pos
            // 30; the next tick gives -120, >>4 = -8, pos 22, and -120 & 15 = 8 is carried.
            this.scrollDiff = this.scrollOffset - this.scrollPos << 2;
            this.scrollRemainder += this.scrollDiff;
            this.scrollPos += this.scrollRemainder >> 4;
            this.scrollRemainder &= 15;
        }
    }

    @Override
    public final void sub_662() {
        // The base class is updated first, and frame then advances once per call.
        super.sub_662();
        this.frame++;
        boolean changed = false;

        if (ManHinhChinh.sub_240(2)) {
            // Moving back from 0 wraps to the last row; with an empty list this yields -1, while
            // moving forward wraps to 0.
            this.selectedIndex--;

            if (this.selectedIndex < 0) {
                this.selectedIndex = this.items.size() - 1;
            }

            changed = true;
        } else if (ManHinhChinh.sub_240(8)) {
            this.selectedIndex++;

            if (this.selectedIndex >= this.items.size()) {
                this.selectedIndex = 0;
            }

            changed = true;
        }

        if (ManHinhChinh.var_968) {
            // A new press seeds lastY, so the first drag delta is measured from the press point.
            this.lastY = ManHinhChinh.var_a7d;
            this.flingStopped = false;

            // Only presses inside the panel, converted to screen coordinates, start a drag.
            // Clearing var_968 consumes the press, and the drag starts from the current target
            // offset.
            if (ManHinhChinh.sub_798(this.boxX + this.panelX, this.boxY + this.panelY,
                this.panelWidth, this.panelHeight)) {
                if (this.velocity != 0) {
                    this.flingStopped = true;
                }

                ManHinhChinh.var_968 = false;
                this.dragStartOffset = this.scrollOffset;
                this.pressFrame = this.frame;
                this.dragging = true;
            }
        }

        if (this.dragging) {
            // Per-frame movement, positive when the pointer moves toward smaller Y, with dt
            // counting frames since the press.
            int dragDelta = this.lastY - ManHinhChinh.var_a01;
            this.lastY = ManHinhChinh.var_a01;
            long dt = this.frame - this.pressFrame;

            if (ManHinhChinh.var_8c2) {
                if (this.frame % 2L == 0L) {
                    this.lastPressY = ManHinhChinh.var_a01;
                    this.lastMoveFrame = this.frame;
                }

                this.velocity = 0;
                int itemIdx;

                // Small per-frame movement counts as pointing. The row is (pointerY + scrollOffset
                // - startY)/itemHeight; with boxY 100, panelY 70 and var_30 = 1, startY is 180, so
                // pointer Y 245 at offset 0 gives 65/30 = row 2.
                if (Math.abs(dragDelta) < 10 * GiaoDienCoSo.var_30) {
                    int startY = this.boxY + this.panelY + 10 * GiaoDienCoSo.var_30;
                    itemIdx = (ManHinhChinh.var_a01 + this.scrollOffset - startY) / this.itemHeight;

                    if (itemIdx >= 0 && itemIdx < this.items.size()) {
                        this.selectedIndex = itemIdx;
                    }
                }

                // var_5f2 hides the highlight in sub_6c6 and blocks dong on a slow release; it is
                // set once LuuTruRMS.sub_247 of ManHinhChinh.sub_8c7() reaches 10*var_30.
                if (LuuTruRMS.sub_247(ManHinhChinh.sub_8c7()) >= 10 * GiaoDienCoSo.var_30) {
                    this.var_5f2 = true;
                } else if (dt > 3L && dt < 8L) {
                    int startY = this.boxY + this.panelY + 10 * GiaoDienCoSo.var_30;
                    itemIdx = (ManHinhChinh.var_a01 + this.scrollOffset - startY) / this.itemHeight;

                    if (itemIdx >= 0 && itemIdx < this.items.size() && !this.flingStopped) {
                        this.var_5f2 = false;
                    }
                }

                if (this.scrollOffset >= 0 && this.scrollOffset <= 0) {
                    // The target moves by half the finger movement, so an 8-pixel move shifts it
                    // by 4. Storing it back as dragStartOffset makes the moves add up across
                    // frames.
                    this.scrollOffset = this.dragStartOffset + dragDelta / 2;
                    this.dragStartOffset = this.scrollOffset;
                } else {
                    this.scrollOffset = this.dragStartOffset + (dragDelta / 2);
                    this.dragStartOffset = this.scrollOffset;
                }

                // The drawn position is synced so the list tracks the finger without easing lag.
                this.scrollPos = this.scrollOffset;
            }

            // A release inside the box ends the drag; a release elsewhere leaves dragging set.
            if (ManHinhChinh.var_8f9
                && ManHinhChinh.sub_798(this.boxX, this.boxY, this.boxWidth, this.boxHeight)) {
                this.flingStopped = false;
                int frameDiff = (int)(this.frame - this.lastMoveFrame);
                int swipeY = this.lastPressY - ManHinhChinh.var_a01;

                if (LuuTruRMS.sub_247(swipeY) > 40 && frameDiff < 10
                    && this.scrollOffset > 0 && this.scrollOffset < 0) {
                    this.velocity = swipeY / frameDiff * 10;
                }

                this.lastMoveFrame = -1L;

                // A release without much last-frame movement is a tap. Within 4 frames it clears
                // var_5f2 and defers dong by five ticks; a longer hold activates at once unless
                // var_5f2 is set.
                if (Math.abs(dragDelta) < 10 * GiaoDienCoSo.var_30) {
                    if (dt <= 4L) {
                        this.var_5f2 = false;
                        this.closeDelay = 5;
                    } else if (!this.var_5f2) {
                        dong();
                    }
                }

                this.dragging = false;
                ManHinhChinh.var_8f9 = false;
            }
        } else if (ManHinhChinh.var_8f9
            && !ManHinhChinh.sub_798(this.boxX, this.boxY, this.boxWidth, this.boxHeight)) {
            ManHinhChinh.var_8f9 = false;
            ManHinhChinh.var_da1 = null;
        }

        if (changed) {
            // After key navigation the target would centre the selected row; index 3 with
            // itemHeight 30 and panelHeight 110 gives 90 - 55 + 15 = 50.
            this.scrollOffset = this.selectedIndex * this.itemHeight
                - (this.panelHeight / 2) + this.itemHeight / 2;

            if (this.scrollOffset > 0) {
                this.scrollOffset = 0;
            } else if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }
        }
    }

    /**
     * The dialog is cleared before the item runs, so the item's sub_a8 may open another dialog.
     * elementAt throws if selectedIndex is out of range, for example -1 after wrapping on an empty
     * list.
     */
    private void dong() {
        ManHinhChinh.var_da1 = null;
        NutBam selectedItem = (NutBam) this.items.elementAt(this.selectedIndex);
        selectedItem.sub_a8();
    }

    @Override
    public final void sub_6c6(Graphics g) {
        ManHinhChinh.sub_481(g);
        ManHinhChinh.var_1403.sub_3ca(g, this.boxX, this.boxY, this.boxWidth, this.boxHeight, 0);
        // This translation adds to the later panel and scroll translations; none is undone before
        // super.sub_6c6.
        g.translate(this.boxX, this.boxY);
        g.setColor(695195);
        // Two nested rectangles form the header: the inner one sits 3 units inside the outer,
        // leaving a 3-unit border.
        g.fillRect(12 * GiaoDienCoSo.var_30, 12 * GiaoDienCoSo.var_30,
            this.boxWidth - 24 * GiaoDienCoSo.var_30, 50 * GiaoDienCoSo.var_30);
        g.setColor(12648440);
        g.fillRect(15 * GiaoDienCoSo.var_30, 15 * GiaoDienCoSo.var_30,
            this.boxWidth - 30 * GiaoDienCoSo.var_30, 44 * GiaoDienCoSo.var_30);
        String[] lines4 = null;
        int displayY = 25 * GiaoDienCoSo.var_30 + 12 * GiaoDienCoSo.var_30;
        int displayX = 20 * GiaoDienCoSo.var_30;

        for (int i = 0; i < lines4.length; i++) {
            ManHinhChinh.var_1332.sub_c(g, lines4[i], displayX,
                displayY - lines4.length * GiaoDienCoSo.var_47b / 2 + i * GiaoDienCoSo.var_47b, 0);
        }
        NhanVat playerAvatar = BanDo.sub_900(0);

        // The label and avatar are centred horizontally on panelX/2, the middle of the strip left
        // of the panel, and the avatar is offset by its own var_1be.
        ManHinhChinh.var_1283.sub_c(g, (String) null, this.panelX / 2,
            this.panelY + this.panelHeight / 2 - GiaoDienCoSo.var_503 - 20 * GiaoDienCoSo.var_30, 2);
        playerAvatar.sub_170(g, this.panelX / 2,
            this.panelY + this.panelHeight / 2 + playerAvatar.var_1be, true);
        HinhAnhCat cornerTile = hinhCat;
        int panelBottom = this.panelHeight;
        int panelWidth = this.panelWidth;
        int panelTop = this.panelY;
        int panelLeft = this.panelX;

        // Frames 0, 2, 5 and 7 go to the top-left, top-right, bottom-left and bottom-right
        // corners; var_b is the tile width and var_15d the tile height.
        cornerTile.sub_bc(0, panelLeft, panelTop, 0, g);
        cornerTile.sub_bc(2, panelLeft + panelWidth - cornerTile.var_b, panelTop, 0, g);
        cornerTile.sub_bc(5, panelLeft, panelTop + panelBottom - cornerTile.var_15d, 0, g);
        cornerTile.sub_bc(7, panelLeft + panelWidth - cornerTile.var_b,
            panelTop + panelBottom - cornerTile.var_15d, 0, g);

        // Edge tiles fill the space between the corners; a width of 120 with 20-wide tiles gives
        // (120-40)/20 = 4 tiles, at offsets 20 through 80.
        for (int i = 0; i < (panelWidth - (cornerTile.var_b << 1)) / cornerTile.var_b; i++) {
            cornerTile.sub_bc(1, panelLeft + (i + 1) * cornerTile.var_b, panelTop, 0, g);
            cornerTile.sub_bc(6, panelLeft + (i + 1) * cornerTile.var_b,
                panelTop + panelBottom - cornerTile.var_15d, 0, g);
        }

        // One more edge tile placed against the right corner covers any remainder when the width
        // is not a whole number of tiles; otherwise it overlaps the last loop tile.
        cornerTile.sub_bc(1, panelLeft + panelWidth - (cornerTile.var_b << 1), panelTop, 0, g);
        cornerTile.sub_bc(6, panelLeft + panelWidth - (cornerTile.var_b << 1),
            panelTop + panelBottom - cornerTile.var_15d, 0, g);

        // A height of 110 gives (110-40)/20 = 3 side tiles at 20, 40 and 60, and the extra tile at
        // 70 covers the remaining 80 to 90 gap.
        for (int i = 0; i < (panelBottom - (cornerTile.var_15d << 1)) / cornerTile.var_15d; i++) {
            cornerTile.sub_bc(3, panelLeft, panelTop + (i + 1) * cornerTile.var_15d, 0, g);
            cornerTile.sub_bc(4, panelLeft + panelWidth - cornerTile.var_b,
                panelTop + (i + 1) * cornerTile.var_15d, 0, g);
        }

        cornerTile.sub_bc(3, panelLeft, panelTop + panelBottom - (cornerTile.var_15d << 1), 0, g);
        cornerTile.sub_bc(4, panelLeft + panelWidth - cornerTile.var_b,
            panelTop + panelBottom - (cornerTile.var_15d << 1), 0, g);
        g.setColor(4441283);
        // The interior is filled inside the one-tile border.
        g.fillRect(panelLeft + cornerTile.var_b, panelTop + cornerTile.var_15d,
            panelWidth - (cornerTile.var_b << 1), panelBottom - (cornerTile.var_15d << 1));
        // The clip is set in panel coordinates before the scroll shift, so rows scrolled outside
        // the panel are cut off.
        g.translate(this.panelX, this.panelY);
        g.setClip(0, 0, this.panelWidth, this.panelHeight);
        g.translate(0, -this.scrollPos);

        for (int itemIdx = 0; itemIdx < this.items.size(); itemIdx++) {
            NutBam currentItem = (NutBam) this.items.elementAt(itemIdx);

            // The highlight is drawn only for the selected row and only while var_5f2 is false.
            if (itemIdx == this.selectedIndex && !this.var_5f2) {
                g.setColor(10543802);
                g.fillRect(4 * GiaoDienCoSo.var_30,
                    10 * GiaoDienCoSo.var_30 + itemIdx * this.itemHeight,
                    this.panelWidth - 8 * GiaoDienCoSo.var_30, this.itemHeight);
            }

            // Each label is centred vertically in its row, using half of GiaoDienCoSo.var_503.
            ManHinhChinh.var_1283.sub_c(g, currentItem.var_2e,
                10 * GiaoDienCoSo.var_30,
                10 * GiaoDienCoSo.var_30 + itemIdx * this.itemHeight + this.itemHeight / 2
                - GiaoDienCoSo.var_503 / 2, 0);
        }

        // The base drawing runs last, while the panel translation and clip above are still
        // applied.
        super.sub_6c6(g);
    }
}
