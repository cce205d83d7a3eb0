/*
 * Holds an anchor position and three parallel item slots. The constructor gives each slot a
 * LuuTruRMS.sub_1b2(8) image value, a direction of 1 or -1, speed 6 and a start offset of 0, -20
 * or -40; thoiGianSong starts at zero.
 */
package main;

public final class DoiTuongTrangTri {

    int x;
    int y;
    int[] thoiGianSong;
    int[] viTri;
    byte[] hinhAnh;
    byte[] huong;
    byte[] tocDo;

    public DoiTuongTrangTri(int x, int y) {
        this.x = x;
        this.y = y;
        this.thoiGianSong = new int[3];
        this.viTri = new int[3];
        this.hinhAnh = new byte[3];
        this.huong = new byte[3];
        this.tocDo = new byte[3];

        for (int i = 0; i < 3; ++i) {
            this.hinhAnh[i] = (byte) LuuTruRMS.sub_1b2(8);
            this.viTri[i] = -i * 20;
            this.huong[i] = LuuTruRMS.sub_1b2(2) == 0 ? (byte) 1 : (byte) -1;
            this.tocDo[i] = 6;
        }
    }
}
