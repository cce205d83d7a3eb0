/*
 * Shows a tabbed grid of NutBam cells, five per row, drawn over the screen that was active when it
 * opened. sub_389 supplies the per-tab vectors, titles and placeholders and must run first,
 * because it allocates the per-tab arrays that every other method indexes by var_a97. sub_3d5
 * recomputes rows, visible height and scroll area for the current tab and hands them to
 * ManHinhChinh.var_ec2. sub_662 moves the selection var_d79, switches tabs through sub_542, or,
 * while var_e07 is set, edits a 0–99 quantity whose price text updatePrice rebuilds. sub_6c6 draws
 * the grid, cursor, notices or tooltip and the quantity popup; most of this state is static and
 * shared with other classes.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class RuongDo extends ManHinhCoSo {
    /**
     * Single shared instance, created on the first sub_1a8 call.
     */
    public static RuongDo var_25d;
    private static String[] tabTitles;
    private static int gridX;
    public static int var_787;
    public static int var_7ea;
    public static int var_81d;
    public static int var_86b;
    /**
     * Cells per row: 5, or 1 when the current tab's vector is null (set in sub_3d5).
     */
    private static int columns = 5;
    private static int rows;
    /**
     * Number of visible rows in the viewport: 5 for a tall plain grid, otherwise 2, chosen in
     * sub_3d5.
     */
    public static int var_9e3 = 5;
    private static int lineHeight;
    private static int headerOffset;
    public static int var_a97;
    /**
     * Tab count taken from the vector array in sub_389; sub_542 wraps around it.
     */
    private int tabCount;
    /**
     * One Vector of NutBam cells per tab; a null entry makes the tab draw its placeholder button
     * instead of a grid.
     */
    public Vector[] var_b2d;
    private Vector tabPlaceholders;
    private NutBam[] tabButtons;
    private boolean hasTabHeader[];
    private String[] tabHeaders;
    public static String var_d5e;
    /**
     * Index of the selected cell in the current tab; its column is var_d79 % columns and its row
     * is var_d79 / columns.
     */
    public static int var_d79 = 0;
    /**
     * True while the quantity popup is open; this changes how keys, touches and the back action
     * are handled.
     */
    public static boolean var_e07 = false;
    /**
     * Amount chosen in the popup, kept in 0..99 by changeQuantity.
     */
    private static int quantity = 0;
    public static int var_e98 = 0;
    /**
     * Text lines, each stored with its measured pixel width; drawn under the grid or in the
     * tooltip and cleared by sub_55a.
     */
    private static Vector notices = new Vector();
    private static ManHinhCoSo previousScreen;
    /**
     * Eased toward zero by halving on each sub_588 call.
     */
    private int slideOffset;
    /**
     * Timestamp from ManHinhChinh.sub_817 at the last selection; the tooltip is drawn only once
     * sub_817 moves past it.
     */
    private int lastSelectTime = 0;
    public boolean var_fbd = false;
    public static boolean var_1012 = false;
    public static boolean var_1022 = false;
    private static boolean tabBarFocused = false;
    private static int popupWidth = 0;
    private static int popupHeight;
    private static String priceText = "";
    /**
     * Frame counters set to 5 when a quantity arrow is used and decremented once per sub_662 call,
     * so the arrow shows as pressed for five calls.
     */
    private int decreaseHighlight;
    private int increaseHighlight;
    private boolean hideCursor = false;
    private int tooltipWidth = (80 * GiaoDienCoSo.var_30);

    /**
     * Lazily builds the instance; the constructor also sizes cells and the popup, so later calls
     * reuse those values.
     */
    public static RuongDo sub_1a8() {
        // Singleton pattern - tạo instance duy nhất
        if( var_25d == null ) {
            var_25d = new RuongDo();
        }
        return var_25d;
    }

    /**
     * Makes the screen that was active the background: it is drawn underneath, receives sub_33b
     * and sub_588, and is reactivated by sub_19d. The popup width starts at 86, or 86 + 40 *
     * var_1534 (126 when var_1534 is 1), before any price text is measured.
     */
    public final void sub_a2() {
        previousScreen = ManHinhChinh.var_d66;
        slideOffset = ManHinhChinh.var_b70 + 50;
        lastSelectTime = ManHinhChinh.sub_817();
        var_1012 = true;
        popupWidth = 86;
        if( ManHinhChinh.var_1534 != 0 ) {
            popupWidth = 86 + ( 40 * ManHinhChinh.var_1534 );
        }
        var_1022 = false;
        super.sub_a2();
    }

    /**
     * Dispatches command codes; 0 and 1 match the buttons built in sub_117. Codes 8 to 11 check
     * the index against their vector and silently do nothing when it is out of range.
     */
    public final void sub_c9d( int action, int index ) {
        // Xử lý lệnh từ nút bấm
        switch( action ) {
            case 0: {
                sub_19d();
                return;
            }
            case 1: {
                // The selection can point past the last cell (moving down can land on an empty
                // slot), so the cell's action runs only when it exists; sub_54e then reselects.
                if( var_d79 < var_b2d[var_a97].size() ) {
                    ( (NutBam) var_b2d[var_a97].elementAt( var_d79 ) ).var_79.thucHien();
                    sub_54e();
                }
                return;
            }
            case 12: {
                return;
            }

            case 7: {
                NongTrai.sub_51().sub_c83( index, 0 );
                return;
            }
            case 8: {
                if( index >= KhoVatPham.var_459.size() ) {
                    return;
                }

                Lop_1c0c item = (Lop_1c0c) KhoVatPham.var_459.elementAt( index );
                NongTrai.sub_51().sub_cfb( item );
                return;
            }
            case 9: {
                if( index >= KhoVatPham.var_4aa.size() ) {
                    return;
                }

                HatGiong seed = (HatGiong) KhoVatPham.var_4aa.elementAt( index );
                NongTrai.sub_51().sub_c83( seed.var_2bd, 4 );
                return;
            }
            case 11: {
                if( index >= NongTrai.pendingItems.size() ) {
                    return;
                }

                HatGiong seed = NongTrai.findSeed( ( (Lop_178c) NongTrai.pendingItems.elementAt( index ) ).var_18 );
                NongTrai.sub_51().sub_b16( seed.var_2bd, seed.var_689 );
                return;
            }

            case 13: {
                return;
            }
            case 15: {
                // Index 0 maps to target 0 and index 1 to 102. Index 0 acts only when
                // BanDo.var_30f is -1; in every case the screen then closes.
                byte[] targets = { 0, 102 };
                if( index != 0 || BanDo.maHieuUng == -1 ) {
                    CongVien.sub_13();
                    CongVien.sub_5f5( targets[index] );
                }
                sub_1a8().sub_19d();
                return;
            }
            case 10: {
                if( index >= NongTrai.productItems.size() ) {
                    return;
                }

                Lop_178c entry = (Lop_178c) NongTrai.productItems.elementAt( index );
                NongTrai.sub_51().sub_b16( entry.var_18, entry.var_184 );
                return;
            }

        }
    }

    public final void sub_33b( int i, int i1 ) {
        previousScreen.sub_33b( i, i1 );
    }

    /**
     * While the quantity popup is open, the first back only closes the popup. Otherwise the screen
     * closes, the previous screen is reactivated, and when ManHinhChinh.var_119a is set, a
     * Lop_3aa1 may be created depending on BanDo.var_41.
     */
    public final void sub_19d() {
        // Xử lý - sự kiện nút quay lại
        if( var_e07 ) {
            var_e07 = false;
        }
        else {
            ManHinhChinh.scroller.var_da0 = false;
            var_fbd = false;
            previousScreen.sub_a2();
            if( ManHinhChinh.var_119a ) {
                if( BanDo.var_41 == 25 && Lop_3aa1.buocBatDau != 0 ) {
                    ManHinhChinh.var_106a = new Lop_3aa1();
                    // State 2 is advanced to 3 before sub_1be is called with CongVien.var_3f2.
                    if( Lop_3aa1.buocBatDau == 2 ) {
                        Lop_3aa1.buocBatDau = 3;
                    }
                    ManHinhChinh.var_106a.sub_1be( CongVien.var_3f2 );
                    GameMidlet.var_887.var_7b2 = SinhVat.var_74e;
                }
                else if( BanDo.var_41 == 57 ) {
                    ManHinhChinh.var_106a = new Lop_3aa1();
                    ManHinhChinh.var_106a.sub_259( CongVien.var_3f2 );
                }
            }
        }
    }

    /**
     * Code 0 routes to sub_19d and code 1 to the selected cell's action in sub_c9d; sub_54e later
     * replaces var_35a with the selected cell's button.
     */
    public final void sub_117() {
        // Khởi tạo các nút lệnh
        var_397 = new NutBam( NgonNguGame.var_26c, 0 );
        var_35a = new NutBam( NgonNguGame.var_bcc, 1 );
    }

    /**
     * Cell size is 30 * GiaoDienCoSo.var_30, forced to 24 on screens narrower than 150 and to 35
     * when var_1534 is 1; the later check wins. The layout is computed before the buttons are
     * built.
     */
    public RuongDo() {
        lineHeight = GiaoDienCoSo.var_47b;
        var_86b = 30 * GiaoDienCoSo.var_30;
        if( ManHinhChinh.var_b27 < 150 ) {
            var_86b = 24;
        }
        if( ManHinhChinh.var_1534 == 1 ) {
            var_86b = 35;
        }
        sub_1df();
        sub_117();
        // Example: with var_30 = 1 and var_1534 = 0, the height is 25 + 40 + 0 = 65; with var_30 =
        // 2 and var_1534 = 0, it is 0 + 40 + 10 = 50.
        popupHeight = ( 25 * ( 2 - GiaoDienCoSo.var_30 ) ) + ( 40 * ( ManHinhChinh.var_1534 + 1 ) ) + ( 10 * ( GiaoDienCoSo.var_30 - 1 ) );
    }

    /**
     * Computes the panel box from the cell size. Width is five cells plus 13 plus var_19d; height
     * is six cells plus 10 plus var_19d. gridX centres five cells on var_b80, so with 30-pixel
     * cells gridX = var_b80 - 75. var_787 centres the panel vertically in the height above
     * var_49c.
     */
    public static void sub_1df() {
        var_7ea = ( var_86b * 5 ) + 11 + GiaoDienCoSo.var_19d + 2;
        var_81d = ( var_86b * 6 ) + 10 + GiaoDienCoSo.var_19d;
        gridX = ( ManHinhChinh.var_b80 ) - ( ( var_86b * 5 ) / 2 );
        var_787 = ( ( ManHinhChinh.var_b70 - ManHinhCoSo.var_49c ) / 2 ) - ( var_81d / 2 );
    }

    public static int sub_201() {
        return quantity;
    }

    /**
     * Opens the quantity popup and immediately builds the price text for the current cell and
     * quantity.
     */
    public static void sub_296() {
        var_e07 = true;
        updatePrice();
    }

    public static boolean sub_2e8() {
        return var_e07;
    }

    /**
     * Null text is ignored; otherwise the text is stored with its pixel width from
     * var_1283.sub_46, which later decides whether it must scroll.
     */
    public static void sub_346( String s ) {
        if( s == null ) {
            return;
        }
        notices.addElement( new Lop_a8e( s, ManHinhChinh.var_1283.sub_46( s ) ) );
    }

    /**
     * Resets the screen to tab 0 with the popup closed. titles must have at least as many entries
     * as tabs, because titles are read by tab index.
     */
    public final void sub_389(
            String[] titles,
            Vector[] tabs,
            Vector placeholders ) {
        var_a97 = 0;
        this.var_b2d = tabs;
        tabButtons = new NutBam[tabs.length];
        hasTabHeader = new boolean[tabs.length];
        tabHeaders = new String[tabs.length];
        this.tabPlaceholders = placeholders;
        RuongDo.tabTitles = titles;
        System.out.println( "addElement: " + this.var_b2d.length );
        tabCount = this.var_b2d.length;
        var_e07 = false;
        Lop_a33.sub_47().sub_aa( RuongDo.tabTitles[var_a97], var_7ea, var_81d, tabCount );
        sub_3d5();
    }

    /**
     * Row count is the item count divided by 5, rounded up and raised to at least var_9e3. The
     * visible-row mode is chosen from full rows only: 12 items give 2 full rows, so var_9e3 = 2
     * and rows = 3; 17 items give 3 full rows, so var_9e3 = 5 and rows 4 is raised to 5.
     */
    public final void sub_3d5() {
        // Tính lại lưới ô cho tab hiện tại
        var_d79 = 0;
        headerOffset = 0;
        if( var_1022 || hasTabHeader[var_a97] ) {
            headerOffset = GiaoDienCoSo.var_47b;
        }
        if( var_b2d[var_a97] != null ) {
            rows = var_b2d[var_a97].size() / 5;
            if( rows >= 3 && var_fbd == false && var_1022 == false && hasTabHeader[var_a97] == false ) {
                var_9e3 = 5;
            }
            else {
                var_9e3 = 2;
            }
            if( ( var_b2d[var_a97].size() % 5 ) != 0 ) {
                rows++;
            }
            if( rows < var_9e3 ) {
                rows = var_9e3;
            }
        }
        int itemCount = 1;
        if( var_b2d[var_a97] == null ) {
            columns = 1;
        }
        else {
            itemCount = var_b2d[var_a97].size();

            columns = 5;

        }
        // In two-row mode without a header, var_e98 is minus half a cell, so the viewport height
        // (var_9e3 * var_86b) - var_e98 becomes two and a half cells: 60 + 15 = 75 for 30-pixel
        // cells.
        var_e98 = -var_86b / 2;
        if( var_9e3 > 2 || var_1022 || hasTabHeader[var_a97] ) {
            var_e98 = 0;
        }
        // Passes the grid origin (shifted down by the header when one is shown), cell size, full
        // content size, viewport size and item count. sub_6c6 uses the same origin and viewport
        // when drawing.
        ManHinhChinh.scroller.sub_5d(
                gridX,
                ( Lop_a33.sub_47().var_2a2 + Lop_a33.var_45a + GiaoDienCoSo.var_19d ) + ( ( var_1022 || hasTabHeader[var_a97] ) ? headerOffset : 0 ),
                var_86b, var_86b,
                ( var_86b * columns ),
                ( var_86b * rows ),
                ( var_86b * 5 ),
                ( ( var_9e3 * var_86b ) - var_e98 ),
                itemCount );
        sub_54e();
        Lop_a33.sub_47().sub_127( tabTitles[var_a97], var_a97 );

    }

    /**
     * Per-frame update: the background screen updates first, then each cell of the current tab is
     * updated.
     */
    public final void sub_588() {
        previousScreen.sub_588();
        if( slideOffset != 0 ) {
            // Halves the offset toward zero, e.g. 6 -> 3 -> 1 -> 0. For negative values, -1 is a
            // fixed point (1 >> 1 is 0), so it is snapped to 0 below.
            slideOffset += ( -slideOffset ) >> 1;
        }
        if( slideOffset == -1 ) {
            slideOffset = 0;
        }
        if( var_b2d[var_a97] != null ) {
            int size = var_b2d[var_a97].size();
            for( int index = 0; index < size; index++ ) {
                if( var_1012 ) {
                    ( (NutBam) var_b2d[var_a97].elementAt( index ) ).sub_1b();
                }
            }
        }
        // Makes the current tab's button from sub_486 the active var_322, or clears it when the
        // tab has none.
        if( tabButtons[var_a97] != null ) {
            var_322 = tabButtons[var_a97];
        }
        else {
            var_322 = null;
        }
    }

    /**
     * Assigns two fixed static strings and derives Lop_a33.var_358 from the first through
     * ManHinhChinh.sub_32f with -2; no state of this screen changes.
     */
    public static void sub_42c() {
        GameMidlet.var_983 = "frp1qr";
        LuuTruRMS.var_3c7 = "frp2qr";
        Lop_a33.var_358 = ManHinhChinh.sub_32f( GameMidlet.var_983, -2 );
    }

    public final void sub_486( NutBam button, int i ) {
        // i must be below the tab count given to sub_389, since tabButtons is sized there.
        tabButtons[i] = button;
    }

    /**
     * Handles input once per frame. In popup mode, codes 4 and 6 and touches on the arrows change
     * the quantity. Otherwise codes 6, 4, 2 and 8 move the selection right, left, up and down, and
     * moving past a row edge switches tabs.
     */
    public final void sub_662() {
        if( var_e07 ) {
            if( ManHinhChinh.sub_240( 4 ) ) {
                changeQuantity( -1 );
                decreaseHighlight = 5;
            }
            else if( ManHinhChinh.sub_240( 6 ) ) {
                changeQuantity( 1 );
                increaseHighlight = 5;
            }
            if( ManHinhChinh.sub_773( 0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70 - ManHinhChinh.var_146c ) ) {
                ManHinhChinh.var_968 = false;
            }

            // cham vao nut giam/tang/xac nhan cua hop chon so luong
            if( ManHinhChinh.var_8f9 ) {
                // The popup is placed one row below the selected cell, mirroring the layout
                // sub_58a draws, so hit boxes here must match that drawing.
                int x = ( var_d79 % columns ) * var_86b;
                int y = ( var_d79 / columns + 1 ) * var_86b;
                // giu hop chon so luong trong man hinh
                if( x + ( var_86b / 2 ) - popupWidth / 2 + gridX + 5 < 0 ) {
                    x = -var_86b / 2 + popupWidth / 2 - gridX - 5;
                }
                else if( x + ( var_86b / 2 ) - popupWidth / 2 + popupWidth > ManHinhChinh.var_b27 ) {
                    x = ManHinhChinh.var_b27 - popupWidth - var_86b / 2 + popupWidth / 2;
                }
                int popupX = x + gridX;
                int popupY = y + ( var_787 + Lop_a33.var_45a + GiaoDienCoSo.var_19d );
                // The popup's inner height is split into four rows, and the arrows sit in the
                // middle of the second row.
                int rowHeight = ( popupHeight - ( GiaoDienCoSo.var_19d << 1 ) ) / 4;
                int contentY = popupY + ( GiaoDienCoSo.var_19d + 8 );
                int leftX = popupX + ( var_86b / 2 ) - ( 35 * ( ManHinhChinh.var_1534 + 1 ) ) / 2 - 2 - 10 - ( 10 * GiaoDienCoSo.var_30 );
                int arrowY = contentY + rowHeight / 2 + rowHeight + GiaoDienCoSo.var_503 / 2;
                // Hit boxes are 20 + 20 * var_30 wide and 30 * var_30 tall. The decrease box is at
                // leftX and the increase box is 35 * (var_1534 + 1) to its right. The strip
                // between them confirms by triggering the selected cell's button.
                if( ManHinhChinh.sub_773( leftX, arrowY - ( 15 * GiaoDienCoSo.var_30 ) - 5, 20 + ( 20 * GiaoDienCoSo.var_30 ), 30 * GiaoDienCoSo.var_30 ) ) {
                    changeQuantity( -1 );
                    decreaseHighlight = 5;
                }
                else if( ManHinhChinh.sub_773( leftX + 35 * ( ManHinhChinh.var_1534 + 1 ), arrowY - ( 15 * GiaoDienCoSo.var_30 ) - 5, 20 + ( 20 * GiaoDienCoSo.var_30 ), 30 * GiaoDienCoSo.var_30 ) ) {
                    changeQuantity( 1 );
                    increaseHighlight = 5;
                }
                else if( ManHinhChinh.sub_773( leftX + 20 + ( 20 * GiaoDienCoSo.var_30 ), arrowY - ( 15 * GiaoDienCoSo.var_30 ) - 5, ( leftX + 35 * ( ManHinhChinh.var_1534 + 1 ) ) - ( leftX + 20 + ( 20 * GiaoDienCoSo.var_30 ) ), 30 * GiaoDienCoSo.var_30 ) ) {
                    var_35a.sub_a8();
                }
            }
            if( decreaseHighlight > 0 ) {
                decreaseHighlight--;
            }
            if( increaseHighlight > 0 ) {
                increaseHighlight--;
            }

        }
        else {
            if( ManHinhChinh.sub_240( 6 ) ) {
                // Moves within the row unless the cell is in the last column, the grid has a
                // single column, or the tab bar has focus; in those cases it moves to the next
                // tab, which resets the selection to 0.
                if( var_d79 % columns != columns - 1 && columns != 1 && tabBarFocused == false ) {
                    var_d79++;
                }
                else {
                    sub_542( 1 );
                }
                ManHinhChinh.scroller.sub_77( var_d79 );

                sub_54e();
            }
            else if( ManHinhChinh.sub_240( 4 ) ) {
                if( var_d79 % columns != 0 && columns != 1 && tabBarFocused == false ) {
                    var_d79--;
                }
                else {
                    sub_542( -1 );
                }

                ManHinhChinh.scroller.sub_77( var_d79 );
                sub_54e();
            }
            else if( ManHinhChinh.sub_240( 2 ) ) {
                // Moving up from the top row moves focus to the tab bar and passes 4 to
                // Lop_a33.sub_ed for every other tab; an empty tab leaves the state unchanged.
                if( var_b2d[var_a97] != null && var_b2d[var_a97].size() > 0 && tabBarFocused == false ) {
                    if( var_d79 / columns > 0 ) {
                        var_d79 -= columns;
                    }
                    else {
                        for( int i = 0; i < var_b2d.length; i++ ) {
                            if( i != var_a97 ) {
                                Lop_a33.sub_47().sub_ed( 4, i );
                            }
                        }
                        tabBarFocused = true;
                    }
                }
                ManHinhChinh.scroller.sub_77( var_d79 );
                sub_54e();
            }
            else if( ManHinhChinh.sub_240( 8 ) ) {
                // Leaving the tab bar passes 0 to sub_ed for the other tabs. Otherwise it moves
                // down a row only if another row exists, which may land on an empty slot past the
                // last item.
                if( tabBarFocused ) {
                    tabBarFocused = false;
                    for( int i = 0; i < var_b2d.length; i++ ) {
                        if( i != var_a97 ) {
                            Lop_a33.sub_47().sub_ed( 0, i );
                        }
                    }
                }
                else if( columns > 1 && var_d79 / columns + 1 < rows ) {
                    var_d79 += columns;
                }
                ManHinhChinh.scroller.sub_77( var_d79 );
                sub_54e();
            }
            int tabStep;
            // When var_968 is set, a nonzero step from Lop_a33.sub_1f3 switches tabs, and the flag
            // is cleared so the step is applied once.
            if( ManHinhChinh.var_968 ) {
                if( ( tabStep = Lop_a33.sub_47().sub_1f3() ) != 0 ) {
                    sub_542( tabStep );
                    ManHinhChinh.var_968 = false;
                }
            }
        }
        super.sub_662();
    }

    /**
     * Wraps around: 0 - 1 becomes 99 and 99 + 1 becomes 0. The price text and popup width are
     * recomputed for the new amount.
     */
    private void changeQuantity( int delta ) {
        quantity += delta;
        if( quantity < 0 ) {
            quantity = 99;
        }
        if( quantity > 99 ) {
            quantity = 0;
        }
        sub_54e();
        updatePrice();
    }

    /**
     * Only acts while the popup is closed. Choosing the already selected cell again (with flag
     * false) triggers that cell's button, so a second tap activates it.
     */
    public final void sub_ee( int index, boolean flag ) {
        if( var_e07 == false ) {
            if( var_d79 == index && var_35a != null && flag == false ) {
                var_35a.sub_a8();
            }
            var_d79 = index;
            sub_54e();
        }
    }

    /**
     * Price is the unit cost times quantity. Tab 1 reads var_6e1 and var_768 from the seed at the
     * selection; other tabs read var_416[0] and var_416[1] from KhoVatPham.var_357.
     */
    private static void updatePrice() {
        if( var_a97 == 1 ) {
            HatGiong seed = (HatGiong) KhoVatPham.var_4aa.elementAt( var_d79 );
            priceText = ManHinhChinh.sub_6ff( ( seed.var_6e1 * quantity ), ( seed.var_768 * quantity ), true );
        }
        else {
            priceText = ManHinhChinh.sub_6ff( ( KhoVatPham.var_357[var_d79].var_416[0] * quantity ), ( KhoVatPham.var_357[var_d79].var_416[1] * quantity ), true );
        }
        // Width is the text width plus 16 plus 30 * var_1534, at least 86 * var_30; for example, a
        // 50-pixel text with var_30 = 1 gives 66, raised to 86. When var_1534 is nonzero, the
        // width is fixed at 86 + 40 * var_1534 whatever the text.
        popupWidth = ManHinhChinh.var_1283.sub_46( priceText ) + 16 + ( 30 * ManHinhChinh.var_1534 );
        if( popupWidth < ( 86 * GiaoDienCoSo.var_30 ) ) {
            popupWidth = 86 * GiaoDienCoSo.var_30;
        }
        if( ManHinhChinh.var_1534 != 0 ) {
            popupWidth = 86 + ( 40 * ManHinhChinh.var_1534 );
        }
    }

    /**
     * Wraps a step of one: with 3 tabs, +1 from tab 2 gives tab 0 and -1 from tab 0 gives tab 2.
     * sub_3d5 then rebuilds the grid and resets the selection.
     */
    public final void sub_542( int i ) {
        var_a97 += i;
        if( var_a97 == tabCount ) {
            var_a97 = 0;
        }
        if( var_a97 < 0 ) {
            var_a97 = tabCount - 1;
        }
        sub_3d5();
    }

    /**
     * Picks the active button: the selected cell if it exists, else the tab's placeholder. A null
     * placeholder leaves var_35a as it was, and var_35a is null only when neither applies. It also
     * restarts the tooltip delay.
     */
    public final void sub_54e() {
        // Cập nhật nút đang được chọn
        if( var_b2d[var_a97] != null && var_d79 < var_b2d[var_a97].size() ) {
            var_35a = (NutBam) var_b2d[var_a97].elementAt( var_d79 );
        }
        else if( tabPlaceholders != null && var_a97 < tabPlaceholders.size() ) {
            NutBam button = (NutBam) tabPlaceholders.elementAt( var_a97 );
            if( button != null ) {
                var_35a = button;
            }
        }
        else {
            var_35a = null;
        }
        var_1012 = true;
        lastSelectTime = ManHinhChinh.sub_817();
    }

    public final void sub_55( boolean flag ) {
        this.hideCursor = flag;
    }

    /**
     * Draws in layers: the background screen, then the tab header, then the grid at the same
     * origin given to var_ec2.sub_5d, then notices or the tooltip, the popup, and finally the base
     * class.
     */
    public final void sub_6c6( Graphics g ) {
        previousScreen.sub_721( g );
        ManHinhChinh.sub_481( g );

        Lop_a33.sub_47().sub_212( g );
        g.setColor( 0 );
        g.translate( gridX, Lop_a33.sub_47().var_2a2 + Lop_a33.var_45a + GiaoDienCoSo.var_19d );
        // With var_1022 set, a money line from var_887.var_105[0] and [2] is drawn first and
        // everything below shifts down by headerOffset.
        if( var_1022 ) {
            String money = ManHinhChinh.sub_6ff( GameMidlet.var_887.var_105[0], GameMidlet.var_887.var_105[2], true );
            ManHinhChinh.var_1332.sub_c( g, money, 0, 0, 0 );

            g.translate( 0, headerOffset );
        }
        if( var_b2d[var_a97] != null ) {
            if( hasTabHeader[var_a97] ) {
                ManHinhChinh.var_1332.sub_c( g, tabHeaders[var_a97], 0, 0, 0 );
                g.translate( 0, headerOffset );
            }
            // Clips to the viewport, then shifts by the scroll amount so cells are laid out in
            // content coordinates.
            g.setClip( 0, 0, 5 * var_86b, ( var_9e3 * var_86b ) - var_e98 );
            g.translate( 0, -Lop_4b80.var_c07 );// chuyen theo do cuon
            for( int index = 0; index < ( rows * columns ); index++ ) {
                Lop_a33.sub_227( g, var_86b * ( index % columns ), var_86b * ( index / columns ), var_86b, var_86b );
            }
            if( hideCursor == false && tabBarFocused == false ) {
                // The cursor is inset 3 pixels inside the selected cell; it is hidden while the
                // tab bar has focus or sub_55 asked for it.
                Lop_a33.sub_268( 3 + ( var_d79 % columns ) * var_86b, var_d79 / columns * var_86b + 3, var_86b - 5, var_86b - 5, 0x22FF77, g );
            }
            int size = var_b2d[var_a97].size();
            int first;
            // Draws only rows near the viewport. Example with 30-pixel cells and scroll 45: first
            // = 1 * 5 = 5 and last = 5 + 6 * 5 = 35, capped at the item count.
            if( ( first = Lop_4b80.var_c07 / var_86b * columns ) < 0 ) {
                first = 0;
            }
            int last = Lop_4b80.var_c07 / var_86b * columns + ( ( var_9e3 + 1 ) * columns );
            if( last > var_b2d[var_a97].size() ) {
                last = var_b2d[var_a97].size();
            }
            for( ; first < last && first < size; first++ ) {
                // An exception from one cell is swallowed so the remaining cells still draw.
                try {
                    NutBam button = (NutBam) var_b2d[var_a97].elementAt( first );
                    if( button != null ) {
                        button.sub_32( g, var_86b * ( first % columns ), var_86b * ( first / columns ) );
                    }
                }
                catch( Throwable e ) {
                }
            }
            // Undoes the scroll and moves down by -var_e98, half a cell in two-row mode, so
            // following content starts below the visible grid.
            g.translate( 0, Lop_4b80.var_c07 - var_e98 );
            g.setClip( 0, 0, var_7ea - 9, var_81d );
            if( var_9e3 == 2 ) {

                // In two-row mode with money shown and CongVien.var_ef3 present, a triangle, an
                // ellipse and var_ef3 are drawn first, then notices shift 60 * var_30 to the
                // right.
                if( var_1022 && CongVien.var_ef3 != null ) {
                    g.translate( 0, headerOffset );

                    g.setColor( 0xA2E0D8 );
                    int tipX = 30 * GiaoDienCoSo.var_30;
                    int tipY = var_9e3 * var_86b - ( GiaoDienCoSo.var_30 == 2 ? 10 : 0 );
                    int baseLeftX = 8 * GiaoDienCoSo.var_30;
                    int baseY = var_9e3 * var_86b + 40 * GiaoDienCoSo.var_30;
                    int baseRightX = 30 * GiaoDienCoSo.var_30 + 22 * GiaoDienCoSo.var_30;
                    g.fillTriangle( tipX, tipY, baseLeftX, baseY, baseRightX, baseY );

                    g.setColor( 0xCBEEE9 );
                    g.fillArc( baseLeftX, baseY - 10 * GiaoDienCoSo.var_30, 44 * GiaoDienCoSo.var_30, 20 * GiaoDienCoSo.var_30, 0, 360 );

                    CongVien.var_ef3.sub_170( g, tipX, var_9e3 * var_86b + 45 * GiaoDienCoSo.var_30, false );
                    g.translate( 60 * GiaoDienCoSo.var_30, 0 );
                }
                // ve thong bao o phia duoi luoi
                if( notices != null && var_d79 < var_b2d[var_a97].size() ) {
                    // The clip narrows by 80 when var_1022 is set, leaving room for the drawing
                    // beside the notices.
                    int margin = var_1022 ? 80 : 0;
                    g.setClip( 0, var_9e3 * var_86b, var_7ea - margin + 5, var_81d );
                    for( int i = 0; i < notices.size(); i++ ) {
                        Lop_a8e notice = (Lop_a8e) notices.elementAt( i );
                        int scroll = 0;
                        // A notice wider than the space is given the available width through
                        // sub_2c, and a non-negative var_108 is used as its horizontal scroll.
                        if( notice.var_a9 > var_7ea + 5 - margin ) {
                            notice.sub_2c( var_7ea + 5 - margin );
                            if( notice.var_108 >= 0 ) {
                                scroll = notice.var_108;
                            }
                        }

                        ManHinhChinh.var_1332.sub_c( g, notice.var_54, 2 - scroll, ( var_9e3 * var_86b + ( i * lineHeight ) ), 0 );

                    }
                }

            }
            else {
                // hien khung thong tin canh o dang chon
                if( ( ManHinhChinh.sub_817() - lastSelectTime > 0 ) && var_e07 == false ) {
                    if( notices != null && var_d79 < var_b2d[var_a97].size() ) {
                        // The box is centred under the selected cell and adjusted for scroll. If
                        // its bottom would pass var_b70, it flips above the cell by boxHeight +
                        // cell + 10; it is then clamped to the screen top and to both horizontal
                        // edges.
                        int boxX = ( ( var_d79 % columns ) * var_86b ) - tooltipWidth / 2 + ( var_86b / 2 );
                        int boxY = ( ( ( var_d79 / columns ) + 1 ) * var_86b ) - Lop_4b80.var_c07 + 5;
                        int boxHeight = notices.size() * GiaoDienCoSo.var_47b + ( GiaoDienCoSo.var_19d << 1 ) + 8;
                        if( boxY + boxHeight + var_787 + 12 > ManHinhChinh.var_b70 ) {// den phan phia duoi
                            boxY -= boxHeight + var_86b + 10;
                        }
                        if( boxY + var_787 < 0 ) {// dau man hinh
                            boxY = -var_787;
                        }

                        if( boxX + gridX + 5 + tooltipWidth > ManHinhChinh.var_b27 ) {
                            boxX = ManHinhChinh.var_b27 - ( gridX + 5 + tooltipWidth );
                        }
                        else if( boxX + gridX < 0 ) {
                            boxX = -gridX;
                        }
                        g.setClip( boxX, boxY, tooltipWidth, ( boxHeight * GiaoDienCoSo.var_30 ) );

                        // The frame uses colours var_155[2] and var_155[3] from Lop_a33.
                        ManHinhChinh.var_1403.sub_72( g, boxX, boxY, tooltipWidth, boxHeight, Lop_a33.var_155[2], Lop_a33.var_155[3], 1 );

                        int textX = boxX + GiaoDienCoSo.var_19d;
                        int textY = boxY + ( GiaoDienCoSo.var_19d - ( GiaoDienCoSo.var_47b / 2 ) );
                        for( int i = 0; i < notices.size(); i++ ) {
                            Lop_a8e notice = (Lop_a8e) notices.elementAt( i );
                            int scroll = 0;
                            if( notice.var_a9 > this.tooltipWidth + 5 ) {
                                notice.sub_2c( this.tooltipWidth );
                                if( notice.var_108 >= 0 ) {
                                    scroll = notice.var_108;
                                }
                            }
                            ManHinhChinh.var_1332.sub_c( g, notice.var_54, textX - scroll, textY + 5 + ( i * lineHeight ), 0 );
                        }
                    }
                }
            }

            // The popup is drawn from a reset origin at gridX and var_ec2.var_a38, with every
            // value sub_662 relies on for its hit boxes.
            if( var_e07 ) { // hop chon so luong
                ManHinhChinh.sub_481( g );
                g.translate( gridX, ManHinhChinh.scroller.y );
                ManHinhChinh.var_1403.sub_58a( g, var_d79, columns, var_86b, popupWidth, popupHeight, var_a97, quantity, priceText, decreaseHighlight, increaseHighlight );
            }
        }
        else {
            // A tab without a vector shows only its placeholder button, so tabPlaceholders must
            // hold an entry for that tab index.
            g.setClip( -5, 0, var_7ea - 10, var_81d );
            ( (NutBam) tabPlaceholders.elementAt( var_a97 ) ).sub_32( g, 0, 0 );
        }
        // The base class draws only when ManHinhChinh.var_106a is null or, according to the
        // Lop_3aa1 flags, it does not cover this screen.
        if( ManHinhChinh.var_106a == null || Lop_3aa1.daHoanThanh || !Lop_3aa1.dangHienThi ) {
            super.sub_6c6( g );
        }

    }

    /**
     * Clears var_1012 and the notices; if the popup is open, the price is recomputed so its text
     * and width stay current.
     */
    public static void sub_55a() {
        var_1012 = false;
        notices.removeAllElements();
        if( var_e07 ) {
            updatePrice();
        }
    }

}
