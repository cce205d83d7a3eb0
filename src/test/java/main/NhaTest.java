package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NhaTest {
    @Test
    public void thu() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("nhatest");
        MoiTruongThu.bamPhim(-2);                       // city map: from the farm (7) on to 0, the house
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(HoiNhom.class, 20000);
        NguoiChoiPhu.choMoManHinh();
        Thread.sleep(3000);
        System.out.println("MAP " + BanDo.var_41 + " items " + DuLieuGame.var_581.size());
    }
}
