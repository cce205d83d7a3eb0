/*
 * Map object that hops between points. capNhat eases it toward dichX/dichY with a parabolic hop
 * held in nhay, and ve draws it raised by nhay above a shadow. trangThai selects the motion: 0 and
 * 1 fly to the target, and 1 also removes the object on arrival. State 2 rests, 3 rises until
 * removed, and 4 drops from above. datViTri and nhamMucTieu pick the state and the starting point.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_185e extends SinhVat {

    public short var_40;
    private short nhay;
    public int var_104, var_144;
    public int var_2aa;
    /**
     * pha starts random in the constructor and advances by buocPha on every drawn frame.
     */
    private byte vanToc, huong, pha, buocPha = 1;
    public byte var_3c4;
    private byte trangThai;

    public Lop_185e() {
        var_160 = 5;
    }

    public Lop_185e(byte var_3c4, short var_40, int var_2aa) {
        this.var_2aa = var_2aa;
        var_160 = 5;
        this.var_3c4 = var_3c4;
        this.var_40 = var_40;
        huong = 0;
        Lop_3e11 mau = DuLieuGame.sub_82c(this.var_40);
        var_1be = DuLieuGame.var_317[mau.var_573].var_4ac;
        pha = (byte) LuuTruRMS.sub_1b2(10);
    }

    @Override
    public final void sub_42() {
        switch (trangThai) {
            case 0:
            case 1:
                // Each tick covers a quarter of the remaining gap; a gap of 40 gives a step of 10.
                // The gap never quite closes, which is why the snap below exists.
                var_14 += (short) ((var_104 - var_14) >> 2);
                var_77 += (short) ((var_144 - var_77) >> 2);
                // With vanToc starting at 6, nhay runs 6, 11, 15, 18, 20, 21, 21, 20 and back down
                // to 0 at vanToc -6, then stops changing.
                if (vanToc >= -6) {
                    nhay += vanToc;
                    vanToc--;
                }
                // Snaps to the target when either axis is within 4 and the hop has landed.
                if ((LuuTruRMS.sub_247(var_14 - var_104) < 4 || LuuTruRMS.sub_247(var_77 - var_144) < 4) && nhay <= 1) {
                    var_14 = var_104;
                    var_77 = var_144;
                    nhay = 0;
                    vanToc = 0;
                    if (trangThai == 1) {
                        BanDo.sub_a43(this);
                    }
                    trangThai = 2;
                }
                break;
            case 3:
                // Rises 3 per tick and is removed once past 50, which takes 17 ticks from 0.
                nhay += 3;
                if (nhay > 50) {
                    BanDo.sub_a43(this);
                }
                break;
            case 4:
                // Falls faster each tick from 100: 100, 99, 97, 94 and so on. The clamp to 0 and
                // the rest state come on the tick after nhay reaches 0 or below.
                if (nhay > 0) {
                    nhay -= vanToc;
                    vanToc++;
                } else {
                    nhay = 0;
                    trangThai = 2;
                }
                break;
        }
    }

    @Override
    public final void sub_8b(Graphics g) {
        g.drawImage(Lop_1729.shadowImages[0], var_14, var_77 + 1, Graphics.BOTTOM | Graphics.HCENTER);
        if (var_3c4 == 0) {
            DuLieuGame.sub_82c(var_40).sub_46(g, var_14, var_77 + pha / 10 - nhay, Graphics.BOTTOM | Graphics.HCENTER);
        } else {
            Lop_4f0f ttHinh = DuLieuGame.sub_8ca(var_40);
            // A non-zero loai draws through the image info and stores that index plus 10 in
            // chiSoHinh.
            var_1be = (short) (ttHinh.var_54d + 10);
            DuLieuGame.sub_89c(g, var_40, var_14, var_77 + pha / 10 - nhay, Graphics.BOTTOM | Graphics.HCENTER);
        }
        pha += buocPha;
        if (LuuTruRMS.sub_247(pha) >= 10) {
            buocPha = (byte) -buocPha;
        }
    }

    public final void sub_7c(int var_40) {
        NhanVat nv;
        // If the character is found, the object flies to it and vanishes; if not, it floats up and
        // vanishes. Either way vanToc 6 starts a hop.
        if ((nv = BanDo.sub_900(var_40)) != null) {
            var_104 = nv.var_14;
            var_144 = nv.var_77;
            trangThai = 1;
            nhay = 0;
        } else {
            nhay = 0;
            trangThai = 3;
        }
        vanToc = 6;
    }

    public final void sub_b0(int var_40, short toaDoX, short toaDoY) {
        // -2 places the object at rest on the point. A known character id makes it hop from that
        // character to the point, and an unknown id drops it from 100 above the point.
        if (var_40 == -2) {
            var_14 = toaDoX;
            var_77 = toaDoY;
            trangThai = 2;
        } else {
            NhanVat nv;
            if ((nv = BanDo.sub_900(var_40)) != null) {
                var_14 = nv.var_14;
                var_77 = nv.var_77;
                trangThai = 0;
                vanToc = 6;
                nhay = 0;
            } else {
                trangThai = 4;
                var_14 = toaDoX;
                var_77 = toaDoY;
                nhay = 100;
                vanToc = 0;
            }
        }
        var_104 = toaDoX;
        var_144 = toaDoY;
    }
}
