/*
 * Runs the game's main canvas. One background thread loops forever: it updates shared game state,
 * repaints, then sleeps out the rest of a frame of MenuTienIch.var_769 ms. Key and pointer
 * callbacks write into shared static flag arrays and coordinates, which screens read and clear.
 * Static fields hold the active screen, dialog, popup, overlays, floating effects and scrolling
 * message ticker. In each tick exactly one of popup, overlay, dialog or screen gets input and
 * logic. Painting draws them in layers, with HUD, effects, ticker and transition bars on top. The
 * constructor must run first because it creates the fonts, dialogs and layout helper that the loop
 * and capNhatKichThuoc use.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class ManHinhChinh extends CanvasCoSo implements Runnable, CommandListener {
    /**
     * Set near the end of the constructor; the constructor itself already reads it for the
     * game-action probe.
     */
    public static ManHinhChinh var_293;
    private static boolean running;
    /**
     * Input is kept in 14 slots per array: 2 up, 4 left, 6 right, 8 down, 5 fire, 10 '*', 11 '#',
     * and 12 and 13 for the two command keys. keyPressed is a one-shot flag set on press and
     * cleared by consumeKeyPressed or xoaPhimNhan.
     */
    public static boolean[] keyPressed = new boolean[14];
    /**
     * Set on release and cleared only by xoaPhimDaNha.
     */
    public static boolean[] keyReleased = new boolean[14];
    /**
     * True while the key is down. On the BlackBerry and NX paths, direction slots are instead
     * cleared by the timestamp check in run.
     */
    public static boolean[] keyHeld = new boolean[14];
    public static boolean var_8c2;
    public static boolean var_8f9;
    /**
     * Both one-tick pointer flags are reset at the end of every update tick, so game logic sees
     * them for exactly one tick.
     */
    public static boolean var_968;
    public static int var_99f;
    public static int var_a01;
    public static int var_a23;
    public static int var_a7d;
    /**
     * Incremented once per loop and reset to 0 after passing 10000. Periodic work runs on ticks
     * where tickCounter % 20 == 10.
     */
    public static int var_ad7;
    public static int var_b27 = 0;
    public static int var_b70;
    public static int var_b80;
    public static int var_bd0;
    /**
     * The clip height that datLaiClip restores. Both the constructor and capNhatKichThuoc keep it
     * equal to screenHeight.
     */
    public static int var_c6c;
    private static boolean altKeyLayout;
    public static ManHinhCoSo var_d66;
    public static Lop_a5f notifier;
    public static HopThoaiCoSo var_da1;
    public static HopThoaiNhap var_e35;
    public static Lop_33a var_e6a;
    /**
     * Measured in tenths of a second, because it is compared against currentTimeMillis()/100
     * differences.
     */
    private static int keyRepeatDelay;
    public static BanDo var_ea3;
    public static Lop_4b80 scroller;
    public static BanPhimAo virtualKeyboard;
    public static Lop_20e var_f22;
    public static Vector var_f84 = new Vector();
    /**
     * Allocated only on the BlackBerry and NX paths. Index i holds the last press time of a
     * direction, and (i<<1)+2 maps it to key slots 2, 4, 6, 8.
     */
    private static long[] keyTimestamps;
    public static Vector messageQueue = new Vector();
    public static Lop_3aa1 var_106a;
    public static boolean isBlackBerry;
    private static boolean isNx;
    public static boolean var_111c;
    public static boolean var_112a;
    public static boolean var_1179 = false;
    public static boolean var_119a = false;
    /**
     * -1 means no transition and input is accepted. 1 means the two bars open by 15 px per tick
     * until they reach centerY. Any other value shows the spinner, and 0 also skips all game
     * update and most painting.
     */
    public static int var_11da = -1;
    private static Command lenhTrai;
    private static Command lenhPhai;
    /**
     * On the BlackBerry path, the loop waits on this after repaint() and the paint method notifies
     * it when drawing ends.
     */
    private static Object repaintLock = new Object();
    private static boolean repaintDone;
    public static Lop_2012 var_1283;
    public static Lop_2012 var_12d0;
    public static Lop_2012 var_12f3;
    public static Lop_2012 var_1332;
    public static Lop_2012 var_136b;
    public static Lop_2012 font5;
    public static Lop_2012 var_13a4;
    public static Lop_2012 font7;
    public static Renderer var_1403;
    public static int var_146c = 0;
    /**
     * Total heap in KB divided by 17, with a floor of 60. For example, 8192 KB gives 481, while
     * 512 KB gives 30, which is raised to 60.
     */
    public static int memoryLimit;
    public static int var_14e6;
    public static int var_1534 = 1;
    private int vibrateTimer;
    private static boolean threadStarted = false;
    public static Image shadowImage;
    /**
     * The ticker bar's height in pixels. It grows by 1 per tick up to GiaoDienCoSo.var_4a4 while
     * messages are queued, and shrinks by 1 per tick back to 0 otherwise.
     */
    public static byte messageState = 0;
    private long lastInputTime = 0;
    public static Vector effects = new Vector();
    private int transitionOffset;
    private int spinnerFrame;
    private static Vector touchPoints;
    public static NutBam var_17cc;
    public static ToaDoO[] var_17e6 = new ToaDoO[3];
    public static ToaDoO var_1829;
    /**
     * Height left for content under the title of the icon lobby (ManHinhLuoiIcon), which sets and
     * reads it.
     */
    public static int chieuCaoNoiDung;

   public ManHinhChinh() {
      // Full-screen mode is set before reading the size so that getWidth/getHeight report the full
      // display.
      setFullScreenMode(true);
      var_b27 = getWidth();
      var_c6c = var_b70 = getHeight();
      new NgonNguGame();
      GiaoDienCoSo.var_30 = 1;
      if (LuuTruRMS.docRMS(GameMidlet.var_983) == null) {
         KhoVatPham.sub_1d4();
      }

      var_1534 = 0;
      // The fonts must exist before their heights are copied into ManHinhCoSo and GiaoDienCoSo
      // below.
      var_1283 = new Lop_48eb(0);
      var_12d0 = new Lop_48eb(1);
      var_12f3 = new Lop_48eb(2);
      var_1332 = new Lop_48eb(3);
      var_136b = new Lop_48eb(4);
      font5 = new Lop_48eb(5);
      var_13a4 = new Lop_48eb(6);
      font7 = new Lop_48eb(7);
      // capNhatKichThuoc calls layoutHelper, so it must be created before that call.
      var_1403 = new Lop_1875();
      ManHinhCoSo.var_a0 = var_1283.sub_151() + 6;
      GiaoDienCoSo.var_47b = (byte)var_1332.sub_151();
      GiaoDienCoSo.var_4a4 = (byte)var_12d0.sub_151();
      GiaoDienCoSo.var_503 = (byte)var_1283.sub_151();
      GiaoDienCoSo.var_565 = (byte)font5.sub_151();
      // This runs before the dialogs, notifier and input dialog exist, so its null guards skip
      // them at this point.
      sub_194();
      var_b80 = var_b27 / 2;
      var_bd0 = var_b70 / 2;
      var_293 = this;
      System.gc();
      OVanBan.sub_14(0);
      // If the FIRE game action (8) reports key code -20, the press and release handlers translate
      // keys through getGameAction instead of raw codes.
      altKeyLayout = this.getKeyCode(8) == -20;
      if (altKeyLayout) {
         OVanBan.sub_14(1);
      }

      String property;
      // Platform is detected by prefix. A string starting with "RIM" gets keyRepeatDelay 5, one
      // starting with "BlackBerry" gets 1, and one starting with "NX" gets 2.
      isBlackBerry = (property = System.getProperty("microedition.platform")).indexOf("RIM") == 0 || property.indexOf("BlackBerry") == 0;
      isNx = property.indexOf("NX") == 0;
      var_111c = property.indexOf("NokiaN7") == 0;
      var_1179 = hasPointerEvents();
      if (isBlackBerry) {
         keyRepeatDelay = 5;
         if (property.indexOf("BlackBerry") == 0) {
            keyRepeatDelay = 1;
         }

         OVanBan.sub_14(3);
         // On BlackBerry the two soft keys arrive as Commands; commandAction maps lenhTrai to slot
         // 12 and lenhPhai to slot 13.
         this.setCommandListener(this);
         lenhPhai = new Command(NgonNguGame.var_26c, 2, 1);
         lenhTrai = new Command(NgonNguGame.var_234, 1, 1);
         this.addCommand(lenhTrai);
         this.addCommand(lenhPhai);
      }

      if (isNx) {
         keyRepeatDelay = 2;
      }

      if (isBlackBerry || isNx) {
         keyTimestamps = new long[4];
      }

      // Passes true only when none of the key codes 48 to 57 (the characters '0' to '9') map to
      // any game action.
      OVanBan.sub_136(var_293.getGameAction(48) == 0 && var_293.getGameAction(49) == 0 && var_293.getGameAction(50) == 0 && var_293.getGameAction(51) == 0 && var_293.getGameAction(52) == 0 && var_293.getGameAction(53) == 0 && var_293.getGameAction(54) == 0 && var_293.getGameAction(55) == 0 && var_293.getGameAction(56) == 0 && var_293.getGameAction(57) == 0);
      LuuTruRMS.sub_56();
      var_da1 = new HopThoaiThongBao();
      notifier = new Lop_a5f();
      new DuLieuGame();
      var_e35 = new HopThoaiNhap();
      var_ea3 = new BanDo();
      scroller = new Lop_4b80();
      Lop_1384.sub_2f().khoiTaoBo();
      var_1403.sub_34e();
      if (hasPointerEvents()) {
         // Drag events are appended here by sub_4b, and the list is created only when the device
         // reports pointer events.
         touchPoints = new Vector();
      }

      capNhatNut();
      // totalMemory is in bytes, so dividing by 1024 gives KB before the /17 scaling.
      memoryLimit = (int)(Runtime.getRuntime().totalMemory() / 1024L) / 17;
      if (memoryLimit < 60) {
         memoryLimit = 60;
      }

   }

   /**
    * Rebuilds the shared okButton, which the dialog helpers below append as their last button. It
    * then asks the message dialog and the current screen to refresh through sub_117.
    */
   public static void capNhatNut() {
      var_17cc = new NutBam(NgonNguGame.var_569, -1);
      HopThoaiThongBao.sub_43().sub_117();
      if (var_d66 != null) {
         var_d66.sub_117();
      }
   }

   /**
    * Reapplies full-screen mode before re-laying out, because a size change can come from leaving
    * it.
    */
   public final void sizeChanged(int width, int height) {
      this.setFullScreenMode(true);
      this.sub_194();
   }

   /**
    * Re-reads the canvas size, recomputes centres and asks every singleton screen that exists to
    * re-layout. Each call is guarded by a null check or by identity with currentScreen, so only
    * screens that were already created are touched. The open dialog and overlay are dropped.
    */
   public final void sub_194() {
      var_b27 = this.getWidth();
      var_b70 = this.getHeight();
      GiaoDienCoSo.var_233 = 20;
      // Screens narrower than 176 px get 4 instead of 20 for GiaoDienCoSo.var_233.
      if (var_b27 < 176) {
         GiaoDienCoSo.var_233 = 4;
      }

      // The on-screen keyboard exists only when Lop_1384.var_29e is set and pointer events are
      // available; otherwise it is cleared and keyboardOpen is reset.
      if (Lop_1384.var_29e && var_1179) {
         virtualKeyboard = new BanPhimAo();
      } else {
         var_112a = false;
         virtualKeyboard = null;
      }

      var_c6c = var_b70;
      var_b80 = var_b27 / 2;
      var_1403.sub_34e();
      var_bd0 = var_b70 / 2;
      var_1403.sub_2d5();
      if (var_da1 != null) {
         var_da1 = null;
      }

      if (ManHinhDangNhap.var_2d != null) {
         ManHinhDangNhap.sub_11b().sub_20a();
      }

      OngKinhCamera.sub_2a().sub_79(BanDo.var_41);
      if (RuongDo.var_25d != null) {
         RuongDo.sub_1df();
      }

      if (Lop_a33.instance != null) {
         Lop_a33.sub_47().updatePosition();
      }

      if (notifier != null) {
         notifier.sub_68();
         notifier.sub_b4(notifier.scrolling);
      }

      if (var_d66 != null) {
         if (var_d66 == SongBai.var_1f4) {
            SongBai.sub_31();
         }

         if (NhiemVuNPC.var_35c == var_d66) {
            NhiemVuNPC.var_35c.sub_13e();
         }

         if (Lop_1be.var_16a != null) {
            Lop_1be.var_16a.sub_db();
         }

         if (Lop_dcb.var_5d != null) {
            Lop_dcb.sub_35().tinhLaiKhungNhin();
         }

         if (Lop_3f26.var_2b8 == var_d66) {
            Lop_3f26.var_2b8.capNhatKichThuoc();
         }

         if (Lop_2b44.var_f4 == var_d66) {
            Lop_2b44.var_f4.sub_1d8();
         }
      }

      if (var_e35 != null) {
         var_e35.sub_e7();
      }

      if (Lop_4dc8.instance != null) {
         Lop_4dc8.sub_d2().capNhatKichThuoc();
      }

      if (Lop_2fbc.var_16d != null) {
         Lop_2fbc.sub_57().sub_7d();
      }

      // The two touch images load once, on the first call with pointer support, between opening
      // and closing the resource package.
      if (var_1179 && ManHinhCoSo.var_2ca == null) {
         GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
         ManHinhCoSo.var_2ca = GiaiMaTaiNguyen.layHinhAnh("bpa");
         ManHinhCoSo.var_385 = GiaiMaTaiNguyen.layHinhAnh("icon_chat");
         GiaiMaTaiNguyen.dongGoiTaiNguyen();
      }

      if (var_d66 != null) {
         if (var_d66 == ManHinhChonNoiDung.instance) {
            ManHinhChonNoiDung.layInstance().capNhatVung();
         }

         if (var_d66 == Lop_1384.single) {
            Lop_1384.sub_2f().khoiTaoBo();
         }

         if (var_d66 == BanCo.sub_62()) {
            BanCo.sub_62().layoutTitle();
         }

         if (var_d66 == PaymentScreen.getInstance()) {
            PaymentScreen.getInstance().reload();
         }

         if (var_f22 != null) {
            var_f22 = null;
         }
      }

   }

   /**
    * Ignored when Lop_42ea.var_943 is set or the text is empty. A message starts at x =
    * screenWidth+10, with var_a9 set to minus its text width, and scrolls 2 px per tick. With a
    * width of 240 and 100 px of text it starts at 250 and is removed after 176 ticks, when x
    * reaches -102. Setting messageState to 1 starts the bar growing.
    */
   public static void sub_1c6(String text) {
      if (!Lop_42ea.var_943 && !text.equals("")) {
         Lop_a8e message = new Lop_a8e(text, -var_1283.sub_46(text));
         message.var_14 = var_b27 + 10;
         messageQueue.addElement(message);
         if (messageState == 0) {
            messageState = 1;
         }

      }
   }

   /**
    * Does nothing when KetNoiServer's sub_6b is true.
    */
   public static void sub_1e4() {
      if (!KetNoiServer.layDoiTuong().sub_6b()) {
         // A value of 0 or 1 in var_3e6 both select the first server entry, because of the clamp
         // below.
         int serverIndex = ManHinhChonNoiDung.layInstance().var_3e6 - 1;
         if (serverIndex < 0) {
            serverIndex = 0;
         }

         // Host and port come from parallel tables that use the same three indices, so they always
         // describe the same entry.
         String url = "socket://" + GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][ManHinhChonNoiDung.layInstance().chiMuc][serverIndex] + ":" + GameMidlet.var_6bc[Lop_1384.sub_2f().var_147[4]][ManHinhChonNoiDung.layInstance().chiMuc][serverIndex];
         // On BlackBerry the socket URL needs a transport suffix: the Wi-Fi interface when
         // Lop_1384.var_2f1 is set, and direct device-side TCP otherwise.
         if (isBlackBerry) {
            if (Lop_1384.coHienThi) {
               url = url + ";interface=wifi";
            } else {
               url = url + ";deviceside=true";
            }
         }

         KetNoiServer.layDoiTuong().sub_c3(url);
         DichVuTaiKhoan.sub_1c().sub_50();
      }

   }

   /**
    * Starts the game-loop thread at most once, while every call still triggers
    * KetNoiServer.sub_186.
    */
   public final void khoiDongKetNoi() {
      if (!threadStarted) {
         (new Thread(this)).start();
      }

      threadStarted = true;
      KetNoiServer.layDoiTuong().sub_186();
   }

   /**
    * The loop catches every exception around a whole tick, so a failing screen skips the rest of
    * that tick instead of stopping the thread.
    */
   public final void run() {
      running = true;

      while(running) {
         try {
            // Counts down ticks; when it reaches zero, vibrate(0) stops the vibration.
            if (this.vibrateTimer > 0) {
               --this.vibrateTimer;
               if (this.vibrateTimer == 0) {
                  Display.getDisplay(GameMidlet.var_85c).vibrate(0);
               }
            }

            long startTime = System.currentTimeMillis();
            ++var_ad7;
            if (var_ad7 > 10000) {
               if (System.currentTimeMillis() - this.lastInputTime < -5L && var_d66 == ManHinhDangNhap.var_2d) {
                  GameMidlet.var_85c.notifyDestroyed();
               }

               var_ad7 = 0;
            }

            // In mode 1 the bars open 15 px per tick; with centerY 160 they finish after 11 ticks,
            // at 165. In other modes the spinner cycles frames 0 to 7, and the offset does not
            // grow, so that mode ends only when transitionMode is set elsewhere.
            if (var_11da != -1) {
               if (var_11da == 1) {
                  this.transitionOffset += 15;
               } else {
                  ++this.spinnerFrame;
                  if (this.spinnerFrame >= 8) {
                     this.spinnerFrame = 0;
                  }
               }

               if (this.transitionOffset >= var_bd0) {
                  this.transitionOffset = 0;
                  var_11da = -1;
               }
            }

            // While transitionMode is 0, no game logic runs; only repaint and frame pacing
            // continue.
            if (var_11da != 0) {
               if (virtualKeyboard != null) {
                  virtualKeyboard.sub_8f();
               }

               if (var_106a != null && var_e6a == null) {
                  var_106a.sub_662();
               }

               if (var_f84.size() > 0) {
                  // Size is rechecked and exceptions are swallowed for each entry, so an overlay
                  // that removes itself or throws does not stop the others.
                  for(int i = 0; i < var_f84.size(); ++i) {
                     try {
                        if (i < var_f84.size()) {
                           Lop_2d2d item;
                           if ((item = (Lop_2d2d)var_f84.elementAt(i)) != null) {
                              item.sub_a9();
                           }
                        }
                     } catch (Exception ignored) {
                     }
                  }
               }

               if (var_d66 != null) {
                  if (Lop_4dc8.var_5fc) {
                     Lop_4dc8.sub_d2().sub_662();
                  }

                  if (messageQueue.size() <= 0) {
                     if (messageState > 0) {
                        --messageState;
                     }
                  } else {
                     if (messageState < GiaoDienCoSo.var_4a4) {
                        ++messageState;
                     }

                     // Only the head of the queue scrolls. It is removed once its x drops below
                     // var_a9, and then the next message starts.
                     Lop_a8e message = (Lop_a8e)messageQueue.elementAt(0);
                     message.var_14 -= 2;
                     if (message.var_14 < message.var_a9) {
                        messageQueue.removeElementAt(0);
                     }
                  }

                  var_d66.sub_588();
                  // Kinetic scrolling runs on two axes with identical logic:
                  // var_c07/var_c42/var_f24 with limit var_4b2, and var_cb5/var_cf1/var_f48 with
                  // limit var_bb1. It is paused while a dialog or popup is open.
                  if (scroller.var_da0) {
                     // inertial scrolling with bounce-back at the edges
                     if (var_da1 == null && var_e6a == null) {
                        // With zero velocity, only the target is clamped into [0, limit], and the
                        // easing below pulls the position back to it.
                        if (scroller.var_f24 == 0) {
                           if (Lop_4b80.var_c07 < 0) {
                              Lop_4b80.var_c42 = 0;
                           } else if (Lop_4b80.var_c07 > scroller.maxScrollY) {
                              Lop_4b80.var_c42 = scroller.maxScrollY;
                           }
                        } else {
                           // Outside the range, velocity is capped at ±500 and loses a further
                           // fifth each tick. It is zeroed once sub_247(velocity/10) is 10 or
                           // less.
                           if (Lop_4b80.var_c07 < 0 || Lop_4b80.var_c07 > scroller.maxScrollY) {
                              if (scroller.var_f24 > 500) {
                                 scroller.var_f24 = 500;
                              } else if (scroller.var_f24 < -500) {
                                 scroller.var_f24 = -500;
                              }

                              scroller.var_f24 -= scroller.var_f24 / 5;
                              if (LuuTruRMS.sub_247(scroller.var_f24 / 10) <= 10) {
                                 scroller.var_f24 = 0;
                              }
                           }

                           // Inside the range, position moves by velocity/15 and velocity decays
                           // by 1/20. For example, 300 moves 20 px and leaves 285.
                           Lop_4b80.var_c07 += scroller.var_f24 / 15;
                           Lop_4b80.var_c42 = Lop_4b80.var_c07;
                           scroller.var_f24 -= scroller.var_f24 / 20;
                        }

                        if (scroller.var_f48 == 0) {
                           if (Lop_4b80.var_cb5 < 0) {
                              Lop_4b80.var_cf1 = 0;
                           } else if (Lop_4b80.var_cb5 > scroller.var_bb1) {
                              Lop_4b80.var_cf1 = scroller.var_bb1;
                           }
                        } else {
                           if (Lop_4b80.var_cb5 < 0 || Lop_4b80.var_cb5 > scroller.var_bb1) {
                              if (scroller.var_f48 > 500) {
                                 scroller.var_f48 = 500;
                              } else if (scroller.var_f48 < -500) {
                                 scroller.var_f48 = -500;
                              }

                              scroller.var_f48 -= scroller.var_f48 / 5;
                              if (LuuTruRMS.sub_247(scroller.var_f48 / 10) <= 10) {
                                 scroller.var_f48 = 0;
                              }
                           }

                           Lop_4b80.var_cb5 += scroller.var_f48 / 15;
                           Lop_4b80.var_cf1 = Lop_4b80.var_cb5;
                           scroller.var_f48 -= scroller.var_f48 / 20;
                        }

                        // Eases the position toward the target in 1/16-pixel fixed point. The
                        // difference times 4 goes into an accumulator, its integer part (>>4)
                        // moves the position, and the remainder (&15) carries over. For example, a
                        // gap of 10 adds 40, which moves 2 px and keeps 8.
                        if (Lop_4b80.var_c07 != Lop_4b80.var_c42) {
                           scroller.var_45b = Lop_4b80.var_c42 - Lop_4b80.var_c07 << 2;
                           scroller.var_2c9 += scroller.var_45b;
                           Lop_4b80.var_c07 += scroller.var_2c9 >> 4;
                           scroller.var_2c9 &= 15;
                        }

                        if (Lop_4b80.var_cb5 != Lop_4b80.var_cf1) {
                           scroller.var_b77 = Lop_4b80.var_cf1 - Lop_4b80.var_cb5 << 2;
                           scroller.var_b21 += scroller.var_b77;
                           Lop_4b80.var_cb5 += scroller.var_b21 >> 4;
                           scroller.var_b21 &= 15;
                        }
                     }
                  }

                  // Only the topmost layer gets logic this tick. Overlay logic is skipped while
                  // the HUD is shown. The dialog is rechecked because its sub_662 may clear it.
                  if (var_e6a != null) {
                     var_e6a.sub_662();
                  } else if (var_f22 != null) {
                     if (var_106a == null) {
                        var_f22.sub_662();
                     }
                  } else if (var_da1 != null) {
                     var_da1.sub_662();
                     if (var_da1 != null) {
                        var_da1.sub_588();
                     }
                  } else {
                     if (var_f22 == null && !Lop_4dc8.var_5fc) {
                        var_d66.sub_662();
                     }

                     if (scroller.var_da0 && var_f22 == null) {
                        scroller.sub_c6();
                     }
                  }

                  // Periodic housekeeping runs once every 20 ticks and calls System.gc depending
                  // on the free memory in KB.
                  if (var_ad7 % 20 == 10) {
                     DuLieuGame.sub_8dd();
                     KhoVatPham.sub_459();
                     if ((byte)((int)(Runtime.getRuntime().freeMemory() / 1024L)) < 100) {
                        System.gc();
                     }
                  }
               }

               if (var_106a != null) {
                  var_106a.sub_588();
               }

               var_968 = false;
               var_8f9 = false;

               for(int i = 0; i < effects.size(); ++i) {
                  ((Lop_36cf)effects.elementAt(i)).sub_a4();
               }

               // release direction keys whose press is older than the repeat delay
               if (isBlackBerry || isNx) {
                  for(int i = 0; i < 4; ++i) {
                     // BlackBerry and NX releases never clear direction keyHeld flags. Here a flag
                     // is dropped once its last press is more than keyRepeatDelay tenths of a
                     // second old; with a delay of 2, that is roughly 200 to 300 ms after the
                     // press.
                     if (keyHeld[(i << 1) + 2] && System.currentTimeMillis() / 100L - keyTimestamps[i] > keyRepeatDelay) {
                        keyHeld[(i << 1) + 2] = false;
                     }
                  }
               }
            }

            // On BlackBerry the loop blocks until paint notifies repaintLock, or for at most 1 s.
            // Elsewhere serviceRepaints forces the paint to finish before timing the frame.
            repaintDone = false;
            this.repaint();
            if (isBlackBerry) {
               synchronized(repaintLock) {
                  try {
                     if (!repaintDone) {
                        repaintLock.wait(1000L);
                     }
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }
               }
            } else {
               this.serviceRepaints();
            }

            // Sleeps whatever remains of the MenuTienIch.var_769 frame budget, and at least 1 ms
            // even when the frame overran.
            long elapsed = System.currentTimeMillis() - startTime;

            try {
               if (elapsed < MenuTienIch.var_769) {
                  Thread.sleep(MenuTienIch.var_769 - elapsed);
               } else {
                  Thread.sleep(1L);
               }
            } catch (InterruptedException ignored) {
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Handles a key press: it records raw flags and dispatches the key code to the topmost
    * receiver. Presses are dropped entirely while a transition runs.
    */
   public final void sub_13e(int keyCode) {
      if (var_11da == -1) {
         this.lastInputTime = System.currentTimeMillis();
         if (altKeyLayout) {
            // Game actions UP (1), LEFT (2), RIGHT (5), DOWN (6) and FIRE (8) set their slots and
            // return without dispatch. Codes -21 and -22 become -6 and -7, so receivers below see
            // only the second pair.
            switch(this.getGameAction(keyCode)) {
            case 1:
               keyHeld[2] = true;
               keyPressed[2] = true;
               return;
            case 2:
               keyHeld[4] = true;
               keyPressed[4] = true;
               return;
            case 5:
               keyHeld[6] = true;
               keyPressed[6] = true;
               return;
            case 6:
               keyHeld[8] = true;
               keyPressed[8] = true;
               return;
            case 8:
               keyHeld[5] = true;
               keyPressed[5] = true;
               return;
            default:
               if (keyCode == -21) {
                  keyCode = -6;
               } else if (keyCode == -22) {
                  keyCode = -7;
               }
            }
         } else if (isBlackBerry) {
            // On BlackBerry, raw codes 1, 2, 5 and 6 are directions and -8 is fire. They return
            // before dispatch, and each direction stamps keyTimestamps for the auto-release in
            // run.
            long now = System.currentTimeMillis() / 100L;
            switch(keyCode) {
            case -8:
               keyHeld[5] = true;
               keyPressed[5] = true;
               return;
            case 1:
               keyTimestamps[0] = now;
               keyHeld[2] = true;
               keyPressed[2] = true;
               return;
            case 2:
               keyTimestamps[1] = now;
               keyHeld[4] = true;
               keyPressed[4] = true;
               return;
            case 5:
               keyTimestamps[2] = now;
               keyHeld[6] = true;
               keyPressed[6] = true;
               return;
            case 6:
               keyTimestamps[3] = now;
               keyHeld[8] = true;
               keyPressed[8] = true;
               return;
            }
         }

         // The raw code goes to the popup, else the overlay, else Lop_4dc8 when its flag is set,
         // else the current screen. While a dialog is open nothing is dispatched, and it only sees
         // the flags.
         if (var_e6a != null) {
            var_e6a.sub_1ed(keyCode);
         } else if (var_f22 != null) {
            var_f22.sub_1ed(keyCode);
         } else if (var_da1 == null) {
            if (Lop_4dc8.var_5fc) {
               Lop_4dc8.sub_d2().sub_90(keyCode);
            } else {
               var_d66.sub_1ed(keyCode);
            }
         }

         // NX stamps direction times after dispatch, so its directions still reach the receiver
         // and the common mapping below.
         if (isNx) {
            long now = System.currentTimeMillis() / 100L;
            switch(keyCode) {
            case -39:
            case -2:
               keyTimestamps[3] = now;
               break;
            case -38:
            case -1:
               keyTimestamps[0] = now;
               break;
            case -4:
               keyTimestamps[2] = now;
               break;
            case -3:
               keyTimestamps[1] = now;
               break;
            default:
               break;
            }
         }

         // Maps raw codes to slots. Two codes share each of up, down, fire and the command slots;
         // '#' (35) and '*' (42) have their own slots.
         switch(keyCode) {
         case -39:
         case -2:
            keyHeld[8] = true;
            keyPressed[8] = true;
            break;
         case -38:
         case -1:
            keyHeld[2] = true;
            keyPressed[2] = true;
            break;
         case -22:
         case -7:
            keyHeld[13] = true;
            keyPressed[13] = true;
            break;
         case -21:
         case -6:
            keyHeld[12] = true;
            keyPressed[12] = true;
            break;
         case -5:
         case 10:
            keyHeld[5] = true;
            keyPressed[5] = true;
            break;
         case -4:
            keyHeld[6] = true;
            keyPressed[6] = true;
            break;
         case -3:
            keyHeld[4] = true;
            keyPressed[4] = true;
            break;
         case 35:
            keyHeld[11] = true;
            keyPressed[11] = true;
            break;
         case 42:
            keyHeld[10] = true;
            keyPressed[10] = true;
         }

      }
   }

   /**
    * Returns the pressed flag and clears it, so only the first caller per press sees true.
    */
   public static boolean sub_240(int key) {
      if (keyPressed[key]) {
         keyPressed[key] = false;
         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles a key release. Direction slots keep keyHeld on NX and BlackBerry, and the run loop
    * clears them by timestamp. On the alternate layout, game-action releases return without
    * setting keyReleased. BlackBerry code 27 is treated as the slot-13 command key.
    */
   public final void sub_184(int keyCode) {
      if (altKeyLayout) {
         switch(this.getGameAction(keyCode)) {
         case 1:
            keyHeld[2] = false;
            return;
         case 2:
            keyHeld[4] = false;
            return;
         case 5:
            keyHeld[6] = false;
            return;
         case 6:
            keyHeld[8] = false;
            return;
         case 8:
            keyHeld[5] = false;
            return;
         default:
            if (keyCode == -21) {
               keyCode = -6;
            } else if (keyCode == -22) {
               keyCode = -7;
            }
         }
      } else if (isBlackBerry && keyCode == 27) {
         keyCode = -7;
      }

      switch(keyCode) {
      case -39:
      case -2:
         if (!isNx && !isBlackBerry) {
            keyHeld[8] = false;
         }

         keyReleased[8] = true;
         break;
      case -38:
      case -1:
         if (!isNx && !isBlackBerry) {
            keyHeld[2] = false;
         }

         keyReleased[2] = true;
         break;
      case -22:
      case -7:
         keyHeld[13] = false;
         keyReleased[13] = true;
         break;
      case -21:
      case -6:
         keyHeld[12] = false;
         keyReleased[12] = true;
         break;
      case -5:
      case 10:
         keyHeld[5] = false;
         keyReleased[5] = true;
         break;
      case -4:
         if (!isNx && !isBlackBerry) {
            keyHeld[6] = false;
         }

         keyReleased[6] = true;
         break;
      case -3:
         if (!isNx && !isBlackBerry) {
            keyHeld[4] = false;
         }

         keyReleased[4] = true;
         break;
      case 35:
         keyHeld[11] = false;
         keyReleased[11] = true;
         break;
      case 42:
         keyHeld[10] = false;
         keyReleased[10] = true;
      }

   }

   /**
    * Each drag point is appended to touchPoints and also becomes the current pointer position.
    */
   protected final void sub_4b(int x, int y) {
      touchPoints.removeAllElements();
      touchPoints.addElement(new ToaDoO(x, y));
      var_99f = x;
      var_a01 = y;
   }

   /**
    * Records the press origin that deltaX and deltaY measure from.
    */
   protected final void sub_5a(int x, int y) {
      var_968 = true;
      var_8c2 = true;
      var_a23 = x;
      var_a7d = y;
      var_99f = x;
      var_a01 = y;
   }

   protected final void sub_b3(int x, int y) {
      var_8c2 = false;
      var_8f9 = true;
      var_99f = x;
      var_a01 = y;
   }

   /**
    * Clears every one-shot press flag plus pointerReleased. Held and released flags are left
    * untouched.
    */
   public static void sub_265() {
      var_8f9 = false;

      for(int i = 0; i < 14; ++i) {
         keyPressed[i] = false;
      }

   }

   /**
    * Clears all held flags and the pointer down/released state, without touching the one-shot
    * presses.
    */
   public static void sub_2f6() {
      var_8f9 = false;
      var_8c2 = false;

      for(int i = 0; i < 14; ++i) {
         keyHeld[i] = false;
      }

   }

   /**
    * Clears all release flags and pointerDown.
    */
   public static void xoaPhimDaNha() {
      var_8c2 = false;

      for(int i = 0; i < 14; ++i) {
         keyReleased[i] = false;
      }

   }

   /**
    * Adds shift to every char code, wrapping within 16 bits through the char cast. For example,
    * "abc" with shift 1 gives "bcd", and a negative shift reverses it.
    */
   public static String sub_32f(String text, int shift) {
      String result = "";

      for(int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         result = result + (char)(c + shift);
      }

      return result;
   }

   /**
    * Floating effects are stored in effects, updated once per tick in run and drawn in camera
    * space in the paint method. This overload shows a number with a colour.
    */
   public static void sub_381(long value, int x, int y, int color) {
      effects.addElement(new Lop_36cf(x, y, value, -1, (Image)null, color, -1, -1));
   }

   public static void sub_381(int value, int x, int y, int color) {
      sub_381((long)value, x, y, color);
   }

   /**
    * Same, but with colour 0 and a style value passed instead.
    */
   public static void sub_3cd(int value, int x, int y, int style) {
      effects.addElement(new Lop_36cf(x, y, (long)value, -1, (Image)null, 0, style, -1));
   }

   public static void sub_425(long value, int x, int y, Image image, int color) {
      effects.addElement(new Lop_36cf(x, y, value, -1, image, color, -1, -1));
   }

   public static void sub_425(int value, int x, int y, Image image, int color) {
      sub_425((long)value, x, y, image, color);
   }

   /**
    * Shows floating text instead of a number.
    */
   public static void sub_43f(String text, int x, int y, int color, int style) {
      effects.addElement(new Lop_36cf(x, y, text, -1, color, style));
   }

   /**
    * Paints layers in order: screen, overlays (skipped for the Lop_3f26 and Lop_2b44 screens),
    * Lop_4dc8, overlay, player HUD, then the popup or dialog, and finally the HUD object. After
    * these come effects, the ticker, the transition bars and the virtual keyboard. Everything up
    * to the ticker is skipped while transitionMode is 0.
    */
   protected final void sub_eb(Graphics g) {
      g.translate(0, 0);
      if (var_11da != 0) {
         if (var_d66 != null) {
            var_d66.sub_6c6(g);
         }

         if (var_f84.size() > 0 && var_d66 != Lop_3f26.var_2b8 && var_d66 != Lop_2b44.var_f4) {
            for(int i = 0; i < var_f84.size(); ++i) {
               ((Lop_2d2d)var_f84.elementAt(i)).sub_c5(g);
            }
         }

         if (Lop_4dc8.var_5fc) {
            Lop_4dc8.sub_d2().sub_6c6(g);
         }

         if (var_f22 != null) {
            var_f22.sub_6c6(g);
         }

         veHudNguoiChoi(g);
         if (var_e6a != null) {
            var_e6a.sub_6c6(g);
         } else if (var_da1 != null) {
            var_da1.sub_6c6(g);
         }

         if (var_106a != null) {
            var_106a.sub_6c6(g);
         }

         // Effects are positioned in world coordinates, so the origin is shifted by the camera
         // offset first.
         sub_481(g);
         g.translate(-OngKinhCamera.sub_2a().var_76, -OngKinhCamera.sub_2a().var_9a);

         for(int i = 0; i < effects.size(); ++i) {
            ((Lop_36cf)effects.elementAt(i)).sub_f7(g);
         }

         // The shadow image is tiled every 30 px with its bottom edge at messageState, and a 1 px
         // line marks the bar's edge. The head message is clipped to a band centred in the bar;
         // with messageState 12 and font height 12, that band starts at y = 0.
         if (messageState > 0) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, var_b27, var_b70);
            g.setColor(0);

            for(int i = 0; i < var_b27 / 30 + 1; ++i) {
               g.drawImage(shadowImage, i * 30, messageState - 30, 0);
            }

            g.fillRect(0, messageState, var_b27, 1);
            if (messageQueue.size() > 0) {
               sub_481(g);
               int textY = messageState / 2 - GiaoDienCoSo.var_4a4 / 2;
               g.setClip(0, textY, var_b27, GiaoDienCoSo.var_4a4 + 2);
               Lop_a8e message = (Lop_a8e)messageQueue.elementAt(0);
               var_12d0.sub_c(g, message.var_54, message.var_14, textY, 0);
               sub_481(g);
            }
         }
      }

      // The two bars cover everything outside a band of ±transitionOffset around centerY, so they
      // open from the centre as the offset grows. The extra +2 and bottomExtra extend the lower
      // bar past the screen's bottom edge.
      if (var_11da != -1) {
         sub_481(g);
         g.setColor(1);
         g.fillRect(0, 0, var_b27, var_bd0 - this.transitionOffset);
         g.fillRect(0, var_bd0 + this.transitionOffset, var_b27, var_bd0 - this.transitionOffset + 2 + var_146c);
         if (var_11da != 1) {
            Lop_a5f.arrowImage.sub_93(this.spinnerFrame, var_b80, var_bd0, 0, 3, g);
         }
      }

      if (virtualKeyboard != null) {
         virtualKeyboard.sub_133(g);
      }

      sub_481(g);
      // Wakes the BlackBerry game loop, which is waiting for this paint to finish.
      if (isBlackBerry) {
         synchronized(repaintLock) {
            repaintDone = true;
            repaintLock.notify();
         }
      }

   }

   /**
    * Undoes any accumulated translation and restores the full-width clip with clipHeight.
    */
   public static void sub_481(Graphics g) {
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.translate(0, 0);
      g.setClip(0, 0, var_b27, var_c6c);
   }

   /**
    * Draws the player's ID, name and both currencies only when GameMidlet.var_887 has a positive
    * var_5a and the login screen is not showing. The text sits below the ticker bar; with
    * messageState 0 and font height 12, the lines land at y = 15 and y = 30.
    */
   public static void veHudNguoiChoi(Graphics g) {
      if (GameMidlet.var_887 != null && GameMidlet.var_887.var_5a > 0 && (ManHinhDangNhap.var_2d == null || var_d66 != ManHinhDangNhap.var_2d)) {
         sub_481(g);
         String name = GameMidlet.var_887.var_1f2 != null ? GameMidlet.var_887.var_1f2 : "";
         String line1 = "ID: " + GameMidlet.var_887.var_5a + " - T\u00ean: " + name;
         String line2 = "Xu: " + sub_715(GameMidlet.var_887.var_105[0]) + " - L\u01b0\u1ee3ng: " + sub_715(GameMidlet.var_887.var_105[2]);
         int lineHeight = var_12d0.sub_151();
         int x = 2;
         int y1 = messageState > 0 ? messageState + 2 : 2;
         y1 = y1 + lineHeight + 1;
         int y2 = y1 + 15;
         var_12d0.sub_c(g, line1, x, y1, 0);
         var_12d0.sub_c(g, line2, x, y2, 0);
         sub_481(g);
      }
   }

   public static void dongThongBao() {
      notifier.sub_b4(false);
      var_e6a = null;
   }

   public static void hienThongBao(String text) {
      notifier.sub_4f(text, new NutBam(NgonNguGame.var_826, -1), (Vector)null);
   }

   /**
    * The first button is null when Lop_42ea.var_943 is set, and a blank-labelled button otherwise.
    */
   public static void sub_569(String text, Vector buttons) {
      if (Lop_42ea.var_943) {
         notifier.sub_4f(text, (NutBam)null, buttons);
      } else {
         notifier.sub_4f(text, new NutBam("", -1), buttons);
      }

   }

   /**
    * Shows two buttons, an action button labelled var_536 followed by the shared okButton. The
    * next few helpers differ only in how the first button's action is given.
    */
   public static void sub_5a2(String text, HanhDong action) {
      Vector buttons = new Vector();
      buttons.addElement(new NutBam(NgonNguGame.var_536, action));
      buttons.addElement(var_17cc);
      sub_569(text, buttons);
   }

   public static void sub_5ee(String text, int actionId, GiaoDienCoSo target) {
      Vector buttons = new Vector();
      buttons.addElement(new NutBam(NgonNguGame.var_536, actionId, target));
      buttons.addElement(var_17cc);
      sub_569(text, buttons);
   }

   /**
    * Shows a single action button labelled var_826, with no okButton.
    */
   public static void sub_62d(String text, HanhDong action) {
      Vector buttons = new Vector();
      buttons.addElement(new NutBam(NgonNguGame.var_826, action));
      sub_569(text, buttons);
   }

   public static void sub_641(String text, int actionId) {
      Vector buttons = new Vector();
      buttons.addElement(new NutBam(NgonNguGame.var_536, actionId));
      buttons.addElement(var_17cc);
      sub_569(text, buttons);
   }

   public static void sub_64f(String text, int actionId, GiaoDienCoSo target) {
      Vector buttons = new Vector();
      buttons.addElement(new NutBam(NgonNguGame.var_826, actionId, target));
      sub_569(text, buttons);
   }

   public static void sub_65c(String text) {
      notifier.sub_4f(text, new NutBam(NgonNguGame.var_826, -1), (Vector)null);
   }

   public static void sub_6a3(String text) {
      notifier.sub_4f(text, new NutBam(NgonNguGame.var_270b, -1), (Vector)null);
   }

   public static void sub_6f4() {
      sub_65c(NgonNguGame.var_1e0);
   }

   /**
    * Amounts of zero or less are left out, and the separator appears only when both are present.
    * For example, 1500 and 20 give "1.500" plus its label, then " - 20" plus var_926. When both
    * are non-positive the result is "".
    */
   public static String sub_6ff(long xu, long luong, boolean xuLabel) {
      String result = "";
      if (xu > 0L) {
         result = result + sub_715(xu) + (xuLabel ? NgonNguGame.var_8d0 : NgonNguGame.var_d08);
      }

      if (luong > 0L) {
         if (xu > 0L) {
            result = result + " - ";
         }

         result = result + sub_715(luong) + NgonNguGame.var_926;
      }

      return result;
   }

   public static String sub_6ff(int xu, int luong, boolean xuLabel) {
      return sub_6ff((long)xu, (long)luong, xuLabel);
   }

   /** Formats a number with '.' as thousands separator. */
   public static String sub_715(long value) {
      // Builds the number from the lowest group upward, padding each inner group to three digits.
      // For example, 1234567 becomes ".567", then ".234.567", then "1.234.567", and 1005 becomes
      // "1.005".
      if (value == 0L) {
         return "0";
      } else {
         boolean negative = value < 0L;
         if (negative) {
            value = -value;
         }

         String result;
         for(result = ""; value >= 1000L; value /= 1000L) {
            long group = value % 1000L;
            if (group == 0L) {
               result = ".000" + result;
            } else if (group < 10L) {
               result = ".00" + group + result;
            } else if (group < 100L) {
               result = ".0" + group + result;
            } else {
               result = "." + group + result;
            }
         }

         result = value + result;
         return negative ? "-" + result : result;
      }
   }

   public static String sub_715(int value) {
      return sub_715((long)value);
   }

   /**
    * A List's SELECT_COMMAND, or a null command, returns the display to this canvas; a selection
    * other than index 0 first sets Lop_42ea.var_943 and calls its sub_a2. The two BlackBerry soft
    * commands then raise key slots 12 and 13.
    */
   public final void commandAction(Command command, Displayable displayable) {
      if (command != null && command != List.SELECT_COMMAND) {
         if (command == null) {
            if (var_d66 == ManHinhKhoiDong.instance) {
               Lop_42ea.sub_11a().sub_a2();
            } else {
               CongVien.sub_13().sub_a2();
            }

            Display.getDisplay(GameMidlet.var_85c).setCurrent(this);
            this.setFullScreenMode(true);
         }
      } else {
         if (((List)displayable).getSelectedIndex() != 0) {
            Lop_42ea.var_943 = true;
            Lop_42ea.sub_11a().sub_a2();
         }

         Display.getDisplay(GameMidlet.var_85c).setCurrent(this);
         this.setFullScreenMode(true);
      }

      if (command == lenhTrai) {
         keyPressed[12] = true;
      } else if (command == lenhPhai) {
         keyPressed[13] = true;
      }

   }

   /**
    * Hits only while the pointer is down or was released this tick. Bounds are inclusive on both
    * ends, so width w covers w+1 pixels.
    */
   public static boolean sub_773(int x, int y, int width, int height) {
      return !var_8c2 && !var_8f9 ? false : sub_798(x, y, width, height);
   }

   public static boolean sub_798(int x, int y, int width, int height) {
      return var_99f >= x && var_99f <= x + width && var_a01 >= y && var_a01 <= y + height;
   }

   /**
    * Adds one button for each positive currency. Each button is labelled var_536 when it is the
    * only currency, and with the currency name otherwise. The cancel button is always last, and is
    * the shared okButton when no cancel action is given.
    */
   public static void sub_7f3(int xu, int luong, HanhDong xuAction, HanhDong luongAction, HanhDong cancelAction) {
      String amount = "";
      Vector buttons = new Vector();
      if (xu > 0) {
         buttons.addElement(new NutBam(luong <= 0 ? NgonNguGame.var_536 : NgonNguGame.var_8d0, xuAction));
         amount = " " + xu + NgonNguGame.var_8d0;
      }

      if (luong > 0) {
         buttons.addElement(new NutBam(xu <= 0 ? NgonNguGame.var_536 : NgonNguGame.var_926, luongAction));
         amount = " " + luong + NgonNguGame.var_926;
      }

      String text;
      // With a single currency the short question uses amount. With both, the text lists both
      // values on a second line.
      if (buttons.size() == 1) {
         text = NgonNguGame.var_2dad + amount + " " + NgonNguGame.var_569 + " ?";
      } else {
         text = NgonNguGame.var_1554 + " \n" + xu + NgonNguGame.var_8d0 + " - " + luong + " " + NgonNguGame.var_926;
      }

      if (cancelAction == null) {
         buttons.addElement(var_17cc);
      } else {
         buttons.addElement(new NutBam(NgonNguGame.var_569, cancelAction));
      }

      sub_569(text, buttons);
   }

   /**
    * Seconds since the epoch, truncated to int.
    */
   public static int sub_817() {
      return (int)(System.currentTimeMillis() / 1000L);
   }

   /**
    * Positive when the pointer has moved left of the press point (and, for deltaY, above it).
    */
   public static int sub_865() {
      return var_a23 - var_99f;
   }

   public static int sub_8c7() {
      return var_a7d - var_a01;
   }

   /**
    * True only when no popup or dialog is open, the current screen is none of the listed
    * singletons, and both HoiNhom flags are clear. On the Lop_3874.var_702 screen it also requires
    * NhiemVuNPC.var_4eb to be false.
    */
   public static boolean coTheDieuKhien() {
      return var_e6a == null && var_da1 == null && var_d66 != Lop_1be.var_16a && var_d66 != RuongDo.sub_1a8() && var_d66 != BanCo.instance && var_d66 != Lop_3f26.var_2b8 && var_d66 != Lop_2b44.var_f4 && var_d66 != Lop_1bac.var_9b && var_d66 != Lop_42ea.var_365 && var_d66 != Lop_dcb.var_5d && var_d66 != PaymentScreen.instance && !HoiNhom.var_772 && !HoiNhom.var_5d2 && var_d66 != ManHinhLuoiChon.manHinh && (var_d66 != Lop_3874.var_702 || !NhiemVuNPC.var_4eb);
   }

}
