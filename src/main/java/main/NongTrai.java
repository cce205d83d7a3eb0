/*
 * Runs the farm screen: it takes a farm's plots, animals and item lists through its public entry
 * points, lays the plots onto BanDo's tile map, and turns cursor, key and touch input into plot
 * and animal actions sent through DichVuNongTrai. Nearly all state is static and shared with the
 * Lop_* menu and action classes, which reach private logic through the package-level helpers at
 * the end. actionType tracks the running action (-1 when idle). sub_588 animates it each tick and
 * ends it in finishAction, which then runs the next pending action, resumes the animal scan or
 * walks to the next queued plot. openFarm must run first, because the tick, input and draw methods
 * index plots, cursorTile and farmAreas, which it sets up.
 */
package main;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class NongTrai extends ManHinhCoSo {
   /**
    * Assigned only inside getInstance; the constructor does not store itself here, so the shared
    * screen is the one getInstance creates.
    */
   public static NongTrai var_33;
   /**
    * Id of the farm on screen. Most owner-only menus and local plot changes compare it with
    * GameMidlet.var_887.var_5a.
    */
   public static int farmId;
   private String ownerName;
   /**
    * Plots in index order. Index i sits in farmAreas[i / 12] at slot i % 12, and layoutPlots
    * writes each plot's tile (var_e0, var_2e7) and pixel position from that rule.
    */
   public static Vector plots;
   /**
    * The list showItemMenu and the plot-tap menu offer for planting. receiveItem merges into it
    * only for ids below 50. loadFarm replaces the reference with the caller's own vector.
    */
   private static Vector warehouseItems = new Vector();
   /**
    * Items that findSeed resolves to HatGiong entries. The feed, fertiliser and use menus filter
    * them by var_5aa and var_63d, and receiveItem merges ids of 111 and up into it.
    */
   public static Vector seedItems = new Vector();
   /**
    * Items that harvestPlot credits when the crop's var_5a6 is set, and that collectCoinReward
    * adds to. They are listed after productItems in openWarehouseList.
    */
   public static Vector pendingItems = new Vector();
   public static Vector productItems;
   /**
    * One ToaDoO per animal kind with var_25f of 1: pixel x/y plus the kind in var_38b.
    * placeAnimalMarkers fills it in openFarm.
    */
   public static Vector markersTypeOne;
   public static Vector markersTypeTwo;
   /**
    * Animals on the current farm. openFarm replaces this vector only when it is empty and the map
    * is not already 24 or 53, so existing animal objects survive a reload on the same map.
    */
   public static Vector animals = new Vector();
   /**
    * Food particles from spawnFoodParticles still in flight. Index 0 holds those for animals whose
    * var_25f is 1 and index 1 the rest. The queue sizes are subtracted from the amounts shown and
    * spawned, so food already thrown is not counted twice.
    */
   public static Vector[] feedQueues = new Vector[2];
   public static Image[] statusIcons;
   public static String var_39a;
   public static Image var_3e0;
   public static Image coinImage;
   public static Image focusImage;
   public static HinhAnhCat cutSprite;
   public static HinhAnhCat var_485;
   public static HinhAnhCat var_4d2;
   public static HinhAnhCat var_4f8;
   public static HinhAnhCat tcSprite;
   public static HinhAnhCat var_592;
   /**
    * Top-left tile of each plot area. openFarm allocates four entries, and findPlotIndex and
    * layoutPlots walk them in order.
    */
   public ToaDoO[] farmAreas;
   /**
    * Set in openFarm to Lop_160e.var_153 plus the extra rows. rangeX is Lop_b59.var_44 plus the
    * extra columns.
    */
   public static int var_648;
   public static int var_68f;
   /**
    * Plot tile values indexed by the frame number setPlotFrame receives. frameAlt is used when a
    * plot's var_835 is 2. Both share index 0, which layoutPlots treats as the end of the usable
    * plot area.
    */
   private byte[] frameNormal = new byte[]{33, 34, 35, 36, 37};
   private byte[] frameAlt = new byte[]{33, 120, 121, 122, 123};
   /**
    * Actions that queueAction received while another action ran. runNextAction starts them one at
    * a time, oldest first, after each finishAction.
    */
   private Vector pendingActions = new Vector();
   /**
    * Set while sub_33b case 10 walks the animals needing care. runNextAction re-enters that scan
    * after each action instead of using pendingActions, and sub_c9d case 8 clears it.
    */
   public static boolean batchMode = false;
   public static boolean ownerFlag = false;
   /**
    * Tile the next plot action applies to, or -1/-1 when the player faces no plot. updateCursor
    * and the touch handlers set it. Every method that calls findPlotIndex on it assumes openFarm
    * has already created it.
    */
   public static ToaDoO cursorTile;
   public static ToaDoO ownerNamePos;
   public static ToaDoO var_846;
   public static ToaDoO var_85f;
   /**
    * -1 means idle. Otherwise it selects a row of animFrameTable, so it must stay within 0..4
    * while an action runs.
    */
   public static byte actionType = -1;
   public static byte animFrame;
   /**
    * Tile the running action targets. setAction fills it, and finishAction clears it after looking
    * up the plot there.
    */
   private ToaDoO targetTile;
   /**
    * Advances by 2 and wraps at 10, so it only takes the values 0, 2, 4, 6 and 8.
    */
   private int animTick;
   /**
    * Each area holds 12 plots in columns of 4 tiles. Slot / 4 is the column offset and slot % 4
    * the row offset, so an area is 3 columns wide and 4 rows tall.
    */
   private static int plotsPerArea = 12;
   private static int areaWidth = 4;
   /**
    * -1 when the running action is a plain plot action that finishAction applies locally. Any
    * other value, such as a seed's var_2bd passed by sub_33b case 6, makes finishAction skip the
    * local plot change.
    */
   public static int targetIndex = -1;
   /**
    * Plot highlighted during key-driven plot selection, or -1 outside selection. sub_721 draws the
    * cursor on plots.elementAt(selectedIndex) whenever it is 0 or more.
    */
   public static int selectedIndex = -1;
   /**
    * Counts ticks of the running action. sub_588 calls finishAction when it passes 10, that is on
    * the 11th tick.
    */
   private int actionTimer;
   private long lastAutoSaveTime;
   /**
    * Wall-clock time of the last once-per-second pass in sub_588, which drives cooldownSeconds and
    * the plot timers.
    */
   private long lastSecondTick;
   private static int animalTickCounter = 0;
   /**
    * Row is actionType and column is animTick. Because animTick only takes even values, each row
    * gives its first value for three ticks and its second for two; row 1, for example, yields 2,
    * 2, 2, 3, 3.
    */
   private static final byte[][] animFrameTable = new byte[][]{{0, 0, 0, 0, 0, 1, 1, 1, 1, 1}, {2, 2, 2, 2, 2, 3, 3, 3, 3, 3}, {4, 4, 4, 4, 4, 5, 5, 5, 5, 5}, {6, 6, 6, 6, 6, 7, 7, 7, 7, 7}, {8, 8, 8, 8, 8, 9, 9, 9, 9, 9}};
   private static NutBam btnPlot;
   static NutBam btnHome;
   private static NutBam btnAnimal;
   private static NutBam btnBuilding;
   private static NutBam btnAnimalMenu;
   private static NutBam btnAnimalCancel;
   public static Lop_704 var_c57;
   public Vector menuItems = new Vector();
   private boolean isSelectingPlot = false;
   private boolean harvestMode = false;
   /**
    * Not -1 while plot selection is active. moveToQueuedPlot only walks while it is set, and
    * sub_588 stops updating the cursor meanwhile.
    */
   public static int pendingPlot = -1;
   VatNuoi var_d58;
   /**
    * Time in tenths of a second (ms / 100) at which the running action's animation began, or -1
    * before it starts. It is also the base for the pose toggle in sub_588.
    */
   private long actionStartTick = -1L;
   public static boolean touchOnPlot = false;
   /**
    * True while the player walks toward a plot. sub_662 waits for the player to stand idle at its
    * target and then handles the plot there.
    */
   private boolean movingToTarget;
   /**
    * ToaDoO entries of tile x, tile y and the plot index in var_38b, walked to oldest first. A
    * plot's var_681 stays true while it is queued, which keeps it from being added twice; sub_c9d
    * case 5 resets all of them.
    */
   private Vector queuedPlots = new Vector();
   private boolean pendingTouch = false;
   /**
    * Runs 0..7. Dividing by 2 gives a 0..3 pixel bob for the cursor image drawn in sub_721.
    */
   private int cursorFrame = 0;
   public static byte landTier;
   public static byte extraRows;
   public static byte extraCols;
   public static boolean forceReload = false;
   /**
    * Player position restored once at the end of openFarm, then reset to -1. savedY pairs with it.
    */
   public static int savedX = -1;
   public static int savedY = -1;
   /**
    * Counted down once per second in sub_588. When it is 0, sub_313 case 2 sends packet 92;
    * otherwise it calls sub_5ca(0).
    */
   public static int var_10d4;
   public static short var_1125 = 0;
   /**
    * Read by the next openFarm to decide whether plots are laid out again. requestFarm sets it,
    * and openFarm always sets it back to true afterwards.
    */
   private boolean needsFullRefresh = true;
   /**
    * Position of the batch animal scan in animals. It only moves forward past animals that need
    * nothing, or through sub_c9d case 9.
    */
   private int animalScanIndex = 0;
   public static int var_1199;
   public static int var_11b8;

   /**
    * Lazily creates the single shared screen. The constructor loads images and buttons, so the
    * first call does that work.
    */
   public static NongTrai sub_51() {
      if (var_33 == null) {
         var_33 = new NongTrai();
      }

      return var_33;
   }

   public final void sub_a2() {
      super.sub_a2();
   }

   /**
    * Loads the shared sprites only when cutSprite is still null, so repeated calls do nothing.
    * Every load happens between moGoiTaiNguyen and dongGoiTaiNguyen on the same pack, and frame
    * sizes are scaled by GiaoDienCoSo.var_30.
    */
   public static void sub_eb() {
      if (cutSprite == null) {
         GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1308);
         var_3e0 = GiaiMaTaiNguyen.layHinhAnh("buyLand");
         cutSprite = HinhAnhCat.sub_2f("cut", 24 * GiaoDienCoSo.var_30, 24 * GiaoDienCoSo.var_30);
         var_485 = HinhAnhCat.sub_2f("vp", 16 * GiaoDienCoSo.var_30, 16 * GiaoDienCoSo.var_30);
         statusIcons = new Image[2];
         statusIcons[0] = GiaiMaTaiNguyen.layHinhAnh("w");
         statusIcons[1] = GiaiMaTaiNguyen.layHinhAnh("g");
         var_4d2 = HinhAnhCat.sub_2f("wg", 13 * GiaoDienCoSo.var_30, 9 * GiaoDienCoSo.var_30);
         var_4f8 = HinhAnhCat.sub_2f("m", 27 * GiaoDienCoSo.var_30, 17 * GiaoDienCoSo.var_30);
         tcSprite = HinhAnhCat.sub_2f("tc", 13 * GiaoDienCoSo.var_30, 13 * GiaoDienCoSo.var_30);
         focusImage = GiaiMaTaiNguyen.layHinhAnh("focus");
         GiaiMaTaiNguyen.dongGoiTaiNguyen();
      }

   }

   /**
    * Recreates the static plot, home, animal and building buttons with their command ids and makes
    * the home button the initial var_322.
    */
   public final void sub_117() {
      btnPlot = new NutBam(NgonNguGame.var_bcc, 0);
      btnHome = new NutBam(NgonNguGame.var_234, 7);
      btnAnimal = new NutBam((String)null, 2);
      btnBuilding = new NutBam((String)null, 3);
      var_322 = btnHome;
   }

   /**
    * feedQueues is static but is refilled with two new vectors here, so each construction drops
    * particles queued by an earlier instance.
    */
   public NongTrai() {
      feedQueues[0] = new Vector();
      feedQueues[1] = new Vector();
      this.sub_117();
      GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1308);
      coinImage = GiaiMaTaiNguyen.layHinhAnh("coin");
      var_592 = HinhAnhCat.sub_2f("iB", 9 * GiaoDienCoSo.var_30, 13 * GiaoDienCoSo.var_30);
      GiaiMaTaiNguyen.dongGoiTaiNguyen();
      this.addMenuItems();
      sub_eb();
      btnAnimalMenu = new NutBam(NgonNguGame.var_2997, 8);
      btnAnimalCancel = new NutBam(NgonNguGame.var_1e66, 9);
      new NutBam(NgonNguGame.var_1e66, 16, this);
      new NutBam(NgonNguGame.var_26c, 18, this);
   }

   /**
    * Offers only seed items whose var_63d is 5 and whose var_5aa is 4 or 101. Each option binds
    * the item to this farm through a Lop_b2c.
    */
   private void showAnimalFoodMenu() {
      Vector options = new Vector();

      for(int i = 0; i < seedItems.size(); ++i) {
         Lop_178c item = (Lop_178c)seedItems.elementAt(i);
         HatGiong seed = findSeed(item.var_18);
         if (seed.var_63d == 5 && (seed.var_5aa == 4 || seed.var_5aa == 101)) {
            options.addElement(new Lop_2347(seed.var_689, new Lop_b2c(this, item), seed));
         }
      }

      showMenu(options);
   }

   /**
    * Appends to menuItems on every call; the constructor and sub_c9d case 4 both call it.
    */
   private void addMenuItems() {
      this.menuItems.addElement(CongVien.sub_13().var_6b4);
      NutBam button = new NutBam(NgonNguGame.var_7a5, 20);
      this.menuItems.addElement(button);
   }

   /**
    * Labels read name(count). Each entry keeps its warehouseItems index i, which sub_33b case 5
    * later matches against its choice. Items without a KhoVatPham.sub_367 entry are skipped but
    * keep their index, so indexes stay aligned with warehouseItems.
    */
   private void showItemMenu() {
      Vector options = new Vector();

      for(int i = 0; i < warehouseItems.size(); ++i) {
         Lop_178c item = (Lop_178c)warehouseItems.elementAt(i);
         if (KhoVatPham.sub_367(item.var_18) != null) {
            StringBuffer label = new StringBuffer();
            label.append(item.var_184).append("(").append(item.var_ee).append(")");
            options.addElement(new Lop_b7c(label.toString(), i, item));
         }
      }

      showMenu(options);
   }

   public final void sub_19d() {
      ManHinhChinh.sub_6f4();
      DichVuTaiKhoan.sub_1c().sub_22c(8);
   }

   /**
    * Dispatches a tap on cursorTile. The tile just past the last plot asks the server to buy land.
    * A ripe plot is handled, an empty ready plot gets the planting menu, and every other plot goes
    * to showPlotMenu. Indexes of -1 or beyond the buy tile are ignored.
    */
   private void onPlotTapped() {
      int plotIndex = this.findPlotIndex(cursorTile.var_28d, cursorTile.var_2bb);
      if (plotIndex - plots.size() == 0) {
         // the tile right after the last plot is the "buy land" tile
         ManHinhChinh.sub_6f4();
         DichVuNongTrai.layDoiTuong().sub_277(farmId);
      } else if (plotIndex >= 0 && plotIndex < plots.size()) {
         CayTrong plot = (CayTrong)plots.elementAt(plotIndex);
         // Stage 5 is what sub_588 sets once a crop's time has run out, so such a plot goes
         // straight to sendPlotAction.
         if (plot.var_85e == 5) {
            this.sendPlotAction();
         } else if (plot.var_34f == -1 && (plot.var_835 == 1 && plot.var_778 == this.frameNormal[1] || plot.var_835 == 2 && plot.var_778 == this.frameAlt[1])) {
            if (warehouseItems.size() == 0) {
               ManHinhChinh.hienThongBao(NgonNguGame.var_36fd);
               return;
            }

            // The menu only opens when no action is running; otherwise the tap does nothing.
            if (actionType == -1) {
               Vector options = new Vector();
               int currentIndex = this.findPlotIndex(cursorTile.var_28d, cursorTile.var_2bb);
               CayTrong current = (CayTrong)plots.elementAt(currentIndex);
               CayTrong previous = null;
               if (currentIndex > 0) {
                  previous = (CayTrong)plots.elementAt(currentIndex - 1);
               }

               for(int i = 0; i < warehouseItems.size(); ++i) {
                  Lop_178c item = (Lop_178c)warehouseItems.elementAt(i);
                  if (KhoVatPham.sub_367(item.var_18) != null) {
                     StringBuffer label = new StringBuffer();
                     label.append(item.var_184).append("(").append(item.var_ee).append(")");
                     options.addElement(new Lop_dea(label.toString(), i, item));
                  }
               }

               // Upgrading goes in index order on the player's own farm: plot 0 while its var_835
               // is 1, or any later plot whose var_835 is below the previous one's. With var_835
               // values [2, 2, 1, 1], only index 2 qualifies.
               if (farmId == GameMidlet.var_887.var_5a && (current.var_835 == 1 && currentIndex == 0 || currentIndex > 0 && current.var_835 < previous.var_835)) {
                  options.addElement(new Lop_109a(NgonNguGame.var_350));
               }

               showMenu(options);
            }
         } else {
            this.showPlotMenu(plot);
         }
      }

   }

   /**
    * Shows a confirmation with buttons 51 and 52 and a shared close button. sub_c9d handles 51 and
    * 52 by calling sub_23d with 1 or 2 and then reloading the farm.
    */
   public static void sub_203(String message) {
      Vector buttons = new Vector();
      buttons.addElement(new NutBam(NgonNguGame.var_8d0, 51));
      buttons.addElement(new NutBam(NgonNguGame.var_926, 52));
      buttons.addElement(ManHinhChinh.var_17cc);
      ManHinhChinh.sub_569(message, buttons);
   }

   /**
    * Runs the action at once when idle and defers it while another action runs. Deferred actions
    * start from runNextAction after finishAction, in the order they were queued.
    */
   private void queueAction(HanhDong action) {
      if (actionType != -1) {
         this.pendingActions.addElement(action);
      } else {
         action.thucHien();
      }

   }

   /**
    * Queues a Lop_f80 for the first seed item with var_5aa 0 and var_63d equal to itemKind, and
    * shows a message when there is none. The return value tells callers such as sub_662 whether
    * something was queued.
    */
   private boolean tryApplyItem(int plotIndex, int itemKind) {
      boolean applied = false;

      for(int i = 0; i < seedItems.size(); ++i) {
         Lop_178c item = (Lop_178c)seedItems.elementAt(i);
         HatGiong seed = findSeed(item.var_18);
         if (seed.var_5aa == 0 && seed.var_63d == itemKind) {
            this.queueAction(new Lop_f80(this, seed, plotIndex));
            applied = true;
            break;
         }
      }

      if (!applied) {
         ManHinhChinh.hienThongBao(NgonNguGame.var_3745);
      }

      return applied;
   }

   /**
    * Builds the response to a tap on a plot in steps. Each step may start or queue an action, and
    * the final menu appears only if actionType is still -1 afterwards.
    */
   private void showPlotMenu(CayTrong plot) {
      int plotIndex = this.findPlotIndex(cursorTile.var_28d, cursorTile.var_2bb);
      CayTrong current = (CayTrong)plots.elementAt(plotIndex);
      CayTrong previous = null;
      if (plotIndex > 0) {
         previous = (CayTrong)plots.elementAt(plotIndex - 1);
      }

      // Stays null unless the same in-order upgrade rule as in onPlotTapped holds for this plot.
      Lop_109a upgradeOption = null;
      if (farmId == GameMidlet.var_887.var_5a && (current.var_835 == 1 && plotIndex == 0 || plotIndex > 0 && current.var_835 < previous.var_835)) {
         upgradeOption = new Lop_109a(NgonNguGame.var_350);
      }

      // 36 equals frameNormal[3], the frame refreshPlot shows for a growing plot whose var_561 is
      // set. Such a plot gets a Lop_7ff action first.
      if (plot.var_34f != -1 && plot.var_85e < 6 && plot.var_778 == 36) {
         this.queueAction(new Lop_7ff(this));
      }

      // Empty plots and stage-6 plots get the Lop_85a step. When an upgrade is also allowed, both
      // become a two-item menu and the rest of the method is skipped.
      if (plot.var_34f == -1 || plot.var_85e >= 6) {
         Lop_85a clearAction = new Lop_85a(this, plot);
         if (upgradeOption != null) {
            Vector options = new Vector();
            options.addElement(new Lop_3ef6(NgonNguGame.var_1a2c, clearAction));
            options.addElement(upgradeOption);
            showMenu(options);
            return;
         }

         this.queueAction(clearAction);
      }

      // For a growing plot the first matching flag wins: var_5d6 looks for item kind 7, var_622
      // for kind 3, and var_71f below 80 for kind 2. tryApplyItem shows its own message when
      // nothing matches.
      if (plot.var_34f != -1 && plot.var_85e < 6 && plotIndex < plots.size() && seedItems.size() > 0) {
         if (plot.var_5d6) {
            this.tryApplyItem(plotIndex, 7);
         } else if (plot.var_622) {
            this.tryApplyItem(plotIndex, 3);
         } else if (plot.var_71f < 80) {
            this.tryApplyItem(plotIndex, 2);
         }
      }

      if (actionType == -1) {
         Vector options = new Vector();
         options.addElement(new Lop_3e72(NgonNguGame.var_19f6));
         if (farmId == GameMidlet.var_887.var_5a) {
            options.addElement(new Lop_3ef6(NgonNguGame.var_1a2c, new Lop_3da3(this, plot)));
         }

         if (upgradeOption != null) {
            options.addElement(upgradeOption);
         }

         for(int i = 0; i < seedItems.size(); ++i) {
            Lop_178c item = (Lop_178c)seedItems.elementAt(i);
            HatGiong seed = findSeed(item.var_18);
            // Kind 3 items are listed only when the plot's var_622 is set and kind 7 only when
            // var_5d6 is set. Every other kind with var_5aa 0 is always listed.
            if (seed.var_5aa == 0 && (seed.var_63d == 3 && plot.var_622 || seed.var_63d == 7 && plot.var_5d6 || seed.var_63d != 3 && seed.var_63d != 7)) {
               StringBuffer label = new StringBuffer();
               label.append(seed.var_689).append("(").append(item.var_ee).append(")");
               options.addElement(new Lop_2347(label.toString(), i, seed));
            }
         }

         showMenu(options);
      }

   }

   /**
    * Menu item size is one map tile times GiaoDienCoSo.var_30, grown by a third when var_1179 is
    * set. With 24 and 1, for example, it becomes 32.
    */
   public static void showMenu(Vector options) {
      int size = BanDo.kichThuocO * GiaoDienCoSo.var_30;
      if (ManHinhChinh.var_1179) {
         size += size / 3;
      }

      HopThoaiThongBao.sub_43().sub_78(options, ManHinhChinh.var_b80, size, size);
   }

   /**
    * Handles button commands that need no menu choice. Most cases forward one request to
    * DichVuNongTrai, and 18 leaves the farm through the shared instance.
    */
   public final void sub_313(int command) {
      switch(command) {
      case 0:
         ManHinhChinh.sub_5ee(NgonNguGame.var_3ccc, 1, this);
         return;
      case 1:
         DichVuNongTrai.layDoiTuong().sub_56d((short)-1);
         RuongDo.sub_1a8().sub_19d();
         return;
      case 2:
         RuongDo.sub_1a8().sub_19d();
         // cooldownSeconds counts down in sub_588. Packet 92 goes out only when it has reached 0;
         // otherwise sub_5ca(0) is called.
         if (var_10d4 == 0) {
            DichVuNongTrai service = DichVuNongTrai.layDoiTuong();
            service.taoGoiTin((byte)92);
            service.guiGoiTin();
         } else {
            DichVuNongTrai.layDoiTuong().sub_5ca(0);
         }

         return;
      case 3:
         DichVuNongTrai.layDoiTuong().sub_3e9(1, 0);
         return;
      case 4:
         DichVuNongTrai.layDoiTuong().sub_3e9(1, 1);
         return;
      case 5:
         DichVuNongTrai.layDoiTuong().sub_3fe(1, 0);
         return;
      case 6:
         DichVuNongTrai.layDoiTuong().sub_3fe(1, 1);
         return;
      case 7:
         DichVuNongTrai.layDoiTuong().sub_456(1);
         return;
      case 8:
         DichVuNongTrai.layDoiTuong().sub_496(1);
         return;
      case 9:
         DichVuNongTrai.layDoiTuong().sub_4bc(1, 1);
         return;
      case 10:
         DichVuNongTrai.layDoiTuong().sub_4bc(1, 2);
         return;
      case 11:
         DichVuNongTrai.layDoiTuong().sub_5ca(1);
         return;
      case 12:
         ManHinhChinh.sub_5a2(NgonNguGame.var_37a5, new Lop_4053());
         return;
      case 13:
         DichVuNongTrai.layDoiTuong().sub_514(1, 1);
         return;
      case 14:
         DichVuNongTrai.layDoiTuong().sub_514(1, 2);
         return;
      case 15:
         BanCo.sub_62().sub_1ed(true);
         return;
      case 16:
         DichVuNongTrai.layDoiTuong().sub_5e5();
         return;
      case 17:
         DichVuNongTrai service17 = DichVuNongTrai.layDoiTuong();
         service17.taoGoiTin((byte)95);
         service17.guiGoiTin();
         return;
      case 18:
         sub_51().leaveFarm();
         return;
      case 19:
         DichVuNongTrai service19 = DichVuNongTrai.layDoiTuong();
         service19.taoGoiTin((byte)98);
         service19.guiGoiTin();
         return;
      case 20:
         // Case 20 clears the var_322 button and falls into the empty default.
         var_322 = null;
      default:
      }
   }

   /**
    * Handles menu commands that carry the chosen index. Several cases scan a list for i == choice,
    * so a choice outside the list does nothing.
    */
   public final void sub_33b(int command, int choice) {
      switch(command) {
      case 1:
         this.setAction((byte)1, targetIndex);
         return;
      case 2:
         if (BanDo.var_49d != null) {
            ManHinhChinh.dongThongBao();
            DichVuNongTrai.layDoiTuong().sub_36d(farmId, ((SinhVat)BanDo.var_49d).var_5a);
         }

         return;
      case 3:
         if (BanDo.var_49d != null) {
            // The animal's var_25f picks the particle queue: 1 uses queue 0 and anything else
            // queue 1, the same split sub_c9d case 2 subtracts.
            Lop_1c0c animalInfo = KhoVatPham.sub_3c9(findAnimal(((SinhVat)BanDo.var_49d).var_5a).var_588);

            for(int i = 0; i < seedItems.size(); ++i) {
               if (choice == i) {
                  this.spawnFoodParticles((Lop_178c)seedItems.elementAt(i), animalInfo.var_25f == 1 ? 0 : 1);
               }
            }
         }

         return;
      case 4:
         if (BanDo.var_49d != null) {
            for(int i = 0; i < seedItems.size(); ++i) {
               if (choice == i) {
                  Lop_178c item = (Lop_178c)seedItems.elementAt(i);
                  HatGiong seed = findSeed(item.var_18);
                  this.queueFeedAnimal(seed, item.var_18, (VatNuoi)BanDo.var_49d);
               }
            }
         }

         return;
      case 5:
         // Plants the chosen warehouse item on the cursor plot. The buy-land index (plots.size())
         // is rejected before the request goes out.
         for(int i = 0; i < warehouseItems.size(); ++i) {
            if (i == choice) {
               int plotIndex = this.findPlotIndex(cursorTile.var_28d, cursorTile.var_2bb);
               if (plotIndex >= plots.size()) {
                  return;
               }

               plantSeed(i, plotIndex);
            }
         }

         return;
      case 6:
         for(int i = 0; i < seedItems.size(); ++i) {
            if (i == choice) {
               Lop_178c item = (Lop_178c)seedItems.elementAt(i);
               // An item count of 0 shows the out-of-stock message instead. Otherwise, for kind 7
               // the request is sent with no animation; kind 1 animates as action 2, and other
               // kinds as their own value. targetIndex becomes the seed id, so finishAction leaves
               // the plot unchanged.
               if (item.var_ee > 0) {
                  int plotIndex = this.findPlotIndex(cursorTile.var_28d, cursorTile.var_2bb);
                  if (plotIndex < plots.size() && seedItems.size() != 0) {
                     HatGiong seed = findSeed(item.var_18);
                     byte kind;
                     if ((kind = seed.var_63d) != 7) {
                        if (kind == 1) {
                           this.setAction((byte)2, seed.var_2bd);
                        } else {
                           this.setAction(kind, seed.var_2bd);
                        }
                     }

                     DichVuNongTrai.layDoiTuong().sub_21a(farmId, plotIndex, seed.var_2bd);
                  }
               } else {
                  ManHinhChinh.hienThongBao(NgonNguGame.var_1a89 + item.var_184);
               }
            }
         }

         return;
      case 7:
         this.startPlotSelect(choice);
         return;
      case 8:
         this.sub_c9d(5, -1);
         this.showItemMenu();
         return;
      case 9:
         this.harvestMode = true;
         this.startPlotSelect(0);
         return;
      // Starts or continues the care scan. Priority per animal is var_54e[1], then var_54e[0],
      // then var_522 (except Lop_2f30 and Lop_160e), then var_4bf below 50. A match focuses the
      // camera on the animal and offers a matching button.
      case 10:
         batchMode = true;

         // walk through the animals and stop at the first one that needs care
         for(int index = this.animalScanIndex; index < animals.size(); ++index) {
            VatNuoi animal = (VatNuoi)animals.elementAt(index);
            boolean found;
            if (animal.var_54e[1]) {
               BanDo.var_49d = animal;
               OngKinhCamera.sub_2a().sub_149(animal.var_14 * GiaoDienCoSo.var_30, animal.var_77 * GiaoDienCoSo.var_30);
               OngKinhCamera.var_373 = true;
               var_35a = new NutBam(NgonNguGame.var_3a34, new Lop_fd6(this, animal));
               var_322 = btnAnimalMenu;
               var_397 = btnAnimalCancel;
               found = true;
            } else if (animal.var_54e[0]) {
               BanDo.var_49d = animal;
               OngKinhCamera.sub_2a().sub_149(animal.var_14 * GiaoDienCoSo.var_30, animal.var_77 * GiaoDienCoSo.var_30);
               OngKinhCamera.var_373 = true;
               var_35a = new NutBam(NgonNguGame.var_3a34, new Lop_104a(this, animal));
               var_322 = btnAnimalMenu;
               var_397 = btnAnimalCancel;
               found = true;
            } else if (animal.var_522 && !(animal instanceof Lop_2f30) && !(animal instanceof Lop_160e)) {
               BanDo.var_49d = animal;
               OngKinhCamera.sub_2a().sub_149(animal.var_14 * GiaoDienCoSo.var_30, animal.var_77 * GiaoDienCoSo.var_30);
               OngKinhCamera.var_373 = true;
               var_35a = new NutBam(NgonNguGame.var_3abe, new Lop_615(this, animal));
               var_322 = btnAnimalMenu;
               var_397 = btnAnimalCancel;
               found = true;
            } else if (animal.var_4bf < 50) {
               BanDo.var_49d = animal;
               OngKinhCamera.sub_2a().sub_149(animal.var_14 * GiaoDienCoSo.var_30, animal.var_77 * GiaoDienCoSo.var_30);
               OngKinhCamera.var_373 = true;
               var_35a = new NutBam(NgonNguGame.var_3b36, new Lop_5a0(this, animal));
               var_322 = btnAnimalMenu;
               var_397 = btnAnimalCancel;
               found = true;
            } else {
               found = false;
            }

            // A match returns without advancing animalScanIndex, so the same animal is offered
            // again until sub_c9d case 9 steps past it.
            if (found) {
               return;
            }

            ++this.animalScanIndex;
         }

         // Every remaining animal needed nothing. sub_c9d case 8 ends batch mode and resets the
         // scan before the message.
         this.sub_c9d(8, -1);
         ManHinhChinh.hienThongBao(NgonNguGame.var_37c0);
         return;
      case 11:
         DichVuNongTrai.layDoiTuong().sub_4bc(0, 0);
         return;
      case 12:
         DichVuNongTrai service12 = DichVuNongTrai.layDoiTuong();
         service12.taoGoiTin((byte)85);
         service12.guiGoiTin();
         return;
      case 13:
         // farmState.var_168 above 0 chooses sub_496 over sub_456, matching the label
         // showStorageMenu builds from the same field.
         if (var_c57.var_168 > 0) {
            DichVuNongTrai.layDoiTuong().sub_496(0);
         } else {
            DichVuNongTrai.layDoiTuong().sub_456(0);
         }

         return;
      case 14:
         DichVuNongTrai service14 = DichVuNongTrai.layDoiTuong();
         service14.taoGoiTin((byte)87);
         service14.guiGoiTin();
         return;
      case 20:
         this.sub_19d();
         return;
      case 21:
         ManHinhChinh.sub_62d(MenuTienIch.sub_204(), new AutoPlayer(true));
      default:
      }
   }

   /**
    * Enters plot-selection mode with plot 0 highlighted and stores the requested plot in
    * pendingPlot. sub_c9d case 5 resets every field set here.
    */
   private void startPlotSelect(int plot) {
      selectedIndex = 0;
      var_322 = new NutBam(NgonNguGame.var_2997, 5);
      var_397 = null;
      OngKinhCamera.var_373 = true;
      var_35a = null;
      this.isSelectingPlot = true;
      pendingPlot = plot;
   }

   private void queueFeedAnimal(HatGiong seed, short itemId, VatNuoi animal) {
      this.queueAction(new Lop_3f40(this, seed, itemId, animal));
   }

   /**
    * Throws up to three food particles from the player, but never more than the item count minus
    * the particles already in feedQueues[queueIndex]. With var_ee 5 and 3 queued, for example, 2
    * are spawned; with nothing left, a message shows instead.
    */
   protected final void spawnFoodParticles(Lop_178c item, int queueIndex) {
      // Particles fly in the direction the player faces: right when var_7b2 is 0, left otherwise.
      int direction = GameMidlet.var_887.var_7b2 == 0 ? 1 : -1;
      int queued = feedQueues[queueIndex].size();
      if (item.var_ee - queued <= 0) {
         ManHinhChinh.hienThongBao(NgonNguGame.var_1e2c);
      } else {
         for(int i = 0; i < 3 && i < item.var_ee - queued; ++i) {
            Lop_193f particle = new Lop_193f(GameMidlet.var_887.var_14, GameMidlet.var_887.var_77 - 40);
            HatGiong seed = findSeed(item.var_18);
            particle.var_37f = item.var_18;
            particle.var_1cc = 2;
            particle.var_166 = 2;
            particle.var_8a = -(4 + LuuTruRMS.sub_1b2(3));
            particle.var_ea = direction * (2 + LuuTruRMS.sub_1b2(3));
            particle.var_1fc = GameMidlet.var_887.var_77 - 20 + LuuTruRMS.sub_1b2(4) * 5;
            // For items with var_5aa 4, when the tile just below the player is 14, particles land
            // 50 or more pixels down and move more slowly sideways.
            if (seed.var_5aa == 4) {
               int tileIndex = BanDo.chiSoO(GameMidlet.var_887.var_14, GameMidlet.var_887.var_77 + 23);
               if (BanDo.mangO[tileIndex] == 14) {
                  particle.var_1fc = 50 + LuuTruRMS.sub_1b2(50);
                  particle.var_ea = direction * LuuTruRMS.sub_1b2(3);
               }
            }

            // Each particle is registered both in its feed queue and in BanDo.var_3c1, so both
            // lists must be cleaned when it ends.
            particle.var_43 = new Lop_4d7c(particle);
            feedQueues[queueIndex].addElement(particle);
            BanDo.dsVatTheTren.addElement(particle);
         }
      }

   }

   /**
    * Floats the signed difference above a plot or, when plot is null, above the animal. Old 3 and
    * new 8 show "+5"; old 8 and new 3 show "-5", since the minus comes from the number. Nothing
    * appears when the values are equal or the map is 25.
    */
   public static void sub_420(int oldValue, int newValue, CayTrong plot, VatNuoi animal) {
      if (BanDo.var_41 != 25 && oldValue != newValue) {
         String text = "";
         if (newValue - oldValue > 0) {
            text = text + "+";
         }

         int x;
         int y;
         if (plot != null) {
            x = plot.var_e0 * BanDo.kichThuocO + BanDo.kichThuocO / 2;
            y = plot.var_2e7 * BanDo.kichThuocO - BanDo.kichThuocO / 2;
         } else {
            x = animal.var_14;
            y = animal.var_77 - 30;
         }

         ManHinhChinh.sub_43f(text + (newValue - oldValue), x, y, 0, -1);
      }

   }

   /**
    * Sends the plot request only on the player's own farm, for the plot under cursorTile.
    */
   private void sendPlotAction() {
      if (GameMidlet.var_887.var_5a == farmId) {
         int plotIndex = this.findPlotIndex(cursorTile.var_28d, cursorTile.var_2bb);
         DichVuNongTrai.layDoiTuong().sub_22e(farmId, plotIndex);
      }

   }

   /**
    * warehouseItems.elementAt throws when itemIndex is out of range, so callers pass indexes taken
    * from the same list.
    */
   private static void plantSeed(int itemIndex, int plotIndex) {
      if (ManHinhChinh.var_119a) {
         Lop_3aa1.sub_322();
      }

      Lop_178c item = (Lop_178c)warehouseItems.elementAt(itemIndex);
      DichVuNongTrai.layDoiTuong().sub_1bb(farmId, plotIndex, item.var_18);
   }

   // each farm area holds plotsPerArea plots laid out areaWidth tiles per column
   private int findPlotIndex(int tileX, int tileY) {
      // Example: with farmAreas[0] at tile (10, 5), tile (11, 7) matches slot 6 (x = 10 + 6 / 4, y
      // = 5 + 6 % 4) and returns 6. Slot 0 of area 1 returns 12.
      for(int area = 0; area < this.farmAreas.length; ++area) {
         for(int slot = 0; slot < plotsPerArea; ++slot) {
            int x = this.farmAreas[area].var_28d + slot / areaWidth;
            int y = this.farmAreas[area].var_2bb + slot % areaWidth;
            if (tileX == x && tileY == y) {
               return area * plotsPerArea + slot;
            }
         }
      }

      return -1;
   }

   /**
    * Starts an action: it records the target, clears three player fields to -1 and sets the
    * player's walk target next to the tile. sub_588 begins the animation once the player's var_709
    * is 0.
    */
   private void setAction(byte type, int target) {
      targetIndex = target;
      actionType = type;
      GameMidlet.var_887.var_68c = -1;
      GameMidlet.var_887.var_28f = -1;
      GameMidlet.var_887.var_2df = -1;
      // Action 4 targets the selected creature BanDo.var_49d, converted from pixels to a tile.
      // Every other action targets cursorTile.
      if (actionType == 4) {
         this.targetTile = new ToaDoO(BanDo.var_49d.var_14 / BanDo.kichThuocO, BanDo.var_49d.var_77 / BanDo.kichThuocO);
      } else {
         this.targetTile = new ToaDoO(cursorTile.var_28d, cursorTile.var_2bb);
      }

      // With a 24-pixel tile and target tile (5, 3), var_4cc is 120 and var_57c is 84. When facing
      // SinhVat.var_74e, var_4cc becomes 144, one tile further right.
      GameMidlet.var_887.var_57c = this.targetTile.var_2bb * BanDo.kichThuocO + BanDo.kichThuocO / 2;
      GameMidlet.var_887.var_4cc = this.targetTile.var_28d * BanDo.kichThuocO;
      if (GameMidlet.var_887.var_7b2 == SinhVat.var_74e) {
         GameMidlet.var_887.var_4cc += BanDo.kichThuocO;
      }

   }

   /**
    * Places each plot on its area tile, refreshes its frame and registers it as a map object. It
    * then puts the buy-land object on the first slot past the last plot and stops at the first
    * tile holding frameNormal[0].
    */
   private void layoutPlots() {
      for(int area = 0; area < this.farmAreas.length; ++area) {
         for(int slot = 0; slot < plotsPerArea; ++slot) {
            int x = this.farmAreas[area].var_28d + slot / areaWidth;
            int y = this.farmAreas[area].var_2bb + slot % areaWidth;
            if (area * plotsPerArea + slot < plots.size()) {
               BanDo.sub_66b(x, y);
               CayTrong plot = (CayTrong)plots.elementAt(area * plotsPerArea + slot);
               plot.var_4bb = (short)(area * plotsPerArea + slot);
               plot.var_e0 = x;
               plot.var_2e7 = y;
               plot.var_14 = x * BanDo.kichThuocO + BanDo.kichThuocO / 2;
               // Plot pixel x is the tile centre and y is 18 pixels into the tile. Later code
               // divides these by the tile size to get the tile back.
               plot.var_77 = y * BanDo.kichThuocO + 18;
               this.refreshPlot(area * plotsPerArea + slot);
               BanDo.var_348.addElement(plot);
            } else {
               // The slot right after the last plot gets a -3 object, which is the index
               // onPlotTapped treats as buying land.
               if (area * plotsPerArea + slot == plots.size()) {
                  BanDo.var_348.addElement(new Lop_384a(-3, x * BanDo.kichThuocO + 20, y * BanDo.kichThuocO + 20, var_3e0.getWidth()));
                  BanDo.sub_66b(x, y);
                  BanDo.sub_7a3(BanDo.var_348);
               }

               if (BanDo.mangO[y * BanDo.soCot + x] == this.frameNormal[0]) {
                  BanDo.sub_7a3(BanDo.var_348);
                  return;
               }

               // Unused areas have their first tile set to 4.
               if (x == this.farmAreas[area].var_28d && y == this.farmAreas[area].var_2bb) {
                  BanDo.mangO[y * BanDo.soCot + x] = 4;
               }
            }
         }
      }

      // Reached only when no frameNormal[0] tile stopped the loop early; either way BanDo.sub_7a3
      // runs once on var_348.
      BanDo.sub_7a3(BanDo.var_348);
   }

   /**
    * Per-tick update. It advances the action animation, starts the tool animation, updates the
    * cursor, shows animal need bubbles and, once a second, runs the cooldown and plot growth
    * timers.
    */
   public final void sub_588() {
      this.animTick += 2;
      if (this.animTick >= 10) {
         this.animTick = 0;
      }

      // An action lasts 11 ticks from here, however its animation runs, and then finishAction ends
      // it.
      if (actionType != -1) {
         animFrame = animFrameTable[actionType][this.animTick];
         ++this.actionTimer;
         if (this.actionTimer > 10) {
            this.actionTimer = 0;
            this.finishAction();
         }
      }

      if ((BanDo.var_41 == 24 || BanDo.var_41 == 53) && (System.currentTimeMillis() - this.lastAutoSaveTime) / 1000L > 300L) {
         this.lastAutoSaveTime = System.currentTimeMillis();
         this.sub_adf(farmId, true);
      }

      ManHinhChinh.var_ea3.sub_bb();
      // The cursor stays fixed during the animal scan, while a touch holds a plot, and during plot
      // selection, so those modes keep their own target.
      if (!batchMode && !touchOnPlot && pendingPlot == -1) {
         this.updateCursor();
      }

      actionStart: {
         // Runs once per action, after the player stops (var_709 of 0). It faces the player toward
         // the target, drops any animal highlight, and adds a tool object beside the player. When
         // the target tile holds no plot it ends the action at once.
         if (actionType != -1 && this.actionStartTick == -1L && GameMidlet.var_887.var_709 == 0) {
            this.actionStartTick = System.currentTimeMillis() / 100L;
            int plotIndex = -1;
            if (this.targetTile != null) {
               plotIndex = this.findPlotIndex(this.targetTile.var_28d, this.targetTile.var_2bb);
            }

            if (actionType == 4) {
               plotIndex = 0;
            }

            if (this.targetTile.var_28d * BanDo.kichThuocO < GameMidlet.var_887.var_14) {
               GameMidlet.var_887.var_7b2 = SinhVat.var_74e;
            } else {
               GameMidlet.var_887.var_7b2 = 0;
            }

            GameMidlet.var_887.var_5c7 = GameMidlet.var_887.var_7b2;
            if (this.var_d58 != null) {
               this.var_d58.var_771 = false;
               this.var_d58 = null;
            }

            if (plotIndex == -1) {
               this.finishAction();
               break actionStart;
            }

            // The -2 tool object sits 10 pixels in front of the player (15 for action 0) and is
            // removed again by finishAction.
            Lop_384a tool = new Lop_384a(-2, GameMidlet.var_887.var_14, GameMidlet.var_887.var_77 - 5, cutSprite.var_b);
            BanDo.var_348.addElement(tool);
            int offset = 0;
            if (actionType == 0) {
               offset = 5;
               tool.var_77 = GameMidlet.var_887.var_77 - 8;
            }

            if (GameMidlet.var_887.var_7b2 == 0) {
               tool.var_14 = GameMidlet.var_887.var_14 + 10 + offset;
            } else {
               tool.var_14 = GameMidlet.var_887.var_14 - 10 - offset;
            }
         }

         // For actions 0, 1 and 2, the player pose switches between 0 and 6 each time more than
         // two tenths of a second have passed since the last switch.
         if (this.actionStartTick != -1L && (actionType == 1 || actionType == 0 || actionType == 2) && System.currentTimeMillis() / 100L - this.actionStartTick > 2L) {
            this.actionStartTick = System.currentTimeMillis() / 100L;
            if (GameMidlet.var_887.var_709 == 6) {
               GameMidlet.var_887.sub_66b((byte)0);
            } else {
               GameMidlet.var_887.sub_66b((byte)6);
            }
         }
      }

      // About every 251 ticks on map 24 or 53, one animal picked with LuuTruRMS.sub_1b2 gets a
      // bubble listing its needs joined by ", ". Nothing shows when it needs nothing.
      if ((BanDo.var_41 == 24 || BanDo.var_41 == 53) && animals.size() > 0 && ++animalTickCounter > 250) {
         animalTickCounter = 0;
         int randomIndex = LuuTruRMS.sub_1b2(animals.size());
         VatNuoi animal = (VatNuoi)animals.elementAt(randomIndex);
         String text = "";
         if (animal.var_54e[0]) {
            text = text + NgonNguGame.var_1b72;
         }

         if (animal.var_54e[1]) {
            if (!text.equals("")) {
               text = text + ", ";
            }

            text = text + NgonNguGame.var_1ba2;
         }

         if (animal.var_522) {
            if (!text.equals("")) {
               text = text + ", ";
            }

            text = text + NgonNguGame.var_1baf;
         }

         if (animal.var_4bf < 20) {
            if (!text.equals("")) {
               text = text + ", ";
            }

            text = text + NgonNguGame.var_1bbe;
         }

         if (!text.equals("")) {
            animal.var_920 = new BongBongChat(25, text, (byte)0);
            animal.var_920.sub_30(animal.var_14, animal.var_77 - 45);
         }
      }

      // Compares whole seconds, so it fires when the second changes: at 1999 ms and then 2000 ms
      // it runs after only 1 ms.
      if (System.currentTimeMillis() / 1000L - this.lastSecondTick / 1000L >= 1L) {
         if (var_10d4 > 0) {
            --var_10d4;
         }

         this.lastSecondTick = System.currentTimeMillis();

         for(int i = 0; i < plots.size(); ++i) {
            CayTrong plot = (CayTrong)plots.elementAt(i);
            // Only seeded plots below stage 5 count up var_508. A plot becomes stage 5 once
            // var_508 reaches var_39e * 3600 of its crop.
            if (plot.var_34f != -1 && plot.var_85e < 5) {
               plot.var_508 += 1L;
               if (KhoVatPham.sub_367(plot.var_34f).var_39e * 60 * 60 - plot.var_508 <= 0L) {
                  plot.var_85e = 5;
               }
            }
         }
      }

   }

   /**
    * Ends the running action. It removes tool objects, applies plain plot actions locally and
    * resets the player, then hands control to runNextAction so queued work continues.
    */
   private void finishAction() {
      for(int i = 0; i < BanDo.var_348.size(); ++i) {
         if (((Lop_384a)BanDo.var_348.elementAt(i)).var_2a7 == -2) {
            BanDo.var_348.removeElementAt(i);
            if (i > 0) {
               --i;
            }
         }
      }

      this.actionStartTick = -1L;
      int plotIndex = -1;
      // Finds the plot by its stored var_e0 and var_2e7, which layoutPlots set, rather than
      // through findPlotIndex. The result is -1 when no plot stands on targetTile.
      if (this.targetTile != null) {
         int tileY = this.targetTile.var_2bb;
         int tileX = this.targetTile.var_28d;
         int size = plots.size();
         int i = 0;

         int found;
         while(true) {
            if (i >= size) {
               found = -1;
               break;
            }

            CayTrong plot;
            if ((plot = (CayTrong)plots.elementAt(i)).var_e0 == tileX && plot.var_2e7 == tileY) {
               found = i;
               break;
            }

            ++i;
         }

         plotIndex = found;
      }

      // No plot at the target: only the state is reset. targetIndex and targetTile keep their
      // values until the next setAction.
      if (plotIndex == -1) {
         actionType = -1;
         GameMidlet.var_887.var_709 = 0;
         GameMidlet.var_887.var_68c = 0;
         this.runNextAction();
      } else {
         if (targetIndex == -1) {
            CayTrong plot = (CayTrong)plots.elementAt(plotIndex);
            switch(actionType) {
            // Action 0 resets the plot to frame 1 with stage 0 and clears its seed. It tells the
            // server with -1 only when a seed was there.
            case 0:
               this.setPlotFrame(plot, 1);
               plot.var_85e = 0;
               BanDo.mangO[plot.var_2e7 * BanDo.soCot + plot.var_e0] = (short)plot.var_778;
               if (plot.var_34f != -1) {
                  DichVuNongTrai.layDoiTuong().sub_1bb(farmId, plotIndex, -1);
               }

               plot.var_34f = -1;
               if (ManHinhChinh.var_119a) {
                  Lop_3aa1.sub_322();
               }
               break;
            // Action 1 shows frame 4, clears var_561 and sends sub_21a with 100 for the plot.
            case 1:
               this.setPlotFrame(plot, 4);
               plot.var_561 = false;
               BanDo.mangO[plot.var_2e7 * BanDo.soCot + plot.var_e0] = (short)plot.var_778;
               DichVuNongTrai.layDoiTuong().sub_21a(farmId, plotIndex, 100);
            }
         }

         targetIndex = -1;
         this.targetTile = null;
         actionType = -1;
         GameMidlet.var_887.var_68c = 0;
         GameMidlet.var_887.var_709 = 0;
         this.runNextAction();
      }
   }

   /**
    * Only one follow-up runs per finished action. The batch scan takes priority, then the oldest
    * pending action, then the next queued plot in harvest mode. Each pending action runs before it
    * is removed from the list.
    */
   private void runNextAction() {
      if (batchMode) {
         this.sub_33b(10, -1);
      } else if (this.pendingActions.size() > 0) {
         HanhDong action = (HanhDong)this.pendingActions.elementAt(0);
         action.thucHien();
         this.pendingActions.removeElement(action);
      } else if (this.harvestMode) {
         this.moveToQueuedPlot();
      }

   }

   /**
    * Looks 23 pixels ahead of the player. On a plot tile (value 51) it moves cursorTile there and
    * shows the plot button, hidden while action 0 or 1 runs. Otherwise it picks the building
    * button near tile 100 or 14, or the animal button when a creature is selected.
    */
   private void updateCursor() {
      if (BanDo.var_41 != 25) {
         int frontX;
         if (GameMidlet.var_887.var_7b2 == SinhVat.var_74e) {
            frontX = GameMidlet.var_887.var_14 - 23;
         } else {
            frontX = GameMidlet.var_887.var_14 + 23;
         }

         int tileX = frontX / BanDo.kichThuocO;
         int tileY = GameMidlet.var_887.var_77 / BanDo.kichThuocO;
         short tile = BanDo.loaiO[tileY * BanDo.soCot + tileX];
         int plotIndex = this.findPlotIndex(tileX, tileY);
         // The limit plots.size() is inclusive, so the buy-land tile also gets the plot button.
         if (tile == 51 && plotIndex <= plots.size()) {
            cursorTile.var_28d = tileX;
            cursorTile.var_2bb = tileY;
            if (actionType == 0 || actionType == 1) {
               var_35a = null;
               return;
            }

            var_35a = btnPlot;
         } else {
            if (var_35a == btnPlot || var_35a == btnBuilding) {
               var_35a = null;
            }

            cursorTile.var_28d = -1;
            cursorTile.var_2bb = -1;
            if (BanDo.var_49d == null) {
               int frontIndex = BanDo.chiSoO(GameMidlet.var_887.var_14 + 12, GameMidlet.var_887.var_77);
               int belowIndex = BanDo.chiSoO(GameMidlet.var_887.var_14, GameMidlet.var_887.var_77 + 12);
               // Tile 100 counts only while facing right (var_7b2 of 0), while tile 14 just below
               // the player counts in any direction.
               boolean nearBuilding = BanDo.mangO[frontIndex] == 100 && GameMidlet.var_887.var_7b2 == 0 || BanDo.mangO[belowIndex] == 14;
               if (nearBuilding) {
                  var_35a = btnBuilding;
               } else {
                  var_35a = null;
               }

               if (nearBuilding) {
                  return;
               }
            }

            if (BanDo.var_49d != null && var_35a == null) {
               if (var_397 == null) {
                  var_397 = BanDo.var_4a7;
               }

               var_35a = btnAnimal;
            }

            if (BanDo.var_49d == null) {
               var_397 = null;
            }

            if (BanDo.var_49d == null && var_35a == btnAnimal) {
               var_35a = null;
            }

         }
      }
   }

   /**
    * Per-frame input. It handles arrival at a walked-to plot, key movement in plot selection,
    * touch press and release on plot tiles, and the var_6c6[5] shortcut for var_322. It then calls
    * the base handler and lets the player update only while no action runs.
    */
   public final void sub_662() {
      arrival: {
         // Arrival means the player is idle, with both var_709 and var_68c at 0, and standing
         // exactly on its var_4cc/var_57c target.
         if (this.movingToTarget && GameMidlet.var_887.var_709 == 0 && GameMidlet.var_887.var_68c == 0 && GameMidlet.var_887.var_14 == GameMidlet.var_887.var_4cc && GameMidlet.var_887.var_77 == GameMidlet.var_887.var_57c) {
            this.movingToTarget = false;
            GameMidlet.var_887.var_7b2 = 0;
            this.updateCursor();
            if (actionType == -1) {
               // Outside plot selection, arrival simply handles the plot as a tap.
               if (pendingPlot != -1) {
                  if (this.queuedPlots.size() > 0 && pendingPlot != -1) {
                     ToaDoO target = (ToaDoO)this.queuedPlots.elementAt(0);
                     CayTrong plot = (CayTrong)plots.elementAt(target.var_38b);
                     plot.var_681 = false;
                     cursorTile.var_28d = plot.var_14 / BanDo.kichThuocO;
                     cursorTile.var_2bb = plot.var_77 / BanDo.kichThuocO;
                     if (this.harvestMode) {
                        // In harvest mode, a ripe plot is harvested and the walk goes on.
                        // Otherwise the growing-plot steps are tried, and only a step that queues
                        // an action holds the walk until runNextAction resumes it.
                        if (plot.var_85e == 5) {
                           this.sendPlotAction();
                           this.moveToQueuedPlot();
                        } else {
                           boolean queued = false;
                           if (plot.var_34f != -1 && plot.var_85e < 6 && plot.var_778 == 36) {
                              this.queueAction(new Lop_4a5c(this, plot));
                              queued = true;
                           }

                           if (plot.var_34f != -1 && plot.var_85e < 6) {
                              if (target.var_38b >= plots.size()) {
                                 break arrival;
                              }

                              if (plot.var_5d6 && this.tryApplyItem(target.var_38b, 7)) {
                                 queued = true;
                              }

                              if (plot.var_622 && this.tryApplyItem(target.var_38b, 3)) {
                                 queued = true;
                              }

                              // Low var_71f is handled by sending a direct request with the first
                              // kind-2 item whose var_2bd is 111 or 112. Nothing is queued, so the
                              // walk continues straight after.
                              if (plot.var_71f < 80) {
                                 boolean applied = false;

                                 for(int i = 0; i < seedItems.size(); ++i) {
                                    HatGiong seed;
                                    if ((seed = findSeed(((Lop_178c)seedItems.elementAt(i)).var_18)).var_63d == 2 && (seed.var_2bd == 111 || seed.var_2bd == 112)) {
                                       applied = true;
                                       DichVuNongTrai.layDoiTuong().sub_21a(farmId, target.var_38b, seed.var_2bd);
                                       break;
                                    }
                                 }

                                 if (!applied) {
                                    ManHinhChinh.hienThongBao(NgonNguGame.var_388c);
                                 }
                              }
                           }

                           if (!queued) {
                              this.moveToQueuedPlot();
                           }
                        }
                     } else if (plot.var_85e == 5) {
                        this.sendPlotAction();
                        this.moveToQueuedPlot();
                     } else {
                        this.queueAction(new Lop_4a5c(this, plot));
                        this.queueAction(new Lop_4180(this, target));
                     }

                     this.queuedPlots.removeElement(target);
                  }
               } else {
                  pendingPlot = -1;
                  this.onPlotTapped();
               }
            }
         }
      }

      if (selectedIndex != -1) {
         if (ManHinhChinh.sub_240(2)) {
            ManHinhChinh.keyHeld[2] = false;
            int next = selectedIndex;
            // Index % 12 % 4 is the row inside a column of four, so this steps up one row unless
            // already at the top. From 5 it goes to 4; from 4 it stays.
            if (selectedIndex % 12 % 4 != 0) {
               --next;
            }

            if (next >= 0) {
               selectedIndex = next;
            }
         } else if (ManHinhChinh.sub_240(4)) {
            ManHinhChinh.keyHeld[4] = false;
            // Moving 4 indexes jumps a whole column. The new index is kept only while it stays
            // within 0 and plots.size() - 1.
            int next = selectedIndex - 4;
            if (next >= 0) {
               selectedIndex = next;
            }
         } else if (ManHinhChinh.sub_240(6)) {
            ManHinhChinh.keyHeld[6] = false;
            int next = selectedIndex + 4;
            if (next < plots.size()) {
               selectedIndex = next;
            }
         } else if (ManHinhChinh.sub_240(8)) {
            ManHinhChinh.keyHeld[8] = false;
            int next = selectedIndex;
            if (selectedIndex % 12 % 4 != 3) {
               ++next;
            }

            if (next < plots.size()) {
               selectedIndex = next;
            }
         } else if (ManHinhChinh.sub_240(5)) {
            int tileSize = BanDo.kichThuocO;
            CayTrong plot;
            // Growing plots can be chosen only in harvest mode, and empty or finished plots only
            // outside it. The other combination shows the same message.
            if ((plot = (CayTrong)plots.elementAt(selectedIndex)).var_34f != -1 && plot.var_85e < 6) {
               if (this.harvestMode) {
                  if (!plot.var_681) {
                     this.queuedPlots.addElement(new ToaDoO(plot.var_14 / tileSize, plot.var_77 / tileSize, selectedIndex));
                  }

                  plot.var_681 = true;
                  this.moveToQueuedPlot();
               } else {
                  ManHinhChinh.hienThongBao(NgonNguGame.var_37e8);
               }
            } else if (!this.harvestMode) {
               if (!plot.var_681) {
                  this.queuedPlots.addElement(new ToaDoO(plot.var_14 / tileSize, plot.var_77 / tileSize, selectedIndex));
               }

               plot.var_681 = true;
               this.moveToQueuedPlot();
            } else {
               ManHinhChinh.hienThongBao(NgonNguGame.var_37e8);
            }
         }

         // Keeps the camera on the highlighted plot while var_1534 is 0.
         if (ManHinhChinh.var_1534 == 0) {
            CayTrong plot = (CayTrong)plots.elementAt(selectedIndex);
            OngKinhCamera.sub_2a().sub_149(plot.var_14, plot.var_77);
         }
      }

      // Touch points are converted to map space by adding the camera offset, then to tiles with
      // the scaled tile size. The index is bounds-checked before BanDo.var_1dc is read.
      if (ManHinhChinh.var_968) {
         int touchX = ManHinhChinh.var_99f + OngKinhCamera.sub_2a().var_76;
         int touchY = ManHinhChinh.var_a01 + OngKinhCamera.sub_2a().var_9a;
         int tileSize = BanDo.kichThuocO * GiaoDienCoSo.var_30;
         if (touchY / tileSize * BanDo.soCot + touchX / tileSize >= 0 && touchY / tileSize * BanDo.soCot + touchX / tileSize < BanDo.loaiO.length && BanDo.loaiO[touchY / tileSize * BanDo.soCot + touchX / tileSize] == 51) {
            this.pendingTouch = true;
            touchOnPlot = true;
            cursorTile.var_28d = touchX / tileSize;
            cursorTile.var_2bb = touchY / tileSize;
         }
      }

      // On release the touch first triggers the current button when it lands on cursorTile outside
      // selection. Otherwise, on a plot tile, it selects or queues that plot as the key handler
      // does.
      if (this.pendingTouch && ManHinhChinh.var_8f9) {
         this.pendingTouch = false;
         touchOnPlot = false;
         int touchX = ManHinhChinh.var_99f + OngKinhCamera.sub_2a().var_76;
         int touchY = ManHinhChinh.var_a01 + OngKinhCamera.sub_2a().var_9a;
         int tileSize = BanDo.kichThuocO * GiaoDienCoSo.var_30;
         if (!this.isSelectingPlot && var_35a != null && cursorTile != null && touchX / tileSize == cursorTile.var_28d && touchY / tileSize == cursorTile.var_2bb) {
            var_35a.sub_a8();
         } else if (touchY / tileSize * BanDo.soCot + touchX / tileSize >= 0 && touchY / tileSize * BanDo.soCot + touchX / tileSize < BanDo.loaiO.length && BanDo.loaiO[touchY / tileSize * BanDo.soCot + touchX / tileSize] == 51) {
            int plotIndex = this.findPlotIndex(touchX / tileSize, touchY / tileSize);
            cursorTile.var_28d = touchX / tileSize;
            cursorTile.var_2bb = touchY / tileSize;
            if (this.isSelectingPlot && plotIndex >= 0 && plotIndex < plots.size()) {
               CayTrong plot = (CayTrong)plots.elementAt(plotIndex);
               selectedIndex = plotIndex;
               // During selection a ripe plot falls into the else branch, so outside harvest mode
               // ripe, empty and finished plots are queued, and in harvest mode only growing ones.
               if (plot.var_34f != -1 && plot.var_85e != 5 && plot.var_85e < 6) {
                  ManHinhChinh.var_8f9 = false;
                  if (this.harvestMode) {
                     if (!plot.var_681) {
                        this.queuedPlots.addElement(new ToaDoO(touchX / BanDo.kichThuocO, touchY / BanDo.kichThuocO, plotIndex));
                     }

                     plot.var_681 = true;
                     this.moveToQueuedPlot();
                  } else if (plot.var_85e != 5) {
                     ManHinhChinh.hienThongBao(NgonNguGame.var_386e);
                  }
               } else {
                  ManHinhChinh.var_8f9 = false;
                  if (this.harvestMode && plot.var_85e != 5) {
                     ManHinhChinh.hienThongBao(NgonNguGame.var_3814);
                  } else {
                     if (!plot.var_681) {
                        this.queuedPlots.addElement(new ToaDoO(touchX / BanDo.kichThuocO, touchY / BanDo.kichThuocO, plotIndex));
                     }

                     plot.var_681 = true;
                     this.moveToQueuedPlot();
                  }
               }
            } else {
               ManHinhChinh.var_a23 = ManHinhChinh.var_99f -= BanDo.kichThuocO * GiaoDienCoSo.var_30;
               this.movingToTarget = true;
            }
         }
      }

      // With var_6c6[5] set on map 24 or 53 and no context button showing, var_322 is triggered.
      if (ManHinhChinh.keyPressed[5] && (BanDo.var_41 == 24 || BanDo.var_41 == 53) && var_322 != null && var_35a == null) {
         var_322.sub_a8();
      }

      super.sub_662();
      ManHinhChinh.var_ea3.sub_79();
      if (actionType == -1) {
         GameMidlet.var_887.sub_35b();
      }

   }

   /**
    * Starts a path walk to the first queued plot without removing it; arrival in sub_662 removes
    * it. Nothing happens when the queue is empty or selection has ended.
    */
   private void moveToQueuedPlot() {
      if (this.queuedPlots.size() > 0 && pendingPlot != -1) {
         this.movingToTarget = true;
         ToaDoO target = (ToaDoO)this.queuedPlots.elementAt(0);
         if (GameMidlet.var_887.var_ef2 == null) {
            BanDo.conTro = new ToaDoO();
            GameMidlet.var_887.sub_869();
         }

         // The path target is one tile left of the plot and 12 pixels into its row. Plot tile (6,
         // 3) gives (120, 84).
         BanDo.conTro.var_28d = target.var_28d * 24 - 24;
         BanDo.conTro.var_2bb = target.var_2bb * 24 + 12;
         GameMidlet.var_887.var_68c = -5;
         GameMidlet.var_887.var_6c2 = -1;
         GameMidlet.var_887.var_4cc = GameMidlet.var_887.var_14;
         GameMidlet.var_887.var_57c = GameMidlet.var_887.var_77;
         GameMidlet.var_887.var_fd2 = BanDo.conTro;
         GameMidlet.var_887.sub_849();
      }

   }

   /**
    * Draws the farm layer first and skips the base screen only while a Lop_3aa1 overlay is showing
    * without var_7e7.
    */
   public final void sub_6c6(Graphics graphics) {
      this.sub_721(graphics);
      if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
         super.sub_6c6(graphics);
      }

   }

   /**
    * Draws the map, then the cursor (on the selected plot during selection, otherwise above
    * cursorTile), then the owner name and the overlays.
    */
   public final void sub_721(Graphics graphics) {
      ManHinhChinh.var_ea3.sub_2e0(graphics);
      ManHinhChinh.var_ea3.sub_374(graphics);
      if (selectedIndex >= 0) {
         if (this.cursorFrame >= 8) {
            this.cursorFrame = 0;
         }

         CayTrong plot = (CayTrong)plots.elementAt(selectedIndex);
         // The image is drawn 24 pixels above the plot's y plus cursorFrame / 2, so it bobs by
         // 0..3 pixels over eight frames.
         graphics.drawImage(CongVien.var_591, plot.var_14 * GiaoDienCoSo.var_30, (plot.var_77 - 24 + this.cursorFrame / 2) * GiaoDienCoSo.var_30, 3);
         ++this.cursorFrame;
      } else if (ManHinhChinh.var_1534 == 0 && cursorTile != null && cursorTile.var_28d != -1 && BanDo.var_41 != 25) {
         if (this.cursorFrame >= 8) {
            this.cursorFrame = 0;
         }

         graphics.drawImage(CongVien.var_591, (cursorTile.var_28d * BanDo.kichThuocO + BanDo.kichThuocO / 2) * GiaoDienCoSo.var_30, (cursorTile.var_2bb * BanDo.kichThuocO - 4 + this.cursorFrame / 2) * GiaoDienCoSo.var_30, 3);
         ++this.cursorFrame;
      }

      if (BanDo.var_41 != 25) {
         ManHinhChinh.var_1332.sub_c(graphics, this.ownerName, (ownerNamePos.var_28d + 26) * GiaoDienCoSo.var_30, (ownerNamePos.var_2bb - 14) * GiaoDienCoSo.var_30 + (GiaoDienCoSo.var_30 - 1) * 7, 2);
      }

      ManHinhChinh.sub_481(graphics);
      BanDo.sub_2c7(graphics);
   }

   /**
    * Installs the item lists, keeping the caller's vectors rather than copies. It fills warehouse
    * names from KhoVatPham.sub_367 and product names through fillItemInfo.
    */
   public static void sub_773(Vector warehouse, Vector products, Vector seeds, Vector pending, byte tier, boolean flag) {
      warehouseItems = warehouse;
      ownerFlag = flag;
      landTier = tier;
      int size = warehouseItems.size();

      for(int i = 0; i < size; ++i) {
         Lop_178c item = (Lop_178c)warehouseItems.elementAt(i);
         ThongTinVatPham info = KhoVatPham.sub_367(item.var_18);
         if (info != null) {
            item.var_184 = info.var_74;
         }
      }

      productItems = products;

      for(int i = 0; i < productItems.size(); ++i) {
         fillItemInfo((Lop_178c)productItems.elementAt(i));
      }

      seedItems = seeds;
      pendingItems = pending;
   }

   /**
    * Ids below 50 take name and var_e2[0] from KhoVatPham.sub_367. Ids 50 to 99 use the
    * KhoVatPham.sub_3c9 entry and prefix the name by its var_25f, with id 55 having its own
    * prefix. Larger ids are left unchanged.
    */
   private static void fillItemInfo(Lop_178c item) {
      if (item.var_18 < 50) {
         item.var_e2[0] = KhoVatPham.sub_367(item.var_18).var_46c;
         item.var_184 = KhoVatPham.sub_367(item.var_18).var_74;
      } else if (item.var_18 < 100) {
         item.var_e2[0] = KhoVatPham.sub_3c9(item.var_18).var_3cf;
         StringBuffer name;
         if (KhoVatPham.sub_3c9(item.var_18).var_25f == 1) {
            name = new StringBuffer();
            item.var_184 = name.append(NgonNguGame.var_1c4c).append(" ").append(KhoVatPham.sub_3c9(item.var_18).var_550).toString();
         } else if (KhoVatPham.sub_3c9(item.var_18).var_25f == 2) {
            if (item.var_18 == 55) {
               name = new StringBuffer();
               item.var_184 = name.append(NgonNguGame.var_38bb).append(" ").append(KhoVatPham.sub_3c9(item.var_18).var_550).toString();
            } else {
               name = new StringBuffer();
               item.var_184 = name.append(NgonNguGame.var_1c13).append(" ").append(KhoVatPham.sub_3c9(item.var_18).var_550).toString();
            }
         }
      }

   }

   /**
    * Linear search of KhoVatPham.var_4aa by var_2bd. It returns null when absent, and most callers
    * dereference the result without checking.
    */
   public static HatGiong findSeed(int seedId) {
      for(int i = 0; i < KhoVatPham.var_4aa.size(); ++i) {
         HatGiong seed;
         if ((seed = (HatGiong)KhoVatPham.var_4aa.elementAt(i)).var_2bd == seedId) {
            return seed;
         }
      }

      return null;
   }

   /**
    * Stores the new money in slot 2 for currency 2 and in slot 0 otherwise, and marks
    * RuongDo.var_1012. Positive counts are merged into the matching list by id, or added with a
    * name filled in.
    */
   public static void sub_82f(Lop_178c item, long money, byte currency) {
      if (currency == 2) {
         GameMidlet.var_887.var_105[currency] = money;
      } else {
         GameMidlet.var_887.var_105[0] = money;
      }

      RuongDo.var_1012 = true;
      if (item.var_18 >= 50 && item.var_18 <= 100) {
         plots = null;
      }

      if (item.var_ee > 0) {
         Lop_178c existing;
         // Ids of 111 and up merge into seedItems through Lop_178c.sub_47, adding to var_ee, so
         // duplicate deliveries increase the count instead of adding entries.
         if (item.var_18 >= 111) {
            if ((existing = Lop_178c.sub_47(seedItems, item.var_18)) != null) {
               existing.var_ee += item.var_ee;
            } else {
               item.var_184 = findSeed(item.var_18).var_689;
               seedItems.addElement(item);
            }
         } else if (item.var_18 <= 100 && item.var_18 < 50) {
            if ((existing = Lop_178c.sub_47(warehouseItems, item.var_18)) != null) {
               existing.var_ee += item.var_ee;
            } else {
               warehouseItems.addElement(item);
               item.var_184 = KhoVatPham.sub_367(item.var_18).var_74;
            }

            if (warehouseItems.size() == 0) {
               warehouseItems.addElement(item);
            }
         }
      }

   }

   /**
    * Loads a farm. For another player's farm it needs that player through BanCo.sub_1fa and stops
    * with a message before touching plots. The full rebuild runs only when needsFullRefresh is set
    * and either forceReload is set or map 24 or 53 is not already loaded. The plot objects are
    * then always rebuilt.
    */
   public final void sub_88f(int ownerId, Vector farmPlots, Vector farmAnimals, byte rows, byte cols, short upgrades, int cooldown) {
      extraRows = rows;
      extraCols = cols;
      var_1125 = upgrades;
      var_10d4 = cooldown;
      farmId = ownerId;
      if (ownerId != GameMidlet.var_887.var_5a) {
         NhanVat owner;
         if ((owner = BanCo.sub_1fa(ownerId)) == null) {
            ManHinhChinh.hienThongBao(NgonNguGame.var_1c7f);
            return;
         }

         if (owner.var_35d == null) {
            owner.sub_285(owner.var_1f2);
         }

         this.ownerName = owner.var_35d;
         // Particles queued on a previous farm are discarded when visiting someone else.
         feedQueues[0].removeAllElements();
         feedQueues[1].removeAllElements();
      } else {
         this.ownerName = GameMidlet.var_887.var_35d;
      }

      plots = farmPlots;
      if (BanDo.var_41 != 24 && BanDo.var_41 != 53 && animals.size() == 0) {
         animals = farmAnimals;
      }

      sub_901();
      if (this.needsFullRefresh) {
         if (forceReload || BanDo.var_41 != 24 && BanDo.var_41 != 53) {
            forceReload = false;
            cursorTile = new ToaDoO();
            actionType = -1;
            this.actionTimer = 0;
            Lop_160e.var_192 = -1;
            Lop_2f30.var_3f8 = -1;
            this.farmAreas = new ToaDoO[4];
            ManHinhChinh.var_ea3.sub_44a(25);
            ManHinhChinh.var_11da = 0;
            // The column count from extraCols widens after leftColumn and the one from extraRows
            // after rightColumn.
            byte addedLeft = extraCols;
            byte addedRight = extraRows;

            try {
               var_68f = Lop_b59.var_44 + addedLeft;
               var_648 = Lop_160e.var_153 + addedRight;
               // Edge positions are divided by 24 to get columns. The right copies go two columns
               // past rightEdgeTile.
               int leftColumn = var_85f.var_28d / 24;
               byte rightColumn = (byte)(var_846.var_28d / 24 + 2);
               InputStream stream = BanDo.sub_3f6(25);
               // One cell per byte available in stream 25.
               BanDo.mangO = new short[stream.available()];

               for(int i = 0; i < BanDo.mangO.length; ++i) {
                  BanDo.mangO[i] = (short)stream.read();
               }

               // widen the map by repeating the left and right edge columns
               short[] widened = new short[BanDo.mangO.length + BanDo.soHang * (addedLeft + addedRight)];
               int out = 0;

               // Each cell is copied, and a cell in leftColumn or rightColumn is repeated extra
               // times. With width 10, leftColumn 2 and one added column, row a b c d ... becomes
               // a b c c d ..., and the width grows to 11.
               for(int i = 0; i < BanDo.mangO.length; ++i) {
                  widened[out] = BanDo.mangO[i];
                  ++out;
                  if (i % BanDo.soCot == leftColumn) {
                     for(int j = 0; j < addedLeft; ++j) {
                        widened[out] = BanDo.mangO[i];
                        ++out;
                     }
                  }

                  if (i % BanDo.soCot == rightColumn) {
                     for(int j = 0; j < addedRight; ++j) {
                        widened[out] = BanDo.mangO[i];
                        ++out;
                     }
                  }
               }

               BanDo.soCot = (short)(BanDo.soCot + addedLeft + addedRight);
               BanDo.mangO = widened;
               BanDo.var_348.removeAllElements();
               BanDo.napDuLieuBan((InputStream)null, BanDo.var_41 + 1, true);
               // The player moves right by 24 pixels per column added at the right edge.
               GameMidlet.var_887.var_14 += addedRight * 24;
               BanDo.themHieuUngO(849, var_85f.var_28d + 12 + LuuTruRMS.sub_1b2(var_68f - 2) * 24, var_85f.var_2bb + 12 + LuuTruRMS.sub_1b2(3) * 24);
            } catch (Exception e) {
               e.printStackTrace();
            }

            markersTypeOne = new Vector();
            markersTypeTwo = new Vector();
            placeAnimalMarkers(1, Lop_28ee.var_24d, (byte)87, -8, markersTypeOne);
            placeAnimalMarkers(2, Lop_160e.var_8f, (byte)86, -7, markersTypeTwo);
            int animalCount = animals.size();

            for(int i = 0; i < animalCount; ++i) {
               VatNuoi animal;
               if ((animal = (VatNuoi)animals.elementAt(i)) instanceof Lop_b59) {
                  ((Lop_b59)animal).sub_4e();
               } else if (animal instanceof Lop_28ee) {
                  ((Lop_28ee)animal).sub_4e();
               } else if (animal instanceof Lop_2f30) {
                  ((Lop_2f30)animal).sub_4e();
               } else if (animal instanceof Lop_160e) {
                  ((Lop_160e)animal).sub_4e();
               } else {
                  animal.sub_4e();
               }

               BanDo.var_3a4.addElement(animal);
            }

            ManHinhChinh.var_11da = 1;
            ManHinhChinh.dongThongBao();
         }

         for(int i = 0; i < BanDo.var_348.size(); ++i) {
            Lop_384a object = (Lop_384a)BanDo.var_348.elementAt(i);
            // Before layoutPlots, objects with var_2a7 from 100 up to 799, the -3 buy-land object
            // and all plot objects are dropped, so they are not registered twice.
            if (object.var_2a7 < 800 && object.var_2a7 >= 100 || object.var_2a7 == -3 || object instanceof CayTrong) {
               BanDo.var_348.removeElement(object);
               --i;
            }
         }

         this.layoutPlots();
         this.lastAutoSaveTime = System.currentTimeMillis();
         this.lastSecondTick = System.currentTimeMillis();
         if (ManHinhChinh.var_d66 != this) {
            this.sub_a2();
         }

         if (ManHinhChinh.var_119a) {
            Lop_3aa1.sub_322();
         }

         GameMidlet.var_887.var_4cc = GameMidlet.var_887.var_14;
         GameMidlet.var_887.var_57c = GameMidlet.var_887.var_77;
      }

      // A requestFarm(..., false) therefore affects only the next openFarm.
      this.needsFullRefresh = true;
      if (savedX != -1) {
         GameMidlet.var_887.var_14 = GameMidlet.var_887.var_4cc = savedX;
         GameMidlet.var_887.var_77 = GameMidlet.var_887.var_57c = savedY;
         savedX = -1;
         savedY = -1;
      }

      var_322 = btnHome;
      var_397 = null;
      var_35a = null;
   }

   /**
    * Adds one marker per distinct animal kind (var_588) of the given type with var_419 not -1.
    * Markers are spaced 24 pixels apart from origin, and each writes tile into BanDo.var_1dc and
    * spawns object objectId. Two kinds, for example, go at origin x and origin x + 24.
    */
   private static void placeAnimalMarkers(int animalType, ToaDoO origin, byte tile, int objectId, Vector markers) {
      int placed = 0;

      for(int i = 0; i < animals.size(); ++i) {
         VatNuoi animal = (VatNuoi)animals.elementAt(i);
         Lop_1c0c animalInfo = KhoVatPham.sub_3c9(animal.var_588);
         if (animalInfo.var_25f == animalType && animalInfo.var_419 != -1) {
            boolean exists = false;

            for(int j = 0; j < markers.size(); ++j) {
               if (((ToaDoO)markers.elementAt(j)).var_38b == animal.var_588) {
                  exists = true;
                  break;
               }
            }

            if (!exists) {
               int x = origin.var_28d + placed * 24;
               markers.addElement(new ToaDoO(x, origin.var_2bb, animal.var_588));
               int tileIndex = BanDo.chiSoO(x, origin.var_2bb);
               BanDo.loaiO[tileIndex] = (short)tile;
               BanDo.themHieuUngO(objectId, x, origin.var_2bb);
               ++placed;
            }
         }
      }

   }

   /**
    * Links Lop_4374 animals of one kind by setting var_174 to the var_5a of the first of that
    * kind. It then sets each animal's var_383 from var_49a.
    */
   public static void sub_901() {
      Vector groups = new Vector();

      for(int i = 0; i < animals.size(); ++i) {
         VatNuoi animal = (VatNuoi)animals.elementAt(i);
         Lop_1c0c animalInfo = KhoVatPham.sub_3c9(animal.var_588);
         if (animal instanceof Lop_4374) {
            boolean found = false;

            for(int j = 0; j < groups.size(); ++j) {
               ToaDoO group;
               if ((group = (ToaDoO)groups.elementAt(j)).var_38b == animal.var_588) {
                  ((Lop_4374)animal).var_174 = group.var_28d;
                  found = true;
                  break;
               }
            }

            if (!found) {
               ((Lop_4374)animal).var_174 = animal.var_5a;
               groups.addElement(new ToaDoO(animal.var_5a, 0, animal.var_588));
            }
         }

         // With var_2ac 30, each stage is 600, so var_49a 1300 gives 2, the cap. When stageLength
         // is 0 the old var_383 stays; var_49a of -1 or var_25f of 3 forces 0.
         int stageLength = animalInfo.var_2ac * 60 / 3;
         if (stageLength > 0) {
            animal.var_383 = animal.var_49a / stageLength;
         }

         if (animal.var_383 > 2) {
            animal.var_383 = 2;
         }

         if (animal.var_49a == -1 || animalInfo.var_25f == 3) {
            animal.var_383 = 0;
         }
      }

   }

   /**
    * Plants locally only on map 24 or 53 and only when the warehouse holds seedId. It resets the
    * plot's timers and flags, shows frame 4 and uses up one item, removing the entry when the
    * count reaches 0.
    */
   public final void sub_951(int plotIndex, int seedId) {
      Lop_178c item;
      if ((BanDo.var_41 == 24 || BanDo.var_41 == 53) && (item = Lop_178c.sub_47(warehouseItems, seedId)) != null) {
         CayTrong plot;
         (plot = (CayTrong)plots.elementAt(plotIndex)).var_34f = seedId;
         this.setPlotFrame(plot, 4);
         BanDo.mangO[plot.var_2e7 * BanDo.soCot + plot.var_e0] = (short)plot.var_778;
         plot.var_85e = 0;
         plot.var_622 = false;
         plot.var_5d6 = false;
         plot.var_44b = 0;
         plot.var_508 = 0L;
         plot.var_71f = 100;
         plot.var_704 = 0;
         --item.var_ee;
         if (item.var_ee <= 0) {
            warehouseItems.removeElement(item);
         }
      }

   }

   /**
    * Sets a plot's frame and stage from its stored data and writes the frame into BanDo.var_116.
    * An empty plot shows frame 2; a seeded one shows frame 3 when var_561 is set and frame 4
    * otherwise.
    */
   public final void refreshPlot(int plotIndex) {
      CayTrong plot;
      if ((plot = (CayTrong)plots.elementAt(plotIndex)).var_34f == -1) {
         this.setPlotFrame(plot, 2);
      } else {
         ThongTinVatPham info = KhoVatPham.sub_40b(plot.var_34f);
         // The crop's var_39e must be at least 1, since stageLength divides var_44b. With var_39e
         // 10, stageLength is 120 and var_44b 250 gives stage 2. Stages cap at 5.
         int stageLength = info.var_39e * 60 / 5;
         plot.var_85e = plot.var_44b / stageLength;
         if (plot.var_85e >= 5) {
            plot.var_85e = 5;
         }

         // Stage 6 covers a negative var_44b, var_704 of 100 (which harvestPlot sets), or time
         // past the allowed var_3ea window. With var_39e 10 and var_3ea 5, var_44b 960 exceeds 600
         // by 360, more than 300, so the stage becomes 6.
         if (plot.var_44b < 0 || info.var_3ea != -1 && plot.var_44b - info.var_39e * 60 > info.var_3ea * 60 || plot.var_704 == 100 || plot.var_85e < 0) {
            plot.var_85e = 6;
         }

         if (plot.var_561) {
            this.setPlotFrame(plot, 3);
         } else {
            this.setPlotFrame(plot, 4);
         }
      }

      BanDo.mangO[plot.var_2e7 * BanDo.soCot + plot.var_e0] = (short)plot.var_778;
   }

   /**
    * Frames come from frameAlt only when var_835 is 2; any other value uses frameNormal.
    */
   private void setPlotFrame(CayTrong plot, int frame) {
      if (plot.var_835 == 2) {
         plot.var_778 = this.frameAlt[frame];
      } else {
         plot.var_778 = this.frameNormal[frame];
      }

   }

   /**
    * Shows the harvest effect, resets the plot locally on the player's own farm, then adds amount
    * to pendingItems (crops with var_5a6) or productItems. Matching entries are merged by id.
    */
   public static void sub_9e1(int plotIndex, int amount) {
      CayTrong plot = (CayTrong)plots.elementAt(plotIndex);
      ThongTinVatPham info;
      // The effect needs a positive amount and a stage within the crop's var_27f frames. The image
      // path also checks every table index before drawing.
      if (amount > 0 && (info = KhoVatPham.sub_367(plot.var_34f)) != null && info.var_27f != null && plot.var_85e >= 0 && plot.var_85e < info.var_27f.length) {
         if (info.var_5a6) {
            ManHinhChinh.sub_3cd(amount, plot.var_e0 * BanDo.kichThuocO + 11, plot.var_2e7 * BanDo.kichThuocO, info.var_27f[plot.var_85e]);
         } else if (KhoVatPham.var_32d != null) {
            short frameId = info.var_27f[plot.var_85e];
            if (frameId >= 0 && frameId < KhoVatPham.var_32d.length) {
               Lop_3625 frame;
               if ((frame = KhoVatPham.var_32d[frameId]) != null && KhoVatPham.var_3aa != null && frame.var_360 >= 0 && frame.var_360 < KhoVatPham.var_3aa.length && KhoVatPham.var_3aa[frame.var_360] != null) {
                  Image image;
                  if ((image = LuuTruRMS.sub_433(frame.var_3f3 * GiaoDienCoSo.var_30, frame.var_3ff * GiaoDienCoSo.var_30, frame.var_44a * GiaoDienCoSo.var_30, frame.var_4ac * GiaoDienCoSo.var_30, KhoVatPham.var_3aa[frame.var_360])) != null) {
                     ManHinhChinh.sub_425(amount, plot.var_e0 * BanDo.kichThuocO + 11, plot.var_2e7 * BanDo.kichThuocO, image, -1);
                  }
               }
            }
         }
      }

      // Stage 6 with var_704 of 100 is what refreshPlot also reads as finished.
      if (farmId == GameMidlet.var_887.var_5a) {
         plot.var_85e = 6;
         plot.var_704 = 100;
         plot.var_622 = false;
         plot.var_5d6 = false;
      }

      Lop_178c item;
      ThongTinVatPham cropInfo;
      if ((cropInfo = KhoVatPham.sub_367(plot.var_34f)).var_5a6) {
         if ((item = sub_106b(cropInfo.var_4d6)) != null) {
            item.var_ee += amount;
         } else {
            item = new Lop_178c();
            item.var_18 = cropInfo.var_4d6;
            item.var_ee = amount;
            item.var_e2[0] = cropInfo.var_46c;
            item.var_184 = cropInfo.var_74;
            pendingItems.addElement(item);
         }
      } else if ((item = Lop_178c.sub_47(productItems, cropInfo.var_261)) != null) {
         item.var_ee += amount;
      } else {
         item = new Lop_178c();
         item.var_18 = cropInfo.var_261;
         item.var_ee = amount;
         item.var_e2[0] = KhoVatPham.sub_367(cropInfo.var_261).var_46c;
         item.var_184 = KhoVatPham.sub_367(cropInfo.var_261).var_74;
         productItems.addElement(item);
      }

   }

   /**
    * Adds the animal's product to productItems, merging by var_5f. The effect appears 25 pixels
    * above that kind's marker. Unknown animal ids and amounts of 0 or less do nothing.
    */
   public static void sub_a19(int animalId, int amount) {
      VatNuoi animal = findAnimal(animalId);
      if (amount > 0 && animal != null) {
         Lop_1c0c animalInfo = KhoVatPham.sub_3c9(animal.var_588);
         Lop_178c item;
         if ((item = Lop_178c.sub_47(productItems, animalInfo.var_5f)) != null) {
            item.var_ee += amount;
         } else {
            item = new Lop_178c();
            item.var_18 = (short)animalInfo.var_5f;
            item.var_ee = amount;
            item.var_184 = animalInfo.var_550;
            item.var_e2[0] = animalInfo.var_3cf;
            fillItemInfo(item);
            productItems.addElement(item);
         }

         if (DuLieuGame.sub_8ca(animalInfo.var_419) != null) {
            ToaDoO marker = null;
            if (animalInfo.var_25f == 1) {
               marker = findMarker(markersTypeOne, animal.var_588);
            } else if (animalInfo.var_25f == 2) {
               marker = findMarker(markersTypeTwo, animal.var_588);
            }

            if (marker != null) {
               ManHinhChinh.sub_425(amount, marker.var_28d, marker.var_2bb - 25, DuLieuGame.sub_8ca(animalInfo.var_419).var_50a, -1);
            }
         }

      }
   }

   private static ToaDoO findMarker(Vector markers, int animalKind) {
      for(int i = 0; i < markers.size(); ++i) {
         ToaDoO marker;
         if ((marker = (ToaDoO)markers.elementAt(i)).var_38b == animalKind) {
            return marker;
         }
      }

      return null;
   }

   /**
    * Only updates money and shows the message when ownerId is the farm on screen; currency 2 goes
    * to slot 2, anything else to slot 0.
    */
   public static void sub_aa3(int ownerId, long money, byte currency, String message) {
      if (ownerId == farmId) {
         System.out.println("onOpenLand: " + money + "    " + currency);
         if (currency == 2) {
            GameMidlet.var_887.var_105[2] = money;
         } else {
            GameMidlet.var_887.var_105[0] = money;
         }

         ManHinhChinh.hienThongBao(message);
      }

   }

   /**
    * The flag is read by the openFarm that follows the reply.
    */
   public final void sub_adf(int ownerId, boolean fullRefresh) {
      this.needsFullRefresh = fullRefresh;
      DichVuNongTrai.layDoiTuong().sub_127(ownerId);
   }

   public final void sub_b16(int landId, String landLabel) {
      ManHinhChinh.sub_5a2(NgonNguGame.var_1cb6 + " " + landLabel + "?", new HanhDongChonViTri(landId));
   }

   /**
    * Opens the three-tab storage with one entry per crop, one per animal in KhoVatPham.var_459,
    * then the seed and warehouse lists.
    */
   public final void openInventory() {
      Vector crops = new Vector();

      for(int i = 0; i < KhoVatPham.var_357.length; ++i) {
         crops.addElement(new Lop_4418(NgonNguGame.var_bcc, KhoVatPham.var_357[i].var_261, i));
      }

      int animalCount = KhoVatPham.var_459.size();

      for(int i = 0; i < animalCount; ++i) {
         Lop_1c0c animalInfo = (Lop_1c0c)KhoVatPham.var_459.elementAt(i);
         crops.addElement(new Lop_4571(NgonNguGame.var_bcc, i, animalInfo, i));
      }

      RuongDo.sub_1a8().sub_a2();
      RuongDo.sub_1a8().sub_389(new String[]{NgonNguGame.var_1ce7, NgonNguGame.var_1d09, NgonNguGame.var_16c3}, new Vector[]{crops, this.buildSeedList(), this.openWarehouseList()}, (Vector)null);
      if (ManHinhChinh.var_119a && !Lop_3aa1.daHoanThanh) {
         ManHinhChinh.var_106a = new Lop_3aa1();
         ManHinhChinh.var_106a.sub_1be(RuongDo.var_25d);
      }

   }

   /**
    * Lists only seeds whose var_584 is set and that have a positive var_768 or var_6e1.
    */
   private Vector buildSeedList() {
      Vector entries = new Vector();

      for(int i = 0; i < KhoVatPham.var_4aa.size(); ++i) {
         HatGiong seed;
         if ((seed = (HatGiong)KhoVatPham.var_4aa.elementAt(i)).var_584 && (seed.var_768 > 0 || seed.var_6e1 > 0)) {
            entries.addElement(new Lop_66c(NgonNguGame.var_bcc, i, seed, i));
         }
      }

      return entries;
   }

   public final Vector openWarehouseList() {
      Vector entries = new Vector();
      int size = productItems.size();

      for(int i = 0; i < size; ++i) {
         Lop_178c item;
         // Products without a KhoVatPham.sub_367 entry are still listed when their id is 50 or
         // more. All pendingItems follow, paired with findSeed of their id.
         if (KhoVatPham.sub_367((item = (Lop_178c)productItems.elementAt(i)).var_18) != null || item.var_18 >= 50) {
            entries.addElement(new Lop_3bf(NgonNguGame.var_1ac5, new HanhDongDiDenO(i), i, item));
         }
      }

      for(int i = 0; i < pendingItems.size(); ++i) {
         Lop_178c item = (Lop_178c)pendingItems.elementAt(i);
         HatGiong seed = findSeed(item.var_18);
         entries.addElement(new Lop_6ac("", i, seed, i, item));
      }

      return entries;
   }

   /**
    * Owner only. It builds the warehouse tab and one entry per seed item and opens them next to
    * openWarehouseList.
    */
   public final void sub_c20() {
      if (GameMidlet.var_887.var_5a != farmId) {
         ManHinhChinh.hienThongBao(NgonNguGame.var_1d47);
      } else {
         Vector entries = new Vector();

         for(int i = 0; i < warehouseItems.size(); ++i) {
            Lop_178c item;
            if (KhoVatPham.sub_367((item = (Lop_178c)warehouseItems.elementAt(i)).var_18) != null) {
               entries.addElement(new Lop_659("", i, item, i));
            }
         }

         for(int i = 0; i < seedItems.size(); ++i) {
            entries.addElement(new Lop_128a("", i, i));
         }

         RuongDo.sub_1a8().sub_a2();
         RuongDo.sub_1a8().sub_389(new String[]{NgonNguGame.var_16c3, NgonNguGame.var_1d95}, new Vector[]{this.openWarehouseList(), entries}, (Vector)null);

         for(int i = 0; i < productItems.size(); ++i) {
            productItems.elementAt(i);
         }

      }
   }

   /**
    * Item type 3, or RuongDo.sub_2e8 being true, opens the buy prompt. Otherwise RuongDo.sub_296
    * runs and the tutorial overlay is rebuilt.
    */
   public final void sub_c83(int itemId, int itemType) {
      if (itemType != 3 && !RuongDo.sub_2e8()) {
         RuongDo.sub_296();
         if (ManHinhChinh.var_119a) {
            ManHinhChinh.var_106a = new Lop_3aa1();
            if (Lop_3aa1.buocBatDau > 2) {
               --Lop_3aa1.buocBatDau;
            }

            ManHinhChinh.var_106a.sub_1be(RuongDo.var_25d);
         }
      } else {
         int quantity = RuongDo.sub_201();
         int firstPrice = 0;
         int secondPrice = 0;
         // Prices come from var_416 for type 0, sub_340's var_e2 for type 2 and the seed's
         // var_6e1/var_768 for type 4. Other types, and unknown seeds, leave both at 0.
         if (itemType == 0) {
            ThongTinVatPham info = KhoVatPham.sub_40b(itemId);
            firstPrice = info.var_416[0];
            secondPrice = info.var_416[1];
         } else if (itemType == 2) {
            firstPrice = KhoVatPham.sub_340(itemId).var_e2[0];
            secondPrice = KhoVatPham.sub_340(itemId).var_e2[1];
         } else if (itemType == 4) {
            HatGiong seed;
            if ((seed = findSeed(itemId)) != null) {
               firstPrice = seed.var_6e1;
               secondPrice = seed.var_768;
            }
         }

         // Both totals are the unit price times the quantity from RuongDo.sub_201, so 15 and 4
         // show 60.
         ManHinhChinh.sub_7f3(firstPrice * quantity, secondPrice * quantity, new Lop_1347(itemId, quantity, firstPrice), new HanhDongChonMuc(itemId, quantity, secondPrice), (HanhDong)null);
      }

   }

   /**
    * Handles command ids from buttons and dialogs: plot tap, menus, leaving plot selection and
    * batch mode, the 51/52 confirmation, and 53/54.
    */
   public final void sub_c9d(int command, int choice) {
      VatNuoi animal;
      Lop_1c0c animalInfo;
      switch(command) {
      case 0:
         this.onPlotTapped();
         break;
      case 1:
         if (ManHinhChinh.var_106a != null && !Lop_3aa1.dangHienThi) {
            break;
         }

         HopThoaiThongBao.sub_43().sub_106(this.menuItems, 0);
         break;
      case 2:
         NongTrai farm = this;
         Vector options = new Vector();
         animal = findAnimal(((SinhVat)BanDo.var_49d).var_5a);
         animalInfo = KhoVatPham.sub_3c9(animal.var_588);

         for(int i = 0; i < seedItems.size(); ++i) {
            Lop_178c item;
            HatGiong seed;
            // Feed items need var_63d 5, a var_5aa equal to the animal's var_25f, and a var_25f of
            // 1 or 4. The count shown subtracts particles already queued for that group.
            if ((seed = findSeed((item = (Lop_178c)seedItems.elementAt(i)).var_18)).var_5aa == animalInfo.var_25f && seed.var_63d == 5 && (animalInfo.var_25f == 4 || animalInfo.var_25f == 1)) {
               int available = item.var_ee;
               if (animalInfo.var_25f == 4) {
                  available -= feedQueues[1].size();
               } else if (animalInfo.var_25f == 1) {
                  available -= feedQueues[0].size();
               }

               StringBuffer label = new StringBuffer();
               label.append(seed.var_689).append("(").append(available).append(")");
               options.addElement(new Lop_4807(label.toString(), new Lop_3eb0(farm, item, animalInfo), seed));
            }
         }

         for(int i = 0; i < seedItems.size(); ++i) {
            Lop_178c item;
            HatGiong seed;
            // Other items need a var_5aa that is nonzero and matches the animal, or 101, or 100
            // for any var_25f but 4. Kind 4 is offered only when var_54e[0] or var_54e[1] is set,
            // and kind 6 only when var_4bf is below 100.
            if ((seed = findSeed((item = (Lop_178c)seedItems.elementAt(i)).var_18)).var_63d != 5 && seed.var_5aa != 0 && (seed.var_5aa == animalInfo.var_25f || seed.var_5aa == 101 || seed.var_5aa == 100 && animalInfo.var_25f != 4) && (seed.var_63d != 4 || animal.var_54e[0] || animal.var_54e[1]) && (seed.var_63d != 6 || animal.var_4bf < 100)) {
               StringBuffer label = new StringBuffer();
               label.append(seed.var_689).append("(").append(item.var_ee).append(")");
               options.addElement(new Lop_460e(label.toString(), new Lop_4e27(farm, seed, item), seed));
            }
         }

         if (farmId == GameMidlet.var_887.var_5a) {
            options.addElement(new Lop_4947(NgonNguGame.var_1ac5));
         }

         showMenu(options);
         break;
      case 3:
         this.showAnimalFoodMenu();
         break;
      case 4:
         this.addMenuItems();
         break;
      // Leaves plot selection: it restores the home button, unlocks the camera, clears queuedPlots
      // and every plot's var_681, and sets selectedIndex, pendingPlot and touchOnPlot back to
      // idle.
      case 5:
         var_322 = btnHome;
         var_397 = null;
         this.isSelectingPlot = false;
         OngKinhCamera.var_373 = false;
         this.harvestMode = false;
         this.queuedPlots.removeAllElements();

         for(int i = 0; i < plots.size(); ++i) {
            ((CayTrong)plots.elementAt(i)).var_681 = false;
         }

         selectedIndex = -1;
         pendingPlot = -1;
         touchOnPlot = false;
         break;
      case 6:
         this.showItemMenu();
         break;
      case 7:
         Vector buttons;
         (buttons = new Vector()).addElement(new NutBam(NgonNguGame.var_7a5, 20));
         MenuTienIch.sub_a6(buttons);
         HopThoaiThongBao.sub_43().sub_106(buttons, 0);
         break;
      // Ends the batch animal scan and restarts it from the first animal next time.
      case 8:
         batchMode = false;
         var_397 = null;
         var_35a = null;
         var_322 = btnHome;
         this.animalScanIndex = 0;
         OngKinhCamera.var_373 = false;
         break;
      // Skips the animal currently offered and rescans from the next one.
      case 9:
         ++this.animalScanIndex;
         this.sub_33b(10, -1);
         break;
      // Both confirmation answers reload the farm right after sending, and reset lastAutoSaveTime.
      case 51:
         DichVuNongTrai.layDoiTuong().sub_23d(farmId, 1);
         this.lastAutoSaveTime = System.currentTimeMillis();
         this.sub_adf(farmId, true);
         break;
      case 52:
         DichVuNongTrai.layDoiTuong().sub_23d(farmId, 2);
         this.lastAutoSaveTime = System.currentTimeMillis();
         this.sub_adf(farmId, true);
         break;
      // Starts action 0 on cursorTile with no target id, so finishAction will clear the plot
      // locally.
      case 53:
         this.setAction((byte)0, -1);
         ManHinhChinh.dongThongBao();
         return;
      case 54:
         this.leaveFarm();
         return;
      }

   }

   /**
    * Offers both prices from var_376 for the animal, each with its own buy action.
    */
   public final void sub_cfb(Lop_1c0c animalInfo) {
      ManHinhChinh.sub_7f3(animalInfo.var_376[0], animalInfo.var_376[1], new Lop_51b(animalInfo), new Lop_1127(animalInfo), (HanhDong)null);
   }

   /**
    * Shows the notice only on map 24 or 53, with reply command 54, which leaves the farm.
    */
   public static void sub_d5e() {
      if (BanDo.var_41 == 24 || BanDo.var_41 == 53) {
         ManHinhChinh.var_da1 = null;
         ManHinhChinh.sub_64f(NgonNguGame.var_1dce, 54, (GiaoDienCoSo)null);
      }

   }

   /**
    * Sends the use request only when seedItems holds an entry for seedId.
    */
   public static boolean sub_d98(short seedId, int plotIndex) {
      if (Lop_178c.sub_47(seedItems, seedId) == null) {
         return false;
      } else {
         DichVuNongTrai.layDoiTuong().sub_21a(farmId, plotIndex, seedId);
         return false;
      }
   }

   /**
    * Lists feed items (var_63d 5) whose var_5aa equals type or is 101. The menu is sized at one
    * tile, without the extra third showMenu can add.
    */
   public final void sub_de0(byte type) {
      Vector options = new Vector();

      for(int i = 0; i < seedItems.size(); ++i) {
         Lop_178c item;
         HatGiong seed;
         if (((seed = findSeed((item = (Lop_178c)seedItems.elementAt(i)).var_18)).var_5aa == type || seed.var_5aa == 101) && seed.var_63d == 5) {
            StringBuffer label = new StringBuffer();
            label.append(seed.var_689).append("(").append(item.var_ee).append(")");
            options.addElement(new Lop_2347(label.toString(), new Lop_fe9(type, item), seed));
         }
      }

      HopThoaiThongBao.sub_43().sub_78(options, ManHinhChinh.var_b80, BanDo.kichThuocO * GiaoDienCoSo.var_30, BanDo.kichThuocO * GiaoDienCoSo.var_30);
   }

   private static void sendAnimalCollect(VatNuoi animal) {
      DichVuNongTrai.layDoiTuong().sub_2be(farmId, animal.var_5a);
   }

   /**
    * Owner only. For the animals of the marker's kind with var_6ff above 0, it zeroes var_6ff,
    * sends the collect request and removes the -50 (type 1) or -51 (type 2) map object.
    */
   public static void handleMarkerChoice(int animalType, int choice, Vector markers) {
      if (GameMidlet.var_887.var_5a == farmId && choice >= 0 && choice < markers.size()) {
         ToaDoO marker = (ToaDoO)markers.elementAt(choice);

         for(int i = 0; i < animals.size(); ++i) {
            VatNuoi animal = (VatNuoi)animals.elementAt(i);
            Lop_1c0c animalInfo = KhoVatPham.sub_3c9(animal.var_588);
            if (animal.var_6ff > 0 && marker.var_38b == animal.var_588) {
               animal.var_6ff = 0;
               if (animalType == 1 && animalInfo.var_25f == animalType) {
                  sendAnimalCollect(animal);
                  removeMarker(-50);
               }

               if (animalType == 2 && animalInfo.var_25f == animalType) {
                  sendAnimalCollect(animal);
                  removeMarker(-51);
               }
            }
         }
      }

   }

   /**
    * Stores the new balance and removes the sold entry from productItems or else pendingItems. If
    * storage is on screen it is reopened on the matching tab, inventory on map 25 and warehouse
    * otherwise.
    */
   public final void sub_ecc(long earned, long balance, short itemId) {
      GameMidlet.var_887.var_105[0] = balance;
      RuongDo.var_1012 = true;
      ManHinhChinh.hienThongBao(NgonNguGame.var_1e41 + earned + NgonNguGame.var_d08);
      Lop_178c product;
      if ((product = Lop_178c.sub_47(productItems, itemId)) == null) {
         Lop_178c pending = Lop_178c.sub_47(pendingItems, itemId);
         pendingItems.removeElement(pending);
      } else {
         productItems.removeElement(product);
      }

      if (ManHinhChinh.var_d66 == RuongDo.sub_1a8()) {
         RuongDo.sub_1a8().sub_19d();
         if (BanDo.var_41 == 25) {
            this.openInventory();
            RuongDo.sub_1a8().sub_542(2);
         } else {
            this.sub_c20();
         }
      }

      ManHinhChinh.dongThongBao();
   }

   /**
    * The gain is the new balance minus the old var_105[0], worked out before the balance is
    * overwritten. 1000 becoming 1250 shows 250 over the animal, which is then removed from animals
    * and the map.
    */
   public static void sub_ef5(int animalId, long balance) {
      VatNuoi animal;
      if ((animal = findAnimal(animalId)) != null) {
         long earned = balance - GameMidlet.var_887.var_105[0];
         BanDo.var_49d = null;
         Image sprite = DuLieuGame.sub_8ca(KhoVatPham.sub_3c9(animal.var_588).var_48e[animal.var_383]).var_50a;
         // The image is the animal's row var_5ec, of height var_1be, cut from its stage sprite.
         ManHinhChinh.sub_425(earned, animal.var_14, animal.var_77 - 7, LuuTruRMS.sub_433(0, animal.var_5ec * animal.var_1be, sprite.getWidth(), animal.var_1be, sprite), -1);
         animals.removeElement(animal);
         BanDo.var_3a4.removeElement(animal);
      }

      RuongDo.var_1012 = true;
      GameMidlet.var_887.var_105[0] = balance;
   }

   /**
    * Asks for confirmation; the Lop_31f answer carries actionId.
    */
   public final void sub_f03(byte actionId, String message) {
      ManHinhChinh.sub_5a2(message, new Lop_31f(actionId));
   }

   /**
    * Resets the two shared Lop_160e and Lop_2f30 indexes before asking DichVuCongVien to leave.
    */
   public final void leaveFarm() {
      Lop_160e.var_192 = -1;
      Lop_2f30.var_3f8 = -1;
      var_397 = null;
      DichVuCongVien.layDoiTuong().sub_99(25, 0);
   }

   public static VatNuoi findAnimal(int animalId) {
      for(int i = 0; i < animals.size(); ++i) {
         VatNuoi animal;
         if ((animal = (VatNuoi)animals.elementAt(i)).var_5a == animalId) {
            return animal;
         }
      }

      return null;
   }

   /**
    * Owner only. The first option appears while farmState.var_143 is above 0 and shows that count;
    * collectCoinReward sets it back to 0.
    */
   public final void sub_f8b() {
      if (GameMidlet.var_887.var_5a == farmId) {
         Vector options = new Vector();
         if (var_c57.var_143 > 0) {
            options.addElement(new Lop_444(NgonNguGame.var_439d + "(" + var_c57.var_143 + ")"));
         }

         options.addElement(new Lop_3d5(var_c57.var_168 > 0 ? NgonNguGame.var_4346 : NgonNguGame.var_350));
         options.addElement(new Lop_26f(NgonNguGame.var_293c));
         showMenu(options);
      }

   }

   /**
    * Removes only the first object with var_160 8 and the given var_2a7.
    */
   private static void removeMarker(int markerId) {
      for(int i = 0; i < BanDo.var_348.size(); ++i) {
         Lop_384a object;
         if ((object = (Lop_384a)BanDo.var_348.elementAt(i)).var_160 == 8 && object.var_2a7 == markerId) {
            BanDo.var_348.removeElement(object);
            return;
         }
      }

   }

   /**
    * Owner only. With upgradeCount above 0, a second tab with no entries is added, along with a
    * button that reads differently while cooldownSeconds is running.
    */
   public final void sub_fca() {
      if (farmId == GameMidlet.var_887.var_5a) {
         Vector entries = new Vector();

         for(int i = 0; i < KhoVatPham.var_50c.size(); ++i) {
            Lop_c6b product = (Lop_c6b)KhoVatPham.var_50c.elementAt(i);
            entries.addElement(new Lop_38a(NgonNguGame.var_4b5, new Lop_3f7(product), product, i));
         }

         Vector extraButtons = new Vector();
         if (var_1125 > 0) {
            extraButtons.addElement((Object)null);
            extraButtons.addElement(new Lop_3a5(var_10d4 == 0 ? NgonNguGame.var_42d0 : NgonNguGame.var_36d, this));
         }

         RuongDo.sub_1a8().sub_a2();
         RuongDo.sub_1a8().var_fbd = true;
         if (var_1125 > 0) {
            RuongDo.sub_1a8().sub_389(new String[]{NgonNguGame.var_4b5, NgonNguGame.var_3684}, new Vector[]{entries, null}, extraButtons);
            RuongDo.sub_1a8().sub_486(new NutBam(NgonNguGame.var_270b, 0, this), 1);
            RuongDo.var_a97 = 1;
            RuongDo.sub_1a8().sub_3d5();
            RuongDo.sub_1a8().sub_54e();
         } else {
            RuongDo.sub_1a8().sub_389(new String[]{NgonNguGame.var_4b5}, new Vector[]{entries}, (Vector)null);
         }
      }

   }

   /**
    * Plays one effect per farmState.var_271 offset, zeroes var_143, and merges amount into
    * pendingItems by itemId.
    */
   public static void sub_1019(short itemId, short amount) {
      for(int i = 0; i < var_c57.var_271.length; ++i) {
         ManHinhChinh.sub_3cd(0, var_c57.var_14 + var_c57.var_271[i], var_c57.var_77 - 45 + var_c57.var_2cb[i], var_c57.var_10e);
      }

      ManHinhChinh.sub_381(amount, GameMidlet.var_887.var_14, GameMidlet.var_887.var_77 - GameMidlet.var_887.var_1be, 10);
      var_c57.var_143 = 0;
      Lop_178c item;
      if ((item = sub_106b(itemId)) != null) {
         item.var_ee += amount;
      } else {
         item = new Lop_178c();
         item.var_18 = itemId;
         item.var_ee = amount;
         pendingItems.addElement(item);
      }

      ManHinhChinh.dongThongBao();
   }

   /**
    * Linear search by var_18; null when absent. findProductItem does the same over productItems.
    */
   public static Lop_178c sub_106b(int itemId) {
      for(int i = 0; i < pendingItems.size(); ++i) {
         Lop_178c item;
         if ((item = (Lop_178c)pendingItems.elementAt(i)).var_18 == itemId) {
            return item;
         }
      }

      return null;
   }

   public static Lop_178c sub_1096(int itemId) {
      for(int i = 0; i < productItems.size(); ++i) {
         Lop_178c item;
         if ((item = (Lop_178c)productItems.elementAt(i)).var_18 == itemId) {
            return item;
         }
      }

      return null;
   }

   public static void sub_10e7() {
      BanCo.sub_62().sub_1ed(true);
   }

   /**
    * Package-level bridges so the Lop_* menu and action classes can reach this class's private
    * methods and fields.
    */
   static void sub_110b(NongTrai farm, byte type, int target) {
      farm.setAction(type, target);
   }

   static void sub_1168(NongTrai farm, CayTrong plot) {
      if (plot.var_34f != -1 && plot.var_85e < 6) {
         ManHinhChinh.sub_641(NgonNguGame.var_1b1f, 53);
      } else {
         farm.setAction((byte)0, -1);
         ManHinhChinh.dongThongBao();
      }
   }

   static void plantSeedAt(int itemIndex, int plotIndex) {
      plantSeed(itemIndex, plotIndex);
   }

   static void sub_11e7(NongTrai farm) {
      farm.moveToQueuedPlot();
   }

   static Vector sub_1240() {
      return warehouseItems;
   }

   static void sub_127a(NongTrai farm, HatGiong seed, short itemId, VatNuoi animal) {
      farm.queueFeedAnimal(seed, itemId, animal);
   }
}
