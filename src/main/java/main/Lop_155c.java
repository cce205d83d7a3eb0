/*
 * Draws a static item at its map position. It uses an image named by its item id when the plant
 * resource group has one, and falls back to DuLieuGame.drawPlant otherwise. Item id 846 also shows
 * CongVien.cropCount. Item id 1029 shows a countdown for NongTrai's current planting and publishes
 * its position in NongTrai.timerX and timerY.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lop_155c extends Lop_384a {

    private Image image;

    public Lop_155c(int itemId, int x, int y) {
        super(itemId, x, y, 0);
        // The group is opened only for this lookup and then closed again. A null image selects the
        // fallback drawing in draw.
        GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.plantGroup);
        image = GiaiMaTaiNguyen.layHinhAnh("" + itemId);
        if (image != null) {
            image.getWidth();
        }
        GiaiMaTaiNguyen.dongGoiTaiNguyen();
    }

    @Override
    public void sub_42() {
    }

    @Override
    public void sub_8b(Graphics g) {
        if (image == null) {
            // The fallback path refreshes hitWidth from the plant info on every draw.
            kichThuoc = DuLieuGame.sub_8ca((short) var_2a7).var_527;
            DuLieuGame.sub_89c(g, var_2a7, var_14 * ThucTheCoSo.var_121, var_77 * ThucTheCoSo.var_121, 33);
        } else {
            g.drawImage(image, var_14 * ThucTheCoSo.var_121, var_77 * ThucTheCoSo.var_121, 33);
        }
        if (var_2a7 == 846) {
            ManHinhChinh.var_1283.sub_c(g, String.valueOf(CongVien.cropCount),
                    var_14 * ThucTheCoSo.var_121, var_77 * ThucTheCoSo.var_121 - 30 * ThucTheCoSo.var_121, 2);
            return;
        }
        if (var_2a7 == 1029 && NongTrai.var_1125 != 0) {
            HatGiong g2 = NongTrai.findSeed(KhoVatPham.sub_4b8(NongTrai.var_1125).var_ad);
            String s = "";
            // Formats remainingSeconds as h:m:s without zero padding, dropping leading zero parts.
            // For example, 3725 gives "1:2:5" and 65 gives "1:5". Zero seconds shows the fixed
            // text instead.
            int h = NongTrai.var_10d4 / 3600;
            if (h > 0) {
                s = h + ":";
            }
            int m = (NongTrai.var_10d4 - h * 3600) / 60;
            if (m > 0 || h > 0) {
                s += m + ":";
            }
            int s2 = NongTrai.var_10d4 - h * 3600 - m * 60;
            s += s2;
            if (NongTrai.var_10d4 == 0) {
                s = "hoan thanh";
            }
            // Stored in unscaled map units (divided by scale), unlike the scaled pixel positions
            // drawn below.
            NongTrai.var_1199 = var_14 - ManHinhChinh.var_13a4.sub_46(s) / 2 / ThucTheCoSo.var_121;
            NongTrai.var_11b8 = var_77 - DuLieuGame.sub_8ca((short) var_2a7).var_54d / ThucTheCoSo.var_121 - 10;
            KhoVatPham.sub_433(g, g2.var_43d,
                    var_14 * ThucTheCoSo.var_121 - ManHinhChinh.var_13a4.sub_46(s) / 2,
                    var_77 * ThucTheCoSo.var_121 - DuLieuGame.sub_8ca((short) var_2a7).var_54d - 10 * ThucTheCoSo.var_121, 3);
            ManHinhChinh.var_13a4.sub_c(g, s,
                    var_14 * ThucTheCoSo.var_121 - ManHinhChinh.var_13a4.sub_46(s) / 2 + 10 * ThucTheCoSo.var_121,
                    var_77 * ThucTheCoSo.var_121 - DuLieuGame.sub_8ca((short) var_2a7).var_54d - 10 * ThucTheCoSo.var_121 - GiaoDienCoSo.var_503 / 2 + 2, 0);
        }
    }
}
