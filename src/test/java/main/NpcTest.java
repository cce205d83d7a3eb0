package main;

import org.junit.Test;

/**
 * On a park map: the NPCs the map join lists (ids above 2000000000) get the talk key;
 * Ba Tu's menu (-61 -> -59) offers "Hoi chuyen", whose prompt (-60) takes a name and answers it;
 * an empty one is refused with his text. The part lying three tiles left of the start (89) is
 * picked up by fire once selected.
 */
public class NpcTest {
    /** Ba Tu selected: fire, "Hoi chuyen", the prompt with the text typed, its OK. */
    static void hoiChuyen(String ten) throws Exception {
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.chonMenuRoiNhap(1, ten);
    }

    @Test
    public void talksToTheNpcAndPicksUpAPart() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("khach");
        NguoiChoiPhu.vaoCongVienManHinh();
        MoiTruongThu.giuPhim(-4, "Ba Tu is selected", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_7c9 != null && CongVien.var_7c9.var_5a == CuaHangTest.BA_TU;
            }
        });
        hoiChuyen("lan");
        MoiTruongThu.choThongBao("Ba Tu: chao lan!", 5000);
        MoiTruongThu.bamPhim(-5);
        hoiChuyen("");
        MoiTruongThu.choThongBao("Ba Tu: ban chua nhap ten.", 5000);
        MoiTruongThu.bamPhim(-5);

        MoiTruongThu.giuPhim(-3, "the lying part is selected", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_49d instanceof Lop_185e;
            }
        });
        MoiTruongThu.bamPhim(-5);                       // fire: 89, it flies to the player
        MoiTruongThu.choThongBao("Ban nhat duoc Can cau.", 5000);
        MoiTruongThu.cho("the part has left the map", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                for (int k = 0; k < BanDo.var_3a4.size(); k++) {
                    if (BanDo.var_3a4.elementAt(k) instanceof Lop_185e) return false;
                }
                return true;
            }
        }, 5000);
    }
}
