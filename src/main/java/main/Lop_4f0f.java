/*
 * Holds an image together with its width and height as shorts. var_6a5 is -1 when no image is set
 * and 0 once one is given.
 */
package main;

import javax.microedition.lcdui.Image;

public final class Lop_4f0f
{
     public Lop_4f0f()
    {
        var_6a5 = -1;
    }

     public Lop_4f0f(Image image)
    {
        var_6a5 = -1;
        var_50a = image;
        var_6a5 = 0;
        // The width and height are stored as shorts; a size above 32767 would wrap to a negative
        // value.
        var_527 = (short)image.getWidth();
        var_54d = (short)image.getHeight();
    }

    public Image var_50a;
    public short var_527;
    public short var_54d;
    public int var_6a5;
}
