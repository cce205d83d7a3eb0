package main;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;

/**
 * Web links: a link point the server lists (-42) and the top-up list's web row open their
 * page through MIDlet.platformRequest; the emulator's own answer stands (the test only notes
 * the addresses that reach it).
 */
public class LienKetTest {
    static final Vector<String> DA_MO = new Vector<String>();

    /** Passes everything to the emulator and notes each platformRequest. */
    private static void ghiLaiYeuCau() {
        final MicroEmulator goc = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator(new MicroEmulator() {
            public RecordStoreManager getRecordStoreManager() { return goc.getRecordStoreManager(); }
            public Launcher getLauncher() { return goc.getLauncher(); }
            public String getAppProperty(String k) { return goc.getAppProperty(k); }
            public InputStream getResourceAsStream(String n) { return goc.getResourceAsStream(n); }
            public void notifyDestroyed(MIDletContext c) { goc.notifyDestroyed(c); }
            public void destroyMIDletContext(MIDletContext c) { goc.destroyMIDletContext(c); }
            public int checkPermission(String p) { return goc.checkPermission(p); }
            public boolean platformRequest(String url) {
                DA_MO.addElement(url);
                return goc.platformRequest(url);
            }
        });
    }

    @Test
    public void diemLienKetVaHangTrangNapMoTrangWeb() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("lienket", "mk");
        ghiLaiYeuCau();
        // The first link point of -42: its OK button (BanDo code 83) runs HanhDongMoLienKet.
        Lop_2cf9 suKien = (Lop_2cf9) DuLieuGame.var_6b3.elementAt(0);
        new HanhDongMoLienKet(suKien).thucHien();
        MoiTruongThu.cho("the page request", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return DA_MO.size() == 1;
            }
        }, 5000);
        assertEquals("http://127.0.0.1/sukien", DA_MO.elementAt(0));

        // The top-up list's web row asks first, then opens the page with the player's name.
        DichVuTaiKhoan dv = DichVuTaiKhoan.sub_1c();
        dv.taoGoiTin((byte) -23);
        dv.guiGoiTin();
        MoiTruongThu.choManHinh(PaymentScreen.class, 10000);
        PaymentScreen.instance.sub_ee(3, false);
        MoiTruongThu.bamPhim(-6);
        MoiTruongThu.choThongBao(NgonNguGame.var_2c8d, 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the second page request", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return DA_MO.size() == 2;
            }
        }, 5000);
        assertEquals("http://127.0.0.1/nap?u=lienket", DA_MO.elementAt(1));
        MoiTruongThu.bamPhim(-7);
        MoiTruongThu.choManHinh(Lop_dcb.class, 5000);
        MoiTruongThu.dangXuat();
    }
}
