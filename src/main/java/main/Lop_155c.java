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
    public void update() {
    }

    @Override
    public void draw(Graphics g) {
        if (image == null) {
            // The fallback path refreshes hitWidth from the plant info on every draw.
            hitWidth = DuLieuGame.sub_8ca((short) itemId).var_527;
            DuLieuGame.drawPlant(g, itemId, posX * ThucTheCoSo.var_121, posY * ThucTheCoSo.var_121, 33);
        } else {
            g.drawImage(image, posX * ThucTheCoSo.var_121, posY * ThucTheCoSo.var_121, 33);
        }
        if (itemId == 846) {
            ManHinhChinh.var_1283.sub_c(g, String.valueOf(CongVien.cropCount),
                    posX * ThucTheCoSo.var_121, posY * ThucTheCoSo.var_121 - 30 * ThucTheCoSo.var_121, 2);
            return;
        }
        if (itemId == 1029 && NongTrai.plantingId != 0) {
            HatGiong g2 = NongTrai.getGiong(KhoVatPham.getItemData(NongTrai.plantingId).seedId);
            String s = "";
            // Formats remainingSeconds as h:m:s without zero padding, dropping leading zero parts.
            // For example, 3725 gives "1:2:5" and 65 gives "1:5". Zero seconds shows the fixed
            // text instead.
            int h = NongTrai.remainingSeconds / 3600;
            if (h > 0) {
                s = h + ":";
            }
            int m = (NongTrai.remainingSeconds - h * 3600) / 60;
            if (m > 0 || h > 0) {
                s += m + ":";
            }
            int s2 = NongTrai.remainingSeconds - h * 3600 - m * 60;
            s += s2;
            if (NongTrai.remainingSeconds == 0) {
                s = "hoan thanh";
            }
            // Stored in unscaled map units (divided by scale), unlike the scaled pixel positions
            // drawn below.
            NongTrai.timerX = posX - ManHinhChinh.var_13a4.sub_46(s) / 2 / ThucTheCoSo.var_121;
            NongTrai.timerY = posY - DuLieuGame.sub_8ca((short) itemId).var_54d / ThucTheCoSo.var_121 - 10;
            KhoVatPham.drawImage(g, g2.image,
                    posX * ThucTheCoSo.var_121 - ManHinhChinh.var_13a4.sub_46(s) / 2,
                    posY * ThucTheCoSo.var_121 - DuLieuGame.sub_8ca((short) itemId).var_54d - 10 * ThucTheCoSo.var_121, 3);
            ManHinhChinh.var_13a4.sub_c(g, s,
                    posX * ThucTheCoSo.var_121 - ManHinhChinh.var_13a4.sub_46(s) / 2 + 10 * ThucTheCoSo.var_121,
                    posY * ThucTheCoSo.var_121 - DuLieuGame.sub_8ca((short) itemId).var_54d - 10 * ThucTheCoSo.var_121 - GiaoDienCoSo.var_503 / 2 + 2, 0);
        }
    }
}
