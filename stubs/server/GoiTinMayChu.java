/*
 * Stand-in for the game server (not client code): one outgoing message of the stand-in server.
 * A command byte and a payload built field by field, big-endian, exactly as the client's readers
 * (java.io.DataInputStream) take them: b = writeByte, s = writeShort, i = writeInt, l = writeLong,
 * bool = writeBoolean, utf = writeUTF, raw = plain bytes. PhienKetNoi.gui frames and encodes it.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class GoiTinMayChu {
    final byte lenh;
    private final ByteArrayOutputStream bo = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bo);

    GoiTinMayChu(int lenh) {
        this.lenh = (byte) lenh;
    }

    GoiTinMayChu b(int v) {
        try { out.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    GoiTinMayChu s(int v) {
        try { out.writeShort(v); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    GoiTinMayChu i(int v) {
        try { out.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    GoiTinMayChu l(long v) {
        try { out.writeLong(v); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    GoiTinMayChu bool(boolean v) {
        try { out.writeBoolean(v); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    GoiTinMayChu utf(String v) {
        try { out.writeUTF(v == null ? "" : v); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    GoiTinMayChu raw(byte[] v) {
        try { out.write(v); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    byte[] duLieu() {
        return bo.toByteArray();
    }
}
