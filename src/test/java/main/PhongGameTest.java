package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * Game centre (the tools menu's game room -> icon screen -> game -> rooms -> tables; the icon
 * screen's "Top") and table lobby (password, sit, ready, chat, leave), with a second player
 * who owns the table.
 */
public class PhongGameTest {
    /** The second player sits first at a table of the game (owner) and returns. */
    static NguoiChoiPhu chuBan(String ten, int troChoi, int phong, int ban, String matKhau) throws Exception {
        NguoiChoiPhu b = new NguoiChoiPhu(ten);
        b.gui(-1, NguoiChoiPhu.goi().b(3));
        b.cho(-1);
        b.gui(61, NguoiChoiPhu.goi().b(troChoi));
        b.cho(61);
        b.gui(8, NguoiChoiPhu.goi().b(phong).b(ban).utf(""));
        b.cho(8);
        if (matKhau.length() > 0) {
            b.gui(18, NguoiChoiPhu.goi().b(phong).b(ban).utf(matKhau));
            b.cho(-9);
        }
        return b;
    }

    /** The program, from the city map: icon screen, the game's icon, the first room's tables. */
    static void vaoBanCuaPhong(int bieuTuong) throws Exception {
        new HanhDongChuyenManHinh((byte) 1).thucHien();
        MoiTruongThu.choManHinh(Lop_42ea.class, 20000);
        for (int k = 0; k < bieuTuong; k++) {
            MoiTruongThu.bamPhim(-4);
        }
        Lop_42ea.sub_11a().sub_c9d(0, 0);
        MoiTruongThu.choManHinh(Lop_3f26.class, 20000);
        Lop_3f26.sub_4c().sub_c9d(1, 0);
        MoiTruongThu.choManHinh(Lop_2b44.class, 20000);
    }

    /** On the table list: selects table 0 and sits, typing the password when it asks for one. */
    static void ngoiBan0(String matKhau) throws Exception {
        Lop_2b44.sub_49().sub_ee(0, true);
        if (matKhau != null) {
            MoiTruongThu.nhap(matKhau);
        }
    }

    @Test
    public void topChonPhongBanSaiMatKhauBiTuChoiRoiNgoiSanSangChatVaRoiBan() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("phonga");
        NguoiChoiPhu b = chuBan("phongb", 3, 0, 0, "mk");
        new HanhDongChuyenManHinh((byte) 1).thucHien();
        MoiTruongThu.choManHinh(Lop_42ea.class, 20000);
        Lop_42ea.sub_11a().sub_c9d(2, 0);
        MoiTruongThu.cho("the ranking", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                String s = MoiTruongThu.thongBao();
                return s != null && s.startsWith("Top\n1. ");
            }
        }, 10000);
        MoiTruongThu.bamPhim(-5);
        vaoBanCuaPhong(0);
        Lop_3659 ban = (Lop_3659) Lop_2b44.sub_49().var_554.elementAt(0);
        assertEquals(8, Lop_2b44.sub_49().var_554.size());
        assertTrue(ban.var_2ee);
        assertEquals(1, ban.var_1c1);

        ngoiBan0("sai");
        MoiTruongThu.choThongBao("Sai mat khau.", 10000);
        assertTrue(ManHinhChinh.var_d66 instanceof Lop_2b44);
        MoiTruongThu.bamPhim(-5);

        ngoiBan0("mk");
        MoiTruongThu.choManHinh(CuaHangAvatar.class, 10000);
        assertEquals(b.ma, NhiemVuNPC.var_7f7);
        DataInputStream d = b.cho(12);
        d.readByte();
        int ma = d.readInt();
        assertEquals(GameMidlet.var_887.var_5a, ma);

        CuaHangAvatar.sub_ad().sub_c9d(5, 0);
        d = b.cho(16);
        assertEquals(ma, d.readInt());
        assertTrue(d.readBoolean());

        b.gui(9, NguoiChoiPhu.goi().b(0).b(0).utf("chao"));
        Lop_114c.sub_87().sub_3d5("xin chao");
        d = b.cho(9);
        d.readShort();
        d.readInt();
        assertEquals("xin chao", d.readUTF());

        CuaHangAvatar.sub_ad().sub_313(0);
        d = b.cho(14);
        assertEquals(ma, d.readInt());
        assertEquals(b.ma, d.readInt());
        MoiTruongThu.choManHinh(Lop_2b44.class, 10000);
        MoiTruongThu.cho("the table list lit again", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_11da == -1;
            }
        }, 10000);
        b.dong();
    }
}
