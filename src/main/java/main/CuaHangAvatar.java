/*
 * Runs the local player's side of a turn-based card game shown on a table screen. It keeps the
 * local hand, the cards last played on the table and one opponent's revealed hand, and turns touch
 * and key input into card selection, reordering and play requests. The public entry points
 * (startRound, onCardsPlayed, setTurn, setOpponentCards, applyPenalty, endRound) update these
 * fields and the shared statics in NhiemVuNPC. Each frame, sub_588 advances animations, checks the
 * turn timeout and picks the visible buttons, and sub_721 draws the table. var_5dd holds the id of
 * the player whose turn it is. Comparing it with GameMidlet.var_887.var_5a decides whether the
 * local player may act.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Class CuaHangAvatar - quan ly choi (game play)

public final class CuaHangAvatar extends NhiemVuNPC
{
    // Singleton instance!
    public static CuaHangAvatar instance;

    // State: bai tren ban, bai trong tay, bai cua player khac
    private Vector displayCards;      // bai da danh tren ban (animated)
    /**
     * Codes of the cards now on the table. onCardsPlayed replaces them, and sub_5d, startRound and
     * setTurn with flag empty them. sub_665 compares them index by index with selectedCards.
     */
    private byte[] currentCards;      // ma bai tren ban
    /**
     * Combination type of currentCards as returned by Lop_e60.sub_7b. A value of -1 means the
     * table is empty or its cards form no recognised type.
     */
    private byte currentType;         // loai bai hien tai
    private Vector opponentCards;     // bai cua player khac
    /**
     * Always rebuilt from getSelectedCards, so it is sorted by Lop_e60.sub_30 and is never null
     * after sub_5d.
     */
    private byte[] selectedCards;     // bai da chon
    /**
     * Combination type of selectedCards. A value of -1 means the selection is not a valid
     * combination, and then sub_588 does not offer var_c8d.
     */
    private byte selectedType;        // loai bai da chon
    private Vector handCards;         // bai trong tay (PlayerLocal)
    private NutBam btnPass;           // nut bo luot
    private NutBam btnCancel;         // nut huy keo bai
    /**
     * True while the played cards are still moving. onCardsPlayed sets it, and sub_721 sets it
     * again whenever table cards are drawn. sub_588 clears it once the last table card's sub_e4
     * returns 0.
     */
    private boolean cardsAnimating = false; // dang chay animation bai danh

    // Kich thuoc bai tren tay
    private static int handWidth;
    /**
     * Static, so every instance shares the sizes last chosen by layoutHand.
     */
    private static int handHeight;
    /**
     * Index in handCards of the card being dragged, or -1 when nothing is dragged. While it is
     * set, left and right input swaps that card with its neighbours instead of moving the cursor.
     */
    private int dragIndex = -1;  // index cua card dang keo
    /**
     * Centre X of the first hand card, computed by layoutCards. sub_662 maps a touch X to a card
     * index as (x - (handX - handWidth / 2)) / var_ada.
     */
    private int handX;           // vi tri X cua card dau
    private int handY;           // vi tri Y cua tay bai
    /**
     * Set when a touch lands on the hand. The first horizontal movement then turns the touched
     * card into the dragged card.
     */
    private boolean dragStarted = false;
    /**
     * True from a touch on the hand until the release seen through ManHinhChinh.var_8f9.
     */
    private boolean touchHeld = false;
    private int touchIndex = 0;
    /**
     * Set in startRound only when the local player leads and holds card code 0. sub_665 then
     * refuses any selection without that code.
     */
    private boolean mustIncludeFirst = false; // phai danh kem la bai ma 0
    /**
     * When false, startRound never sets mustIncludeFirst.
     */
    public boolean var_b6b = true;     // co kiem tra la bai ma 0 khi chia bai

    static {
        // Seeds the shared random generator that onCardsPlayed uses to scatter where played cards
        // land.
        LuuTruRMS.var_18c.setSeed(System.currentTimeMillis());
    }

    /**
     * Lazily creates the shared instance on first call. The constructor is public, so other code
     * can still build separate instances.
     */
    public static CuaHangAvatar sub_ad() {
        if (instance == null) {
            instance = new CuaHangAvatar();
        }
        return instance;
    }

    /**
     * Clears the table, the selection and the turn owner (var_5dd = -1). It also resets the cursor
     * var_6e3 to -1 before the parent reset.
     */
    public final void sub_5d()
    {
        // Reset trang thai van choi
        displayCards = new Vector();
        currentType = -1;
        currentCards = new byte[0];
        var_6e3 = -1;
        selectedCards = new byte[0];
        selectedType = -1;
        var_5dd = -1;
        opponentCards = new Vector();

        super.sub_5d();
    }

    // Sap xep bai trong Vector theo var_1d3 (thu tu tang dan)
    private static void sortCards(Vector vector)
    {
        // Exchange sort, ascending by var_1d3, in place and in O(n²). For example, codes 9, 2, 5
        // become 2, 5, 9. The caller's Vector is reordered.
        int i = vector.size();
        for(int j = 0; j < i - 1; j++)
            for(int k = j + 1; k < i; k++)
            {
                int temp1 = ((Lop_2475)vector.elementAt(j)).var_1d3; // lay card 1
                int temp2 = ((Lop_2475)vector.elementAt(k)).var_1d3; // lay card 2
                if(temp1 > temp2)
                {
                    Object temp3 = vector.elementAt(k);
                    vector.setElementAt(vector.elementAt(j), k);
                    vector.setElementAt(temp3, j);
                }
            }

    }

    /**
     * Handles button ids. Id 20 cancels a drag, id 21 asks for confirmation, and id 70 performs
     * the pass. Every id is also forwarded to the parent.
     */
    public final void sub_c9d(int i, int j)
    {
        switch(i)
        {
        case 20: // '\024'  btnCancel
            dragIndex = -1;
            break;

        case 21: // '\025'  btnPass
            // Passes 70 as the id of this prompt, the same id that the case below handles as the
            // actual pass.
            ManHinhChinh.sub_641(NgonNguGame.var_c46, 70);
            break;

        case 70: // 'F'
            // Clearing the turn owner hides the pass and play buttons in sub_588 until setTurn or
            // onCardsPlayed names the next player.
            var_5dd = -1;          // luot xong
            mustIncludeFirst = false;
            // Same request that sub_588 sends when the local player's turn times out.
            Lop_114c.sub_87().sub_271();
            ManHinhChinh.dongThongBao();  // dong thong bao
            break;
        }
        super.sub_c9d(i, j);
    }

    /**
     * The buttons carry ids 20 and 21, which sub_c9d dispatches on.
     */
    public CuaHangAvatar()
    {
        btnCancel = new NutBam(NgonNguGame.var_95d, 20);
        btnPass = new NutBam(NgonNguGame.var_8a7, 21);
        // Sizes must exist before any layoutCards call, because handWidth feeds its spacing
        // limits.
        layoutHand();
    }

    // Tinh lai vi tri tay bai (handY, handWidth, handHeight theo resolution)
    private void layoutHand()
    {
        // By default the hand row sits var_146c above var_b70.
        handY = ManHinhChinh.var_b70 - ManHinhChinh.var_146c;

        // Small layout, used when var_b27 is below 150. It uses 26x32 cards and anchors the row 10
        // higher, from var_c6c.
        if (ManHinhChinh.var_b27 < 150) {
            handWidth = 26;
            handHeight = 32;
            // Man hinh nho: tinh theo var_c6c
            handY = ManHinhChinh.var_c6c - ManHinhChinh.var_146c - 10;
        } else {
            handWidth = 54;
            handHeight = 72;
        }
        // Khi var_30 == 2
        if (GiaoDienCoSo.var_30 == 2) {
            handWidth = 144;
            handHeight = 194;
        }

        String[] unused = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "Heo"};
    }

    /**
     * Called after a resolution change. It recomputes the hand geometry, repositions the cards
     * while a round runs, and drops the table cards. sub_721 and sub_665 both treat a null
     * displayCards as an empty table.
     */
    public final void sub_13e()
    {
        super.sub_13e();
        layoutHand();  // tinh lai handY, handWidth, handHeight sau resolution change
        if(NhiemVuNPC.var_4eb)  // dang choi
            layoutCards(false);  // cap nhat vi tri bai tren tay
        displayCards = null;  // xoa display cards
    }

    public final void sub_35e()
    {
        // The reset must run before the parent so the turn owner and the table are cleared first.
        sub_5d();       // reset toan bo state game (bao gom var_5dd = -1)
        super.sub_35e();
    }

    // Dao trang thai chon cua card dang tro toi (toggle var_2db)
    private void toggleCard()
    {
        ((Lop_2475)handCards.elementAt(var_6e3)).var_2db = !((Lop_2475)handCards.elementAt(var_6e3)).var_2db;
        // Requires var_6e3 to be a valid hand index. After flipping the card, the selection and
        // its type are recomputed, and a valid type's name from var_4160 is shown.
        selectedCards = getSelectedCards();
        selectedType = Lop_e60.sub_7b(selectedCards);                      // recompute type
        if(selectedType != -1)                       // combo hop le
            NhiemVuNPC.sub_691(NgonNguGame.var_4160[selectedType], 10, -1);
        layoutCards(false);                          // cap nhat vi tri
    }

    // Xac nhan play bai
    // Check bai dang chon co chat duoc bai tren ban khong
    protected final void sub_665()
    {
        // Plays the selection if it passes the first-card rule and beats the table. Otherwise it
        // shows a refusal message and keeps the turn.
        super.sub_665();

        // Luat: neu dang ra bai dau tien -> bat buoc co la bai ma 0
        if (mustIncludeFirst) {
            // The selection is sorted, but the loop checks every element rather than only the
            // first.
            boolean found = false;
            for (int i = 0; i < selectedCards.length; i++) {
                if (selectedCards[i] == 0) found = true;
            }
            if (!found) {
                NhiemVuNPC.sub_577(GameMidlet.var_887.var_5a, NgonNguGame.var_c5a);
                return;
            }
            // Cleared only after the rule is met, so a refused attempt keeps the requirement.
            mustIncludeFirst = false; // Đã ra bài đầu tiên
        }

        // With an empty or null table, the selection is sent without any type check here.
        if(displayCards != null && displayCards.size() != 0)  // tren ban da co bai
        {
            // temp stays -1 unless one of the cases accepts the selection. A value of -1 leads to
            // the refusal message below.
            byte temp = -1;
            byte temp3 = currentType;                              // loai bai tren ban
            byte[] tableCards = currentCards;                      // bai tren ban
            byte temp4 = selectedType;                             // loai bai dang chon
            byte[] chosenCards = selectedCards;                    // bai dang chon
            switch(temp3)
            {
            default:
                break;

            // The table holds cards of no recognised type. Any recognised selection beats it, and
            // an unrecognised one falls into the case 0 test and fails there.
            case -1:
                if(temp4 != -1)
                {
                    temp = 1;
                    break;
                }
                //fall through

            case 0:
                // Cung loai va lon hon, hoac loai 4/5/6 de bai hang 12
                if(temp4 == 0 && chosenCards[0] > tableCards[0] || (tableCards[0] / 4 == 12) && (temp4 == 4 || temp4 == 5 || temp4 == 6))
                    temp = 1;
                // The code / 4 grouping puts four consecutive codes in one group, for example
                // 48..51 all give 12.
                break;

            // Type 1 needs the same length and a higher last card. Both arrays are sorted, so the
            // last card is the highest.
            case 1:
                if(temp4 == 1 && chosenCards.length == tableCards.length && chosenCards[chosenCards.length - 1] > tableCards[tableCards.length - 1])
                    temp = 1;
                break;

            // Type 2 compares index 1. As in type 0, a table whose lowest code is in group 12 can
            // also be beaten by types 5 or 6.
            case 2:
                if((temp4 == 2 && chosenCards[1] > tableCards[1])
                        || (tableCards[0]/4 == 12 && (temp4 == 6 || temp4 == 5)))
                    temp = 1;
                break;

            // Type 3 compares index 2, so both arrays must hold at least three cards.
            case 3:
                if(temp4 == 3 && chosenCards[2] > tableCards[2])
                    temp = 1;
                break;

            // Type 4 compares index 5 for a type 4 selection, while types 5 and 6 always beat it.
            case 4:
                if(temp4 == 4 && chosenCards[5] > tableCards[5] || temp4 == 6 || temp4 == 5)
                    temp = 1;
                break;

            // Only a higher type 5 beats type 5, judged on index 7.
            case 5:
                if(temp4 == 5 && chosenCards[7] > tableCards[7])
                    temp = 1;
                break;

            // Type 6 compares index 3, and type 5 always beats it.
            case 6:
                if(temp4 == 6 && chosenCards[3] > tableCards[3] || temp4 == 5)
                    temp = 1;
                break;
            }
            if(temp == -1)
            {
                NhiemVuNPC.sub_577(GameMidlet.var_887.var_5a, NgonNguGame.var_cfe);
                return;
            }
        }
        // Sends the selection through Lop_114c. The hand is only trimmed later, when onCardsPlayed
        // reports the local player's play.
        Lop_114c.sub_87().sub_23c(selectedCards);
        // Until the next turn arrives, sub_588 shows no pass or play button, which prevents a
        // second send.
        var_5dd = -1;  // luot hien tai xong
        var_397 = null;
    }

    /**
     * Like toggleCard but sets an explicit state and shows no combination name. Touch swipes use
     * it.
     */
    private void setCardSelected(boolean isSelected)
    {
        ((Lop_2475)handCards.elementAt(var_6e3)).var_2db = isSelected;
        selectedCards = getSelectedCards();
        selectedType = Lop_e60.sub_7b(selectedCards);
        layoutCards(false);
    }

    // Di chuyen con tro (khi khong keo) hoac card dang keo (dir: -1 = trai, +1 = phai) - swap voi neighbor
    private void moveDragCard(int i)
    {
        // Without a drag, the cursor wraps. With 5 cards, +1 from index 4 gives 0, and -1 from 0
        // gives 4 and returns.
        if(dragIndex == -1)
        {
            var_6e3 += i;
            if(var_6e3 >= handCards.size())
                var_6e3 = 0;
            if(var_6e3 < 0)
            {
                var_6e3 = handCards.size() - 1;
                return;
            }
        } else
        {
            // At either edge no swap happens, but the hand is still snapped into place.
            if(dragIndex + i >= 0 && dragIndex + i < handCards.size())
            {
                Lop_2475 v1 = (Lop_2475)handCards.elementAt(dragIndex + i);
                handCards.setElementAt(handCards.elementAt(dragIndex), dragIndex + i);
                handCards.setElementAt(v1, dragIndex);
                dragIndex += i;
                // The cursor follows the dragged card so it stays highlighted.
                var_6e3 = dragIndex;
            }
            layoutCards(true);
        }
    }

    // Keo tha bai - xu ly touch va phim tren hand
    public final void sub_662()
    {
        // Touch and key handling runs only while a round is in play (NhiemVuNPC.var_4eb).
        super.sub_662();
        if(NhiemVuNPC.var_4eb)
        {
            int size = handCards.size();
            if (handCards != null && size > 0) {
                // The press flag is consumed only when it hits the hand rectangle. That rectangle
                // spans from the first card's left edge to the last card's right edge and reaches
                // 30 above the card tops.
                if (ManHinhChinh.var_968) { 
                    if (ManHinhChinh.sub_773(handX - handWidth / 2, handY - handHeight / 2 - 30, var_ada * (size - 1) +
                            handWidth, handHeight + 15)) {
                        touchHeld = true;
                        ManHinhChinh.var_968 = false;
                        // Example: handX 100, handWidth 54 and var_ada 12 give a left edge of 73.
                        // A touch at x 110 maps to (110-73)/12 = 3. The result is clamped to the
                        // last card, whose face is wider than the spacing.
                        touchIndex = (ManHinhChinh.var_a23 - (handX - handWidth / 2)) / var_ada;
                        if (touchIndex >= size) touchIndex = size - 1;
                        dragStarted = true;
                        var_6e3 = touchIndex;
                    }
                }
                if (touchHeld)
                {
                    // k and l are read from ManHinhChinh.sub_865 and sub_8c7. They are tested
                    // against a threshold of 10 while var_8c2 holds.
                    int k = ManHinhChinh.sub_865();
                    int l = ManHinhChinh.sub_8c7();
                    if (ManHinhChinh.var_8c2) {
                        // l above 10 selects the card at the cursor, and l below -10 deselects it.
                        // Only when neither holds can k move cards.
                        if (l > 10) {
                            setCardSelected(true);
                        }
                        else if (l < -10) {
                            setCardSelected(false);
                        }
                        else if (LuuTruRMS.sub_247(k) > 10) {
                            // The first movement past the threshold picks up the touched card.
                            // dragStarted then stays false until a move step succeeds.
                            if (dragStarted) dragIndex = var_6e3;
                            dragStarted = false;
                            // i1 is the hand index under the current touch X (var_99f), computed
                            // the same way as touchIndex.
                            int i1 = (ManHinhChinh.var_99f - (handX - handWidth / 2)) / var_ada;
                            if (var_6e3 != i1) {
                                // While dragging, the card moves one slot per frame toward i1. The
                                // return skips the cursor update below.
                                if (dragIndex != -1) {
                                    if (i1 < dragIndex) moveDragCard(-1);
                                    else if (i1 > dragIndex) moveDragCard(1);
                                    var_6e3 = dragIndex;
                                    dragStarted = true;
                                    return;
                                }
                                dragStarted = false;
                            }
                            // Without a drag, the cursor follows the touch, clamped to the hand
                            // bounds.
                            var_6e3 = i1;
                            if (var_6e3 < 0) var_6e3 = 0;
                            if (var_6e3 >= handCards.size()) var_6e3 = handCards.size() - 1;
                            layoutCards(true);
                        }
                    }
                    // On release the drag ends. If both deltas stayed within 10, the touch counts
                    // as a tap and toggles the card at the cursor.
                    if (ManHinhChinh.var_8f9) {
                        touchHeld = false;
                        dragIndex = -1;
                        if (LuuTruRMS.sub_247(k) <= 10 && LuuTruRMS.sub_247(l) <= 10)
                            setCardSelected(!((Lop_2475)
                                    handCards.elementAt(var_6e3)).var_2db);
                    }
                }
            }
            
            // Key codes 6 and 4 step the cursor or the dragged card by +1 and -1.
            if(ManHinhChinh.sub_240(6)) moveDragCard(1);
            else if(ManHinhChinh.sub_240(4)) moveDragCard(-1);
            
            if (handCards.size() == 0) return;
            // Key 2 drops a dragged card. Otherwise it toggles the card at the cursor.
            if(ManHinhChinh.sub_240(2)) {
                if(dragIndex != -1) {
                    dragIndex = -1;
                    layoutCards(true);
                    return;
                }
                toggleCard();
                layoutCards(true);
            }
            
            // Key 8 deselects a selected card. Otherwise it picks up the card at the cursor for
            // dragging.
            if(ManHinhChinh.sub_240(8)) {
                if(((Lop_2475)handCards.elementAt(var_6e3)).var_2db) {
                    toggleCard();
                    layoutCards(true);
                    return;
                }
                dragIndex = var_6e3;
                layoutCards(true);
            }
        }
    }

    public final void sub_588()
    {
        // Per-frame update covering deal animation, turn timeout, button choice and the end of the
        // play animation.
        super.sub_588();

        // Cap nhat var_33d cua cards dang hide (animation)
        if(NhiemVuNPC.var_4eb && handCards != null && handCards.size() > 0)
        {
            // Scans from the last card down. A sub_e4 result of 1 stops the scan, and -1 clears
            // var_33d so drawHand shows the real card instead of the placeholder.
            for(int j = handCards.size() - 1; j >= 0; j--)
            {
                Lop_2475 v = (Lop_2475)handCards.elementAt(j);
                int i = v.sub_e4();
                if(i == 1)
                    break;
                if(i == -1)
                    v.var_33d = false;
            }
        }
        // Kiem tra timeout luot choi
        if(NhiemVuNPC.var_8b8 != 0L && (NhiemVuNPC.var_8c4 = System.currentTimeMillis()) > NhiemVuNPC.var_8b8)  // het gio
        {
            // Only the local player's own timeout sends a pass. For anyone else, the timer is just
            // cleared.
            if(var_5dd == GameMidlet.var_887.var_5a)  // la luot ta
            {
                Lop_114c.sub_87().sub_271();
                var_5dd = -1;
            }
            NhiemVuNPC.var_8b8 = 0L;                // reset timeout
        }
        // Outside a round, and with var_51b false, there are no game buttons.
        if(!NhiemVuNPC.var_4eb && !NhiemVuNPC.var_51b)
        {
            sub_2f0();
            var_397 = null;
        } else
        if(dragIndex != -1)
        {
            // While dragging, only the cancel button is offered, and only when var_1534 is 0.
            var_322 = null;
            var_397 = null;
            if(ManHinhChinh.var_1534 == 0)
                var_35a = btnCancel;
        } else
        {
            // After setFinished, only var_c3b is offered.
            if(NhiemVuNPC.var_52c)
            {
                var_322 = null;
                var_35a = NhiemVuNPC.var_c3b;
                var_397 = null;
            } else
            if(var_5dd == GameMidlet.var_887.var_5a)
            {
                // On the local player's turn, pass is always offered. Play (var_c8d) is offered
                // only when the selection forms a valid type.
                var_397 = btnPass;
                if(getSelectedCards().length > 0)     // da chon bai
                {
                    if(selectedType != -1)
                        var_35a = NhiemVuNPC.var_c8d;
                    else
                        var_35a = null;
                } else
                {
                    var_35a = null;
                }
            } else
            {
                var_397 = null;
                var_35a = null;
            }
            CuaHangAvatar avatar = this;
            if(displayCards != null
                    && cardsAnimating)  // dang co animation bai
            {
                // sub_e4 is called on every table card each frame, which advances their motion.
                // Only the last card's result ends the animation.
                int l = avatar.displayCards.size();
                for(int i1 = 0; i1 < l; i1++)
                {
                    Lop_2475 temp = (Lop_2475)avatar.displayCards.elementAt(i1);
                    if(temp != null)
                    {
                        int temp2 = temp.sub_e4();
                        if(i1 == l - 1 && temp2 == 0)
                            avatar.cardsAnimating = false;  // bai cuoi vua xong
                    }
                }

            }
        }
    }

    // Tinh lai vi tri X tung card tren tay bai (khi play/them/xoa bai)
    private void layoutCards(boolean isInstant)
    {
        // Spacing and handX are recomputed only when not snapping. Example: var_b27 240, handWidth
        // 54, 10 cards, var_1179 false. spacing stays 12, var_ada = 180/10+1 = 19, which is capped
        // to 12. handX = (240-(120+42))>>1 = 39, plus 27 gives 66.
        if(handCards.size() > 0 && !isInstant)
        {
            int spacing = 12; // khoang cach mac dinh
            if (ManHinhChinh.var_1179) {
                // With var_1179, the spacing fills the width, capped at two thirds of a card. For
                // 10 cards at width 240: (240-27)/10 = 21, which is under the cap of 36.
                spacing = (ManHinhChinh.var_b27 - handWidth / 2) / handCards.size();
                if(spacing > (handWidth / 3) << 1)
                    spacing = (handWidth / 3) << 1;
            }
            // Khoang cach tinh theo var_b27
            var_ada = (ManHinhChinh.var_b27 - 60) / handCards.size() + 1;
            if(var_ada > spacing)
                var_ada = spacing;
            if(var_ada < 9)
                var_ada = 9;
            if (ManHinhChinh.var_1179)
                var_ada = spacing;
            handX = (ManHinhChinh.var_b27 - (var_ada * handCards.size() + (handWidth - var_ada))) >> 1;
            handX += handWidth / 2;
            // Force clamp
            if(handX < handWidth / 2) handX = handWidth / 2;

        }
        // Only target positions (var_49b, var_437) are set here. Cards move toward them elsewhere
        // unless isInstant copies them at once.
        int i = handCards.size();
        int temp = handX;
        for(int j = 0; j < i; j++)
        {
            Lop_2475 temp1 = (Lop_2475)handCards.elementAt(j);
            int temp4 = 0;
            if(temp1.var_2db) // bai duoc chon thi nhich len
                temp4 = -8 * (ManHinhChinh.var_1534 + 1);
            int temp5 = handY + temp4;
            temp1.var_49b = temp;
            temp1.var_437 = temp5;
            // var_2be is derived from the current and target positions before the drag offset
            // below is added.
            temp1.var_2be = LuuTruRMS.sub_29d(temp1.var_203, temp1.var_267, temp1.var_49b, temp1.var_437);
            // The dragged card is lowered by the same amount a selected card is raised, except
            // when var_1179 holds.
            if(j == dragIndex && !ManHinhChinh.var_1179)
                temp1.var_437 += 8 * (ManHinhChinh.var_1534 + 1); // card drag thi bi keo xuong
            temp += var_ada; // spacing giua cac la bai
            if(isInstant)
            {
                temp1.var_203 = temp1.var_49b;
                temp1.var_267 = temp1.var_437;
            }
        }

    }

    /**
     * The table is drawn before the parent's drawing.
     */
    public final void sub_6c6(Graphics g)
    {
        sub_721(g);
        super.sub_6c6(g);
    }

    // Ve cac nhan vat dang ngoi ban
    public final void sub_4bf(Graphics g)
    {
        // During a round, the local player's own figure skips sub_170, but its sub_1b5 layer and
        // the sub_3ba overlay are still drawn.
        for(int i = 0; i < NhiemVuNPC.var_e21; i++)
        {
            NhanVat player = (NhanVat)NhiemVuNPC.var_587.elementAt(i);
            if(player.var_5a != -1)
            {
                if(player.var_5a != GameMidlet.var_887.var_5a || !NhiemVuNPC.var_4eb)
                    player.sub_170(g, player.var_14, player.var_77, false);
                player.sub_1b5(g, player.var_14, player.var_77);
                NhiemVuNPC.sub_3ba(g, player.var_14, player.var_77 - 50, player);
            }
        }

    }

    // Ve man hinh chinh khi choi (bai tren ban + bai cua player khac + thong tin)
    public final void sub_721(Graphics g)
    {
        // Draw order: parent, seated players, table cards, player labels and countdown, own hand,
        // opponent cards, then the NhiemVuNPC and ManHinhChinh overlays.
        super.sub_721(g);
        sub_4bf(g);        // ve cac nhan vat
        // Ve bai tren ban (bai duoc danh)
        if((NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b) && displayCards != null && displayCards.size() != 0)
        {
            Graphics graphics1 = g;
            CuaHangAvatar avatar = this;
            int size = displayCards.size();
            for(int i = 0; i < size; i++)
            {
                Lop_2475 temp = (Lop_2475)avatar.displayCards.elementAt(i);
                // Small layouts draw every table card with sub_a9. Otherwise only the top (last)
                // card gets the full sub_7f face.
                if(ManHinhChinh.var_b27 < 150)
                    temp.sub_a9(graphics1, false);  // ve nho
                else
                if(i == size - 1)
                    temp.sub_7f(graphics1);          // bai cuoi cung
                else
                    temp.sub_2d(graphics1);          // cac bai truoc
            }

            // Drawing table cards re-arms the animation flag each frame. sub_588 clears it only
            // once the last card reports 0.
            if(!avatar.cardsAnimating)
                avatar.cardsAnimating = true;
        }
        // Ve thong tin tung player
        if(NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b)
        {
            Graphics graphics1 = g;
            CuaHangAvatar avatar = this;
            // Assumes var_587 holds at least four seats. var_a61 maps each seat to a table
            // position, and position 2 is where the local hand is drawn.
            for(int i = 0; i < 4; i++)
            {
                NhanVat player = (NhanVat)NhiemVuNPC.var_587.elementAt(i);
                if(player.var_5a != -1)
                {
                    int k = 0;
                    int l = 0;
                    // Position 2 lifts the name label 80 up, and positions 1 and 3 shift it 10
                    // left or right.
                    if(NhiemVuNPC.var_a61[i] == 2)
                        k = -80;
                    if(NhiemVuNPC.var_a61[i] == 1)
                        l = -10;
                    else
                    if(NhiemVuNPC.var_a61[i] == 3)
                        l = 10;
                    // Hien thi ten + tien cua player
                    if(ManHinhChinh.var_b27 > 160)
                        ManHinhChinh.var_13a4.sub_c(graphics1, player.sub_8d() + " " + NgonNguGame.sub_2e0(), NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[i]].var_28d + l, NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[i]].var_2bb + 5 + k, NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[i]].var_38b);
                    // Hien thi dem nguoc luot choi hien tai
                    if(player.var_5a == avatar.var_5dd && avatar.var_35a != NhiemVuNPC.var_c3b)
                    {
                        String s1 = "";
                        int temp1 = 332544;
                        int temp2 = 16776365;
                        if(NhiemVuNPC.var_8b8 != 0L)
                        {
                            // The difference is negative before the deadline and then negated. For
                            // example, a deadline 12.4 s away gives -12400/1000 = -12, shown as
                            // "12".
                            long time = (NhiemVuNPC.var_8c4 - NhiemVuNPC.var_8b8) / 1000L;
                            s1 = s1 + -time;
                        }
                        int j1 = NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[i]].var_28d;
                        int k1 = NhiemVuNPC.var_d4a[NhiemVuNPC.var_a61[i]].var_2bb + 13 * GiaoDienCoSo.var_30;
                        // For position 2, the box sits above the local hand instead of under the
                        // seat.
                        if(NhiemVuNPC.var_a61[i] == 2)
                            k1 = avatar.handY - handHeight / 2 - 20 * GiaoDienCoSo.var_30;
                        // A filled box is drawn first and then outlined, with the box width scaled
                        // by var_30.
                        Lop_a33.sub_268(j1 - 10 * GiaoDienCoSo.var_30, k1, 20 * GiaoDienCoSo.var_30, GiaoDienCoSo.var_47b, temp2, graphics1);
                        graphics1.setColor(temp1);
                        graphics1.drawRect(j1 - 10 * GiaoDienCoSo.var_30, k1, 20 * GiaoDienCoSo.var_30, GiaoDienCoSo.var_47b);
                        ManHinhChinh.var_1332.sub_c(graphics1, s1, j1, k1 + 1, 2);
                    }
                }
            }

        }
        if(NhiemVuNPC.var_4eb)
            drawHand(g);
        // Ve bai tay doi thu
        if(NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b)
            drawOpponentCards(g);
        NhiemVuNPC.sub_328(g);
        ManHinhChinh.sub_481(g);
    }

    /**
     * Cards still flagged var_33d are drawn as a code -1 placeholder at the card's current
     * position.
     */
    private void drawHand(Graphics g) {
        if (NhiemVuNPC.var_4eb && handCards != null && handCards.size() > 0) {
            int size = handCards.size();
            int cursorX = 0;/* toa do khung chon bai */
            int cursorY = 0;
            for (int i = 0; i < size; i++) {
                Lop_2475 card = (Lop_2475) handCards.elementAt(i);
                // Bai dang chia (var_33d) thi ve la bai tam ma -1 tai vi tri cua no
                Lop_2475 card1 = new Lop_2475((byte) -1, false);
                card1.var_203 = card.var_203;
                card1.var_267 = card.var_267;
                if (!card.var_33d) {
                    card1 = card;
                }

                // Full faces (sub_7f) go to the last, selected and dragged cards and to the card
                // left of the dragged one. Settled cards with spacing of 14 or less use sub_2d,
                // and the rest use sub_5f.
                if (ManHinhChinh.var_b27 < 150) {
                    card1.sub_a9(g, false);
                } else if (i == size - 1 || i == dragIndex
                        || card.var_2db
                        || i == dragIndex - 1
                        || (card1 != null && card1.var_2db))
                    card1.sub_7f(g);
                else if (var_ada <= 14
                        && card1.var_203 == card1.var_49b
                        && card1.var_267 == card1.var_437)
                    card1.sub_2d(g);
                else {
                    card1.sub_5f(g);
                }
                if (i == var_6e3) {
                    // The cursor frame bobs 2 pixels when var_ad7 % 10 is above 4.
                    cursorY = card1.var_267 - handHeight / 2 - 2 + (ManHinhChinh.var_ad7 % 10 > 4 ? 2 : 0);
                    cursorX = card1.var_203 - handWidth / 2 + 5 * GiaoDienCoSo.var_30;
                }
                // Arrows beside the dragged card blink when var_ad7 % 10 is above 6, only when
                // var_1534 is 0 and var_30 is 1.
                if (ManHinhChinh.var_1534 == 0 && i == dragIndex
                        && ManHinhChinh.var_ad7 % 10 > 6 && GiaoDienCoSo.var_30 == 1) {
                    Lop_a33.var_e6.sub_bc(0, card.var_203 - 40,// o trai
                    card.var_267 - 30, 0, g);
                    Lop_a33.var_e6.sub_bc(0, card.var_203 - 10,// o phai
                    card.var_267 - 30, 3, g);
                }
            }
            if (ManHinhChinh.var_1534 == 0)
                Lop_dcb.sub_35().hinhLen.sub_93(0, cursorX, cursorY, 0, 33, g);// ve khung chon bai
        }
    }

    // Ve bai tay cua player khac
    private void drawOpponentCards(Graphics g) {
        // Opponent cards form a centred row at mid height, with spacing capped at 12. For example,
        // 13 cards at width 240 give 180/13+1 = 14, which is capped to 12.
        if (opponentCards != null && opponentCards.size() != 0) {
            int size = opponentCards.size();
            int spacing = (ManHinhChinh.var_b27 - 60) / size + 1;
            if (spacing > 12)
                spacing = 12;
            int x = ManHinhChinh.var_b80 - ((spacing * size) >> 1);
            x += 6;
            int y = (ManHinhChinh.var_b70 + ManHinhChinh.var_146c) / 2;
            for (int i = 0; i < size; i++) {
                Lop_2475 c = (Lop_2475) opponentCards.elementAt(i);
                c.var_203 = x;
                c.var_267 = y;
                x += spacing * GiaoDienCoSo.var_30;
                if (ManHinhChinh.var_b27 < 150)
                    c.sub_a9(g, false);// ve nho
                else if (i == size - 1)
                    c.sub_7f(g);
                else
                    c.sub_2d(g);
            }

        }
    }

    // Bat dau van choi moi
    public final void startRound(int playerId, byte turnTime, Vector deck)
    {
        // Order matters. The geometry is recomputed before layoutCards runs at the end, and the
        // round flag is set before any frame handles input.
        ManHinhCoSo.sub_6a();
        layoutHand();   // tinh lai vi tri tay bai theo resolution
        super.sub_660();
        NhiemVuNPC.var_4eb = true;
        mustIncludeFirst = false;

        // The first-card rule applies only when the local player leads and the dealt hand contains
        // code 0.
        if (var_b6b && playerId == GameMidlet.var_887.var_5a) {
            for (int i = 0; i < deck.size(); i++) {
                if (((Lop_2475)deck.elementAt(i)).var_1d3 == 0) {
                    mustIncludeFirst = true;
                    break;
                }
            }
        }

        opponentCards = null; // bai doi thu
        displayCards = new Vector(); // bai tren ban
        currentType = -1;
        currentCards = new byte[0];
        NhiemVuNPC.var_52c = false;
        // The caller's Vector becomes the hand and is sorted in place.
        handCards = deck; // set bai cua player local
        sortCards(handCards); // sap xep (tang dan)
        // Every card starts at the deal point with var_33d set, so it shows as a placeholder until
        // sub_588 clears the flag.
        for (int i = 0; i < handCards.size(); i++) {
            Lop_2475 c = (Lop_2475) handCards.elementAt(i);
            c.var_203 = ManHinhChinh.var_b80;
            c.var_267 = (ManHinhChinh.var_b70 + ManHinhChinh.var_146c) / 2; /* toa do khi chia bai */
            c.var_33d = true;
        }

        for (int i = 0; i < NhiemVuNPC.var_e21; i++) {
            NhiemVuNPC.var_587.elementAt(i);
        }
        NhiemVuNPC.var_8f7 = turnTime;
        if (NhiemVuNPC.var_8f7 == 0)
            NhiemVuNPC.var_8f7 = 30;
        // turnTime is in seconds. The deadline is compared in sub_588.
        NhiemVuNPC.var_8b8 = System.currentTimeMillis() + NhiemVuNPC.var_8f7 * 1000;
        if (playerId == GameMidlet.var_887.var_5a)
            var_397 = btnPass;
        NhanVat player = NhiemVuNPC.sub_6ce(playerId);
        NhiemVuNPC.sub_691(player.var_1f2 + NgonNguGame.var_d2c, 20, player.var_5a);
        currentType = -1;
        currentCards = new byte[0];
        var_6e3 = 2;
        var_5dd = playerId;
        // layoutCards(false) sets the target slots, so the cards travel from the deal point to the
        // hand.
        sub_15d();
        layoutCards(false);
    }

    // Player idx danh bai cards, nextTurn la player co luot tiep theo
    public final void onCardsPlayed(int idx, byte[] cards, int nextTurn) {
        // An idx of -1 updates only the turn and the timer, with no cards shown.
        mustIncludeFirst = false; // Da qua luot ra bai dau tien
        if (idx != -1) {
            // Hien thi bai tren ban
            int slot = NhiemVuNPC.sub_6ea(idx);
            int j1 = NhiemVuNPC.var_a61[slot];
            // move card
            byte[] played = cards;
            CuaHangAvatar cuahang = this;
            int k = 0;/* toa do x bat dau */
            int l = 0;/* toa do y bat dau */
            switch (j1) {
                case 0: // '\0'
                    k = ManHinhChinh.var_b80;
                    l = -27;
                    break;

                case 1: // '\001'
                    k = -10;
                    l = (ManHinhChinh.var_b70 + ManHinhChinh.var_146c) / 2 - 20;
                    break;

                case 2: // '\002'
                    k = ManHinhChinh.var_b80;
                    l = ManHinhChinh.var_b70 + ManHinhChinh.var_146c - 20;
                    // Bat dau tu vi tri la bai tuong ung tren tay
                    for (int l1 = handCards.size() - 1; l1 >= 0; l1--) {
                        Lop_2475 card = (Lop_2475) cuahang.handCards.elementAt(l1);
                        for (int j2 = 0; j2 < played.length; j2++)
                            if (card.var_1d3 == played[j2]) {
                                k = card.var_203;
                                l = card.var_267;
                                break;
                            }

                    }

                    break;

                case 3: // '\003'
                    k = ManHinhChinh.var_b27 + 10;
                    l = (ManHinhChinh.var_b70 + ManHinhChinh.var_146c) / 2 - 20;
                    break;
            }
            // vi tri cuoi cung card da danh
            int i1 = ManHinhChinh.var_b80 + LuuTruRMS.var_18c.nextInt(20);
            int k1 = ManHinhChinh.var_b70 / 2 - 20 * GiaoDienCoSo.var_30
                    + LuuTruRMS.var_18c.nextInt(25);
            int temp1 = played.length;
            int temp2 = (ManHinhChinh.var_b27 - 60) / temp1 + 1;
            if (temp2 > 12) {
                temp2 = 12;
            }
            // Centres the played cards at i1. Example with 3 cards at width 240: temp2 = 61,
            // capped to 12, and temp3 = 18+6 = 24. The targets are i1-24, i1-12 and i1 when var_30
            // is 1.
            int temp3 = (temp2 * temp1 >> 1) + 6;
            cuahang.cardsAnimating = true;
            cuahang.displayCards = new Vector();
            cuahang.currentCards = played;
            for (int i2 = 0; i2 < temp1; i2++) {
                Lop_2475 v = new Lop_2475(played[i2]);
                // Start positions are spread by the hand spacing var_ada.
                v.var_203 = k + (i2 * cuahang.var_ada);
                v.var_267 = l;
                v.var_49b = i1 - temp3;
                v.var_437 = k1;
                temp3 -= temp2 * GiaoDienCoSo.var_30;
                cuahang.displayCards.addElement(v);
            }

            cuahang.currentType = Lop_e60.sub_7b(cuahang.currentCards);
        }

        // Neu la bai minh danh, xoa khoi tay
        if (idx == GameMidlet.var_887.var_5a) {
            removePlayed(cards);
            var_6e3 = 0;
            layoutCards(false); // tinh lai spacing
        }
        // Cập nhật lượt
        var_5dd = nextTurn;
        if (var_5dd == GameMidlet.var_887.var_5a) {
            if (getSelectedCards().length == 0) {
                var_397 = btnPass;
            } else {
                var_397 = NhiemVuNPC.var_c8d;
            }
        } else {
            var_397 = null;
        }
        // A zero turn time defaults to 30 seconds before the deadline is restarted.
        if (NhiemVuNPC.var_8f7 == 0)
            NhiemVuNPC.var_8f7 = 30;
        NhiemVuNPC.var_8b8 = System.currentTimeMillis() + NhiemVuNPC.var_8f7 * 1000;
    }

    // Chuyen luot
    public final void setTurn(int playerId, int nextTurn, boolean flag)
    {
        // flag marks a new trick. The table is cleared below so the next player can lead anything.
        if(flag)
            ManHinhCoSo.sub_6a();
        NhanVat player = NhiemVuNPC.sub_6ce(playerId);
        String s1;
        // The message text depends on whether the player's var_1f2 is empty.
        if(player.var_1f2.equals(""))
            s1 = NgonNguGame.var_697;
        else
            s1 = NgonNguGame.var_8a7;
        NhiemVuNPC.sub_691(s1, 60, player.var_5a);
        var_5dd = nextTurn;
        if(flag)
        {
            displayCards = new Vector();
            currentType = -1;
            currentCards = new byte[0];
        }
        if(var_5dd == GameMidlet.var_887.var_5a)          // luot ta
        {
            if(getSelectedCards().length == 0)
                var_397 = btnPass;
            else
                var_397 = NhiemVuNPC.var_c8d;
        } else
        {
            var_397 = null;
        }
        // Every turn change restarts the full turn timer.
        NhiemVuNPC.var_8b8 = System.currentTimeMillis() + NhiemVuNPC.var_8f7 * 1000;
    }

    // Danh sach bai cua mot player
    public final void setOpponentCards(int playerId, byte[] cards) {
        NhanVat player = NhiemVuNPC.sub_6ce(playerId);
        // Sorts the caller's array in place before building the row.
        Lop_e60.sub_30(cards);  // sap xep bo bai
        opponentCards = new Vector();  // danh sach bai tay doi thu
        for (int i = 0; i < cards.length; i++)
            opponentCards.addElement(new Lop_2475(cards[i]));

        // Emptying handCards makes drawHand stop drawing the local hand.
        if (player != null && player.var_5a == playerId && handCards != null)
            handCards.removeAllElements();
    }

    // Cap nhat ket qua (tien, diem) cho 1 player va thong bao thu hang
    public static void applyPenalty(int playerId, byte rank, int moneyChange, int scoreChange)
    {
        // Score is clamped at 0, and money is added unchanged. For the local player the new money
        // is mirrored into GameMidlet.var_887.
        NhanVat player = NhiemVuNPC.sub_6ce(playerId);
        if (player != null) {
            player.var_41d = false;
            int q2 = player.var_3e1 + scoreChange;
            if(q2 < 0)
                q2 = 0;
            player.sub_215(q2);
            player.sub_f1(player.sub_8d() + moneyChange);
            if(player.var_5a == GameMidlet.var_887.var_5a)
                GameMidlet.var_887.sub_f1(player.sub_8d());
        }
        // rank is zero-based, so rank 0 displays as 1. The message is shown even when no player is
        // found.
        NhiemVuNPC.sub_577(playerId, NgonNguGame.var_d56 + (rank + 1));
    }

    // Danh dau ket thuc van
    public static void setFinished()
    {
        // Makes sub_588 offer only var_c3b and hides the countdown in sub_721.
        NhiemVuNPC.var_52c = true;
    }

    public final void showMessage(String s)
    {
        // Also hands the turn to the local player, so sub_588 shows the pass button.
        NhiemVuNPC.sub_691(s, 100, GameMidlet.var_887.var_5a);
        var_5dd = GameMidlet.var_887.var_5a;
    }

    // Ket thuc van choi
    public static void endRound()
    {
        // Clearing var_4eb stops hand input and drawing. With var_51b false, sub_588 also drops
        // the game buttons.
        ManHinhCoSo.sub_6a();
        NhiemVuNPC.var_4eb = false;
    }

    // Xoa cards dang danh khoi tay (match va xoa by var_1d3)
    private void removePlayed(byte[] cards) {
        // Iterates backward, so removing an element never shifts an index still to be visited.
        for (int i = handCards.size() - 1; i >= 0; i--) {
            Lop_2475 v = (Lop_2475) handCards.elementAt(i);
            for (int j = 0; j < cards.length; j++)
                if (v.var_1d3 == cards[j])
                    handCards.removeElementAt(i);
        }

    }

    // Lay ma cac la bai dang duoc chon tren tay (da sap xep)
    private byte[] getSelectedCards() {
        // Returns the codes of the selected cards sorted by Lop_e60.sub_30, or an empty array when
        // none is selected.
        Vector vesctor = new Vector();
        for (int i = 0, j = handCards.size(); i < j; i++) {
            Lop_2475 card = (Lop_2475) handCards.elementAt(i);
            if (card.var_2db)
                vesctor.addElement(card);
        }

        byte result[] = new byte[vesctor.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = ((Lop_2475) vesctor.elementAt(i)).var_1d3;

        Lop_e60.sub_30(result);
        return result;
    }

}
