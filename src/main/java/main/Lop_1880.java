/*
 * Plain record: an id, two short values, raw bytes and an Image.
 */
package main;

import javax.microedition.lcdui.Image;

public final class Lop_1880 {

    public short var_22;
    public short var_16f;
    public short var_17a;
    public byte[] var_1eb;
    public Image var_214;
}
