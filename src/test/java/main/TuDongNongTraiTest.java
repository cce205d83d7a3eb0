package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Smart Auto farm routine. The shipped pack entry "q" holds the chat lines, not the key
 * the routine compares against, so its round must stop the way the code says: after 30 s with
 * the connection-lost notice whose text is the swapped-in key text.
 */
public class TuDongNongTraiTest {
    @BeforeClass
    public static void vao() throws Exception {
        TienIchCongVienTest.vaoBanDo("nongtu", 5, 11);
    }

    @Test
    public void smartAutoSavesItsSettingsThenItsRoundStopsWithoutTheKey() throws Exception {
        FarmSettingsForm cai = new FarmSettingsForm();
        cai.thucHien();
        Form f = (Form) TienIchCongVienTest.truong(cai, FarmSettingsForm.class, "form");
        TienIchCongVienTest.dangHien(f);
        ((TextField) f.get(0)).setString("7");
        cai.commandAction((Command) TienIchCongVienTest.truong(cai, FarmSettingsForm.class, "cmdSave"), f);
        assertEquals("7", LuuTruRMS.docRMS("smartauto"));
        // OpenMainAction's prompt: its one button starts the routine.
        TienIchCongVienTest.choThongBao(MenuTienIch.sub_204(), 3000);
        TienIchCongVienTest.nutThongBao(0, NgonNguGame.var_826).sub_a8();
        MoiTruongThu.cho("the routine runs", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return AutoPlayer.running;
            }
        }, 3000);
        assertEquals(AutoPlayer.keyText, NgonNguGame.var_1724);
        // The round leaves the park for the city map and enters the farm area (map 25) ...
        MoiTruongThu.cho("the farm area", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == 25;
            }
        }, 15000);
        // ... then waits for a map the key picks; without the key none comes, and after 30 s
        // sub_c7 shows var_1724, now the key text.
        TienIchCongVienTest.choThongBao(AutoPlayer.keyText, 40000);
        new AutoPlayer(false).thucHien();
        assertFalse(AutoPlayer.running);
        assertFalse(AutoPlayer.keyText.equals(NgonNguGame.var_1724));
    }
}
