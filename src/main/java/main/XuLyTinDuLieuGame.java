/*
 * Handles resource packets. For most codes it copies all remaining payload bytes into an array and
 * passes it to a DuLieuGame loader. Code -14 parses one image entry, and -11 parses two lists of
 * entries with five shorts between them. Unknown codes are ignored. dangKy installs the instance
 * in the same var_106 slot that other handlers use.
 */
package main;

import java.util.Vector;

public final class XuLyTinDuLieuGame extends DichVuCoSo implements GiaoDienKetNoi {
    private static XuLyTinDuLieuGame instance = new XuLyTinDuLieuGame();
    
    public static void dangKy() {
        XuLyGoiTin.sub_55().var_106 = instance;
    }
    
    public final void sub_16(GoiTin tin) {
        try {
            switch(tin.var_120) {
                case -41:
                    // The buffer is sized by available(), so the whole rest of the payload is
                    // taken.
                    byte[] resourcesS = new byte[tin.luongDoc().available()];
                    tin.luongDoc().read(resourcesS);
                    DuLieuGame.sub_4a9(resourcesS);
                    break;
                case -40:
                    byte[] framesS = new byte[tin.luongDoc().available()];
                    tin.luongDoc().read(framesS);
                    DuLieuGame.sub_42e(framesS);
                    break;
                default:
                    break;
                case -37:
                    byte[] imagesS = new byte[tin.luongDoc().available()];
                    tin.luongDoc().read(imagesS);
                    DuLieuGame.sub_2af(imagesS);
                    break;
                case -16:
                    byte[] soundARes = new byte[tin.luongDoc().available()];
                    tin.luongDoc().read(soundARes);
                    DuLieuGame.sub_1dd(soundARes);
                    break;
                case -15:
                    byte[] shopS = new byte[tin.luongDoc().available()];
                    tin.luongDoc().read(shopS);
                    DuLieuGame.sub_3ac(shopS);
                    break;
                case -14:
                    Lop_1880 anh;
                    (anh = new Lop_1880()).var_22 = tin.luongDoc().readShort();
                    anh.var_16f = tin.luongDoc().readShort();
                    // Unsigned, so the length ranges from 0 to 65535.
                    int doDai = tin.luongDoc().readUnsignedShort();
                    anh.var_1eb = new byte[doDai];

                    for(int i = 0; i < doDai; ++i) {
                        anh.var_1eb[i] = tin.luongDoc().readByte();
                    }

                    // var_17a defaults to -1, and the trailing short is read only when at least
                    // two bytes remain, so payloads without it still parse.
                    anh.var_17a = -1;
                    if(tin.luongDoc().available() >= 2) {
                        anh.var_17a = tin.luongDoc().readShort();
                    }

                    DuLieuGame.sub_ae(anh);
                    break;
                case -11:
                    Vector danhSach = new Vector();
                    // The count byte is signed, so a byte 0xFF gives -1 and the loop does not run.
                    short soLuong = (short)tin.luongDoc().readByte();

                    for(int i = 0; i < soLuong; ++i) {
                        Lop_1880 muc = new Lop_1880();
                        muc.var_22 = tin.luongDoc().readShort();
                        muc.var_16f = tin.luongDoc().readShort();
                        danhSach.addElement(muc);
                    }

                    // These five shorts sit between the two entry groups and are passed separately
                    // to sub_6a.
                    short giaTri1 = tin.luongDoc().readShort();
                    short giaTri2 = tin.luongDoc().readShort();
                    short giaTri3 = tin.luongDoc().readShort();
                    short giaTri4 = tin.luongDoc().readShort();
                    short giaTri5 = tin.luongDoc().readShort();
                    byte soLuongThem = tin.luongDoc().readByte();

                    for(int i = 0; i < soLuongThem; ++i) {
                        Lop_1880 muc = new Lop_1880();
                        muc.var_22 = tin.luongDoc().readShort();
                        muc.var_16f = tin.luongDoc().readShort();
                        danhSach.addElement(muc);
                    }

                    // A trailing int is consumed and discarded.
                    tin.luongDoc().readInt();
                    DuLieuGame.sub_6a(danhSach, giaTri1, giaTri2, giaTri3, giaTri4, giaTri5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
