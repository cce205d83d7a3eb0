/*
 * Sends the requests for the NongTrai features: unlocking, confirming, cancelling, using items,
 * harvesting, and many small fixed-layout packets. Every method runs taoGoiTin, then ordered
 * writes, then guiGoiTin on the shared goiTin of the single instance from layDoiTuong. Type bytes
 * such as 54, 55, 60, 84 and 93 are also used in DichVuCongVien with different bodies, so the same
 * number does not imply the same layout. Some senders also change the UI: they show
 * NgonNguGame.thongBaoChoNongTrai after sending, close a notice, or show a waiting screen before
 * sending.
 */
package main;

import java.io.IOException;

public final class DichVuNongTrai extends DichVuCoSo {
    private static DichVuNongTrai instance;

    public static DichVuNongTrai layDoiTuong() {
        if (instance == null) {
            instance = new DichVuNongTrai();
        }
        return instance;
    }

    public final void guiMoKhoa(short id) {
        // command 54
        taoGoiTin((byte) 54);
        ghiShort(id);
        guiGoiTin();
        // The notice is shown after the send, here and in guiXacNhanNong and guiHuyNong.
        ManHinhChinh.hienThongBao(NgonNguGame.thongBaoChoNongTrai);
    }

    public final void guiXacNhanNong() {
        // command 55
        taoGoiTin((byte) 55);
        guiGoiTin();
        ManHinhChinh.hienThongBao(NgonNguGame.thongBaoChoNongTrai);
    }

    public final void guiHuyNong() {
        // command 56
        taoGoiTin((byte) 56);
        guiGoiTin();
        ManHinhChinh.hienThongBao(NgonNguGame.thongBaoChoNongTrai);
    }

    public final void sub_116() {
        // command 60
        taoGoiTin((byte) 60);
        guiGoiTin();
    }

    public final void sub_127(int a) {
        taoGoiTin((byte) 61);
        ghiInt(a);
        guiGoiTin();
    }

    public final void sub_14e(short a, byte b, int c) {
        taoGoiTin((byte) 62);
        try {
            goiTin.luongGhi().writeShort(a);
            goiTin.luongGhi().writeByte(b);
            // b and c are each written as one byte, so c loses everything above its low 8 bits.
            goiTin.luongGhi().writeByte(c);
        } catch (IOException e) {
        }
        guiGoiTin();
        // The open notice is closed only after the packet has been sent.
        ManHinhChinh.dongThongBao();
    }

    public final void sub_165(short a) {
        taoGoiTin((byte) 63);
        ghiShort(a);
        guiGoiTin();
    }

    public final void sub_1bb(int a, int b, int c) {
        taoGoiTin((byte) 64);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(b);
            // The int a is followed by b and c as single bytes, so the body is 6 bytes.
            goiTin.luongGhi().writeByte(c);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_21a(int a, int b, int c) {
        System.out.println("doUsingItem: " + b + "    " + c);
        taoGoiTin((byte) 65);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(b);
            // c is written as a short, giving an int, byte, short layout of 7 bytes.
            goiTin.luongGhi().writeShort(c);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_22e(int a, int b) {
        System.out.println("doHervest: " + a + "   " + b);
        taoGoiTin((byte) 66);
        try {
            goiTin.luongGhi().writeInt(a);
            // The body is a as an int followed by b as one byte.
            goiTin.luongGhi().writeByte(b);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_23d(int a, int b) {
        // cmd 70
        taoGoiTin((byte) 70);
        try {
            // Types 70, 72, 73, 74 and 75 all use this layout of an int followed by one byte.
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(b);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_277(int a) {
        // cmd 69
        taoGoiTin((byte) 69);
        ghiInt(a);
        guiGoiTin();
    }

    public final void sub_2be(int a, int b) {
        taoGoiTin((byte) 74);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(b);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_31a(int a, byte b) {
        taoGoiTin((byte) 73);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(b);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_341(Lop_1c0c f, int id) {
        // The notice is closed before the packet is built. f must be non-null, because its chiSo
        // is read next.
        ManHinhChinh.dongThongBao();
        taoGoiTin((byte) 71);
        try {
            // f.chiSo and id each go out as one byte.
            goiTin.luongGhi().writeByte(f.var_5f);
            goiTin.luongGhi().writeByte(id);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_36d(int a, int id) {
        taoGoiTin((byte) 72);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(id);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void deposit(int a, int id) {
        taoGoiTin((byte) 75);
        try {
            goiTin.luongGhi().writeInt(a);
            goiTin.luongGhi().writeByte(id);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_3e9(int co, int id) {
        taoGoiTin((byte) 80);
        ghiByte(co);
        // id follows only when co is 1. With co = 0 the body is 1 byte; with co = 1 it is 2 bytes.
        // Types 81, 90 and 94 repeat this rule.
        if (co == 1) {
            ghiByte(id);
        }
        guiGoiTin();
    }

    public final void sub_3fe(int co, int id) {
        // cmd 81
        taoGoiTin((byte) 81);
        ghiByte(co);
        if (co == 1) {
            ghiByte(id);
        }
        guiGoiTin();
    }

    public final void guiShort82(short id) {
        taoGoiTin((byte) 82);
        // id is written as a 2-byte short.
        ghiShort(id);
        guiGoiTin();
    }

    public final void sub_456(int id) {
        taoGoiTin((byte) 84);
        // id is narrowed to a single byte, as in guiByte86.
        ghiByte(id);
        guiGoiTin();
    }

    public final void sub_496(int id) {
        taoGoiTin((byte) 86);
        ghiByte(id);
        guiGoiTin();
    }

    public final void sub_4bc(int co, int id) {
        taoGoiTin((byte) 90);
        ghiByte(co);
        if (co == 1) {
            ghiByte(id);
        }
        guiGoiTin();
    }

    public final void sub_514(int co, int id) {
        taoGoiTin((byte) 94);
        ghiByte(co);
        if (co == 1) {
            ghiByte(id);
        }
        guiGoiTin();
    }

    public final void sub_56d(short a) {
        // cmd 91
        ManHinhChinh.sub_6f4();
        taoGoiTin((byte) 91);
        ghiShort(a);
        guiGoiTin();
    }

    public final void sub_5ca(int c) {
        taoGoiTin((byte) 93);
        // c is narrowed to one byte.
        ghiByte(c);
        guiGoiTin();
    }

    public final void sub_5e5() {
        taoGoiTin((byte) 96);
        // The body is always a single 0 byte; the method takes no parameters.
        ghiByte(0);
        guiGoiTin();
    }
}
