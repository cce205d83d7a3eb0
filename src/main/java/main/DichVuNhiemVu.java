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
        NhiemVuNPC.var_e21 = 2;
        Lop_2b44.var_304 = 0;
        Lop_3f26.sub_a3(2, Lop_3874.getInstance());
        XuLyTinNhanVat.instance.xuLyTiep = instance;
    }

    @Override
    public final void sub_16(GoiTin goiTin) {
        try {
            // Both bytes are always consumed first, even when the packet is then dropped.
            if (!NhiemVuNPC.sub_634(goiTin.luongDoc().readByte(), goiTin.luongDoc().readByte())) {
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
                        NhanVat nv = NhiemVuNPC.sub_6ce(goiTin.luongDoc().readInt());
                        nv.var_cb6 = goiTin.luongDoc().readShort();
                        nv.var_c35 = nv.var_c4f = 0;
                        nv.var_c85 = nv.var_b95 = goiTin.luongDoc().readShort();
                        nv.var_bdf = goiTin.luongDoc().readShort();
                        nv.var_ca4 = goiTin.luongDoc().readShort();
                        // luc is doubled here, while case 51 halves it.
                        nv.var_6e5 <<= 1;
                        nv.sub_2c7(4);
                    }
                    Lop_3874.getInstance().startMatch(soLuot, trangThai, maTrang);
                    break;
                }
                case 21: {
                    int soLuot = goiTin.luongDoc().readInt();
                    byte cheDo = goiTin.luongDoc().readByte();
                    byte dem = goiTin.luongDoc().readByte();
                    Lop_3874.getInstance().remoteMove(soLuot, cheDo, dem);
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
                    Lop_3874.getInstance().resetFrom(soLuot, maTrang);
                    break;
                }
                case 49: {
                    int soLuot = goiTin.luongDoc().readInt();
                    Lop_3874.getInstance().beginTurn(soLuot);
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
                        NhanVat nv = NhiemVuNPC.sub_6ce(id);
                        nv.var_6e5 /= 2;
                        nv.trangThai = 0;
                        nv.sub_f1(nv.sub_8d() + giaTri);
                        if (giaTri != 0) {
                            ManHinhChinh.sub_381(giaTri, nv.var_14, nv.var_77, 30);
                            loi = nv.var_1f2 + ": ";
                            if (giaTri > 0) {
                                // A positive gain also sets tenNguoi to that character's
                                // hinhDaiDien.
                                Lop_3874.getInstance().attackSide = nv.var_5a;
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
                    Lop_3874.getInstance().showResults(v);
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
                        gocO[i].var_38b = goiTin.luongDoc().readByte();
                    }
                    byte loaiNhiemVu = goiTin.luongDoc().readByte();
                    byte soDong = goiTin.luongDoc().readByte();
                    Vector noiDung = new Vector();
                    // soDong UTF strings make up the text.
                    for (int i = 0; i < soDong; i++) {
                        noiDung.addElement(goiTin.luongDoc().readUTF());
                    }
                    for (int i = 0; i < 2; i++) {
                        NhanVat nv = NhiemVuNPC.sub_6ce(goiTin.luongDoc().readInt());
                        nv.var_b05 = goiTin.luongDoc().readByte();
                        nv.var_cb6 = goiTin.luongDoc().readShort();
                        // Positions arrive absolute and are stored as offsets from
                        // viTriGocX/viTriGocY.
                        nv.var_c35 = (short) (goiTin.luongDoc().readShort() - nv.var_b95);
                        nv.var_c4f = (short) (goiTin.luongDoc().readShort() - nv.var_bdf);
                        nv.var_a8c = goiTin.luongDoc().readBoolean();
                        // Any finished character turns on coThongBao; nothing here clears it.
                        if (nv.var_a8c) {
                            Lop_3874.getInstance().powerActive = true;
                        }
                    }
                    Lop_3874.getInstance().applyResult(vaiTro, gocO, loaiNhiemVu, noiDung);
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
                    Lop_3874.getInstance().loadGems(mau);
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
