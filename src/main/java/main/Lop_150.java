/*
 * Decodes incoming packets by the numeric code in var_120 and applies the decoded fields to shared
 * static state in KhoVatPham, NongTrai, ManHinhChinh, BanDo and GameMidlet.var_887. Each case
 * reads its fields from tin.luongDoc() in a fixed order, so the order of reads must match the byte
 * layout the sender uses. The private helpers parse the tree and animal records that both the
 * single-item updates (codes 78, 79) and the full list packet (code 61) carry. Several cases
 * depend on each other through shared fields, for example code 92 uses the NongTrai.var_1125 value
 * that code 91 stored.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

/**
 * Packet handler whose only entry point is sub_16; all helpers are static, and everything they
 * change lives in static fields of other classes.
 */
public final class Lop_150 extends DichVuCoSo implements GiaoDienKetNoi {

    // =========================================================================
    // BIẾN STATIC — singleton
    // =========================================================================

    public static Lop_150 var_64;

    // =========================================================================
    // XỬ LÝ GÓI TIN
    // =========================================================================

    @Override
    public final void sub_16(GoiTin tin) {
        // One catch covers the whole switch, so a short stream, a bad cast or a bad index stops
        // the rest of that packet and prints the trace. Fields assigned before the failure keep
        // their new values, since nothing is undone.
        try {
            // Codes with no case here, such as 52, 57 to 59, 68 and 87 to 89, leave the switch
            // without reading anything.
            switch (tin.var_120) {

                case 51:
                    // The count is a signed byte, so at most 127 entries; a negative count makes
                    // the array allocation throw, which the outer catch absorbs.
                    byte soPhanTu = tin.luongDoc().readByte();
                    short[] mangDau = new short[soPhanTu];
                    short[] mangSau = new short[soPhanTu];
                    for (int i = 0; i < soPhanTu; ++i) {
                        // Entries are interleaved on the wire: with two entries the order is
                        // first0, second0, first1, second1.
                        mangDau[i] = tin.luongDoc().readShort();
                        mangSau[i] = tin.luongDoc().readShort();
                    }
                    // Java evaluates arguments left to right, so the two ints are read after the
                    // whole array, in the order they are passed.
                    KhoVatPham.sub_67(soPhanTu, mangSau,
                            tin.luongDoc().readInt(),
                            tin.luongDoc().readInt());
                    break;

                case 54:
                    short thamSoDau = tin.luongDoc().readShort();
                    short thamSoSau = tin.luongDoc().readShort();
                    // readUnsignedShort gives 0 to 65535, so the length is never negative; a
                    // length of 0 passes an empty array on.
                    int doDai = tin.luongDoc().readUnsignedShort();
                    byte[] mangByte = new byte[doDai];
                    for (int i = 0; i < doDai; ++i)
                        mangByte[i] = tin.luongDoc().readByte();
                    KhoVatPham.sub_a2(thamSoDau, thamSoSau, mangByte);
                    break;

                case 55:
                    // Takes everything available() reports as left in the stream as one block,
                    // which is then inspected as a whole.
                    byte[] duLieu = new byte[tin.luongDoc().available()];
                    tin.luongDoc().read(duLieu);
                    // Dinh dang: 2 byte so muc, moi muc 8 byte
                    boolean laDanhSach = false;
                    if (duLieu.length >= 2) {
                        // Reads a big-endian unsigned 16-bit count. Example: leading bytes 0x00
                        // 0x03 give soMuc 3, and the block counts as a list only if its total
                        // length is exactly 2 + 3 * 8 = 26.
                        int soMuc = (duLieu[0] & 255) << 8 | duLieu[1] & 255;
                        if (soMuc > 0 && duLieu.length == 2 + soMuc * 8)
                            laDanhSach = true;
                    }
                    // A zero count, a block shorter than 2 bytes or any length mismatch falls to
                    // the other branch, which parses the same bytes as an int followed by a UTF
                    // string.
                    if (laDanhSach) {
                        KhoVatPham.sub_2e3(duLieu);
                    } else {
                        try {
                            DataInputStream luong = new DataInputStream(
                                    new ByteArrayInputStream(duLieu));
                            int maSo = luong.readInt();
                            String chuoi = luong.readUTF();
                            // Both calls happen only after the int and the string parsed; if
                            // parsing fails the inner catch drops the packet silently, so neither
                            // call runs.
                            CongVien.sub_13();
                            CongVien.sub_573(maSo, chuoi);
                        } catch (Exception e) { }
                    }
                    break;

                case 56:
                    byte[] noiDung = new byte[tin.luongDoc().available()];
                    tin.luongDoc().read(noiDung);
                    KhoVatPham.sub_22d(noiDung);
                    break;

                case 60:
                    // Layout of code 60: a byte-keyed list, a second byte-keyed list, a long, two
                    // bytes, two short-keyed lists, a byte, an ignored int and a boolean.
                    byte soLuongDau = tin.luongDoc().readByte();
                    Vector<Lop_178c> dsNho = new Vector<>();
                    Vector<Lop_178c> dsLon = new Vector<>();
                    for (int i = 0; i < soLuongDau; ++i) {
                        Lop_178c phanTu = new Lop_178c();
                        // var_18 comes from a signed byte here, so the greater-than-100 test can
                        // only match 101 to 127.
                        phanTu.var_18 = tin.luongDoc().readByte();
                        phanTu.var_ee = tin.luongDoc().readShort();
                        if (phanTu.var_18 > 100)
                            dsLon.addElement(phanTu);
                        else
                            dsNho.addElement(phanTu);
                    }
                    byte soLuongHai = tin.luongDoc().readByte();
                    Vector<Lop_178c> dsThuHai = new Vector<>();
                    for (int i = 0; i < soLuongHai; ++i) {
                        Lop_178c phanTu = new Lop_178c();
                        phanTu.var_18 = tin.luongDoc().readByte();
                        phanTu.var_ee = tin.luongDoc().readShort();
                        dsThuHai.addElement(phanTu);
                    }
                    // These three values are read between the second and third lists; moving them
                    // would shift every later read.
                    GameMidlet.var_887.var_105[0] =
                            tin.luongDoc().readLong();
                    GameMidlet.var_887.var_53c =
                            tin.luongDoc().readByte();
                    GameMidlet.var_887.var_590 =
                            tin.luongDoc().readByte();
                    byte soLuongBa = tin.luongDoc().readByte();
                    Vector<Lop_178c> dsThuBa = new Vector<>();
                    for (int i = 0; i < soLuongBa; ++i) {
                        Lop_178c phanTu = new Lop_178c();
                        // The third and fourth lists read var_18 as a short, unlike the first two
                        // lists, which read it as a byte.
                        phanTu.var_18 = tin.luongDoc().readShort();
                        phanTu.var_ee = tin.luongDoc().readShort();
                        dsThuBa.addElement(phanTu);
                    }
                    byte soLuongBon = tin.luongDoc().readByte();
                    Vector<Lop_178c> dsThuBon = new Vector<>();
                    for (int i = 0; i < soLuongBon; ++i) {
                        Lop_178c phanTu = new Lop_178c();
                        phanTu.var_18 = tin.luongDoc().readShort();
                        phanTu.var_ee = tin.luongDoc().readShort();
                        dsThuBon.addElement(phanTu);
                    }
                    byte giaTri60 = tin.luongDoc().readByte();
                    // The int is read only to move past it so the boolean after it lines up.
                    tin.luongDoc().readInt();
                    boolean co60 = tin.luongDoc().readBoolean();
                    // sub_51() is called first and its result is not kept, then the static sub_773
                    // receives the parsed lists.
                    NongTrai.sub_51();
                    NongTrai.sub_773(dsNho, dsThuHai, dsThuBa, dsThuBon, giaTri60, co60);
                    // The follow-up runs only when KhoVatPham.var_5b8 is 0, the current
                    // BanDo.var_41 is neither 24 nor 53 (kiemTraBanDo), and it is also not 25;
                    // sub_99 is then called with 25.
                    if (KhoVatPham.var_5b8 == 0 && kiemTraBanDo()
                            && BanDo.var_41 != 25) {
                        KhoVatPham.sub_178();
                        DichVuCongVien.layDoiTuong().sub_99(25, 0);
                        NongTrai.sub_eb();
                        NongTrai.sub_51().sub_adf(
                                GameMidlet.var_887.var_5a, false);
                    }
                    break;

                case 61:
                    xuLyDanhSachNongTrai(tin);
                    break;

                case 62:
                    // Code 62 reads var_18 as a short and var_ee as a byte; code 71 below reads
                    // only var_18, from a byte, and leaves var_ee at its default. Both end in the
                    // same sub_82f call.
                    Lop_178c phanTu62 = new Lop_178c();
                    phanTu62.var_18 = tin.luongDoc().readShort();
                    phanTu62.var_ee = tin.luongDoc().readByte();
                    long soLon62 = tin.luongDoc().readLong();
                    byte kieu62 = tin.luongDoc().readByte();
                    NongTrai.sub_51();
                    NongTrai.sub_82f(phanTu62, soLon62, kieu62);
                    break;

                case 63:
                    long dau63 = tin.luongDoc().readLong();
                    long sau63 = tin.luongDoc().readLong();
                    short ma63 = tin.luongDoc().readShort();
                    NongTrai.sub_51().sub_ecc(dau63, sau63, ma63);
                    break;

                case 64:
                    // The leading int is skipped, and only the two bytes after it are passed on.
                    tin.luongDoc().readInt();
                    byte dau64 = tin.luongDoc().readByte();
                    byte sau64 = tin.luongDoc().readByte();
                    NongTrai.sub_51().sub_951(dau64, sau64);
                    break;

                case 65:
                    // The first byte is skipped. The stored count in NongTrai.var_189 changes only
                    // when sub_7ec finds something for ma65. Example: var_ee 3 becomes 2 and
                    // stays, while var_ee 1 becomes 0 and the entry is removed.
                    tin.luongDoc().readByte();
                    short ma65 = tin.luongDoc().readShort();
                    if (NongTrai.findSeed(ma65) != null) {
                        Lop_178c phanTu65 = Lop_178c.sub_47(
                                NongTrai.seedItems, ma65);
                        if (phanTu65 != null) {
                            --phanTu65.var_ee;
                            if (phanTu65.var_ee <= 0)
                                NongTrai.seedItems.removeElement(phanTu65);
                        }
                    }
                    break;

                case 66:
                    byte kieu66 = tin.luongDoc().readByte();
                    short ma66 = tin.luongDoc().readShort();
                    NongTrai.sub_51().sub_9e1(kieu66, ma66);
                    break;

                case 67:
                    NongTrai.sub_51();
                    // The int is discarded between the sub_51 and sub_d5e calls; this packet
                    // passes nothing from the stream on.
                    tin.luongDoc().readInt();
                    NongTrai.sub_d5e();
                    break;

                case 69:
                    NongTrai.sub_51().sub_203(
                            tin.luongDoc().readUTF());
                    break;

                case 70:
                    int so70 = tin.luongDoc().readInt();
                    long soLon70 = tin.luongDoc().readLong();
                    byte kieu70 = tin.luongDoc().readByte();
                    String chuoi70 = tin.luongDoc().readUTF();
                    NongTrai.sub_51();
                    NongTrai.sub_aa3(so70, soLon70, kieu70, chuoi70);
                    break;

                case 71:
                    Lop_178c phanTu71 = new Lop_178c();
                    phanTu71.var_18 = (short) tin.luongDoc().readByte();
                    long soLon71 = tin.luongDoc().readLong();
                    byte kieu71 = tin.luongDoc().readByte();
                    NongTrai.sub_51();
                    NongTrai.sub_82f(phanTu71, soLon71, kieu71);
                    break;

                case 72:
                    byte kieu72 = tin.luongDoc().readByte();
                    String chuoi72 = tin.luongDoc().readUTF();
                    NongTrai.sub_51().sub_f03(kieu72, chuoi72);
                    break;

                case 73:
                    tin.luongDoc().readInt();
                    byte kieu73 = tin.luongDoc().readByte();
                    long soLon73 = tin.luongDoc().readLong();
                    NongTrai.sub_51();
                    NongTrai.sub_ef5(kieu73, soLon73);
                    break;

                case 74:
                    byte kieu74 = tin.luongDoc().readByte();
                    short ma74 = tin.luongDoc().readShort();
                    NongTrai.sub_51();
                    NongTrai.sub_a19(kieu74, ma74);
                    break;

                case 75:
                    int giaTri75 = tin.luongDoc().readInt();
                    int giaTriPhu75 = tin.luongDoc().readInt();
                    // The first int goes through sub_67, the second is written straight into
                    // var_105[1], and the trailing string is shown with hienThongBao.
                    GameMidlet.var_887.sub_67(giaTri75);
                    GameMidlet.var_887.var_105[1] = giaTriPhu75;
                    ManHinhChinh.hienThongBao(tin.luongDoc().readUTF());
                    break;

                case 76:
                    XuLyGoiTin.sub_114(tin);
                    break;

                case 77:
                    XuLyGoiTin.sub_15b(tin);
                    break;

                case 78:
                    // kiemTraBanDo is true off maps 24 and 53, so this packet is acted on only on
                    // those two maps; elsewhere nothing is read.
                    if (kiemTraBanDo()) break;
                    byte viTriCay = tin.luongDoc().readByte();
                    // The signed byte indexes NongTrai.var_ed; an index out of range throws and
                    // the outer catch ends the packet.
                    CayTrong cay = (CayTrong) NongTrai.plots.elementAt(viTriCay);
                    // var_34f is set before capNhatCayTrong reads the rest of the tree record,
                    // which has the same layout as in the list packet, then sub_979 is told which
                    // index changed.
                    cay.var_34f = tin.luongDoc().readByte();
                    if (cay.var_34f != -1)
                        capNhatCayTrong(cay, tin);
                    NongTrai.sub_51().refreshPlot(viTriCay);
                    break;

                case 79:
                    if (kiemTraBanDo()) break;
                    byte viTriVatNuoi = tin.luongDoc().readByte();
                    byte loaiVatNuoi = tin.luongDoc().readByte();
                    // A type of -1 stops here and reads nothing more; otherwise the animal at that
                    // position gets the full animal record.
                    if (loaiVatNuoi == -1) break;
                    VatNuoi vatNuoi = NongTrai.findAnimal(viTriVatNuoi);
                    vatNuoi.var_588 = loaiVatNuoi;
                    capNhatVatNuoi(vatNuoi, tin);
                    NongTrai.sub_51();
                    NongTrai.sub_901();
                    break;

                case 80:
                    // A 0 byte means a message plus a three-button dialog whose first two buttons
                    // carry action codes 3 and 4. Any other value is followed by a type byte and
                    // an amount: sub_381 receives the negated amount, type 0 lowers var_105[0] and
                    // any other type lowers var_105[2]. Example: type 1 with amount 50 lowers
                    // var_105[2] by 50.
                    if (tin.luongDoc().readByte() == 0) {
                        String thongBao80 = tin.luongDoc().readUTF();
                        Vector<NutBam> dsNut80 = new Vector<>();
                        dsNut80.addElement(new NutBam(
                                NgonNguGame.var_8d0, 3, NongTrai.var_33));
                        dsNut80.addElement(new NutBam(
                                NgonNguGame.var_926, 4, NongTrai.var_33));
                        dsNut80.addElement(ManHinhChinh.var_17cc);
                        ManHinhChinh.sub_569(thongBao80, dsNut80);
                    } else {
                        byte loaiTien80 = tin.luongDoc().readByte();
                        int soTien80 = tin.luongDoc().readInt();
                        ManHinhChinh.sub_381(-soTien80,
                                GameMidlet.var_887.var_14,
                                GameMidlet.var_887.var_77, -1);
                        if (loaiTien80 == 0)
                            GameMidlet.var_887.var_105[0] -= soTien80;
                        else
                            GameMidlet.var_887.var_105[2] -= soTien80;
                        // After the deduction, var_11da is set to 1, sub_adf is called with true,
                        // and var_fba is set, in that order.
                        ManHinhChinh.var_11da = 1;
                        NongTrai.sub_51().sub_adf(
                                GameMidlet.var_887.var_5a, true);
                        NongTrai.forceReload = true;
                    }
                    break;

                case 81:
                    // Same layout and steps as code 80, except the two dialog buttons carry action
                    // codes 5 and 6.
                    if (tin.luongDoc().readByte() == 0) {
                        String thongBao81 = tin.luongDoc().readUTF();
                        Vector<NutBam> dsNut81 = new Vector<>();
                        dsNut81.addElement(new NutBam(
                                NgonNguGame.var_8d0, 5, NongTrai.var_33));
                        dsNut81.addElement(new NutBam(
                                NgonNguGame.var_926, 6, NongTrai.var_33));
                        dsNut81.addElement(ManHinhChinh.var_17cc);
                        ManHinhChinh.sub_569(thongBao81, dsNut81);
                    } else {
                        byte loaiTien81 = tin.luongDoc().readByte();
                        int soTien81 = tin.luongDoc().readInt();
                        ManHinhChinh.sub_381(-soTien81,
                                GameMidlet.var_887.var_14,
                                GameMidlet.var_887.var_77, -1);
                        if (loaiTien81 == 0)
                            GameMidlet.var_887.var_105[0] -= soTien81;
                        else
                            GameMidlet.var_887.var_105[2] -= soTien81;
                        ManHinhChinh.var_11da = 1;
                        NongTrai.sub_51().sub_adf(
                                GameMidlet.var_887.var_5a, true);
                        NongTrai.forceReload = true;
                    }
                    break;

                case 82:
                    short ma82 = tin.luongDoc().readShort();
                    // The length is read as a signed short, and the block is stored under the
                    // decimal text of ma82, so code 12 is stored under the key "12".
                    int doDai82 = tin.luongDoc().readShort();
                    byte[] duLieu82 = new byte[doDai82];
                    tin.luongDoc().read(duLieu82);
                    KhoVatPham.var_57d.put(
                            ma82 + "",
                            new Lop_4f0f(LuuTruRMS.sub_458(duLieu82)));
                    break;

                case 83:
                    // Only a true flag is followed by a short; it sets var_cb and adds one to
                    // var_82 of the current NongTrai.var_c57.
                    if (tin.luongDoc().readBoolean()) {
                        NongTrai.var_c57.var_cb =
                                tin.luongDoc().readShort();
                        NongTrai.var_c57.var_82++;
                    }
                    break;

                case 84:
                    // On a 0 byte the message goes to sub_5ee with action code 7. Otherwise the
                    // amount is taken from var_105[0], and the short times 60 goes into var_168 (5
                    // gives 300) with var_211 set to the current time in milliseconds.
                    if (tin.luongDoc().readByte() == 0) {
                        ManHinhChinh.sub_5ee(
                                tin.luongDoc().readUTF(), 7, NongTrai.var_33);
                    } else {
                        int soTien84 = tin.luongDoc().readInt();
                        short thoiGian84 = tin.luongDoc().readShort();
                        GameMidlet.var_887.var_105[0] -= soTien84;
                        NongTrai.var_c57.var_168 = thoiGian84 * 60;
                        NongTrai.var_c57.var_211 = System.currentTimeMillis();
                        ManHinhChinh.sub_381(-soTien84,
                                GameMidlet.var_887.var_14,
                                GameMidlet.var_887.var_77, -1);
                    }
                    break;

                case 85:
                    short dau85 = tin.luongDoc().readShort();
                    short sau85 = tin.luongDoc().readShort();
                    NongTrai.sub_51();
                    NongTrai.sub_1019(dau85, sau85);
                    break;

                case 86:
                    if (tin.luongDoc().readByte() == 0) {
                        ManHinhChinh.sub_5ee(
                                tin.luongDoc().readUTF(), 8, NongTrai.var_33);
                    } else {
                        int soTien86 = tin.luongDoc().readInt();
                        NongTrai.var_c57.var_cb =
                                tin.luongDoc().readShort();
                        ManHinhChinh.sub_381(-soTien86,
                                GameMidlet.var_887.var_14,
                                GameMidlet.var_887.var_77, -1);
                        // Here the new value, var_105[2] minus the amount, goes through sub_13a
                        // instead of being subtracted in place; var_168 is then cleared and var_82
                        // goes up by one.
                        GameMidlet.var_887.sub_13a(
                                GameMidlet.var_887.var_105[2] - soTien86);
                        NongTrai.var_c57.var_168 = 0;
                        NongTrai.var_c57.var_82++;
                    }
                    break;

                case 90:
                    // Dialog buttons carry action codes 9 and 10. Note the mapping in the other
                    // branch: type 1 selects var_105[0] and any other type selects var_105[2], the
                    // reverse of codes 80 and 81.
                    if (tin.luongDoc().readByte() == 0) {
                        String thongBao90 = tin.luongDoc().readUTF();
                        Vector<NutBam> dsNut90 = new Vector<>();
                        dsNut90.addElement(new NutBam(
                                NgonNguGame.var_8d0, 9, NongTrai.var_33));
                        dsNut90.addElement(new NutBam(
                                NgonNguGame.var_926, 10, NongTrai.var_33));
                        dsNut90.addElement(ManHinhChinh.var_17cc);
                        ManHinhChinh.sub_569(thongBao90, dsNut90);
                    } else {
                        byte loaiTien90 = tin.luongDoc().readByte();
                        int soTien90 = tin.luongDoc().readInt();
                        // The tree index is read before the string; the matching tree in var_ed
                        // gets var_835 raised by one, and sub_88f is called again with the current
                        // NongTrai lists.
                        byte viTriCay90 = tin.luongDoc().readByte();
                        if (loaiTien90 == 1)
                            GameMidlet.var_887.var_105[0] -= soTien90;
                        else
                            GameMidlet.var_887.var_105[2] -= soTien90;
                        String noiDung90 = tin.luongDoc().readUTF();
                        ManHinhChinh.hienThongBao(noiDung90);
                        ((CayTrong) NongTrai.plots.elementAt(viTriCay90)).var_835++;
                        NongTrai.sub_51().sub_88f(
                                NongTrai.farmId, NongTrai.plots,
                                NongTrai.animals, NongTrai.extraRows,
                                NongTrai.extraCols, NongTrai.var_1125,
                                NongTrai.var_10d4);
                    }
                    break;

                case 91:
                    short ma91 = tin.luongDoc().readShort();
                    // A code of -1 clears var_1125 and reads no time. Otherwise the code is stored
                    // and the time times 60 goes into var_10d4, so 2 gives 120. dongThongBao runs
                    // in both branches.
                    if (ma91 == -1) {
                        NongTrai.var_1125 = 0;
                    } else {
                        short thoiGian91 = tin.luongDoc().readShort();
                        NongTrai.var_1125 = ma91;
                        NongTrai.var_10d4 = thoiGian91 * 60;
                    }
                    ManHinhChinh.dongThongBao();
                    break;

                case 92:
                    // Code 92 reads nothing from the stream and relies on var_1125 stored by code
                    // 91. sub_4b8 must resolve it and sub_7ec must return an item, because var_ad
                    // and var_43d are dereferenced; a null here throws into the outer catch.
                    Lop_c6b thongTin92 = KhoVatPham.sub_4b8(NongTrai.var_1125);
                    HatGiong hatGiong92 = NongTrai.findSeed(thongTin92.var_ad);
                    Lop_178c phanTu92 = NongTrai.sub_106b(thongTin92.var_ad);
                    // An existing var_1db entry for the same var_ad is counted up by one;
                    // otherwise a new entry with count 1 is appended, so var_1db never holds two
                    // entries from this path for one code.
                    if (phanTu92 != null)
                        ++phanTu92.var_ee;
                    else {
                        Lop_178c phanTuMoi92 = new Lop_178c();
                        phanTuMoi92.var_18 = thongTin92.var_ad;
                        phanTuMoi92.var_ee = 1;
                        NongTrai.pendingItems.addElement(phanTuMoi92);
                    }
                    ManHinhChinh.sub_3cd(0, NongTrai.var_1199,
                            NongTrai.var_11b8, hatGiong92.var_43d);
                    // Clearing var_1125 afterwards means a second code 92 without a new code 91
                    // looks up 0.
                    NongTrai.var_1125 = 0;
                    break;

                case 93:
                    // On a 0 byte the message goes to sub_5ee with action code 11; otherwise the
                    // amount is taken from var_105[2] and var_10d4 is cleared.
                    if (tin.luongDoc().readByte() == 0) {
                        ManHinhChinh.sub_5ee(
                                tin.luongDoc().readUTF(), 11, NongTrai.var_33);
                    } else {
                        int soTien93 = tin.luongDoc().readInt();
                        GameMidlet.var_887.var_105[2] -= soTien93;
                        NongTrai.var_10d4 = 0;
                    }
                    break;

                case 94:
                    // Buttons carry action codes 13 and 14. The other branch uses the same type
                    // mapping as code 90, skips one int, raises var_f23 by one, shows the string
                    // and calls sub_88f again.
                    if (tin.luongDoc().readByte() == 0) {
                        String thongBao94 = tin.luongDoc().readUTF();
                        Vector<NutBam> dsNut94 = new Vector<>();
                        dsNut94.addElement(new NutBam(
                                NgonNguGame.var_8d0, 13, NongTrai.var_33));
                        dsNut94.addElement(new NutBam(
                                NgonNguGame.var_926, 14, NongTrai.var_33));
                        dsNut94.addElement(ManHinhChinh.var_17cc);
                        ManHinhChinh.sub_569(thongBao94, dsNut94);
                    } else {
                        byte loaiTien94 = tin.luongDoc().readByte();
                        int soTien94 = tin.luongDoc().readInt();
                        if (loaiTien94 == 1)
                            GameMidlet.var_887.var_105[0] -= soTien94;
                        else
                            GameMidlet.var_887.var_105[2] -= soTien94;
                        tin.luongDoc().readInt();
                        ++NongTrai.landTier;
                        String noiDung94 = tin.luongDoc().readUTF();
                        ManHinhChinh.hienThongBao(noiDung94);
                        NongTrai.sub_51().sub_88f(
                                NongTrai.farmId, NongTrai.plots,
                                NongTrai.animals, NongTrai.extraRows,
                                NongTrai.extraCols, NongTrai.var_1125,
                                NongTrai.var_10d4);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // HELPERS
    // =========================================================================

    /** true neu khong o ban do 24 hoac 53 */
    private static boolean kiemTraBanDo() {
        // Cases 78 and 79 act only when this is false, while case 60 requires it to be true.
        return BanDo.var_41 != 24 && BanDo.var_41 != 53;
    }

    /**
     * Cap nhat trang thai mot cay trong tu goi tin.
     * Ve hieu ung khi mot trong hai co trang thai vua tat.
     */
    private static void capNhatCayTrong(CayTrong trong, GoiTin tin)
            throws Exception {
        // Tree record layout: a short, a byte, a byte, then three booleans. sub_420 gets the old
        // and new value before each field is overwritten, so it can compare them. var_508 is
        // var_44b times 60, so 3 gives 180.
        short giaTriDau = tin.luongDoc().readShort();
        NongTrai.sub_420(trong.var_44b, giaTriDau, trong, (VatNuoi) null);
        trong.var_44b = giaTriDau;
        trong.var_508 = trong.var_44b * 60;

        // The byte is widened to a short for sub_420 and narrowed back when stored in var_71f.
        short giaTriSau = (short) tin.luongDoc().readByte();
        NongTrai.sub_420(trong.var_71f, giaTriSau, trong, (VatNuoi) null);
        trong.var_71f = (byte) giaTriSau;

        trong.var_704 = tin.luongDoc().readByte();
        trong.var_561 = tin.luongDoc().readBoolean();

        int viTriAnh = -1;
        boolean coDau = tin.luongDoc().readBoolean();
        // Each flag is compared with its stored value before being overwritten, and only a
        // true-to-false change picks an offset. If both flags turn off in one packet, the second
        // assignment wins, giving 9 * GiaoDienCoSo.var_30.
        if (!coDau && trong.var_5d6) viTriAnh = 0;
        trong.var_5d6 = coDau;

        boolean coSau = tin.luongDoc().readBoolean();
        if (!coSau && trong.var_622) viTriAnh = 9 * GiaoDienCoSo.var_30;
        trong.var_622 = coSau;

        if (viTriAnh >= 0) {
            // The effect is placed at the tree's grid cell scaled by BanDo.var_254, with 11 added
            // to the x value.
            ManHinhChinh.sub_425(0,
                    trong.var_e0 * BanDo.kichThuocO + 11,
                    trong.var_2e7 * BanDo.kichThuocO,
                    LuuTruRMS.sub_433(
                            0, viTriAnh,
                            13 * GiaoDienCoSo.var_30,
                            9  * GiaoDienCoSo.var_30,
                            NongTrai.var_485.anh),
                    -1);
        }
    }

    /**
     * Cap nhat trang thai mot vat nuoi tu goi tin.
     * Ve hieu ung khi mot trong hai co trang thai vua tat.
     */
    private static void capNhatVatNuoi(VatNuoi nuoi, GoiTin tin)
            throws Exception {
        // Animal record layout: an int, a byte, a skipped byte, a byte, then three booleans.
        // Unlike the tree helper, both flags are read before either is compared.
        nuoi.var_49a  = tin.luongDoc().readInt();
        byte giaTri   = tin.luongDoc().readByte();
        NongTrai.sub_420(nuoi.var_4bf, giaTri, (CayTrong) null, nuoi);
        nuoi.var_4bf  = giaTri;
        tin.luongDoc().readByte();                        // bo qua
        nuoi.var_6ff  = tin.luongDoc().readByte();
        nuoi.var_522  = tin.luongDoc().readBoolean();

        boolean coDau = tin.luongDoc().readBoolean();
        boolean coSau = tin.luongDoc().readBoolean();

        int viTriAnh = -1;
        if (!coDau && nuoi.var_54e[0]) viTriAnh = 0;
        // If both flags turn off together, this second test wins and the offset is 13 *
        // GiaoDienCoSo.var_30; the sizes are 9 and 13 times var_30, swapped against the tree
        // effect.
        if (!coSau && nuoi.var_54e[1]) viTriAnh = 13 * GiaoDienCoSo.var_30;

        if (viTriAnh >= 0) {
            ManHinhChinh.sub_425(0,
                    nuoi.var_14, nuoi.var_77 - nuoi.var_1be,
                    LuuTruRMS.sub_433(
                            0, viTriAnh,
                            9  * GiaoDienCoSo.var_30,
                            13 * GiaoDienCoSo.var_30,
                            NongTrai.var_592.anh),
                    -1);
        }
        // The flags are stored only after the effect test, so the test always compares against the
        // values from the previous packet.
        nuoi.var_54e[0] = coDau;
        nuoi.var_54e[1] = coSau;
    }

    // =========================================================================
    // XỬ LÝ DANH SÁCH NÔNG TRẠI (var_120 == 61)
    // =========================================================================

    private static void xuLyDanhSachNongTrai(GoiTin tin) throws Exception {
        // A code of -1 skips both the tree and the animal lists, but the two bytes, the var_c57
        // block and the optional trailer after them are still read. soCay then stays 0, so the
        // var_835 loop reads nothing.
        int maSo = tin.luongDoc().readInt();
        Vector dsCay = new Vector();          // danh sach cay
        Vector dsVatNuoi = new Vector();      // danh sach vat nuoi
        byte soCay = 0;

        if (maSo != -1) {
            // Doc danh sach cay
            soCay = tin.luongDoc().readByte();
            for (int i = 0; i < soCay; ++i) {
                CayTrong cay = new CayTrong();
                cay.var_34f = tin.luongDoc().readByte();
                // A -1 tree is kept as a placeholder with no further fields, so list positions
                // stay aligned with the per-tree bytes read later.
                if (cay.var_34f == -1)
                    dsCay.addElement(cay);
                else {
                    capNhatCayTrong(cay, tin);
                    dsCay.addElement(cay);
                }
            }
            // Doc danh sach vat nuoi
            byte soVatNuoi = tin.luongDoc().readByte();

            // Lam moi danh sach vat nuoi khi khong o dung ban do / ma so
            if (BanDo.var_41 != 24 || GameMidlet.var_887.var_5a != maSo) {
                Lop_160e.var_f7 = 0;
                Lop_2f30.var_2d9 = 0;
                Lop_28ee.var_240 = 0;
                NongTrai.animals.removeAllElements();
            }

            for (int i = 0; i < soVatNuoi; ++i) {
                VatNuoi nuoi = null;
                byte loai = tin.luongDoc().readByte();
                int soHienCo = NongTrai.animals.size();

                // Dung lai vat nuoi da co neu so luong khop
                if (BanDo.var_41 == 24 && soHienCo != 0 && soHienCo == soVatNuoi) {
                    NongTrai.findAnimal(i);
                    nuoi = (VatNuoi) NongTrai.animals.elementAt(i);
                } else {
                    // sub_3c9 is called before the -1 test. var_25f values 1 to 4 pick the class
                    // to create, and any other value leaves nuoi null.
                    Lop_1c0c thongTin = KhoVatPham.sub_3c9(loai);
                    if (loai != -1) {
                        switch (thongTin.var_25f) {
                            case 1: nuoi = new Lop_28ee(i, loai); break;
                            case 2: nuoi = new Lop_160e(i, loai); break;
                            case 3: nuoi = new Lop_2f30(i, loai); break;
                            case 4: nuoi = new Lop_b59(i, loai);  break;
                        }
                    }
                }
                // Only records with a type other than -1 and a created or reused object are read
                // through capNhatVatNuoi and added to dsVatNuoi.
                if (loai != -1 && nuoi != null) {
                    nuoi.var_588 = loai;
                    capNhatVatNuoi(nuoi, tin);
                    dsVatNuoi.addElement(nuoi);
                }
            }
        }

        byte giaTriDau = tin.luongDoc().readByte();
        byte giaTriSau = tin.luongDoc().readByte();

        // Thong tin Lop_704
        NongTrai.var_c57 = new Lop_704();
        NongTrai.var_c57.var_82        = tin.luongDoc().readShort();
        NongTrai.var_c57.var_cb        = tin.luongDoc().readShort();
        NongTrai.var_c57.var_10e       = tin.luongDoc().readShort();
        NongTrai.var_c57.var_143       = tin.luongDoc().readShort();
        // These two shorts are read only to move past them.
        tin.luongDoc().readShort();
        tin.luongDoc().readShort();
        // As in code 84, the short times 60 is stored together with the current time in
        // milliseconds.
        NongTrai.var_c57.var_168 = tin.luongDoc().readShort() * 60;
        NongTrai.var_c57.var_211 = System.currentTimeMillis();

        // One byte per tree, in dsCay order, including the -1 placeholders.
        for (int i = 0; i < soCay; ++i)
            ((CayTrong) dsCay.elementAt(i)).var_835 = tin.luongDoc().readByte();

        // Phan cuoi goi tin co the khong co
        short ma = 0;
        int thoiGian = 0;
        // The trailer is optional: without it ma and thoiGian stay 0; with the shorts 7 and 3 they
        // become 7 and 180.
        if (tin.luongDoc().available() > 0) {
            ma = tin.luongDoc().readShort();
            thoiGian = tin.luongDoc().readShort() * 60;
        }
        // This is the same sub_88f call that codes 90 and 94 make with the current NongTrai state,
        // here given the freshly parsed lists and values.
        NongTrai.sub_51().sub_88f(
                maSo, dsCay, dsVatNuoi, giaTriDau, giaTriSau, ma, thoiGian);
    }
}
