/*
 * Shows a single shared list screen on top of whichever screen opened it, filled from binary
 * records that arrive as byte arrays, some of them kept in a static cache by key. loadData parses
 * a title, a target id and a target type, then reads either icon-and-text entries (mode 5) or
 * player records (mode 6, or mode 0 for the friend-list key). It hands them to setList, lays out
 * the title and scroller, and builds the soft-key buttons. sub_6c6 then paints only the visible
 * rows, highlights the selected row and slides its over-long second line sideways. Button presses
 * come back through sub_c9d as action ids 0 to 4, which either close the screen or pass the chosen
 * player's id on.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * List screen kept as one shared instance; items, nhanVatList and cache are static, so every
 * caller sees the same data.
 */
public final class BanCo extends ManHinhCoSo {
    public static BanCo instance;
    public ManHinhCoSo previousScreen;
    /**
     * Picks the row layout in sub_6c6: 5 draws Lop_a8e entries, 0 and 6 draw NhanVat rows, and any
     * other value draws no rows.
     */
    private int mode;
    public static Vector items = new Vector();
    private NutBam defaultButton;

    /**
     * Read and reset to 0 by setList when a friend list arrives: 1 opens a CongVien view, 2 hands
     * off to DichVuBanHang, and anything else just shows this screen.
     */
    public static byte pendingAction = 0;
    public static boolean pending = false;

    /**
     * Holds the friend list only; setList sets it in mode 0, clearCache clears it, and findById
     * and action 4 read it.
     */
    public static Vector nhanVatList;
    public int selectedIndex;

    /**
     * Raw list records keyed by name; loadCached replays them through loadData.
     */
    public static Hashtable cache = new Hashtable();
    public static String friendListKey = "friendlist";
    private int rowHeight;
    /**
     * When true, loadData keeps the current selectButton instead of building its own, then clears
     * the flag, so the flag covers one load.
     */
    private boolean suppressButton = false;
    private String title;
    private boolean hideSelection = false;
    /**
     * Horizontal marquee offset for the selected row's second line; starting at -20 gives a pause
     * of ten frames at 2 pixels each before the text moves.
     */
    private int scrollOffset = -20;
    private NutBam selectButton;

    /**
     * Lazy singleton, created on first call; not synchronized.
     */
    public static BanCo sub_62() {
        if (instance == null)
            instance = new BanCo();
        return instance;
    }

    @Override
    public final void sub_a2() {
        selectedIndex = 0;
        defaultButton = new NutBam(NgonNguGame.var_26c, 1);
        var_397 = defaultButton;
        previousScreen = null;
        if (ManHinhChinh.var_d66 != Lop_1bac.sub_39() && ManHinhChinh.var_d66 != RuongDo.sub_1a8() && ManHinhChinh.var_d66 != sub_62())
            previousScreen = ManHinhChinh.var_d66;
        layoutTitle();
        super.sub_a2();
        if (ManHinhChinh.var_1534 > 0)
            hideSelection = true;
    }

    /**
     * Configures ManHinhChinh.var_ec2 for the list area, starting below the title panel at x 20.
     * Example: 10 items with rowHeight 40 give a content height of 400, while the visible height
     * is the panel height minus 5 and the header.
     */
    public final void layoutList() {
        ManHinhChinh.scroller.sub_5d(20, Lop_a33.sub_47().var_2a2 + Lop_a33.var_45a
                + GiaoDienCoSo.var_19d,
                ManHinhChinh.var_b27 - 40, rowHeight,
                ManHinhChinh.var_b27 - 40, items.size() * rowHeight,
                ManHinhChinh.var_b27 - 40,
                Lop_a33.sub_47().var_1d6 - 5
                        - (Lop_a33.var_45a + 2 * GiaoDienCoSo.var_19d),
                items.size());
        // Only a non-empty list updates Lop_4aaa; an empty list leaves its earlier values in
        // place.
        if (items.size() > 0)
            Lop_4aaa.sub_19()
                    .sub_5c(items.size() * rowHeight,
                            Lop_a33.sub_47().var_1d6 - 5
                                    - (Lop_a33.var_45a + 2 * GiaoDienCoSo.var_19d));
    }

    /**
     * Sizes the title panel for the current title. The branch on var_1534 picks a width scaled by
     * var_30 and a height that grows by 7*var_30 when Lop_42ea.var_943 is set.
     */
    public final void layoutTitle() {
        if (ManHinhChinh.var_1534 == 0)
            Lop_a33.sub_47().sub_aa(title, ManHinhChinh.var_b27 - 20,
                    ManHinhChinh.var_c6c - ManHinhChinh.var_146c - 20, 1);
        else
            Lop_a33.sub_47().sub_aa(title, ManHinhChinh.var_b27 - 20 * GiaoDienCoSo.var_30,
                    ManHinhChinh.var_b70 - ManHinhChinh.messageState - ManHinhChinh.var_146c - 10
                            + (Lop_42ea.var_943 ? 7 * GiaoDienCoSo.var_30 : 0),
                    1);
        // Fixes the panel top at 10 plus var_1640; layoutList and sub_6c6 both derive the list's
        // top from this value.
        Lop_a33.sub_47().var_2a2 = 10 + ManHinhChinh.messageState;
        // items is null after action 1 of sub_c9d, and layoutList would fail on items.size().
        if (items != null)
            layoutList();
    }

    public BanCo() {
        mode = 0;
        // Row height scales with var_30: 40 pixels at 1, 80 at 2.
        rowHeight = 40 * GiaoDienCoSo.var_30;
    }

    @Override
    public final void sub_ee(int selected, boolean setIndex) {
        if (setIndex && selected == selectedIndex)
            sub_5e(selectButton);
        scrollOffset = -20;
        if (selected >= 0 && selected < items.size())
            selectedIndex = selected;
    }

    @Override
    public final void sub_55(boolean hideSelection) {
        this.hideSelection = hideSelection;
    }

    @Override
    public final void sub_6c6(Graphics g) {
        g.setClip(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70);
        if (previousScreen != null)
            previousScreen.sub_721(g);
        else
            CongVien.sub_13().sub_721(g);
        Lop_a33.sub_47().sub_212(g);
        // Moves the origin to the list's top, the same y that layoutList gives var_ec2, so row y
        // values start at 0.
        g.translate(0, Lop_a33.sub_47().var_2a2 + Lop_a33.var_45a + GiaoDienCoSo.var_19d);
        g.setClip(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70);
        int startIndex;
        if ((startIndex = Lop_4b80.var_c07 / rowHeight) < 0)
            startIndex = 0;
        int endIndex;
        if ((endIndex = startIndex + (ManHinhChinh.var_b70 - 40) / rowHeight + 1) > items.size())
            endIndex = items.size();
        switch (mode) {
            case 5:
                for (int j = startIndex, y = 0 + rowHeight * startIndex; j < endIndex; j++) {
                    g.setClip(10 * GiaoDienCoSo.var_30 + 4 + GiaoDienCoSo.var_30, 0,
                            Lop_a33.sub_47().var_22e - 8 - (GiaoDienCoSo.var_30 << 1),
                            Lop_a33.sub_47().var_1d6 - 5
                                    - (Lop_a33.var_45a + 2 * GiaoDienCoSo.var_19d));
                    // Each row shifts up by the scroll amount and the translate at the loop's end
                    // shifts back, so y stays in content coordinates.
                    g.translate(0, -Lop_4b80.var_c07);
                    Lop_a8e worldInfo;
                    worldInfo = (Lop_a8e) items.elementAt(j);
                    int width = 0;
                    if (!hideSelection && j == this.selectedIndex)
                    {
                        ManHinhChinh.var_1403.sub_4fc(g,
                                10 * GiaoDienCoSo.var_30 + 3 + 2 * GiaoDienCoSo.var_30, y + 2,
                                ManHinhChinh.var_b27 - 20 * GiaoDienCoSo.var_30 - 6
                                        - 4 * GiaoDienCoSo.var_30,
                                rowHeight - 4);
                        // The marquee runs only when the description (width var_a9, measured in
                        // loadData) is wider than the panel less 40. For example, width 300
                        // against a panel of 240 leaves 100 pixels of overflow, so the offset
                        // climbs to 102 and then resets to -20.
                        if (worldInfo.var_a9 > Lop_a33.sub_47().var_22e - 40)
                        {
                            scrollOffset += 2;
                            if (scrollOffset > worldInfo.var_a9
                                    - (Lop_a33.sub_47().var_22e - 40))
                                scrollOffset = -20;
                        }
                        // Negative offsets clamp to 0, which holds the text still during the
                        // pause.
                        width = scrollOffset;
                        if (scrollOffset < 0)
                            width = 0;
                    }
                    // The name starts after the icon plus 4 pixels of gap, and the icon is centred
                    // in that space.
                    int iconWidth = DuLieuGame.sub_8ca((short) worldInfo.var_108).var_54d + 4;
                    DuLieuGame.sub_89c(g, worldInfo.var_108,
                            10 * GiaoDienCoSo.var_30 + 10 + iconWidth / 2,
                            y + rowHeight / 2 - 12 * GiaoDienCoSo.var_30
                                    + GiaoDienCoSo.var_503 / 2,
                            3);
                    ManHinhChinh.var_1283.sub_c(g, worldInfo.var_54,
                            10 * GiaoDienCoSo.var_30 + 10 + iconWidth,
                            y + rowHeight / 2 - 12 * GiaoDienCoSo.var_30, 0);
                    // Only the description line slides by the marquee offset; the name stays put.
                    ManHinhChinh.var_1332.sub_c(g, worldInfo.var_65,
                            10 * GiaoDienCoSo.var_30 + 10 - width,
                            y + rowHeight / 2 + 3 * GiaoDienCoSo.var_30, 0);
                    y += rowHeight;
                    g.translate(0, Lop_4b80.var_c07);
                }
                break;
            case 6:
            case 0:
                // Set per row once an entry has drawn its status icon
                int textWidth = 0;
                for (int j = startIndex, y = 0 + rowHeight * startIndex; j < endIndex; j++) {
                    int width = 0;
                    textWidth = 0;
                    g.setClip(10 * GiaoDienCoSo.var_30 + 4, 0,
                            Lop_a33.sub_47().var_22e - 8,
                            Lop_a33.sub_47().var_1d6 - 5
                                    - (Lop_a33.var_45a + 2 * GiaoDienCoSo.var_19d));
                    g.translate(0, -Lop_4b80.var_c07);
                    NhanVat nhanVat;
                    nhanVat = (NhanVat) items.elementAt(j);
                    int textPosition = 0;
                    if (!hideSelection && j == this.selectedIndex)
                    {
                        ManHinhChinh.var_1403.sub_4fc(g,
                                10 * GiaoDienCoSo.var_30 + 3 + 2 * GiaoDienCoSo.var_30, y + 2, ManHinhChinh.var_b27
                                        - 20 * GiaoDienCoSo.var_30 - 6 - 4
                                        * GiaoDienCoSo.var_30, rowHeight - 4);
                        int extraWidth;
                        // The marquee threshold here is the panel width less 57 + 30*(var_30-1),
                        // the space left beside the avatar; it follows the same climb-and-reset
                        // cycle as mode 5.
                        if ((extraWidth = ManHinhChinh.var_1332
                                .sub_46(nhanVat.var_38a)) > Lop_a33.sub_47().var_22e - (57
                                + (GiaoDienCoSo.var_30 - 1) * 30))
                        {
                            scrollOffset += 2;
                            if (scrollOffset > extraWidth
                                    - (Lop_a33.sub_47().var_22e - (57 + (GiaoDienCoSo.var_30 - 1)
                                    * 30)))
                                scrollOffset = -20;
                        }
                        textPosition = scrollOffset;
                        if (scrollOffset < 0)
                            textPosition = 0;
                    }
                    // Draws the avatar with its base 5*var_30 above the row's bottom.
                    nhanVat.sub_170(g, 10 * GiaoDienCoSo.var_30 + 25
                                    + (GiaoDienCoSo.var_30 - 1) * 20,
                            y + rowHeight - 5 * GiaoDienCoSo.var_30,
                            false);
                    // A var_8d4 icon moves the name right by twice width, which is 12*var_30.
                    if (nhanVat.var_8d4 != -1)
                    {
                        width = 6 * GiaoDienCoSo.var_30;
                        DuLieuGame.sub_89c(g, nhanVat.var_8d4, 60
                                        + (GiaoDienCoSo.var_30 - 1) * 30 + width,
                                y + rowHeight / 2 - 12 * GiaoDienCoSo.var_30
                                        + GiaoDienCoSo.var_503 / 2, 3);
                    }
                    // Narrows the clip to the text column. Its top is var_c07 because the origin
                    // is shifted up by that amount, so the clip begins at the visible top.
                    g.setClip(60 + (GiaoDienCoSo.var_30 - 1) * 30,
                            Lop_4b80.var_c07,
                            Lop_a33.sub_47().var_22e - (47 + (GiaoDienCoSo.var_30 - 1)
                                    * 30),
                            Lop_a33.sub_47().var_1d6 - 5 - (Lop_a33.var_45a + 2
                                    * GiaoDienCoSo.var_19d));
                    ManHinhChinh.var_1283.sub_c(g, nhanVat.var_1f2, 60 + (width << 1)
                                    + (GiaoDienCoSo.var_30 - 1) * 30,
                            y + rowHeight / 2 - 12 * GiaoDienCoSo.var_30, 0);
                    if (nhanVat.var_962 != -1)
                    {
                        // Places the second icon right after the name, measured in the same font
                        // the name uses.
                        int jobNameWidth = ManHinhChinh.var_1283
                                .sub_46(nhanVat.var_1f2);
                        DuLieuGame.sub_89c(g, nhanVat.var_962, 60
                                        + 6 * GiaoDienCoSo.var_30 + (width
                                        << 1)
                                        + (GiaoDienCoSo.var_30 - 1) * 30 + jobNameWidth,
                                y + rowHeight / 2 - 12 * GiaoDienCoSo.var_30
                                        + GiaoDienCoSo.var_503 / 2, 3);
                    }
                    if (nhanVat.var_9a1 != -1)
                    {
                        textWidth = 12 * GiaoDienCoSo.var_30;
                        DuLieuGame.sub_89c(g, nhanVat.var_9a1,
                                60 - textPosition + (GiaoDienCoSo.var_30 - 1) * 30
                                        + 6 * GiaoDienCoSo.var_30,
                                y + rowHeight / 2 + 3 * GiaoDienCoSo.var_30
                                        + GiaoDienCoSo.var_47b / 2,
                                3);
                    }
                    // The description moves left by the marquee offset and right by textWidth.
                    ManHinhChinh.var_1332.sub_c(g, nhanVat.var_38a,
                            60 - textPosition + (GiaoDienCoSo.var_30 - 1) * 30
                                    + textWidth,
                            y + rowHeight / 2 + 3 * GiaoDienCoSo.var_30, 0);
                    y += rowHeight;
                    g.translate(0, Lop_4b80.var_c07);
                }
                break;
        }
        // Draws Lop_4aaa near the right edge, 10*var_30 + 9 + var_30 in from it.
        Lop_4aaa.sub_19().sub_e4(g, ManHinhChinh.var_b27 - 10
                * GiaoDienCoSo.var_30 - 9 - GiaoDienCoSo.var_30);
        ManHinhChinh.sub_481(g);
        // With Lop_42ea.var_943 set, Lop_42ea draws the three buttons instead of the base class.
        if (Lop_42ea.var_943)
            Lop_42ea.sub_1c4(g, var_322, var_35a, var_397);
        else
            super.sub_6c6(g);
    }

    @Override
    public final void sub_662() {
        if (Lop_42ea.var_943 && ManHinhChinh.var_1534 != 0)
            ManHinhChinh.var_1403.sub_9ca(var_322, var_35a,
                    var_397);
        else
            super.sub_662();
    }

    @Override
    public final void sub_588() {
        if (previousScreen != null)
            previousScreen.sub_588();
        Lop_4aaa.sub_19().sub_9d(Lop_4b80.var_c07, Lop_4b80.var_c42);
    }

    /**
     * Installs a parsed list. It replaces the previous screen only when this screen is not already
     * showing, so reloading in place keeps the original backdrop. Only mode 0 touches nhanVatList
     * and pendingAction.
     */
    private void setList(Vector updatedList, ManHinhCoSo previous) {
        if (ManHinhChinh.var_d66 != sub_62()) {
            previousScreen = previous;
        }
        switch (mode) {
            case 0:
                pending = true;
                nhanVatList = updatedList;
                if (pendingAction == 1) {
                    CongVien.sub_13();
                    CongVien.sub_732(CongVien.var_7c9);
                } else if (pendingAction == 2) {
                    pending = false;
                    ManHinhChinh.sub_6f4();
                    DichVuBanHang.sub_53().sub_46e(1);
                } else if (ManHinhChinh.var_d66 != this)
                    sub_a2();
                pendingAction = 0;
                break;
        }
        items = null;
        items = updatedList;
        // Calls sub_6d7 and sub_5c4 on each NhanVat in a player list; mode 5 items are Lop_a8e and
        // are skipped here.
        if (mode != 5)
            for (int i = 0; i < items.size(); i++) {
                NhanVat nhanVat;
                (nhanVat = (NhanVat) items.elementAt(i)).sub_6d7();
                nhanVat.sub_5c4();
            }
        // Every new list resets the selection to the top and restores the default button.
        selectedIndex = 0;
        var_397 = defaultButton;
        layoutList();
    }

    /**
     * Opens the friend list. With nothing loaded it only calls sub_6f4 and
     * Lop_114c.sub_87().sub_1fc(); otherwise it rebuilds the list from cached bytes. The flag
     * makes selectButton use action 4, and suppressButton keeps that button through the next
     * loadData.
     */
    public final void sub_1ed(boolean setTextNextSelect) {
        mode = 0;
        if (nhanVatList == null) {
            ManHinhChinh.sub_6f4();
            Lop_114c.sub_87().sub_1fc();
        } else {
            previousScreen = ManHinhChinh.var_d66;
            sub_22a(friendListKey);
            if (ManHinhChinh.var_d66 != this)
                sub_a2();
        }
        if (setTextNextSelect) {
            suppressButton = true;
            selectButton = new NutBam(NgonNguGame.var_bcc, 4);
            if (ManHinhChinh.var_1534 == 0)
                var_35a = selectButton;
        }
    }

    /**
     * Linear search of the friend list: the first match wins and the result is null when no id
     * matches. nhanVatList must be non-null.
     */
    public static NhanVat sub_1fa(int uid) {
        int num = nhanVatList.size();
        for (int i = 0; i < num; i++) {
            NhanVat character;
            if ((character = (NhanVat) nhanVatList.elementAt(i)).var_5a == uid)
                return character;
        }
        return null;
    }

    /**
     * dongThongBao runs before the lookup, so it runs on hits and misses alike; a miss returns
     * false and leaves the list unchanged.
     */
    public final boolean sub_22a(String cacheKey) {
        byte[] data;
        data = (byte[]) cache.get(cacheKey);
        ManHinhChinh.dongThongBao();
        if (data == null) {
            return false;
        }
        loadData(data, cacheKey);
        return true;
    }

    /**
     * Parses one record: UTF title, int target id, byte list type, byte target type, short entry
     * count, the entries, then a byte button count and that many byte-id/UTF-label pairs. The key
     * decides the player field layout and is also passed to the button handlers. An IOException is
     * printed and parsing stops there, leaving earlier state in place.
     */
    public final void loadData(byte[] data, String popUncachedPlayerKey) {
        String[] buttonLabels = null;
        byte[] buttonIds = null;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        DataInputStream dataInputStream = new DataInputStream(inputStream);

        try {
            String name = dataInputStream.readUTF();
            int targetId = dataInputStream.readInt();
            byte listType = dataInputStream.readByte();
            byte targetType = dataInputStream.readByte();
            short worldCount = dataInputStream.readShort();
            Vector loadedWorlds = new Vector();
            if (listType == 0) {
                // Entries with icon, name and description
                mode = 5;
                for (int i = 0; i < worldCount; i++) {
                    Lop_a8e worldInfo = new Lop_a8e();
                    worldInfo.var_108 = dataInputStream.readShort();
                    worldInfo.var_54 = dataInputStream.readUTF();
                    worldInfo.var_65 = dataInputStream.readUTF();
                    // Measures the description width once here, so drawing need not remeasure it
                    // each frame.
                    worldInfo.var_a9 = ManHinhChinh.var_1332.sub_46(worldInfo.var_65);
                    loadedWorlds.addElement(worldInfo);
                }

            } else {
                // Load list of players
                mode = 6;
                for (int i = 0; i < worldCount; i++) {
                    NhanVat char0 = new NhanVat();
                    char0.var_7b2 = 0;
                    byte skillCount = dataInputStream.readByte();
                    char0.var_207 = new Vector();
                    for (int j = 0; j < skillCount; j++) {
                        char0.sub_252(new Lop_445f(dataInputStream.readShort()));
                    }
                    char0.var_5a = dataInputStream.readInt();
                    char0.var_8d4 = dataInputStream.readShort();
                    // Only friend-list records carry these two shorts. For a friend list with one
                    // player and two skills the record is: byte 2, two shorts, int id, short
                    // var_8d4, these two shorts, then two UTF strings.
                    if (popUncachedPlayerKey.equals(friendListKey)) {
                        char0.var_962 = dataInputStream.readShort();
                        char0.var_9a1 = dataInputStream.readShort();
                    }
                    char0.var_1f2 = dataInputStream.readUTF();
                    char0.var_38a = dataInputStream.readUTF();
                    loadedWorlds.addElement(char0);
                }
            }
            byte postGameButtonCount;
            if ((postGameButtonCount = dataInputStream.readByte()) > 0) {
                buttonLabels = new String[postGameButtonCount];
                buttonIds = new byte[postGameButtonCount];
                for (int i = 0; i < postGameButtonCount; i++) {
                    buttonIds[i] = dataInputStream.readByte();
                    buttonLabels[i] = dataInputStream.readUTF();
                }
            }

            // The friend-list key overrides the mode chosen from listType, so setList treats the
            // result as the friend list.
            if (popUncachedPlayerKey.equals(friendListKey)) {
                mode = 0;
            }

            // Called on the singleton, with the current screen as the backdrop to use.
            BanCo.sub_62().setList(loadedWorlds, ManHinhChinh.var_d66);
            title = name;
            layoutTitle();
            if (ManHinhChinh.var_d66 != this) {
                sub_a2();
            }

            // var_322 exists only when the record lists at least one extra button; Lop_4081
            // receives the labels, ids and target.
            var_322 = null;
            if (postGameButtonCount > 0) {
                var_322 = new NutBam(NgonNguGame.var_234, new HanhDongMoMenu(this,
                        popUncachedPlayerKey, buttonLabels, targetId, targetType, buttonIds));
            }

            // Friend lists get a button with action 0; other lists get a Lop_372d handler for the
            // target.
            if (!suppressButton) {
                if (popUncachedPlayerKey.equals(friendListKey)) {
                    selectButton = new NutBam(NgonNguGame.var_acc, 0);
                    if (ManHinhChinh.var_1534 == 0) {
                        var_35a = selectButton;
                    }
                } else {
                    if (!suppressButton) {
                        selectButton = new NutBam(NgonNguGame.var_bcc, new HanhDongDiCo(this, targetId, targetType));
                        if (ManHinhChinh.var_1534 == 0) {
                            var_35a = selectButton;
                        }
                    }
                }
            }
            // Suppression lasts for one load only.
            suppressButton = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sub_c9d(int selectAction, int parameter) {
        switch (selectAction) {
            // Closing clears the buttons and items, so layoutTitle skips layoutList until a new
            // list arrives. Control returns to the backdrop, or to CongVien when there is none.
            case 1:
                var_35a = null;
                var_397 = null;
                var_322 = null;
                items = null;
                ManHinhChinh.scroller.var_da0 = false;
                if (previousScreen == null) {
                    CongVien.sub_13().sub_a2();
                    return;
                }
                previousScreen.sub_a2();
                return;
            case 2:
                return;
            case 3:
                NhanVat character;
                // Passes the selected player's id var_5a to DichVuBanHang, then calls sub_6f4.
                character = (NhanVat) items.elementAt(sub_62().selectedIndex);
                DichVuBanHang.sub_53().sub_3da(character.var_5a);
                ManHinhChinh.sub_6f4();
                return;
            case 4:
                if (selectedIndex < 0 || selectedIndex >= nhanVatList.size())
                    return;
                ManHinhChinh.sub_6f4();
                // Unlike the other actions, this one looks the player up in nhanVatList rather
                // than items.
                NongTrai.sub_51().sub_adf(((NhanVat) nhanVatList.elementAt(selectedIndex)).var_5a, true);
                break;
            case 0:
                // An out-of-range selection does nothing. Otherwise the id and var_1f2 go to
                // Lop_1be, which also receives previousScreen.
                if (selectedIndex >= 0 && selectedIndex < BanCo.items.size()) {
                    NhanVat selected = (NhanVat) items.elementAt(selectedIndex);
                    Lop_1be.sub_48().sub_2a0(selected.var_5a, selected.var_1f2);
                    Lop_1be.sub_48().sub_85(previousScreen);
                    return;
                }
                return;
            default:
        }
    }

    /**
     * Replaces the select button with action 3; as elsewhere, it becomes var_35a only when
     * var_1534 is 0.
     */
    public final void sub_28f() {
        selectButton = new NutBam(NgonNguGame.var_bcc, 3);
        if (ManHinhChinh.var_1534 == 0) {
            var_35a = selectButton;
        }
    }

    @Override
    public final void sub_33b(int clipNumber, int loopCount) {
        switch (clipNumber) {
            case 50:
                Lop_114c.sub_87().sub_1fc();
                return;
        }
    }

    /**
     * Drops the cached friend-list bytes and the list, so the next enter takes the path that calls
     * sub_1fc.
     */
    public static void sub_2a3() {
        cache.remove(friendListKey);
        nhanVatList = null;
    }

    /**
     * Static read of suppressButton, which is private.
     */
    static boolean sub_2b0(BanCo co) {
        return co.suppressButton;
    }

}
