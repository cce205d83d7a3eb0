package main;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Quick login: logging in to an account that plays elsewhere brings the server's -7 question;
 * its OK (LoginAction) sends -55 [4, id] and the account opens here.
 */
public class DangNhapNhanhTest {
    NguoiChoiPhu khac;

    @Before
    public void moDau() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
    }

    @After
    public void ketThuc() throws Exception {
        khac.dong();
        if (ManHinhChinh.var_d66 instanceof Lop_dcb) {
            if (MoiTruongThu.thongBao() != null) {
                MoiTruongThu.bamPhim(-5);
            }
            MoiTruongThu.dangXuat();
        }
    }

    /** Logs in as the account the other player holds; waits for the server's question. */
    void hoiDangNhap(String ten) throws Exception {
        khac = new NguoiChoiPhu(ten);
        MoiTruongThu.dangNhap(ten, "mk");
        MoiTruongThu.choThongBao("Tai khoan " + ten + " dang choi o noi khac. Dang nhap o day?", 10000);
    }

    void vaoThanhPhoVoi(NguoiChoiPhu nguoi) throws Exception {
        MoiTruongThu.choManHinh(Lop_dcb.class, 30000);
        assertEquals(nguoi.ma, GameMidlet.var_887.var_5a);
        DataInputStream d = nguoi.cho(-9);
        assertEquals("Tai khoan dang nhap o noi khac.", d.readUTF());
    }

    @Test
    public void dongYThiVaoGameVaNoiKiaBiDangXuat() throws Exception {
        hoiDangNhap("dung");
        MoiTruongThu.bamPhim(-5);   // OK
        vaoThanhPhoVoi(khac);
    }

    /** LoginAction's other branch: the connection is gone when OK is pressed, so it connects first. */
    @Test
    public void matKetNoiThiKetNoiLaiRoiDangNhap() throws Exception {
        hoiDangNhap("giang");
        KetNoiServer.layDoiTuong().sub_186();
        MoiTruongThu.bamPhim(-5);
        vaoThanhPhoVoi(khac);
    }

    /** The second button closes the question; nothing is sent and the login screen stays. */
    @Test
    public void dongHopThoaiThiGiuManHinhDangNhap() throws Exception {
        hoiDangNhap("huong");
        MoiTruongThu.bamPhim(-7);   // the right soft key: "Đóng"
        Thread.sleep(1000);
        assertEquals(null, MoiTruongThu.thongBao());
        assertEquals(ManHinhDangNhap.var_2d, ManHinhChinh.var_d66);
        for (int n = 0; n < khac.daNhan.size(); n++) {
            assertEquals(false, khac.daNhan.elementAt(n)[0] == -9);   // still playing there
        }
    }
}
