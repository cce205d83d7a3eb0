/*
 * Grid viewport that turns directional keys and touch drags into a selected cell index and a
 * static scroll offset. setup must run first: it derives rows, columns and scroll limits and
 * resets all offsets. update runs once per tick. It moves the index with keys and recentres
 * through capNhatCuon. When ManHinhChinh.var_da1 and var_e6a are both null, it also tracks a drag
 * to scroll and pick the touched cell, and on release it sets fling velocities and decides when to
 * report the cell. All reporting goes to ManHinhChinh.var_d66 through sub_ee and sub_55.
 */
package main;

public final class Lop_4b80 {

    private int x;
    public int y;
    public int var_2c9;
    public int var_45b;
    public int var_b21;
    public int maxScrollY;
    public int var_bb1;
    private int viewH;
    public int var_598;
    private int cellW;
    private int cellH;
    private int contentW;
    /**
     * The four scroll offsets are static, so every instance shares one scroll state, and each
     * setup call resets it to zero.
     */
    public static int var_c07;
    public static int var_cb5;
    public static int var_c42;
    public static int var_cf1;
    private int cols;
    public boolean var_da0 = false;
    /**
     * Number of selectable cells. Key navigation wraps within 0..count-1.
     */
    private int count;
    /**
     * Fling speeds set on release: ten times the movement per tick since the last sample, or zero.
     */
    public int var_f24;
    public int var_f48;
    private int index;
    private int touchX;
    private int touchY;
    private boolean changed;
    private long touchStartTick;
    /**
     * Ticks left after a short release before sub_ee(index, true) is sent. While this counts down,
     * new presses are ignored.
     */
    private int cooldown;
    public boolean dragging = false;
    private int rows;
    public int var_b77;
    private int lastTouchX;
    private int lastTouchY;
    private long lastTickY = 0;
    private long lastTickX = 0;
    private int startScrollY = 0;
    private int startScrollX = 0;

    private long tick = 0;

    public final void sub_5d(int viewX, int viewY, int cellWidth, int cellHeight, int totalWidth, int totalHeight, int visibleWidth, int visibleHeight, int totalCount) {
        this.x = viewX;
        this.y = viewY;
        // Integer division drops a partial last row or column. For example, totalHeight 250 with
        // cellHeight 60 gives 4 rows.
        this.rows = totalHeight / cellHeight;
        this.cols = totalWidth / cellWidth;
        this.count = totalCount;
        this.cellW = cellWidth;
        this.cellH = cellHeight;
        this.contentW = totalWidth;
        this.viewH = visibleHeight;
        this.var_598 = visibleWidth;
        this.index = 0;
        var_cb5 = 0;
        var_c42 = 0;

        // For example, content 500 high in a 200-high view lets scrollY reach 300. Content smaller
        // than the view clamps the limit to 0, so it does not scroll.
        this.maxScrollY = totalHeight - this.viewH;
        if (this.maxScrollY < 0) {
            this.maxScrollY = 0;
        }

        var_c07 = 0;
        var_cf1 = 0;
        this.var_bb1 = totalWidth - this.var_598;
        if (this.var_bb1 < 0) {
            this.var_bb1 = 0;
        }

        this.var_da0 = true;
        this.tick = 0;
    }

    /**
     * index is not range-checked here. capNhatCuon recentres on it unless ManHinhChinh.var_8c2 is
     * set.
     */
    public final void sub_77(int index) {
        this.index = index;
        this.capNhatCuon();
    }

    public final void sub_c6() {
        // tick counts update calls. It times presses, the every-other-tick samples and the swipe
        // speed.
        ++this.tick;
        this.changed = false;
        // Keys are tested in the order 8, 2, 6, 4, so only one move applies per tick. Keys 8 and 2
        // step a whole row of cols and 6 and 4 step one cell, all wrapping. For example, with cols
        // 4 and count 10, key 8 at index 9 gives 13, which wraps to 0, and key 2 at index 1 gives
        // -3, which wraps to 9.
        if (ManHinhChinh.keyPressed[8]) {
            this.index += this.cols;
            if (this.index >= this.count) {
                this.index = 0;
            }
        } else if (ManHinhChinh.keyPressed[2]) {
            this.index -= this.cols;
            if (this.index < 0) {
                this.index = this.count - 1;
            }
        } else if (ManHinhChinh.keyPressed[6]) {
            ++this.index;
            if (this.index >= this.count) {
                this.index = 0;
            }
        } else if (ManHinhChinh.keyPressed[4]) {
            --this.index;
            if (this.index < 0) {
                this.index = this.count - 1;
            }
        }

        // Clearing all four flags consumes the input, including any lower-priority flag that was
        // set in the same tick and not applied.
        if (ManHinhChinh.keyPressed[4] || ManHinhChinh.keyPressed[6] || ManHinhChinh.keyPressed[8] || ManHinhChinh.keyPressed[2]) {
            this.changed = true;
            ManHinhChinh.var_d66.sub_ee(this.index, false);
            ManHinhChinh.keyPressed[4] = false;
            ManHinhChinh.keyPressed[6] = false;
            ManHinhChinh.keyPressed[8] = false;
            ManHinhChinh.keyPressed[2] = false;
        }

        if (this.changed) {
            this.capNhatCuon();
        }

        if (ManHinhChinh.var_da1 == null && ManHinhChinh.var_e6a == null) {
            // When the countdown reaches 0, the delayed sub_ee(index, true) is sent, except when
            // var_d66 is RuongDo.var_25d.
            if (this.cooldown > 0) {
                --this.cooldown;
                if (this.cooldown == 0 && ManHinhChinh.var_d66 != RuongDo.var_25d) {
                    ManHinhChinh.var_d66.sub_ee(this.index, true);
                }
            } else {
                // A press starts a drag only inside the area x, y, contentW by viewH. Clearing
                // var_968 consumes that press, and the drag starts from the saved offsets with the
                // velocities stopped.
                if (ManHinhChinh.var_968 && ManHinhChinh.sub_773(this.x, this.y, this.contentW, this.viewH)) {
                    this.touchX = ManHinhChinh.var_a7d;
                    this.touchY = ManHinhChinh.var_a23;
                    ManHinhChinh.var_968 = false;
                    this.touchStartTick = this.tick;
                    this.startScrollY = var_c42;
                    this.startScrollX = var_cf1;
                    this.dragging = true;
                    this.var_f24 = this.var_f48 = 0;
                }

                if (this.dragging) {
                    long pressDuration = this.tick - this.touchStartTick;
                    // dx and dy are the per-tick change of var_a01 and var_99f. touchX and touchY
                    // then keep the current values for the next tick.
                    int dx = this.touchX - ManHinhChinh.var_a01;
                    this.touchX = ManHinhChinh.var_a01;
                    int dy = this.touchY - ManHinhChinh.var_99f;
                    this.touchY = ManHinhChinh.var_99f;

                    if (ManHinhChinh.var_8c2) {
                        // Position and tick are sampled on every second tick. On release, the
                        // speed is measured against this sample.
                        if (this.tick % 2L == 0L) {
                            this.lastTouchX = ManHinhChinh.var_a01;
                            this.lastTouchY = ManHinhChinh.var_99f;
                            this.lastTickY = this.lastTickX = this.tick;
                        }

                        this.var_f24 = this.var_f48 = 0;

                        // At or past either end of the range, the offset is startScrollY plus half
                        // of sub_8c7() instead of the per-tick dx. Inside the range, startScrollY
                        // accumulates dx so the drag follows the finger.
                        if (var_c07 <= 0 || var_c07 >= this.maxScrollY) {
                            var_c07 = this.startScrollY + ManHinhChinh.sub_8c7() / 2;
                        } else {
                            var_c07 = this.startScrollY + dx;
                            this.startScrollY = var_c07;
                        }

                        if (var_cb5 <= 0 || var_cb5 >= this.var_bb1) {
                            var_cb5 = this.startScrollX + ManHinhChinh.sub_865() / 2;
                        } else {
                            var_cb5 = this.startScrollX + dy;
                            this.startScrollX = var_cb5;
                        }
                        // The saved offsets are where the next drag starts.
                        var_c42 = var_c07;
                        var_cf1 = var_cb5;

                        // Chọn ô nằm dưới điểm chạm khi mới bắt đầu chạm
                        if (pressDuration < 20L) {
                            // c is the row under the var_a01 coordinate and r is the column under
                            // var_99f. For example, scrollY 120 and var_a01 - y = 50 with cellH 60
                            // give row 2, and column 1 with cols 4 gives index 9. The result is
                            // clamped to the full grid 0..rows*cols-1.
                            int c = (var_c07 + ManHinhChinh.var_a01 - this.y) / this.cellH;
                            int r = (var_cb5 + ManHinhChinh.var_99f - this.x) / this.cellW;
                            this.index = c * this.cols + r;
                            if (this.index < 0) {
                                this.index = 0;
                            }
                            if (this.index >= this.rows * this.cols) {
                                this.index = this.rows * this.cols - 1;
                            }
                            ManHinhChinh.var_d66.sub_ee(this.index, false);
                        }

                        // While sub_8c7() and sub_865() both stay under 10 * GiaoDienCoSo.var_30,
                        // a press held 4 to 7 ticks sends sub_55(false). Any larger movement sends
                        // sub_55(true) on every tick.
                        if (LuuTruRMS.sub_247(ManHinhChinh.sub_8c7()) < 10 * GiaoDienCoSo.var_30 && LuuTruRMS.sub_247(ManHinhChinh.sub_865()) < 10 * GiaoDienCoSo.var_30) {
                            if (pressDuration > 3L && pressDuration < 8L) {
                                ManHinhChinh.var_d66.sub_55(false);
                            }
                        } else {
                            ManHinhChinh.var_d66.sub_55(true);
                        }
                    }

                    // var_8f9 ends the drag. It is cleared at the end of this block so that each
                    // release is handled once.
                    if (ManHinhChinh.var_8f9) {
                        this.dragging = false;

                        int tickDiffX = (int) (this.tick - this.lastTickY);
                        int distX = this.lastTouchX - ManHinhChinh.var_a01;
                        int distY = this.lastTouchY - ManHinhChinh.var_99f;

                        // A fling is set only for a swipe of more than 40 within 20 ticks of the
                        // last sample, and only while the offset is strictly inside its range. For
                        // example, distX 90 over 2 ticks gives 90/2*10 = 450.
                        if (LuuTruRMS.sub_247(distX) > 40 && tickDiffX < 20 && var_c07 > 0 && var_c07 < this.maxScrollY) {
                            this.var_f24 = distX / tickDiffX * 10;
                        }

                        int tickDiffY = (int) (this.tick - this.lastTickX);
                        if (LuuTruRMS.sub_247(distY) > 40 && tickDiffY < 20 && var_cb5 > 0 && var_cb5 < this.var_bb1) {
                            this.var_f48 = distY / tickDiffY * 10;
                        }

                        // -1 clears both samples once the release is handled.
                        this.lastTickY = this.lastTickX = -1L;

                        // With little movement, a release within 4 ticks starts a 5-tick cooldown
                        // before the cell is reported. A longer hold reports the cell now and adds
                        // sub_55(true) unless var_d66 is RuongDo.var_25d. Larger movement reports
                        // nothing on release.
                        if (LuuTruRMS.sub_247(ManHinhChinh.sub_8c7()) < 10 * GiaoDienCoSo.var_30 && LuuTruRMS.sub_247(ManHinhChinh.sub_865()) < 10 * GiaoDienCoSo.var_30) {
                            if (pressDuration <= 4L) {
                                this.cooldown = 5;
                                ManHinhChinh.var_d66.sub_55(false);
                            } else {
                                ManHinhChinh.var_d66.sub_ee(this.index, true);
                                if (ManHinhChinh.var_d66 != RuongDo.var_25d) {
                                    ManHinhChinh.var_d66.sub_55(true);
                                }
                            }
                        }

                        ManHinhChinh.var_8f9 = false;
                    }
                }
            }
        }
    }

    // Cuộn sao cho ô đang chọn nằm giữa vùng xem
    private void capNhatCuon() {
        // Nothing changes while ManHinhChinh.var_8c2 is set.
        if (!ManHinhChinh.var_8c2) {
            // For example, index 9, cols 4, cellH 60 and viewH 200 put row 2 at 120 - 100 + 30 =
            // 50, which is then clamped to 0..maxScrollY.
            var_c07 = this.index / this.cols * this.cellH - this.viewH / 2 + this.cellH / 2;
            if (var_c07 < 0) {
                var_c07 = 0;
            }

            if (var_c07 > this.maxScrollY) {
                var_c07 = this.maxScrollY;
            }

            // savedScrollY follows only for the first row or an index past the last row.
            if (this.index / this.cols > this.rows - 1 || this.index / this.cols == 0) {
                var_c42 = var_c07;
            }

            var_cb5 = this.index % this.cols * this.cellW - this.var_598 / 2 + this.cellW / 2;
            if (var_cb5 < 0) {
                var_cb5 = 0;
            }

            if (var_cb5 > this.var_bb1) {
                var_cb5 = this.var_bb1;
            }

            // index % cols never exceeds cols - 1, so only column 0 updates savedScrollX.
            if (this.index % this.cols > this.cols - 1 || this.index % this.cols == 0) {
                var_cf1 = var_cb5;
            }
        }
    }
}
