/*
 * Static helpers used across the game: degree-based trigonometry scaled by 1024, random and
 * integer helpers, single-record RecordStore persistence, and image decoding, cropping, halving
 * and recolouring. sub_56 must run before sub_a8 or sub_fe, because it fills the cosine and
 * threshold tables from bangSin; sub_6e needs only bangSin. Each store name is prefixed with the
 * literal 2.5.0. Every stored byte is bit-inverted on write and inverted again on read, so sub_314
 * and sub_368 undo each other.
 */
package main;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class LuuTruRMS {

    public static Random var_18c = new Random();
    /**
     * Sine of each whole degree from 0 to 90, times 1024: bangSin[30] is 512 and bangSin[90] is
     * 1024.
     */
    private static short[] bangSin = {0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299,
            316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543,
            558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749,
            761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904,
            912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998,
            1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024};
    /**
     * Cosine table, filled by sub_56 as bangCos[i] = bangSin[90 - i].
     */
    private static short[] bangCos;
    /**
     * Tangent times 1024 for each degree, rising with the index, so sub_fe can scan it as
     * thresholds.
     */
    private static int[] bangNguong;
    public static String var_3c7;

    /**
     * Builds both derived tables. For example, at 45 degrees bangCos[45] = bangSin[45] = 724, so
     * bangNguong[45] = (724 << 10) / 724 = 1024.
     */
    public static void sub_56() {
        bangCos = new short[91];
        bangNguong = new int[91];
        for (int i = 0; i <= 90; i++) {
            bangCos[i] = bangSin[90 - i];

            // Only index 90 has a zero cosine. Integer.MAX_VALUE there gives the vertical
            // direction a threshold that no ratio can pass.
            if (bangCos[i] == 0) {
                bangNguong[i] = 0x7fffffff;
            } else {
                bangNguong[i] = (bangSin[i] << 10) / bangCos[i];
            }

        }
    }

    /**
     * Sine times 1024, folding each quadrant onto the 0 to 90 table. For example, 210 falls in 180
     * to 270 and returns -bangSin[30] = -512, and 270 returns -bangSin[90] = -1024.
     */
    public final static int sub_6e(int goc) {
        int gocChuanHoa;

        if ((gocChuanHoa = sub_151(goc)) >= 0 && gocChuanHoa < 90) {
            return bangSin[gocChuanHoa];
        }

        if (gocChuanHoa >= 90 && gocChuanHoa < 180) {
            return bangSin[180 - gocChuanHoa];
        }

        if (gocChuanHoa >= 180 && gocChuanHoa < 270) {
            return -bangSin[gocChuanHoa - 180];
        }

        return -bangSin[360 - gocChuanHoa];
    }

    /**
     * Cosine times 1024 with the same folding. For example, 120 returns -bangCos[60] =
     * -bangSin[30] = -512.
     */
    public final static int sub_a8(int goc) {
        int gocChuanHoa;

        if ((gocChuanHoa = sub_151(goc)) >= 0 && gocChuanHoa < 90) {
            return bangCos[gocChuanHoa];
        }

        if (gocChuanHoa >= 90 && gocChuanHoa < 180) {
            return -bangCos[180 - gocChuanHoa];
        }

        if (gocChuanHoa >= 180 && gocChuanHoa < 270) {
            return -bangCos[gocChuanHoa - 180];
        }

        return bangCos[360 - gocChuanHoa];
    }

    /**
     * Returns the direction of (x, y) in degrees by finding the first degree whose threshold
     * reaches |y * 1024 / x|. It then places that angle in a quadrant from the signs of x and y. y
     * << 10 stays exact only while |y| is below 2^21. When x is 0, the result is 90 for positive y
     * and 270 otherwise, y = 0 included.
     */
    public final static int sub_fe(int x, int y) {
        if (x != 0) {
            int ty = Math.abs((y << 10) / x);
            int idx = 0;
            for (; idx <= 90; idx++) {
                if (bangNguong[idx] >= ty) {
                    break;
                }
            }
            // không tìm thấy ngưỡng nào thì coi như góc 0
            if (idx > 90) {
                idx = 0;
            }
            // Quadrant mapping: for example, x = -10 and y = 10 give a ratio of 1024, idx 45, and
            // 180 - 45 = 135.
            idx = (y >= 0) ? ((x >= 0) ? idx
                            : (180 - idx))
                    : ((x < 0) ? (180 + idx)
                            : (360 - idx));

            return idx;
        }

        return (y > 0) ? 90
                : 270;
    }

    /**
     * Makes one correction in each direction, so it gives 0 to 359 only for inputs from -360 to
     * 719; 725 comes back as 365.
     */
    public final static int sub_151(int goc) {
        if (goc >= 360) {
            goc -= 360;
        }

        if (goc < 0) {
            goc += 360;
        }

        return goc;
    }

    /**
     * Random.nextInt() can be negative, so the remainder is -1, 0 or 1.
     */
    public static int sub_190() {
        return var_18c.nextInt() % 2;
    }

    /**
     * max must be positive, otherwise Random.nextInt(int) throws IllegalArgumentException.
     */
    public static int sub_1b2(int max) {
        return var_18c.nextInt(max);
    }

    public static int sub_209(int a, int b) {
        return (var_18c.nextInt(2) == 0)
                ? a
                : b;
    }

    public static int sub_247(int x) {
        return (x >= 0)
                ? x
                : -x;
    }

    /**
     * Loads three saved strings into GameMidlet, RuongDo and CongVien. Each is null when its store
     * or record is missing or unreadable.
     */
    public static void sub_26f() {
        GameMidlet.var_9a7 = docRMS(Lop_a33.var_358);
        RuongDo.var_d5e = docRMS(GameMidlet.var_983);
        CongVien.var_8ef = docRMS(var_3c7);
    }

    // căn bậc hai nguyên (Newton) của bình phương khoảng cách
    public static int sub_29d(int x1, int y1, int x2, int y2) {
        int khoang;
        // A zero sum gives 0. So does a negative sum, which int overflow can produce for far-apart
        // points.
        if ((khoang = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) <= 0) {
            return 0;
        }
        // Starts at half the square and stops once two estimates differ by at most 1. For (0,0) to
        // (3,4) the square 25 gives 13, 7, 5, 5, so 5. The result can be one above the floor root:
        // 8 yields 3.
        int tmp0 = (khoang + 1) / 2;
        int tmp1;
        do {
            tmp1 = tmp0;
            tmp0 = (tmp0 + khoang / tmp0) / 2;
        } while (Math.abs(tmp1 - tmp0) > 1);

        return tmp0;
    }

    /**
     * XOR with 0xffffffff, narrowed to a byte, flips all 8 bits in place and returns the same
     * array. A second pass restores the data; null passes through.
     */
    private static byte[] xorBytes(byte[] data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                data[i] ^= 0xffffffff;
            }
        }
        return data;
    }

    /**
     * Writes data as record 1 of the store named by the prefix plus tenRecord, creating the store
     * if needed. Only a copy is inverted, so the caller's array is left unchanged. Any failure is
     * swallowed, and a null array ends in a caught exception with nothing written.
     */
    public static void sub_314(String tenRecord, byte[] data) {
        try {
            if (data != null) {
                byte[] tmp0 = new byte[data.length];
                System.arraycopy(data, 0, tmp0, 0, data.length);
                data = xorBytes(tmp0);
            }
            RecordStore rs = RecordStore.openRecordStore("2.5.0" + tenRecord, true);
            try {
                // Overwrites record 1 once one exists, so each name holds a single value. The
                // first addRecord in a new store gets record ID 1, which sub_368 reads back.
                if (rs.getNumRecords() > 0) {
                    rs.setRecord(1, data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }
            } finally {
                // Closing in finally keeps opens and closes balanced even when the write throws.
                rs.closeRecordStore();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens without creating, so a missing store, a missing record 1 or any other error returns
     * null. Otherwise the bytes are inverted back to their stored form.
     */
    public static byte[] sub_368(String tenRecord) {
        byte[] data;
        try {
            RecordStore rs = RecordStore.openRecordStore("2.5.0" + tenRecord, false);
            try {
                data = rs.getRecord(1);
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
        return xorBytes(data);
    }

    public static void ghiRMS(String tenRecord, String data) {
        try {
            // UTF-8 keeps non-ASCII text intact. A null string fails inside the try, and the error
            // is only printed.
            byte[] data2 = data.getBytes("UTF-8");
            sub_314(tenRecord, data2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String docRMS(String tenRecord) {
        byte[] data;
        if ((data = sub_368(tenRecord)) == null) {
            return null;
        }
        try {
            // If the UTF-8 decoding throws, the catch falls back to the platform default encoding.
            return new String(data, "UTF-8");
        } catch (Exception e) {
            return new String(data);
        }
    }

    /**
     * Copies a rectangle of source into a new image with alpha. If the rectangle overflows the
     * image but fits after halving all four values, everything is halved, which suits images
     * shrunk by thuNhoMotNua. For example, x 100 and width 60 on a 120-wide image become 50 and
     * 30. Any remaining overflow is clipped to the edges. A null source, a non-positive size or an
     * empty clip gives null.
     */
    public static Image sub_433(int x, int y, int width, int height, Image source) {
        if (source == null || width <= 0 || height <= 0) {
            return null;
        }
        int imgW = source.getWidth();
        int imgH = source.getHeight();
        if ((x + width > imgW || y + height > imgH) && (x / 2 + width / 2 <= imgW && y / 2 + height / 2 <= imgH)) {
            x /= 2;
            y /= 2;
            width = Math.max(1, width / 2);
            height = Math.max(1, height / 2);
        }
        if (x < 0) {
            width += x;
            x = 0;
        }
        if (y < 0) {
            height += y;
            y = 0;
        }
        if (x + width > imgW) {
            width = imgW - x;
        }
        if (y + height > imgH) {
            height = imgH - y;
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            int[] rgb = new int[width * height];
            source.getRGB(rgb, 0, width, x, y, width, height);
            return Image.createRGBImage(rgb, width, height, true);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * When true, sub_458 halves every image it decodes.
     */
    public static boolean tuDongThuNhoHD = true;

    /**
     * Halves each dimension by averaging each 2x2 block per channel, rounding with +2 before >> 2.
     * An odd last row or column is dropped. An image under 2 pixels wide or high is returned
     * unchanged.
     */
    public static Image thuNhoMotNua(Image source) {
        if (source == null) return null;
        int w = source.getWidth();
        int h = source.getHeight();
        int dstW = w / 2;
        int dstH = h / 2;
        if (dstW <= 0 || dstH <= 0) return source;
        int[] src = new int[w * h];
        source.getRGB(src, 0, w, 0, 0, w, h);
        int[] dst = new int[dstW * dstH];
        for (int y = 0; y < dstH; y++) {
            int sy0 = y << 1;
            int row0 = sy0 * w;
            int row1 = (sy0 + 1) * w;
            int oy = y * dstW;
            for (int x = 0; x < dstW; x++) {
                int sx = x << 1;
                int c0 = src[row0 + sx];
                int c1 = src[row0 + sx + 1];
                int c2 = src[row1 + sx];
                int c3 = src[row1 + sx + 1];
                // Two opaque and two fully transparent pixels give alpha (255 + 255 + 0 + 0 + 2)
                // >> 2 = 128. Colour channels are averaged with the same weights, ignoring alpha.
                int a = ((c0 >>> 24) + (c1 >>> 24) + (c2 >>> 24) + (c3 >>> 24) + 2) >> 2;
                // A fully transparent result is stored as 0, so no colour survives under alpha 0.
                if (a == 0) {
                    dst[oy + x] = 0;
                    continue;
                }
                dst[oy + x] = (a << 24)
                        | ((((c0 >> 16) & 0xff) + ((c1 >> 16) & 0xff) + ((c2 >> 16) & 0xff) + ((c3 >> 16) & 0xff) + 2) >> 2) << 16
                        | ((((c0 >> 8) & 0xff) + ((c1 >> 8) & 0xff) + ((c2 >> 8) & 0xff) + ((c3 >> 8) & 0xff) + 2) >> 2) << 8
                        | (((c0 & 0xff) + (c1 & 0xff) + (c2 & 0xff) + (c3 & 0xff) + 2) >> 2);
            }
        }
        return Image.createRGBImage(dst, dstW, dstH, true);
    }

    /**
     * Decodes encoded image bytes, halving the result when tuDongThuNhoHD is set. Empty input or a
     * failure while decoding or halving gives null.
     */
    public static Image sub_458(byte[] file) {
        if (file == null || file.length == 0) {
            return null;
        }
        try {
            Image originalImg = Image.createImage(file, 0, file.length);
            if (tuDongThuNhoHD) {
                return thuNhoMotNua(originalImg);
            }
            return originalImg;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Resets ManHinhDangNhap.var_a9e to 1, adds the hashCode of every menu button's var_2e with
     * int wraparound, then calls sub_31a on the login screen.
     */
    public static void sub_465() {
        ManHinhDangNhap.var_a9e = 1;
        for (int i = 0; i < NongTrai.sub_51().menuItems.size(); i++) {
            NutBam nutBam = (NutBam) NongTrai.sub_51().menuItems.elementAt(i);
            ManHinhDangNhap.var_a9e += nutBam.var_2e.hashCode();
        }
        ManHinhDangNhap.sub_11b().sub_31a();
    }

    /**
     * Joins the two arrays in order and decodes them as one image. A decoding failure gives null,
     * but a null part throws before the try.
     */
    public static Image sub_470(byte[] split0, byte[] split1) {
        byte[] gop = new byte[split0.length + split1.length];
        System.arraycopy(split0, 0, gop, 0, split0.length);
        System.arraycopy(split1, 0, gop, split0.length, split1.length);
        try {
            Image image = Image.createImage(gop, 0, gop.length);

            return image;
        } catch (Exception ex) {
        }
        return null;
    }

    public static InputStream taiNguyenStream(String name) {
        // A name without a leading slash is resolved relative to this class's package.
        return LuuTruRMS.class.getResourceAsStream(name);
    }

    /**
     * Replaces each pixel exactly equal to mau, alpha byte included, with 0x00ffffff. Because the
     * new image keeps alpha, that is fully transparent white. mau must carry its alpha, for
     * example 0xffff00ff for opaque magenta.
     */
    public static Image sub_50f(Image image, int mau) {
        int w = image.getWidth();
        int k = image.getHeight();
        int rgb[] = new int[w * k];
        image.getRGB(rgb, 0, w, 0, 0, w, k);
        for (int l = 0; l < rgb.length; l++) {
            if (rgb[l] == mau) {
                rgb[l] = 0xffffff;
            }
        }

        return Image.createRGBImage(rgb, w, k, true);
    }
}
