/*
 * Plain record: an id, two short values, raw bytes and an Image.
 */
package main;

import javax.microedition.lcdui.Image;

public final class DuLieuHinh {

    public short dinhDanh;
    public short thoiGian;
    public short khoangCach;
    public byte[] duLieuByte;
    public Image hinhAnh;
}
