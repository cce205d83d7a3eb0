/*
 * Decodes one group of server packets. kichHoat sets static fields in other classes and stores the
 * singleton in Lop_2c95.var_c6.var_218. sub_16 reads two header bytes that NhiemVuNPC.sub_634 must
 * accept; otherwise the packet is dropped. var_120 then picks a case, which reads fields in a
 * fixed order from luongDoc(), mostly calls ManHinhChinh.dongThongBao, and passes the decoded
 * values to GiaoTiepNhanVat.sub_3f(). A read error is printed and stops that packet.
 */
package main;

import java.util.Vector;

public final class Lop_2c6b extends DichVuCoSo implements GiaoDienKetNoi {
    /**
     * This object has no fields, so the one shared instance keeps no state between packets.
     */
    private static Lop_2c6b instance = new Lop_2c6b();

    /**
     * Repeated calls store the same instance again in Lop_2c95.var_c6.var_218.
     */
    public static void sub_18() {
        NhiemVuNPC.var_e21 = 4;
        Lop_2b44.var_304 = Lop_2b44.var_198;
        Lop_3f26.sub_a3(1, GiaoTiepNhanVat.sub_3f());
        XuLyTinNhanVat.instance.xuLyTiep = instance;
    }

    @Override
    public final void sub_16(GoiTin tin) {
        try {
            // Both header bytes are consumed before the switch, so every case starts reading at
            // the third byte. A rejected header returns without reading the body.
            if (!NhiemVuNPC.sub_634((byte) tin.luongDoc().readByte(), (byte) tin.luongDoc().readByte())) {
                return;
            }
            // For codes that are not listed, nothing happens after the two header bytes.
            switch (tin.var_120) {
                case 20:
                {
                    // The layout is one byte, then nine bytes each wrapped in a Lop_2475, then two
                    // ints. The leading byte is passed first even though it comes before the nine.
                    byte readByte = tin.luongDoc().readByte();
                    Vector vector = new Vector();
                    for (int idx = 0; idx < 9; idx++) {
                        byte readByte1 = tin.luongDoc().readByte();
                        vector.addElement(new Lop_2475(readByte1));
                    }
                    int readInt = tin.luongDoc().readInt();
                    int readInt1 = tin.luongDoc().readInt();
                    ManHinhChinh.dongThongBao();
                    NhiemVuNPC.sub_51c();
                    GiaoTiepNhanVat.sub_3f().sub_5eb((byte) readByte, vector, readInt, readInt1);
                    return;
                }
                case 21:
                {
                    int readInt = tin.luongDoc().readInt();
                    int readInt1 = tin.luongDoc().readInt();
                    byte readByte = tin.luongDoc().readByte();
                    byte b = 0;
                    // A -1 byte means no further byte follows, and b then stays 0.
                    if (readByte != -1) {
                        b = tin.luongDoc().readByte();
                    }
                    ManHinhChinh.dongThongBao();
                    GiaoTiepNhanVat.sub_3f().sub_691(readInt, readInt1, readByte, b);
                    return;
                }
                case 49:
                {
                    // Unlike most cases, this one does not call ManHinhChinh.dongThongBao.
                    int readInt = tin.luongDoc().readInt();
                    int readInt1 = tin.luongDoc().readInt();
                    GiaoTiepNhanVat.sub_3f().sub_69c(readInt, readInt1);
                    return;
                }
                case 51:
                {
                    long[] longs = new long[4];
                    for (int idx = 0; idx < 4; idx++) {
                        longs[idx] = tin.luongDoc().readLong();
                    }
                    // Four ints follow the four longs, and only the ints and the grid are passed
                    // on.
                    int[] ints = new int[4];
                    for (int idx = 0; idx < 4; idx++) {
                        ints[idx] = tin.luongDoc().readInt();
                    }
                    // There are 4 rows of 11, and any slot the packet does not fill stays -1.
                    int[][] grid = new int[4][11];
                    for (int idx = 0; idx < 4; idx++) {
                        for (int idx2 = 0; idx2 < 11; idx2++) {
                            grid[idx][idx2] = -1;
                        }
                    }
                    int idx = 0;
                    int idx2 = 0;
                    // a -1 byte moves on to the next row
                    while (tin.luongDoc().available() > 0) {
                        byte readByte;
                        if ((readByte = tin.luongDoc().readByte()) == -1) {
                            // The row index stops at 3. A fourth or later -1 only resets the
                            // column, so further values overwrite the last row from column 0.
                            if (idx < 3) {
                                idx++;
                            }
                            idx2 = 0;
                        } else {
                            grid[idx][idx2] = readByte;
                            // The column index stops at 10, so extra values keep overwriting
                            // column 10. For example, with 13 values in a row, the 13th ends up in
                            // column 10.
                            if (idx2 < 10) {
                                idx2++;
                            }
                        }
                    }
                    ManHinhChinh.dongThongBao();
                    GiaoTiepNhanVat.sub_3f().sub_6ef(ints, grid);
                    return;
                }
                case 62:
                {
                    byte readByte = tin.luongDoc().readByte();
                    int readInt = tin.luongDoc().readInt();
                    int readInt1 = tin.luongDoc().readInt();
                    int readInt2 = tin.luongDoc().readInt();
                    // grid is 4x4 and grid3 is 4x3, both preset to -1. The shared loop fills grid3
                    // only while idx2 < 3.
                    int[][] grid = new int[4][4];
                    int[][] grid3 = new int[4][3];
                    for (int idx = 0; idx < 4; idx++) {
                        for (int idx2 = 0; idx2 < 4; idx2++) {
                            grid[idx][idx2] = -1;
                            if (idx2 < 3) {
                                grid3[idx][idx2] = -1;
                            }
                        }
                    }
                    int idx = 0;
                    int idx2 = 0;
                    // up to 3 values per row, ended early by -2 or -1
                    for (int idx3 = 0; idx3 < 4; idx3++) {
                        byte readByte1;
                        // The bounds check runs before the read. A row reads bytes until 3 are
                        // stored or a -2/-1 is read, and that terminator is consumed. After 3
                        // values no terminator is read, so the next row's bytes follow directly.
                        for (int idx4 = 0; idx4 < 3 && (readByte1 = tin.luongDoc().readByte()) != -2 && readByte1 != -1; idx4++) {
                            grid3[idx3][idx4] = readByte1;
                        }
                    }
                    // The remaining bytes fill grid, with -1 moving to the next row.
                    while (tin.luongDoc().available() > 0) {
                        byte readByte1 = tin.luongDoc().readByte();
                        // On row 3 a -1 is no longer a separator and is stored as a value. Columns
                        // stop at 3, so extra values overwrite column 3 of that row.
                        if (idx < 3 && readByte1 == -1) {
                            idx++;
                            idx2 = 0;
                        } else {
                            grid[idx][idx2] = readByte1;
                            if (idx2 < 3) {
                                idx2++;
                            }
                        }
                    }
                    GiaoTiepNhanVat.sub_3f().sub_a24(readByte, readInt, readInt1, grid, grid3, readInt2);
                    return;
                }
                case 63:
                {
                    byte readByte = tin.luongDoc().readByte();
                    ManHinhChinh.dongThongBao();
                    GiaoTiepNhanVat.sub_3f().sub_7d8(readByte);
                    return;
                }
                case 64:
                {
                    int readInt = tin.luongDoc().readInt();
                    boolean readBoolean = tin.luongDoc().readBoolean();
                    byte b = 0;
                    // The byte between the int and the last byte is present only when the boolean
                    // is true; otherwise b stays 0.
                    if (readBoolean) {
                        b = tin.luongDoc().readByte();
                    }
                    byte readByte = tin.luongDoc().readByte();
                    ManHinhChinh.dongThongBao();
                    GiaoTiepNhanVat.sub_3f().sub_772(readBoolean, b, readInt, readByte);
                    return;
                }
                case 65:
                {
                    int readInt = tin.luongDoc().readInt();
                    boolean readBoolean = tin.luongDoc().readBoolean();
                    boolean readBoolean1 = tin.luongDoc().readBoolean();
                    long[] longs = new long[4];
                    int[] ints = new int[12];
                    // When the first flag is false, the body ends here. ints then stays all 0,
                    // because the -1 prefill happens only inside this branch.
                    if (readBoolean) {
                        for (int idx = 0; idx < 4; idx++) {
                            longs[idx] = tin.luongDoc().readLong();
                        }
                        for (int idx = 0; idx < 12; idx++) {
                            ints[idx] = -1;
                        }
                        int idx = 0;
                        // Every remaining byte goes into ints in order. A 13th byte throws
                        // ArrayIndexOutOfBoundsException, which the catch prints, and the
                        // GiaoTiepNhanVat call is skipped.
                        while (tin.luongDoc().available() > 0) {
                            ints[idx] = tin.luongDoc().readByte();
                            idx++;
                        }
                    }
                    ManHinhChinh.dongThongBao();
                    GiaoTiepNhanVat.sub_3f().sub_6be(readBoolean, ints, readBoolean1, readInt);
                    return;
                }
                case 67:
                {
                    boolean readBoolean = tin.luongDoc().readBoolean();
                    // The default here is -1 when no byte follows, unlike case 64 where it is 0.
                    byte b = -1;
                    if (readBoolean) {
                        b = tin.luongDoc().readByte();
                    }
                    ManHinhChinh.dongThongBao();
                    GiaoTiepNhanVat.sub_3f().sub_804(readBoolean, (byte) b);
                    return;
                }
                case 68:
                {
                    byte readByte = tin.luongDoc().readByte();
                    ManHinhChinh.dongThongBao();
                    GiaoTiepNhanVat.sub_3f().sub_45c(readByte);
                    return;
                }
                case 69:
                {
                    int readInt = tin.luongDoc().readInt();
                    int[] ints = new int[4];
                    for (int idx = 0; idx < 4; idx++) {
                        ints[idx] = tin.luongDoc().readInt();
                    }
                    // Only the first int reaches sub_745, and this case does not call
                    // dongThongBao. The break still leads straight to the end of the method.
                    GiaoTiepNhanVat.sub_3f().sub_745(readInt);
                    break;
                }
                case 70:
                {
                    // The long is read, but sub_723 takes no packet data.
                    tin.luongDoc().readLong();
                    GiaoTiepNhanVat.sub_3f().sub_723();
                    return;
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a read past the end of the packet, stops the current case, so
            // its remaining calls do not run.
            ex.printStackTrace();
            return;
        }
    }
}
