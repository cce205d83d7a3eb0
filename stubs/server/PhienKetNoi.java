/*
 * Stand-in for the game server (not client code): one client connection.
 *
 * Wire format, as the client's KetNoiServer/KetNoiThread/DocGoiTin/Lop_4e79 define it:
 *   frame = [cmd:1][len:2 big-endian][payload:len], every byte XORed with the direction's key
 *   stream once the key is out. The client first sends -27 plain and empty (E5 00 00); this
 *   server answers -27 plain with [b n][n key bytes] (1 <= n <= 127). Both sides then turn the
 *   key into k[m+1] ^= k[m] (chained) and XOR each byte with k[pos], pos = (pos + 1) mod n, one
 *   counter per direction, both starting at 0. The client queues everything else until the key
 *   has arrived.
 *
 * Requests are dispatched by one switch on the command code in xuLy(); each case calls one
 * handler method, so more commands are added as one case plus one method. Replies carry values
 * from the request or from the state kept in MayChuGia (accounts, characters, maps).
 */
package server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.List;

final class PhienKetNoi implements Runnable {
    // Area types the client installs on S -1 (XuLySuKien.sub_be).
    static final byte KHU_PHONG_GAME = 3;
    static final byte KHU_THANH_PHO = 8;
    static final byte KHU_CONG_VIEN = 9;
    static final byte KHU_NONG_TRAI = 10;
    static final byte KHU_NHA = 11;
    /** Zones listed on a map's zone board (the stand-in's own number). */
    static final byte SO_KHU = 10;

    final MayChuGia mayChu;
    private final Socket socket;
    private final DataInputStream vao;
    private final OutputStream ra;

    private byte[] khoa;        // transformed key; null until sent
    private int viTriGui;       // = client keyPosIn
    private int viTriNhan;      // = client keyPos

    /** Logged-in account, null before -2 succeeds. */
    MayChuGia.TaiKhoan taiKhoan;
    /** The client's GameMidlet.var_744: reported in the connect -1, then each S -1 sets it. */
    byte loaiKhu = -1;
    /** True while the character stands on taiKhoan.mapId / khu and others see it. */
    volatile boolean dangTrenBanDo;
    /** The list the client last opened to sell from: the house storage (-87) or the chest (-47). */
    boolean khoMo;
    private String khoaChinhClient;   // -108 master key string
    private String nenTang = "";      // -17 platform

    PhienKetNoi(MayChuGia mayChu, Socket socket) throws IOException {
        this.mayChu = mayChu;
        this.socket = socket;
        this.vao = new DataInputStream(socket.getInputStream());
        this.ra = socket.getOutputStream();
    }

    private void log(String s) {
        System.out.println("[server " + socket.getPort() + (taiKhoan != null ? " " + taiKhoan.ten : "") + "] " + s);
    }

    public void run() {
        try {
            // Handshake: the first frame is the client's plain, empty -27.
            byte lenh = vao.readByte();
            int doDai = vao.readUnsignedShort();
            docDu(doDai);
            if (lenh != -27) {
                log("first frame was " + lenh + ", not -27; closing");
                return;
            }
            guiKhoa();
            while (true) {
                byte cmd = giaiMa(vao.readByte());
                int hi = giaiMa(vao.readByte()) & 0xff;
                int lo = giaiMa(vao.readByte()) & 0xff;
                byte[] duLieu = docDu((hi << 8) | lo);
                for (int k = 0; k < duLieu.length; k++) {
                    duLieu[k] = giaiMa(duLieu[k]);
                }
                try {
                    xuLy(cmd, new DataInputStream(new ByteArrayInputStream(duLieu)), duLieu.length);
                } catch (EOFException e) {
                    log("cmd " + cmd + ": payload shorter than expected (" + duLieu.length + " bytes)");
                }
            }
        } catch (IOException e) {
            // socket closed by the client (log out / quit) or by a newer login
        } finally {
            roiBanDo();
            mayChu.dangXuat(this);
            log("disconnected");
            dong();
        }
    }

    private byte[] docDu(int n) throws IOException {
        byte[] b = new byte[n];
        vao.readFully(b);
        return b;
    }

    private void guiKhoa() throws IOException {
        byte[] k = new byte[16];
        new SecureRandom().nextBytes(k);
        byte[] tho = new byte[1 + k.length];
        tho[0] = (byte) k.length;
        System.arraycopy(k, 0, tho, 1, k.length);
        synchronized (this) {
            DataOutputStream o = new DataOutputStream(ra);
            o.writeByte(-27);
            o.writeShort(tho.length);
            o.write(tho);
            o.flush();
            for (int m = 0; m < k.length - 1; m++) {
                k[m + 1] = (byte) (k[m + 1] ^ k[m]);
            }
            khoa = k;
        }
        log("key sent (" + k.length + " bytes)");
    }

    private byte giaiMa(byte b) {
        byte r = (byte) (b ^ khoa[viTriNhan]);
        viTriNhan = (viTriNhan + 1) % khoa.length;
        return r;
    }

    private byte maHoa(byte b) {
        byte r = (byte) (b ^ khoa[viTriGui]);
        viTriGui = (viTriGui + 1) % khoa.length;
        return r;
    }

    /** Frames, encodes and writes one message. Safe to call from other sessions' threads. */
    synchronized void gui(GoiTinMayChu tin) {
        byte[] d = tin.duLieu();
        byte[] khung = new byte[3 + d.length];
        khung[0] = maHoa(tin.lenh);
        khung[1] = maHoa((byte) (d.length >> 8));
        khung[2] = maHoa((byte) d.length);
        for (int k = 0; k < d.length; k++) {
            khung[3 + k] = maHoa(d[k]);
        }
        try {
            ra.write(khung);
            ra.flush();
        } catch (IOException e) {
            dong();
        }
    }

    void dong() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void thongBao(String s) {
        gui(new GoiTinMayChu(-9).utf(s));
    }

    // ---- dispatch ----------------------------------------------------------------------------

    private void xuLy(byte cmd, DataInputStream d, int doDai) throws IOException {
        if (taiKhoan == null) {
            switch (cmd) {
                case -1: loaiKhu = d.readByte(); return;          // connect info 1/3
                case -17: thongTinMay(d); return;                  // connect info 2/3
                case -79: log("provider " + d.readUTF()); return;  // connect info 3/3
                case -108: khoaChinhClient = d.readUTF(); return;
                case -2: dangNhap(d); return;
                case -55: dangNhapNhanh(d.readByte(), d.readUTF()); return;   // -7's OK (LoginAction)
                default:
                    log("cmd " + cmd + " (" + doDai + " bytes) before login: ignored");
                    return;
            }
        }
        if (loaiKhu == KHU_CONG_VIEN && XuLyCauCa.xuLy(this, cmd, d)) return;          // fishing 82/84/85/86
        if (loaiKhu == XuLyDuaThu.KHU_DUA_THU && XuLyDuaThu.xuLy(this, cmd, d)) return;  // race 1/2/5/8/9
        if (loaiKhu == KHU_PHONG_GAME && XuLyPhongGame.xuLy(this, cmd, d)) return;     // game centre and tables
        if (loaiKhu == KHU_CONG_VIEN && XuLyGiaoTiep.xuLyCongVien(this, cmd, d)) return;  // 59 / -68 / 93 in the park
        if (loaiKhu == KHU_NONG_TRAI && XuLyNongTrai.xuLy(this, mayChu, cmd, d)) return;  // farm 51-98
        switch (cmd) {
            case -108: khoaChinhClient = d.readUTF(); return;
            case -2: thongBao("Ban da dang nhap roi."); return;
            case -56: XuLyTaiKhoanKhac.napTheCao(this, d); return;   // the card form once logged in
            case -23: XuLyTaiKhoanKhac.danhSachNap(this); return;
            case -17: thongTinMay(d); return;
            case -79: return;
            // game data (DichVuBanHang senders, XuLyTinDuLieuGame readers)
            case -11: chiMucDuLieu(d); return;
            case -14: anhLon(d); return;
            case -15: gui(new GoiTinMayChu(-15).raw(DuLieuMau.vungAnh())); return;
            case -16: gui(new GoiTinMayChu(-16).raw(DuLieuMau.danhSachPhan())); return;
            case -37: gui(new GoiTinMayChu(-37).raw(DuLieuMau.thongTinVatPham())); return;
            case -40: gui(new GoiTinMayChu(-40).raw(XuLyNha.loaiDoVat())); return;
            case -41: gui(new GoiTinMayChu(-41).raw(DuLieuMau.danhSachRong())); return;
            case -97: motPhan(d.readShort()); return;
            case -98: anhNho(-98, d); return;
            case -80: anhNho(-80, d); return;
            // character
            case -70: trangThaiNguoi(d); return;
            case -35: mac(d); return;
            case 34: hoSo(d); return;
            case -22: thongTinNguoi(d); return;
            case -47: danhSachDo(d); return;
            case -48: macCoi(d.readShort()); return;
            // areas, maps, walking, chat
            case -1: {
                byte loai = d.readByte();
                if (loai == 1) {
                    XuLyPhongGame.top(this);          // the icon screen's "Top"
                } else {
                    doiKhu(loai);
                }
                return;
            }
            case -95: XuLyPhongGame.suKienBanDo(this, d.readByte(), d.readByte(), d.readShort()); return;
            case -96: veBanDo(); return;                       // back from the game-centre icons
            case 50: vaoBanDo(d); return;
            case -99: vaoPhong(d.readByte()); return;
            case 54: diChuyen(d); return;
            case 55:
            case 77: chat(d.readUTF()); return;
            case 57: trangThai(d.readByte()); return;
            case -92: banDoKhu(d, doDai); return;
            case 60: soNguoiMoiKhu(d.readByte()); return;
            // messages
            case -72: tinRieng(d.readInt(), d.readUTF()); return;
            case -6: tinRieng(d.readInt(), d.readUTF()); return;
            // shop
            case -49: moCuaHang(d.readByte()); return;
            case -24: muaDo(d.readShort(), d.readByte()); return;
            // chest items
            case -64: dungVatPham(d.readShort(), d.readShort()); return;
            case -18: XuLyBanBe.danhSach(this); return;
            case -21: XuLyBanBe.moi(this, d.readInt()); return;
            case -19: XuLyBanBe.traLoi(this, d.readInt(), d.readBoolean()); return;
            case -81: XuLyBanBe.nut(this, d.readInt(), d.readByte(), d.readShort(), d.readByte()); return;
            case -83: XuLyVongQuay.quay(this, d); return;
            case 62: XuLyNongTrai.mua(this, taiKhoan, d.readShort(), d.readByte(), d.readByte()); return;   // the tool menu's foods off the farm
            case -61: XuLyGiaoTiep.noiChuyen(this, d.readInt()); return;
            case -59: XuLyGiaoTiep.chon(this, d.readInt(), d.readByte(), d.readByte()); return;
            case -60: XuLyGiaoTiep.nhap(this, d.readInt(), d.readByte(), d.readUTF()); return;
            case -62: XuLyTaiKhoanKhac.doiMatKhau(this, d); return;
            case -53: XuLyTaiKhoanKhac.datLai(this, d); return;
            case -55: XuLyTaiKhoanKhac.yeuCau(this, d.readByte(), d.readUTF()); return;
            case -76:
            case -91: XuLyTaiKhoanKhac.napThe(this, d.readUTF()); return;
            // house (XuLyNha; DichVuBanHang / DichVuTaiKhoan senders, Lop_3f93 reader)
            case -67: XuLyNha.thongTin(this, d.readByte()); return;
            case -73: XuLyNha.boGach(this); return;
            case -43: XuLyNha.moTaGach(this); return;
            case -65: XuLyNha.vaoNha(this, mayChu, d.readInt(), null); return;
            case -46: XuLyNha.luuGach(this, mayChu, d); return;
            case -74: XuLyNha.muaDoVat(this, mayChu, d.readShort(), d.readByte(), d.readByte()); return;
            case -71: XuLyNha.diChuyenDoVat(this, d.readShort(), d.readByte(), d.readByte(), d.readByte(), d.readByte(), d.readByte()); return;
            case -66: XuLyNha.banDoVat(this, mayChu, d.readShort(), d.readByte(), d.readByte()); return;
            case -69: XuLyNha.duoiKhach(this, d.readInt()); return;
            case -87: XuLyNha.khoNha(this, mayChu); return;
            case -89: { byte vao = d.readByte(); d.readShort(); XuLyNha.chuyenDo(this, mayChu, vao, d.readShort()); return; }
            case -90: XuLyNha.hoiMatKhau(this); return;
            case -88: XuLyNha.vanBan(this, d, true); return;
            case -75: XuLyNha.vanBan(this, d, false); return;
            // selling a part (XuLyNha.banDo; DichVuTaiKhoan -36 sender)
            case -36: XuLyNha.banDo(this, mayChu, d.readShort(), d.readByte()); return;
            default:
                log("cmd " + cmd + " (" + doDai + " bytes): not handled by the stand-in");
        }
    }

    // ---- connect / account -------------------------------------------------------------------

    /** -17: b, i heapKB, utf platform, i rmsKB, i width, i height, bool touch, b, utf version, 3 × utf. */
    private void thongTinMay(DataInputStream d) throws IOException {
        d.readByte();
        d.readInt();
        nenTang = d.readUTF();
        d.readInt();
        int rong = d.readInt();
        int cao = d.readInt();
        d.readBoolean();
        d.readByte();
        String phienBan = d.readUTF();
        log("device " + nenTang + " " + rong + "x" + cao + " client " + phienBan);
    }

    /**
     * -2 [utf user][utf password][utf s2][utf token] (after -108 [utf master key]). Refusal: -5
     * [utf] (shown as a notice while the client has no area handler). Success: -4 (see guiDangNhapOk).
     * An account already playing on another connection gets -7 [utf question][utf ticket] first.
     */
    private void dangNhap(DataInputStream d) throws IOException {
        String ten = d.readUTF();
        String matKhau = d.readUTF();
        d.readUTF();
        String token = d.available() >= 2 ? d.readUTF() : "";
        MayChuGia.TaiKhoan tk = mayChu.timTaiKhoan(ten);
        if (tk == null && ten.trim().length() > 0 && matKhau.length() > 0) {
            // Sign-up as the client knows it: it has no sign-up screen (its -56 is the card form of
            // PaymentScreen), and the answer -4 with gender 0 opens its character screen, so the
            // first login with a free name makes that account with this password.
            tk = mayChu.dangKy(ten, matKhau);
        }
        if (tk == null) {
            gui(new GoiTinMayChu(-5).utf("Tai khoan " + ten.trim() + " chua duoc dang ky."));
            return;
        }
        if (!tk.matKhau.equals(matKhau)) {
            gui(new GoiTinMayChu(-5).utf("Sai mat khau."));
            return;
        }
        String tenTrongToken = tenTrongToken(token);
        if (tenTrongToken != null && !tenTrongToken.equals(MayChuGia.khoa(ten))) {
            gui(new GoiTinMayChu(-5).utf("Ma dang nhap khong hop le."));
            return;
        }
        PhienKetNoi dangChoi = mayChu.phienCua(tk.ma);
        if (dangChoi != null && dangChoi != this) {
            // Online elsewhere: ask first (-7, XuLySuKien.sub_73). Its OK (LoginAction) sends
            // -55 [4, ticket], from this connection or a new one, and that logs in here.
            gui(new GoiTinMayChu(-7).utf("Tai khoan " + tk.ten + " dang choi o noi khac. Dang nhap o day?")
                    .utf(mayChu.taoVe(tk)));
            return;
        }
        vaoTaiKhoan(tk);
    }

    /** -55 [b 4][utf ticket] before login: the ticket a -7 offered logs its account in here. */
    private void dangNhapNhanh(byte loai, String ve) {
        MayChuGia.TaiKhoan tk = loai == 4 ? mayChu.dungVe(ve) : null;
        if (tk == null) {
            gui(new GoiTinMayChu(-5).utf("Yeu cau dang nhap da het han."));
            return;
        }
        vaoTaiKhoan(tk);
    }

    private void vaoTaiKhoan(MayChuGia.TaiKhoan tk) {
        taiKhoan = tk;
        PhienKetNoi cu = mayChu.dangNhap(this);
        if (cu != null && cu != this) {
            // The older connection leaves its map now, before this one can join one.
            cu.roiBanDo();
            cu.thongBao("Tai khoan dang nhap o noi khac.");
            cu.dong();
        }
        log("logged in, id " + tk.ma + (tk.gioiTinh == 0 ? " (no character yet)" : ""));
        guiDangNhapOk();
        // A ticker line (-8, ManHinhChinh.sub_1c6) to everybody else online.
        mayChu.guiMoiNguoi(this, new GoiTinMayChu(-8).utf(tk.ten + " vua vao game."));
    }

    /**
     * The token is hex of [i nonce][RC4(masterKey + nonce bytes ^ 5A/A5/3C/C3, "time|nonce|user|
     * masterKey")] (MaHoaClient). Returns the user part, or null when there is no token or key
     * to check it with.
     */
    private String tenTrongToken(String token) {
        if (token == null || token.length() < 10 || token.length() % 2 != 0 || khoaChinhClient == null) {
            return null;
        }
        byte[] b = new byte[token.length() / 2];
        for (int k = 0; k < b.length; k++) {
            b[k] = (byte) Integer.parseInt(token.substring(2 * k, 2 * k + 2), 16);
        }
        byte[] kc = khoaChinhClient.getBytes();
        byte[] khoaPhien = new byte[kc.length + 4];
        System.arraycopy(kc, 0, khoaPhien, 0, kc.length);
        khoaPhien[kc.length] = (byte) (b[0] ^ 0x5A);
        khoaPhien[kc.length + 1] = (byte) (b[1] ^ 0xA5);
        khoaPhien[kc.length + 2] = (byte) (b[2] ^ 0x3C);
        khoaPhien[kc.length + 3] = (byte) (b[3] ^ 0xC3);
        byte[] ma = new byte[b.length - 4];
        System.arraycopy(b, 4, ma, 0, ma.length);
        String[] phan = new String(rc4(khoaPhien, ma)).split("\\|", -1);
        return phan.length >= 4 ? phan[2] : "";
    }

    private static byte[] rc4(byte[] k, byte[] d) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] r = new byte[d.length];
        for (int n = 0, i = 0, j = 0; n < d.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            r[n] = (byte) (d[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return r;
    }

    /** -4, in the order XuLyGoiTin case -4 reads it. */
    private void guiDangNhapOk() {
        MayChuGia.TaiKhoan tk = taiKhoan;
        GoiTinMayChu t = new GoiTinMayChu(-4).i(tk.ma);
        t.b(tk.trangBi.size());
        for (short ma : tk.trangBi) {
            t.s(ma);
        }
        t.b(tk.gioiTinh);          // 0: the client opens character creation
        t.b(tk.capDo);
        t.b(0);
        t.l(tk.tien);
        t.b(0).b(0).b(0).b(0).b(0);
        t.l(tk.tien2);
        t.b(0);                    // var_a3d
        for (int k = 0; k < tk.trangBi.size(); k++) {
            t.b(0).utf("");        // per worn part: no expiry
        }
        t.s(0);                    // var_8d4
        t.b(0);                    // no extra menu entries (CongVien.var_a1c)
        t.b(tk.ruong.size());      // chest (CongVien.var_a7e)
        for (short ma : tk.ruong.keySet()) {
            DuLieuMau.VatPham v = DuLieuMau.vatPham(ma);
            t.s(ma).utf(v != null ? v.ten : "").s(v != null ? v.bieuTuong : 0);
        }
        t.bool(true);              // var_e23: the client shows its city map after loading
        for (short ma : tk.ruong.keySet()) {
            DuLieuMau.VatPham v = DuLieuMau.vatPham(ma);
            t.b(v != null ? v.cach : 0);   // Lop_a8e.var_2a7: 0 grid code 18 (self), 1 code 16 (give)
        }
        t.b(0);                    // ManHinhChinh.var_14e6
        t.s(tk.capDo);
        t.s(0);                    // var_962
        t.bool(false);
        t.b(0);                    // CongVien.var_aca: none
        gui(t);
        XuLyTaiKhoanKhac.lienKet(this);
    }

    // ---- game data ---------------------------------------------------------------------------

    /** -11 [i playerId] -> -11 index: big images, the five set versions, no extra entries. */
    private void chiMucDuLieu(DataInputStream d) throws IOException {
        int ma = d.available() >= 4 ? d.readInt() : taiKhoan.ma;
        int v = DuLieuMau.PHIEN_BAN;
        gui(new GoiTinMayChu(-11).b(1).s(DuLieuMau.MA_ANH_LON).s(v)
                .s(v).s(v).s(v).s(v).s(v)
                .b(0).i(ma));
    }

    /** -14 [s id] -> -14 [s id][s version][us len][PNG][s baseId -1]. */
    private void anhLon(DataInputStream d) throws IOException {
        short ma = d.readShort();
        byte[] png = ma == DuLieuMau.MA_ANH_LON ? DuLieuMau.anhLon() : new byte[0];
        gui(new GoiTinMayChu(-14).s(ma).s(DuLieuMau.PHIEN_BAN).s(png.length).raw(png).s(-1));
    }

    /** -98 / -80 [s id] -> [s id][us len][PNG]: the fish icons and the parts from 2000 up (-98), the ring and the furniture pictures (-80), else length 0. */
    private void anhNho(int lenh, DataInputStream d) throws IOException {
        short ma = d.readShort();
        byte[] png = lenh == -98 ? XuLyCauCa.anhCa(ma) : ma == DuLieuMau.NHAN_CUOI ? DuLieuMau.anhNhan() : XuLyNha.anhDoVat(ma);
        if (png == null && lenh == -98) {
            png = DuLieuMau.anhPhan(ma);
        }
        if (png != null) {
            gui(new GoiTinMayChu(lenh).s(ma).s(png.length).raw(png));
            return;
        }
        log("image " + ma + " (cmd " + lenh + ") asked; the stand-in has none");
        gui(new GoiTinMayChu(lenh).s(ma).s(0));
    }

    /** -97 [s part] (a part id from 2000 up, DichVuTaiKhoan.sub_676) -> -97 [its record]. */
    private void motPhan(short ma) throws IOException {
        byte[] b = DuLieuMau.motPhan(ma);
        if (b == null) {
            log("part " + ma + " asked; the stand-in has none");
            return;
        }
        gui(new GoiTinMayChu(-97).raw(b));
    }

    // ---- character ---------------------------------------------------------------------------

    /** -70 [i playerId] -> -70 [i playerId][b p] (client stores 100 - p). */
    private void trangThaiNguoi(DataInputStream d) throws IOException {
        int ma = d.readInt();
        gui(new GoiTinMayChu(-70).i(ma).b(0));
    }

    /**
     * -35 [b gender][b n][n × s part]: creates the character when the account has none (gender 1
     * or 2, parts of that gender or of both), else changes the worn parts (only parts owned).
     * Answer -35 [bool].
     */
    private void mac(DataInputStream d) throws IOException {
        byte gioiTinh = d.readByte();
        int n = d.readByte();
        short[] ds = new short[Math.max(n, 0)];
        for (int k = 0; k < ds.length; k++) {
            ds[k] = d.readShort();
        }
        MayChuGia.TaiKhoan tk = taiKhoan;
        boolean taoMoi = tk.gioiTinh == 0;
        boolean dung = gioiTinh == 1 || gioiTinh == 2;
        if (!taoMoi && gioiTinh != tk.gioiTinh) {
            dung = false;
        }
        for (short ma : ds) {
            DuLieuMau.Phan p = DuLieuMau.phan(ma);
            if (p == null || (p.gioiTinh != 0 && p.gioiTinh != gioiTinh) || (!taoMoi && !tk.soHuu.contains(ma))) {
                dung = false;
            }
        }
        if (dung) {
            synchronized (mayChu) {
                if (taoMoi) {
                    // Stand-in rule: a new character's chest starts with one of each item on sale,
                    // five of those held in numbers.
                    for (DuLieuMau.VatPham v : DuLieuMau.VAT_PHAM) {
                        if (v.gia > 0) tk.ruong.put(v.ma, DuLieuMau.theoSoLuong(v.ma) ? 5 : 1);
                    }
                }
                tk.gioiTinh = gioiTinh;
                tk.trangBi.clear();
                for (short ma : ds) {
                    tk.trangBi.add(ma);
                    if (!tk.soHuu.contains(ma)) {
                        tk.soHuu.add(ma);
                    }
                }
            }
            log((taoMoi ? "character created" : "outfit changed") + ", gender " + gioiTinh + ", parts " + tk.trangBi);
        }
        gui(new GoiTinMayChu(-35).bool(dung));
    }

    /** 34 [i playerId] -> 34 [i id (-1 unknown)][utf name][i money][s][i exp][i × 4]. */
    private void hoSo(DataInputStream d) throws IOException {
        MayChuGia.TaiKhoan tk = mayChu.timTheoMa(d.readInt());
        if (tk == null) {
            gui(new GoiTinMayChu(34).i(-1));
            return;
        }
        gui(new GoiTinMayChu(34).i(tk.ma).utf(tk.ten).i((int) tk.tien).s(0).i(tk.kinhNghiem)
                .i(tk.soHuu.size()).i(tk.trangBi.size()).i(tk.ruong.size()).i(tk.capDo));
    }

    /**
     * -22 [i playerId] -> -22 [i id][7 x b stats][i partner id (-1 none)] and, for a married
     * player, the family card CongVien.sub_ac3 shows on the "Gia dinh" tab: the partner (utf name,
     * b n, n x s part), utf title, s ring picture, b level, b percent, utf footer, then s slot
     * (-1 none) [utf button]. The stand-in keeps no level, so it sends 0. On one's own
     * profile, while the ring is in the chest, the slot is the ring: its button
     * (HanhDongHuyVatPham) sends -64 [s ring][s -1], which discards it.
     */
    private void thongTinNguoi(DataInputStream d) throws IOException {
        int ma = d.readInt();
        MayChuGia.TaiKhoan tk = mayChu.timTheoMa(ma);
        GoiTinMayChu t = new GoiTinMayChu(-22).i(ma);
        t.b(tk != null ? tk.capDo : 0).b(0).b(0).b(0).b(0).b(0).b(0);
        MayChuGia.TaiKhoan vo = tk != null ? mayChu.timTheoMa(tk.banDoi) : null;
        if (vo == null) {
            t.i(-1);
        } else {
            t.i(vo.ma).utf(vo.ten).b(vo.trangBi.size());
            for (short p : vo.trangBi) {
                t.s(p);
            }
            t.utf(tk.ten + " va " + vo.ten).s(DuLieuMau.NHAN_CUOI).b(0).b(0)
                    .utf("Cuoi ngay " + new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(tk.ngayCuoi)));
            if (ma == taiKhoan.ma && tk.ruong.containsKey(DuLieuMau.NHAN_CUOI)) {
                t.s(DuLieuMau.NHAN_CUOI).utf("Bo nhan cuoi");
            } else {
                t.s(-1);
            }
        }
        gui(t);
    }

    /**
     * -47 [i playerId] -> -47 [s n][n × {s part, b 0, utf ""}]: the parts that player owns, less
     * categories 30 and 40, which the client's chest leaves out of its lists (sub_968, Lop_2338);
     * then the chest items held in numbers (a part record each), with the count as their text.
     */
    private void danhSachDo(DataInputStream d) throws IOException {
        khoMo = false;
        danhSachDo(mayChu.timTheoMa(d.readInt()));
    }

    void danhSachDo(MayChuGia.TaiKhoan tk) {
        GoiTinMayChu t = new GoiTinMayChu(-47);
        if (tk == null) {
            gui(t.s(0));
            return;
        }
        List<Short> ds = new java.util.ArrayList<Short>();
        synchronized (mayChu) {
            for (short p : tk.soHuu) {
                DuLieuMau.Phan ph = DuLieuMau.phan(p);
                if (ph != null && ph.loai != 30 && ph.loai != 40) ds.add(p);
            }
            for (short p : tk.ruong.keySet()) {
                if (DuLieuMau.theoSoLuong(p)) ds.add(p);   // items held in numbers, with their count
            }
        }
        t.s(ds.size());
        for (short p : ds) {
            t.s(p).b(0).utf(DuLieuMau.theoSoLuong(p) ? "So luong: " + tk.ruong.get(p) : "");
        }
        gui(t);
    }

    /**
     * -48 [s part][b tab]: the chest's wear / take-off toggle of an owned part (a part of the
     * same category is taken off first). Everyone in the zone, the wearer too: -48 [i id][s
     * part] (CongVien.sub_89a toggles it); not owned, a chest item (not worn) or the worn body
     * (category 0, the part every new character gets and is drawn under the others): a notice.
     */
    private void macCoi(short ma) {
        MayChuGia.TaiKhoan tk = taiKhoan;
        DuLieuMau.Phan p = DuLieuMau.phan(ma);
        List<Short> coi = new java.util.ArrayList<Short>();
        String loi = null;
        synchronized (mayChu) {
            if (p == null || !tk.soHuu.contains(ma)) {
                loi = tk.ruong.containsKey(ma) ? DuLieuMau.vatPham(ma).ten + " khong mac duoc." : "Ban khong co mon nay.";
            } else if (p.loai == 0 && tk.trangBi.contains(ma)) {
                loi = "Khong the coi " + p.ten + ".";
            } else if (tk.trangBi.contains(ma)) {
                coi.add(ma);
            } else {
                for (short cu : tk.trangBi) {
                    DuLieuMau.Phan pc = DuLieuMau.phan(cu);
                    if (pc != null && pc.loai == p.loai) coi.add(cu);
                }
            }
            if (loi == null) {
                tk.trangBi.removeAll(coi);
                if (!coi.contains(ma)) tk.trangBi.add(ma);
            }
        }
        if (loi != null) {
            thongBao(loi);
            return;
        }
        for (short m : coi) {
            guiCho(new GoiTinMayChu(-48).i(tk.ma).s(m));
        }
        if (!coi.contains(ma)) {
            guiCho(new GoiTinMayChu(-48).i(tk.ma).s(ma));
        }
        log("outfit now " + tk.trangBi);
    }

    /** To this player and, when in a house room or on a map, the others there. */
    private void guiCho(GoiTinMayChu t) {
        if (XuLyNha.guiPhong(this, t)) {
            gui(t);
        } else if (dangTrenBanDo) {
            mayChu.guiCungKhu(this, t, true);
        } else {
            gui(t);
        }
    }

    // ---- areas, maps -------------------------------------------------------------------------

    /** -1 [b type] after login: switch area. Leaves the current map, answers -1 [b type]. */
    void doiKhu(byte loai) {
        roiBanDo();
        gui(new GoiTinMayChu(-1).b(loai));
        loaiKhu = loai;
        log("area " + loai);
    }

    /**
     * 50 [b map][b zone (-1 any)][s x][s y] -> 50 join (XuLyGoiTin case 50): map, zone, x, y, the
     * people of that zone (sub_72) and on park maps its NPCs (XuLyGiaoTiep), no objects, and when
     * the area is the park one short per entry; then on park maps the zone's lying objects (89).
     * The others get 51 (park, home) with the newcomer.
     */
    private void vaoBanDo(DataInputStream d) throws IOException {
        byte mapId = d.readByte();
        byte khuYeuCau = d.readByte();
        short x = d.readShort();
        short y = d.readShort();
        if (x < 0 || y < 0) {
            // No point asked for (-1, -1): the stand-in's own start point, four tiles in and three
            // down (tiles are 24 units), inside every map the client's resources hold.
            x = 4 * 24 + 12;
            y = 3 * 24 + 12;
        }
        roiBanDo();
        byte khu = mayChu.chonKhu(mapId, khuYeuCau);
        if (khu < 0) {
            GoiTinMayChu t = new GoiTinMayChu(50).b(mapId).b(-1).s(0);
            gui(t);
            return;
        }
        List<PhienKetNoi> trongKhu;
        synchronized (mayChu) {
            taiKhoan.mapId = mapId;
            taiKhoan.khu = khu;
            taiKhoan.x = x;
            taiKhoan.y = y;
            dangTrenBanDo = true;
            trongKhu = mayChu.nguoiTrongKhu(mapId, khu);
        }
        GoiTinMayChu t = new GoiTinMayChu(50).b(mapId).b(khu).s(x).s(y);
        // The park maps' NPCs are people of the list; their lying objects follow the join as 89
        // (the park's reader takes one short per list entry, and casts each to a person).
        List<XuLyGiaoTiep.Npc> npc = loaiKhu == KHU_CONG_VIEN ? XuLyGiaoTiep.npcTren(mapId) : new java.util.ArrayList<XuLyGiaoTiep.Npc>();
        t.b(trongKhu.size() + npc.size());
        for (PhienKetNoi p : trongKhu) {
            MayChuGia.TaiKhoan o = p.taiKhoan;
            t.i(o.ma).utf(o.ten).b(o.trangBi.size());
            for (short ma : o.trangBi) {
                t.s(ma);
            }
            t.s(o.x).s(o.y).b(0);
        }
        for (XuLyGiaoTiep.Npc n : npc) {
            t.i(n.ma).utf(n.ten).b(n.phan.length);
            for (short ma : n.phan) {
                t.s(ma);
            }
            t.s(n.x).s(n.y).b(0);
        }
        for (PhienKetNoi p : trongKhu) {
            t.b(p.taiKhoan.huong);
        }
        for (int k = 0; k < npc.size(); k++) {
            t.b(0);
        }
        for (int k = 0; k < trongKhu.size() + npc.size(); k++) {
            t.b(0);
        }
        for (int k = 0; k < trongKhu.size() + npc.size(); k++) {
            t.s(0);
        }
        t.b(0);   // no type-5 objects in the list
        t.b(0);   // no points (sent, because the object count follows)
        t.s(0);   // no map objects
        if (loaiKhu == KHU_CONG_VIEN) {
            for (int k = 0; k < trongKhu.size() + npc.size(); k++) {
                t.s(0);
            }
        }
        gui(t);
        if (loaiKhu == KHU_CONG_VIEN) {
            XuLyGiaoTiep.guiVatRoi(this, mapId, khu);
        }
        log("joined map " + mapId + " zone " + khu + " at " + x + "," + y + " (" + trongKhu.size() + " here)");
        if (loaiKhu == KHU_CONG_VIEN || loaiKhu == KHU_NHA) {
            mayChu.guiCungKhu(this, xuatHien(), false);
        }
    }

    /** The maps of the rooms -99 asks for (CongVien.sub_1053's map numbers, less one). */
    static final byte[] BAN_DO_PHONG = {58, 59, 57, 103, 104, 100, 101};

    /**
     * -99 [b room] (DichVuTaiKhoan.sub_6f1, in the city area that a cell 100-104 of the shopping
     * area map 23 asked for) -> -99 [b room][b n][n × {i id, utf name, b m, m × s part, s x, s y,
     * b, b, s, b 0}][s 0 objects] (XuLyGoiTin -99): CongVien.sub_1053 loads the room's map with
     * the people in it.
     */
    private void vaoPhong(byte phong) {
        roiBanDo();
        List<PhienKetNoi> trongPhong;
        synchronized (mayChu) {
            taiKhoan.mapId = BAN_DO_PHONG[phong];
            taiKhoan.khu = 0;
            dangTrenBanDo = true;
            trongPhong = mayChu.nguoiTrongKhu(taiKhoan.mapId, taiKhoan.khu);
        }
        GoiTinMayChu t = new GoiTinMayChu(-99).b(phong).b(trongPhong.size());
        for (PhienKetNoi p : trongPhong) {
            MayChuGia.TaiKhoan o = p.taiKhoan;
            t.i(o.ma).utf(o.ten).b(o.trangBi.size());
            for (short ma : o.trangBi) {
                t.s(ma);
            }
            t.s(o.x).s(o.y).b(0).b(0).s(0).b(0);
        }
        gui(t.s(0));
        log("entered room " + phong + " (map " + taiKhoan.mapId + ", " + trongPhong.size() + " here)");
    }

    /** 51: i id, utf name, b n, n × s part, s x, s y, b, b p, s, s (Lop_1f28.sub_b0). */
    GoiTinMayChu xuatHien() {
        MayChuGia.TaiKhoan o = taiKhoan;
        GoiTinMayChu t = new GoiTinMayChu(51).i(o.ma).utf(o.ten).b(o.trangBi.size());
        for (short ma : o.trangBi) {
            t.s(ma);
        }
        return t.s(o.x).s(o.y).b(0).b(0).s(0).s(0);
    }

    /**
     * Back from the game centre (C -96 on its icon screen, or -1 9 from its rooms): the client
     * kept BanDo.var_c95, so its -1 9 shows no screen and it waits for the join: -1 9, then 50 on
     * the map and spot the player left (the city, -1 8, when he came from no map).
     */
    void veBanDo() throws IOException {
        MayChuGia.TaiKhoan tk = taiKhoan;
        if (tk.mapId < 0) {
            doiKhu(KHU_THANH_PHO);
            return;
        }
        doiKhu(KHU_CONG_VIEN);
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        o.writeByte(tk.mapId);
        o.writeByte(tk.khu);
        o.writeShort(tk.x);
        o.writeShort(tk.y);
        vaoBanDo(new DataInputStream(new ByteArrayInputStream(bo.toByteArray())));
    }

    /** Leaves the current map (and house room); others in the park (the room) get 53 [i id]. */
    void roiBanDo() {
        XuLyNha.roiNha(this);
        synchronized (mayChu) {
            if (!dangTrenBanDo || taiKhoan == null) {
                return;
            }
            dangTrenBanDo = false;
        }
        if (loaiKhu == KHU_CONG_VIEN) {
            GoiTinMayChu t = new GoiTinMayChu(53).i(taiKhoan.ma);
            for (PhienKetNoi p : mayChu.nguoiTrongKhu(taiKhoan.mapId, taiKhoan.khu)) {
                p.gui(t);
            }
        }
    }

    /** 54 [s x][s y][b dir][s state] -> others: 54 (park, house room) or 76 (home, farm) [i id][s x][s y][b dir][s state]. */
    private void diChuyen(DataInputStream d) throws IOException {
        short x = d.readShort();
        short y = d.readShort();
        byte huong = d.readByte();
        short trangThai = d.available() >= 2 ? d.readShort() : 0;
        taiKhoan.x = x;
        taiKhoan.y = y;
        taiKhoan.huong = huong;
        if (XuLyNha.guiPhong(this, new GoiTinMayChu(54).i(taiKhoan.ma).s(x).s(y).b(huong).s(trangThai))) {
            return;
        }
        if (dangTrenBanDo) {
            int lenh = loaiKhu == KHU_CONG_VIEN ? 54 : 76;
            mayChu.guiCungKhu(this, new GoiTinMayChu(lenh).i(taiKhoan.ma).s(x).s(y).b(huong).s(trangThai), false);
        }
    }

    /** 55 / 77 [utf] -> everyone in the zone or house room, the speaker too: 55 (park, room) or 77 (home, farm) [i id][utf]. */
    private void chat(String noiDung) {
        GoiTinMayChu phong = new GoiTinMayChu(55).i(taiKhoan.ma).utf(noiDung);
        if (XuLyNha.guiPhong(this, phong)) {   // a house room's reader (Lop_1f28) takes 55
            gui(phong);
        } else if (!dangTrenBanDo) {
            return;
        } else {
            int lenh = loaiKhu == KHU_CONG_VIEN ? 55 : 77;
            mayChu.guiCungKhu(this, new GoiTinMayChu(lenh).i(taiKhoan.ma).utf(noiDung), true);
        }
        log("chat: " + noiDung);
    }

    /** 57 [b status] -> others in the park: 57 [i id][b status]. */
    private void trangThai(byte giaTri) {
        if (dangTrenBanDo && loaiKhu == KHU_CONG_VIEN) {
            mayChu.guiCungKhu(this, new GoiTinMayChu(57).i(taiKhoan.ma).b(giaTri), false);
        }
    }

    /**
     * -92 [b (absent = -1)] -> -92 zone map (XuLyGoiTin case -92 -> Lop_dcb, as CongVien.sub_ded
     * builds its city map): b, i len + tile bytes (34 per row), i len + b tile size + tile sheet
     * png, b n entries {b index, s image, utf label, b column, b row}. Its select button sends the
     * -1 type of the entry's index and CongVien.sub_dbc maps that index to its map, as on the city
     * map; so the entries are those eight places, each labelled with how many are there now.
     */
    private void banDoKhu(DataInputStream d, int doDai) throws IOException {
        byte loai = doDai > 0 ? d.readByte() : -1;
        final int cot = 34, hang = 12, o = 16;
        byte[] nen = new byte[cot * hang];
        for (int k = 0; k < nen.length; k++) {
            nen[k] = (byte) (k / cot == 6 || k % cot == 2 + (k / cot) % 2 ? 1 : 0);   // grass, a road
        }
        java.awt.image.BufferedImage anh = new java.awt.image.BufferedImage(2 * o, o, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = anh.createGraphics();
        g.setColor(new java.awt.Color(0x40A040));
        g.fillRect(0, 0, o, o);
        g.setColor(new java.awt.Color(0xB0A080));
        g.fillRect(o, 0, o, o);
        g.dispose();
        byte[] tam = XuLyNongTrai.png(anh);
        GoiTinMayChu t = new GoiTinMayChu(-92).b(loai).i(nen.length).raw(nen).i(tam.length).b(o).raw(tam);
        t.b(BAN_DO_THANH_PHO.length);
        for (int k = 0; k < BAN_DO_THANH_PHO.length; k++) {
            byte m = BAN_DO_THANH_PHO[k];
            String ten = k == 0 ? "Nha" : k == 2 ? "Khu nay" : k == 7 ? "Nong trai" : "Ban do " + m;
            if (k != 0 && k != 2 && k != 7) {
                int n = 0;
                for (byte khu = 0; khu < SO_KHU; khu++) {
                    n += mayChu.nguoiTrongKhu(m, khu).size();
                }
                ten += " (" + n + ")";
            }
            t.b(k).s(XuLyNha.MA_ANH + k % 4).utf(ten).b(3 + 4 * k).b(k % 2 == 0 ? 5 : 9);
        }
        gui(t);
        log("zone map " + loai);
    }

    /** The maps CongVien.sub_dbc sends each city-map index to (2 is this zone map, 0 the house). */
    static final byte[] BAN_DO_THANH_PHO = {0, 13, 20, 9, 23, 11, 17, 25};

    /** 60 [b map] (the zone board) -> 60 [b n][n x b people in zone k] (Lop_1f28 -> ManHinhLuoiChon). */
    private void soNguoiMoiKhu(byte mapId) {
        GoiTinMayChu t = new GoiTinMayChu(60).b(SO_KHU);
        for (byte k = 0; k < SO_KHU; k++) {
            t.b(mayChu.nguoiTrongKhu(mapId, k).size());
        }
        gui(t);
    }

    // ---- messages ----------------------------------------------------------------------------

    /** -72 / -6 [i playerId][utf text] -> that player: -6 [i fromId][utf fromName][utf text]. */
    private void tinRieng(int maNhan, String noiDung) {
        PhienKetNoi p = mayChu.phienCua(maNhan);
        if (p == null) {
            thongBao("Nguoi nay khong online.");
            return;
        }
        p.gui(new GoiTinMayChu(-6).i(taiKhoan.ma).utf(taiKhoan.ten).utf(noiDung));
    }

    // ---- shop --------------------------------------------------------------------------------

    /**
     * -49 [b shopId] -> -49 [b shopId][utf title][s n][n × s part]: the catalogue parts for sale
     * that fit the buyer's gender; shop 100 (a link point, -42) lists the wheels the player can
     * pay a spin of (ManHinhVongQuay has no way back from a refused spin).
     */
    void moCuaHang(byte maCuaHang) {
        GoiTinMayChu t = new GoiTinMayChu(-49).b(maCuaHang).utf(maCuaHang == 100 ? "Vong quay" : "Cua hang " + maCuaHang);
        java.util.List<Short> ds = new java.util.ArrayList<Short>();
        for (DuLieuMau.Phan p : DuLieuMau.PHAN) {
            if (p.gia > 0 && p.cuaHang > 0 && (p.gioiTinh == 0 || p.gioiTinh == taiKhoan.gioiTinh) && (p.cuaHang == 100) == (maCuaHang == 100)
                    && (p.cuaHang != 100 || p.gia <= taiKhoan.tien)) {
                ds.add(p.ma);
            }
        }
        if (maCuaHang == 100 && ds.isEmpty()) {   // an empty list would show every wheel
            thongBao("Ban khong du xu de quay vong quay nao.");
            return;
        }
        t.s(ds.size());
        for (short ma : ds) {
            t.s(ma);
        }
        gui(t);
    }

    /** Wears the part in place of the worn one of its category (a purchase, a gift: CongVien.sub_6e8). */
    static void macThay(MayChuGia.TaiKhoan tk, short ma) {
        DuLieuMau.Phan p = DuLieuMau.phan(ma);
        for (int k = tk.trangBi.size() - 1; k >= 0; k--) {
            DuLieuMau.Phan cu = DuLieuMau.phan(tk.trangBi.get(k));
            if (cu != null && cu.loai == p.loai) {
                tk.trangBi.remove(k);
            }
        }
        tk.trangBi.add(ma);
    }

    /**
     * -24 [s part][b currency 1 money / 2 second currency] -> -24 [s part][l new balance][b
     * currency][utf text] and the part is owned and worn (the zone's others: -48 [i id][s part]),
     * the bait only paid for;
     * refused: the notice -9 [utf reason].
     */
    private void muaDo(short ma, byte loaiTien) {
        MayChuGia.TaiKhoan tk = taiKhoan;
        DuLieuMau.Phan p = DuLieuMau.phan(ma);
        String loi = null;
        long soDu = 0;
        synchronized (mayChu) {
            if (p == null || p.gia <= 0) {
                loi = "Khong co mon hang nay.";
            } else if (p.gioiTinh != 0 && p.gioiTinh != tk.gioiTinh) {
                loi = "Mon nay khong hop voi nhan vat.";
            } else if (tk.soHuu.contains(ma)) {
                loi = "Ban da co " + p.ten + ".";
            } else {
                loi = tra(loaiTien, loaiTien == 2 ? p.gia2 : p.gia);
                if (loi == null) {
                    soDu = loaiTien == 2 ? tk.tien2 : tk.tien;
                }
                if (loi == null && ma != DuLieuMau.MOI_CAU) {   // the bait is neither kept nor worn
                    tk.soHuu.add(ma);
                    macThay(tk, ma);
                }
            }
        }
        if (loi != null) {
            // A refusal is a notice (-9): the -24 reader's id -1 form goes on to CongVien.sub_fda,
            // which looks the id up (DuLieuGame.sub_82c) and so needs a real part.
            thongBao(loi);
            return;
        }
        log("bought " + p.ten + ", balance " + soDu);
        gui(new GoiTinMayChu(-24).s(ma).l(soDu).b(loaiTien == 2 ? 2 : 1).utf("Da mua " + p.ten + "."));
        if (dangTrenBanDo && ma != DuLieuMau.MOI_CAU) {   // the others' copies wear it too (-48 puts it in its category's place)
            mayChu.guiCungKhu(this, new GoiTinMayChu(-48).i(tk.ma).s(ma), false);
        }
    }

    /**
     * Takes gia from this account's money (currency 2: its second currency), under mayChu's lock;
     * the refusal text when it has too little, else null.
     */
    String tra(byte loaiTien, long gia) {
        long co = loaiTien == 2 ? taiKhoan.tien2 : taiKhoan.tien;
        if (co < gia) {
            return "Khong du tien: can " + gia + ", co " + co + ".";
        }
        if (loaiTien == 2) {
            taiKhoan.tien2 = co - gia;
        } else {
            taiKhoan.tien = co - gia;
        }
        return null;
    }

    // ---- chest items -------------------------------------------------------------------------

    /**
     * -64 [s item][s target (-1 = self)]: uses one chest item on oneself, or gives it to the
     * online player whose id (as a short) is the target. Chest entries change through -101:
     * [b 0][s item] removes the client's entry, [b 1][s item][utf name][s icon][b use] adds one
     * (the count stays here; the client keeps no count).
     */
    private void dungVatPham(short ma, short doiTuong) {
        DuLieuMau.VatPham v = DuLieuMau.vatPham(ma);
        PhienKetNoi nguoiNhan = null;
        if (doiTuong != -1) {
            for (PhienKetNoi p : mayChu.nguoiTrongKhu(taiKhoan.mapId, taiKhoan.khu)) {
                if ((short) p.taiKhoan.ma == doiTuong && p != this) {
                    nguoiNhan = p;
                }
            }
        }
        int conLai;
        synchronized (mayChu) {
            Integer co = taiKhoan.ruong.get(ma);
            if (v == null || co == null || co <= 0) {
                conLai = -1;
            } else {
                conLai = co - 1;
                if (conLai == 0) {
                    taiKhoan.ruong.remove(ma);
                } else {
                    taiKhoan.ruong.put(ma, conLai);
                }
            }
        }
        if (conLai < 0) {
            thongBao("Ban khong co vat pham nay.");
            return;
        }
        if (conLai == 0) capNhatRuong(ma, 0);   // the client keeps no count, only the entry
        if (doiTuong != -1 && nguoiNhan == null) {
            // the target is gone: the item stays with its owner
            synchronized (mayChu) {
                taiKhoan.ruong.put(ma, conLai + 1);
            }
            capNhatRuong(ma, conLai + 1);
            thongBao("Nguoi nhan khong con o day.");
            return;
        }
        if (nguoiNhan != null) {
            int soMoi;
            synchronized (mayChu) {
                Integer co = nguoiNhan.taiKhoan.ruong.get(ma);
                soMoi = (co == null ? 0 : co) + 1;
                nguoiNhan.taiKhoan.ruong.put(ma, soMoi);
            }
            nguoiNhan.capNhatRuong(ma, soMoi);
            nguoiNhan.thongBao(taiKhoan.ten + " tang ban " + v.ten + ".");
            thongBao("Da tang " + v.ten + " cho " + nguoiNhan.taiKhoan.ten + ".");
            log("gave " + v.ten + " to " + nguoiNhan.taiKhoan.ten);
        } else {
            thongBao((ma == DuLieuMau.NHAN_CUOI ? "Da bo " : "Da dung ") + v.ten + ". Con " + conLai + ".");
            log("used " + v.ten + ", " + conLai + " left");
        }
    }

    /** Replaces the client's chest entry for the item by one with the new count (none at 0). */
    void capNhatRuong(short ma, int soLuong) {
        DuLieuMau.VatPham v = DuLieuMau.vatPham(ma);
        gui(new GoiTinMayChu(-101).b(0).s(ma));
        if (soLuong > 0 && v != null) {
            gui(new GoiTinMayChu(-101).b(1).s(ma).utf(v.ten).s(v.bieuTuong).b(v.cach));
        }
    }
}
