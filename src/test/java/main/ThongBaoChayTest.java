package main;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The ticker: the server's -8 (another player's login) runs across the top bar. */
public class ThongBaoChayTest {

    /** Lop_a8e text of the ticker line on show, or null. */
    static String dongChay() {
        return ManHinhChinh.messageQueue.size() == 0 ? null : ((Lop_a8e) ManHinhChinh.messageQueue.elementAt(0)).var_54;
    }

    @Test
    public void nguoiKhacVaoGameHienTrenDongChuChay() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("an");
        NguoiChoiPhu binh = new NguoiChoiPhu("binh");
        MoiTruongThu.cho("the ticker shows binh's arrival", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return "binh vua vao game.".equals(dongChay()) && ManHinhChinh.messageState > 1;
            }
        }, 10000);
        // The bar paints (its tile image and the line) over the city map.
        Image anh = Image.createImage(ManHinhChinh.var_b27, ManHinhChinh.var_b70);
        ManHinhChinh.var_293.sub_eb(anh.getGraphics());
        // The line scrolls 2 px a tick and leaves the queue once past the left edge.
        MoiTruongThu.cho("the line scrolls off", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return dongChay() == null;
            }
        }, 20000);
        binh.dong();
    }
}
