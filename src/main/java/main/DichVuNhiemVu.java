/*
 * Singleton packet handler for a two-character screen. batDau resets NhiemVuNPC and
 * CauHinhNhiemVu, opens ManHinhNhiemVu and registers this object as its handler. xuLyTin then
 * turns each packet into character updates and screen calls. Every packet body starts with two
 * bytes passed to NhiemVuNPC.kiemTraDieuKien, and loaiTin picks a layout only if that check
 * accepts them. Fields are read in a fixed order that must match the sender byte for byte.
 */
package main;

import java.util.Vector;

public final class DichVuNhiemVu extends DichVuCoSo implements GiaoDienKetNoi {

    /**
     * Created eagerly; batDau hands this same object to the screen every time.
     */
    private static DichVuNhiemVu instance = new DichVuNhiemVu();

    public static void batDau() {
        NhiemVuNPC.trangThai = 2;
        CauHinhNhiemVu.chiSo = 0;
        Lop_3f26.sub_a3(2, ManHinhNhiemVu.layManHinh());
        XuLyTinNhanVat.instance.xuLyTiep = instance;
    }

    @Override
    public final void sub_16(GoiTin goiTin) {
        try {
            // Both bytes are always consumed first, even when the packet is then dropped.
            if (!NhiemVuNPC.kiemTraDieuKien(goiTin.luongDoc().readByte(), goiTin.luongDoc().readByte())) {
                return;
            }
            switch (goiTin.var_120) {
                case 20: {
                    byte trangThai = goiTin.luongDoc().readByte();
                    int soLuot = goiTin.luongDoc().readInt();
                    // Grids are 8 by 8 and read row by row, 64 bytes in all.
                    byte[][] maTrang = new byte[8][8];
                    for (int h = 0; h < 8; h++) {
                        for (int c = 0; c < 8; c++) {
                            maTrang[h][c] = goiTin.luongDoc().readByte();
                        }
                    }
                    // Exactly two characters follow, each as int id, short huong, short x, short
                    // viTriGocY, short viTriDichY; x is stored as both mucTieuX and viTriGocX.
                    for (int i = 0; i < 2; i++) {
                        NhanVat nv = NhiemVuNPC.layNhanVat(goiTin.luongDoc().readInt());
                        nv.huong = goiTin.luongDoc().readShort();
                        nv.lechX = nv.lechY = 0;
                        nv.mucTieuX = nv.viTriGocX = goiTin.luongDoc().readShort();
                        nv.viTriGocY = goiTin.luongDoc().readShort();
                        nv.viTriDichY = goiTin.luongDoc().readShort();
                        // luc is doubled here, while case 51 halves it.
                        nv.luc <<= 1;
                        nv.datHanhDong(4);
                    }
                    ManHinhNhiemVu.layManHinh().capNhatBan(soLuot, trangThai, maTrang);
                    break;
                }
                case 21: {
                    int soLuot = goiTin.luongDoc().readInt();
                    byte cheDo = goiTin.luongDoc().readByte();
                    byte dem = goiTin.luongDoc().readByte();
                    ManHinhNhiemVu.layManHinh().capNhatTrangThai(soLuot, cheDo, dem);
                    break;
                }
                case 24: {
                    int soLuot = goiTin.luongDoc().readInt();
                    byte[][] maTrang = new byte[8][8];
                    for (int h = 0; h < 8; h++) {
                        for (int c = 0; c < 8; c++) {
                            maTrang[h][c] = goiTin.luongDoc().readByte();
                        }
                    }
                    ManHinhNhiemVu.layManHinh().capNhatLuoi(soLuot, maTrang);
                    break;
                }
                case 49: {
                    int soLuot = goiTin.luongDoc().readInt();
                    ManHinhNhiemVu.layManHinh().xoa(soLuot);
                    break;
                }
                case 51: {
                    String loi = null;
                    Vector v = new Vector();
                    // Two id/value pairs follow. Each value is added to the character's luc after
                    // halving, and a non-zero value is shown as a floating number and a message.
                    for (int i = 0; i < 2; i++) {
                        int id = goiTin.luongDoc().readInt();
                        int giaTri = goiTin.luongDoc().readInt();
                        NhanVat nv = NhiemVuNPC.layNhanVat(id);
                        nv.luc /= 2;
                        nv.trangThai = 0;
                        nv.datLuc(nv.layLuc() + giaTri);
                        if (giaTri != 0) {
                            ManHinhChinh.sub_381(giaTri, nv.viTriX, nv.viTriY, 30);
                            loi = nv.ten + ": ";
                            if (giaTri > 0) {
                                // A positive gain also sets tenNguoi to that character's
                                // hinhDaiDien.
                                ManHinhNhiemVu.layManHinh().tenNguoi = nv.hinhDaiDien;
                                // A value of 5 gives name, ": ", chuTangDiem, "   +5", donVi. A
                                // negative value already carries its own minus sign.
                                loi += (NgonNguGame.chuTangDiem + "   +" + giaTri + NgonNguGame.donVi);
                            } else {
                                loi += (NgonNguGame.chuGiamDiem + "  " + giaTri + NgonNguGame.donVi);
                            }
                            // Each message is preceded by a spacing line; if both values are 0 the
                            // list stays empty.
                            v.addElement("  ");
                            v.addElement(loi);
                        }
                    }
                    ManHinhNhiemVu.layManHinh().hienThongBao(v);
                    break;
                }
                case 64: {
                    // The count is a signed byte, and each entry reads three bytes: role, loai and
                    // so.
                    int soNhanVat = goiTin.luongDoc().readByte();
                    byte[] vaiTro = new byte[soNhanVat];
                    ToaDoO[] gocO = new ToaDoO[soNhanVat];
                    for (int i = 0; i < soNhanVat; i++) {
                        gocO[i] = new ToaDoO();
                        vaiTro[i] = goiTin.luongDoc().readByte();
                        gocO[i].loai = goiTin.luongDoc().readByte();
                        gocO[i].thuTu = goiTin.luongDoc().readByte();
                    }
                    byte loaiNhiemVu = goiTin.luongDoc().readByte();
                    byte soDong = goiTin.luongDoc().readByte();
                    Vector noiDung = new Vector();
                    // soDong UTF strings make up the text.
                    for (int i = 0; i < soDong; i++) {
                        noiDung.addElement(goiTin.luongDoc().readUTF());
                    }
                    for (int i = 0; i < 2; i++) {
                        NhanVat nv = NhiemVuNPC.layNhanVat(goiTin.luongDoc().readInt());
                        nv.loai = goiTin.luongDoc().readByte();
                        nv.huong = goiTin.luongDoc().readShort();
                        // Positions arrive absolute and are stored as offsets from
                        // viTriGocX/viTriGocY.
                        nv.lechX = (short) (goiTin.luongDoc().readShort() - nv.viTriGocX);
                        nv.lechY = (short) (goiTin.luongDoc().readShort() - nv.viTriGocY);
                        nv.daXong = goiTin.luongDoc().readBoolean();
                        // Any finished character turns on coThongBao; nothing here clears it.
                        if (nv.daXong) {
                            ManHinhNhiemVu.layManHinh().coThongBao = true;
                        }
                    }
                    ManHinhNhiemVu.layManHinh().hienKetQua(vaiTro, gocO, loaiNhiemVu, noiDung);
                    break;
                }
                case 71: {
                    // Rows are allocated one by one, but the layout is the same 8 by 8 as cases 20
                    // and 24.
                    byte[][] mau = new byte[8][];
                    for (int i = 0; i < 8; i++) {
                        mau[i] = new byte[8];
                    }
                    for (int h = 0; h < 8; h++) {
                        for (int c = 0; c < 8; c++) {
                            mau[h][c] = goiTin.luongDoc().readByte();
                        }
                    }
                    ManHinhNhiemVu.layManHinh().capNhatMau(mau);
                    break;
                }
            }
        } catch (Exception e) {
            // A read failure such as a short packet is only printed, and updates applied before it
            // stay in effect.
            e.printStackTrace();
        }
    }
}
