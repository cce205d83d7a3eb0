/*
 * Lays out and shows a scrollable popup whose content string mixes text, inline image descriptors
 * and formatting markers. show() parses the content into positioned text lines (through
 * addParagraphs, addSegments and addWrappedLines) and image entries, then sizes and centres the
 * box. sub_662 runs once per frame to turn drags, flings and var_813 key flags into scrollOffset,
 * and sub_6c6 draws only the lines visible at that offset. One shared instance is kept in instance
 * and dropped on close, and the scroll fields are static, so every instance shares them. show()
 * must run before the first frame, since it builds the line lists and maxScroll.
 */
package main;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lop_2fbc extends Lop_20e {

    /**
     * Created lazily by getInstance() and set back to null by action 0, so the next getInstance()
     * after a close builds a fresh popup.
     */
    public static Lop_2fbc var_16d;
    /**
     * Lop_a8e entries in layout order, each holding an x, a y in content coordinates, an alignment
     * and the text with any marker prefix kept.
     */
    private Vector textLines = new Vector();
    /**
     * Lop_44ab entries for the images named in the content, looked up in images by their numeric
     * key when drawn.
     */
    private Vector imageLines = new Vector();
    private Hashtable images = new Hashtable();
    private String title = "";
    private String content = "";
    private int boxX, boxY, boxWidth, boxHeight;
    private int textIndent;
    /**
     * lineY is the layout cursor: each wrapped text line advances it by lineHeight, and each image
     * moves it to 10 above that image's bottom.
     */
    private int lineX = 5, lineY = 5, maxLineWidth = 0, panelWidth = 30;
    private byte mode;
    /**
     * Static, so any instances share one scroll position; scrollOffset follows scrollTarget
     * smoothly, and maxScroll is the largest resting offset.
     */
    private static int scrollTarget, scrollOffset, scrollVelocity, scrollAccel, maxScroll, bounceVelocity;
    private static int lineHeight = 14;
    private int dragStartOffset = 0;
    private boolean dragging = false;
    private int flingVelocity;
    private int frame;
    private int dragFrame;
    private int dragStartPos;
    private long lastTime;

    public static Lop_2fbc sub_57() {
        return var_16d == null ? (var_16d = new Lop_2fbc()) : var_16d;
    }

    @Override
    public final void sub_c9d(int id, int a2) {

        switch (id) {


            case 0:
                System.out.println("aaaaaaaaaaaaaaaaaaaaaa");

                if (textLines != null) {
                    textLines.removeAllElements();
                }
                if (imageLines != null) {
                    imageLines.removeAllElements();
                }
                if (images != null) {
                    images.clear();
                }
                ManHinhChinh.var_f22 = null;
                ManHinhChinh.dongThongBao();
                var_16d = null;
                return;


            case 1:
                DichVuTaiKhoan.sub_1c().sub_516(mode);
                break;
            default:
                break;
        }
    }

    public Lop_2fbc() {
        updateSize();
        // Builds the first button, id 0; show() adds a second one, id 1, unless mode is -1.
        var_397 = new NutBam(NgonNguGame.var_26c, 0);
        // lineHeight is static, so building a new instance resets the line spacing for all of
        // them.
        lineHeight = GiaoDienCoSo.var_47b;

    }

    private void updateSize() {
        // Sets the largest box allowed; show() can only shrink these, so they must be reset before
        // any new layout.
        boxWidth = ManHinhChinh.var_b27 - 20;
        boxHeight = ManHinhChinh.var_b70 - ManHinhChinh.var_146c - 20;
    }

    public final void sub_7d() {
        // Resets the box to its full size first, because the last show() may have shrunk boxWidth
        // and boxHeight to fit the old content.
        updateSize();
        sub_15f(images, title, content, mode);
    }

    private void addParagraphs(String text) {
        int start;
        while ((start = text.indexOf("\u0118")) != -1) {
            String first = text.substring(0, start);
            String rest = text.substring(start + 1);
            addSegments(first, "");
            int nextNewline = rest.indexOf("\n");
            if (nextNewline == -1) {
                addSegments(rest, "\u0118");
                return;
            }
            addSegments(rest.substring(0, nextNewline), "\u0118");
            text = rest.substring(nextNewline + 1);
        }
        addSegments(text, "");
    }

    private void addSegments(String text, String prefix) {
        while (!text.equals("")) {
            int start = text.indexOf("\u0119");
            if (start != -1) {
                String before = text.substring(0, start);
                if (!before.equals("")) {
                    addWrappedLines(before, prefix, 0);
                }
                int align = Integer.parseInt(text.substring(start + 1, start + 2));
                int end;
                if ((end = (text = text.substring(start + 2, text.length())).indexOf("\n")) != -1) {
                    addWrappedLines(text.substring(0, end), prefix, align);
                    text = text.substring(end + 1);
                } else {
                    addWrappedLines(text, prefix, align);
                    return;
                }
            } else {
                addWrappedLines(text, prefix, 0);
                return;
            }
        }
    }

    /**
     * Lines that contain "tem" are wrapped and measured with var_1332, and all others with
     * var_1283. The wrap width is boxWidth - 30 - 8 * var_30, so a layout started after the box
     * shrank wraps narrower.
     */
    private void addWrappedLines(String line, String prefix, int align) {
        String[] wrapped;
        boolean useAltFont = false;
        if (line.indexOf("tem") != -1) {
            useAltFont = true;
            wrapped = ManHinhChinh.var_1332.sub_6a(line, boxWidth - 30 - 8 * GiaoDienCoSo.var_30);
        } else {
            wrapped = ManHinhChinh.var_1283.sub_6a(line, boxWidth - 30 - 8 * GiaoDienCoSo.var_30);
        }
        for (int i = 0; i < wrapped.length; i++) {
            int wrappedWidth;
            if (useAltFont) {
                wrappedWidth = ManHinhChinh.var_1332.sub_46(wrapped[i]);
            } else {
                wrappedWidth = ManHinhChinh.var_1283.sub_46(wrapped[i]);
            }
            if (wrappedWidth > maxLineWidth) {
                maxLineWidth = wrappedWidth;
            }
            // The cursor moves before each line is placed, so show() starting lineY at -10 puts
            // the first line at lineHeight - 10.
            lineY += lineHeight;
            Lop_a8e textLine = new Lop_a8e(lineX, lineY, prefix + wrapped[i]);
            textLine.var_169 = (short) align;
            textLines.addElement(textLine);
        }
    }

    /**
     * Content is split on "µ" into parts that alternate text, image, text and so on, starting with
     * text. An image part has the form "key,anchor,sameRow", and key must exist in images or the
     * image lookup fails.
     */
    public final void sub_15f(Hashtable images, String title, String content, byte mode) {
        frame = 0;
        var_35a = null;
        // A mode of -1 shows the popup without the second button.
        if (mode != -1) {
            var_35a = new NutBam(NgonNguGame.var_bcc, 1);
        }
        this.mode = mode;
        maxLineWidth = 0;
        // The title tab is the title width plus 20 * var_30, but never less than 50 + 20 * var_30.
        panelWidth = ManHinhChinh.var_1283.sub_46(title) + 20 * GiaoDienCoSo.var_30;
        if (panelWidth < 50 + 20 * GiaoDienCoSo.var_30) {
            panelWidth = 50 + 20 * GiaoDienCoSo.var_30;
        }
        this.images = images;
        this.title = title;
        this.content = content;
        textLines.removeAllElements();
        imageLines.removeAllElements();
        // Parts between "µ" markers alternate between text and image descriptors
        boolean isImagePart = false;
        lineX = 0;
        lineY = -10;

        int tag;
        if (content.indexOf("µ") == -1 && content.indexOf("¶") != -1) {
            content += "µ";
        }
        while ((tag = content.indexOf("µ")) != -1) {
            String part = content.substring(0, tag);
            content = content.substring(tag + 1, content.length());
            if (isImagePart) {
                int sep = part.indexOf(",");
                String imgKey = part.substring(0, sep);
                String rest = part.substring(sep + 1, part.length());
                int sep2 = rest.indexOf(",");
                int imgAlign = Integer.parseInt(rest.substring(0, sep2));
                boolean sameRow = Integer.parseInt(rest.substring(sep2 + 1, rest.length())) != 0;
                Image img = (Image) images.get(imgKey);
                int align;
                // Only 17 and 24 get their own alignment values, 1 and 2; every other anchor maps
                // to 0.
                if (imgAlign == 17) {
                    align = 1;
                } else if (imgAlign == 24) {
                    align = 2;
                } else {
                    align = 0;
                }
                // Each image starts 5 below the next text line slot.
                Lop_44ab imgLine = new Lop_44ab(Integer.parseInt(imgKey), align, lineY + lineHeight + 5, imgAlign);
                img.getWidth();
                imgLine.var_64d = img.getHeight();
                // Puts this image on the previous image's row with their bottoms level, so an
                // image must already be in imageLines. Example: the previous image is at y 50 with
                // height 20 and the new one is 30 high; the previous moves down to 60 and the new
                // one goes at 60 + 20 - 30 = 50, so both end at 80.
                if (sameRow) {
                    Lop_44ab prev = (Lop_44ab) imageLines.elementAt(imageLines.size() - 1);
                    int prevH = ((Image) images.get(String.valueOf(prev.var_55c))).getHeight();
                    if (img.getHeight() > prevH) {
                        prev.var_48a += img.getHeight() - prevH;
                    }
                    imgLine.var_48a = prev.var_48a + prevH - img.getHeight();
                }
                // Text after an image resumes so that its first line lands at the image bottom
                // plus lineHeight - 10.
                lineY = imgLine.var_48a + img.getHeight() - 10;
                imageLines.addElement(imgLine);
                // Emptying the descriptor skips the text handling below for image parts.
                part = "";
            }
            isImagePart = !isImagePart;
            while (true) {
                // Inside a text part, "¶" ends each piece. A piece that parses as hex is stored as
                // a "¶"-prefixed line, drawn as an id through Lop_a33.sub_268, and pulls the
                // cursor back half a line. Any other piece is laid out as plain text.
                if ((tag = part.indexOf("¶")) == -1) {
                    if (!part.equals("")) {
                        // The tail after the last "¶" loses its final character before layout.
                        addParagraphs(part.substring(0, part.length() - 1));
                    }
                    // When no "µ" is left but a "¶" still is, the rest of the content is handled
                    // as one more text part. content becomes "" so the addParagraphs call after
                    // the loop adds nothing.
                    if (content.indexOf("µ") == -1 && content.indexOf("¶") != -1) {
                        part = content;
                        content = "";
                        continue;
                    }
                    break;
                }
                String before = part.substring(0, tag);
                part = part.substring(tag + 1, part.length());
                try {
                    Integer.parseInt(before, 16);
                    addParagraphs("¶" + before);
                    lineY -= lineHeight / 2;
                } catch (Exception e) {
                    addParagraphs(before);
                }
            }
        }
        addParagraphs(content);
        textIndent = 9 * GiaoDienCoSo.var_30;
        // Content is measured as at least 140 * var_30 wide. The box narrows to that width plus a
        // margin only when the width is at least 120 and still under boxWidth - 30.
        if (maxLineWidth < 140 * GiaoDienCoSo.var_30) {
            maxLineWidth = 140 * GiaoDienCoSo.var_30;
        }
        if (maxLineWidth >= 120 && maxLineWidth < boxWidth - 30) {
            boxWidth = maxLineWidth + 20 * GiaoDienCoSo.var_30;
            textIndent = 10 * GiaoDienCoSo.var_30;
        }
        // The box shrinks to the text height plus two lines and margins, but never below 80 *
        // var_30 + var_49c.
        if (lineY + 10 + (lineHeight << 1) < boxHeight - 30) {
            boxHeight = lineY + 10 + (lineHeight << 1) + 20;
        }
        if (boxHeight < 80 * GiaoDienCoSo.var_30 + ManHinhCoSo.var_49c) {
            boxHeight = 80 * GiaoDienCoSo.var_30 + ManHinhCoSo.var_49c;
        }
        // maxScroll is how far the content runs past the visible band under the title, and it is 0
        // when everything fits.
        if ((maxScroll = lineY - (boxHeight - Lop_a33.var_45a - 2 * GiaoDienCoSo.var_19d - (lineHeight << 1))) < 0) {
            maxScroll = 0;
        }
        scrollTarget = 0;
        scrollOffset = 0;
        // Centres the box horizontally on var_b27 and vertically in var_b70 minus var_146c.
        boxX = (ManHinhChinh.var_b27 - boxWidth) / 2;
        boxY = (ManHinhChinh.var_b70 - ManHinhChinh.var_146c - boxHeight) / 2;
        lastTime = System.currentTimeMillis();
    }

    public final void sub_662() {
        if (System.currentTimeMillis() - lastTime >= 1000L) {
            lastTime = System.currentTimeMillis();
        }
        ++frame;
        boolean updateScroll = false;
        // Halves the value each frame, rounded toward zero for positive values: 10 goes to 5, 2,
        // 1, 0. A shift of -1 gives -1 again, so -1 is set to 0 here so that it cannot stick.
        if (bounceVelocity != 0) {
            bounceVelocity += -bounceVelocity >> 1;
        }
        if (bounceVelocity == -1) {
            bounceVelocity = 0;
        }
        // A drag starts only when var_968 is set and sub_773 matches the box area, and it
        // remembers the offset at the start.
        if (ManHinhChinh.var_968) {
            if (ManHinhChinh.sub_773(boxX, boxY, boxWidth, boxHeight)) {
                if (!dragging) {
                    dragStartOffset = scrollOffset;
                    dragging = true;
                    flingVelocity = 0;
                }
            }
        }
        if (dragging) {
            int dragDelta = ManHinhChinh.sub_8c7();
            if (ManHinhChinh.var_8c2) {
                // Every third var_ad7 tick, records the position and frame that the release step
                // uses to measure fling speed.
                if (ManHinhChinh.var_ad7 % 3 == 0) {
                    dragStartPos = ManHinhChinh.var_a01;
                    dragFrame = frame;
                }
                scrollTarget = dragStartOffset + dragDelta;
                flingVelocity = 0;
                // Halve the drag beyond limits
                if (scrollTarget < 0 || scrollTarget > maxScroll) {
                    // Outside 0..maxScroll only half the drag is applied, so the content follows
                    // the pointer more slowly past its ends.
                    scrollTarget = dragStartOffset + dragDelta / 2;
                }
                scrollOffset = scrollTarget;
            }
            if (ManHinhChinh.var_8f9) {
                dragging = false;
                int elapsed = frame - dragFrame;
                int dragDist;
                // On release, a move whose sub_247 value is over 40 within fewer than 10 frames
                // starts a fling, but only from inside the limits. Example: 60 units over 3 frames
                // gives 60 / 3 * 10 = 200.
                if (LuuTruRMS.sub_247(dragDist = dragStartPos - ManHinhChinh.var_a01) > 40 && elapsed < 10) {
                    if (scrollTarget > 0 && scrollTarget < maxScroll) {
                        flingVelocity = dragDist / elapsed * 10;
                    }
                }
                dragFrame = -1;
                if (Math.abs(dragDelta) < 10) {
                    scrollTarget = dragStartOffset + dragDelta;
                }
            }
        }
        // var_813[2] moves the target 14 back and var_813[8] moves it 14 forward, then it is
        // clamped to 0..maxScroll.
        if (ManHinhChinh.keyHeld[2]) {
            scrollTarget -= 14;
            updateScroll = true;
        } else if (ManHinhChinh.keyHeld[8]) {
            updateScroll = true;
            scrollTarget += 14;
        }
        if (updateScroll) {
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
        }
        if (flingVelocity != 0) {
            // Past either end the fling loses a quarter of its speed each frame, so the content
            // stops quickly.
            if (scrollOffset < 0 || scrollOffset > maxScroll) {
                flingVelocity -= flingVelocity / 4;
                scrollOffset += flingVelocity / 20;
                if (flingVelocity / 10 <= 1) {
                    flingVelocity = 0;
                }
            }
            // Hard-stop at extended limits
            if (scrollOffset < 0) {
                // Overscroll is capped at half the box height beyond either limit, and the fling
                // ends there.
                if (scrollOffset < -boxHeight / 2) {
                    scrollOffset = -boxHeight / 2;
                    scrollTarget = 0;
                    flingVelocity = 0;
                }
            } else if (scrollOffset > maxScroll) {
                if (scrollOffset > maxScroll + boxHeight / 2) {
                    scrollOffset = maxScroll + boxHeight / 2;
                    scrollTarget = maxScroll;
                    flingVelocity = 0;
                }
            } else {
                // Inside the limits the offset moves a tenth of the fling speed and the speed
                // loses a tenth each frame. Example: 200 moves 20 and becomes 180, and the fling
                // stops once the speed is under 10 in size.
                scrollOffset += flingVelocity / 10;
            }
            scrollTarget = scrollOffset;
            flingVelocity -= flingVelocity / 10;
            if (flingVelocity / 10 == 0) {
                flingVelocity = 0;
            }
        } // Simple clamp when no fling
        else if (scrollOffset < 0) {
            scrollTarget = 0;
        } else if (scrollOffset > maxScroll) {
            scrollTarget = maxScroll;
        }
        if (scrollOffset != scrollTarget) {
            // Moves a quarter of the remaining distance each frame and keeps the low 4 bits as a
            // carried fraction. Example: target 100 and offset 0 give 400, the offset moves 400 >>
            // 4 = 25, and 400 & 15 = 0 is carried.
            scrollVelocity += scrollAccel = (scrollTarget - scrollOffset << 2);
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }
        super.sub_662();
    }

    public final void sub_6c6(Graphics g) {
        ManHinhChinh.sub_481(g);
        ManHinhChinh.var_1403.sub_c1(g, boxX, boxY, boxHeight, boxWidth, 0, 0,
                Lop_a33.sub_47().cellWidth, panelWidth, Lop_a33.var_45a, 1, 1,
                Lop_a33.sub_47().times, Lop_a33.sub_47().values, title);
        // Clips to the box inside its border and below the title band, then shifts the origin so
        // that lines use their content coordinates, moved up by scrollOffset.
        g.setClip(boxX + 4, boxY + Lop_a33.var_45a + 4 * GiaoDienCoSo.var_30,
                boxWidth - 8, boxHeight - Lop_a33.var_45a - 8 * GiaoDienCoSo.var_30);
        g.translate(boxX + textIndent, boxY + Lop_a33.var_45a);
        g.translate(0, -scrollOffset);
        g.setColor(0);

        int i;
        Lop_a8e textLine;
        for (i = 0; i < textLines.size(); ++i) {
            textLine = (Lop_a8e) textLines.elementAt(i);
            // Skips lines from 10 above the top edge up to a full box height below the offset.
            if (textLine.var_77 <= scrollOffset - 10 || textLine.var_77 >= scrollOffset + boxHeight) {
                continue; // Cull line outside viewport
            }
            int id;
            if (textLine.var_54.length() > 1 && textLine.var_54.substring(0, 1).equals("¶")) {
                id = Integer.parseInt(textLine.var_54.substring(1, textLine.var_54.length()), 16);
                Lop_a33.sub_268(textLine.var_14, textLine.var_77,
                        ManHinhChinh.var_b27 - (textLine.var_14 << 1), 1, id, g);
            } else {
                int drawX;
                // Alignment 2 moves the x to the middle of the text band and alignment 1 to its
                // right end; the same value is also passed to the font as its anchor.
                if (textLine.var_169 == 2) {
                    drawX = textLine.var_14 + (boxWidth - 30) / 2 + 4;
                } else {
                    drawX = textLine.var_169 == 1 ? textLine.var_14 + boxWidth - 30 + 10 : textLine.var_14;
                }

                if (textLine.var_54.length() > 2 && textLine.var_54.substring(0, 1).equals("Ę")) {
                    ManHinhChinh.var_1332.sub_c(
                            g,
                            textLine.var_54.substring(1, textLine.var_54.length()),
                            drawX, textLine.var_77, textLine.var_169);
                } else if (textLine.var_54.length() > 1 && textLine.var_54.substring(0, 1).equals("0")) {
                    // Lines that begin with "0" are drawn without that character in var_12f3, over
                    // a filled bar 20 wider than the text and centred on drawX.
                    g.setColor(8654855);
                    int w = ManHinhChinh.var_12f3.sub_46(textLine.var_54.substring(1) + "") + 20;
                    g.fillRect(drawX - w / 2, textLine.var_77 + GiaoDienCoSo.var_503 / 2
                            - GiaoDienCoSo.var_565 / 2 - 1, w, ManHinhChinh.var_12f3.sub_151());
                    ManHinhChinh.var_12f3.sub_c(
                            g,
                            textLine.var_54.substring(1) + "",
                            drawX, textLine.var_77 + GiaoDienCoSo.var_503 / 2
                            - GiaoDienCoSo.var_47b / 2, textLine.var_169);
                } else {
                    ManHinhChinh.var_1283.sub_c(g, textLine.var_54, drawX,
                            textLine.var_77, textLine.var_169);
                }
            }
        }

        Lop_44ab imgLine;
        for (i = 0; i < imageLines.size(); ++i) {
            imgLine = (Lop_44ab) imageLines.elementAt(i);
            // Draws an image only if part of it lies in the range from scrollOffset to
            // scrollOffset + boxHeight. Its x is var_1a4 times half of boxWidth minus twice
            // textIndent.
            if (imgLine.var_48a + imgLine.var_64d > scrollOffset
                    && imgLine.var_48a < scrollOffset + boxHeight) {
                g.drawImage((Image) images.get(String.valueOf(imgLine.var_55c)),
                        imgLine.var_1a4 * ((boxWidth - (textIndent << 1)) / 2),
                        imgLine.var_48a,
                        imgLine.var_496);
            }
        }
        super.sub_6c6(g);
    }
}
