/*
 * Reacts to screen-change type codes. sub_be runs the setup for a code and always stores it in
 * GameMidlet.var_744, so any branch reading var_744 sees the previous type. sub_38 runs the steps
 * after login and clears two caches, while sub_73 and sub_122 build button lists for dialogs. The
 * static var_27 is raised when sub_73 shows its dialog and lowered by sub_be when the previous
 * type was 9.
 */
package main;

import java.util.Hashtable;
import java.util.Vector;

public final class XuLySuKien {
    /**
     * Written by the instance method sub_73 and by static sub_be, so every instance shares the
     * same flag.
     */
    public static boolean var_27;

    public static void sub_1a(String msg) {
        ManHinhChinh.hienThongBao(msg);
    }

    /**
     * Passes the login text to var_887.sub_285. It then runs DichVuBanHang sub_101 when var_54f is
     * -1 or CongVien sub_ded otherwise, and sends the player id through sub_4eb. Last, it replaces
     * var_754 and var_76f with empty tables, dropping old entries.
     */
    public static void sub_38() {
        GameMidlet.var_887.sub_285(ManHinhDangNhap.sub_11b().var_264.layVanBan());

        XuLyTinDuLieuGame.dangKy();

        if(DuLieuGame.var_54f==-1)
            DichVuBanHang.sub_53().sub_101();
        else
            CongVien.sub_13().sub_ded();
        DichVuBanHang.sub_53().sub_4eb(GameMidlet.var_887.var_5a);

        //reset
        DuLieuGame.var_754 = new Hashtable();
        DuLieuGame.var_76f = new Hashtable();

    }

    /**
     * The first button carries a Lop_cf9 built from id and the second a Lop_c11;
     * var_d81.sub_b4(false) runs before the dialog opens.
     */
    public final void sub_73(String noiDung, String id) {
        LoginAction tam = new LoginAction(id);
        Vector xLa = new Vector();
        xLa.addElement(new NutBam(NgonNguGame.var_826, tam));
        xLa.addElement(new NutBam(NgonNguGame.var_26c, new NoAction()));
        ManHinhChinh.notifier.sub_b4(false);
        ManHinhChinh.sub_569(noiDung, xLa);
        var_27 = true;
    }

    public static void sub_be(byte type) {//Xu ly goi tin
        // var_744 still holds the previous type here, since it is updated only at the end.
        if(GameMidlet.var_744 == 9) var_27 = false;

        System.out.println("doGetHandler: " + type + "    " + CongVien.var_74f);
        // With no current handler none of the cases run, but the type is still stored.
        if (XuLyGoiTin.sub_55().var_106 != null) {

            switch (type) {

                case 3:
                    XuLyTinNhanVat.dangKy();
                    CongVien.sub_13();
                    CongVien.sub_396();
                    break;

                case 8:
                    (CongVien.sub_13()).var_e23 = true;

                    XuLyTinDuLieuGame.dangKy();

                    // A pending var_efd is used once and reset to -1; otherwise var_74f chooses
                    // between sub_ded and map 57 plus var_74f.
                    if (CongVien.var_efd != -1) {
                        DichVuTaiKhoan.sub_1c().sub_6f1(CongVien.var_efd);
                        CongVien.var_efd = -1;
                    } else {
                        if (CongVien.var_74f == -1) {
                            CongVien.sub_13().sub_ded();

                            ManHinhChinh.dongThongBao();
                        } else {
                            ManHinhChinh.var_ea3.sub_44a(57+CongVien.var_74f);
                            // Builds a new Lop_3aa1 fed with var_3f2 only when var_119a is set and
                            // BanDo.var_41 is 57.
                            if (ManHinhChinh.var_119a && BanDo.var_41 == 57) {
                                ManHinhChinh.var_106a = new Lop_3aa1();
                                ManHinhChinh.var_106a.sub_259(CongVien.var_3f2);
                            }
                            GameMidlet.var_887.sub_2c7(4);
                            ManHinhChinh.dongThongBao();
                        }
                    }
                    break;

                case 9:
                    Lop_1f28.sub_72();

                    // The first match wins: var_c95, then var_943, then previous type 12 or 3,
                    // then var_74f, then var_f98, which is reset to -1 after use.
                    if (BanDo.var_c95 != -1) {
                        BanDo.kieuSuKien = -1;
                    } else if (Lop_42ea.var_943)
                    {
                        ManHinhChinh.var_1403.sub_7bf();
                        Lop_42ea.sub_11a().sub_a2();
                        ManHinhChinh.dongThongBao();
                    } else {
                        if (GameMidlet.var_744 == 12) {
                            BanDo.kichThuocO = 24;
                            BanDo.buoiDaTai = -1;
                            DichVuCongVien.layDoiTuong().sub_99(CongVien.var_9d7, -1);
                        } else if (GameMidlet.var_744 == 3) {
                            ManHinhChinh.var_1403.sub_7bf();
                            DichVuCongVien.layDoiTuong().sub_99(CongVien.var_9d7, -1);
                        } else if (CongVien.var_74f != -1) {
                            CongVien.sub_13();
                            CongVien.sub_1004();
                        } else if (CongVien.var_f98 != -1) {
                            ManHinhChinh.sub_6f4();
                            DichVuCongVien.layDoiTuong().sub_99(CongVien.var_f98, -1);
                            CongVien.var_f98 = -1;
                        } else {
                            CongVien.sub_13().sub_dbc();
                        }
                    }
                    break;

                case 11:
                    Lop_3f93.sub_8a();
                    // Clears BanDo.var_41 before sub_99(21, 0) and opens DichVuBanHang page 0 only
                    // when var_be0 is set.
                    BanDo.var_41 = -1;

                    DichVuCongVien.layDoiTuong().sub_99(21, 0);

                    if (CongVien.var_be0 != -1) {
                        ManHinhChinh.sub_6f4();
                        DichVuBanHang.sub_53().sub_46e(0);
                    }
                    break;

                case 10://khu nong trai
                    // The Lop_150 handler is made once, reused, and installed as var_106 before
                    // any request.
                    if (Lop_150.var_64 == null)
                        Lop_150.var_64 = new Lop_150();
                    XuLyGoiTin.sub_55().var_106 = Lop_150.var_64;

                    // With var_5b8 at -1, sends packet 51 carrying var_7e9; otherwise it calls
                    // sub_116 if NongTrai.var_212 is null, or runs sub_99(25, 0) and the NongTrai
                    // setup for the player id.
                    if (KhoVatPham.var_5b8 == -1)
                    {
                        DichVuNongTrai nt = DichVuNongTrai.layDoiTuong();
                        nt.taoGoiTin((byte) 51);
                        nt.sub_11b(DuLieuGame.var_7e9);
                        nt.guiGoiTin();
                    } else {
                        if (NongTrai.productItems == null)
                        {
                            DichVuNongTrai.layDoiTuong().sub_116();
                        } else {
                            DichVuCongVien.layDoiTuong().sub_99(25, 0);
                            NongTrai.sub_eb();
                            NongTrai.sub_51().sub_adf(GameMidlet.var_887.var_5a, false);
                        }
                    }
                    break;

                case 12: {
                    // Same pattern as type 10 with Lop_3802, followed by packet 0x01 from
                    // DichVuTaiKhoan with no payload.
                    if (XuLyGoiTinSongBai.instance == null) {
                        XuLyGoiTinSongBai.instance = new XuLyGoiTinSongBai();
                    }
                    XuLyGoiTin.sub_55().var_106 = XuLyGoiTinSongBai.instance;

                    DichVuTaiKhoan dt = DichVuTaiKhoan.sub_1c();

                    ManHinhChinh.sub_6f4();

                    dt.taoGoiTin((byte) 0x01);
                    dt.guiGoiTin();
                    break;
                }

                default:
                    break;
            }
        }
        // Stored even when no handler was present.
        GameMidlet.var_744 = type;
    }

    /**
     * Makes one button per label, each given its index i with loai and kich. An empty array gives
     * an empty list, and any var_da1 and open notice are cleared first.
     */
    public final void sub_122(int loai, byte kich, final String[] xla) {
        if (ManHinhChinh.var_da1 != null) {
            ManHinhChinh.var_da1 = null;
        }
        ManHinhChinh.dongThongBao();
        Vector xLa = new Vector();
        for (int i = 0; i < xla.length; i++) {
            xLa.addElement(new NutBam(xla[i], new HanhDongGiaoDich(i, loai, kich)));
        }
        HopThoaiThongBao.sub_43().sub_106(xLa, 0);
    }
}
