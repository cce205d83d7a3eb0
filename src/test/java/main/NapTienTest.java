package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

/**
 * Top-up: the park's top-up point asks the list (-23), which opens PaymentScreen; the card row's form sends the
 * serial and number (-56) and shows the server's answer; the other rows send -76 / -91. Top-ups
 * are billing: the stand-in answers them unpaid, and the SMS top-up (GameMidlet.sub_9e,
 * GuiSmsTask) fails on this host.
 */
public class NapTienTest {
    private static void vao(String ten) throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho(ten, "mk");
    }

    @After
    public void dangXuat() throws Exception {
        MoiTruongThu.dangXuat();
    }

    /** As BanDo's top-up point (code 55) does. */
    private static void moDanhSach() throws Exception {
        DichVuTaiKhoan dv = DichVuTaiKhoan.sub_1c();
        dv.taoGoiTin((byte) -23);
        dv.guiGoiTin();
        MoiTruongThu.choManHinh(PaymentScreen.class, 10000);
    }

    private static void go(String phim) throws Exception {
        for (int i = 0; i < phim.length(); i++) {
            MoiTruongThu.bamPhim(phim.charAt(i));
        }
    }

    private static void choVaDongThongBao(String noiDung) throws Exception {
        MoiTruongThu.choThongBao(noiDung, 10000);
        MoiTruongThu.bamPhim(-5);
    }

    /** The park's top-up point (map 9, cell 12,2; BanDo code 55) sends -23: the list, not the bank. */
    @Test
    public void diemNapTrenCongVienMoDanhSachNap() throws Exception {
        vao("napcongvien");
        NguoiChoiPhu.vaoNoi(3, 9);
        NguoiChoiPhu.choMoManHinh();
        NguoiChoiPhu.chamBanDo(9 * 24 + 12, 3 * 24 + 12);    // walk right until the point is on screen
        final int[] camCu = { -1 };
        MoiTruongThu.cho("the point on screen, the camera still", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                int cam = OngKinhCamera.sub_2a().var_76;
                boolean yen = cam == camCu[0];
                camCu[0] = cam;
                Thread.sleep(200);
                return yen && cam + ManHinhChinh.var_b27 > 13 * 24;
            }
        }, 10000);
        NguoiChoiPhu.chamBanDo(12 * 24 + 12, 2 * 24 + 12);
        MoiTruongThu.choManHinh(PaymentScreen.class, 10000);
        java.lang.reflect.Field hang = PaymentScreen.class.getDeclaredField("items");
        hang.setAccessible(true);
        assertEquals("The cao", ((ListEntry) ((java.util.Vector) hang.get(PaymentScreen.instance)).elementAt(0)).label);
        MoiTruongThu.bamPhim(-7);
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    private static final String CHUA_TRA_TIEN = "Nap the chua duoc thanh toan: khong cong tien.";

    /** A well-formed card is refused as unpaid, a badly formed one as invalid; no money moves. */
    @Test
    public void theCaoKhongDuocTraTienTheSaiBiTuChoi() throws Exception {
        vao("napthe");
        long tien = GameMidlet.var_887.sub_45();
        moDanhSach();
        MoiTruongThu.bamPhim(-6);   // row 0 "The cao" (napthe:VT): the serial / number form
        MoiTruongThu.cho("the card form", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_f22 == Lop_1a87.instance && Lop_1a87.instance != null;
            }
        }, 5000);
        go("**123456");              // '*' twice: "Abc" -> "ABC" -> "123"
        MoiTruongThu.bamPhim(-2);    // down to the card number
        go("4012888888881881");
        MoiTruongThu.bamPhim(-5);    // "Xong"
        choVaDongThongBao(CHUA_TRA_TIEN);
        // The form opens again, empty; a number too short for a card is refused.
        go("**654321");
        MoiTruongThu.bamPhim(-2);
        go("40128");
        MoiTruongThu.bamPhim(-5);
        choVaDongThongBao("The khong hop le.");
        assertEquals(tien, GameMidlet.var_887.sub_45());
        MoiTruongThu.bamPhim(-6);    // "Đóng" the form
        veBanDo();
    }

    /** The card form shares its dialog with the three-row password form and opens after it too. */
    @Test
    public void theCaoMoSauHopMatKhauBaDong() throws Exception {
        vao("napsaumk");
        Lop_dcb.sub_35().sub_33b(3, 0);
        MoiTruongThu.cho("the password form", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_f22 == Lop_1a87.instance && Lop_1a87.instance != null;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-2);
        MoiTruongThu.bamPhim(-2);    // the third row
        MoiTruongThu.bamPhim(-6);    // "Đóng"
        moDanhSach();
        MoiTruongThu.bamPhim(-6);    // row 0: the two-row card form
        MoiTruongThu.cho("the card form", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_f22 == Lop_1a87.instance;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-6);
        veBanDo();
    }

    /** The list's back key returns to the city map. */
    private static void veBanDo() throws Exception {
        MoiTruongThu.bamPhim(-7);
        MoiTruongThu.choManHinh(Lop_dcb.class, 5000);
    }

    @Test
    public void hangNapQuaMayChuVaHangGoiGuiLenMayChu() throws Exception {
        vao("napmaychu");
        long tien = GameMidlet.var_887.sub_45();
        moDanhSach();
        PaymentScreen.instance.sub_ee(1, false);   // "ServerNap:" row -> -76
        MoiTruongThu.bamPhim(-6);
        choVaDongThongBao(CHUA_TRA_TIEN);
        veBanDo();
        moDanhSach();
        PaymentScreen.instance.sub_ee(2, false);   // plain row -> -91 with its target "goi20": a package, no card
        MoiTruongThu.bamPhim(-6);
        choVaDongThongBao(CHUA_TRA_TIEN);
        assertEquals(tien, GameMidlet.var_887.sub_45());
        veBanDo();
    }

    /** Only test code sets the billing stand-in to paid: then the client reads the booked -33. */
    @Test
    public void napDaTraTienDuocCongTien() throws Exception {
        java.lang.reflect.Field daThanhToan = Class.forName("server.XuLyTaiKhoanKhac").getDeclaredField("daThanhToan");
        daThanhToan.setAccessible(true);
        daThanhToan.setBoolean(null, true);
        try {
            vao("napdatra");
            final long tien = GameMidlet.var_887.sub_45();
            moDanhSach();
            PaymentScreen.instance.sub_ee(1, false);
            MoiTruongThu.bamPhim(-6);
            choVaDongThongBao("Nap the thanh cong: +190 xu.");
            MoiTruongThu.cho("the money booked", new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    return GameMidlet.var_887.sub_45() == tien + 190;
                }
            }, 5000);
            veBanDo();
        } finally {
            daThanhToan.setBoolean(null, false);
        }
    }

    @Test
    public void napQuaTinNhanKhongDuocTraTien() throws Exception {
        vao("napsms");
        long tien = GameMidlet.var_887.sub_45();
        // The SMS link point the server listed (-42): no web address, a number and a text.
        Lop_2cf9 sms = (Lop_2cf9) DuLieuGame.var_6b3.elementAt(1);
        assertEquals("8577", sms.var_456);
        new HanhDongMoLienKet(sms).thucHien();
        choVaDongThongBao(NgonNguGame.var_28b4);
        Thread.sleep(500);
        assertEquals(tien, GameMidlet.var_887.sub_45());
        assertSame(Lop_dcb.sub_35(), ManHinhChinh.var_d66);
    }
}
