/*
 * Declares drawing and layout operations, most taking a Graphics plus a rectangle given as x, y, w
 * and h. Slot forwards its four drawing calls to ManHinhChinh.var_1403 using methods with the
 * names and signatures of sub_19f, sub_1b6, sub_218 and sub_279. Some methods take the three soft
 * buttons, and one takes the login screen. Several take no Graphics, and sub_36b returns an int.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public interface Renderer {

    /**
     * Gets the text field to draw and whether it has focus, along with its rectangle.
     */
    void sub_2c(Graphics g, int x, int y, int w, int h, OVanBan edit, boolean focused);

    void sub_72(Graphics g, int x, int y, int w, int h, int a, int b, int c);

    /**
     * Takes a rectangle, seven further ints, two int arrays and a text.
     */
    void sub_c1(Graphics g, int x, int y, int w, int h, int a, int b, int c, int d, int e, int f, int k, int[] values1, int[] values2, String text);

    /**
     * Takes the left, middle and right buttons in that order; sub_87b and sub_9ca take the same
     * three.
     */
    void sub_11f(Graphics g, NutBam left, NutBam middle, NutBam right);

    void sub_137(Graphics g, int x, int y, int w, int h);

    void sub_2d5();

    void sub_168();

    /**
     * The four Slot methods receive the Slot itself, so an implementation can read its public
     * fields such as x, y, frames, state and half.
     */
    public void sub_19f(Graphics g, Lop_2475 sprite);

    public void sub_1b6(Graphics g, Lop_2475 sprite);

    public void sub_218(Graphics g, Lop_2475 sprite);

    public void sub_279(Graphics g, Lop_2475 sprite, boolean flag);

    void sub_2f4(Graphics g);

    void sub_34e();

    int sub_36b();

    /**
     * The only method that takes the login screen.
     */
    void sub_39b(ManHinhDangNhap lg);

    void sub_426(Graphics g, int x, int y, int w, boolean flag);

    void sub_3ca(Graphics g, int x, int y, int w, int h, int value);

    void sub_451(Graphics g, int x, int y, int w);

    void sub_493(Graphics g, int x, int y, int w, int h, int value);

    void sub_4d7(Graphics g, String text, int x, int y, int anchor);

    void sub_4fc(Graphics g, int x, int y, int w, int h);

    void sub_55f(int value);

    void sub_575();

    void sub_58a(Graphics g, int x, int y, int w, int h, int a, int b, int c, String text, int d, int e);

    /**
     * Takes a width, a flag, an int and an int array besides the position.
     */
    void sub_5a5(Graphics g, int x, int y, int aW, boolean flag, int aF, int[] aGV);

    void sub_5fb(Graphics g);

    void sub_64a(Graphics g, int x, int y);

    void sub_6a3(Graphics g, String text1, String text2, String text3);

    void sub_6d0(int value);

    void sub_6de();

    void sub_742();

    void sub_779();

    void sub_7bf();

    void sub_7de(Graphics g, int x, int y, int w, int h);

    void sub_83c();

    void sub_9ca(NutBam mnLeft, NutBam midBtn, NutBam mnRight);

    void sub_96c(Graphics g);

    void sub_87b(Graphics g, NutBam mnLeft, NutBam midBtn, NutBam mnRight);

    void sub_89d(Graphics g, int x, int y, int w, int h);

    void sub_8ff(Graphics g, int x, int y, int w);

    void sub_942(Graphics g, int x, int y, int w);

    /**
     * Takes a Vector and two ints besides the Graphics.
     */
    void sub_a1f(Graphics g, Vector v, int i, int j);

    void sub_a4d(Graphics g, int x, int y, int w, int h);
}
