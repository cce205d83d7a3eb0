/*
 * Loads, caches and serves the game's shared avatar data: part definitions, image regions, item
 * info, map item types, map types and big source images. sub_6a reads the version record and the
 * cached record-store data, then requests every missing or outdated set from DichVuBanHang. For
 * each request it raises the pending counter var_54f. Each response handler (sub_ae, sub_1dd,
 * sub_2af, sub_3ac, sub_42e, sub_4a9) parses and stores its data, lowers the counter and calls
 * finishLoading. Once the counter reaches zero, finishLoading saves the versions, decodes the big
 * images into bigImageTable and releases the raw bytes. The remaining methods draw regions from
 * those images, look up parts and items, and keep on-demand caches for parts and images that are
 * fetched later.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class DuLieuGame {

   /**
    * Stored version of the image-region set; sub_6a compares it with the number the caller passes
    * in, and finishLoading writes it back as the third int of the "avatarVs" record.
    */
   private static int imageDataVersion;
   private static int partVersion;
   private static int itemInfoVersion;
   public static Lop_3625[] var_317;
   public static Lop_3e11[] var_3a2;
   /**
    * Item info list; readItemInfo replaces it with a new Vector each time it parses.
    */
   public static Vector var_443;
   private static Vector bigImages = new Vector();
   private static Hashtable bigImageTable = new Hashtable();
   /**
    * Null until finishLoading runs, and created there only when ManHinhChinh.var_1086 or var_111c
    * is set; sub_570 returns without drawing while it is null and a nonzero transform is
    * requested.
    */
   private static Hashtable scaledImageTable;
   /**
    * Count of downloads still awaited. sub_6a resets it to 0 and adds one per request, each
    * response handler subtracts one, and finishLoading does its work only at exactly 0; -1 means
    * sub_6a has not run yet.
    */
   public static int var_54f = -1;
   public static Vector var_581 = new Vector();
   private static int mapItemTypeVersion;
   private static int mapTypeVersion;
   public static Vector var_694 = new Vector();
   public static Vector var_6b3;
   public static Hashtable var_754 = new Hashtable();
   public static Hashtable var_76f = new Hashtable();
   public static Hashtable var_789 = new Hashtable();
   public static Vector var_7c8 = new Vector();
   public static String var_7e9;
   /**
    * Digit string built in loadBigImages, from the length of a day count, the current milliseconds
    * and that day count; loadParts derives var_7e9 from it, so it must be set before loadParts
    * runs.
    */
   private static String timeSeed;

   /**
    * Deletes every record store the suite can list. The whole loop sits in one try, so the first
    * failing delete ends it silently.
    */
   public static void sub_10() {
      try {
         String[] storeNames;
         if ((storeNames = RecordStore.listRecordStores()) == null) {
            return;
         }

         for (int index = 0; index < storeNames.length; ++index) {
            RecordStore.deleteRecordStore(storeNames[index]);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Entry point for loading. It takes the server's big-image list and the server's version for
    * each of the five data sets, and decides which sets must be downloaded again.
    */
   public static void sub_6a(Vector bigImageList, int imageDataVer, int partVer, int itemInfoVer, int mapItemTypeVer, int mapTypeVer) {
      // One-time cleanup: the marker record is written before the deletes, so the block never runs
      // twice, even if a delete throws.
      if (LuuTruRMS.tuDongThuNhoHD && LuuTruRMS.docRMS("avatar_hd_mode_v2") == null) {
         LuuTruRMS.ghiRMS("avatar_hd_mode_v2", "1");

         try {
            RecordStore.deleteRecordStore("2.5.0avatarImgBig");
            RecordStore.deleteRecordStore("2.5.0avatarImgData");
            RecordStore.deleteRecordStore("2.5.0avatarPart");
            RecordStore.deleteRecordStore("2.5.0partImageNormal");
            RecordStore.deleteRecordStore("2.5.0avatarImgFarm");
            RecordStore.deleteRecordStore("2.5.0avatarTreeInfoFarm");
            RecordStore.deleteRecordStore("2.5.0avatarVSFarm");
            RecordStore.deleteRecordStore("2.5.0avatarDataFarm");

            // Indexed stores 0 to 29 are deleted one by one, and each has its own catch, so a
            // store that is missing does not stop the rest of the loop.
            for (int index = 0; index < 30; ++index) {
               try {
                  RecordStore.deleteRecordStore("2.5.0avatarImgBigFarm" + index);
               } catch (Exception e) {
               }
            }
         } catch (Exception e) {
         }
      }

      LuuTruRMS.ghiRMS("avatar", "2.5.0");

      try {
         // Counting restarts here. If nothing turns out stale, the counter is still 0 when
         // finishLoading is called at the end of this method.
         var_54f = 0;
         byte[] versionData;
         // The version record holds five ints in this order: part, map item type, image data, item
         // info, map type. finishLoading must write them in the same order.
         if ((versionData = LuuTruRMS.sub_368("avatarVs")) != null) {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(versionData);
            DataInputStream in = new DataInputStream(byteStream);
            partVersion = in.readInt();
            mapItemTypeVersion = in.readInt();
            imageDataVersion = in.readInt();
            itemInfoVersion = in.readInt();
            mapTypeVersion = in.readInt();
         }

         // With no cached images, the server list becomes the working list and every entry is
         // requested. Otherwise only ids missing from the cache are added and requested.
         if (!loadBigImages()) {
            bigImages = bigImageList;
            int count = bigImageList.size();

            for (int index = 0; index < count; ++index) {
               Lop_1880 bigImage = (Lop_1880)bigImageList.elementAt(index);
               DichVuBanHang.sub_53().sub_13a(bigImage.var_22);
               ++var_54f;
            }
         } else {
            int count = bigImageList.size();

            for (int index = 0; index < count; ++index) {
               Lop_1880 bigImage;
               Lop_1880 cached;
               if ((cached = findBigImage((bigImage = (Lop_1880)bigImageList.elementAt(index)).var_22)) == null) {
                  bigImages.addElement(bigImage);
                  DichVuBanHang.sub_53().sub_13a(bigImage.var_22);
                  ++var_54f;
               } else if (bigImage.var_16f != cached.var_16f) {
                  DichVuBanHang.sub_53().sub_13a(bigImage.var_22);
                  ++var_54f;
               }
            }
         }

         byte[] imageData = LuuTruRMS.sub_368("avatarImgData");
         // var_7e9 must be read before loadParts, because loadParts builds a value only when none
         // is stored.
         var_7e9 = LuuTruRMS.docRMS("partImageNormal");
         boolean loaded;
         if (imageData == null) {
            loaded = false;
         } else {
            var_317 = readImageData(imageData);
            loaded = true;
         }

         // The same rule is used for all five sets: when the cache is missing, or its stored
         // version differs from the server's, the new version is adopted at once and a download is
         // counted. The version is only persisted once every pending download has arrived.
         if (!loaded) {
            imageDataVersion = imageDataVer;
            DichVuBanHang.sub_53().sub_173();
            ++var_54f;
         } else if (imageDataVersion != imageDataVer) {
            imageDataVersion = imageDataVer;
            DichVuBanHang.sub_53().sub_173();
            ++var_54f;
         }

         // loadParts relies on timeSeed, which loadBigImages set above, so these two calls must
         // stay in this order.
         if (!loadParts()) {
            partVersion = partVer;
            DichVuBanHang.sub_53().sub_1c8();
            ++var_54f;
         } else if (partVersion != partVer) {
            partVersion = partVer;
            DichVuBanHang.sub_53().sub_1c8();
            ++var_54f;
         } else {
            // Derived parts only inherit here when the cached parts are current; a fresh download
            // inherits in sub_1dd instead.
            inheritPartInfo();
         }

         byte[] itemInfoData;
         if ((itemInfoData = LuuTruRMS.sub_368("avatarItemInfo")) == null) {
            loaded = false;
         } else {
            readItemInfo(itemInfoData);
            loaded = true;
         }

         if (!loaded) {
            itemInfoVersion = itemInfoVer;
            DichVuBanHang.sub_53().sub_21d();
            ++var_54f;
         } else if (itemInfoVersion != itemInfoVer) {
            itemInfoVersion = itemInfoVer;
            DichVuBanHang.sub_53().sub_21d();
            ++var_54f;
         }

         byte[] mapItemTypeData;
         if ((mapItemTypeData = LuuTruRMS.sub_368("avatarMapItemType")) == null) {
            loaded = false;
         } else {
            var_581 = readMapItemTypes(mapItemTypeData);
            loaded = true;
         }

         if (!loaded) {
            mapItemTypeVersion = mapItemTypeVer;
            DichVuBanHang.sub_53().sub_239();
            ++var_54f;
         } else if (mapItemTypeVersion != mapItemTypeVer) {
            mapItemTypeVersion = mapItemTypeVer;
            DichVuBanHang.sub_53().sub_239();
            ++var_54f;
         }

         byte[] mapTypeData;
         if ((mapTypeData = LuuTruRMS.sub_368("avatarMapType")) == null) {
            loaded = false;
         } else {
            readMapTypes(mapTypeData);
            loaded = true;
         }

         if (!loaded) {
            mapTypeVersion = mapTypeVer;
            DichVuBanHang.sub_53().sub_299();
            ++var_54f;
         } else if (mapTypeVersion != mapTypeVer) {
            mapTypeVersion = mapTypeVer;
            DichVuBanHang.sub_53().sub_299();
            ++var_54f;
         }

         // Covers the case where nothing was requested; otherwise finishLoading returns at once
         // and the last response handler completes the load.
         finishLoading();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Handles one downloaded big image. It finds the working entry with the same id and copies in
    * its bytes, var_16f and base id; if no entry matches, only the counter changes.
    */
   public static void sub_ae(Lop_1880 received) {
      --var_54f;
      int count = bigImages.size();

      for (int index = 0; index < count; ++index) {
         Lop_1880 bigImage;
         if ((bigImage = (Lop_1880)bigImages.elementAt(index)).var_22 == received.var_22) {
            bigImage.var_1eb = received.var_1eb;
            bigImage.var_16f = received.var_16f;
            bigImage.var_17a = received.var_17a;
            break;
         }
      }

      finishLoading();
   }

   /**
    * Serialises the working list as: count (short), then for each image its id (short), base id
    * (short), byte length (int), bytes, and var_16f (short). loadBigImages reads back this exact
    * layout. Any exception, such as an entry with null bytes, is swallowed and nothing is stored.
    */
   private static void saveBigImages() {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(byteStream);

      try {
         out.writeShort(bigImages.size());

         for (int index = 0; index < bigImages.size(); ++index) {
            Lop_1880 bigImage = (Lop_1880)bigImages.elementAt(index);
            out.writeShort(bigImage.var_22);
            out.writeShort(bigImage.var_17a);
            out.writeInt(bigImage.var_1eb.length);
            out.write(bigImage.var_1eb);
            out.writeShort(bigImage.var_16f);
         }

         LuuTruRMS.sub_314("avatarImgBig", byteStream.toByteArray());
         out.close();
         // var_7e9 is saved together with the images, so that a later loadParts finds it and does
         // not rebuild it.
         LuuTruRMS.ghiRMS("partImageNormal", var_7e9);
      } catch (Exception e) {
      }
   }

   /**
    * Returns false only when no "avatarImgBig" record exists. It also always sets timeSeed, even
    * on that path.
    */
   private static boolean loadBigImages() {
      DataInputStream in = sub_5d0("avatarImgBig");
      // 86400000 is the number of milliseconds in a day, so this is a whole-day count with a fixed
      // offset subtracted.
      String days = String.valueOf((int)(System.currentTimeMillis() / 86400000L - 15340L));
      timeSeed = String.valueOf(days.length()) + System.currentTimeMillis() + days;
      if (in == null) {
         return false;
      } else {
         try {
            short count = in.readShort();
            bigImages = new Vector();

            for (int index = 0; index < count; ++index) {
               Lop_1880 bigImage;
               (bigImage = new Lop_1880()).var_22 = in.readShort();
               bigImage.var_17a = in.readShort();
               int length = in.readInt();
               // A length beyond the remaining bytes means the record is damaged; the IOException
               // sends control to the catch below.
               if (length < 0 || length > in.available()) {
                  throw new IOException();
               }

               bigImage.var_1eb = new byte[length];
               in.read(bigImage.var_1eb);
               bigImage.var_16f = in.readShort();
               bigImages.addElement(bigImage);
            }

            in.close();
         } catch (Exception e) {
            // On a parse failure the store is deleted but true is still returned, and the entries
            // read before the failure stay in bigImages.
            sub_93b("avatarImgBig");
         }

         return true;
      }
   }

   // Builds an array indexed by part id.
   private static Lop_3e11[] indexParts(Vector parts) {
      // Two passes over the list: the first finds the highest id, the second places each part at
      // its id. An empty list yields an array of length 1 holding null. With duplicate ids the
      // later part wins, and parts with negative ids are left out.
      short maxId = 0;

      for (int index = 0; index < parts.size(); ++index) {
         Lop_3e11 part;
         if ((part = (Lop_3e11)parts.elementAt(index)).var_40d > maxId) {
            maxId = part.var_40d;
         }
      }

      // The array is sized maxId + 1, so every id up to the maximum is a valid index; gaps stay
      // null.
      Lop_3e11[] indexed = new Lop_3e11[maxId + 1];

      for (int index = 0; index < parts.size(); ++index) {
         Lop_3e11 part = (Lop_3e11)parts.elementAt(index);
         if (part.var_40d >= 0) {
            indexed[part.var_40d] = part;
         }
      }

      return indexed;
   }

   /**
    * Parses part records. With single true the data holds exactly one record and no leading count.
    * Each record starts with an id (short), a price (int), a second price (short) and a base id
    * (short), which chooses the record's form. On an exception the parts parsed so far are
    * returned.
    */
   public static Vector sub_1a1(byte[] data, boolean single) {
      Vector parts = new Vector();

      try {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(byteStream);
         short count = 1;
         if (!single) {
            count = in.readShort();
         }

         for (int index = 0; index < count; ++index) {
            short id = in.readShort();
            int price = in.readInt();
            short secondPrice = in.readShort();
            short baseId;
            // A base id of -2 marks a simple part with its own name. Any value other than -1 marks
            // a derived part that adds only var_14b. A base id of -1 marks a base part with full
            // display data.
            if ((baseId = in.readShort()) == -2) {
               Lop_3abe simplePart;
               (simplePart = new Lop_3abe()).var_40d = id;
               simplePart.var_5c8[0] = price;
               simplePart.var_5c8[1] = secondPrice;
               simplePart.var_3fd = baseId;
               simplePart.var_637 = in.readUTF();
               simplePart.var_604 = in.readByte();
               simplePart.var_573 = in.readShort();
               parts.addElement(simplePart);
            } else if (baseId != -1) {
               Lop_2d9f derivedPart;
               (derivedPart = new Lop_2d9f()).var_40d = id;
               derivedPart.var_5c8[0] = price;
               derivedPart.var_5c8[1] = secondPrice;
               derivedPart.var_3fd = baseId;
               derivedPart.var_14b = in.readShort();
               parts.addElement(derivedPart);
            } else {
               Lop_1b33 basePart;
               (basePart = new Lop_1b33()).var_40d = id;
               basePart.var_5c8[0] = price;
               basePart.var_5c8[1] = secondPrice;
               basePart.var_3fd = baseId;
               basePart.var_637 = in.readUTF();
               basePart.var_604 = in.readByte();
               basePart.var_5d5 = in.readByte();
               basePart.var_130 = in.readByte();
               basePart.var_5b = in.readByte();
               basePart.var_573 = in.readShort();
               basePart.var_1a6 = new short[15];
               basePart.var_1c3 = new byte[15];
               basePart.var_1e3 = new byte[15];

               // Base parts always carry exactly 15 frames, each a short followed by two bytes;
               // buildScaledImage uses the short as an index into var_317.
               for (int frame = 0; frame < 15; ++frame) {
                  basePart.var_1a6[frame] = in.readShort();
                  basePart.var_1c3[frame] = in.readByte();
                  basePart.var_1e3[frame] = in.readByte();
               }

               parts.addElement(basePart);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return parts;
   }

   /**
    * Response handler for the part set. It rebuilds var_3a2, caches the raw bytes, and then lets
    * derived parts inherit from their bases before checking for completion.
    */
   public static void sub_1dd(byte[] data) {
      --var_54f;
      var_3a2 = indexParts(sub_1a1(data, false));
      LuuTruRMS.sub_314("avatarPart", data);
      inheritPartInfo();
      finishLoading();
   }

   /**
    * Fills var_7e9 when it is absent, then returns whether a cached part set existed, loading it
    * into var_3a2 if so.
    */
   private static boolean loadParts() {
      byte[] data = LuuTruRMS.sub_368("avatarPart");
      if (var_7e9 == null) {
         // Derives the value from the digits at odd positions of the time seed.
         char[] chars = timeSeed.toCharArray();
         int sum = 0;

         // Sums the digits at indexes 1, 3, 5 and so on, stopping before the last character.
         // Example: seed "4123456" sums 1+3+5=9 and gives "1"+"41234"+"9"+"56" = "141234956".
         for (int index = 1; index < chars.length - 1; index += 2) {
            sum += Integer.parseInt(String.valueOf(chars[index]));
         }

         String sumText = String.valueOf(sum);
         var_7e9 = String.valueOf(sumText.length()) + timeSeed.substring(0, 5) + sum + timeSeed.substring(5, timeSeed.length());
      }

      if (data == null) {
         return false;
      } else {
         var_3a2 = indexParts(sub_1a1(data, false));
         return true;
      }
   }

   // Derived parts take their name and display data from their base part.
   private static void inheritPartInfo() {
      // Copies the name and display fields from the part at var_3fd. Base parts (-1) and simple
      // parts (-2) fail the range check and keep their own values.
      for (int index = 0; index < var_3a2.length; ++index) {
         if (var_3a2[index] != null && var_3a2[index].var_3fd >= 0 && var_3a2[index].var_3fd < var_3a2.length
               && var_3a2[var_3a2[index].var_3fd] != null) {
            Lop_3e11 basePart = var_3a2[var_3a2[index].var_3fd];
            Lop_3e11 part = var_3a2[index];
            part.var_637 = basePart.var_637;
            part.var_604 = basePart.var_604;
            part.var_5d5 = basePart.var_5d5;
            part.var_573 = basePart.var_573;
         }
      }
   }

   /**
    * Record layout: count, then for each item an id (short), a name (UTF), a second UTF that is
    * discarded, an int, a byte and a short. On an exception var_443 keeps the items read so far.
    */
   private static void readItemInfo(byte[] data) {
      try {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(byteStream);
         short count = in.readShort();
         var_443 = new Vector();

         for (int index = 0; index < count; ++index) {
            Lop_178c item;
            (item = new Lop_178c()).var_18 = in.readShort();
            item.var_184 = in.readUTF();
            // This field is read only to move past it in the stream.
            in.readUTF();
            item.var_e2[0] = in.readInt();
            item.var_d0 = in.readByte();
            item.var_23 = in.readShort();
            var_443.addElement(item);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void sub_2af(byte[] data) {
      --var_54f;
      readItemInfo(data);
      LuuTruRMS.sub_314("avatarItemInfo", data);
      finishLoading();
   }

   /**
    * Returns an array indexed by region id, or null if any record fails to parse, because the
    * array is only built after the whole loop completes.
    */
   private static Lop_3625[] readImageData(byte[] data) {
      Lop_3625[] indexed = null;

      try {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(byteStream);
         short count = in.readShort();
         Vector images = new Vector();
         short maxId = 0;

         for (int index = 0; index < count; ++index) {
            Lop_3625 image;
            (image = new Lop_3625()).var_d = in.readShort();
            if (image.var_d > maxId) {
               maxId = image.var_d;
            }

            image.var_360 = in.readShort();
            // The two source coordinates are read as unsigned bytes (0 to 255), while width and
            // height are signed bytes.
            image.var_3f3 = (short)in.readUnsignedByte();
            image.var_3ff = (short)in.readUnsignedByte();
            image.var_44a = (short)in.readByte();
            image.var_4ac = (short)in.readByte();
            images.addElement(image);
         }

         indexed = new Lop_3625[maxId + 1];

         for (int index = 0; index < images.size(); ++index) {
            Lop_3625 image = (Lop_3625)images.elementAt(index);
            if (image.var_d >= 0) {
               indexed[image.var_d] = image;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return indexed;
   }

   /**
    * Writes three records, using keys and values taken from static strings in other classes.
    */
   public static void sub_351() {
      LuuTruRMS.ghiRMS(Lop_a33.var_358, GameMidlet.var_9a7 + NongTrai.var_39a);
      LuuTruRMS.ghiRMS(GameMidlet.var_983, LuuTruRMS.var_3c7 + CongVien.var_8ef);
      LuuTruRMS.ghiRMS(LuuTruRMS.var_3c7, GameMidlet.var_93b + Lop_dcb.var_62f);
   }

   /**
    * Response handler for the image-region set: replaces var_317, caches the raw bytes and checks
    * for completion.
    */
   public static void sub_3ac(byte[] data) {
      --var_54f;
      var_317 = readImageData(data);
      LuuTruRMS.sub_314("avatarImgData", data);
      finishLoading();
   }

   /**
    * Parses map item types; on an exception it returns the types read so far. The loop index is a
    * byte, compared against a short count.
    */
   private static Vector readMapItemTypes(byte[] data) {
      Vector types = new Vector();

      try {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(byteStream);
         short count = in.readShort();

         for (byte index = 0; index < count; ++index) {
            Lop_745 type;
            (type = new Lop_745()).var_55 = in.readShort();
            type.var_18e = in.readUTF();
            in.readUTF();
            type.var_c1 = in.readShort();
            type.var_e4 = in.readShort();
            type.var_11e = (short)in.readByte();
            type.var_133 = (short)in.readByte();
            type.var_1f1 = in.readShort();
            // 32767 becomes -1 and is not scaled. Any other non-negative value is multiplied by
            // 1000 (for example 5 becomes 5000), and negative values stay as read.
            if (type.var_1f1 == 32767) {
               type.var_1f1 = -1;
            }

            if (type.var_1f1 >= 0) {
               type.var_1f1 *= 1000;
            }

            type.var_110 = in.readShort();
            type.var_21c = in.readByte();
            type.var_278 = new Vector();
            // Each type ends with a byte count of cells, and each cell is two bytes.
            byte cellCount = in.readByte();

            for (byte cellIndex = 0; cellIndex < cellCount; ++cellIndex) {
               ToaDoO cell;
               (cell = new ToaDoO()).var_28d = in.readByte();
               cell.var_2bb = in.readByte();
               type.var_278.addElement(cell);
            }

            types.addElement(type);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return types;
   }

   /**
    * The old vector is emptied before it is replaced, so any other holder of the old reference now
    * sees it empty.
    */
   public static void sub_42e(byte[] data) {
      --var_54f;
      var_581.removeAllElements();
      var_581 = readMapItemTypes(data);
      LuuTruRMS.sub_314("avatarMapItemType", data);
      finishLoading();
   }

   /**
    * Each record holds two shorts followed by three bytes. var_694 is replaced before parsing
    * starts, so a failure leaves it holding only the records read so far.
    */
   private static void readMapTypes(byte[] data) {
      try {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(byteStream);
         var_694 = new Vector();
         short count = in.readShort();
         System.out.println("readMapItem: " + count);

         for (byte index = 0; index < count; ++index) {
            Lop_2192 mapType;
            (mapType = new Lop_2192()).var_1aa = in.readShort();
            mapType.var_22a = in.readShort();
            mapType.var_2a7 = in.readByte();
            mapType.var_14 = in.readByte();
            mapType.var_77 = in.readByte();
            var_694.addElement(mapType);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Response handler for map types; readMapTypes assigns a fresh var_694 anyway, so the clear
    * only affects old references.
    */
   public static void sub_4a9(byte[] data) {
      --var_54f;
      var_694.removeAllElements();
      readMapTypes(data);
      LuuTruRMS.sub_314("avatarMapType", data);
      finishLoading();
   }

   // Runs once all pending downloads have arrived.
   private static void finishLoading() {
      // Runs once the last pending download has arrived. It persists the versions and the big
      // images, decodes every image, moves the images into bigImageTable, and optionally builds
      // scaled copies. Finally it drops the working list and notifies GameMidlet.var_887 and
      // CongVien.
      if (var_54f == 0) {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(byteStream);

         try {
            // The order must match the reads in sub_6a, or the next start would assign versions to
            // the wrong sets.
            out.writeInt(partVersion);
            out.writeInt(mapItemTypeVersion);
            out.writeInt(imageDataVersion);
            out.writeInt(itemInfoVersion);
            out.writeInt(mapTypeVersion);
            LuuTruRMS.sub_314("avatarVs", byteStream.toByteArray());
            out.close();
         } catch (Exception e) {
         }

         // Saving happens before the merge below, so the store keeps each image's own bytes rather
         // than the merged arrays.
         saveBigImages();
         int count = bigImages.size();

         for (int index = 0; index < count; ++index) {
            Lop_1880 bigImage;
            // For an image with a base id, its bytes overwrite the start of a copy of the base
            // image's array, and the image then uses that copy. Example: a 100-byte base and a 40-byte
            // image produce the image's 40 bytes followed by base bytes 40 to 99. The merge is
            // skipped when the base is missing or shorter.
            if ((bigImage = (Lop_1880)bigImages.elementAt(index)).var_17a != -1) {
               Lop_1880 baseImage = findBigImage(bigImage.var_17a);
               if (baseImage != null && baseImage.var_1eb != null && bigImage.var_1eb != null
                     && bigImage.var_1eb.length <= baseImage.var_1eb.length) {
                  byte[] baseData = new byte[baseImage.var_1eb.length];
                  System.arraycopy(baseImage.var_1eb, 0, baseData, 0, baseData.length);
                  System.arraycopy(bigImage.var_1eb, 0, baseData, 0, bigImage.var_1eb.length);
                  bigImage.var_1eb = baseData;
               }
            }

            // Decodes the final bytes into var_214, the image that is actually drawn.
            bigImage.var_214 = LuuTruRMS.sub_458(bigImage.var_1eb);
         }

         if (ManHinhChinh.isBlackBerry || ManHinhChinh.var_111c) {
            scaledImageTable = new Hashtable();
         }

         // The table must be filled before buildScaledImage runs, because that method fetches
         // images through sub_691.
         for (int index = 0; index < bigImages.size(); ++index) {
            Lop_1880 bigImage;
            (bigImage = (Lop_1880)bigImages.elementAt(index)).var_1eb = null;
            bigImageTable.put("" + bigImage.var_22, bigImage);
         }

         for (int index = 0; index < bigImages.size(); ++index) {
            Lop_1880 bigImage = (Lop_1880)bigImages.elementAt(index);
            if (scaledImageTable != null) {
               buildScaledImage(bigImage);
            }
         }

         // After this, bigImages is null, and all image lookups go through bigImageTable.
         bigImages.removeAllElements();
         bigImages = null;
         GameMidlet.var_887.sub_5c4();
         CongVien.sub_13().sub_ded();
      }
   }

   /**
    * Builds a same-sized copy of one big image by redrawing it onto a magenta canvas. It draws
    * each var_317 region that belongs to this image, and each frame region of base parts whose
    * derived part points at this image. Every region is drawn with the SinhVat.var_74e transform.
    * The result is stored in scaledImageTable under the image id.
    */
   private static void buildScaledImage(Lop_1880 bigImage) {
      Image canvas = Image.createImage(bigImage.var_214.getWidth(), bigImage.var_214.getHeight());
      Graphics graphics = canvas.getGraphics();
      // Magenta background, turned transparent below.
      graphics.setColor(16711935);
      graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());

      // Regions are matched by var_360, the id of the big image that each region entry refers to.
      for (int index = 0; var_317 != null && index < var_317.length; ++index) {
         if (var_317[index] != null && bigImage.var_22 == var_317[index].var_360) {
            graphics.drawRegion(bigImage.var_214, var_317[index].var_3f3 * GiaoDienCoSo.var_30,
                  var_317[index].var_3ff * GiaoDienCoSo.var_30, var_317[index].var_44a * GiaoDienCoSo.var_30,
                  var_317[index].var_4ac * GiaoDienCoSo.var_30, SinhVat.var_74e, var_317[index].var_3f3,
                  var_317[index].var_3ff, 0);
         }
      }

      // Only derived parts below id 2000 qualify, since sub_82c would otherwise return a download
      // placeholder. Their base part supplies the 15 frame region ids.
      for (int index = 0; index < var_3a2.length; ++index) {
         if (var_3a2[index] != null && var_3a2[index].var_3fd >= 0 && var_3a2[index].var_40d < 2000) {
            Lop_1b33 basePart = (Lop_1b33)sub_82c(var_3a2[index].var_3fd);

            for (int frame = 0; frame < basePart.var_1a6.length; ++frame) {
               short regionId = basePart.var_1a6[frame];
               if (var_317 == null || regionId < 0 || regionId >= var_317.length || var_317[regionId] == null) {
                  continue;
               }

               Lop_3625 region = var_317[regionId];
               // var_14b of the derived part names the big image it uses; frames are drawn only
               // while building that image.
               if (((Lop_2d9f)var_3a2[index]).var_14b == bigImage.var_22) {
                  int srcX = region.var_3f3 * GiaoDienCoSo.var_30;
                  int srcY = region.var_3ff * GiaoDienCoSo.var_30;
                  int width = region.var_44a * GiaoDienCoSo.var_30;
                  int height = region.var_4ac * GiaoDienCoSo.var_30;
                  graphics.drawRegion(sub_691(bigImage.var_22).var_214, srcX, srcY, width, height, SinhVat.var_74e,
                        region.var_3f3, region.var_3ff, 0);
               }
            }
         }
      }

      // -65281 is the same magenta as 16711935 with full alpha added (0xFFFF00FF versus
      // 0x00FF00FF).
      Image transparentImage = LuuTruRMS.sub_50f(canvas, -65281);
      Lop_1880 scaled;
      (scaled = new Lop_1880()).var_17a = bigImage.var_17a;
      scaled.var_22 = bigImage.var_22;
      scaled.var_214 = transparentImage;
      scaled.var_16f = bigImage.var_16f;
      scaledImageTable.put("" + scaled.var_22, scaled);
   }

   /**
    * Draws a region of a big image, given in unscaled units that are multiplied by
    * GiaoDienCoSo.var_30. Any failure, including a missing image, draws nothing.
    */
   public static void sub_570(Graphics graphics, int imageId, int clipX, int clipY, int clipWidth, int clipHeight, int x, int y, int transform) {
      try {
         // A transformed draw in these screen modes uses the prebuilt copy, which was already
         // drawn with SinhVat.var_74e, so it is drawn here with transform 0 and the requested
         // transform is not applied.
         if (transform != 0 && (ManHinhChinh.isBlackBerry || ManHinhChinh.var_111c)) {
            if (scaledImageTable == null) {
               return;
            }

            Lop_1880 scaled = (Lop_1880)scaledImageTable.get("" + imageId);
            if (scaled != null && scaled.var_214 != null) {
               int srcX = clipX * GiaoDienCoSo.var_30;
               int srcY = clipY * GiaoDienCoSo.var_30;
               int width = clipWidth * GiaoDienCoSo.var_30;
               int height = clipHeight * GiaoDienCoSo.var_30;
               int imageWidth = scaled.var_214.getWidth();
               int imageHeight = scaled.var_214.getHeight();
               // Falls back to half scale when the region does not fit the image.
               if ((srcX + width > imageWidth || srcY + height > imageHeight) && srcX / 2 + width / 2 <= imageWidth
                     && srcY / 2 + height / 2 <= imageHeight) {
                  // Example with var_30 = 2 and clip (10, 0, 20, 20) on a 50-pixel-wide image: the
                  // source becomes (20, 0, 40, 40), and 20+40 > 50, so it is halved to (10, 0, 20,
                  // 20), which fits.
                  srcX /= 2;
                  srcY /= 2;
                  width = Math.max(1, width / 2);
                  height = Math.max(1, height / 2);
               }

               // Clamping: a negative origin shrinks the size by the same amount, and an
               // overflowing edge is trimmed to the image bounds.
               if (srcX < 0) {
                  width += srcX;
                  srcX = 0;
               }

               if (srcY < 0) {
                  height += srcY;
                  srcY = 0;
               }

               if (srcX + width > imageWidth) {
                  width = imageWidth - srcX;
               }

               if (srcY + height > imageHeight) {
                  height = imageHeight - srcY;
               }

               // drawRegion throws when the region leaves the source image, so drawing happens
               // only after every bound is checked.
               if (srcX >= 0 && srcY >= 0 && width > 0 && height > 0 && srcX + width <= imageWidth && srcY + height <= imageHeight) {
                  graphics.drawRegion(scaled.var_214, srcX, srcY, width, height, 0, x, y, 0);
               }

               return;
            }

            return;
         }

         // Untransformed draws, and draws outside the scaled modes, use the decoded original with
         // the caller's transform; the bounds handling is the same as above.
         Lop_1880 bigImage = sub_691(imageId);
         if (bigImage != null && bigImage.var_214 != null) {
            int srcX = clipX * GiaoDienCoSo.var_30;
            int srcY = clipY * GiaoDienCoSo.var_30;
            int width = clipWidth * GiaoDienCoSo.var_30;
            int height = clipHeight * GiaoDienCoSo.var_30;
            int imageWidth = bigImage.var_214.getWidth();
            int imageHeight = bigImage.var_214.getHeight();
            if ((srcX + width > imageWidth || srcY + height > imageHeight) && srcX / 2 + width / 2 <= imageWidth
                  && srcY / 2 + height / 2 <= imageHeight) {
               srcX /= 2;
               srcY /= 2;
               width = Math.max(1, width / 2);
               height = Math.max(1, height / 2);
            }

            if (srcX < 0) {
               width += srcX;
               srcX = 0;
            }

            if (srcY < 0) {
               height += srcY;
               srcY = 0;
            }

            if (srcX + width > imageWidth) {
               width = imageWidth - srcX;
            }

            if (srcY + height > imageHeight) {
               height = imageHeight - srcY;
            }

            if (srcX >= 0 && srcY >= 0 && width > 0 && height > 0 && srcX + width <= imageWidth && srcY + height <= imageHeight) {
               graphics.drawRegion(bigImage.var_214, srcX, srcY, width, height, transform, x, y, 0);
            }

            return;
         }

         return;
      } catch (Throwable e) {
         return;
      }
   }

   /**
    * Returns a stream over the stored bytes, or null when sub_368 returns null for that store.
    */
   public static DataInputStream sub_5d0(String storeName) {
      byte[] data;
      if ((data = LuuTruRMS.sub_368(storeName)) == null) {
         return null;
      }

      ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
      return new DataInputStream(byteStream);
   }

   /**
    * Stores one byte and one string in "avatarSV"; sub_5ec reads them back in the same order.
    */
   public static void sub_5e0() {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(byteStream);

      try {
         out.writeByte(GameMidlet.var_78d);
         out.writeUTF(GameMidlet.var_7b0);
         LuuTruRMS.sub_314("avatarSV", byteStream.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void sub_5ec() {
      DataInputStream in;
      if ((in = sub_5d0("avatarSV")) != null) {
         try {
            GameMidlet.var_78d = in.readByte();
            GameMidlet.var_7b0 = in.readUTF();
            in.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Writes under "avatarSV", keyed by the selector Lop_1384.sub_2f().var_147[4]: the selector,
    * the group count, then for each group its entry count and a header string, then for each entry
    * two strings and an int.
    */
   public static void sub_60f() {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(byteStream);

      try {
         out.writeByte(Lop_1384.sub_2f().var_147[4]);
         out.writeByte(GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]].length);

         for (int group = 0; group < GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]].length; ++group) {
            out.writeByte(GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][group].length);
            out.writeUTF(GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][group][0]);

            for (int entry = 0; entry < GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][group].length; ++entry) {
               out.writeUTF(GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][group][entry + 1]);
               out.writeUTF(GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][group][entry]);
               out.writeInt(GameMidlet.var_6bc[Lop_1384.sub_2f().var_147[4]][group][entry]);
            }
         }

         LuuTruRMS.sub_314("avatarSV", byteStream.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Restores the arrays written by sub_60f, but only when the stored selector matches the current
    * one. A group count of zero or less, or any IOException, deletes the store.
    */
   public static void sub_640() {
      DataInputStream in;
      if ((in = sub_5d0("avatarSV")) != null) {
         try {
            if (in.readByte() == Lop_1384.sub_2f().var_147[4]) {
               byte groupCount;
               if ((groupCount = in.readByte()) <= 0) {
                  sub_93b("avatarSV");
               } else {
                  // The outer dimension is 2, so only selector values 0 and 1 index into these
                  // arrays.
                  GameMidlet.var_45d = new String[2][groupCount][];
                  GameMidlet.var_4fd = new String[2][groupCount][];
                  GameMidlet.var_6bc = new int[2][groupCount][];

                  for (int group = 0; group < groupCount; ++group) {
                     byte entryCount = in.readByte();
                     // A negative entry count is treated as damaged data and goes through the
                     // IOException path, which deletes the store.
                     if (entryCount < 0) {
                        throw new IOException();
                     }

                     GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][group] = new String[entryCount + 1];
                     GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][group][0] = in.readUTF();
                     GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][group] = new String[entryCount];
                     GameMidlet.var_6bc[Lop_1384.sub_2f().var_147[4]][group] = new int[entryCount];

                     for (int entry = 0; entry < entryCount; ++entry) {
                        GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][group][entry + 1] = in.readUTF();
                        GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][group][entry] = in.readUTF();
                        GameMidlet.var_6bc[Lop_1384.sub_2f().var_147[4]][group][entry] = in.readInt();
                     }
                  }

                  in.close();
               }
            }
         } catch (IOException e) {
            e.printStackTrace();
            sub_93b("avatarSV");
         }
      }
   }

   /**
    * Linear search of the working list during loading; it returns null when the id is absent.
    */
   private static Lop_1880 findBigImage(int imageId) {
      int count = bigImages.size();

      for (int index = 0; index < count; ++index) {
         Lop_1880 bigImage;
         if ((bigImage = (Lop_1880)bigImages.elementAt(index)).var_22 == imageId) {
            return bigImage;
         }
      }

      return null;
   }

   /**
    * Lookup by the decimal id string used as the key in finishLoading; it is null before loading
    * has finished or for unknown ids.
    */
   public static Lop_1880 sub_691(int imageId) {
      return (Lop_1880)bigImageTable.get("" + imageId);
   }

   /**
    * Returns the first map item type whose var_55 matches, or null.
    */
   public static Lop_745 sub_6ae(int typeId) {
      int count = var_581.size();

      for (int index = 0; index < count; ++index) {
         if (((Lop_745)var_581.elementAt(index)).var_55 == typeId) {
            return (Lop_745)var_581.elementAt(index);
         }
      }

      return null;
   }

   public static void sub_70b(Vector list) {
      // Keeps the caller's Vector itself, so later changes to it are visible here.
      var_6b3 = list;
   }

   public static boolean sub_725(int value) {
      // True only for 10, 20, 30, 40 and 50.
      return value == 10 || value == 20 || value == 30 || value == 40 || value == 50;
   }

   /**
    * Returns the first base part (Lop_1b33) among the items whose var_5d5 equals zone, or null;
    * other part kinds are skipped.
    */
   public static Lop_1b33 sub_766(Vector items, int zone) {
      if (items != null) {
         for (int index = 0; index < items.size(); ++index) {
            Lop_445f item;
            Lop_3e11 part = sub_82c((item = (Lop_445f)items.elementAt(index)).var_35b);
            if (item != null && part instanceof Lop_1b33 && ((Lop_1b33)part).var_5d5 == zone) {
               return (Lop_1b33)part;
            }
         }
      }

      return null;
   }

   /**
    * Returns the first item whose var_35b equals partId, or null.
    */
   public static Lop_445f sub_7c5(Vector items, int partId) {
      int count = items.size();

      for (int index = 0; index < count; ++index) {
         Lop_445f item;
         if ((item = (Lop_445f)items.elementAt(index)).var_35b == partId) {
            return item;
         }
      }

      return null;
   }

   /**
    * Like sub_766, but it checks var_5d5 on any part kind, so a derived part matches through its
    * inherited var_5d5.
    */
   public static Lop_445f sub_804(int zone, Vector items) {
      int count = items.size();

      for (int index = 0; index < count; ++index) {
         Lop_445f item;
         if (sub_82c((item = (Lop_445f)items.elementAt(index)).var_35b).var_5d5 == zone) {
            return item;
         }
      }

      return null;
   }

   // Ids from 2000 up are requested from the server on demand.
   public static Lop_3e11 sub_82c(short partId) {
      // On the first request for an id, a placeholder with var_40d -1 is cached and a single
      // download is requested. Later calls return the same placeholder until something replaces it
      // in var_789.
      if (partId >= 2000) {
         Lop_3e11 part;
         if ((part = (Lop_3e11)var_789.get("" + partId)) == null) {
            part = new Lop_1b33();
            part.var_40d = -1;
            var_789.put("" + partId, part);
            DichVuTaiKhoan.sub_1c().sub_676(partId);
         }

         return part;
      }

      // Ids below 2000 index var_3a2 directly, so an id past the array end throws, and a gap
      // returns null.
      return var_3a2[partId];
   }

   public static String sub_885(Lop_3e11 part) {
      // Derived parts take their name from their base; base parts (-1) and simple parts (-2) use
      // their own.
      return part.var_3fd >= 0 ? sub_82c(part.var_3fd).var_637 : part.var_637;
   }

   public static void sub_89c(Graphics graphics, int imageId, int x, int y, int anchor) {
      // Draws only when var_6a5 is not -1. The second sub_8ca call hits the cache entry that the
      // first call created.
      if (sub_8ca((short)imageId).var_6a5 != -1) {
         graphics.drawImage(sub_8ca((short)imageId).var_50a, x, y, anchor);
      }
   }

   /**
    * Image cache backed by DichVuTaiKhoan. A miss creates an entry and requests it. A hit
    * refreshes the last-use time in seconds, but only when var_6a5 is non-negative, so negative
    * values are kept.
    */
   public static Lop_4f0f sub_8b6(short imageId) {
      Lop_4f0f image;
      if ((image = (Lop_4f0f)var_76f.get("" + imageId)) == null) {
         image = new Lop_4f0f();
         var_76f.put("" + imageId, image);
         DichVuTaiKhoan.sub_1c().sub_69f(imageId);
      } else if (image.var_6a5 >= 0) {
         image.var_6a5 = (int)(System.currentTimeMillis() / 1000L);
      }

      return image;
   }

   /**
    * Same behaviour as sub_8b6, but it uses var_754 and requests through DichVuBanHang.
    */
   public static Lop_4f0f sub_8ca(short imageId) {
      Lop_4f0f image;
      if ((image = (Lop_4f0f)var_754.get("" + imageId)) == null) {
         image = new Lop_4f0f();
         var_754.put("" + imageId, image);
         DichVuBanHang.sub_53().sub_578(imageId);
      } else if (image.var_6a5 >= 0) {
         image.var_6a5 = (int)(System.currentTimeMillis() / 1000L);
      }

      return image;
   }

   // Drops cached images that have not been used for a while.
   public static void sub_8dd() {
      // Runs only when a cache holds more than 50 entries. Entries with var_6a5 -1 are kept.
      // Example: with var_6a5 1000, current time 1400 s and var_1483 300, the age is 400 > 300, so
      // the entry is removed.
      if (var_754.size() > 50) {
         Enumeration keys = var_754.keys();

         while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            Lop_4f0f image;
            if ((image = (Lop_4f0f)var_754.get(key)).var_6a5 != -1
                  && System.currentTimeMillis() / 1000L - image.var_6a5 > ManHinhChinh.memoryLimit) {
               var_754.remove(key);
            }
         }
      }

      if (var_76f.size() > 50) {
         Enumeration keys = var_76f.keys();

         while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            Lop_4f0f image;
            if ((image = (Lop_4f0f)var_76f.get(key)).var_6a5 != -1
                  && System.currentTimeMillis() / 1000L - image.var_6a5 > ManHinhChinh.memoryLimit) {
               var_76f.remove(key);
            }
         }
      }
   }

   /**
    * A derived part reads var_5b from its base part; any other part must itself be a Lop_1b33, or
    * the cast throws.
    */
   public static int sub_901(Lop_3e11 part) {
      byte value;
      if (part.var_3fd >= 0) {
         value = ((Lop_1b33)sub_82c(part.var_3fd)).var_5b;
      } else {
         value = ((Lop_1b33)part).var_5b;
      }

      return value;
   }

   /**
    * Returns the first entry of var_7c8 whose var_46e matches, or null.
    */
   public static Lop_2c45 sub_90e(short id) {
      for (int index = 0; index < var_7c8.size(); ++index) {
         Lop_2c45 entry;
         if ((entry = (Lop_2c45)var_7c8.elementAt(index)).var_46e == id) {
            return entry;
         }
      }

      return null;
   }

   /**
    * Deletes one store by its name with the "2.5.0" prefix that sub_6a's deletes also use; errors,
    * such as a missing store, are ignored.
    */
   public static void sub_93b(String storeName) {
      try {
         RecordStore.deleteRecordStore("2.5.0" + storeName);
      } catch (Exception e) {
      }
   }
}
