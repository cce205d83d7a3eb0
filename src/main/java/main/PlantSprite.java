/*
 * Draws a static item at its map position. It uses an image named by its item id when the plant
 * resource group has one, and falls back to DuLieuGame.drawPlant otherwise. Item id 846 also shows
 * CongVien.cropCount. Item id 1029 shows a countdown for NongTrai's current planting and publishes
 * its position in NongTrai.timerX and timerY.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlantSprite extends SpriteBase {

    private Image image;

    public PlantSprite(int itemId, int x, int y) {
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
            hitWidth = DuLieuGame.getPlantInfo((short) itemId).width;
            DuLieuGame.drawPlant(g, itemId, posX * ThucTheCoSo.scale, posY * ThucTheCoSo.scale, 33);
        } else {
            g.drawImage(image, posX * ThucTheCoSo.scale, posY * ThucTheCoSo.scale, 33);
        }
        if (itemId == 846) {
            ManHinhChinh.centerFont.sub_c(g, String.valueOf(CongVien.cropCount),
                    posX * ThucTheCoSo.scale, posY * ThucTheCoSo.scale - 30 * ThucTheCoSo.scale, 2);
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
            NongTrai.timerX = posX - ManHinhChinh.measureFont.sub_46(s) / 2 / ThucTheCoSo.scale;
            NongTrai.timerY = posY - DuLieuGame.getPlantInfo((short) itemId).height / ThucTheCoSo.scale - 10;
            KhoVatPham.drawImage(g, g2.image,
                    posX * ThucTheCoSo.scale - ManHinhChinh.measureFont.sub_46(s) / 2,
                    posY * ThucTheCoSo.scale - DuLieuGame.getPlantInfo((short) itemId).height - 10 * ThucTheCoSo.scale, 3);
            ManHinhChinh.measureFont.sub_c(g, s,
                    posX * ThucTheCoSo.scale - ManHinhChinh.measureFont.sub_46(s) / 2 + 10 * ThucTheCoSo.scale,
                    posY * ThucTheCoSo.scale - DuLieuGame.getPlantInfo((short) itemId).height - 10 * ThucTheCoSo.scale - GiaoDienCoSo.lineHeight / 2 + 2, 0);
        }
    }
}
