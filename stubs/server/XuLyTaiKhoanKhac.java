/*
 * Stand-in for the game server (not client code): account requests and the top-up forms.
 *
 *   C -62 [utf old][utf new]   change password (HanhDongGuiMatKhau; the client already checked
 *                              that new was typed twice) -> -9 notice
 *   C -53 [b 0]                reset the character (ResetAccountAction): no character, no parts,
 *                              empty chest, starting money -> -53 [b 1][utf] notice; the next
 *                              login opens character creation
 *   C -55 [b type][utf]        2 phone number (XuLyLenhNhap): kept when it is 9 to 11 digits;
 *                              6 "Thong tin": the account's name, id, level, money and phone;
 *                              3 "Ho tro": the phone support would call, or how to leave one;
 *                              other types are acknowledged by name -> -9 notice
 *                              (type 4 before login: PhienKetNoi.dangNhapNhanh)
 *   C -76 [utf] / C -91 [utf]  top-up entries of PaymentScreen. Text holding a card number and a
 *                              serial ("number serial", digits) is a card: a number that is not
 *                              12 to 16 digits passing the Luhn check is refused as invalid; the
 *                              list's package row ("goi20") is no card. A top-up is billing, so a
 *                              well-formed card or the package is refused as unpaid and nothing
 *                              is booked; only a test may set daThanhToan, and then a card books
 *                              10 x the sum of its digits, the package 20000. The answer is a -9
 *                              notice (and -33 for a booked top-up).
 *   C -56 [utf code][utf serial][utf number][utf token]  (logged in) the card form of a "napthe:"
 *                              row (PaymentAction): the same rule on "number serial".
 *   C -23                      the top-up list (BanDo point 55) -> -23 rows {label, target, "",
 *                              command}: a card row ("napthe:"), a "ServerNap:" row, a plain row
 *                              (-91 with its target) and a web-page row ("http://", "#ten" = name)
 *   after login                -42 link points (HanhDongMoLienKet): a web page and an SMS number;
 *                              the SMS goes through the phone (GameMidlet.sub_9e), never here;
 *                              a shop and the wheels (-49, PhienKetNoi.moCuaHang).
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class XuLyTaiKhoanKhac {
    private static final Map<Integer, String> SO_DIEN_THOAI = new HashMap<Integer, String>();
    /** Billing stand-in: never paid; nothing here, no property, argument or file sets it. */
    private static boolean daThanhToan;

    private XuLyTaiKhoanKhac() {
    }

    static void doiMatKhau(PhienKetNoi p, DataInputStream d) throws IOException {
        String cu = d.readUTF();
        String moi = d.readUTF();
        String loi;
        synchronized (p.mayChu) {
            if (!p.taiKhoan.matKhau.equals(cu)) {
                loi = "Mat khau cu khong dung.";
            } else if (moi.length() == 0) {
                loi = "Mat khau moi khong duoc de trong.";
            } else {
                p.taiKhoan.matKhau = moi;
                loi = "Da doi mat khau.";
            }
        }
        p.gui(new GoiTinMayChu(-9).utf(loi));
    }

    static void datLai(PhienKetNoi p, DataInputStream d) throws IOException {
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        synchronized (p.mayChu) {
            tk.gioiTinh = 0;
            tk.trangBi.clear();
            tk.soHuu.clear();
            tk.ruong.clear();
            tk.tien = MayChuGia.TIEN_BAN_DAU;
            tk.tien2 = MayChuGia.TIEN2_BAN_DAU;
        }
        p.gui(new GoiTinMayChu(-53).b(1).utf("Da dat lai nhan vat. Lan dang nhap sau ban tao nhan vat moi."));
    }

    static void yeuCau(PhienKetNoi p, byte loai, String noiDung) {
        String tb;
        if (loai == 2) {
            String so = noiDung.trim();
            if (so.matches("[0-9]{9,11}")) {
                synchronized (SO_DIEN_THOAI) {
                    SO_DIEN_THOAI.put(p.taiKhoan.ma, so);
                }
                tb = "Da luu so dien thoai " + so + ".";
            } else {
                tb = "So dien thoai khong hop le.";
            }
        } else if (loai == 6 || loai == 3) {
            MayChuGia.TaiKhoan tk = p.taiKhoan;
            String so;
            synchronized (SO_DIEN_THOAI) {
                so = SO_DIEN_THOAI.get(tk.ma);
            }
            synchronized (p.mayChu) {
                tb = loai == 6
                        ? "Tai khoan " + tk.ten + " (ma " + tk.ma + "), cap " + tk.capDo + ", xu " + tk.tien
                                + ", luong " + tk.tien2 + (so != null ? ", so dien thoai " + so : "") + "."
                        : so != null ? "Ho tro tai khoan " + tk.ten + " se lien he so " + so + "."
                                : "Tai khoan " + tk.ten + " chua co so dien thoai: luu so o muc So dien thoai de duoc ho tro.";
            }
        } else {
            tb = "Yeu cau " + loai + (noiDung.length() > 0 ? " (" + noiDung + ")" : "") + " khong co o may chu thu.";
        }
        p.gui(new GoiTinMayChu(-9).utf(tb));
    }

    static void danhSachNap(PhienKetNoi p) {
        p.gui(new GoiTinMayChu(-23)
                .utf("The cao").utf("").utf("").utf("napthe:VT")
                .utf("Nap qua may chu").utf("").utf("").utf("ServerNap:4111111111111111 123456")
                .utf("Goi 20.000").utf("goi20").utf("").utf("goi20")
                .utf("Trang nap tien").utf("").utf("").utf("http://127.0.0.1/nap?u=#ten"));
    }

    static void napTheCao(PhienKetNoi p, DataInputStream d) throws IOException {
        d.readUTF();
        String seri = d.readUTF();
        String so = d.readUTF();
        napThe(p, so + " " + seri);
    }

    /**
     * -42: link points, each [s id][utf label][utf question][utf page][utf SMS number][utf SMS
     * text][b n] n x {b map, b column, b row}, then one shop byte per point (HanhDongMoLienKet asks
     * -49 for a shop other than -1): a web page at 3,3 and an SMS number at 5,3 on map 1, and on
     * the park (map 10) a shop at 3,5 (the catalogue, shop 1), the wheels at 7,5 (shop 100) and
     * the SMS number again at 11,5 (the top-up point, BanDo code 55, is at 12,2 there).
     */
    static void lienKet(PhienKetNoi p) {
        p.gui(new GoiTinMayChu(-42).b(4)
                .s(0).utf("Su kien").utf("Xem trang su kien?").utf("http://127.0.0.1/sukien").utf("").utf("")
                .b(1).b(1).b(3).b(3)
                .s(1).utf("Nap SMS").utf("Nap tien qua tin nhan?").utf("").utf("8577").utf("NAP 1")
                .b(2).b(1).b(5).b(3).b(10).b(11).b(5)
                .s(2).utf("Cua hang").utf("Vao cua hang?").utf("").utf("").utf("")
                .b(1).b(10).b(3).b(5)
                .s(3).utf("Vong quay").utf("Xem vong quay?").utf("").utf("").utf("")
                .b(1).b(10).b(7).b(5)
                .b(-1).b(-1).b(1).b(100));
    }

    static void napThe(PhienKetNoi p, String duLieu) {
        String[] phan = duLieu.trim().split("[^0-9]+");
        String so = phan.length > 0 ? phan[0] : "";
        if (so.length() == 0 && phan.length > 1) {
            so = phan[1];
        }
        int tong = 0;
        boolean dung = so.length() >= 12 && so.length() <= 16 && phan.length >= 2;
        if (dung) {
            int luhn = 0;
            for (int k = 0; k < so.length(); k++) {
                int c = so.charAt(so.length() - 1 - k) - '0';
                tong += c;
                if (k % 2 == 1) {
                    c = c * 2 > 9 ? c * 2 - 9 : c * 2;
                }
                luhn += c;
            }
            dung = luhn % 10 == 0;
        }
        if (!dung && !duLieu.trim().equals("goi20")) {   // the list's "Goi 20.000" row is a package, no card
            p.gui(new GoiTinMayChu(-9).utf("The khong hop le."));
            return;
        }
        if (!daThanhToan) {
            p.gui(new GoiTinMayChu(-9).utf("Nap the chua duoc thanh toan: khong cong tien."));
            return;
        }
        int tien = dung ? 10 * tong : 20000;
        synchronized (p.mayChu) {
            p.taiKhoan.tien += tien;
        }
        p.gui(new GoiTinMayChu(-33).l(tien).b(1));
        p.gui(new GoiTinMayChu(-9).utf("Nap the thanh cong: +" + tien + " xu."));
    }
}
