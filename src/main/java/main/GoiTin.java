/*
 * One packet of the game protocol: a command code (var_120) and its payload. An outgoing packet
 * is built with GoiTin(byte) and written through luongGhi(); an incoming one is made by DocGoiTin
 * with GoiTin(byte, byte[]) and read through luongDoc(). Both getters return the same stream on
 * every call, so reads and writes go on from where the previous call stopped.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class GoiTin {
    public byte var_120;

    private ByteArrayOutputStream boDemGhi;
    private DataOutputStream luongGhi;
    private DataInputStream luongDoc;
    private byte[] duLieu;

    /**
     * Outgoing packet: the payload starts empty.
     */
    public GoiTin(byte loai) {
        this.var_120 = loai;
        this.boDemGhi = new ByteArrayOutputStream();
        this.luongGhi = new DataOutputStream(this.boDemGhi);
    }

    /**
     * Incoming packet: the payload is the data read off the socket.
     */
    public GoiTin(byte loai, byte[] duLieu) {
        this.var_120 = loai;
        this.duLieu = duLieu;
        this.luongDoc = new DataInputStream(new ByteArrayInputStream(duLieu));
    }

    public final DataInputStream luongDoc() {
        return this.luongDoc;
    }

    public final DataOutputStream luongGhi() {
        return this.luongGhi;
    }

    /**
     * The payload bytes: for an outgoing packet a fresh copy of what was written so far (the sender
     * encrypts the copy in place), for an incoming one its data. Never null; a packet with nothing
     * written gives an empty array.
     */
    public final byte[] layMangByte() {
        if (this.boDemGhi != null) {
            return this.boDemGhi.toByteArray();
        }
        return this.duLieu != null ? this.duLieu : new byte[0];
    }

    /**
     * Closes the streams. The send queue may read the bytes after this, so the written bytes
     * stay available through layMangByte.
     */
    public final void dongGoiTin() {
        try {
            if (this.luongGhi != null) {
                this.luongGhi.close();
            }
            if (this.luongDoc != null) {
                this.luongDoc.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
