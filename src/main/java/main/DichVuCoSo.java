/*
 * Holds the packet being built and the connection it is sent on, for the service singletons that
 * extend this class. Callers must call taoGoiTin first, then the ghi helpers, then guiGoiTin.
 */
package main;

import java.io.IOException;

public class DichVuCoSo {
    /**
     * Fetched once, when each service object is constructed.
     */
    private GiaoDienKetNoi ketNoi = KetNoiServer.layDoiTuong();
    protected GoiTin goiTin;

    protected final void ghiInt(int giaTri) {
        try {
            goiTin.luongGhi().writeInt(giaTri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected final void ghiByte(int giaTri) {
        try {
            goiTin.luongGhi().writeByte(giaTri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected final void ghiShort(int giaTri) {
        try {
            goiTin.luongGhi().writeShort(giaTri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void ghiUTF(String chuoi) {
        try {
            goiTin.luongGhi().writeUTF(chuoi);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void sub_11b(String chuoi) {
        ghiUTF(chuoi);
    }

    public final void guiGoiTin() {
        ketNoi.sub_16(goiTin);
        // The packet is closed only after gui returns. A ghi call made before any taoGoiTin would
        // find goiTin null.
        goiTin.dongGoiTin();
    }

    public final void taoGoiTin(byte loai) {
        goiTin = new GoiTin(loai);
    }

    /**
     * Opens a packet for the game table the player sits at: the command, then the room and table
     * bytes NhiemVuNPC.var_76e and var_798, which the server checks (the senders of Lop_114c call
     * it as super.khoiTaoGoi).
     */
    protected final void khoiTaoGoi(byte loai) {
        taoGoiTin(loai);
        ghiByte(NhiemVuNPC.var_76e);
        ghiByte(NhiemVuNPC.var_798);
    }
}
