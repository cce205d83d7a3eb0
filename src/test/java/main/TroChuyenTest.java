package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Public chat, private messages and the chat log, server notices and the ticker. */
public class TroChuyenTest {
    static NguoiChoiPhu ban;

    @BeforeClass
    public static void batDau() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("hoa");
        ban = new NguoiChoiPhu("tuan");
        ban.vaoCongVien(13, 0, 200, 120);
        NguoiChoiPhu.vaoCongVienManHinh();
    }

    @AfterClass
    public static void ketThuc() throws Exception {
        ban.dong();
    }

    /** The park's chat input reaches the other player (55); their 55 shows here and in the public log. */
    @Test
    public void troChuyenCongKhaiHaiChieu() throws Exception {
        CongVien.sub_13().sub_49("chao ca nha");
        DataInputStream d = ban.cho(55);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals("chao ca nha", d.readUTF());

        ban.gui(55, NguoiChoiPhu.goi().utf("chao hoa"));
        MoiTruongThu.cho("the public log holds tuan's line", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NguoiChoiPhu.noiDung(Lop_1be.sub_48().var_c0).indexOf("tuan: chao hoa") >= 0;
            }
        }, 10000);
    }

    /** A private log opened for tuan sends -72; tuan's -6 answer lands in that log. */
    @Test
    public void tinNhanRiengVaoNhatKy() throws Exception {
        Lop_1be.sub_48().sub_2a0(ban.ma, "tuan");
        Lop_1be.sub_48().sub_49("bi mat");
        DataInputStream d = ban.cho(-6);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals("hoa", d.readUTF());
        assertEquals("bi mat", d.readUTF());

        ban.gui(-72, NguoiChoiPhu.goi().i(GameMidlet.var_887.var_5a).utf("da nhan"));
        MoiTruongThu.cho("tuan's log holds the answer", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                Lop_1be m = Lop_1be.sub_48();
                for (int k = 0; m.sub_177(k) != null; k++) {
                    if (m.sub_177(k).priority == ban.ma && NguoiChoiPhu.noiDung(m.sub_177(k)).indexOf("da nhan") >= 0) {
                        return true;
                    }
                }
                return false;
            }
        }, 10000);
        Lop_1be.sub_48().sub_c9d(0, 0);   // back to the park
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    /** Server notices and the private log's error path: a message to a player who is not online comes back as a notice. */
    @Test
    public void thongBaoMayChuKhiNguoiNhanKhongOnline() throws Exception {
        DichVuTaiKhoan.sub_1c().sub_486(987654, "alo");
        MoiTruongThu.choThongBao("Nguoi nay khong online.", 10000);
        MoiTruongThu.bamPhim(-5);
    }
}
