/*
 * Shared vertical scroll indicator. setSizes sets a thumb length in proportion to the visible
 * share of the content, update turns the start position into a thumb offset held at 100 times
 * pixel scale, and paint draws a 4-pixel-wide bar at that offset. update and paint act only while
 * the bar is not hidden and either LuuTruRMS.sub_247(endPos - startPos) exceeds 5 or one of the
 * ManHinhChinh.var_ec2 flags is set.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_4aaa {

    private static Lop_4aaa instance;
    private int contentSize;
    private int viewSize;
    private int startPos;
    private int endPos;
    private int thumbSize;
    private int thumbOffset;
    private boolean hidden = false;

    public static Lop_4aaa sub_19() {
        return instance == null ? (instance = new Lop_4aaa()) : instance;
    }

    public final void sub_5c(int contentSize, int viewSize) {
        // When the content is smaller than the view, the bar is hidden and the earlier sizes are
        // kept. Equal sizes still show a thumb that fills the whole view.
        if (contentSize < viewSize) {
            this.hidden = true;
        } else {
            this.hidden = false;
            this.contentSize = contentSize;
            this.viewSize = viewSize;
            // For example, content 400 and view 100 give a thumb of 100*100/400 = 25. The clamp
            // below stops a tiny ratio from giving a zero-length thumb.
            this.thumbSize = viewSize * viewSize / contentSize;
            if (this.thumbSize <= 0) {
                this.thumbSize = 1;
            }
        }
    }

    public final void sub_9d(int startPos, int endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
        if (!hidden && (LuuTruRMS.sub_247(endPos - startPos) > 5 || ManHinhChinh.scroller.var_f24 != 0 || ManHinhChinh.scroller.dragging)) {
            // Each *100/100 pair cancels, so this is startPos*100/contentSize*viewSize. For
            // example, start 200, content 400 and view 100 give 50*100 = 5000, which paint divides
            // back to y 50.
            this.thumbOffset = ((startPos * 100) / ((contentSize * 100) / 100)) * ((viewSize * 100) / 100);
        }
    }

    public final void sub_e4(Graphics g, int x) {
        if (!hidden && (LuuTruRMS.sub_247(endPos - startPos) > 5 || ManHinhChinh.scroller.var_f24 != 0 || ManHinhChinh.scroller.dragging)) {
            g.setColor(6201499);
            g.setClip(x - 1, -1, 6, viewSize + 2);
            g.fillRect(x, 0 + thumbOffset / 100, 4, thumbSize);
        }
    }
}
