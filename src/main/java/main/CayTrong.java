/*
 * Draws one planted tile and, for the tile at the NongTrai.var_7be position or the selected plant,
 * an info panel above it. sub_8b first skips tiles outside the horizontal view. It then draws an
 * optional frame, a "lv" level label on the matched tile, and the item sprite. While the growth
 * window is open it adds the fertilizer and water icons, and for the matched or selected tile it
 * draws a countdown and two progress bars. All positions are in 24-unit tiles times the
 * ThucTheCoSo.var_121 scale.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class CayTrong extends Lop_384a {

    public long thoiDiemBatDau;
    public boolean coNuoc,coPhanBon;
    public boolean coKhung = false,daChon;
    public byte trangThai,mucTienDo, giaTri, capDo;
    public int trangThaiHinh;
    public int tileX;
    public int tileY;
    public int itemId;
    public short thoiGianDaQua,idChon = -1;

    @Override
    public final void sub_8b(Graphics g) {
        // Drawing happens only when the scaled horizontal position lies within a 10-unit margin of
        // the span that starts at the camera's var_76 and is ManHinhChinh.var_b27 wide.
        if (var_14 * ThucTheCoSo.var_121 >= OngKinhCamera.sub_2a().var_76-10 && tileX * ThucTheCoSo.var_121 <= OngKinhCamera.sub_2a().var_76+ManHinhChinh.var_b27+10) {
            
            if (coKhung) {
                g.drawImage(NongTrai.var_41c, (var_14 - 13) * ThucTheCoSo.var_121, (var_77 - 18) * ThucTheCoSo.var_121, 0);
            }
            final int gocX = NongTrai.var_7be.var_28d, gocY = NongTrai.var_7be.var_2bb;
            if(tileX == gocX && tileY == gocY){
                ManHinhChinh.var_13a4.sub_c(g, "lv"+capDo, var_14 * ThucTheCoSo.var_121, (var_77 - 44) * ThucTheCoSo.var_121, 2);
            }
            if (itemId != -1) {
                final ThongTinVatPham vatPham;
                (vatPham = KhoVatPham.sub_367(itemId)).sub_1f(g, trangThaiHinh, var_14 * ThucTheCoSo.var_121, var_77 * ThucTheCoSo.var_121, 33);
                // Overlays appear only while thoiGianDaQua is non-negative, trangThai is not 100,
                // and thoiGianDaQua has not passed (var_39e + var_3ea) * 60. When var_3ea is -1
                // there is no upper limit.
                if((thoiGianDaQua <= (vatPham.var_39e*60+vatPham.var_3ea*60) || vatPham.var_3ea == -1) && trangThai != 100 && thoiGianDaQua >= 0){
                    if (coPhanBon) {
                        g.drawImage(NongTrai.var_33e[1], (var_14 + 5) * ThucTheCoSo.var_121, (var_77 - 12) * ThucTheCoSo.var_121, 3);
                    }
                    if (coNuoc) {
                        g.drawImage(NongTrai.var_33e[0], (var_14 - 7) * ThucTheCoSo.var_121, (var_77) * ThucTheCoSo.var_121, 3);
                    }
                    // Progress panel is shown above the tile under the cursor or the selected plant
                    if (tileX == gocX && tileY == gocY || (idChon != -1 && idChon == NongTrai.var_a2a)) {
                        // The panel is anchored at the pixel origin of the gocX/gocY tile, or of
                        // this plant's own tile when it is the selected one.
                        int px = gocX * 24 * ThucTheCoSo.var_121, py = gocY * 24 * ThucTheCoSo.var_121;
                        if(idChon != -1 && idChon == NongTrai.var_a2a){
                            px=tileX * 24 * ThucTheCoSo.var_121;
                            py=tileY * 24 * ThucTheCoSo.var_121;
                        }
                        vatPham.sub_1f(g, 7, px - 3, py - 40*ThucTheCoSo.var_121, 33);
                        g.setColor(1); 
                        g.fillRect(px - 4*ThucTheCoSo.var_121, py - 38*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 5*ThucTheCoSo.var_121);
                        g.setColor(65280); 
                        // The green bar maps the percentage in mucTienDo onto 30 units, for
                        // example 50 * 30 / 100 = 15.
                        g.fillRect(px - 3*ThucTheCoSo.var_121, py - 37*ThucTheCoSo.var_121, mucTienDo * 30 / 100 *ThucTheCoSo.var_121, 3*ThucTheCoSo.var_121);
                        g.setColor(2512938); g.drawRect(px - 4*ThucTheCoSo.var_121, py - 38*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 4*ThucTheCoSo.var_121);
                        
                        // conLai counts seconds (var_39e hours minus thoiDiemBatDau), while
                        // conLaiPhut counts var_39e * 60 minus thoiGianDaQua. For example, 2 hours
                        // with 3000 gives 4200, which is shown unpadded as "1:10:0".
                        long conLai = ((vatPham.var_39e*60*60)-thoiDiemBatDau),conLaiPhut = ((vatPham.var_39e*60)-thoiGianDaQua);
                        String tienTo="";
                        if(conLai < 0){
                            conLai = 0;
                        }
                        long gio = ((conLai/60)/60),
                        phut = ((conLai/60)%60),
                        giay = ((conLai)%60);
                        String thoiGianHienThi = tienTo+gio+":"+phut+":"+giay;
                        
                        // If either remaining value has run out, the fixed NgonNguGame.var_2769
                        // text replaces the clock.
                        if(conLaiPhut <= 0 || conLai <= 0){
                            thoiGianHienThi = NgonNguGame.var_2769;
                        }
                        
                        ManHinhChinh.var_13a4.sub_c(g, thoiGianHienThi, px + 5*ThucTheCoSo.var_121, py - 49*ThucTheCoSo.var_121, 0);
                        int mucBar;
                        
                        // The yellow bar is the elapsed percentage scaled to 30 and kept within
                        // 1..29 while time remains; it becomes full (30) only after the time is
                        // exceeded. For example, 60 of 120 gives 50 * 30 / 100 = 15.
                        if((mucBar = ((thoiGianDaQua*100/(vatPham.var_39e*60)) * 30 / 100))==0)mucBar=1;
                        if(mucBar >= 30)mucBar=29;
                        if(((vatPham.var_39e*60)-thoiGianDaQua) < 0)mucBar = 30;
                        
                        g.setColor(1); 
                        g.fillRect(px - 4*ThucTheCoSo.var_121, py - 32*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 5*ThucTheCoSo.var_121);
                        g.setColor(255,255,0); 
                        g.fillRect(px - 3*ThucTheCoSo.var_121, py - 31*ThucTheCoSo.var_121, mucBar * ThucTheCoSo.var_121, 3*ThucTheCoSo.var_121);
                        g.setColor(2512938); 
                        g.drawRect(px - 4*ThucTheCoSo.var_121, py - 32*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 4*ThucTheCoSo.var_121);
                        // When both icons are shown, water moves to x=-2 and fertilizer to x=11 so
                        // they sit side by side. Alone, water sits at 4 and fertilizer at 5.
                        int offset = 0;
                        if(coPhanBon){
                            offset = 1;
                            NongTrai.var_485.sub_bc(1, px + ((coNuoc?6:0)+5) * ThucTheCoSo.var_121, py - 22 * ThucTheCoSo.var_121, 0, g);
                        }
                        if(coNuoc){
                            NongTrai.var_485.sub_bc(0, px + (4-offset*6) * ThucTheCoSo.var_121, py - 22 * ThucTheCoSo.var_121, 0, g);
                        }
                    }
                }
            }
        }
    }
}
