package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * The character made on the character screen, the game data the client asks for after the
 * first login: it reaches the city map, and the versions it got are kept in the record store.
 */
public class DuLieuGameTest {
    @Test
    public void duLieuVeThiTaoNhanVatVaoThanhPhoVaLuuPhienBan() throws Exception {
        MoiTruongThu.khoiDong();
        assertEquals(-1, DuLieuGame.var_54f);        // nothing cached on a first run
        MoiTruongThu.dangNhap("dulieu", "mk");
        MoiTruongThu.choManHinh(ManHinhChonHat.class, 30000);
        assertTrue(DuLieuGame.var_3a2.length > 0);   // the parts list arrived (character choices)
        MoiTruongThu.taoNhanVat();
        assertTrue(GameMidlet.var_887.var_1d8 != 0);
        byte[] phienBan = LuuTruRMS.sub_368("avatarVs");
        assertNotNull(phienBan);
        assertEquals(20, phienBan.length);           // five version ints
        new DataInputStream(new ByteArrayInputStream(phienBan)).readInt();
        MoiTruongThu.dangXuat();
    }
}
