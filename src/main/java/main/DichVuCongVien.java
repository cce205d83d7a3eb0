/*
 * Sends requests for joining CongVien, position updates, chat, gifts, info lookups and several
 * small fixed-layout packets. Each method uses the base-class cycle of taoGoiTin, ordered writes,
 * then guiGoiTin. The single instance from layDoiTuong shares one goiTin, so each send must finish
 * before the next one starts. Some senders read global state: guiVaoCongVien checks
 * CongVien.var_e73 and appends BanDo coordinates, and guiChat picks its type byte
 * from GameMidlet.trangThaiManHinh.
 */
package main;

import java.io.IOException;

public final class DichVuCongVien extends DichVuCoSo {
    private static DichVuCongVien instance;

    public static DichVuCongVien layDoiTuong() {
        if (instance == null) {
            instance = new DichVuCongVien();
        }
        return instance;
    }

    public final void sub_99(int a, int b) {
        System.out.println("doJoinPark: " + a + "   " + b);
        // The waiting screen appears only when CongVien.var_e73 is 0 (set to 1 by the map-cell codes 108/109). Otherwise the packet
        // goes out and the current screen stays as it is.
        if (CongVien.var_e73 == 0) {
            ManHinhChinh.sub_6f4();
        }
        taoGoiTin((byte) 50);
        try {
            goiTin.luongGhi().writeByte(a);
            goiTin.luongGhi().writeByte(b);
            // The two caller bytes are followed by BanDo.var_8e8 and var_940 (the destination point) as shorts, read at the
            // moment of sending.
            goiTin.luongGhi().writeShort(BanDo.var_8e8);
            goiTin.luongGhi().writeShort(BanDo.var_940);
        } catch (IOException e) {
            e.printStackTrace();
        }
        guiGoiTin();
    }

    public final void sub_f5(int x, int y, int h, int state) {
        taoGoiTin((byte) 54);
        try {
            goiTin.luongGhi().writeShort(x);
            goiTin.luongGhi().writeShort(y);
            goiTin.luongGhi().writeByte(h);
            // The body is short, short, byte, short, which is 7 bytes; state is truncated to 16
            // bits.
            goiTin.luongGhi().writeShort(state);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_11d(String noiDung) {
        // màn hình 10 dùng loại gói khác
        if (GameMidlet.var_744 == 10) {
            taoGoiTin((byte) 77);
        } else {
            taoGoiTin((byte) 55);
        }
        // The UTF body is the same whichever type byte was chosen above.
        ghiUTF(noiDung);
        guiGoiTin();
    }

    public final void sub_133(int ma) {
        taoGoiTin((byte) -21);
        ghiInt(ma);
        guiGoiTin();
    }

    public final void sub_178(int ma, boolean co) {
        taoGoiTin((byte) -19);
        try {
            goiTin.luongGhi().writeInt(ma);
            goiTin.luongGhi().writeBoolean(co);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void guiHanhDong(int a, int b, int c) {
        System.out.println("doGiftGiving: " + a + "    " + GameMidlet.var_887.var_1f2);
        taoGoiTin((byte) 58);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeShort(b);
            goiTin.luongGhi().writeByte(c);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_21e(int a, int b) {
        taoGoiTin((byte) 59);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeShort(b);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_249(int a) {
        System.out.println("doRequestYourInfo: " + a);
        taoGoiTin((byte) -22);
        ghiInt(a);
        guiGoiTin();
    }

    public final void sub_268(byte a) {
        taoGoiTin((byte) 60);
        ghiByte(a);
        guiGoiTin();
    }

    public final void guiShort(short a) {
        taoGoiTin((byte) -38);
        ghiShort(a);
        guiGoiTin();
    }

    public final void guiKetQuaCau(byte[] input) {
        taoGoiTin((byte) 84);
        try {
            goiTin.luongGhi().writeBoolean(true);
            // The count is a single byte, so for the count and the data to agree, input must hold
            // at most 255 entries. A constant true is written before the count.
            goiTin.luongGhi().writeByte(input.length);
            for (int k = 0; k < input.length; k++) {
                goiTin.luongGhi().writeByte(input[k]);
            }
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_2cc() {
        taoGoiTin((byte) 85);
        guiGoiTin();
    }

    public final void sub_307(int b, int id) {
        taoGoiTin((byte) -68);
        try {
            // The first field is always a 0 byte, followed by id as an int. This is the same
            // layout guiIntKhong sends under type 89.
            goiTin.luongGhi().writeByte(0);
            goiTin.luongGhi().writeInt(id);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_3a1(int id, int a, int b) {
        taoGoiTin((byte) -77);
        try {
            goiTin.luongGhi().writeInt(id);
            // The int id is followed by a and b as single bytes.
            goiTin.luongGhi().writeByte(a);
            goiTin.luongGhi().writeByte(b);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void guiIntByteShort(int a, int b, int c) {
        taoGoiTin((byte) -78);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(b);
            // c is written as a short after the int and the byte.
            goiTin.luongGhi().writeShort(c);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_3de(int id) {
        // cmd 89
        taoGoiTin((byte) 89);
        try {
            goiTin.luongGhi().writeByte(0);
            goiTin.luongGhi().writeInt(id);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_40c(int a, int b) {
        // cmd 93
        System.out.println("doRequestWedding");
        taoGoiTin((byte) 93);
        try {
            // a and b each go out as one byte.
            goiTin.luongGhi().writeByte(a);
            goiTin.luongGhi().writeByte(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        guiGoiTin();
    }
}
