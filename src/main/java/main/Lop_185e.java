/*
 * Map object that hops between points. capNhat eases it toward dichX/dichY with a parabolic hop
 * held in nhay, and ve draws it raised by nhay above a shadow. trangThai selects the motion: 0 and
 * 1 fly to the target, and 1 also removes the object on arrival. State 2 rests, 3 rises until
 * removed, and 4 drops from above. datViTri and nhamMucTieu pick the state and the starting point.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class ConVat extends SinhVat {

    public short maDoiTuong;
    private short nhay;
    public int dichX, dichY;
    public int thuTu;
    /**
     * pha starts random in the constructor and advances by buocPha on every drawn frame.
     */
    private byte vanToc, huong, pha, buocPha = 1;
    public byte loai;
    private byte trangThai;

    public ConVat() {
        kichThuoc = 5;
    }

    public ConVat(byte loai, short maDoiTuong, int thuTu) {
        this.thuTu = thuTu;
        kichThuoc = 5;
        this.loai = loai;
        this.maDoiTuong = maDoiTuong;
        huong = 0;
        MauDoiTuong mau = DuLieuGame.layDoiTuong(this.maDoiTuong);
        chiSoHinh = DuLieuGame.bangMau[mau.chiSoMau].hinhId;
        pha = (byte) LuuTruRMS.ngauNhien(10);
    }

    @Override
    public final void capNhat() {
        switch (trangThai) {
            case 0:
            case 1:
                // Each tick covers a quarter of the remaining gap; a gap of 40 gives a step of 10.
                // The gap never quite closes, which is why the snap below exists.
                viTriX += (short) ((dichX - viTriX) >> 2);
                viTriY += (short) ((dichY - viTriY) >> 2);
                // With vanToc starting at 6, nhay runs 6, 11, 15, 18, 20, 21, 21, 20 and back down
                // to 0 at vanToc -6, then stops changing.
                if (vanToc >= -6) {
                    nhay += vanToc;
                    vanToc--;
                }
                // Snaps to the target when either axis is within 4 and the hop has landed.
                if ((LuuTruRMS.giaTriTuyetDoi(viTriX - dichX) < 4 || LuuTruRMS.giaTriTuyetDoi(viTriY - dichY) < 4) && nhay <= 1) {
                    viTriX = dichX;
                    viTriY = dichY;
                    nhay = 0;
                    vanToc = 0;
                    if (trangThai == 1) {
                        BanDo.xoaKhoiBan(this);
                    }
                    trangThai = 2;
                }
                break;
            case 3:
                // Rises 3 per tick and is removed once past 50, which takes 17 ticks from 0.
                nhay += 3;
                if (nhay > 50) {
                    BanDo.xoaKhoiBan(this);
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
    public final void ve(Graphics g) {
        g.drawImage(BanDo.hinhBong, viTriX, viTriY + 1, Graphics.BOTTOM | Graphics.HCENTER);
        if (loai == 0) {
            DuLieuGame.layDoiTuong(maDoiTuong).ve(g, viTriX, viTriY + pha / 10 - nhay, Graphics.BOTTOM | Graphics.HCENTER);
        } else {
            ThongTinHinh ttHinh = DuLieuGame.layThongTinHinh(maDoiTuong);
            // A non-zero loai draws through the image info and stores that index plus 10 in
            // chiSoHinh.
            chiSoHinh = (short) (ttHinh.chiSoHinh + 10);
            DuLieuGame.veDoiTuong(g, maDoiTuong, viTriX, viTriY + pha / 10 - nhay, Graphics.BOTTOM | Graphics.HCENTER);
        }
        pha += buocPha;
        if (LuuTruRMS.giaTriTuyetDoi(pha) >= 10) {
            huong = (byte) -huong;
        }
    }

    public final void nhamMucTieu(int maDoiTuong) {
        NhanVat nv;
        // If the character is found, the object flies to it and vanishes; if not, it floats up and
        // vanishes. Either way vanToc 6 starts a hop.
        if ((nv = BanDo.layNhanVatTheoId(maDoiTuong)) != null) {
            dichX = nv.viTriX;
            dichY = nv.viTriY;
            trangThai = 1;
            nhay = 0;
        } else {
            nhay = 0;
            trangThai = 3;
        }
        vanToc = 6;
    }

    public final void datViTri(int maDoiTuong, short toaDoX, short toaDoY) {
        // -2 places the object at rest on the point. A known character id makes it hop from that
        // character to the point, and an unknown id drops it from 100 above the point.
        if (maDoiTuong == -2) {
            viTriX = toaDoX;
            viTriY = toaDoY;
            trangThai = 2;
        } else {
            NhanVat nv;
            if ((nv = BanDo.layNhanVatTheoId(maDoiTuong)) != null) {
                viTriX = nv.viTriX;
                viTriY = nv.viTriY;
                trangThai = 0;
                vanToc = 6;
                nhay = 0;
            } else {
                trangThai = 4;
                viTriX = toaDoX;
                viTriY = toaDoY;
                nhay = 100;
                vanToc = 0;
            }
        }
        dichX = toaDoX;
        dichY = toaDoY;
    }
}
