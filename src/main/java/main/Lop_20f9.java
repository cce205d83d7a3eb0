/*
 * A single shared screen shows a 3x3 grid of fixed amounts from 100 to 10000000. Arrow keys or a
 * touch pick one cell. Command 0 asks for confirmation with a Lop_1520 built on this screen, and
 * the static getters expose the amounts and the selection. sub_de loads the image and computes the
 * layout once, then installs the screen as ManHinhChinh.var_e6a, so it must run before sub_662 or
 * sub_6c6. Command 1 removes it.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lop_20f9 extends Lop_33a {
    private HinhAnhCat buttonImage;
    public static Lop_20f9 var_2fc;
    private int originX;
    private int originY;
    private int width;
    private int height;
    private int cellHeight;
    private int cellWidth;
    private int selected;
    private int[] amounts;

    /**
     * Creates the screen on first call and returns that same instance afterwards.
     */
    public static Lop_20f9 sub_95() {
        return var_2fc == null ? (var_2fc = new Lop_20f9()) : var_2fc;
    }

    public final void sub_de() {
        Lop_20f9 screen = this;
        // A null image marks first use, so the layout and buttons are built only once.
        if (this.buttonImage == null) {
            try {
                // The frame size is 112 at scale 2 and 52 otherwise, by 16 per scale step.
                screen.buttonImage = new HinhAnhCat(Image.createImage(NgonNguGame.sub_3b() + "/button.png"), GiaoDienCoSo.var_30 == 2 ? 112 : 52, 16 * GiaoDienCoSo.var_30);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With var_b 52 and var_15d 16 at scale 1, the panel is 186 by 108, and each cell is
            // 62 by 36.
            this.width = this.buttonImage.var_b * 3 + 30 * GiaoDienCoSo.var_30;
            this.height = this.buttonImage.var_15d * 3 + 60 * GiaoDienCoSo.var_30;
            // Centres the panel within var_b27 by var_b70.
            this.originX = (ManHinhChinh.var_b27 - this.width) / 2;
            this.originY = (ManHinhChinh.var_b70 - this.height) / 2;
            this.cellHeight = this.height / 3;
            this.cellWidth = this.width / 3;
            // Index i sits at column i % 3 and row i / 3, so 50000 at index 3 is row 1, column 0.
            this.amounts = new int[]{100, 1000, 10000, 50000, 100000, 500000, 1000000, 5000000, 10000000};
            this.var_35a = new NutBam(NgonNguGame.var_bcc, 0, this);
            this.var_397 = new NutBam(NgonNguGame.var_26c, 1, this);
        }

        ManHinhChinh.var_e6a = this;
    }

    @Override
    public final void sub_313(int command) {
        switch (command) {
            case 0:
                // Command 0 shows a yes/no prompt whose confirmation is handled by a Lop_1520 that
                // holds this screen.
                ManHinhChinh.sub_5a2("Bạn có chắc muốn chuyển tiền không ?", new SelectItemAction(this));
                break;
            case 1:
                // Command 1 closes the screen by clearing var_e6a; other commands do nothing.
                ManHinhChinh.var_e6a = null;
            default:
        }
    }

    @Override
    public final void sub_588() {
    }

    @Override
    public final void sub_662() {
        super.sub_662();
        // Move the selection within the 3x3 grid
        if (ManHinhChinh.sub_240(2)) {
            // Each key moves the selection by one cell but never out of 0 to 8. From 5, key 6
            // stays at 5, and key 8 goes to 8.
            if (this.selected / 3 > 0) {
                this.selected -= 3;
            }
        } else if (ManHinhChinh.sub_240(4)) {
            if (this.selected % 3 > 0) {
                --this.selected;
            }
        } else if (ManHinhChinh.sub_240(6)) {
            if (this.selected % 3 < 2) {
                ++this.selected;
            }
        } else if (ManHinhChinh.sub_240(8) && this.selected / 3 < 2) {
            this.selected += 3;
        }

        // A pending touch inside a cell selects it and is consumed by clearing var_968; a touch
        // outside every cell is left pending.
        if (ManHinhChinh.var_968) {
            for (int i = 0; i < this.amounts.length; i++) {
                if (ManHinhChinh.sub_798(this.originX + i % 3 * this.cellWidth, this.originY + i / 3 * this.cellHeight, this.cellWidth, this.cellHeight)) {
                    ManHinhChinh.var_968 = false;
                    this.selected = i;
                    break;
                }
            }
        }
    }

    @Override
    public final void sub_6c6(Graphics g) {
        ManHinhChinh.var_d66.sub_721(g);
        ManHinhChinh.sub_481(g);
        ManHinhChinh.var_1403.sub_a4d(g, this.originX, this.originY, this.width, this.height);
        // Cell positions below are relative to the panel's top-left corner.
        g.translate(this.originX, this.originY);

        for (int i = 0; i < this.amounts.length; i++) {
            // Frame 1 marks the selected cell and frame 0 the rest; both the frame and the label
            // are centred in the cell, with the label raised by half of var_565.
            this.buttonImage.sub_93(this.selected == i ? 1 : 0, this.cellWidth / 2 + i % 3 * this.cellWidth, this.cellHeight / 2 + i / 3 * this.cellHeight, 0, 3, g);
            ManHinhChinh.var_13a4.sub_c(g, String.valueOf(this.amounts[i]), this.cellWidth / 2 + i % 3 * this.cellWidth, this.cellHeight / 2 + i / 3 * this.cellHeight - GiaoDienCoSo.var_565 / 2, 2);
        }

        ManHinhChinh.sub_481(g);
        Lop_42ea.sub_1c4(g, this.var_322, this.var_35a, this.var_397);
    }

    /**
     * Static accessors used by other classes in the package.
     */
    static int[] getAmounts(Lop_20f9 screen) {
        return screen.amounts;
    }

    static int getSelected(Lop_20f9 screen) {
        return screen.selected;
    }
}
