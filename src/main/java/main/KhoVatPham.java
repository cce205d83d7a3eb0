/*
 * The farm catalogue, all static: crop and item entries (var_357), animal kinds (var_459), seeds
 * and feed (var_4aa), products (var_50c), the farm image regions (var_32d) cut from the big farm
 * images (var_3aa), and the farm image cache (var_57d) that sub_433 draws from. Lop_150 hands it
 * the resource index (51) and the three downloads (54 big image, 55 regions, 56 catalogue).
 * Like DuLieuGame, each set is kept in the record store with its version and asked for again only
 * when missing or stale; var_5b8 counts the downloads still awaited (-1 before the index came).
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class KhoVatPham {
   public static ThongTinVatPham[] var_357 = new ThongTinVatPham[0];
   public static Vector var_459 = new Vector();
   public static Vector var_4aa = new Vector();
   public static Vector var_50c = new Vector();
   public static Hashtable var_57d = new Hashtable();
   public static int var_5b8 = -1;
   public static Lop_3625[] var_32d;
   public static Image[] var_3aa;
   private static int imageDataVersion;
   private static int treeInfoVersion;
   private static short[] bigImageVersions = new short[0];

   /**
    * Resource index: one version per big farm image, then the versions of the region set and of
    * the catalogue. Whatever the cache lacks or holds in another version is requested.
    */
   public static void sub_67(int count, short[] versions, int imageDataVer, int treeInfoVer) {
      var_5b8 = 0;
      short[] storedBig = new short[0];
      int storedImageData = -1;
      int storedTreeInfo = -1;
      try {
         byte[] data;
         if ((data = LuuTruRMS.sub_368("avatarVSFarm")) != null) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            storedImageData = in.readInt();
            storedTreeInfo = in.readInt();
            storedBig = new short[in.readShort()];
            for (int i = 0; i < storedBig.length; ++i) {
               storedBig[i] = in.readShort();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      bigImageVersions = versions;
      var_3aa = new Image[count];
      for (int i = 0; i < count; ++i) {
         byte[] png = null;
         if (i < storedBig.length && storedBig[i] == versions[i]) {
            png = LuuTruRMS.sub_368("avatarImgBigFarm" + i);
         }
         if (png == null) {
            DichVuNongTrai.layDoiTuong().guiMoKhoa((short)i);
            ++var_5b8;
         } else {
            var_3aa[i] = LuuTruRMS.sub_458(png);
         }
      }

      imageDataVersion = imageDataVer;
      byte[] regions = storedImageData == imageDataVer ? LuuTruRMS.sub_368("avatarImgFarm") : null;
      if (regions == null) {
         DichVuNongTrai.layDoiTuong().guiXacNhanNong();
         ++var_5b8;
      } else {
         var_32d = readRegions(regions);
      }

      treeInfoVersion = treeInfoVer;
      byte[] info = storedTreeInfo == treeInfoVer ? LuuTruRMS.sub_368("avatarTreeInfoFarm") : null;
      if (info == null) {
         DichVuNongTrai.layDoiTuong().guiHuyNong();
         ++var_5b8;
      } else {
         readCatalogue(info);
      }

      finishLoading();
   }

   /**
    * One big farm image (PNG) with its index and version.
    */
   public static void sub_a2(short index, short version, byte[] png) {
      if (var_3aa != null && index >= 0 && index < var_3aa.length) {
         var_3aa[index] = LuuTruRMS.sub_458(png);
         LuuTruRMS.sub_314("avatarImgBigFarm" + index, png);
         if (index < bigImageVersions.length) {
            bigImageVersions[index] = version;
         }
      }
      --var_5b8;
      finishLoading();
   }

   /**
    * The region set: a short count, then 8 bytes per region as in DuLieuGame's image data.
    */
   public static void sub_2e3(byte[] data) {
      var_32d = readRegions(data);
      LuuTruRMS.sub_314("avatarImgFarm", data);
      --var_5b8;
      finishLoading();
   }

   public static void sub_22d(byte[] data) {
      readCatalogue(data);
      LuuTruRMS.sub_314("avatarTreeInfoFarm", data);
      --var_5b8;
      finishLoading();
   }

   /**
    * Once nothing is awaited, the farm inventory (60) is asked for; its answer enters the farm.
    */
   private static void finishLoading() {
      if (var_5b8 == 0) {
         DichVuNongTrai.layDoiTuong().sub_116();
      }
   }

   /**
    * Stores the versions of what is now cached, in the order sub_67 reads them.
    */
   public static void sub_178() {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(bytes);
         out.writeInt(imageDataVersion);
         out.writeInt(treeInfoVersion);
         out.writeShort(bigImageVersions.length);
         for (int i = 0; i < bigImageVersions.length; ++i) {
            out.writeShort(bigImageVersions[i]);
         }
         LuuTruRMS.sub_314("avatarVSFarm", bytes.toByteArray());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Back to "index not received", so the next farm visit starts with 51 again.
    */
   public static void sub_24() {
      var_5b8 = -1;
   }

   /**
    * First start: drops the farm record stores of an earlier install.
    */
   public static void sub_1d4() {
      String[] names = new String[]{"avatarImgFarm", "avatarTreeInfoFarm", "avatarVSFarm", "avatarDataFarm"};
      for (int i = 0; i < names.length; ++i) {
         try {
            RecordStore.deleteRecordStore(names[i]);
         } catch (Exception e) {
         }
      }
      for (int i = 0; i < 30; ++i) {
         try {
            RecordStore.deleteRecordStore("avatarImgBigFarm" + i);
         } catch (Exception e) {
         }
      }
   }

   /**
    * Drops farm images unused for longer than ManHinhChinh.memoryLimit, as DuLieuGame.sub_8dd.
    */
   public static void sub_459() {
      if (var_57d.size() > 50) {
         Enumeration keys = var_57d.keys();
         while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            Lop_4f0f image;
            if ((image = (Lop_4f0f)var_57d.get(key)).var_6a5 != -1
                  && System.currentTimeMillis() / 1000L - image.var_6a5 > ManHinhChinh.memoryLimit) {
               var_57d.remove(key);
            }
         }
      }
   }

   /**
    * Crop or item entry by id, or null.
    */
   public static ThongTinVatPham sub_367(int id) {
      for (int i = 0; i < var_357.length; ++i) {
         if (var_357[i].var_261 == id) {
            return var_357[i];
         }
      }
      return null;
   }

   /**
    * As sub_367, but an unknown id gives an empty entry, for callers that read it unchecked.
    */
   public static ThongTinVatPham sub_40b(int id) {
      ThongTinVatPham info;
      return (info = sub_367(id)) != null ? info : new ThongTinVatPham();
   }

   /**
    * Animal kind by id (animal type ids and their product ids are the same), or null.
    */
   public static Lop_1c0c sub_3c9(int id) {
      for (int i = 0; i < var_459.size(); ++i) {
         Lop_1c0c kind;
         if ((kind = (Lop_1c0c)var_459.elementAt(i)).var_5f == id) {
            return kind;
         }
      }
      return null;
   }

   /**
    * Product (order) by id, or null.
    */
   public static Lop_c6b sub_4b8(int id) {
      for (int i = 0; i < var_50c.size(); ++i) {
         Lop_c6b product;
         if ((product = (Lop_c6b)var_50c.elementAt(i)).var_48 == id) {
            return product;
         }
      }
      return null;
   }

   /**
    * Item record with its prices in var_e2, from the item info list DuLieuGame reads.
    */
   public static Lop_178c sub_340(int id) {
      return DuLieuGame.var_443 == null ? new Lop_178c() : Lop_178c.sub_47(DuLieuGame.var_443, id);
   }

   /**
    * Farm image cache: a miss makes an empty entry and asks for the image (82), whose answer
    * Lop_150 puts in var_57d under the same key. A hit refreshes the last-use time.
    */
   public static Lop_4f0f sub_43f(short id) {
      Lop_4f0f image;
      if ((image = (Lop_4f0f)var_57d.get("" + id)) == null) {
         image = new Lop_4f0f();
         var_57d.put("" + id, image);
         DichVuNongTrai.layDoiTuong().guiShort82(id);
      } else if (image.var_6a5 >= 0) {
         image.var_6a5 = (int)(System.currentTimeMillis() / 1000L);
      }
      return image;
   }

   public static void sub_433(Graphics g, int id, int x, int y, int anchor) {
      Lop_4f0f image;
      if ((image = sub_43f((short)id)).var_50a != null) {
         g.drawImage(image.var_50a, x, y, anchor);
      }
   }

   private static Lop_3625[] readRegions(byte[] data) {
      Lop_3625[] indexed = null;
      try {
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         short count = in.readShort();
         Lop_3625[] read = new Lop_3625[count];
         int maxId = 0;
         for (int i = 0; i < count; ++i) {
            Lop_3625 region = new Lop_3625();
            region.var_d = in.readShort();
            region.var_360 = in.readShort();
            region.var_3f3 = (short)in.readUnsignedByte();
            region.var_3ff = (short)in.readUnsignedByte();
            region.var_44a = (short)in.readByte();
            region.var_4ac = (short)in.readByte();
            read[i] = region;
            if (region.var_d > maxId) {
               maxId = region.var_d;
            }
         }
         indexed = new Lop_3625[maxId + 1];
         for (int i = 0; i < count; ++i) {
            if (read[i].var_d >= 0) {
               indexed[read[i].var_d] = read[i];
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return indexed;
   }

   /**
    * Catalogue, four lists one after the other, each field in the order the classes declare it:
    * crops/items (short count), animal kinds (byte count), seeds (short count), products (byte
    * count).
    */
   private static void readCatalogue(byte[] data) {
      try {
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         ThongTinVatPham[] items = new ThongTinVatPham[in.readShort()];
         for (int i = 0; i < items.length; ++i) {
            ThongTinVatPham item = new ThongTinVatPham();
            item.var_261 = in.readShort();
            item.var_74 = in.readUTF();
            item.var_27f = new short[in.readByte()];
            for (int j = 0; j < item.var_27f.length; ++j) {
               item.var_27f[j] = in.readShort();
            }
            item.var_39e = in.readShort();
            item.var_3ea = in.readShort();
            item.var_46c = in.readShort();
            item.var_416[0] = in.readShort();
            item.var_416[1] = in.readShort();
            item.var_5a6 = in.readBoolean();
            item.var_4d6 = in.readShort();
            items[i] = item;
         }
         var_357 = items;

         var_459 = new Vector();
         int count = in.readByte();
         for (int i = 0; i < count; ++i) {
            Lop_1c0c kind = new Lop_1c0c();
            kind.var_5f = in.readShort();
            kind.var_25f = in.readByte();
            kind.var_550 = in.readUTF();
            kind.var_59a = in.readUTF();
            kind.var_376[0] = in.readInt();
            kind.var_376[1] = in.readInt();
            kind.var_2ac = in.readInt();
            kind.var_3cf = in.readInt();
            kind.var_404 = in.readShort();
            kind.var_419 = in.readShort();
            kind.var_462 = in.readShort();
            kind.var_48e = new short[in.readByte()];
            for (int j = 0; j < kind.var_48e.length; ++j) {
               kind.var_48e[j] = in.readShort();
            }
            kind.var_20f = in.readByte();
            kind.var_4de = new byte[in.readByte()][];
            for (int j = 0; j < kind.var_4de.length; ++j) {
               kind.var_4de[j] = new byte[in.readByte()];
               in.readFully(kind.var_4de[j]);
            }
            var_459.addElement(kind);
         }

         var_4aa = new Vector();
         count = in.readShort();
         for (int i = 0; i < count; ++i) {
            HatGiong seed = new HatGiong();
            seed.var_2bd = in.readShort();
            seed.var_689 = in.readUTF();
            seed.var_63d = in.readByte();
            seed.var_5aa = in.readByte();
            seed.var_6e1 = in.readInt();
            seed.var_768 = in.readInt();
            seed.var_584 = in.readBoolean();
            seed.var_43d = in.readShort();
            var_4aa.addElement(seed);
         }

         var_50c = new Vector();
         count = in.readByte();
         for (int i = 0; i < count; ++i) {
            Lop_c6b product = new Lop_c6b();
            product.var_48 = in.readShort();
            product.var_ad = in.readShort();
            product.var_f3 = in.readShort();
            product.var_11d = in.readUTF();
            product.var_15a = new short[in.readByte()];
            product.var_20e = new short[product.var_15a.length];
            for (int j = 0; j < product.var_15a.length; ++j) {
               product.var_15a[j] = in.readShort();
               product.var_20e[j] = in.readShort();
            }
            var_50c.addElement(product);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
