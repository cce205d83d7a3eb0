/*
 * Builds a hex login token. A per-call integer nonce and a key unmasked from MASKED_KEY form a
 * session key. That key RC4-encrypts a string of the clock, the nonce, the normalised user name
 * and the key. The nonce is then prefixed in clear as 4 big-endian bytes, and the whole packet is
 * hex-encoded. sinhTokenDangNhap chains layMasterKey, deriveSessionKey, rc4 and bytesToHex in that
 * order.
 */
package main;

public final class MaHoaClient {

    private static final byte[] MASKED_KEY = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    public static String layMasterKey() {
        char[] ky = new char[MASKED_KEY.length];
        for (int i = 0; i < MASKED_KEY.length; i++) {
            // Each masked byte XOR 0x5A becomes one char, so the key has one char per table entry.
            ky[i] = (char) ((MASKED_KEY[i] ^ 0x5A) & 0xFF);
        }
        return new String(ky);
    }

    public static String sinhTokenDangNhap(String tenDangNhap) {
        if (tenDangNhap == null) {
            tenDangNhap = "";
        }
        // Lower-casing and trimming keep case and surrounding spaces from changing the token.
        String ten = tenDangNhap.toLowerCase().trim();
        long current = System.currentTimeMillis();
        // Mixes the clock with the name hash times 31 plus a random number below 100000. Only the
        // low 32 bits survive the cast.
        int nhanNgau = (int) (current ^ (ten.hashCode() * 31 + (int) (Math.random() * 100000)));
        String khoaChinh = layMasterKey();
        String chuoiGoc = current + "|" + nhanNgau + "|" + ten + "|" + khoaChinh;
        byte[] khoaSession = deriveSessionKey(khoaChinh, nhanNgau);
        byte[] mahoa = rc4(khoaSession, chuoiGoc.getBytes());
        // Packet layout is the 4-byte nonce followed by the ciphertext. A nonce of 0x01020304
        // makes the hex start with 01020304.
        byte[] goi = new byte[4 + mahoa.length];
        goi[0] = (byte) ((nhanNgau >>> 24) & 0xFF);
        goi[1] = (byte) ((nhanNgau >>> 16) & 0xFF);
        goi[2] = (byte) ((nhanNgau >>> 8) & 0xFF);
        goi[3] = (byte) (nhanNgau & 0xFF);
        System.arraycopy(mahoa, 0, goi, 4, mahoa.length);
        return bytesToHex(goi);
    }

    /**
     * RC4: key scheduling permutes 0 to 255 using khoa cyclically, then each data byte is XOR-ed
     * with the next keystream byte. The same call with the same key decrypts. An empty khoa throws
     * ArithmeticException at the modulo.
     */
    public static byte[] rc4(byte[] khoa, byte[] duLieu) {
        byte[] hop = new byte[256];
        for (int i = 0; i < 256; i++) {
            hop[i] = (byte) i;
        }
        int i = 0;
        for (int i1 = 0; i1 < 256; i1++) {
            i = i + (hop[i1] & 0xFF) + (khoa[i1 % khoa.length] & 0xFF) & 0xFF;
            byte b = hop[i1];
            hop[i1] = hop[i];
            hop[i] = b;
        }
        byte[] ketQua = new byte[duLieu.length];
        int i1 = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < duLieu.length; i3++) {
            i1 = i1 + 1 & 0xFF;
            i2 = i2 + (hop[i1] & 0xFF) & 0xFF;
            byte b = hop[i1];
            hop[i1] = hop[i2];
            hop[i2] = b;
            int i4 = (hop[i1] & 0xFF) + (hop[i2] & 0xFF) & 0xFF;
            ketQua[i3] = (byte) (duLieu[i3] ^ hop[i4]);
        }
        return ketQua;
    }

    /**
     * Appends the int's four bytes, high byte first, each XOR-ed with its own constant, after the
     * string's bytes in the platform default encoding.
     */
    public static byte[] deriveSessionKey(String s, int i) {
        byte[] bytes = s.getBytes();
        byte[] bs = new byte[bytes.length + 4];
        System.arraycopy(bytes, 0, bs, 0, bytes.length);
        bs[bytes.length] = (byte) ((i >>> 24) ^ 0x5A);
        bs[bytes.length + 1] = (byte) ((i >>> 16) ^ 0xA5);
        bs[bytes.length + 2] = (byte) ((i >>> 8) ^ 0x3C);
        bs[bytes.length + 3] = (byte) (i ^ 0xC3);
        return bs;
    }

    /**
     * Two upper-case hex digits per byte, high nibble first. & 0xFF makes negative bytes map
     * correctly: -1 gives FF.
     */
    public static String bytesToHex(byte[] bs) {
        char[] cs = new char[bs.length * 2];
        for (int i = 0; i < bs.length; i++) {
            int i1 = bs[i] & 0xFF;
            cs[i * 2] = HEX_ARRAY[i1 >>> 4];
            cs[i * 2 + 1] = HEX_ARRAY[i1 & 15];
        }
        return new String(cs);
    }
}
