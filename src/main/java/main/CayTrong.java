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

    public long var_508;
    public boolean var_622,var_5d6;
    public boolean var_561 = false,var_681;
    public int var_704,var_85e, var_71f, var_835;
    public int var_778;
    public int var_e0;
    public int var_2e7;
    public int var_34f;
    public short var_44b,var_4bb = -1;

    @Override
    public final void sub_8b(Graphics g) {
        // Drawing happens only when the scaled horizontal position lies within a 10-unit margin of
        // the span that starts at the camera's var_76 and is ManHinhChinh.var_b27 wide.
        if (var_14 * ThucTheCoSo.var_121 >= OngKinhCamera.sub_2a().var_76-10 && var_e0 * ThucTheCoSo.var_121 <= OngKinhCamera.sub_2a().var_76+ManHinhChinh.var_b27+10) {
            
            if (var_561) {
                g.drawImage(NongTrai.focusImage, (var_14 - 13) * ThucTheCoSo.var_121, (var_77 - 18) * ThucTheCoSo.var_121, 0);
            }
            final int gocX = NongTrai.cursorTile.var_28d, gocY = NongTrai.cursorTile.var_2bb;
            if(var_e0 == gocX && var_2e7 == gocY){
                ManHinhChinh.var_13a4.sub_c(g, "lv"+var_835, var_14 * ThucTheCoSo.var_121, (var_77 - 44) * ThucTheCoSo.var_121, 2);
            }
            if (var_34f != -1) {
                final ThongTinVatPham vatPham;
                (vatPham = KhoVatPham.sub_367(var_34f)).sub_1f(g, var_778, var_14 * ThucTheCoSo.var_121, var_77 * ThucTheCoSo.var_121, 33);
                // Overlays appear only while thoiGianDaQua is non-negative, trangThai is not 100,
                // and thoiGianDaQua has not passed (var_39e + var_3ea) * 60. When var_3ea is -1
                // there is no upper limit.
                if((var_44b <= (vatPham.var_39e*60+vatPham.var_3ea*60) || vatPham.var_3ea == -1) && var_704 != 100 && var_44b >= 0){
                    if (var_5d6) {
                        g.drawImage(NongTrai.statusIcons[1], (var_14 + 5) * ThucTheCoSo.var_121, (var_77 - 12) * ThucTheCoSo.var_121, 3);
                    }
                    if (var_622) {
                        g.drawImage(NongTrai.statusIcons[0], (var_14 - 7) * ThucTheCoSo.var_121, (var_77) * ThucTheCoSo.var_121, 3);
                    }
                    // Progress panel is shown above the tile under the cursor or the selected plant
                    if (var_e0 == gocX && var_2e7 == gocY || (var_4bb != -1 && var_4bb == NongTrai.selectedIndex)) {
                        // The panel is anchored at the pixel origin of the gocX/gocY tile, or of
                        // this plant's own tile when it is the selected one.
                        int px = gocX * 24 * ThucTheCoSo.var_121, py = gocY * 24 * ThucTheCoSo.var_121;
                        if(var_4bb != -1 && var_4bb == NongTrai.selectedIndex){
                            px=var_e0 * 24 * ThucTheCoSo.var_121;
                            py=var_2e7 * 24 * ThucTheCoSo.var_121;
                        }
                        vatPham.sub_1f(g, 7, px - 3, py - 40*ThucTheCoSo.var_121, 33);
                        g.setColor(1); 
                        g.fillRect(px - 4*ThucTheCoSo.var_121, py - 38*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 5*ThucTheCoSo.var_121);
                        g.setColor(65280); 
                        // The green bar maps the percentage in mucTienDo onto 30 units, for
                        // example 50 * 30 / 100 = 15.
                        g.fillRect(px - 3*ThucTheCoSo.var_121, py - 37*ThucTheCoSo.var_121, var_85e * 30 / 100 *ThucTheCoSo.var_121, 3*ThucTheCoSo.var_121);
                        g.setColor(2512938); g.drawRect(px - 4*ThucTheCoSo.var_121, py - 38*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 4*ThucTheCoSo.var_121);
                        
                        // conLai counts seconds (var_39e hours minus thoiDiemBatDau), while
                        // conLaiPhut counts var_39e * 60 minus thoiGianDaQua. For example, 2 hours
                        // with 3000 gives 4200, which is shown unpadded as "1:10:0".
                        long conLai = ((vatPham.var_39e*60*60)-var_508),conLaiPhut = ((vatPham.var_39e*60)-var_44b);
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
                        if((mucBar = ((var_44b*100/(vatPham.var_39e*60)) * 30 / 100))==0)mucBar=1;
                        if(mucBar >= 30)mucBar=29;
                        if(((vatPham.var_39e*60)-var_44b) < 0)mucBar = 30;
                        
                        g.setColor(1); 
                        g.fillRect(px - 4*ThucTheCoSo.var_121, py - 32*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 5*ThucTheCoSo.var_121);
                        g.setColor(255,255,0); 
                        g.fillRect(px - 3*ThucTheCoSo.var_121, py - 31*ThucTheCoSo.var_121, mucBar * ThucTheCoSo.var_121, 3*ThucTheCoSo.var_121);
                        g.setColor(2512938); 
                        g.drawRect(px - 4*ThucTheCoSo.var_121, py - 32*ThucTheCoSo.var_121, 31*ThucTheCoSo.var_121, 4*ThucTheCoSo.var_121);
                        // When both icons are shown, water moves to x=-2 and fertilizer to x=11 so
                        // they sit side by side. Alone, water sits at 4 and fertilizer at 5.
                        int offset = 0;
                        if(var_5d6){
                            offset = 1;
                            NongTrai.var_485.sub_bc(1, px + ((var_622?6:0)+5) * ThucTheCoSo.var_121, py - 22 * ThucTheCoSo.var_121, 0, g);
                        }
                        if(var_622){
                            NongTrai.var_485.sub_bc(0, px + (4-offset*6) * ThucTheCoSo.var_121, py - 22 * ThucTheCoSo.var_121, 0, g);
                        }
                    }
                }
            }
        }
    }
}
