/*
 * Shows a payment list in one of two modes. Mode 0 shows rows with coin icons; mode 1 shows two
 * fixed options whose amount is typed into an input box. A title-bar toggle switches to an info
 * view (subMode 1). reload chooses the mode from BanDo.var_41, computes the panel geometry and
 * feeds it to ScrollBar and mainPanel, and setItems supplies the rows. tick runs a marquee for the
 * selected label and sets the soft keys. onAction turns a confirmed row into a text screen, a
 * popup or a sent packet. The screen underneath keeps ticking, and in the non-compact layout it
 * keeps drawing.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PaymentScreen extends ManHinhCoSo {

    private int mode = 0;

    private int subMode = 0;

    private Image coinImage;

    private int scrollOffset = 0;

    private int scrollDir = -1;

    private NutBam btnPrimary, btnSecondary, btnBack;

    private ManHinhCoSo previousScreen;

    private Vector items;

    private int rowHeight;

    private int panelX, panelY, panelWidth, panelHeight;

    public static PaymentScreen instance;

    public PaymentScreen() {
        new ToaDoO(0, 1);
    }

    public static PaymentScreen getInstance() {
        if (instance == null) {
            instance = new PaymentScreen();
        }
        return instance;
    }

    /**
     * Keeps returnTo so the back action can return to it. reload runs first so that mode and panel
     * geometry are ready before the buttons and selection are reset.
     */
    public void open(ManHinhCoSo returnTo) {
        reload();
        subMode = 0;
        var_3e6 = 0;
        previousScreen = returnTo;
        sub_117();
        super.sub_a2();
    }

    public void reload() {
        // The coin image is loaded once and kept until the back action clears it. The resource
        // group is closed right after the lookup.
        if (coinImage == null) {
            GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.coinGroup);
            coinImage = GiaiMaTaiNguyen.layHinhAnh("coin");
            GiaiMaTaiNguyen.dongGoiTaiNguyen();
        }
        String label;
        // When var_41 is 25, the screen uses the two-option mode, and it also calls deposit(0, 0)
        // and closeScreen here, before the layout below runs.
        if (BanDo.var_41 == 25) {
            mode = 1;
            label = NgonNguGame.labels[1];
            DichVuNongTrai.layDoiTuong().deposit(0, 0);
            ManHinhChinh.sub_6f4();
        } else {
            label = NgonNguGame.labels[0];
            mode = 0;
        }
        layout();
        Lop_a33.sub_47().sub_aa(label, panelWidth, panelHeight, 2);
        // In the compact layout the list starts 25 pixels below the top bar. panelY always follows
        // ScrollBar's scrollTop.
        if (Lop_42ea.var_943) {
            Lop_a33.sub_47().var_2a2 = ManHinhCoSo.var_49c + 1 + 25;
        }
        panelY = Lop_a33.sub_47().var_2a2;
        updateScrollBar();
    }

    @Override
    public void sub_6c6(Graphics g) {
        ManHinhChinh.sub_481(g);
        ManHinhChinh.var_1403.sub_5fb(g);
        ManHinhChinh.var_1403.sub_6a3(g, NgonNguGame.var_25e0.toUpperCase(),
                GameMidlet.var_887.var_105[0] + NgonNguGame.var_8d0,
                GameMidlet.var_887.var_105[2] + NgonNguGame.var_926);
        if (!Lop_42ea.var_943 && previousScreen != null) {
            previousScreen.sub_721(g);
        }
        // Content is skipped while the default popup is the current screen.
        if (Lop_1a87.instance == null || ManHinhChinh.var_f22 != Lop_1a87.instance) {
            if (!Lop_42ea.var_943) {
                Lop_a33.sub_47().sub_212(g);
                // Moves the origin below the title bar so rows draw from y = 0. The clip is the
                // panel minus a 5-pixel margin on each side.
                g.translate(0, panelY + Lop_a33.var_45a + GiaoDienCoSo.var_19d);
                g.setClip(panelX + 5, 0, panelWidth - 10,
                        Lop_a33.sub_47().var_1d6 - Lop_a33.var_45a - 2 * GiaoDienCoSo.var_19d);
            } else {
                g.translate(0, panelY);
                g.setClip(panelX + 5, 0, panelWidth - 10, panelHeight);
            }
            if (subMode == 1) {
                // The info view splits the panel into six rows and centres lines on rows 0 to 3.
                // For example, panelHeight 200, barHeight 20 and gap 4 give (200 - 20 + 8) / 6 =
                // 31, with centres at 15, 46, 77 and 108. NongTrai.showTimer chooses between the
                // var_193 line and the timer text.
                int rowH = (panelHeight - Lop_a33.var_45a + (GiaoDienCoSo.var_19d << 1)) / 6;
                ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_1440 + GameMidlet.var_887.var_1f2,
                        panelX + panelWidth / 2,
                        rowH / 2, 2);
                if (!NongTrai.ownerFlag) {
                    ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_160e + ": " + GameMidlet.var_887.var_193,
                            panelX + panelWidth / 2,
                            rowH / 2 + rowH, 2);
                }
                ManHinhChinh.var_1283.sub_c(g, GameMidlet.var_887.var_105[2] + NgonNguGame.var_926,
                        panelX + panelWidth / 2,
                        rowH / 2 + (rowH << 1), 2);
                if (NongTrai.ownerFlag) {
                    ManHinhChinh.var_1283.sub_c(g, CongVien.sub_a3b(),
                            panelX + panelWidth / 2,
                            rowH / 2 + rowH * 3, 2);
                }
            } else {
                // Shifts by the viewport's scroll position, so row i lands at i * rowHeight in
                // content space.
                g.translate(0, -Lop_4b80.var_c07);
                if (mode == 0) {
                    drawItemList(g);
                } else {
                    drawTwoOptions(g);
                }
            }
            if (ManHinhChinh.var_e6a == null || !Lop_3aa1.dangHienThi) {
                super.sub_6c6(g);
            }
        }
    }

    /**
     * layout runs first because updateScrollBar reads rowHeight and the panel fields.
     */
    public void setItems(Vector v) {
        layout();
        items = v;
        updateScrollBar();
        scrollOffset = 0;
    }

    private void updateScrollBar() {
        // Does nothing until items has been set. In the var_41 == 25 case the scroll area is fixed
        // at two rows to match drawTwoOptions; otherwise, for example, 7 items of rowHeight 30
        // give 210.
        if (items != null) {
            int total = items.size();
            int contentHeight = items.size() * rowHeight;
            if (BanDo.var_41 == 25) {
                contentHeight = rowHeight << 1;
                total = 2;
            }
            ManHinhChinh.scroller.sub_5d(panelX,
                    panelY + (Lop_42ea.var_943 ? 0 : Lop_a33.var_45a + GiaoDienCoSo.var_19d),
                    panelWidth, rowHeight, panelWidth, contentHeight, panelWidth,
                    panelHeight - (Lop_a33.var_45a + 2 * GiaoDienCoSo.var_19d) - GiaoDienCoSo.var_19d, total);
        }
    }

    private void layout() {
        if (Lop_42ea.var_943) {
            panelWidth = ManHinhChinh.var_b27 + 8;
            panelHeight = ManHinhChinh.var_b70 - 25 - ManHinhCoSo.var_49c + (GiaoDienCoSo.var_19d << 1);
        } else {
            panelWidth = ManHinhDangNhap.getLoginLayout().width;
            panelHeight = ManHinhDangNhap.getLoginLayout().height;
        }
        rowHeight = ManHinhCoSo.var_510;
        // Centres the panel horizontally on ManHinhChinh.var_b80.
        panelX = ManHinhChinh.var_b80 - panelWidth / 2;
    }

    private void drawTwoOptions(Graphics g) {
        for (int i = 0; i < 2; i++) {
            if (!var_5f2) {
                if (i == var_3e6) {
                    ManHinhChinh.var_1403.sub_4fc(g,
                            panelX + 3 * GiaoDienCoSo.var_30, i * rowHeight + 5,
                            panelWidth - 6 * GiaoDienCoSo.var_30, rowHeight);
                }
            }
            // Only the selected row's text is shifted by scrollOffset, which tick animates for
            // labels too wide to fit.
            ManHinhChinh.var_1283.sub_c(g, NgonNguGame.optionLabels[i],
                    panelX + 10 + (var_3e6 == i ? scrollOffset : 0),
                    i * rowHeight + 5 + rowHeight / 2 - GiaoDienCoSo.var_503 / 2, 0);
        }
    }

    private void drawItemList(Graphics g) {
        // Width of the coin column. For example, a 16-pixel coin gives 30, so the coin is centred
        // at panelX + 15 and the text starts at panelX + 30.
        int coinOffset = coinImage.getWidth() + 14;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            if (i == var_3e6 && !var_5f2) {
                if (Lop_42ea.var_943) {
                    g.setColor(14328855);
                    g.fillRect(panelX, i * rowHeight, panelWidth - 3 * GiaoDienCoSo.var_30, rowHeight);
                } else {
                    ManHinhChinh.var_1403.sub_4fc(g,
                            panelX + 6, i * rowHeight,
                            panelWidth - 6 * GiaoDienCoSo.var_30, rowHeight);
                }
            }
            g.drawImage(coinImage, panelX + coinOffset / 2, i * rowHeight + rowHeight / 2, 3);
        }
        // The text is drawn in a second pass so that each label is clipped to the area right of
        // the coin column.
        for (int i = 0; i < count; i++) {
            ListEntry entry = (ListEntry) items.elementAt(i);
            // The clip starts at ViewPort.clipTop because the graphics were translated by
            // -clipTop. In the non-compact layout the height leaves out the title bar.
            g.setClip(panelX + coinOffset - 3, Lop_4b80.var_c07,
                    panelWidth - coinOffset - 2,
                    panelHeight - (!Lop_42ea.var_943 ? Lop_a33.var_45a + 2 * GiaoDienCoSo.var_19d : 0));
            ManHinhChinh.var_1283.sub_c(g, entry.label, panelX + coinOffset,
                    i * rowHeight + rowHeight / 2 - GiaoDienCoSo.var_503 / 2, 0);
        }
    }

    @Override
    public void sub_662() {
        super.sub_662();
        // Only the non-compact layout has a title bar to toggle. The touch is consumed so that it
        // is not handled a second time.
        if (!Lop_42ea.var_943) {
            if (ManHinhChinh.keyHeld[4] || ManHinhChinh.keyHeld[6]) {
                toggleMode();
            }
            if (ManHinhChinh.var_968
                    && ManHinhChinh.sub_773(0, Lop_a33.sub_47().var_2a2,
                    ManHinhChinh.var_b27, Lop_a33.var_45a)) {
                ManHinhChinh.var_968 = false;
                toggleMode();
            }
        }
    }

    private void toggleMode() {
        String title;
        // Entering the info view clears leftKey. Switching back restores the title for the current
        // mode.
        if (subMode == 0) {
            subMode = 1;
            var_322 = null;
            title = NgonNguGame.labels[2];
        } else {
            if (mode == 1) {
                title = NgonNguGame.labels[1];
            } else {
                title = NgonNguGame.labels[0];
            }
            subMode = 0;
        }
        Lop_a33.sub_47().sub_127(title, subMode);
    }

    @Override
    public void sub_588() {
        if (previousScreen != null) {
            previousScreen.sub_588();
        }
        int width;
        // In mode 0 this reads items at selectedIndex, so items must be set and the index in range
        // before the first tick.
        if (mode == 0) {
            ListEntry entry = (ListEntry) items.elementAt(var_3e6);
            width = ManHinhChinh.var_1283.sub_46(entry.label);
        } else {
            width = ManHinhChinh.var_1283.sub_46(NgonNguGame.optionLabels[var_3e6]);
        }
        // Marquee: a label wider than panelWidth - 20 slides one pixel per tick between 0 and
        // -(width - (panelWidth - 30)). For example, with panelWidth 200 and width 250, the offset
        // runs from 0 to -80, turns, climbs back to 1, then turns again.
        if (width > panelWidth - 20) {
            scrollOffset += scrollDir;
            if (scrollOffset <= -(width - (panelWidth - 30))) {
                scrollDir = 1;
            }
            if (scrollOffset > 0) {
                scrollDir = -1;
            }
        } else {
            scrollOffset = 0;
        }
        // Soft keys are reassigned on every tick, overriding initButtons. The list shows the
        // primary key, the var_41 == 25 case shows only the secondary key, and the info view shows
        // none.
        if (subMode == 0) {
            if (BanDo.var_41 != 25) {
                var_322 = btnPrimary;
                var_35a = null;
            } else {
                var_322 = null;
                var_35a = btnSecondary;
            }
        } else {
            var_322 = null;
            var_35a = null;
        }
    }

    @Override
    public void sub_ee(int index, boolean touch) {
        // A touch on the row that is already selected acts as a confirm: it presses rightKey if
        // set, otherwise leftKey.
        if (touch && var_3e6 == index) {
            if (var_35a != null) {
                var_35a.sub_a8();
            } else if (var_322 != null) {
                var_322.sub_a8();
            }
        }
        super.sub_ee(index, touch);
    }

    @Override
    public void sub_1ed(int code) {
    }

    @Override
    public void sub_117() {
        // Codes 1, 2 and 0 match the cases that onAction switches on.
        btnPrimary = new NutBam(NgonNguGame.labels[0], 1);
        var_322 = btnPrimary;
        btnSecondary = new NutBam(NgonNguGame.labelRight, 2);
        var_35a = btnSecondary;
        btnBack = new NutBam(NgonNguGame.labelMiddle, 0);
        var_397 = btnBack;
    }

    @Override
    public void sub_c9d(int action, int arg) {
        switch (action) {
            case 0:
                // Returns to previousScreen and drops coinImage, so the next reload loads it
                // again.
                ManHinhChinh.scroller.var_da0 = false;
                previousScreen.sub_a2();
                coinImage = null;
                return;
            case 1:
            case 2:
                // Markers in the row's command are checked in order. var_159f opens a text screen,
                // "napthe:" opens a two-field popup, and "ServerNap:" sends packet -76. Any other
                // row closes the screen and sends entry.target as packet -91.
                if (mode == 0) {
                    ListEntry entry = (ListEntry) items.elementAt(var_3e6);
                    if (entry.command.indexOf(NgonNguGame.var_159f) != -1) {
                        String info = ManHinhChinh.var_1283.sub_d6(entry.command,
                                NgonNguGame.var_1600,
                                GameMidlet.var_887.var_1f2);
                        ManHinhChinh.sub_5a2(NgonNguGame.var_2c8d, new OpenLinkAction(info));
                        return;
                    }
                    if (entry.command.indexOf("napthe:") != -1) {
                        // The prefix runs up to and including the marker, for example "x napthe:"
                        // for "x napthe:123". sub_d6 then derives the code from the command, this
                        // prefix and an empty string.
                        String tag = entry.command.substring(0,
                                entry.command.indexOf("napthe:") + "napthe:".length());
                        String code = ManHinhChinh.var_1283.sub_d6(entry.command, tag, "");
                        String title = entry.label;
                        OVanBan[] fields = new OVanBan[2];
                        fields[0] = new OVanBan();
                        fields[1] = new OVanBan();
                        fields[0].sub_543(0);
                        fields[1].sub_543(1);
                        Lop_1a87.sub_c().sub_4f(fields, title,
                                NgonNguGame.var_4223,
                                new NutBam(NgonNguGame.var_2997,
                                        new PaymentAction(this, code, fields)));
                        ManHinhChinh.var_f22 = Lop_1a87.sub_c();
                        return;
                    }
                    if (entry.command.indexOf("ServerNap:") != -1) {
                        String tag = entry.command.substring(0,
                                entry.command.indexOf("ServerNap:") + "ServerNap:".length());
                        String data = ManHinhChinh.var_1283.sub_d6(entry.command, tag, "");
                        DichVuBanHang sender = DichVuBanHang.sub_53();
                        sender.taoGoiTin((byte) -76);
                        sender.sub_11b(data);
                        sender.guiGoiTin();
                        ManHinhChinh.sub_6f4();
                        return;
                    }
                    ManHinhChinh.sub_6f4();
                    DichVuTaiKhoan sender = DichVuTaiKhoan.sub_1c();
                    String data = entry.target;
                    sender.taoGoiTin((byte) -91);
                    sender.sub_11b(data);
                    sender.guiGoiTin();
                    return;
                }
                // The two-option mode asks for an amount, using code 100, which is the case below
                // that reads the text.
                ManHinhChinh.var_e35.sub_12d(NgonNguGame.inputTitle, 100, 1);
                return;
            case 100:
                try {
                    // Empty text leaves the screen open. Non-numeric text throws
                    // NumberFormatException, which is swallowed, so the screen also stays open.
                    // The first option passes 1 to deposit, the second passes 0.
                    if (!ManHinhChinh.var_e35.var_3d1.layVanBan().equals("")) {
                        int amount = Integer.parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan());
                        DichVuNongTrai.layDoiTuong().deposit(amount, var_3e6 == 0 ? 1 : 0);
                        ManHinhChinh.sub_6f4();
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
