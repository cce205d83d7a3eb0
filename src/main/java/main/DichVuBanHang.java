/*
 * Builds and sends the outgoing packets for buying, selling, trading and property actions. Every
 * method follows the cycle inherited from DichVuCoSo: taoGoiTin starts a packet with a fixed type
 * byte, the fields are written in a fixed order, and guiGoiTin sends it. layDoiTuong hands out one
 * shared instance, so all callers fill the same goiTin one packet at a time. Some senders also
 * show NgonNguGame.thongBaoChoBanHang or a waiting screen. Field widths come from the write calls,
 * not from the parameter types.
 */
package main;

import java.io.IOException;

public final class DichVuBanHang extends DichVuCoSo {
    /**
     * Created by layDoiTuong on its first call and returned on every later call.
     */
    private static DichVuBanHang instance;

    public static DichVuBanHang sub_53() {
        if (instance == null) {
            instance = new DichVuBanHang();
        }
        return instance;
    }

    public final void sub_101() {
        taoGoiTin((byte) -11);
        // Takes no parameter and sends ManHinhDangNhap.maNguoiChoi as a 4-byte int.
        ghiInt(ManHinhDangNhap.maNguoiChoi);
        guiGoiTin();
    }

    public final void sub_13a(short goi) {
        taoGoiTin((byte) -14);
        ghiShort(goi);
        guiGoiTin();
        // The notice appears only after the packet has been handed to the connection.
        ManHinhChinh.hienThongBao(NgonNguGame.thongBaoChoBanHang);
    }

    public final void sub_173() {
        taoGoiTin((byte) -15);
        guiGoiTin();
        ManHinhChinh.hienThongBao(NgonNguGame.thongBaoChoBanHang);
    }

    public final void sub_1c8() {
        taoGoiTin((byte) -16);
        guiGoiTin();
        ManHinhChinh.hienThongBao(NgonNguGame.thongBaoChoBanHang);
    }

    public final void sub_21d() {
        taoGoiTin((byte) -37);
        guiGoiTin();
        ManHinhChinh.hienThongBao(NgonNguGame.thongBaoChoBanHang);
    }

    public final void sub_239() {
        taoGoiTin((byte) -40);
        guiGoiTin();
    }

    public final void sub_299() {
        taoGoiTin((byte) -41);
        guiGoiTin();
    }

    public final void sub_2f8(int loai) {
        // chỉ gửi khi đang ở màn hình 9 hoặc 11
        if (GameMidlet.var_744 == 9 || GameMidlet.var_744 == 11) {
            taoGoiTin((byte) 57);
            // loai goes out as one byte, so only its low 8 bits reach the receiver.
            ghiByte(loai);
            guiGoiTin();
        }
    }

    public final void sub_32f(int id, int soLuong) {
        taoGoiTin((byte) -24);
        try {
            goiTin.luongGhi().writeShort(id);
            // writeByte keeps only the low 8 bits, so soLuong 300 arrives as 44; id is cut to 16
            // bits in the same way.
            goiTin.luongGhi().writeByte(soLuong);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_378(short[] danhSach, int tong) {
        taoGoiTin((byte) -46);
        try {
            // The layout is tong as a short, the entry count as a short, one byte per entry, then
            // a closing short 0. Each short entry is narrowed to its low byte, so 0x0105 is sent
            // as 0x05.
            goiTin.luongGhi().writeShort(tong);
            goiTin.luongGhi().writeShort(danhSach.length);
            for (int k = 0; k < danhSach.length; k++) {
                goiTin.luongGhi().writeByte(danhSach[k]);
            }
            goiTin.luongGhi().writeShort(0);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_3c1(Lop_2192 nha) {
        System.out.println("doBuyItemHouse; " + nha.var_22a);
        taoGoiTin((byte) -74);
        try {
            goiTin.luongGhi().writeShort(nha.var_22a);
            // The coordinates are divided by 24 with integer truncation, so toaDoX 50 and 48 both
            // give 2. The quotient must fit in a byte to survive writeByte.
            goiTin.luongGhi().writeByte(nha.var_14 / 24);
            goiTin.luongGhi().writeByte(nha.var_77 / 24);
            goiTin.luongGhi().writeByte(nha.var_2a7);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_3da(int id) {
        // The waiting screen is shown before the packet is built and sent.
        ManHinhChinh.sub_6f4();
        taoGoiTin((byte) -65);
        ghiInt(id);
        guiGoiTin();
    }

    public final void sub_415(Lop_2192 nha) {
        taoGoiTin((byte) -66);
        try {
            goiTin.luongGhi().writeShort(nha.var_22a);
            goiTin.luongGhi().writeByte(nha.var_14 / 24);
            goiTin.luongGhi().writeByte(nha.var_77 / 24);
            // The layout matches guiMuaNhaDat, except that the last byte carries viTriNha instead
            // of loaiNha.
            goiTin.luongGhi().writeByte(nha.var_276);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    public final void sub_46e(int id) {
        taoGoiTin((byte) -67);
        // id is sent as a single byte here, while guiMuaVatPham sends its id as a full int.
        ghiByte(id);
        guiGoiTin();
    }

    public final void sub_4a8(int id) {
        taoGoiTin((byte) -69);
        ghiInt(id);
        guiGoiTin();
    }

    public final void sub_4eb(int id) {
        taoGoiTin((byte) -70);
        ghiInt(id);
        guiGoiTin();
    }

    public final void sub_4fc(int a, int b, int c, int d, int e, int i) {
        taoGoiTin((byte) -71);
        try {
            goiTin.luongGhi().writeShort(a);
            goiTin.luongGhi().writeByte(b);
            goiTin.luongGhi().writeByte(c);
            goiTin.luongGhi().writeByte(d);
            goiTin.luongGhi().writeByte(e);
            goiTin.luongGhi().writeByte(i);
        } catch (IOException ex) {
        }
        guiGoiTin();
    }

    public final void sub_52c(String noiDung, int id, int a) {
        taoGoiTin((byte) -75);
        try {
            // a goes first so the receiver knows whether an int follows the string. With a = 0 the
            // packet ends after the UTF string; with a = 1 id is appended.
            goiTin.luongGhi().writeByte(a);
            goiTin.luongGhi().writeUTF(noiDung);
            if (a == 1) {
                goiTin.luongGhi().writeInt(id);
            }
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_578(short ma) {
        taoGoiTin((byte) -80);
        ghiShort(ma);
        guiGoiTin();
    }

    public final void sub_591(short ma) {
        taoGoiTin((byte) -84);
        // The short ma is narrowed to one byte, so values outside the byte range lose their high
        // bits.
        ghiByte(ma);
        guiGoiTin();
    }

    public final void sub_5c1(int ma) {
        taoGoiTin((byte) -104);
        ghiInt(ma);
        guiGoiTin();
    }
}
