/*
 * Turns incoming server packets into game state changes. Each GoiTin carries a command code in
 * var_120, and the matching case reads its fields from goiTin.luongDoc() in the exact order the
 * sender wrote them. It then hands the parsed values to singletons such as CongVien, BanDo,
 * HoiNhom and ManHinhChinh. sub_60 is the entry point: it forwards to the private dispatcher,
 * which runs a first switch for in-game commands and then either a login-stage switch or the
 * delegate var_106. sub_72, docDanhSachVatThe and docDanhSachDiem parse list blocks that several
 * commands share, and all results land in static state of other classes.
 */
package main;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The single instance is reached through sub_55. The packet interface is met by sub_60, while
 * sub_6d and sub_c7 override inherited hooks.
 */
public final class XuLyGoiTin extends DichVuCoSo implements NhanGoiTin {
    /**
     * Event helper owned by this handler. Cases -59 and -7 pass their parsed values to its
     * instance methods, while other cases call XuLySuKien static methods directly.
     */
    private XuLySuKien xuLySuKien = new XuLySuKien();
    /**
     * Created by sub_55 on first use and then reused, so every caller shares the same xuLySuKien
     * and var_106.
     */
    private static XuLyGoiTin instance;
    /**
     * Optional delegate. When it is non-null, any packet that leaves the first switch without
     * returning goes to var_106.sub_16 instead of the login-stage switch; that covers a break, an
     * unmatched code or a caught exception. Case 50 also compares it with three known values
     * before parsing.
     */
    public GiaoDienKetNoi var_106;

    /**
     * Returns the shared instance, building it on the first call; every later call returns that
     * same object.
     */
    public static XuLyGoiTin sub_55() {
        if (instance == null) {
            instance = new XuLyGoiTin();
        }
        return instance;
    }

    /**
     * Shows the NgonNguGame.var_d91 message in the main screen's notice box.
     */
    @Override
    public final void sub_6d() {
        ManHinhChinh.hienThongBao(NgonNguGame.var_d91);
    }

    /**
     * Runs a reset sequence: closes the current notice and sets GameMidlet.var_744 to 8. It then
     * shows NgonNguGame.var_1724, drops cached static references and clears several stores.
     */
    @Override
    public final void sub_c7() {
        ManHinhChinh.dongThongBao();
        // Case 50 checks var_744 against 9, so setting 8 here turns off that case's extra
        // per-character shorts.
        GameMidlet.var_744 = 8;
        // Outside the login screen the message is shown with a Lop_e2f action attached; on the
        // login screen only a plain notice appears.
        if (ManHinhChinh.var_d66 != ManHinhDangNhap.var_2d) {
            ManHinhChinh.sub_62d(NgonNguGame.var_1724, new Lop_e2f());
        } else {
            ManHinhChinh.hienThongBao(NgonNguGame.var_1724);
        }
        // These three static references are cleared before the remaining stores are reset through
        // Lop_1b15.var_25a.sub_103, KhoVatPham.sub_24 and Lop_57eb.sub_1a2.
        ManHinhChinh.var_da1 = null;
        HoiNhom.var_84 = null;
        Lop_1be.var_16a = null;
        TrinhPhatNhac.instance.dongTrinhPhat();
        // var_79 is optional, so its thucHien callback runs only when one is set.
        if (Lop_4dc8.sub_d2().var_322.var_79 != null) {
            Lop_4dc8.sub_d2().var_322.var_79.thucHien();
        }
        KhoVatPham.sub_24();
        AutoPlayer.resetAccounts();
    }

    /**
     * Parses one packet in two stages. The first switch handles in-game commands, and a case that
     * ends with return finishes the packet. A break, an unmatched code or a caught exception falls
     * through to the second stage. There, codes -5 and -4 are handled when no var_106 delegate is
     * set; otherwise the packet is forwarded to var_106.sub_16.
     */
    private void xuLyGoiTin(GoiTin goiTin) {
        try {
            // Every case reads its fields in the fixed order the server writes them. Skipping,
            // adding or reordering one read shifts every later field and corrupts the rest of that
            // packet.
            switch (goiTin.var_120) {
                case -107: {
                    byte loai = goiTin.luongDoc().readByte();
                    String tieuDe = null;
                    String[] chuoi1 = null;
                    String[] chuoi2 = null;
                    String[] chuoi3 = null;
                    short[] so1 = null;
                    short[] so2 = null;
                    short[] so3 = null;
                    int[] soNguyen = null;
                    short soLuong;
                    // Layout 0 is a title and a short count, then per entry three shorts (so2,
                    // so1, so3) followed by three strings; soNguyen stays null in this layout.
                    if (loai == 0) {
                        tieuDe = goiTin.luongDoc().readUTF();
                        soLuong = goiTin.luongDoc().readShort();
                        chuoi1 = new String[soLuong];
                        so1 = new short[soLuong];
                        chuoi2 = new String[soLuong];
                        chuoi3 = new String[soLuong];
                        so2 = new short[soLuong];
                        so3 = new short[soLuong];

                        for (int i = 0; i < soLuong; ++i) {
                            so2[i] = goiTin.luongDoc().readShort();
                            so1[i] = goiTin.luongDoc().readShort();
                            so3[i] = goiTin.luongDoc().readShort();
                            chuoi1[i] = goiTin.luongDoc().readUTF();
                            chuoi2[i] = goiTin.luongDoc().readUTF();
                            chuoi3[i] = goiTin.luongDoc().readUTF();
                        }
                    } else if (loai == 1) {
                        // Layout 1 orders each entry differently: a short, two strings, two
                        // shorts, an int and a final string. The same arrays are filled in that
                        // other sequence.
                        tieuDe = goiTin.luongDoc().readUTF();
                        soLuong = goiTin.luongDoc().readShort();
                        so2 = new short[soLuong];
                        chuoi1 = new String[soLuong];
                        so1 = new short[soLuong];
                        soNguyen = new int[soLuong];
                        chuoi3 = new String[soLuong];
                        so3 = new short[soLuong];
                        chuoi2 = new String[soLuong];

                        for (int i = 0; i < soLuong; ++i) {
                            so2[i] = goiTin.luongDoc().readShort();
                            chuoi1[i] = goiTin.luongDoc().readUTF();
                            chuoi2[i] = goiTin.luongDoc().readUTF();
                            so1[i] = goiTin.luongDoc().readShort();
                            so3[i] = goiTin.luongDoc().readShort();
                            soNguyen[i] = goiTin.luongDoc().readInt();
                            chuoi3[i] = goiTin.luongDoc().readUTF();
                        }
                    }

                    // For any loai other than 0 or 1 nothing more is read, and a null title and
                    // null arrays are passed. sub_737 takes the arrays in the order chuoi1, so1,
                    // so2, chuoi2, chuoi3, soNguyen, so3.
                    HoiNhom.sub_5a().sub_737(loai, tieuDe, chuoi1, so1, so2, chuoi2, chuoi3, soNguyen, so3);
                    return;
                }
                case -105: {
                    // The count is a signed byte, so at most 127 entries are read; each entry is a
                    // short id followed by a name.
                    byte soLuong = goiTin.luongDoc().readByte();
                    Vector danhSach = new Vector();

                    for (int i = 0; i < soLuong; ++i) {
                        short ma = goiTin.luongDoc().readShort();
                        String ten = goiTin.luongDoc().readUTF();
                        // The entry's position i is wrapped in Lop_2c39 next to the name and id,
                        // so the first entry gets index 0.
                        danhSach.addElement(new NutHinhAnh(ten, new HanhDongChonViTri(i), ma));
                    }

                    // The notice is closed, NongTrai.sub_51 runs, and then the new list is
                    // installed with sub_2fb. This case ends with break, so the packet then
                    // reaches the second stage.
                    ManHinhChinh.dongThongBao();
                    NongTrai.sub_51();
                    NongTrai.showMenu(danhSach);
                    break;
                }
                case -103: {
                    // Looks up the character by int id in the current map. The next byte selects
                    // the short field to update: 0 for var_8d4, any other value for var_962.
                    NhanVat nhanVat = BanDo.sub_900(goiTin.luongDoc().readInt());
                    if (goiTin.luongDoc().readByte() == 0) {
                        nhanVat.var_8d4 = goiTin.luongDoc().readShort();
                    } else {
                        nhanVat.var_962 = goiTin.luongDoc().readShort();
                    }
                    break;
                }
                case -102: {
                    int maNhanVat = goiTin.luongDoc().readInt();
                    int giaTri = goiTin.luongDoc().readInt();
                    NhanVat nhanVat;
                    // When Lop_42ea.var_943 is set, the id is resolved through NhiemVuNPC instead
                    // of the map. An id that resolves to null is ignored after both ints are
                    // consumed.
                    if (Lop_42ea.var_943) {
                        nhanVat = NhiemVuNPC.sub_6ce(maNhanVat);
                    } else {
                        nhanVat = BanDo.sub_900(maNhanVat);
                    }

                    if (nhanVat != null) {
                        nhanVat.var_105[3] = giaTri;
                    }
                    return;
                }
                case -101: {
                    byte loai = goiTin.luongDoc().readByte();
                    short ma = goiTin.luongDoc().readShort();
                    // Type 1 adds an entry (id, name, short, byte) to CongVien.var_a7e. Any other
                    // type removes only the first entry whose var_169 equals the id, so later
                    // duplicates remain.
                    if (loai == 1) {
                        Lop_a8e muc = new Lop_a8e();
                        muc.var_169 = ma;
                        muc.var_54 = goiTin.luongDoc().readUTF();
                        muc.var_108 = goiTin.luongDoc().readShort();
                        muc.var_2a7 = goiTin.luongDoc().readByte();
                        CongVien.var_a7e.addElement(muc);
                        // If the RuongDo screen is showing, it is refreshed right away. Lop_1bac
                        // is then updated with sub_f0 when BanDo.var_49d is set, or with sub_14c
                        // otherwise.
                        if (ManHinhChinh.var_d66 == RuongDo.sub_1a8()) {
                            RuongDo.sub_1a8().sub_19d();
                        }

                        if (BanDo.var_49d != null) {
                            Lop_1bac.sub_39().sub_f0();
                        } else {
                            Lop_1bac.sub_39().sub_14c();
                        }
                    } else {
                        for (int i = 0; i < CongVien.var_a7e.size(); ++i) {
                            if (((Lop_a8e) CongVien.var_a7e.elementAt(i)).var_169 == ma) {
                                CongVien.var_a7e.removeElementAt(i);
                                break;
                            }
                        }
                    }
                    break;
                }
                case -99: {
                    byte loai = goiTin.luongDoc().readByte();
                    byte soNhanVat = goiTin.luongDoc().readByte();
                    Vector danhSachNhanVat = new Vector();

                    // Each character record is inline: an int id, a name, and a byte count of
                    // equipment ids. These are followed by two position shorts, a byte, a
                    // percentage byte, a short and a byte-counted string array.
                    for (int i = 0; i < soNhanVat; ++i) {
                        NhanVat nhanVat;
                        (nhanVat = new NhanVat()).var_5a = goiTin.luongDoc().readInt();
                        nhanVat.sub_285(goiTin.luongDoc().readUTF());
                        byte soTrangBi = goiTin.luongDoc().readByte();

                        for (int j = 0; j < soTrangBi; ++j) {
                            nhanVat.sub_252(new Lop_445f(goiTin.luongDoc().readShort()));
                        }

                        nhanVat.var_14 = goiTin.luongDoc().readShort();
                        nhanVat.var_77 = goiTin.luongDoc().readShort();
                        nhanVat.var_a3d = goiTin.luongDoc().readByte();
                        // The wire byte is subtracted from 100 and narrowed to byte: a read of 30
                        // stores 70, and a read of 0 stores 100.
                        nhanVat.var_8a3 = (short) (byte) (100 - goiTin.luongDoc().readByte());
                        nhanVat.var_8d4 = goiTin.luongDoc().readShort();
                        byte soChuoi = goiTin.luongDoc().readByte();
                        nhanVat.var_e4c = new String[soChuoi];

                        for (int j = 0; j < soChuoi; ++j) {
                            nhanVat.var_e4c[j] = goiTin.luongDoc().readUTF();
                        }

                        danhSachNhanVat.addElement(nhanVat);
                    }

                    // A positive short announces two blocks, objects then points, which must be
                    // read in that order. Zero or a negative value leaves both lists null for the
                    // callee.
                    short coVatThe = goiTin.luongDoc().readShort();
                    Vector danhSachVatThe = null;
                    Vector danhSachDiem = null;
                    if (coVatThe > 0) {
                        danhSachVatThe = docDanhSachVatThe(goiTin);
                        danhSachDiem = docDanhSachDiem(goiTin);
                    }

                    CongVien.sub_13().sub_1053(loai, danhSachNhanVat, danhSachVatThe, danhSachDiem);
                    break;
                }
                // Stores an image in DuLieuGame.var_76f. The length is an unsigned short, so up to
                // 65535 bytes, and a zero length stores nothing. Any failure is swallowed and the
                // case still returns normally.
                case -98:
                    try {
                        short ma = goiTin.luongDoc().readShort();
                        int doDai = goiTin.luongDoc().readUnsignedShort();
                        if (doDai > 0) {
                            byte[] duLieu = new byte[doDai];
                            goiTin.luongDoc().readFully(duLieu);
                            // The key is the id in decimal text, so id 12 is stored under "12"; a
                            // later packet with the same id replaces the earlier image.
                            DuLieuGame.var_76f.put("" + ma, new Lop_4f0f(LuuTruRMS.sub_458(duLieu)));
                        }
                    } catch (Throwable e) {
                    }
                    return;
                case -97: {
                    // Takes every remaining byte as one block. sub_1a1 parses it, and only its
                    // first element is kept, keyed by that element's var_40d.
                    byte[] duLieu = new byte[goiTin.luongDoc().available()];
                    goiTin.luongDoc().read(duLieu);
                    Lop_3e11 muc = (Lop_3e11) DuLieuGame.sub_1a1(duLieu, true).elementAt(0);
                    DuLieuGame.var_789.put("" + muc.var_40d, muc);

                    // After the entry is registered, every map entity in BanDo.var_3a4 whose
                    // var_160 is 0 is cast to NhanVat and has sub_5c4 run.
                    for (int i = 0; i < BanDo.var_3a4.size(); ++i) {
                        ThucTheCoSo thucThe;
                        if ((thucThe = (ThucTheCoSo) BanDo.var_3a4.elementAt(i)).var_160 == 0) {
                            ((NhanVat) thucThe).sub_5c4();
                        }
                    }
                    return;
                }
                // Carries no fields. It closes the notice, calls CongVien.sub_451 and Lop_4b8f's
                // sub_a2, then sets Lop_4b8f's var_5ba to 0.
                case -96:
                    ManHinhChinh.dongThongBao();
                    // The result of CongVien.sub_13() is not used here; the same call comes before
                    // the static CongVien calls in many cases below.
                    CongVien.sub_13();
                    CongVien.sub_451();
                    ManHinhLogo.getInstance().sub_a2();
                    ManHinhLogo.getInstance().frameCount = 0;
                    return;
                case -94: {
                    byte loai = goiTin.luongDoc().readByte();
                    // A type byte followed by the rest of the packet as raw bytes; both go to
                    // ManHinhChinh.var_ea3.sub_a82.
                    byte[] duLieu = new byte[goiTin.luongDoc().available()];
                    goiTin.luongDoc().read(duLieu);
                    ManHinhChinh.var_ea3.sub_a82(loai, duLieu);
                    return;
                }
                case -93: {
                    byte giaTri1 = goiTin.luongDoc().readByte();
                    byte giaTri2 = goiTin.luongDoc().readByte();
                    // This short is read only to keep the following fields aligned; its value is
                    // not stored.
                    goiTin.luongDoc().readShort();
                    byte giaTri3 = goiTin.luongDoc().readByte();
                    // The payload length is a signed short. It is followed by an optional id list
                    // (byte count), an optional image (short length, 0 for none) and the shared
                    // objects and points blocks.
                    byte[] duLieu = new byte[goiTin.luongDoc().readShort()];
                    goiTin.luongDoc().read(duLieu);
                    short[] danhSachMa = null;
                    byte soMa;
                    if ((soMa = goiTin.luongDoc().readByte()) > 0) {
                        danhSachMa = new short[soMa];

                        for (int i = 0; i < soMa; ++i) {
                            danhSachMa[i] = goiTin.luongDoc().readShort();
                        }
                    }

                    short doDaiAnh = goiTin.luongDoc().readShort();
                    Image anh = null;
                    if (doDaiAnh > 0) {
                        byte[] duLieuAnh = new byte[doDaiAnh];
                        goiTin.luongDoc().read(duLieuAnh);
                        anh = LuuTruRMS.sub_458(duLieuAnh);
                    }

                    short coVatThe = goiTin.luongDoc().readShort();
                    Vector danhSachVatThe = null;
                    Vector danhSachDiem = null;
                    if (coVatThe > 0) {
                        danhSachVatThe = docDanhSachVatThe(goiTin);
                        danhSachDiem = docDanhSachDiem(goiTin);
                    }

                    CongVien.sub_13();
                    CongVien.sub_e2e(duLieu, giaTri1, giaTri2, giaTri3, anh, danhSachMa, danhSachVatThe, danhSachDiem);
                    return;
                }
                // Each int length is accepted only when it lies between 0 and the bytes still
                // available. A claimed 500 with 200 bytes left skips the rest without error, and
                // any exception is swallowed.
                case -92:
                    try {
                        goiTin.luongDoc().readByte();
                        int doDai = goiTin.luongDoc().readInt();
                        if (doDai >= 0 && doDai <= goiTin.luongDoc().available()) {
                            byte[] duLieu1 = new byte[doDai];
                            goiTin.luongDoc().readFully(duLieu1);
                            int doDai2 = goiTin.luongDoc().readInt();
                            byte kichO = goiTin.luongDoc().readByte();
                            if (doDai2 >= 0 && doDai2 <= goiTin.luongDoc().available()) {
                                byte[] duLieu2 = new byte[doDai2];
                                goiTin.luongDoc().readFully(duLieu2);
                                byte soLuong = goiTin.luongDoc().readByte();
                                Vector danhSach = new Vector();

                                for (int i = 0; i < soLuong; ++i) {
                                    Lop_1904 muc = new Lop_1904();
                                    goiTin.luongDoc().readByte();
                                    muc.var_1f9 = goiTin.luongDoc().readShort();
                                    muc.var_1d4 = goiTin.luongDoc().readUTF();
                                    muc.var_b6 = goiTin.luongDoc().readByte();
                                    muc.var_149 = goiTin.luongDoc().readByte();
                                    danhSach.addElement(muc);
                                }

                                // Once both blocks and the entry list are read, they go to Lop_dcb as
                                // CongVien.sub_ded hands its own city map: the first block is the
                                // tile bytes, the second the tile sheet cut in kichO squares. The
                                // custom icon set is cleared and sub_a2 shows the map. BanDo.var_41,
                                // banDich and ketQuaCamO are then set to -1, -108 and -1.
                                Lop_dcb.dungHinhRieng = false;
                                Lop_dcb.sub_35().sub_93(new HinhAnhCat(Image.createImage(duLieu2, 0, doDai2), kichO, kichO),
                                        duLieu1, danhSach, kichO, new NutBam(NgonNguGame.var_bcc, new ShowStatusAction()));
                                Lop_dcb.sub_35().sub_a2();
                                BanDo.var_41 = -1;
                                BanDo.banDich = -108;
                                BanDo.ketQuaCamO = -1;
                            }
                        }
                    } catch (Throwable e) {
                    }

                    return;
                // Two codes share one layout, and kieu records which one arrived: 0 for -53, 1 for
                // -90. When loai is 0 the text is shown with a Lop_875 action carrying kieu;
                // otherwise it is a plain notice.
                case -90:
                case -53: {
                    byte loai = goiTin.luongDoc().readByte();
                    String noiDung = goiTin.luongDoc().readUTF();
                    byte kieu = (byte) (goiTin.var_120 == -53 ? 0 : 1);
                    XuLySuKien xuLy = this.xuLySuKien;
                    if (loai == 0) {
                        ManHinhChinh.sub_5a2(noiDung, new Lop_875(kieu));
                    } else {
                        ManHinhChinh.hienThongBao(noiDung);
                    }
                    return;
                }
                // Java evaluates arguments left to right, so the boolean is read before the
                // string, matching the wire order.
                case -89:
                    HoiNhom.sub_5a().sub_6da(goiTin.luongDoc().readBoolean(), goiTin.luongDoc().readUTF());
                    return;
                case -88:
                    // No fields: HoiNhom is obtained through sub_5a, then its static sub_6a7 runs.
                    HoiNhom.sub_5a();
                    HoiNhom.sub_6a7();
                    return;
                // Tolerant parser for two item lists with an int and a byte between them. Every
                // read is guarded by available(), and the outer catch keeps whatever was parsed. A
                // truncated packet therefore still delivers partial lists.
                case -87: {
                    Vector danhSach1 = new Vector();
                    Vector danhSach2 = new Vector();
                    int giaTri = 0;
                    byte kieu = 0;
                    try {
                        // Nhận danh sách item trước
                        short soLuong = goiTin.luongDoc().readShort();
                        // The count is masked to unsigned, so a wire value of -1 means 65535
                        // entries. The per-entry available() check ends the loop once the data
                        // runs out.
                        for (int i = 0; i < (soLuong & 0xffff); i++) {
                            // Each entry needs at least three bytes for its short id and byte; its
                            // name string is optional and defaults to empty.
                            if (goiTin.luongDoc().available() < 3) break;
                            Lop_445f muc = new Lop_445f();
                            muc.var_35b = goiTin.luongDoc().readShort();
                            muc.var_438 = goiTin.luongDoc().readByte();
                            muc.var_465 = "";
                            // readUTF first reads a two-byte length, which is why at least 2 bytes
                            // must remain before trying it.
                            if (goiTin.luongDoc().available() >= 2) {
                                try {
                                    muc.var_465 = goiTin.luongDoc().readUTF();
                                } catch (Throwable e) {
                                    muc.var_465 = "";
                                }
                            }
                            danhSach1.addElement(muc);
                        }
                        // The int and the byte are read only together, which needs 5 bytes;
                        // otherwise giaTri and kieu stay 0.
                        if (goiTin.luongDoc().available() >= 5) {
                            giaTri = goiTin.luongDoc().readInt();
                            kieu = goiTin.luongDoc().readByte();
                        }
                        if (goiTin.luongDoc().available() >= 2) {
                            short soLuong2 = goiTin.luongDoc().readShort();
                            for (int i = 0; i < (soLuong2 & 0xffff); i++) {
                                if (goiTin.luongDoc().available() < 3) break;
                                Lop_445f muc = new Lop_445f();
                                muc.var_35b = goiTin.luongDoc().readShort();
                                muc.var_438 = goiTin.luongDoc().readByte();
                                muc.var_465 = "";
                                if (goiTin.luongDoc().available() >= 2) {
                                    try {
                                        muc.var_465 = goiTin.luongDoc().readUTF();
                                    } catch (Throwable e) {
                                        muc.var_465 = "";
                                    }
                                }
                                danhSach2.addElement(muc);
                            }
                        }
                    } catch (Throwable e) {
                        // Nếu có lỗi, dùng dữ liệu đã đọc được
                    }
                    // Reached even after an exception, so sub_67d receives empty lists and zeros
                    // when nothing was parsed.
                    HoiNhom.sub_5a().sub_67d(danhSach1, danhSach2, giaTri, kieu);
                    return;
                }
                // An int id and a byte-counted list. Each record starts with a byte that is
                // skipped, followed by two shorts.
                case -85: {
                    int ma = goiTin.luongDoc().readInt();
                    byte soLuong = goiTin.luongDoc().readByte();
                    Vector danhSach = new Vector();

                    for (int i = 0; i < soLuong; ++i) {
                        Lop_43fb muc = new Lop_43fb();
                        goiTin.luongDoc().readByte();
                        muc.var_2ef = goiTin.luongDoc().readShort();
                        muc.var_3cc = goiTin.luongDoc().readShort();
                        danhSach.addElement(muc);
                    }

                    CongVien.sub_13();
                    CongVien.sub_da6(ma, danhSach);
                    return;
                }
                // Two subcommands share this code: type 0 describes an item definition, and any
                // other type an animation with image and frame data. Ids 5 and 2 are dropped
                // before anything past the id is read.
                case -84: {
                    byte loai = goiTin.luongDoc().readByte();
                    byte ma = goiTin.luongDoc().readByte();
                    if (ma == 5 || ma == 2) {
                        return;
                    }

                    if (loai == 0) {
                        // When DuLieuGame has no entry for this id, DichVuBanHang.sub_591 is
                        // called with it before the record is parsed.
                        if (DuLieuGame.sub_90e((short) ma) == null) {
                            DichVuBanHang.sub_53().sub_591((short) ma);
                        }

                        Lop_3888 muc;
                        (muc = new Lop_3888()).var_32b = (short) ma;
                        muc.var_693 = goiTin.luongDoc().readByte();
                        muc.var_3eb = muc.var_59d = (short) goiTin.luongDoc().readByte();
                        // A var_693 of 4 switches to a short record (a short and a byte) handled
                        // as an effect; any other value carries the full item record.
                        if (muc.var_693 != 4) {
                            muc.var_34d = goiTin.luongDoc().readShort();
                            muc.var_6d4 = goiTin.luongDoc().readByte();
                            // var_6d4 chooses an extra block: 1 adds one short, 2 adds a
                            // byte-counted list of short pairs, and any other value adds nothing.
                            if (muc.var_6d4 == 1) {
                                muc.var_48d = goiTin.luongDoc().readShort();
                            } else if (muc.var_6d4 == 2) {
                                byte soLuong = goiTin.luongDoc().readByte();
                                muc.var_720 = new short[soLuong];
                                muc.var_736 = new short[soLuong];
                                for (int i = 0; i < soLuong; ++i) {
                                    muc.var_720[i] = goiTin.luongDoc().readShort();
                                    muc.var_736[i] = goiTin.luongDoc().readShort();
                                }
                            }
                            // Kind 0 ends with an int; all other kinds end with two shorts.
                            if (muc.var_693 == 0) {
                                muc.var_660 = goiTin.luongDoc().readInt();
                            } else {
                                muc.var_4e7 = goiTin.luongDoc().readShort();
                                muc.var_540 = goiTin.luongDoc().readShort();
                            }
                            CongVien.sub_13();
                            CongVien.sub_d4e(muc);
                        } else {
                            short giaTri = goiTin.luongDoc().readShort();
                            byte kieu = goiTin.luongDoc().readByte();

                            // If ManHinhChinh.var_f84 already holds an entry with this id in
                            // var_f0, the packet ends here and no second Lop_4d19 is built.
                            for (int i = 0; i < ManHinhChinh.var_f84.size(); ++i) {
                                if (((Lop_2d2d) ManHinhChinh.var_f84.elementAt(i)).var_f0 == ma) {
                                    return;
                                }
                            }

                            // A new Lop_4d19 is built from 2 and the value, tagged with kieu and
                            // the id, and then sub_1b5 is called on it.
                            Lop_4d19 hieuUng = new Lop_4d19(2, giaTri);
                            hieuUng.mocDem = kieu;
                            hieuUng.var_f0 = (short) ma;
                            hieuUng.sub_1b5();
                        }
                        return;
                    } else {
                        // The animation record is an unsigned-short image length and the image
                        // bytes, followed by optional frame, layer and trailing byte tables. Each
                        // later block is read only while data remains, and the animation parsed so
                        // far is then added to DuLieuGame.var_7c8.
                        Lop_2c45 hoatHinh;
                        (hoatHinh = new Lop_2c45()).var_46e = (short) ma;
                        try {
                            int doDai = goiTin.luongDoc().readUnsignedShort();
                            System.out.println("DEBUG -84: var302=" + ma + ", len187=" + doDai + ", avail=" + goiTin.luongDoc().available());
                            // The image is decoded only when its length is positive and fully
                            // present. Otherwise var_2a1 stays unset and parsing continues with
                            // the frames.
                            if (doDai > 0 && doDai <= goiTin.luongDoc().available()) {
                                byte[] duLieuAnh = new byte[doDai];
                                goiTin.luongDoc().readFully(duLieuAnh);
                                String dbgBytes = "";
                                for (int dbg = 0; dbg < Math.min(12, duLieuAnh.length); dbg++) dbgBytes += (duLieuAnh[dbg] & 0xff) + " ";
                                System.out.println("DEBUG -84: first bytes=" + dbgBytes);
                                hoatHinh.var_2a1 = LuuTruRMS.sub_458(duLieuAnh);
                            }
                        } catch (Throwable t) {
                            System.out.println("DEBUG -84 img err: " + t.getMessage());
                        }
                        try {
                        // With no bytes left after the image, the packet ends here and the
                        // animation is not added to DuLieuGame.var_7c8.
                        if (goiTin.luongDoc().available() <= 0) {
                            return;
                        } else {
                            // Counts are masked to unsigned bytes, so a wire byte of -56 gives
                            // 200.
                            int soKhung = goiTin.luongDoc().readByte() & 0xff;
                            System.out.println("DEBUG -84: count223=" + soKhung + ", avail=" + goiTin.luongDoc().available());
                            // guard: mỗi phần tử được tính 5 byte
                            if (soKhung * 5 > goiTin.luongDoc().available()) {
                                // With fewer than soKhung * 5 bytes left, for example 10 frames
                                // and 40 bytes, the animation is stored without a frame table.
                                DuLieuGame.var_7c8.addElement(hoatHinh);
                                return;
                            }
                            hoatHinh.var_1a0 = new Lop_3625[soKhung];

                            for (int i = 0; i < soKhung; ++i) {
                                hoatHinh.var_1a0[i] = new Lop_3625();
                                // Each frame is five bytes. The second and third are read unsigned
                                // (0 to 255), and the others keep their sign.
                                hoatHinh.var_1a0[i].var_d = (short) goiTin.luongDoc().readByte();
                                hoatHinh.var_1a0[i].var_3f3 = (short) (goiTin.luongDoc().readByte() & 255);
                                hoatHinh.var_1a0[i].var_3ff = (short) (goiTin.luongDoc().readByte() & 255);
                                hoatHinh.var_1a0[i].var_44a = (short) goiTin.luongDoc().readByte();
                                hoatHinh.var_1a0[i].var_4ac = (short) goiTin.luongDoc().readByte();
                            }

                            // If the frame table used up the packet, the animation is stored now,
                            // without layers or trailing bytes.
                            if (goiTin.luongDoc().available() <= 0) {
                                DuLieuGame.var_7c8.addElement(hoatHinh);
                                return;
                            } else {
                            // Layer table: each layer has an unsigned byte count and that many
                            // byte triples. If data ends mid-table, later layers stay null and
                            // unread slots keep their default 0.
                            int soMang = goiTin.luongDoc().readByte() & 0xff;
                            hoatHinh.var_323 = new Lop_2beb[soMang];

                            for (int i = 0; i < soMang; ++i) {
                                // guard: cần ít nhất 1 byte để đọc nSubArr
                                if (goiTin.luongDoc().available() <= 0) break;
                                hoatHinh.var_323[i] = new Lop_2beb();
                                int soPhanTu = goiTin.luongDoc().readByte() & 255;
                                hoatHinh.var_323[i].var_2e2 = new short[soPhanTu];
                                hoatHinh.var_323[i].var_32f = new short[soPhanTu];
                                hoatHinh.var_323[i].var_23e = new byte[soPhanTu];

                                for (int j = 0; j < soPhanTu; ++j) {
                                    // guard: cần ít nhất 3 byte (mỗi lần lặp)
                                    if (goiTin.luongDoc().available() < 3) break;
                                    hoatHinh.var_323[i].var_2e2[j] = (short) goiTin.luongDoc().readByte();
                                    hoatHinh.var_323[i].var_32f[j] = (short) goiTin.luongDoc().readByte();
                                    hoatHinh.var_323[i].var_23e[j] = goiTin.luongDoc().readByte();
                                }
                            }

                            // A final optional unsigned byte count and raw bytes; when the data
                            // ends early, the remaining slots stay 0.
                            if (goiTin.luongDoc().available() > 0) {
                                int soByte = goiTin.luongDoc().readByte() & 255;
                                hoatHinh.var_da = new byte[soByte];

                                for (int i = 0; i < soByte; ++i) {
                                    if (goiTin.luongDoc().available() <= 0) break;
                                    hoatHinh.var_da[i] = goiTin.luongDoc().readByte();
                                }
                            }

                            DuLieuGame.var_7c8.addElement(hoatHinh);
                            return;
                            }
                        }
                        } catch (Throwable t) {
                            // A failure anywhere in the tail is printed, and the animation is not
                            // stored.
                            System.out.println("DEBUG -84 tail err: " + t.getMessage());
                        }
                        return;
                    }
                }
                // A byte-counted list of records (id, name, short) handed to CongVien's sub_cd9.
                case -83: {
                    byte soLuong = goiTin.luongDoc().readByte();
                    Vector danhSach = new Vector();

                    for (int i = 0; i < soLuong; ++i) {
                        Lop_a8e muc;
                        (muc = new Lop_a8e()).var_169 = goiTin.luongDoc().readShort();
                        muc.var_54 = goiTin.luongDoc().readUTF();
                        muc.var_108 = goiTin.luongDoc().readShort();
                        danhSach.addElement(muc);
                    }

                    CongVien.sub_13().sub_cd9(danhSach);
                    return;
                }
                case -82: {
                    int ma = goiTin.luongDoc().readInt();
                    short giaTri = goiTin.luongDoc().readShort();
                    CongVien.sub_13();
                    CongVien.sub_c93(ma, giaTri);
                    return;
                }
                // The key is a string whose hyphens are counted to decide where the remaining
                // bytes go.
                case -81: {
                    String khoa = goiTin.luongDoc().readUTF();
                    int soGachNoi = 0;

                    for (int i = 0; i < khoa.length(); ++i) {
                        if (khoa.charAt(i) == '-') {
                            ++soGachNoi;
                        }
                    }

                    byte[] duLieu = new byte[goiTin.luongDoc().available()];
                    goiTin.luongDoc().read(duLieu);
                    // A key with exactly two hyphens, such as "a-b-c", or one equal to
                    // BanCo.var_5b7 is cached in BanCo.var_5fb and passed to sub_22a. Any other
                    // key sends the bytes to sub_27f and closes the notice.
                    if (soGachNoi == 2 || khoa.equals(BanCo.friendListKey)) {
                        BanCo.cache.put(khoa, duLieu);
                        BanCo.sub_62().sub_22a(khoa);
                    } else {
                        BanCo.sub_62().loadData(duLieu, khoa);
                        ManHinhChinh.dongThongBao();
                    }
                    return;
                }
                // Same layout as -98, but the decoded image goes into DuLieuGame.var_754 under the
                // id's decimal text.
                case -80:
                    try {
                        short ma = goiTin.luongDoc().readShort();
                        int doDai = goiTin.luongDoc().readUnsignedShort();
                        if (doDai > 0) {
                            byte[] duLieu = new byte[doDai];
                            goiTin.luongDoc().readFully(duLieu);
                            DuLieuGame.var_754.put("" + ma, new Lop_4f0f(LuuTruRMS.sub_458(duLieu)));
                        }
                    } catch (Throwable e) {
                    }

                    return;
                // Entries follow only when the short count is positive; with zero or less nothing
                // reaches CongVien. Type 1 adds a second string per entry, which must still be
                // consumed to keep the following entries aligned.
                case -78: {
                    byte loai = goiTin.luongDoc().readByte();
                    int ma = goiTin.luongDoc().readInt();
                    byte kieu = goiTin.luongDoc().readByte();
                    String tieuDe = goiTin.luongDoc().readUTF();
                    short soLuong = goiTin.luongDoc().readShort();
                    if (soLuong > 0) {
                        short[] danhSachMa = new short[soLuong];
                        String[] danhSachTen = new String[soLuong];
                        String[] danhSachPhu = null;
                        if (loai == 1) {
                            danhSachPhu = new String[soLuong];
                        }

                        for (int i = 0; i < soLuong; ++i) {
                            danhSachMa[i] = goiTin.luongDoc().readShort();
                            danhSachTen[i] = goiTin.luongDoc().readUTF();
                            if (loai == 1) {
                                danhSachPhu[i] = goiTin.luongDoc().readUTF();
                            }
                        }

                        CongVien.sub_13().sub_be2(loai, kieu, tieuDe, danhSachMa, ma, danhSachTen);
                    }
                    return;
                }
                // The list is always read in full, but it is handed to CongVien only when the
                // RuongDo.var_25d screen is not current.
                case -77: {
                    int ma = goiTin.luongDoc().readInt();
                    byte kieu = goiTin.luongDoc().readByte();
                    String tieuDe = goiTin.luongDoc().readUTF();
                    byte soLuong = goiTin.luongDoc().readByte();
                    String[] danhSach = new String[soLuong];

                    for (int i = 0; i < soLuong; ++i) {
                        danhSach[i] = goiTin.luongDoc().readUTF();
                    }

                    if (RuongDo.var_25d != ManHinhChinh.var_d66) {
                        CongVien.sub_13().sub_c44(ma, kieu, tieuDe, danhSach);
                    }
                    return;
                }
                // Both coordinate bytes are multiplied by 24, so a byte of 5 becomes 120.
                case -74: {
                    Lop_2192 diem = new Lop_2192();
                    diem.var_22a = goiTin.luongDoc().readShort();
                    diem.var_14 = 24 * goiTin.luongDoc().readByte();
                    diem.var_77 = 24 * goiTin.luongDoc().readByte();
                    HoiNhom.sub_5a().sub_310(diem);
                    return;
                }
                case -70: {
                    int ma = goiTin.luongDoc().readInt();
                    // Same 100-minus conversion as var_8a3: a read of 25 gives 75.
                    byte phanTram = (byte) (100 - goiTin.luongDoc().readByte());
                    CongVien.sub_13();
                    CongVien.sub_c18(ma, phanTram);
                    return;
                }
                // Reward list: each entry starts with a type byte that decides what follows. Type
                // 1 is a short and a day count, and types 2, 3 and 4 each store an int in a
                // different field. Any other type has no payload.
                case -64: {
                    int ma = goiTin.luongDoc().readInt();
                    short giaTri = goiTin.luongDoc().readShort();
                    byte soLuong = goiTin.luongDoc().readByte();
                    Vector danhSach = new Vector();

                    for (int i = 0; i < soLuong; ++i) {
                        Lop_3fa4 phanThuong;
                        (phanThuong = new Lop_3fa4()).var_ca = goiTin.luongDoc().readByte();
                        switch (phanThuong.var_ca) {
                            case 1: {
                                phanThuong.var_a4 = goiTin.luongDoc().readShort();
                                byte soNgay = goiTin.luongDoc().readByte();
                                // A day count of -1 selects the var_2d9d label. Otherwise the text
                                // is built from the number, so 7 gives "(7 " + var_2ca7 + ")".
                                if (soNgay == -1) {
                                    phanThuong.var_51c = "(" + NgonNguGame.var_2d9d + ")";
                                } else {
                                    phanThuong.var_51c = "(" + soNgay + " " + NgonNguGame.var_2ca7 + ")";
                                }
                                break;
                            }
                            case 2:
                                phanThuong.var_138 = goiTin.luongDoc().readInt();
                                break;
                            case 3:
                                phanThuong.var_30c = goiTin.luongDoc().readInt();
                                break;
                            case 4:
                                phanThuong.var_3d4 = goiTin.luongDoc().readInt();
                                break;
                            default:
                                break;
                        }

                        danhSach.addElement(phanThuong);
                    }

                    ManHinhVongQuay.layInstance().xuLyPhanThuong(ma, giaTri, danhSach);
                    return;
                }
                // The single byte is passed straight to BanDo.sub_91a.
                case -63:
                    BanDo.datMaHieuUng(goiTin.luongDoc().readByte());
                    return;
                // An input prompt: id, type, title and input mode, plus an optional image prefixed
                // by a signed short length.
                case -60: {
                    int ma = goiTin.luongDoc().readInt();
                    byte kieu = goiTin.luongDoc().readByte();
                    String tieuDe = goiTin.luongDoc().readUTF();
                    byte kieuNhap = goiTin.luongDoc().readByte();
                    byte[] duLieuAnh = null;
                    if (goiTin.luongDoc().available() > 0) {
                        duLieuAnh = new byte[goiTin.luongDoc().readShort()];
                        goiTin.luongDoc().read(duLieuAnh);
                    }

                    ManHinhChinh.var_e35.moHopThoaiNhap(tieuDe, new HanhDongGuiNhap(ma, kieu), kieuNhap);
                    if (duLieuAnh != null) {
                        // The image bytes are decoded with MIDP's Image.createImage over the whole
                        // array and attached only after the prompt is opened.
                        ManHinhChinh.var_e35.sub_30(Image.createImage(duLieuAnh, 0, duLieuAnh.length));
                    }
                    return;
                }
                // A choice menu. If ManHinhChinh.var_e6a holds var_d81 it is cleared first; any
                // other non-null value makes the packet be ignored before anything is read.
                case -59: {
                    if (ManHinhChinh.var_e6a == ManHinhChinh.notifier) ManHinhChinh.var_e6a = null;
                    if (ManHinhChinh.var_e6a != null) {
                        return;
                    }
                    int ma = goiTin.luongDoc().readInt();
                    byte kieu = goiTin.luongDoc().readByte();
                    byte soLuaChon = goiTin.luongDoc().readByte();
                    String[] danhSachLuaChon = new String[soLuaChon];
                    short[] danhSachMa = new short[soLuaChon];

                    for (int i = 0; i < soLuaChon; ++i) {
                        danhSachLuaChon[i] = goiTin.luongDoc().readUTF();
                    }

                    // Option ids are optional, and without them every id stays 0. A further
                    // optional block of two strings and one boolean per option is consumed here.
                    if (goiTin.luongDoc().available() > 0) {
                        for (int i = 0; i < soLuaChon; ++i) {
                            danhSachMa[i] = goiTin.luongDoc().readShort();
                        }
                    }

                    if (goiTin.luongDoc().available() > 0) {
                        goiTin.luongDoc().readUTF();
                        goiTin.luongDoc().readUTF();
                        boolean[] danhDau = new boolean[soLuaChon];

                        for (int i = 0; i < soLuaChon; ++i) {
                            danhDau[i] = goiTin.luongDoc().readBoolean();
                        }
                    }

                    this.xuLySuKien.sub_122(ma, kieu, danhSachLuaChon);
                    return;
                }
                // A byte-counted set of images keyed by id text, two strings, and an optional type
                // byte defaulting to -1. Lop_2fbc.var_16d is cleared before sub_15f receives them,
                // and then sub_40 runs.
                case -58: {
                    byte soAnh = goiTin.luongDoc().readByte();
                    Hashtable bangAnh = new Hashtable();

                    for (int i = 0; i < soAnh; ++i) {
                        short ma = goiTin.luongDoc().readShort();
                        byte[] duLieuAnh = new byte[goiTin.luongDoc().readShort()];
                        goiTin.luongDoc().read(duLieuAnh);
                        Image anh = LuuTruRMS.sub_458(duLieuAnh);
                        bangAnh.put("" + ma, anh);
                    }

                    String chuoi1 = goiTin.luongDoc().readUTF();
                    String chuoi2 = goiTin.luongDoc().readUTF();
                    byte kieu = -1;
                    if (goiTin.luongDoc().available() > 0) {
                        kieu = goiTin.luongDoc().readByte();
                    }

                    Lop_2fbc.var_16d = null;
                    Lop_2fbc.sub_57().sub_15f(bangAnh, chuoi1, chuoi2, kieu);
                    Lop_2fbc.sub_57().sub_40();
                    return;
                }
                // Text plus two strings: the notice is closed and a dialog opens with a Lop_29fe
                // built from the strings. Errors are swallowed, and the case ends with break, so
                // the packet also reaches the second stage.
                case -54:
                    try {
                        String noiDung = goiTin.luongDoc().readUTF();
                        String chuoi1 = goiTin.luongDoc().readUTF();
                        String chuoi2 = goiTin.luongDoc().readUTF();
                        ManHinhChinh.dongThongBao();
                        ManHinhChinh.sub_5a2(noiDung, new HanhDongKetNoi(chuoi1, chuoi2));
                    } catch (Throwable e) {
                    }

                    break;
                // The int after the text is consumed without being kept; the text goes to
                // ManHinhDangNhap's sub_3ab.
                case -52:
                    try {
                        String noiDung = goiTin.luongDoc().readUTF();
                        goiTin.luongDoc().readInt();
                        ManHinhDangNhap.sub_11b().sub_3ab(noiDung);
                    } catch (Throwable e) {
                    }

                    return;
                // A type byte and the rest of the packet as raw bytes, passed together to
                // Lop_1b15.var_25a.sub_c3.
                case -51:
                    try {
                        byte kieu = goiTin.luongDoc().readByte();
                        byte[] duLieu = new byte[goiTin.luongDoc().available()];
                        goiTin.luongDoc().read(duLieu);
                        TrinhPhatNhac.instance.themNhac(duLieu, kieu);
                    } catch (Throwable e) {
                    }

                    return;
                // Both fields are optional: an empty string and type 0 are used when the packet is
                // shorter.
                case -50:
                    try {
                        // Guard: available() >= 2
                        String noiDung = "";
                        if (goiTin.luongDoc().available() >= 2) {
                            noiDung = goiTin.luongDoc().readUTF();
                        }
                        // Guard: byte optional
                        byte kieu = 0;
                        if (goiTin.luongDoc().available() > 0) {
                            kieu = goiTin.luongDoc().readByte();
                        }
                        TrinhPhatNhac.instance.yeuCauPhat(noiDung, kieu);
                    } catch (Throwable e) {}
                    return;
                // Shop opener with an optional title and an optional id list. Reading stops at the
                // first shortfall, leaving later slots 0. The result goes to sub_be2 as type 0,
                // with -1 for the int argument and no names.
                case -49:
                    try {
                        byte shopType = goiTin.luongDoc().readByte();
                        System.out.println("OPEN_SHOP: " + shopType);
                        // readUTF chỉ khi còn >=2 byte
                        String shopTitle = "";
                        if (goiTin.luongDoc().available() >= 2) {
                            shopTitle = goiTin.luongDoc().readUTF();
                        }
                        // short (idList) là optional: đọc phía sau
                        short[] idList = null;
                        if (goiTin.luongDoc().available() >= 2) {
                            short idCount = goiTin.luongDoc().readShort();
                            if (idCount > 0) {
                                idList = new short[idCount];
                                for (int di = 0; di < idCount; di++) {
                                    if (goiTin.luongDoc().available() < 2) break;
                                    idList[di] = goiTin.luongDoc().readShort();
                                }
                            }
                        }
                        CongVien.sub_13().sub_be2((byte)0, shopType, shopTitle, idList, -1, (String[])null);
                    } catch (Throwable e) {}
                    return;
                // An int id and a short passed to CongVien.sub_89a; errors are swallowed.
                case -48:
                    try {
                        int shopLockNpcId = goiTin.luongDoc().readInt();
                        short shopLockTime = goiTin.luongDoc().readShort();
                        CongVien.sub_13();
                        CongVien.sub_89a(shopLockNpcId, shopLockTime);
                    } catch (Throwable ex) {}
                    return;
                // Same item format as the lists in -87: each item needs 3 bytes and the name is
                // optional. sub_862 always receives the vector, which is empty when fewer than 2
                // bytes arrived.
                case -47: {
                    // short count, rồi từng item: short, byte, UTF tùy chọn
                    Vector magicItems = new Vector();
                    try {
                        int totalAvail = goiTin.luongDoc().available();
                        if (totalAvail >= 2) {
                            int magicCount = goiTin.luongDoc().readShort() & 0xffff;
                            System.out.println("DEBUG -47: totalAvail=" + totalAvail + ", count=" + magicCount);
                            for (int i = 0; i < magicCount; i++) {
                                // Guard mỗi item: cần ít nhất 3 byte
                                if (goiTin.luongDoc().available() < 3) break;
                                Lop_445f magicItem = new Lop_445f();
                                magicItem.var_35b = goiTin.luongDoc().readShort();
                                magicItem.var_438 = goiTin.luongDoc().readByte();
                                magicItem.var_465 = "";
                                if (goiTin.luongDoc().available() >= 2) {
                                    try { magicItem.var_465 = goiTin.luongDoc().readUTF(); } catch (Throwable t) { magicItem.var_465 = ""; }
                                }
                                magicItems.addElement(magicItem);
                            }
                        }
                    } catch (Throwable ex) { System.out.println("DEBUG -47 err: " + ex.getMessage()); }
                    CongVien.sub_13().sub_862(magicItems);
                    return;
                }
                // Map catalogue: a byte count of maps, each with a skipped short and five optional
                // strings (empty when under 2 bytes remain). Each map also has a byte-counted zone
                // list of three-byte entries. DuLieuGame.sub_70b runs even with an empty list,
                // unless an exception occurs first.
                case -42:
                    try {
                        Vector mapInfos = new Vector();
                        if (goiTin.luongDoc().available() > 0) {
                            byte mapCount = goiTin.luongDoc().readByte();
                            for (int i = 0; i < (mapCount & 0xff); i++) {
                                if (goiTin.luongDoc().available() < 2) break;
                                Lop_2cf9 mapInfo = new Lop_2cf9();
                                goiTin.luongDoc().readShort();
                                mapInfo.var_326 = goiTin.luongDoc().available() >= 2 ? goiTin.luongDoc().readUTF() : "";
                                mapInfo.var_391 = goiTin.luongDoc().available() >= 2 ? goiTin.luongDoc().readUTF() : "";
                                mapInfo.var_3fa = goiTin.luongDoc().available() >= 2 ? goiTin.luongDoc().readUTF() : "";
                                mapInfo.var_456 = goiTin.luongDoc().available() >= 2 ? goiTin.luongDoc().readUTF() : "";
                                mapInfo.var_46a = goiTin.luongDoc().available() >= 2 ? goiTin.luongDoc().readUTF() : "";
                                mapInfo.var_4b8 = new Vector();
                                if (goiTin.luongDoc().available() > 0) {
                                    byte zoneCount = goiTin.luongDoc().readByte();
                                    for (int j = 0; j < (zoneCount & 0xff); j++) {
                                        if (goiTin.luongDoc().available() < 3) break;
                                        ToaDoO zone = new ToaDoO();
                                        zone.var_38b = goiTin.luongDoc().readByte();
                                        zone.var_28d = goiTin.luongDoc().readByte();
                                        zone.var_2bb = goiTin.luongDoc().readByte();
                                        mapInfo.var_4b8.addElement(zone);
                                    }
                                }
                                mapInfos.addElement(mapInfo);
                            }
                            // After all maps, one trailing byte per map, in the same order, sets
                            // var_2d0 while bytes remain; maps past the end of the data keep their
                            // default.
                            for (int i = 0; i < mapInfos.size() && goiTin.luongDoc().available() > 0; i++) {
                                ((Lop_2cf9) mapInfos.elementAt(i)).var_2d0 = goiTin.luongDoc().readByte();
                            }
                        }
                        DuLieuGame.sub_70b(mapInfos);
                    } catch (Throwable ex) {}
                    return;
                // An id of -1 carries no int, and 0 is passed instead.
                case -38: {
                    short ma = goiTin.luongDoc().readShort();
                    int giaTri = 0;
                    if (ma != -1) {
                        giaTri = goiTin.luongDoc().readInt();
                    }
                    CongVien.sub_13();
                    CongVien.sub_bb9(ma, giaTri);
                    return;
                }
                case -36: {
                    int ma = goiTin.luongDoc().readInt();
                    short giaTri = goiTin.luongDoc().readShort();
                    CongVien.sub_13();
                    CongVien.sub_82f(ma, giaTri);
                    return;
                }
                // A success flag. After Lop_4522.sub_14 runs and the notice closes, success calls
                // CongVien's sub_ded and failure shows NgonNguGame.var_26fe.
                case -35: {
                    boolean thanhCong = goiTin.luongDoc().readBoolean();
                    ManHinhChonHat.layInstance();
                    ManHinhChinh.dongThongBao();
                    if (thanhCong) {
                        CongVien.sub_13().sub_ded();
                    } else {
                        ManHinhChinh.hienThongBao(NgonNguGame.var_26fe);
                    }
                    return;
                }
                // A long amount and a type byte; a non-zero amount is first shown at the player's
                // position. Type 1 adds to the value from sub_45 through sub_67, and type 2 adds
                // to var_105[2]. Types 3 and 4 only show text, and type 5 adds to var_105[3]
                // through sub_f1 and shows text.
                case -33: {
                    long giaTri = goiTin.luongDoc().readLong();
                    byte loai = goiTin.luongDoc().readByte();
                    if (giaTri != 0L) {
                        ManHinhChinh.sub_381(giaTri, GameMidlet.var_887.var_14, GameMidlet.var_887.var_77, -1);
                    }

                    if (loai == 1) {
                        GameMidlet.var_887.sub_67(GameMidlet.var_887.sub_45() + giaTri);
                    } else if (loai == 2) {
                        GameMidlet.var_887.var_105[2] += giaTri;
                    } else if (loai == 3) {
                        // The floating text is the amount with a suffix, so 50 with type 3 shows
                        // "50xp".
                        ManHinhChinh.sub_43f(giaTri + "xp", GameMidlet.var_887.var_14, GameMidlet.var_887.var_77, 0, -1);
                    } else if (loai == 4) {
                        ManHinhChinh.sub_43f(giaTri + "xu", GameMidlet.var_887.var_14, GameMidlet.var_887.var_77, 0, -1);
                    } else if (loai == 5) {
                        GameMidlet.var_887.sub_f1(GameMidlet.var_887.var_105[3] + giaTri);
                        ManHinhChinh.sub_43f(giaTri + "xeng", GameMidlet.var_887.var_14, GameMidlet.var_887.var_77, 0, -1);
                    }
                    return;
                }
                // Like -38, an id of -1 means no long and byte follow, so zero values are passed
                // along with the text.
                case -24: {
                    short ma = goiTin.luongDoc().readShort();
                    long giaTri = 0L;
                    byte kieu = 0;
                    if (ma != -1) {
                        giaTri = goiTin.luongDoc().readLong();
                        kieu = goiTin.luongDoc().readByte();
                    }
                    String noiDung = goiTin.luongDoc().readUTF();
                    CongVien.sub_13();
                    CongVien.sub_fda(ma, giaTri, kieu, noiDung);
                    return;
                }
                // Reads four strings per entry until the stream is empty, dropping the third. A
                // stream ending mid-entry throws to the outer catch, so sub_10c is then not
                // reached.
                case -23: {
                    Vector danhSach = new Vector();
                    while (goiTin.luongDoc().available() > 0) {
                        ListEntry muc;
                        (muc = new ListEntry()).label = goiTin.luongDoc().readUTF();
                        muc.target = goiTin.luongDoc().readUTF();
                        goiTin.luongDoc().readUTF();
                        muc.command = goiTin.luongDoc().readUTF();
                        danhSach.addElement(muc);
                    }
                    PaymentScreen.getInstance().setItems(danhSach);
                    PaymentScreen.getInstance().open(ManHinhChinh.var_d66);
                    ManHinhChinh.dongThongBao();
                    return;
                }
                // Character info: an id, seven stat bytes and an int character id. When that id is
                // -1 no character block follows, and the defaults declared below are passed.
                case -22: {
                    int ma = goiTin.luongDoc().readInt();
                    Lop_18ce thongTin;
                    (thongTin = new Lop_18ce()).var_20a = (short) goiTin.luongDoc().readByte();
                    thongTin.var_1f5 = goiTin.luongDoc().readByte();
                    thongTin.var_10d = goiTin.luongDoc().readByte();
                    thongTin.var_170 = goiTin.luongDoc().readByte();
                    thongTin.var_1ba = goiTin.luongDoc().readByte();
                    thongTin.var_196 = goiTin.luongDoc().readByte();
                    thongTin.var_1ac = goiTin.luongDoc().readByte();
                    NhanVat nhanVat = null;
                    int maNhanVat = goiTin.luongDoc().readInt();
                    String chuoi1 = "";
                    String chuoi2 = "";
                    short so1 = 0;
                    byte kieu1 = 0;
                    byte kieu2 = 0;
                    short so2 = -1;
                    String chuoi3 = "";
                    if (maNhanVat != -1) {
                        (nhanVat = new NhanVat()).var_5a = maNhanVat;
                        nhanVat.sub_285(goiTin.luongDoc().readUTF());
                        byte soTrangBi = goiTin.luongDoc().readByte();
                        for (int i = 0; i < soTrangBi; i++) {
                            nhanVat.sub_252(new Lop_445f(goiTin.luongDoc().readShort()));
                        }
                        chuoi1 = goiTin.luongDoc().readUTF();
                        so1 = goiTin.luongDoc().readShort();
                        kieu1 = goiTin.luongDoc().readByte();
                        kieu2 = goiTin.luongDoc().readByte();
                        chuoi2 = goiTin.luongDoc().readUTF();
                        // A short of -1 means no trailing string; any other value is kept in so2
                        // and is followed by chuoi3.
                        if ((so2 = goiTin.luongDoc().readShort()) != -1) {
                            chuoi3 = goiTin.luongDoc().readUTF();
                        }
                    }
                    // An optional trailing short overrides var_20a on this record and also on
                    // GameMidlet.var_8dd, and sets the player's var_5e5 to the same value.
                    if (goiTin.luongDoc().available() > 0) {
                        NhanVat nhanVatChinh = GameMidlet.var_887;
                        Lop_18ce thongTinChinh = GameMidlet.var_8dd;
                        short capDo = goiTin.luongDoc().readShort();
                        thongTin.var_20a = capDo;
                        thongTinChinh.var_20a = capDo;
                        nhanVatChinh.var_5e5 = capDo;
                    }
                    CongVien.sub_13().sub_ac3(ma, thongTin, nhanVat, chuoi1, so1, kieu1, kieu2, chuoi2, so2, chuoi3);
                    return;
                }
                // Builds a bare NhanVat with only id and name, which goes to CongVien.sub_768
                // together with the text.
                case -21: {
                    NhanVat nhanVat = new NhanVat();
                    nhanVat.var_5a = goiTin.luongDoc().readInt();
                    nhanVat.var_1f2 = goiTin.luongDoc().readUTF();
                    String noiDung = goiTin.luongDoc().readUTF();
                    CongVien.sub_13().sub_768(nhanVat, noiDung);
                    return;
                }
                // Reads id, name, a boolean and text; only the boolean and the text reach
                // CongVien.sub_7b6.
                case -19: {
                    NhanVat nhanVat = new NhanVat();
                    nhanVat.var_5a = goiTin.luongDoc().readInt();
                    nhanVat.var_1f2 = goiTin.luongDoc().readUTF();
                    boolean dongY = goiTin.luongDoc().readBoolean();
                    String noiDung = goiTin.luongDoc().readUTF();
                    CongVien.sub_13();
                    CongVien.sub_7b6(dongY, noiDung);
                    return;
                }
                // Stores a byte and a string in GameMidlet and calls DuLieuGame.sub_5e0. It ends
                // with break, so the packet also continues to the second stage.
                case -17:
                    GameMidlet.var_78d = goiTin.luongDoc().readByte();
                    GameMidlet.var_7b0 = goiTin.luongDoc().readUTF();
                    DuLieuGame.sub_5e0();
                    break;
                // An optional trailing boolean chooses a dialog with a Lop_911 action over a plain
                // notice; when the byte is absent, a plain notice is shown.
                case -10: {
                    String noiDung = goiTin.luongDoc().readUTF();
                    boolean coXacNhan = false;
                    if (goiTin.luongDoc().available() > 0) {
                        coXacNhan = goiTin.luongDoc().readBoolean();
                    }

                    XuLySuKien xuLy = this.xuLySuKien;
                    if (coXacNhan) {
                        ManHinhChinh.sub_62d(noiDung, new Lop_911());
                    } else {
                        ManHinhChinh.hienThongBao(noiDung);
                    }
                    return;
                }
                case -9:
                    ManHinhChinh.hienThongBao(goiTin.luongDoc().readUTF());
                    return;
                case -8:
                    ManHinhChinh.sub_1c6(goiTin.luongDoc().readUTF());
                    return;
                // Java's left-to-right evaluation reads the two strings in wire order before
                // sub_73 receives them.
                case -7:
                    this.xuLySuKien.sub_73(goiTin.luongDoc().readUTF(), goiTin.luongDoc().readUTF());
                    return;
                // When the Lop_1be screen is not current, ManHinhCoSo.var_441 is incremented
                // before the entry reaches Lop_1be's sub_10a.
                case -6: {
                    int ma = goiTin.luongDoc().readInt();
                    String chuoi1 = goiTin.luongDoc().readUTF();
                    String chuoi2 = goiTin.luongDoc().readUTF();
                    if (ManHinhChinh.var_d66 != Lop_1be.sub_48()) {
                        ++ManHinhCoSo.var_441;
                    }

                    Lop_1be.sub_48().sub_10a(ma, chuoi1, chuoi2);
                    return;
                }
                // The byte is passed straight to the static XuLySuKien.sub_be.
                case -1:
                    XuLySuKien.sub_be(goiTin.luongDoc().readByte());
                    return;
                // A leading int of -1 means there is nothing to show. Otherwise the fields are
                // read in order with one short skipped, and a single notice is built from
                // NgonNguGame labels and the values.
                case 34:
                    if (goiTin.luongDoc().readInt() != -1) {
                        String ten = goiTin.luongDoc().readUTF();
                        int tien = goiTin.luongDoc().readInt();
                        goiTin.luongDoc().readShort();
                        int kinhNghiem = goiTin.luongDoc().readInt();
                        int giaTri1 = goiTin.luongDoc().readInt();
                        int giaTri2 = goiTin.luongDoc().readInt();
                        int giaTri3 = goiTin.luongDoc().readInt();
                        int giaTri4 = goiTin.luongDoc().readInt();
                        // A temporary NhanVat receives kinhNghiem through sub_215; its var_5e5 and
                        // var_504 are then printed after "Level: " as a+b%.
                        NhanVat nhanVat;
                        (nhanVat = new NhanVat()).sub_215(kinhNghiem);
                        ManHinhChinh.hienThongBao(
                                NgonNguGame.var_1440 + ten + ". " + NgonNguGame.var_1170 + tien + "$. Level: "
                                        + nhanVat.var_5e5 + "+" + nhanVat.var_504 + "%. " + NgonNguGame.var_1771 + ": " + giaTri1
                                        + ". " + NgonNguGame.var_179d + ": " + giaTri2 + ". " + NgonNguGame.var_17b3
                                        + ": " + giaTri3 + ". " + NgonNguGame.var_17c6 + ": " + giaTri4);
                    }
                    return;
                // Parsed only when var_106 is Lop_150.var_64, Lop_1f28.var_b1 or Lop_3f93.var_210.
                // Otherwise break skips parsing, and a non-null var_106 then receives the
                // untouched packet through sub_16.
                case 50: {
                    if (this.var_106 != Lop_150.var_64 && this.var_106 != Lop_1f28.var_b1 && this.var_106 != Lop_3f93.var_210) {
                        break;
                    }
                    byte loai = goiTin.luongDoc().readByte();
                    byte kieu = goiTin.luongDoc().readByte();
                    short toaDoX = 0;
                    short toaDoY = 0;
                    Vector danhSachNhanVat = new Vector();
                    // Types -1 and -2 carry no coordinates or character list, leaving position 0,0
                    // and an empty vector.
                    if (kieu != -1 && kieu != -2) {
                        toaDoX = goiTin.luongDoc().readShort();
                        toaDoY = goiTin.luongDoc().readShort();
                        danhSachNhanVat = sub_72(goiTin);
                    }

                    short coVatThe = goiTin.luongDoc().readShort();
                    Vector danhSachVatThe = null;
                    Vector danhSachDiem = null;
                    if (coVatThe > 0) {
                        danhSachVatThe = docDanhSachVatThe(goiTin);
                        danhSachDiem = docDanhSachDiem(goiTin);
                    }

                    // When GameMidlet.var_744 is 9, one extra short per entry of the sub_72 list
                    // follows the object blocks.
                    if (GameMidlet.var_744 == 9) {
                        for (int i = 0; i < danhSachNhanVat.size(); ++i) {
                            ((NhanVat) danhSachNhanVat.elementAt(i)).var_962 = goiTin.luongDoc().readShort();
                        }
                    }

                    CongVien.sub_13().sub_37e(loai, kieu, toaDoX, toaDoY, danhSachNhanVat, danhSachVatThe, danhSachDiem);
                    // When BanDo.var_41 is 21 after the update, extra steps run: var_11da is
                    // reset, then Lop_3f93.sub_8a, DichVuBanHang.sub_46e(0) and
                    // ManHinhChinh.sub_6f4 are called.
                    if (BanDo.var_41 == 21) {
                        ManHinhChinh.var_11da = 0;
                        Lop_3f93.sub_8a();
                        DichVuBanHang.sub_53().sub_46e(0);
                        ManHinhChinh.sub_6f4();
                    }
                    // This path ends with break, so after CongVien.sub_37e the packet, its stream
                    // consumed up to here, is also passed to var_106.sub_16.
                    break;
                }
                // A subtype byte: 0 carries type, id, two ints and two shorts; any other value
                // carries two ints for sub_d30.
                case 89:
                    if (goiTin.luongDoc().readByte() == 0) {
                        byte kieu = goiTin.luongDoc().readByte();
                        short ma = goiTin.luongDoc().readShort();
                        int giaTri1 = goiTin.luongDoc().readInt();
                        int giaTri2 = goiTin.luongDoc().readInt();
                        short so1 = goiTin.luongDoc().readShort();
                        short so2 = goiTin.luongDoc().readShort();
                        CongVien.sub_13();
                        // The arguments go in as kieu, giaTri2, ma, giaTri1, so the second int is
                        // passed before the id.
                        CongVien.sub_ce9(kieu, giaTri2, ma, giaTri1, so1, so2);
                    } else {
                        int giaTri1 = goiTin.luongDoc().readInt();
                        int giaTri2 = goiTin.luongDoc().readInt();
                        CongVien.sub_13();
                        CongVien.sub_d30(giaTri1, giaTri2);
                    }
                    return;
                case 122:
                    goiTin.luongDoc().readByte();
                    // Java evaluates these reads left to right, so after the skipped leading byte
                    // the wire order is byte, byte, short, short.
                    BanDo.sub_ba9(goiTin.luongDoc().readByte(), goiTin.luongDoc().readByte(), goiTin.luongDoc().readShort(),
                            goiTin.luongDoc().readShort());
                    return;
                default:
                    break;
            }
        } catch (Exception e) {
            // A thrown exception is printed, and control continues to the second stage with
            // whatever the stream still holds.
            e.printStackTrace();
        }

        // Second stage: codes -5 and -4 are handled only when no delegate is set; with a delegate,
        // every packet reaching this point goes to it instead.
        if (this.var_106 == null) {
            try {
                switch (goiTin.var_120) {
                    // Passes the text to the static XuLySuKien.sub_1a.
                    case -5:
                        XuLySuKien.sub_1a(goiTin.luongDoc().readUTF());
                        break;
                    // Builds the player from scratch in GameMidlet.var_887, using the lowercased
                    // name typed on the login screen rather than a name from the packet. Stats
                    // then go into GameMidlet.var_8dd, and CongVien's lists are rebuilt before
                    // XuLySuKien.sub_38 runs.
                    case -4: {
                        GameMidlet.var_887 = new NhanVat();
                        GameMidlet.var_887.var_5a = goiTin.luongDoc().readInt();
                        GameMidlet.var_887.sub_285(ManHinhDangNhap.sub_11b().var_264.layVanBan().toLowerCase());
                        byte soTrangBi = goiTin.luongDoc().readByte();
                        GameMidlet.var_887.var_207 = new Vector();

                        // Equipment ids come first. Each item's byte and string arrive later in
                        // the same order, in the loop over var_207.
                        for (int i = 0; i < soTrangBi; ++i) {
                            Lop_445f trangBi;
                            (trangBi = new Lop_445f()).var_35b = goiTin.luongDoc().readShort();
                            GameMidlet.var_887.sub_252(trangBi);
                        }

                        GameMidlet.var_887.var_1d8 = goiTin.luongDoc().readByte();
                        GameMidlet.var_8dd.var_20a = goiTin.luongDoc().readByte();
                        GameMidlet.var_8dd.var_1f5 = goiTin.luongDoc().readByte();
                        GameMidlet.var_887.sub_67(goiTin.luongDoc().readLong());
                        GameMidlet.var_8dd.var_10d = goiTin.luongDoc().readByte();
                        GameMidlet.var_8dd.var_170 = goiTin.luongDoc().readByte();
                        GameMidlet.var_8dd.var_1ba = goiTin.luongDoc().readByte();
                        GameMidlet.var_8dd.var_196 = goiTin.luongDoc().readByte();
                        GameMidlet.var_8dd.var_1ac = goiTin.luongDoc().readByte();
                        // var_105[2] is set from a long here; case -33 type 2 later adds to this
                        // same slot.
                        GameMidlet.var_887.var_105[2] = goiTin.luongDoc().readLong();
                        GameMidlet.var_887.var_a3d = goiTin.luongDoc().readByte();

                        for (int i = 0; i < GameMidlet.var_887.var_207.size(); ++i) {
                            Lop_445f trangBi;
                            (trangBi = (Lop_445f) GameMidlet.var_887.var_207.elementAt(i)).var_438 = goiTin.luongDoc().readByte();
                            trangBi.var_465 = goiTin.luongDoc().readUTF();
                        }

                        GameMidlet.var_887.var_8d4 = goiTin.luongDoc().readShort();
                        CongVien.var_a1c = new Vector();
                        byte soMuc1 = goiTin.luongDoc().readByte();

                        for (int i = 0; i < soMuc1; ++i) {
                            Lop_a8e muc;
                            (muc = new Lop_a8e()).var_54 = goiTin.luongDoc().readUTF();
                            muc.var_108 = goiTin.luongDoc().readShort();
                            CongVien.var_a1c.addElement(muc);
                        }

                        CongVien.var_a7e = new Vector();
                        byte soMuc2 = goiTin.luongDoc().readByte();

                        for (int i = 0; i < soMuc2; ++i) {
                            Lop_a8e muc;
                            (muc = new Lop_a8e()).var_169 = goiTin.luongDoc().readShort();
                            muc.var_54 = goiTin.luongDoc().readUTF();
                            muc.var_108 = goiTin.luongDoc().readShort();
                            CongVien.var_a7e.addElement(muc);
                        }

                        CongVien.sub_13().var_e23 = goiTin.luongDoc().readBoolean();
                        // Optional block with one byte for each entry just added to var_a7e,
                        // indexed with the same soMuc2 count.
                        if (goiTin.luongDoc().available() > 0) {
                            for (int i = 0; i < soMuc2; ++i) {
                                ((Lop_a8e) CongVien.var_a7e.elementAt(i)).var_2a7 = goiTin.luongDoc().readByte();
                            }
                        }

                        // An optional byte for ManHinhChinh.var_14e6; without it the earlier value
                        // stays. At the next step that value decides whether NgonNguGame.var_3d1c
                        // is replaced by var_3d32.
                        if (goiTin.luongDoc().available() > 0) {
                            ManHinhChinh.var_14e6 = goiTin.luongDoc().readByte();
                        }

                        // This short is mandatory and is copied into both var_8dd.var_20a and the
                        // player's var_5e5; it overwrites the byte stored in var_20a earlier.
                        GameMidlet.var_8dd.var_20a = goiTin.luongDoc().readShort();
                        GameMidlet.var_887.var_5e5 = GameMidlet.var_8dd.var_20a;
                        if (ManHinhChinh.var_14e6 == 1 || ManHinhChinh.var_14e6 == 2) {
                            NgonNguGame.var_3d1c = NgonNguGame.var_3d32;
                        }

                        GameMidlet.var_887.var_962 = goiTin.luongDoc().readShort();
                        if (goiTin.luongDoc().available() > 0) {
                            goiTin.luongDoc().readBoolean();
                        }

                        // CongVien.var_b9b is cleared, and var_aca is rebuilt from records of
                        // short, string, short, int and byte.
                        CongVien.var_b9b = false;
                        CongVien.var_aca = new Vector();
                        byte soMuc3 = goiTin.luongDoc().readByte();

                        for (int i = 0; i < soMuc3; ++i) {
                            Lop_1241 muc;
                            (muc = new Lop_1241()).var_78 = goiTin.luongDoc().readShort();
                            muc.var_9d = goiTin.luongDoc().readUTF();
                            muc.var_93 = goiTin.luongDoc().readShort();
                            muc.var_125 = goiTin.luongDoc().readInt();
                            muc.var_17e = goiTin.luongDoc().readByte();
                            CongVien.var_aca.addElement(muc);
                        }

                        // Called last, after every field of the player has been stored.
                        XuLySuKien.sub_38();
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The delegate receives the packet after the first switch; any bytes the first switch
            // already read are no longer in the stream.
            this.var_106.sub_16(goiTin);
        }
    }

    /**
     * Reads a character list in columns. First comes each character's base record, then a byte per
     * character for var_7b2, a percentage byte each for var_8a3 and a short each for var_8d4.
     * Lop_185e records are appended to the same vector, then an optional point list replaces
     * BanDo.var_40a. On IOException the partial vector is still passed to Lop_335f.sub_10 and
     * returned.
     */
    public static Vector sub_72(GoiTin goiTin) {
        Vector danhSach = new Vector();

        try {
            byte soNhanVat = goiTin.luongDoc().readByte();

            for (int i = 0; i < soNhanVat; ++i) {
                NhanVat nhanVat;
                (nhanVat = new NhanVat()).var_5a = goiTin.luongDoc().readInt();
                nhanVat.sub_285(goiTin.luongDoc().readUTF());
                byte soTrangBi = goiTin.luongDoc().readByte();

                for (int j = 0; j < soTrangBi; ++j) {
                    short ma = goiTin.luongDoc().readShort();
                    nhanVat.sub_252(new Lop_445f(ma));
                }

                nhanVat.var_14 = goiTin.luongDoc().readShort();
                nhanVat.var_77 = goiTin.luongDoc().readShort();
                nhanVat.var_a3d = goiTin.luongDoc().readByte();
                danhSach.addElement(nhanVat);
            }

            // The three column loops reuse soNhanVat and start from index 0, so each pass covers
            // exactly the characters added above, before any Lop_185e entry.
            for (int i = 0; i < soNhanVat; ++i) {
                ((NhanVat) danhSach.elementAt(i)).var_7b2 = goiTin.luongDoc().readByte();
            }

            for (int i = 0; i < soNhanVat; ++i) {
                ((NhanVat) danhSach.elementAt(i)).var_8a3 = (short) (byte) (100 - goiTin.luongDoc().readByte());
            }

            for (int i = 0; i < soNhanVat; ++i) {
                ((NhanVat) danhSach.elementAt(i)).var_8d4 = goiTin.luongDoc().readShort();
            }

            byte npcCount = goiTin.luongDoc().readByte();
            for (int i = 0; i < npcCount; ++i) {
                Lop_185e npc;
                (npc = new Lop_185e()).var_3c4 = goiTin.luongDoc().readByte();
                npc.var_40 = goiTin.luongDoc().readShort();
                npc.var_2aa = goiTin.luongDoc().readInt();
                npc.var_14 = goiTin.luongDoc().readShort();
                npc.var_77 = goiTin.luongDoc().readShort();
                danhSach.addElement(npc);
            }

            // BanDo.var_40a is cleared first, so it stays null when the count byte is absent or
            // not positive.
            BanDo.var_40a = null;
            byte soDiem = 0;
            if (goiTin.luongDoc().available() > 0) {
                soDiem = goiTin.luongDoc().readByte();
            }
            if (soDiem > 0) {
                BanDo.var_40a = new Vector();
                for (int i = 0; i < soDiem; ++i) {
                    ToaDoO diem;
                    (diem = new ToaDoO()).var_38b = goiTin.luongDoc().readShort();
                    diem.var_28d = goiTin.luongDoc().readShort();
                    diem.var_2bb = goiTin.luongDoc().readShort();
                    // Each point is three shorts and a byte, and the byte is widened to short.
                    diem.loai = (short) goiTin.luongDoc().readByte();
                    BanDo.var_40a.addElement(diem);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Lop_335f.sub_10(danhSach);
        return danhSach;
    }

    /**
     * Reads a byte-counted list of four-byte points, each flagged with var_2ba set to true. It
     * prints the count and returns null on any exception instead of throwing.
     */
    private static Vector docDanhSachDiem(GoiTin goiTin) {
        try {
            byte soLuong = goiTin.luongDoc().readByte();
            System.out.println("readMapItemaaaa: " + soLuong);
            Vector danhSach = new Vector();

            for (int i = 0; i < soLuong; ++i) {
                Lop_2192 diem;
                (diem = new Lop_2192()).var_2a7 = goiTin.luongDoc().readByte();
                // The second byte is widened to short for var_22a; the coordinate bytes are stored
                // as read, with no scaling, unlike case -74.
                diem.var_22a = (short) goiTin.luongDoc().readByte();
                diem.var_14 = goiTin.luongDoc().readByte();
                diem.var_77 = goiTin.luongDoc().readByte();
                diem.var_2ba = true;
                danhSach.addElement(diem);
            }

            return danhSach;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a byte-counted list of objects: byte, short, byte, short, short, then a byte-counted
     * list of two-byte cells. It returns null on IOException, and callers pass that null on
     * unchanged.
     */
    private static Vector docDanhSachVatThe(GoiTin goiTin) {
        try {
            byte soLuong = goiTin.luongDoc().readByte();
            Vector danhSach = new Vector();
            System.out.println("size item: " + soLuong);

            for (int i = 0; i < soLuong; ++i) {
                Lop_745 vatThe;
                (vatThe = new Lop_745()).var_55 = (short) goiTin.luongDoc().readByte();
                vatThe.var_c1 = goiTin.luongDoc().readShort();
                vatThe.var_e4 = (short) goiTin.luongDoc().readByte();
                vatThe.var_11e = goiTin.luongDoc().readShort();
                vatThe.var_133 = goiTin.luongDoc().readShort();
                byte soO = goiTin.luongDoc().readByte();
                vatThe.var_278 = new Vector();

                for (int j = 0; j < soO; ++j) {
                    ToaDoO o;
                    (o = new ToaDoO()).var_28d = goiTin.luongDoc().readByte();
                    o.var_2bb = goiTin.luongDoc().readByte();
                    vatThe.var_278.addElement(o);
                }

                danhSach.addElement(vatThe);
            }

            return danhSach;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads an int id, two shorts, a byte and an optional short that defaults to 0 when absent,
     * and passes all five to CongVien.sub_482. Errors are printed, not thrown.
     */
    public static void sub_114(GoiTin goiTin) {
        try {
            int ma = goiTin.luongDoc().readInt();
            short toaDoX = goiTin.luongDoc().readShort();
            short toaDoY = goiTin.luongDoc().readShort();
            byte huong = goiTin.luongDoc().readByte();
            short giaTri = 0;
            if (goiTin.luongDoc().available() > 0) {
                giaTri = goiTin.luongDoc().readShort();
            }

            CongVien.sub_13();
            CongVien.sub_482(ma, toaDoX, toaDoY, huong, giaTri);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes an int id and text to CongVien.sub_573; errors are printed, not thrown.
     */
    public static void sub_15b(GoiTin goiTin) {
        try {
            int ma = goiTin.luongDoc().readInt();
            String noiDung = goiTin.luongDoc().readUTF();
            CongVien.sub_13();
            CongVien.sub_573(ma, noiDung);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives each packet. When CoTrangThaiAuto.var_8d8 is set, TienIchAuto.sub_145 first gets
     * the command code, and then the packet is parsed the same way as without it. Any Throwable is
     * caught and printed, so a bad packet does not propagate to the caller.
     */
    @Override
    public final void sub_60(GoiTin goiTin) {
        try {
            if (!CoTrangThaiAuto.var_8d8) {
                xuLyGoiTin(goiTin);
            } else {
                TienIchAuto.sub_145(goiTin.var_120);
                xuLyGoiTin(goiTin);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
