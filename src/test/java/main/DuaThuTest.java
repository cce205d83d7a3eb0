package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pet race: a tap on the race gate of the city's race place ("Trường đua", park map 17) opens
 * the race screen (-1 12, 1); a bet chosen with the keys (row, then the amount grid) is booked (5)
 * and paid (-33); a bet above the player's money is refused with the server's notice and changes
 * nothing. Another viewer's chat (9) shows over a spectator of the race map; the history popup's
 * OK closes it.
 */
public class DuaThuTest {
    @BeforeClass
    public static void vaoDuaThu() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("duathu", "123");
        NguoiChoiPhu.vaoNoi(6, 17);   // the city map's race place: park map 17
        NguoiChoiPhu.choMoManHinh();
        NguoiChoiPhu.chamBanDo(8 * 24 + 12, 2 * 24 + 12);   // the gate, cell (8, 2)
        MoiTruongThu.cho("the race screen with its six racers", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof SongBai && SongBai.sub_31().thanhVien != null
                        && ManHinhChinh.var_e6a == null;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();               // the screen's opening transition takes no keys
    }

    @Test
    public void aBetIsBookedAndPaidAndABetAboveTheMoneyIsRefused() throws Exception {
        SongBai dua = SongBai.sub_31();
        long tien = GameMidlet.var_887.sub_45();
        MoiTruongThu.bamPhim(-2);                  // down: the second racer's row
        MoiTruongThu.bamPhim(-5);                  // "Sẵn sàng": the amount grid, on its first cell, 100
        MoiTruongThu.bamPhim(-5);                  // "OK": the bet
        final Lop_1480 thu = dua.thanhVien[1];
        MoiTruongThu.cho("the bet booked on the second racer", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return thu.var_311 == 100;
            }
        }, 10000);
        MoiTruongThu.cho("the stake paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_45() == 4900;
            }
        }, 5000);
        assertEquals(5000, tien);

        MoiTruongThu.bamPhim(-5);                  // the same row again
        for (int k : new int[] {-4, -4, -4, -2}) { // to the sixth amount, 10000
            MoiTruongThu.bamPhim(k);
        }
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choThongBao("Khong du tien: can 10000, co 4900.", 10000);
        assertEquals(4900, GameMidlet.var_887.sub_45());
        assertEquals(100, thu.var_311);
        assertTrue(ManHinhChinh.var_d66 instanceof SongBai);
    }

    @Test
    public void anotherViewersChatShowsOverASpectatorAndTheHistoryPopupCloses() throws Exception {
        NguoiChoiPhu khach = new NguoiChoiPhu("khachdua");
        khach.gui(-1, NguoiChoiPhu.goi().b(12));
        khach.gui(1, NguoiChoiPhu.goi());
        khach.cho(1);
        khach.gui(9, NguoiChoiPhu.goi().utf("xin chao"));
        MoiTruongThu.cho("the chat over a spectator", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                for (int i = 0; i < BanDo.var_3a4.size(); i++) {
                    SinhVat sv = (SinhVat) BanDo.var_3a4.elementAt(i);
                    if (sv.var_160 == 9 && ((NhanVat) sv).var_920 != null) {
                        return true;
                    }
                }
                return false;
            }
        }, 10000);
        khach.dong();

        // The history (8) as XuLyGoiTinSongBai puts it up; its OK closes it.
        ManHinhChinh.var_e6a = new ManHinhLichSu(new short[] {0}, new String[] {"1: Tho Trang"});
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the popup closed", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_e6a == null;
            }
        }, 5000);
    }
}
