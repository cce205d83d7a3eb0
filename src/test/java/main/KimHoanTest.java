/*
 * Logs in, has a second account own a match-three table (game 21) and seats the program at it,
 * then drives the board's menu through its mod entries. Turning auto on sets Lop_4134.var_3dc, and
 * the reopened menu then lists the "Tắt Auto" label first. A counter set to 3 goes to 0 through
 * the reset entry. The settings form is filled and saved, after which the static fields and
 * records 1 and 2 of the store hold the typed values.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The match-three board's mod entries: "Bật Auto"/"Tắt Auto" and the "Auto Menu" with its
 * counter reset and its settings form (pauses kept in the record store "2.5.0diamond").
 */
public class KimHoanTest {
    /**
     * Opens the board's own menu; each group of picks below starts by calling it again.
     */
    static void moMenuBan() throws Exception {
        Lop_3874.getInstance().sub_c9d(0, 0);
    }

    @Test
    public void autoToggleCounterResetAndSettingsSavedToTheStore() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("kimhoan");
        NguoiChoiPhu b = PhongGameTest.chuBan("kimhoanb", 21, 0, 0, "");
        PhongGameTest.vaoBanCuaPhong(2);
        PhongGameTest.ngoiBan0(null);
        MoiTruongThu.choManHinh(Lop_3874.class, 10000);
        moMenuBan();
        TienIchCongVienTest.chon(ChuoiModAuto.var_7ca[1]);   // "Bật Auto"
        assertTrue(Lop_4134.var_3dc);
        moMenuBan();
        assertEquals(ChuoiModAuto.var_7ca[0], ((NutBam) TienIchCongVienTest.menu().elementAt(0)).var_2e);
        Lop_5794.var_5d1 = 3;   // kcx counted by earlier messages
        TienIchCongVienTest.chon(ChuoiModAuto.var_7ca[8]);   // "Auto Menu"
        TienIchCongVienTest.chon(ChuoiModAuto.var_7ca[2]);   // "Reset bộ đếm"
        assertEquals(0, Lop_5794.var_5d1);
        moMenuBan();
        TienIchCongVienTest.chon(ChuoiModAuto.var_7ca[8]);
        TuDongKimHoan cai = (TuDongKimHoan) TienIchCongVienTest.nut(ChuoiModAuto.var_7ca[16]).var_79;
        cai.thucHien();
        Form f = (Form) TienIchCongVienTest.truong(cai, TuDongKimHoan.class, "form");
        TienIchCongVienTest.dangHien(f);
        // The form's first field opens holding the current var_439 value.
        assertEquals(Integer.toString(Lop_4134.var_439), ((TextField) f.get(0)).getString());
        ((TextField) f.get(0)).setString("300");
        ((TextField) f.get(1)).setString("4000");
        ((ChoiceGroup) f.get(3)).setSelectedIndex(1, true);
        // The private save command is handed straight to commandAction, as a press of that soft
        // key would.
        cai.commandAction((Command) TienIchCongVienTest.truong(cai, TuDongKimHoan.class, "lenhLuu"), f);
        TienIchCongVienTest.dangHien(ManHinhChinh.var_293);
        assertEquals(300, Lop_4134.var_439);
        assertEquals(4000, Lop_4134.var_494);
        assertTrue(Lop_5794.var_841[1]);
        // With false the store is not created, so opening it also checks that saving wrote it.
        RecordStore rs = RecordStore.openRecordStore("2.5.0diamond", false);
        assertEquals("300", new String(rs.getRecord(1)));
        assertEquals("4000", new String(rs.getRecord(2)));
        rs.closeRecordStore();
        moMenuBan();
        TienIchCongVienTest.chon(ChuoiModAuto.var_7ca[0]);   // "Tắt Auto"
        assertTrue(!Lop_4134.var_3dc);
        // Closes the second player's connection.
        b.dong();
    }
}
