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
        selectedIndex = 0;
        previousScreen = returnTo;
        initButtons();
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
            ManHinhChinh.closeScreen();
        } else {
            label = NgonNguGame.labels[0];
            mode = 0;
        }
        layout();
        ScrollBar.getInstance().setText(label, panelWidth, panelHeight, 2);
        // In the compact layout the list starts 25 pixels below the top bar. panelY always follows
        // ScrollBar's scrollTop.
        if (Lop_42ea.useCompactLayout) {
            ScrollBar.getInstance().scrollTop = ManHinhCoSo.topBarHeight + 1 + 25;
        }
        panelY = ScrollBar.getInstance().scrollTop;
        updateScrollBar();
    }

    @Override
    public void sub_6c6(Graphics g) {
        ManHinhChinh.drawBackground(g);
        ManHinhChinh.uiDrawer.sub_5fb(g);
        ManHinhChinh.uiDrawer.sub_6a3(g, NgonNguGame.var_25e0.toUpperCase(),
                GameMidlet.settings.var_105[0] + NgonNguGame.var_8d0,
                GameMidlet.settings.var_105[2] + NgonNguGame.var_926);
        if (!Lop_42ea.useCompactLayout && previousScreen != null) {
            previousScreen.sub_721(g);
        }
        // Content is skipped while the default popup is the current screen.
        if (PopupScreen.defaultPopup == null || ManHinhChinh.currentScreen != PopupScreen.defaultPopup) {
            if (!Lop_42ea.useCompactLayout) {
                ScrollBar.getInstance().drawBackground(g);
                // Moves the origin below the title bar so rows draw from y = 0. The clip is the
                // panel minus a 5-pixel margin on each side.
                g.translate(0, panelY + ScrollBar.barHeight + GiaoDienCoSo.gap);
                g.setClip(panelX + 5, 0, panelWidth - 10,
                        ScrollBar.getInstance().contentHeight - ScrollBar.barHeight - 2 * GiaoDienCoSo.gap);
            } else {
                g.translate(0, panelY);
                g.setClip(panelX + 5, 0, panelWidth - 10, panelHeight);
            }
            if (subMode == 1) {
                // The info view splits the panel into six rows and centres lines on rows 0 to 3.
                // For example, panelHeight 200, barHeight 20 and gap 4 give (200 - 20 + 8) / 6 =
                // 31, with centres at 15, 46, 77 and 108. NongTrai.showTimer chooses between the
                // var_193 line and the timer text.
                int rowH = (panelHeight - ScrollBar.barHeight + (GiaoDienCoSo.gap << 1)) / 6;
                ManHinhChinh.centerFont.sub_c(g, NgonNguGame.var_1440 + GameMidlet.settings.var_1f2,
                        panelX + panelWidth / 2,
                        rowH / 2, 2);
                if (!NongTrai.showTimer) {
                    ManHinhChinh.centerFont.sub_c(g, NgonNguGame.var_160e + ": " + GameMidlet.settings.var_193,
                            panelX + panelWidth / 2,
                            rowH / 2 + rowH, 2);
                }
                ManHinhChinh.centerFont.sub_c(g, GameMidlet.settings.var_105[2] + NgonNguGame.var_926,
                        panelX + panelWidth / 2,
                        rowH / 2 + (rowH << 1), 2);
                if (NongTrai.showTimer) {
                    ManHinhChinh.centerFont.sub_c(g, CongVien.getTimeText(),
                            panelX + panelWidth / 2,
                            rowH / 2 + rowH * 3, 2);
                }
            } else {
                // Shifts by the viewport's scroll position, so row i lands at i * rowHeight in
                // content space.
                g.translate(0, -ViewPort.clipTop);
                if (mode == 0) {
                    drawItemList(g);
                } else {
                    drawTwoOptions(g);
                }
            }
            if (ManHinhChinh.popup == null || !Lop_3aa1.isHidden) {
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
            ManHinhChinh.mainPanel.sub_5d(panelX,
                    panelY + (Lop_42ea.useCompactLayout ? 0 : ScrollBar.barHeight + GiaoDienCoSo.gap),
                    panelWidth, rowHeight, panelWidth, contentHeight, panelWidth,
                    panelHeight - (ScrollBar.barHeight + 2 * GiaoDienCoSo.gap) - GiaoDienCoSo.gap, total);
        }
    }

    private void layout() {
        if (Lop_42ea.useCompactLayout) {
            panelWidth = ManHinhChinh.var_b27 + 8;
            panelHeight = ManHinhChinh.var_b70 - 25 - ManHinhCoSo.topBarHeight + (GiaoDienCoSo.gap << 1);
        } else {
            panelWidth = ManHinhDangNhap.getLoginLayout().width;
            panelHeight = ManHinhDangNhap.getLoginLayout().height;
        }
        rowHeight = ManHinhCoSo.itemHeight;
        // Centres the panel horizontally on ManHinhChinh.var_b80.
        panelX = ManHinhChinh.var_b80 - panelWidth / 2;
    }

    private void drawTwoOptions(Graphics g) {
        for (int i = 0; i < 2; i++) {
            if (!hideSelection) {
                if (i == selectedIndex) {
                    ManHinhChinh.uiDrawer.sub_4fc(g,
                            panelX + 3 * GiaoDienCoSo.smallPad, i * rowHeight + 5,
                            panelWidth - 6 * GiaoDienCoSo.smallPad, rowHeight);
                }
            }
            // Only the selected row's text is shifted by scrollOffset, which tick animates for
            // labels too wide to fit.
            ManHinhChinh.textDrawer.sub_c(g, NgonNguGame.optionLabels[i],
                    panelX + 10 + (selectedIndex == i ? scrollOffset : 0),
                    i * rowHeight + 5 + rowHeight / 2 - GiaoDienCoSo.fontHeight / 2, 0);
        }
    }

    private void drawItemList(Graphics g) {
        // Width of the coin column. For example, a 16-pixel coin gives 30, so the coin is centred
        // at panelX + 15 and the text starts at panelX + 30.
        int coinOffset = coinImage.getWidth() + 14;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex && !hideSelection) {
                if (Lop_42ea.useCompactLayout) {
                    g.setColor(14328855);
                    g.fillRect(panelX, i * rowHeight, panelWidth - 3 * GiaoDienCoSo.smallPad, rowHeight);
                } else {
                    ManHinhChinh.uiDrawer.sub_4fc(g,
                            panelX + 6, i * rowHeight,
                            panelWidth - 6 * GiaoDienCoSo.smallPad, rowHeight);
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
            g.setClip(panelX + coinOffset - 3, ViewPort.clipTop,
                    panelWidth - coinOffset - 2,
                    panelHeight - (!Lop_42ea.useCompactLayout ? ScrollBar.barHeight + 2 * GiaoDienCoSo.gap : 0));
            ManHinhChinh.textDrawer.sub_c(g, entry.label, panelX + coinOffset,
                    i * rowHeight + rowHeight / 2 - GiaoDienCoSo.fontHeight / 2, 0);
        }
    }

    @Override
    public void update() {
        super.update();
        // Only the non-compact layout has a title bar to toggle. The touch is consumed so that it
        // is not handled a second time.
        if (!Lop_42ea.useCompactLayout) {
            if (ManHinhChinh.keyStates[4] || ManHinhChinh.keyStates[6]) {
                toggleMode();
            }
            if (ManHinhChinh.touchPending
                    && ManHinhChinh.isTouchIn(0, ScrollBar.getInstance().scrollTop,
                    ManHinhChinh.var_b27, ScrollBar.barHeight)) {
                ManHinhChinh.touchPending = false;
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
            leftKey = null;
            title = NgonNguGame.labels[2];
        } else {
            if (mode == 1) {
                title = NgonNguGame.labels[1];
            } else {
                title = NgonNguGame.labels[0];
            }
            subMode = 0;
        }
        ScrollBar.getInstance().setTitle(title, subMode);
    }

    @Override
    public void tick() {
        if (previousScreen != null) {
            previousScreen.tick();
        }
        int width;
        // In mode 0 this reads items at selectedIndex, so items must be set and the index in range
        // before the first tick.
        if (mode == 0) {
            ListEntry entry = (ListEntry) items.elementAt(selectedIndex);
            width = ManHinhChinh.textDrawer.sub_46(entry.label);
        } else {
            width = ManHinhChinh.textDrawer.sub_46(NgonNguGame.optionLabels[selectedIndex]);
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
                leftKey = btnPrimary;
                rightKey = null;
            } else {
                leftKey = null;
                rightKey = btnSecondary;
            }
        } else {
            leftKey = null;
            rightKey = null;
        }
    }

    @Override
    public void handleSelect(int index, boolean touch) {
        // A touch on the row that is already selected acts as a confirm: it presses rightKey if
        // set, otherwise leftKey.
        if (touch && selectedIndex == index) {
            if (rightKey != null) {
                rightKey.sub_a8();
            } else if (leftKey != null) {
                leftKey.sub_a8();
            }
        }
        super.handleSelect(index, touch);
    }

    @Override
    public void onEvent(int code) {
    }

    @Override
    public void initButtons() {
        // Codes 1, 2 and 0 match the cases that onAction switches on.
        btnPrimary = new NutBam(NgonNguGame.labels[0], 1);
        leftKey = btnPrimary;
        btnSecondary = new NutBam(NgonNguGame.labelRight, 2);
        rightKey = btnSecondary;
        btnBack = new NutBam(NgonNguGame.labelMiddle, 0);
        middleKey = btnBack;
    }

    @Override
    public void onAction(int action, int arg) {
        switch (action) {
            case 0:
                // Returns to previousScreen and drops coinImage, so the next reload loads it
                // again.
                ManHinhChinh.mainPanel.var_da0 = false;
                previousScreen.sub_a2();
                coinImage = null;
                return;
            case 1:
            case 2:
                // Markers in the row's command are checked in order. var_159f opens a text screen,
                // "napthe:" opens a two-field popup, and "ServerNap:" sends packet -76. Any other
                // row closes the screen and sends entry.target as packet -91.
                if (mode == 0) {
                    ListEntry entry = (ListEntry) items.elementAt(selectedIndex);
                    if (entry.command.indexOf(NgonNguGame.var_159f) != -1) {
                        String info = ManHinhChinh.textDrawer.sub_d6(entry.command,
                                NgonNguGame.var_1600,
                                GameMidlet.settings.var_1f2);
                        ManHinhChinh.openScreen(NgonNguGame.var_2c8d, new ShowTextAction(info));
                        return;
                    }
                    if (entry.command.indexOf("napthe:") != -1) {
                        // The prefix runs up to and including the marker, for example "x napthe:"
                        // for "x napthe:123". sub_d6 then derives the code from the command, this
                        // prefix and an empty string.
                        String tag = entry.command.substring(0,
                                entry.command.indexOf("napthe:") + "napthe:".length());
                        String code = ManHinhChinh.textDrawer.sub_d6(entry.command, tag, "");
                        String title = entry.label;
                        OVanBan[] fields = new OVanBan[2];
                        fields[0] = new OVanBan();
                        fields[1] = new OVanBan();
                        fields[0].setType(0);
                        fields[1].setType(1);
                        PopupScreen.getInstance().show(fields, title,
                                NgonNguGame.var_4223,
                                new NutBam(NgonNguGame.var_2997,
                                        new PaymentAction(this, code, fields)));
                        ManHinhChinh.currentScreen = PopupScreen.getInstance();
                        return;
                    }
                    if (entry.command.indexOf("ServerNap:") != -1) {
                        String tag = entry.command.substring(0,
                                entry.command.indexOf("ServerNap:") + "ServerNap:".length());
                        String data = ManHinhChinh.textDrawer.sub_d6(entry.command, tag, "");
                        DichVuBanHang sender = DichVuBanHang.getInstance();
                        sender.taoGoiTin((byte) -76);
                        sender.writeString(data);
                        sender.guiGoiTin();
                        ManHinhChinh.closeScreen();
                        return;
                    }
                    ManHinhChinh.closeScreen();
                    DichVuTaiKhoan sender = DichVuTaiKhoan.getInstance();
                    String data = entry.target;
                    sender.taoGoiTin((byte) -91);
                    sender.writeString(data);
                    sender.guiGoiTin();
                    return;
                }
                // The two-option mode asks for an amount, using code 100, which is the case below
                // that reads the text.
                ManHinhChinh.inputBox.show(NgonNguGame.inputTitle, 100, 1);
                return;
            case 100:
                try {
                    // Empty text leaves the screen open. Non-numeric text throws
                    // NumberFormatException, which is swallowed, so the screen also stays open.
                    // The first option passes 1 to deposit, the second passes 0.
                    if (!ManHinhChinh.inputBox.textField.layVanBan().equals("")) {
                        int amount = Integer.parseInt(ManHinhChinh.inputBox.textField.layVanBan());
                        DichVuNongTrai.layDoiTuong().deposit(amount, selectedIndex == 0 ? 1 : 0);
                        ManHinhChinh.closeScreen();
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
