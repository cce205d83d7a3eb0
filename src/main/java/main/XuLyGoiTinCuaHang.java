/*
 * Packet handler kept as one static instance. moManHinh sets NhiemVuNPC.var_e21 and
 * Lop_2b44.var_304, calls Lop_3f26.sub_a3 with the CuaHangAvatar singleton, and installs this
 * instance in Lop_2c95.var_c6.var_218 so that incoming GoiTin packets reach sub_16. sub_16 reads
 * two leading bytes, which NhiemVuNPC.sub_634 must accept. It then switches on the packet's
 * var_120, reads that case's fields in a fixed order, and hands them to CuaHangAvatar. Any read
 * failure is caught and printed, and the rest of the packet is dropped.
 */
package main;

import java.util.Vector;

public final class XuLyGoiTinCuaHang extends DichVuCoSo implements GiaoDienKetNoi {

    private static XuLyGoiTinCuaHang instance = new XuLyGoiTinCuaHang();

    public static void moManHinh() {
        NhiemVuNPC.var_e21 = 4;
        Lop_2b44.var_304 = Lop_2b44.var_198;

        Lop_3f26.sub_a3(0, CuaHangAvatar.sub_ad());
        XuLyTinNhanVat.instance.xuLyTiep = instance;
    }

    public final void sub_16(GoiTin tin) {
        try {
            // Java evaluates the two readByte calls left to right, so the first byte is sub_634's
            // first argument. If the check rejects them, the packet is ignored with both bytes
            // already consumed.
            if (!NhiemVuNPC.sub_634((byte) tin.luongDoc().readByte(), (byte) tin.luongDoc().readByte())) {
                return;
            }

            switch (tin.var_120) {
                case 20: {
                    byte loai = tin.luongDoc().readByte();
                    Vector danhSach = new Vector();

                    // Case 20 must carry exactly 13 bytes, each wrapped in a Lop_2475, followed by
                    // an int. A shorter packet throws here, before the notice is closed or any
                    // other call is made.
                    for (int i = 0; i < 13; ++i) {
                        danhSach.addElement(new Lop_2475(tin.luongDoc().readByte()));
                    }

                    int giaTri = tin.luongDoc().readInt();
                    ManHinhChinh.dongThongBao();
                    NhiemVuNPC.sub_51c();
                    CuaHangAvatar.sub_ad().startRound(giaTri, loai, danhSach);
                    Lop_114c.sub_87().sub_2cf();
                    return;
                }
                case 21: {
                    int ma = tin.luongDoc().readInt();
                    // The count is a signed byte, so a wire value above 127 arrives negative and
                    // new byte[] throws NegativeArraySizeException, which the outer catch absorbs.
                    int soLuong = tin.luongDoc().readByte();
                    byte[] duLieu = new byte[soLuong];

                    for (int i = 0; i < soLuong; ++i) {
                        duLieu[i] = tin.luongDoc().readByte();
                    }

                    int giaTri = tin.luongDoc().readInt();
                    NhiemVuNPC.var_51b = true;
                    CuaHangAvatar.sub_ad().onCardsPlayed(ma, duLieu, giaTri);
                    CuaHangAvatar.sub_ad().sub_15d();
                    return;
                }
                case 49: {
                    int ma = tin.luongDoc().readInt();
                    int giaTri = tin.luongDoc().readInt();
                    boolean coDat = tin.luongDoc().readBoolean();
                    CuaHangAvatar.sub_ad().setTurn(ma, giaTri, coDat);
                    return;
                }
                case 50: {
                    CuaHangAvatar.sub_ad().var_b6b = false;
                    CuaHangAvatar.sub_ad();
                    CuaHangAvatar.setFinished();
                    // The id and byte list in case 50 are optional. They are read only when bytes
                    // remain, and only after sub_514 has already run.
                    if (tin.luongDoc().available() > 0) {
                        int ma = tin.luongDoc().readInt();
                        int soLuong = tin.luongDoc().readByte();
                        byte[] duLieu = new byte[soLuong];

                        for (int i = 0; i < soLuong; ++i) {
                            duLieu[i] = tin.luongDoc().readByte();
                        }

                        CuaHangAvatar.sub_ad().setOpponentCards(ma, duLieu);
                    }
                    return;
                }
                case 51: {
                    int ma = tin.luongDoc().readInt();
                    byte loai = tin.luongDoc().readByte();
                    int giaTri1 = tin.luongDoc().readInt();
                    int giaTri2 = tin.luongDoc().readInt();
                    CuaHangAvatar.sub_ad();
                    CuaHangAvatar.applyPenalty(ma, loai, giaTri1, giaTri2);
                    return;
                }
                case 53: {
                    int ma = tin.luongDoc().readInt();
                    byte[] duLieu = new byte[13];

                    // Unlike case 20, these 13 bytes are optional. A short read sets duLieu to
                    // null, so the notice is still closed and sub_577 still runs, and only sub_483
                    // is skipped.
                    try {
                        for (int i = 0; i < 13; ++i) {
                            duLieu[i] = tin.luongDoc().readByte();
                        }
                    } catch (Exception e) {
                        duLieu = null;
                    }

                    ManHinhChinh.dongThongBao();
                    CuaHangAvatar.sub_ad();
                    CuaHangAvatar.setFinished();
                    if (duLieu != null) {
                        CuaHangAvatar.sub_ad().setOpponentCards(ma, duLieu);
                    }

                    NhiemVuNPC.sub_577(ma, NgonNguGame.var_a98);
                    return;
                }
                case 54: {
                    // readUTF expects a two-byte length prefix followed by modified UTF-8.
                    String noiDung = tin.luongDoc().readUTF();
                    CuaHangAvatar.sub_ad().showMessage(noiDung);
                    return;
                }
                // Unknown codes are ignored, with their two leading bytes already read.
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
