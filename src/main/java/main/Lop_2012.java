/*
 * Declares string operations: drawing on a Graphics at a position and anchor, splitting by maximum
 * width into an array or Vector, a key and value form, and splitting by delimiter.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public interface Lop_2012 {
    void sub_c(Graphics g, String str, int x, int y, int anchor);

    int sub_46(String str);

    String[] sub_6a(String str, int maxWidth);

    Vector sub_8e(String str, int maxWidth);

    String sub_d6(String str, String key, String value);

    String[] sub_106(String str, String delimiter);

    int sub_151();
}
