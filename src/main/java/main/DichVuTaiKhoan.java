/*
 * Builds and sends client-to-server packets for login, shop and other requests through one shared
 * instance. Every sender follows the same sequence from DichVuCoSo: taoGoiTin starts a packet with
 * a command code, fields are written to goiTin's stream or through ghiByte/ghiShort/ghiInt, and
 * guiGoiTin sends it. Fields must therefore be written between those two calls, in the order the
 * server reads them. In most senders an IOException during writing is caught locally, so guiGoiTin
 * still sends whatever fields were written before the failure.
 */
package main;

import java.io.IOException;

import javax.microedition.rms.RecordStore;

public final class DichVuTaiKhoan extends DichVuCoSo {

    /**
     * Created lazily by layDichVu on its first call; every later call returns this same object.
     */
    private static DichVuTaiKhoan thucThe;

    public static DichVuTaiKhoan sub_1c() {
        if (thucThe == null) {
            thucThe = new DichVuTaiKhoan();
        }
        return thucThe;
    }

    /**
     * Command -55 with a type byte and a string. Null becomes the empty string because writeUTF
     * cannot encode null, so the server always gets a string field, which is two zero length bytes
     * when empty.
     */
    public final void sub_26(byte loaiGoiTin, String chuoi) {
        if (chuoi == null) {
            chuoi = "";
        }
        taoGoiTin((byte) -55);

        try {
            goiTin.luongGhi().writeByte(loaiGoiTin);
            goiTin.luongGhi().writeUTF(chuoi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        guiGoiTin();
    }

    /**
     * Sent as one byte in the -17 device packet. It starts at 1 and, being public static, can be
     * changed by other code before guiThongTinMay runs.
     */
    public static byte loaiDoPhanGiaiServer = 1;

    /**
     * Sends three packets in fixed order: command -1 with GameMidlet.var_744, then -17 with device
     * details, then -79 with GameMidlet.var_7b0. The -17 fields are a byte, total heap in KB, the
     * platform property, the RMS size in KB, two ints and a boolean from ManHinhChinh,
     * loaiDoPhanGiaiServer, the literal "2.5.9" and three strings from other classes.
     */
    public final void sub_50() {
        taoGoiTin((byte) -1);
        ghiByte(GameMidlet.var_744);
        guiGoiTin();

        taoGoiTin((byte) -17);

        try {
            goiTin.luongGhi().writeByte(GameMidlet.var_78d);
            Runtime rt = Runtime.getRuntime();
            // Integer division gives KB, so 2,097,152 bytes is sent as 2048.
            goiTin.luongGhi().writeInt((int) (rt.totalMemory() / 1024));
            String fp = null;

            // A missing property becomes the literal text "null", so writeUTF always gets a
            // non-null string.
            if ((fp = System.getProperty("microedition.platform")) == null) {
                fp = "null";
            }

            goiTin.luongGhi().writeUTF(fp);

            goiTin.luongGhi().writeInt(tinhBoNhoConLai());
            goiTin.luongGhi().writeInt(ManHinhChinh.var_b27);
            goiTin.luongGhi().writeInt(ManHinhChinh.var_b70);

            goiTin.luongGhi().writeBoolean(ManHinhChinh.var_1179);

            goiTin.luongGhi().writeByte(loaiDoPhanGiaiServer);
            goiTin.luongGhi().writeUTF("2.5.9");
            goiTin.luongGhi().writeUTF(RuongDo.var_d5e);
            goiTin.luongGhi().writeUTF(Lop_dcb.var_62f);
            goiTin.luongGhi().writeUTF(CongVien.var_8ef);
        } catch (IOException e) {
            ;
        }

        guiGoiTin();
        taoGoiTin((byte) -79);
        try {
            goiTin.luongGhi().writeUTF(GameMidlet.var_7b0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        guiGoiTin();
    }

    // Dung lượng RMS (trống + đã dùng) tính theo KB; record store tạm được xóa sau khi đo
    private static int tinhBoNhoConLai() {
        // Opens the scratch store textrms, creating it if needed, and adds its free and used
        // bytes. Any failure leaves the total at 0.
        long datasize = 0L;
        RecordStore recordStore = null;

        try {
            recordStore = RecordStore.openRecordStore("textrms", true);
            datasize = recordStore.getSizeAvailable() + recordStore.getSize();
        } catch (Exception e) {
            ;
        } finally {
            try {
                if (recordStore != null) {
                    recordStore.closeRecordStore();
                }

                // Runs whether or not the open succeeded, so no scratch store is left behind.
                // Errors here are ignored, for example when the store was never created.
                RecordStore.deleteRecordStore("textrms");
            } catch (Exception e) {
                ;
            }

        }

        // Converts to KB by integer division: 1,500,000 bytes becomes 1464. A total of 0 from a
        // failed open is returned as 0.
        if (datasize > 0L) {
            datasize /= 1024L;
        }

        return (int) datasize;
    }

    public final void sub_b8(int giatri) {
        taoGoiTin((byte) 34);
        ghiInt(giatri);
        guiGoiTin();
    }

    /**
     * Command -108 carrying the string from MaHoaClient.layMasterKey. If the write fails, the
     * packet is still sent, with no fields.
     */
    public final void guiKhoaClient() {
        taoGoiTin((byte) -108);
        try {
            // Gửi khóa chính của client lên server
            goiTin.luongGhi().writeUTF(MaHoaClient.layMasterKey());
        } catch (IOException e) {
        }

        guiGoiTin();
    }

    /**
     * Always sends the -108 key packet first, so the server sees it before the -2 login packet.
     * The -2 packet carries three strings plus a token that MaHoaClient.sinhTokenDangNhap builds
     * from taiKhoan alone.
     */
    public final void guiDangNhap(String taiKhoan, String chuoi1, String chuoi2) {
        guiKhoaClient();

        taoGoiTin((byte) -2);

        try {
            goiTin.luongGhi().writeUTF(taiKhoan);
            goiTin.luongGhi().writeUTF(chuoi1);
            goiTin.luongGhi().writeUTF(chuoi2);

            String token = MaHoaClient.sinhTokenDangNhap(taiKhoan);
            goiTin.luongGhi().writeUTF(token);
        } catch (IOException e) {
        }

        guiGoiTin();
    }

    public final void sub_126(int giatri) {
        taoGoiTin((byte) 61);
        ghiByte(giatri);
        guiGoiTin();
    }

    /**
     * Only IOException is caught. chuoi must not be null, or writeUTF's NullPointerException
     * leaves this method before anything is sent.
     */
    public final void guiIntVaChuoi(int giatri, String chuoi) {
        taoGoiTin((byte) -6);
        try {
            goiTin.luongGhi().writeInt(giatri);
            goiTin.luongGhi().writeUTF(chuoi);
        } catch (IOException e) {
        }

        guiGoiTin();
    }

    /**
     * Command -35: the byte var_1d8, the size of var_207 as one byte, then each element's var_35b
     * as a short. Elements must be Lop_445f. writeByte keeps only the low 8 bits, so 300 elements
     * would be announced as 44 while 300 shorts follow.
     */
    public final void sub_16e() {
        taoGoiTin((byte) -35);

        try {
            goiTin.luongGhi().writeByte(GameMidlet.var_887.var_1d8);
            int soLuong = GameMidlet.var_887.var_207.size();
            goiTin.luongGhi().writeByte(soLuong);

            for (int i = 0; i < soLuong; ++i) {
                Lop_445f item = (Lop_445f) GameMidlet.var_887.var_207.elementAt(i);
                goiTin.luongGhi().writeShort(item.var_35b);
            }
        } catch (IOException e) {
        }

        guiGoiTin();
    }

    public final void sub_178(int giatriShort, int giatriByte) {
        taoGoiTin((byte) -36);

        try {
            goiTin.luongGhi().writeShort(giatriShort);
            goiTin.luongGhi().writeByte(giatriByte);
        } catch (IOException e) {
        }

        guiGoiTin();
    }

    public final void sub_18e(int giatri) {
        taoGoiTin((byte) -47);
        ghiInt(giatri);
        guiGoiTin();
    }

    /**
     * Command -48 with a short followed by a byte.
     */
    public final void sub_1d7(short giatriShort, byte giatriByte) {
        this.taoGoiTin((byte) -48);
        this.goiTin = new GoiTin((byte) -48);

        try {
            this.goiTin.luongGhi().writeShort(giatriShort);
            this.goiTin.luongGhi().writeByte(giatriByte);
        } catch (IOException e) {
        }
        this.guiGoiTin();
    }

    /**
     * Uses command -1, the same code as the first packet of guiThongTinMay, with one byte.
     */
    public final void sub_22c(int giatri) {
        taoGoiTin((byte) -1);
        ghiByte(giatri);
        guiGoiTin();
    }

    public final void sub_28a(byte giatri) {
        taoGoiTin((byte) -51);
        ghiByte(giatri);
        guiGoiTin();
    }

    public final void sub_2a0(int giatri) {
        taoGoiTin((byte) -49);
        System.out.println("requestShop: " + giatri);
        ghiByte(giatri);
        guiGoiTin();
    }

    public final void guiInt2(int giatri) {
        taoGoiTin((byte) -52);
        ghiInt(giatri);
        guiGoiTin();
    }

    public final void sub_30d(int giatri) {
        taoGoiTin((byte) -53);
        ghiByte(giatri);
        guiGoiTin();
    }

    /**
     * Command -59: an int, then two bytes. Of giatriByte2 only the low 8 bits are sent.
     */
    public final void sub_317(int giatriInt, byte giatriByte, int giatriByte2) {
        taoGoiTin((byte) -59);

        try {
            goiTin.luongGhi().writeInt(giatriInt);
            goiTin.luongGhi().writeByte(giatriByte);
            goiTin.luongGhi().writeByte(giatriByte2);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_33a(int giatriInt, byte giatriByte, String chuoi) {
        taoGoiTin((byte) -60);
        try {
            goiTin.luongGhi().writeInt(giatriInt);
            goiTin.luongGhi().writeByte(giatriByte);
            goiTin.luongGhi().writeUTF(chuoi);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    public final void sub_374(int giatri) {
        System.out.println("doCommunicate: " + giatri);
        taoGoiTin((byte) -61);
        ghiInt(giatri);
        guiGoiTin();
    }

    /**
     * Same field layout as the -2 login packet, but under command -56 and without the -108 key
     * packet first.
     */
    public final void sub_3be(String taiKhoan, String chuoi1, String chuoi2) {
        taoGoiTin((byte) -56);
        try {
            goiTin.luongGhi().writeUTF(taiKhoan);
            goiTin.luongGhi().writeUTF(chuoi1);
            goiTin.luongGhi().writeUTF(chuoi2);
            String token = MaHoaClient.sinhTokenDangNhap(taiKhoan);
            goiTin.luongGhi().writeUTF(token);
        } catch (IOException e) {
        }

        guiGoiTin();
    }

    public final void sub_3ec(String chuoi1, String chuoi2) {
        taoGoiTin((byte) -62);
        try {
            goiTin.luongGhi().writeUTF(chuoi1);
            goiTin.luongGhi().writeUTF(chuoi2);
        } catch (IOException e) {
        }
        guiGoiTin();
    }

    /**
     * giatri2 is written as a short, so only its low 16 bits arrive: 70000 is received as 4464.
     */
    public final void sub_4d4(short giatri1, int giatri2) {
        taoGoiTin((byte) -64);

        try {
            goiTin.luongGhi().writeShort(giatri1);
            goiTin.luongGhi().writeShort(giatri2);
        } catch (Exception e) {
        }

        guiGoiTin();
    }

    public final void sub_486(int giatri, String chuoi) {
        taoGoiTin((byte) -72);
        try {
            goiTin.luongGhi().writeInt(giatri);
            goiTin.luongGhi().writeUTF(chuoi);
        } catch (Exception e) {
        }

        guiGoiTin();
    }

    public final void sub_4b3(int giatriInt, byte giatriByte, int giatriShort, byte giatriByte2) {
        taoGoiTin((byte) -81);

        try {
            goiTin.luongGhi().writeInt(giatriInt);
            goiTin.luongGhi().writeByte(giatriByte);
            goiTin.luongGhi().writeShort(giatriShort);
            goiTin.luongGhi().writeByte(giatriByte2);
        } catch (Exception e) {
        }

        guiGoiTin();
    }

    public final void sub_447(int giatriShort, int giatriInt) {
        System.out.println("doRequestCmdRotate: " + giatriShort);
        taoGoiTin((byte) -83);

        try {
            goiTin.luongGhi().writeShort(giatriShort);
            goiTin.luongGhi().writeInt(giatriInt);
        } catch (IOException e) {
        }

        guiGoiTin();
    }

    public final void sub_516(byte giatri) {
        taoGoiTin((byte) -58);
        ghiByte(giatri);
        guiGoiTin();
    }

    /**
     * guiChuoi0 and guiChuoi1 share command -88. The leading byte 0 or 1 marks the layout: one
     * string after 0, two after 1.
     */
    public final void sub_54d(String chuoi) {
        taoGoiTin((byte) -88);

        try {
            goiTin.luongGhi().writeByte(0);
            goiTin.luongGhi().writeUTF(chuoi);
        } catch (Exception e) {
        }

        guiGoiTin();
    }

    public final void sub_57c(String chuoi1, String chuoi2) {
        taoGoiTin((byte) -88);

        try {
            goiTin.luongGhi().writeByte(1);
            goiTin.luongGhi().writeUTF(chuoi1);
            goiTin.luongGhi().writeUTF(chuoi2);
        } catch (Exception e) {
        }

        guiGoiTin();
    }

    public final void sub_592(int giatri) {
        taoGoiTin((byte) -90);
        ghiByte(giatri);
        guiGoiTin();
    }

    public final void sub_59c(int giatriByte, int giatriShort, short giatriShort2) {
        taoGoiTin((byte) -89);

        try {
            goiTin.luongGhi().writeByte(giatriByte);
            goiTin.luongGhi().writeShort(giatriShort);
            goiTin.luongGhi().writeShort(giatriShort2);
        } catch (Exception e) {
        }
        guiGoiTin();
    }

    /**
     * Command -92 carries one byte, except when giatri is -1; then the packet is sent with no
     * fields.
     */
    public final void sub_5c7(byte giatri) {
        taoGoiTin((byte) -92);
        if (giatri != -1) {
            ghiByte(giatri);
        }

        guiGoiTin();
    }

    public final void sub_61d(byte giatri) {
        taoGoiTin((byte) -94);
        ghiByte(giatri);
        guiGoiTin();
    }

    /**
     * Command -95: CongVien.var_e73 as a byte, a fixed zero byte, then the short.
     */
    public final void sub_631(short giatri) {
        taoGoiTin((byte) -95);

        try {
            goiTin.luongGhi().writeByte(CongVien.var_e73);
            goiTin.luongGhi().writeByte(0);
            goiTin.luongGhi().writeShort(giatri);
        } catch (Exception e) {
        }

        guiGoiTin();
    }

    public final void sub_676(short giatri) {
        taoGoiTin((byte) -97);
        ghiShort(giatri);
        guiGoiTin();
    }

    public final void sub_69f(short giatri) {
        taoGoiTin((byte) -98);
        ghiShort(giatri);
        guiGoiTin();
    }

    /**
     * Calls ManHinhChinh.sub_6f4 before building the -99 packet. guiByteInt does the same for
     * command 5.
     */
    public final void sub_6f1(int giatri) {
        ManHinhChinh.sub_6f4();
        taoGoiTin((byte) -99);
        ghiByte(giatri);
        guiGoiTin();
    }

    public final void sub_739(int giatriByte, int giatriInt) {
        ManHinhChinh.sub_6f4();
        taoGoiTin((byte) 5);
        ghiByte(giatriByte);
        ghiInt(giatriInt);
        guiGoiTin();
    }

    public final void sub_752(int giatri) {
        taoGoiTin((byte) 2);
        ghiByte(giatri);
        guiGoiTin();
    }

    public final void sub_79b(int giatri) {
        taoGoiTin((byte) -102);
        ghiInt(giatri);
        guiGoiTin();
    }

    public final void guiByte9(int giatri) {
        taoGoiTin((byte) -106);
        ghiByte(giatri);
        guiGoiTin();
    }

    /**
     * Here guiGoiTin sits inside the try, so if a write throws, the stack trace is printed and no
     * packet is sent.
     */
    public final void sub_7cf(byte giatriByte, short giatriShort) {
        taoGoiTin((byte) -107);
        try {
            goiTin.luongGhi().writeByte(giatriByte);
            goiTin.luongGhi().writeShort(giatriShort);
            guiGoiTin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
