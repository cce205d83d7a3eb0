/*
 * Keeps a saved list of entries, one "number|text" per line, in RMS under ChuoiModAuto.var_60f[0],
 * parsed into danhSach when the class loads. With loai 1 it appends the current CongVien.var_7c9
 * when its var_5a exceeds 2000000000 and its var_1f2 is not yet stored. With -1 it wipes the list,
 * and any other value shows the list as menu buttons. themVaoMenu puts the show and save entries
 * at the top of a menu.
 */
package main;

import java.util.Vector;

public final class HanhDongSaoLuu implements HanhDong {
    private final byte loai;
    public static String duLieu = LuuTruRMS.docRMS(ChuoiModAuto.var_60f[0]);
    /**
     * Static initializers run in text order, so danhSach is set to null before the static block
     * parses duLieu; moving this line below the block would erase the parsed list.
     */
    private static Lop_334f[] danhSach = null;

    static {
        taiDuLieu();
    }

    private HanhDongSaoLuu(byte loai) {
        this.loai = loai;
    }

    /**
     * Splits duLieu on newlines and each line on "|". A line without "|" or with a non-numeric
     * first field throws, and null or empty data leaves danhSach unchanged.
     */
    public static void taiDuLieu() {
        if (duLieu != null && duLieu.length() > 0) {
            String[] dong = TienIchAuto.sub_18e(duLieu, "\n");
            danhSach = new Lop_334f[dong.length];

            for (int i = 0; i < dong.length; i++) {
                danhSach[i] = new Lop_334f(
                    Integer.parseInt(TienIchAuto.sub_18e(dong[i], "|")[0]),
                    TienIchAuto.sub_18e(dong[i], "|")[1]
                );
            }
        }
    }

    public final void thucHien() {
        if (this.loai == 1) {
            if (CongVien.var_7c9 != null && CongVien.var_7c9.var_5a > 2000000000) {
                String noiDung;
                if (danhSach == null || danhSach.length <= 0) {
                    // The first entry is written as a single line and reported with var_60f[2].
                    noiDung = CongVien.var_7c9.var_5a + "|" + CongVien.var_7c9.var_1f2;
                    LuuTruRMS.ghiRMS(ChuoiModAuto.var_60f[0], noiDung);
                    duLieu = noiDung;
                    taiDuLieu();
                    ManHinhChinh.hienThongBao(ChuoiModAuto.var_60f[2]);
                    return;
                }

                // Duplicates are matched by text field alone and ignored without a message.
                if (daCoTrongDanhSach()) {
                    return;
                }

                noiDung = "";

                // The whole list is rewritten with the new entry last and no trailing newline, so
                // taiDuLieu's split yields no empty line.
                for (int i = 0; i < danhSach.length; i++) {
                    noiDung = noiDung + danhSach[i].var_12 + "|" + danhSach[i].var_12d + "\n";
                }

                noiDung = noiDung + CongVien.var_7c9.var_5a + "|" + CongVien.var_7c9.var_1f2;
                LuuTruRMS.ghiRMS(ChuoiModAuto.var_60f[0], noiDung);
                duLieu = noiDung;
                taiDuLieu();
                ManHinhChinh.hienThongBao(ChuoiModAuto.var_60f[1]);
            }
        } else if (this.loai == -1) {
            // Memory and storage are both cleared, so later calls see an empty list.
            danhSach = null;
            duLieu = null;
            DuLieuGame.sub_93b(ChuoiModAuto.var_60f[0]);
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_60f[4]);
        } else {
            hienDanhSach();
        }
    }

    private static boolean daCoTrongDanhSach() {
        if (danhSach != null && danhSach.length > 0) {
            for (int i = 0; i < danhSach.length; i++) {
                if (danhSach[i].var_12d.equals(CongVien.var_7c9.var_1f2)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static void hienDanhSach() {
        if (danhSach != null && danhSach.length != 0) {
            Vector danhSachNut = new Vector();

            for (int i = 0; i < danhSach.length; i++) {
                // Each button shows the text with dots replaced by spaces and runs Lop_4f72 with
                // the stored number.
                danhSachNut.addElement(
                    new NutBam(danhSach[i].var_12d.replace('.', ' '), new Lop_4f72(danhSach[i].var_12))
                );
            }

            danhSachNut.addElement(new NutBam(ChuoiModAuto.var_60f[3], new HanhDongSaoLuu((byte)-1)));
            HopThoaiThongBao.sub_43().sub_106(danhSachNut, 2);
        }
    }

    public static void themVaoMenu(Vector menu) {
        if (danhSach != null && danhSach.length > 0) {
            menu.insertElementAt(new NutBam(ChuoiModAuto.var_60f[5], new HanhDongSaoLuu((byte)0)), 0);
        }

        if (CongVien.var_7c9 != null && CongVien.var_7c9.var_5a > 2000000000 && !daCoTrongDanhSach()) {
            // Both entries are inserted at index 0, so the save entry, added second, ends up above
            // the show-list entry.
            menu.insertElementAt(new NutBam(ChuoiModAuto.var_60f[6], new HanhDongSaoLuu((byte)1)), 0);
        }
    }
}
