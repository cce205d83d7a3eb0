/*
 * Runs a two-player match-three duel: an 8x8 grid of gem tiles, plus two characters whose bars and
 * attack animations react to cleared gems. Each frame, sub_588 eases swapped tiles, drops falling
 * tiles, advances effects, the attack countdown and bar drains; sub_662 turns touch drags and
 * direction keys into swaps; sub_721 draws everything. A local swap that forms a line is reported
 * through Lop_114c, a swap forming none is swapped back, and later board changes arrive through
 * applyResult, remoteMove, beginTurn, resetFrom and loadGems. Cells are addressed by one index,
 * row*8+col, and assigning boardState or var_cb1 to var_35a is what enables or blocks board input.
 * startMatch must run first, because it lays out the grid and builds the tiles every other method
 * reads.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_3874 extends NhiemVuNPC {
   /**
    * Created lazily by getInstance; the public constructor can still build further instances.
    */
   public static Lop_3874 var_702;
   /**
    * Tiles built by setupGrid stay in their slot; swaps, drops and refills only change their gem
    * value var_37f and their positions. A var_37f of -1 marks a cleared cell and -2 a refill
    * placeholder, and only values of 0 or more are drawn.
    */
   private final Lop_193f[][] tiles = new Lop_193f[8][8];
   private int gridX;
   private int gridY;
   private int cellSize;
   /**
    * Index of the selected cell waiting to be swapped, or -1 when none; trySwap does nothing and
    * canMatchAt answers false while it is -1.
    */
   private int targetIdx;
   /**
    * -1 when idle; otherwise rises by 2 per frame, clears a growing centred square whenever it is
    * a multiple of 10, and calls dropTiles at 50.
    */
   private int clearTimer = -1;
   /**
    * x positions the local character and the opponent walk back to after an attack; both are set
    * by sub_15d.
    */
   private int playerBarX;
   private int enemyBarX;
   /**
    * -1 when idle, counts from 20 (or 30 with powerActive) down while an attacker stands at its
    * target, then -2 while the attacker walks back to its bar.
    */
   private byte attackCountdown = -1;
   /**
    * Holds one-shot flashes, homing particles and falling bursts, all as Lop_193f objects.
    */
   private final Vector effects = new Vector();
   /**
    * True from trySwap until the swapped tiles have eased home and the swap has been checked for a
    * line.
    */
   private boolean swapPending = false;
   /**
    * True while tiles fall after setupGrid or dropTiles; it blocks selection, swaps and input
    * until every tile has landed.
    */
   private boolean settling = false;
   /**
    * Built with codes 20 and 21, the same codes sub_c9d handles as select and end turn.
    */
   private final NutBam boardState;
   private final NutBam swapState;
   private final HinhAnhCat sprites;
   /**
    * Height of one gem row in the gem sheet; it always equals cellSize.
    */
   private byte gemSize;
   private int cursorIdx = 0;
   /**
    * Compared with each character's var_5a when an attack finishes; -1 means no side.
    */
   public int attackSide = -1;
   private boolean inResultDialog = false;
   public boolean powerActive = false;
   /**
    * Set when the local player owns the turn at startMatch or resetFrom, so the first settle
    * checks whether any move exists.
    */
   private boolean needsMoveCheck = false;
   /**
    * Entry k names two partner cells (row + rowOffs1[k][n], col + colOffs1[k][n]); sixteen layouts
    * where two equal gems lie one swap away from a line with the cell. Example k=0: partners at
    * (r, c+1) and (r, c-2).
    */
   private final int[][] colOffs1 = new int[][]{{1, -2}, {1, -1}, {1, -1}, {1, 3}, {1, 2}, {1, 2}, new int[2], {0, -1}, {0, 1}, new int[2], {0, -1}, {0, 1}, {-1, 1}, {-1, 1}, {-1, -1}, {1, 1}};
   private final int[][] rowOffs1 = new int[][]{new int[2], {0, -1}, {0, 1}, new int[2], {0, -1}, {0, 1}, {1, 3}, {1, 2}, {1, 2}, {1, -2}, {1, -1}, {1, -1}, {-1, -1}, {1, 1}, {-1, 1}, {-1, 1}};
   /**
    * Six layouts in which the cell already forms a three: two to the left, two above, two to the
    * right, two below, one on each side horizontally, one on each side vertically.
    */
   private final int[][] colOffs2 = new int[][]{{-1, -2}, new int[2], {1, 2}, new int[2], {-1, 1}, new int[2]};
   private final int[][] rowOffs2 = new int[][]{new int[2], {-1, -2}, new int[2], {1, 2}, new int[2], {-1, 1}};
   /**
    * Set when a press lands on a cell and cleared after a swap or release, so one drag yields at
    * most one swap.
    */
   private boolean touchActive = false;
   private int barWidth;
   /**
    * Per-gem-type counters drawn under the board, each with a frame life in var_1fc.
    */
   private final Vector popups = new Vector();
   /**
    * When set, a resolveMatches pass that finds no line ends the turn through endBoardTurn.
    */
   private boolean endTurnPending = false;
   /**
    * Makes every later settle re-run resolveMatches so cascades are detected; beginTurn clears it.
    */
   private boolean matchPending = false;
   private Lop_d1c hintFinder;
   /**
    * Set when a settle finds a possible move; lets sub_588 play a hint swap once the auto delay
    * has passed.
    */
   private boolean aiPending = false;
   private long turnStartTime;

   public static Lop_3874 getInstance() {
      return var_702 == null?(Lop_3874.var_702 = new Lop_3874()):Lop_3874.var_702;
   }

   /**
    * The sprite sheet is loaded between moGoiTaiNguyen and dongGoiTaiNguyen, with square cells of
    * 11*var_30.
    */
   public Lop_3874() {
      this.boardState = new NutBam(NgonNguGame.var_bcc, 20);
      this.swapState = new NutBam(NgonNguGame.var_8a7, 21);
      GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1384);
      this.sprites = HinhAnhCat.sub_2f("st", 11 * GiaoDienCoSo.var_30, 11 * GiaoDienCoSo.var_30);
      GiaiMaTaiNguyen.dongGoiTaiNguyen();
   }

   /**
    * super runs first. Action 0 builds the menu, 20 toggles the selection, 21 ends the turn; every
    * other code is ignored.
    */
   public final void sub_c9d(int action, int arg) {
      super.sub_c9d(action, arg);
      switch(action) {
      case 0:
         // Only the first var_e21 entries are counted, and a character counts when its var_5a is
         // not -1; options 2 and 3 need more than one.
         int activePlayers = 0;

         for(int i = 0; i < NhiemVuNPC.var_e21; ++i) {
            if(((NhanVat)var_587.elementAt(i)).var_5a != -1) {
               ++activePlayers;
            }
         }

         Vector options = new Vector();
         // The label and the Lop_4134 argument follow var_3dc: argument 2 while it is set, 1
         // otherwise.
         if(Lop_4134.var_3dc) {
            options.addElement(new NutBam(ChuoiModAuto.var_7ca[0], new Lop_4134(2)));
         } else {
            options.addElement(new NutBam(ChuoiModAuto.var_7ca[1], new Lop_4134(1)));
         }

         options.addElement(new NutBam(ChuoiModAuto.var_7ca[8], new Lop_1af()));
         // Options 1 and 2 appear only when the local id equals var_7f7 and no match is running.
         if(NhiemVuNPC.var_7f7 == GameMidlet.var_887.var_5a && !NhiemVuNPC.var_4eb) {
            options.addElement(new NutBam(NgonNguGame.var_e53, 1));
            if(activePlayers > 1) {
               options.addElement(new NutBam(NgonNguGame.var_745, 2));
            }
         }

         if(activePlayers > 1) {
            options.addElement(new NutBam(NgonNguGame.var_7d7, 3));
         }

         options.addElement(new NutBam(NgonNguGame.var_5a3, 4));
         options.addElement(new NutBam(NgonNguGame.var_697, 5));
         HopThoaiThongBao.sub_43().sub_106(options, 0);
         break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      default:
         break;
      case 20:
         // The selection never changes while a swap is pending. A press selects the cursor cell
         // only when nothing is selected, the local player owns the turn, board input is enabled
         // and the tiles have landed; any other press clears the selection.
         if(!this.swapPending) {
            if(this.targetIdx == -1 && var_35a == this.boardState && var_b87 == GameMidlet.var_887.var_5a && !this.settling) {
               this.targetIdx = this.cursorIdx;
            } else {
               this.targetIdx = -1;
            }
         }
         break;
      case 21:
         this.endBoardTurn();
      }

   }

   /**
    * Notifies through sub_55c, then clears the turn owner and sets var_35a to var_cb1, which
    * sub_662 treats as input disabled.
    */
   private void endBoardTurn() {
      Lop_114c.sub_87().sub_55c();
      var_b87 = -1;
      var_35a = NhiemVuNPC.var_cb1;
      var_397 = null;
   }

   /**
    * Example: var_b27 240 with var_c6c not above 250 gives cellSize 16, a board 128 wide, gridX
    * (240-128)/2 = 56 and gridY 16/2+2 = 10.
    */
   public final void sub_13e() {
      super.sub_13e();
      if(ManHinhChinh.var_c6c > 250) {
         this.cellSize = 24 * GiaoDienCoSo.var_30;
         this.gemSize = (byte)(24 * GiaoDienCoSo.var_30);
      } else {
         this.cellSize = 16;
         this.gemSize = 16;
      }

      this.barWidth = 40 * GiaoDienCoSo.var_30;
      // During a match gridX is recomputed only while no attack countdown runs, so a relayout
      // cannot shift the board mid-attack.
      if(this.attackCountdown == -1 || !NhiemVuNPC.var_4eb) {
         this.gridX = (ManHinhChinh.var_b27 - (this.cellSize << 3)) / 2;
      }

      this.gridY = this.cellSize / 2 + 2;
      // Screens narrower than 160 start the grid at the top edge.
      if(ManHinhChinh.var_b27 < 160) {
         this.gridY = 0;
      }

   }

   /**
    * Order matters: sub_13e sets cellSize and gridX, which sub_15d and setupGrid then read. The
    * deadline var_8b8 is now plus turnSeconds*1000, so 30 seconds gives 30000 ms.
    */
   public final void startMatch(int turnOwner, int turnSeconds, byte[][] board) {
      ManHinhCoSo.sub_6a();
      super.sub_660();
      this.inResultDialog = false;
      var_b87 = turnOwner;
      NhiemVuNPC.var_8f7 = turnSeconds;
      // Board input stays cleared until the first settle; only then can a local owner act, via
      // needsMoveCheck.
      var_35a = null;
      var_397 = null;
      this.attackSide = -1;
      NhiemVuNPC.var_8b8 = System.currentTimeMillis() + (long)(NhiemVuNPC.var_8f7 * 1000);
      this.turnStartTime = System.currentTimeMillis();
      if(GameMidlet.var_887.var_5a == var_b87) {
         this.needsMoveCheck = true;
      }

      this.sub_13e();
      this.sub_15d();
      NhiemVuNPC.var_4eb = true;
      this.targetIdx = -1;
      this.setupGrid(board);
      ManHinhChinh.dongThongBao();
   }

   /**
    * Places every active character: opponents go through BanDo.sub_9d2, all get a y from the
    * screen height, the local one stands at playerBarX with var_5c7 and var_7b2 zero, and the
    * opponent stands at enemyBarX with both set to SinhVat.var_74e.
    */
   public final void sub_15d() {
      OngKinhCamera.sub_2a().sub_156();
      int originX = this.gridX;
      int boardWidth = this.cellSize << 3;
      // When var_c6c is below 250 the span between the bars is the screen width minus 25 on each
      // side instead of the board width.
      if(ManHinhChinh.var_c6c < 250) {
         boardWidth = ManHinhChinh.var_b27 - 2 * 25;
         originX = 25;
      }

      for(int i = 0; i < NhiemVuNPC.var_e21; ++i) {
         NhanVat player;
         if((player = (NhanVat)NhiemVuNPC.var_587.elementAt(i)).var_5a != -1) {
            if(player.var_5a != GameMidlet.var_887.var_5a) {
               BanDo.sub_9d2(player);
            }

            player.var_57c = player.var_77 = ManHinhChinh.var_c6c - ManHinhChinh.var_146c - GiaoDienCoSo.var_565 / 2;
            // If that y is smaller than the board's height, the origin moves left of the grid by a
            // bar plus margin, and is clamped at 0.
            if(player.var_77 < this.cellSize << 3) {
               originX = this.gridX - this.barWidth - 15 * GiaoDienCoSo.var_30;
               if(originX < 0) {
                  originX = 0;
               }
            }

            if(ManHinhChinh.var_b27 < 160) {
               player.var_57c = player.var_77 = ManHinhChinh.var_c6c - 10;
            }

            if(ManHinhChinh.var_1534 == 0 && ManHinhChinh.var_b27 > 200) {
               player.var_57c = player.var_77 = player.var_77 - 10;
            }

            if(player.var_5a == GameMidlet.var_887.var_5a) {
               // Example with originX 56, var_30 1, barWidth 40 and boardWidth 128: playerBarX =
               // 56+15+40 = 111 and enemyBarX = 56+128-15-40 = 129.
               this.playerBarX = originX + 15 * GiaoDienCoSo.var_30 + this.barWidth;
               player.var_14 = player.var_4cc = this.playerBarX;
               player.var_5c7 = 0;
               player.var_7b2 = 0;
            } else {
               this.enemyBarX = originX + boardWidth - 15 * GiaoDienCoSo.var_30 - this.barWidth;
               player.var_14 = player.var_4cc = this.enemyBarX;
               player.var_5c7 = SinhVat.var_74e;
               player.var_7b2 = SinhVat.var_74e;
            }

            player.var_255 = 0;
            player.sub_66b((byte)0);
            player.sub_309(player.var_709);
         }
      }

   }

   /**
    * Builds fresh tiles and drops them in. Each tile rests at y row*cellSize (var_1e8) but starts
    * above the board at -(col*cellSize+24) with an upward speed; within a row, column 7 starts
    * highest with -20 and column 0 lowest with -13. settling stays true until the settle step in
    * sub_588.
    */
   private void setupGrid(byte[][] board) {
      this.settling = true;

      for(int row = 7; row >= 0; --row) {
         int fallSpeed = 20;

         for(int col = 7; col >= 0; --col) {
            this.tiles[row][col] = new Lop_193f(col * this.cellSize, row * this.cellSize, board[row][col]);
            this.tiles[row][col].var_1e8 = this.tiles[row][col].var_77;
            this.tiles[row][col].var_1cc = -fallSpeed;
            --fallSpeed;
            this.tiles[row][col].var_3c8 = true;
            this.tiles[row][col].var_77 = -(col * this.cellSize + 24);
         }
      }

   }

   /**
    * When neither var_4eb nor var_51b is set, only sub_2f0 runs. Otherwise the order is: turn
    * deadline, swap easing, swap check, falling and settle, clear sweep, effects, characters,
    * popups, auto move.
    */
   public final void sub_588() {
      super.sub_588();
      if(!NhiemVuNPC.var_4eb && !NhiemVuNPC.var_51b) {
         this.sub_2f0();
      } else {
         // var_8c4 keeps the current time for the countdown text. Once the deadline passes it is
         // cleared, and if the local player still holds the board, the turn ends.
         if(NhiemVuNPC.var_8b8 != 0L) {
            if((NhiemVuNPC.var_8c4 = System.currentTimeMillis()) > NhiemVuNPC.var_8b8) {
               NhiemVuNPC.var_8b8 = 0L;
               if(var_b87 == GameMidlet.var_887.var_5a && var_35a == this.boardState) {
                  this.endBoardTurn();
               }
            }
         }

         int anySettled = 0;
         boolean anyMoving = false;

         int idx;
         int value;
         byte step;
         // Ease swapped tiles toward their target positions
         for(idx = 63; idx >= 0; --idx) {
            if(this.tiles[idx / 8][idx % 8] != null && this.tiles[idx / 8][idx % 8].var_160 == 1) {
               Lop_193f tile;
               // Each axis halves its remaining distance every frame and snaps once the half step
               // is at most 1: from x 0 to 24 it goes 12, 18, 21, then snaps to 24. A tile already
               // at its target clears its swap flag var_160.
               if((tile = this.tiles[idx / 8][idx % 8]).var_14 == tile.var_4e5 && tile.var_77 == tile.var_4c9) {
                  step = -1;
               } else {
                  if(Math.abs((tile.var_4e5 - tile.var_14) / 2) > 1 || Math.abs((tile.var_4c9 - tile.var_77) / 2) > 1) {
                     if(tile.var_14 != tile.var_4e5) {
                        tile.var_14 += (tile.var_4e5 - tile.var_14) / 2;
                     }

                     if(tile.var_77 != tile.var_4c9) {
                        tile.var_77 += (tile.var_4c9 - tile.var_77) / 2;
                     }

                     value = LuuTruRMS.sub_29d(tile.var_14, tile.var_77, tile.var_4e5, tile.var_4c9);
                     if(value <= tile.var_511 / 5) {
                        step = 2;
                     } else {
                        step = 1;
                     }
                  } else {
                     tile.var_14 = tile.var_4e5;
                     tile.var_77 = tile.var_4c9;
                     step = 0;
                  }
               }

               if(step == -1) {
                  this.tiles[idx / 8][idx % 8].var_160 = 0;
                  anySettled = 1;
               } else {
                  anyMoving = true;
               }
            }
         }

         // Runs on the frame a swapped tile is found at rest while a swap is pending.
         if(anySettled != 0 && this.swapPending) {
            // A swap that makes no match is swapped back
            if(!this.canMatchAt(this.cursorIdx) && !this.canMatchAt(this.targetIdx)) {
               value = this.cursorIdx;
               this.cursorIdx = this.targetIdx;
               this.targetIdx = value;
               this.trySwap();
               // trySwap disabled input for the return trip; the board is given back so the same
               // player can try again. Clearing swapPending below means the return trip is never
               // checked.
               var_35a = this.boardState;
               var_397 = this.swapState;
            } else if(var_b87 == GameMidlet.var_887.var_5a) {
               Lop_114c.sub_87().sub_547(this.targetIdx, this.cursorIdx);
            }

            this.swapPending = false;
            this.targetIdx = -1;
         }

         // Falling waits until no swap is easing. Each falling tile moves by var_8a sideways and
         // var_1cc vertically, var_1cc grows by 2 per frame, and the tile lands on reaching
         // var_1e8; a start speed of -4 moves it -4, -2, 0, 2, 4 and so on.
         if(!anyMoving) {
            boolean anyFalling = false;

            for(idx = 63; idx >= 0; --idx) {
               if(this.tiles[idx / 8][idx % 8] != null && this.tiles[idx / 8][idx % 8].var_3c8) {
                  this.tiles[idx / 8][idx % 8].var_14 += this.tiles[idx / 8][idx % 8].var_8a;
                  if(this.tiles[idx / 8][idx % 8].var_8a > 1 || this.tiles[idx / 8][idx % 8].var_8a < -1) {
                     this.tiles[idx / 8][idx % 8].var_8a -= this.tiles[idx / 8][idx % 8].var_8a / LuuTruRMS.sub_247(this.tiles[idx / 8][idx % 8].var_8a);
                  }

                  this.tiles[idx / 8][idx % 8].var_77 += this.tiles[idx / 8][idx % 8].var_1cc;
                  this.tiles[idx / 8][idx % 8].var_1cc += 2;
                  if(this.tiles[idx / 8][idx % 8].var_77 >= this.tiles[idx / 8][idx % 8].var_1e8) {
                     this.tiles[idx / 8][idx % 8].var_77 = this.tiles[idx / 8][idx % 8].var_1e8;
                     this.tiles[idx / 8][idx % 8].var_3c8 = false;
                  } else {
                     anyFalling = true;
                  }
               }
            }

            // Runs once, on the frame the last tile lands, and acts only on the local player's
            // turn. After a setup it checks for a possible move: it enables input and the auto
            // move, or calls sub_5a1 when none exists. Otherwise, with matchPending, it rescans
            // for cascade lines.
            if(!anyFalling && this.settling) {
               if(var_b87 == GameMidlet.var_887.var_5a) {
                  if(!this.needsMoveCheck) {
                     if(this.matchPending) {
                        this.resolveMatches();
                     }
                  } else if(this.hasPossibleMove()) {
                     var_35a = this.boardState;
                     var_397 = this.swapState;
                     this.aiPending = true;
                  } else {
                     Lop_114c.sub_87().sub_5a1();
                  }

                  this.needsMoveCheck = false;
               }

               this.settling = false;
            }
         }

         int row;
         int col;
         // Each multiple of 10 clears rows and columns 4 - t/10 through 3 + t/10, spawning an
         // effect per gem: 20 covers 2..5 and 40 the whole board. At 50, dropTiles refills the
         // board and the timer returns to -1.
         if(this.clearTimer != -1) {
            if(this.clearTimer % 10 == 0) {
               for(row = 4 - this.clearTimer / 10; row < 4 + this.clearTimer / 10; ++row) {
                  for(col = 4 - this.clearTimer / 10; col < 4 + this.clearTimer / 10; ++col) {
                     this.spawnEffect(this.tiles[row][col].var_14 + 12, this.tiles[row][col].var_77 + 12, this.tiles[row][col].var_37f);
                     this.tiles[row][col].var_37f = -1;
                  }
               }
            }

            this.clearTimer += 2;
            if(this.clearTimer >= 50) {
               this.dropTiles();
               this.clearTimer = -1;
            }
         }

         for(idx = 0; idx < this.effects.size(); ++idx) {
            Lop_193f effect;
            // A positive var_1fc marks a flash created at 1; it is removed when the counter
            // reaches 3, two frames later.
            if((effect = (Lop_193f)this.effects.elementAt(idx)).var_1fc > 0) {
               ++effect.var_1fc;
               if(effect.var_1fc == 3) {
                  this.effects.removeElement(effect);
                  --idx;
                  continue;
               }
            }

            // A homing particle whose heading var_1cc differs by more than 10 from its bearing to
            // (var_4e5, var_4c9) turns by var_1be*var_160; otherwise it locks onto the bearing and
            // its speed var_346 grows by 2. The step is speed times sub_a8 or sub_6e of the
            // heading, shifted right 10 bits, with y negated. The particle is removed once it is
            // closer than one step.
            if(!effect.var_3c8) {
               int stepX;
               int angle;
               if(LuuTruRMS.sub_247((angle = LuuTruRMS.sub_fe(effect.var_4e5 - effect.var_14, -(effect.var_4c9 - effect.var_77))) - effect.var_1cc) > 10) {
                  effect.var_1cc -= effect.var_1be * effect.var_160;
                  effect.var_1cc = LuuTruRMS.sub_151(effect.var_1cc);
               } else {
                  effect.var_1cc = angle;
                  effect.var_346 += 2;
               }

               // The animation frame var_1e8 cycles 1..4.
               if(effect.var_1e8 >= 4) {
                  effect.var_1e8 = 0;
               }

               ++effect.var_1e8;
               stepX = effect.var_346 * LuuTruRMS.sub_a8(effect.var_1cc) >> 10;
               int stepY = -(effect.var_346 * LuuTruRMS.sub_6e(effect.var_1cc)) >> 10;
               if(LuuTruRMS.sub_29d(effect.var_14, effect.var_77, effect.var_4e5, effect.var_4c9) >= effect.var_346) {
                  effect.var_14 += stepX;
                  effect.var_77 += stepY;
               } else {
                  this.effects.removeElement(effect);
                  --idx;
               }
            } else {
               // A burst drifts sideways, falls with speed var_1cc growing by 1 per frame, and
               // counts frames up to 19 while var_160 is 1. It is removed once its screen y (gridY
               // added) passes var_b70.
               effect.var_14 += effect.var_8a;
               if(effect.var_8a > 1 || effect.var_8a < -1) {
                  effect.var_8a -= effect.var_8a / LuuTruRMS.sub_247(effect.var_8a);
               }

               effect.var_77 += effect.var_1cc;
               ++effect.var_1cc;
               if(effect.var_160 == 1 && effect.var_1e8 < 19) {
                  ++effect.var_1e8;
               }

               if(effect.var_77 + this.gridY > ManHinhChinh.var_b70) {
                  this.effects.removeElement(effect);
                  --idx;
               }
            }
         }

         // Only the first two entries of var_587 take part in the attack and bar logic.
         for(int p = 0; p < 2; ++p) {
            NhanVat player;
            // The sequence runs for a character with var_68c -1 that is within 10 px of its walk
            // target var_4cc. Idle (-1): it starts the countdown and plays sub_2c7(20) on the
            // opponent with var_709 4. When the countdown expires it becomes -2 and the walker
            // heads back to its bar. On arrival at -2: var_68c becomes 0, animations follow
            // attackSide, and powerActive clears.
            if((player = (NhanVat)NhiemVuNPC.var_587.elementAt(p)).var_68c == -1 && LuuTruRMS.sub_247(player.var_4cc - player.var_14) < 10) {
               if(this.attackCountdown == -2) {
                  this.attackCountdown = -1;
                  player.var_68c = 0;
                  if(player.var_5a == this.attackSide) {
                     player.sub_376((byte)10);
                     player.sub_2c7(10);
                  } else {
                     player.var_709 = 0;
                     if(this.attackSide != -1) {
                        player.sub_2c7(9);
                     }
                  }

                  this.powerActive = false;
                  if(player.var_5a == GameMidlet.var_887.var_5a) {
                     player.var_7b2 = 0;
                  }
               } else if(player.var_68c == -1) {
                  // While var_a8c is set, a burst rises above the character on every sixth frame.
                  if(player.var_a8c && ManHinhChinh.var_ad7 % 6 == 3) {
                     this.spawnBurst(player.var_14, player.var_77 - player.var_1be, 0);
                  }

                  if(this.attackCountdown != -1) {
                     if(this.attackCountdown >= 0) {
                        --this.attackCountdown;
                        if(this.attackCountdown == -1) {
                           this.attackCountdown = -2;
                           if(player.var_5a == GameMidlet.var_887.var_5a) {
                              player.var_4cc = this.playerBarX;
                           } else {
                              player.var_4cc = this.enemyBarX;
                           }
                        }
                     }
                  } else {
                     for(int j = 0; j < 2; ++j) {
                        NhanVat other;
                        if((other = (NhanVat)NhiemVuNPC.var_587.elementAt(j)).var_5a != player.var_5a) {
                           other.sub_2c7(20);
                           other.var_709 = 4;
                           other.var_7ee = true;
                           player.var_7ee = true;
                        }
                     }

                     this.attackCountdown = 20;
                     if(this.powerActive) {
                        this.attackCountdown = 30;
                     }
                  }
               }
            }

            // Animate pending stat changes step by step
            int delta;
            // Pending var_c35 moves into var_b95 at var_c85/100+1 per frame, clamped so it stops
            // at zero: var_c85 500 with pending 10 moves 6 then 4. var_c4f drains into var_bdf the
            // same way, also stepped by var_c85.
            if(player.var_c35 > 0) {
               delta = player.var_c85 / 100 + 1;
               if(player.var_c35 - delta < 0) {
                  delta = player.var_c35;
               }

               player.var_c35 -= delta;
               player.var_b95 += delta;
            } else if(player.var_c35 < 0) {
               delta = player.var_c85 / 100 + 1;
               if(player.var_c35 + delta > 0) {
                  delta = -player.var_c35;
               }

               player.var_b95 -= delta;
               player.var_c35 += delta;
            }

            if(player.var_c4f > 0) {
               delta = player.var_c85 / 100 + 1;
               if(player.var_c4f - delta < 0) {
                  delta = player.var_c4f;
               }

               player.var_c4f -= delta;
               player.var_bdf += delta;
            } else if(player.var_c4f < 0) {
               delta = player.var_c85 / 100 + 1;
               if(player.var_c4f + delta > 0) {
                  delta = -player.var_c4f;
               }

               player.var_bdf -= delta;
               player.var_c4f += delta;
            }
         }

         // Each popup loses one frame of life and is removed at 0.
         for(idx = 0; idx < this.popups.size(); ++idx) {
            Lop_193f popup = (Lop_193f)this.popups.elementAt(idx);
            popup.var_1fc--;
            if(popup.var_1fc <= 0) {
               this.popups.removeElement(popup);
               --idx;
            }
         }

         // Fires once, at least 1500 ms plus var_439 after turnStartTime, and only in auto mode.
         // If Lop_d1c finds nothing (sub_76 gives -1), no swap happens, yet aiPending still
         // clears.
         if(this.aiPending && Lop_4134.var_3dc && System.currentTimeMillis() - this.turnStartTime >= (long)(1500 + Lop_4134.var_439)) {
            this.hintFinder = new Lop_d1c(this.tiles);
            if(this.hintFinder.sub_76() != -1) {
               this.cursorIdx = this.hintFinder.sub_5c();
               this.targetIdx = this.hintFinder.sub_76();
               this.touchActive = false;
               this.trySwap();
            }

            this.aiPending = false;
            this.turnStartTime = 0L;
         }

      }
   }

   /**
    * Tests each cell against every colOffs1/rowOffs1 layout and returns true at the first whose
    * two partners are on the board and share the cell's var_37f. Example k=6: (r+1,c) and (r+3,c)
    * match (r,c), so moving the lower gem up one row makes a vertical three. The current board is
    * compared without simulating any swap.
    */
   private boolean hasPossibleMove() {
      for(int row = 0; row < 8; ++row) {
         for(int col = 0; col < 8; ++col) {
            for(int k = 0; k < this.colOffs1.length; ++k) {
               if(row + this.rowOffs1[k][0] >= 0 && row + this.rowOffs1[k][0] < 8 && row + this.rowOffs1[k][1] >= 0 && row + this.rowOffs1[k][1] < 8 && col + this.colOffs1[k][0] >= 0 && col + this.colOffs1[k][0] < 8 && col + this.colOffs1[k][1] >= 0 && col + this.colOffs1[k][1] < 8 && this.tiles[row][col].var_37f == this.tiles[row + this.rowOffs1[k][0]][col + this.colOffs1[k][0]].var_37f && this.tiles[row][col].var_37f == this.tiles[row + this.rowOffs1[k][1]][col + this.colOffs1[k][1]].var_37f) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * The gem type picks the effect. 0 and 4 burst in place, 5 and -1 do nothing. 1, 2 and 3 give a
    * flash plus homing particles aimed at the turn owner: 1 at its body, or beside its bar when
    * var_cb6 > 0; 2 at the current end of the first bar; 3 at the end of the second. Inputs are
    * board-relative, and gridX and gridY turn them into screen coordinates.
    */
   private void spawnEffect(int x, int y, int gemType) {
      if(gemType != -1) {
         NhanVat owner = NhiemVuNPC.sub_6ce(var_b87);
         if(owner != null) {
            int targetX = 0;
            int targetY = 0;
            switch(gemType) {
            case 0:
               this.spawnBurst(x + this.gridX, y + this.gridY, 0);
               return;
            case 1:
               targetX = owner.var_14;
               targetY = owner.var_77 - owner.var_1be / 2;
               if(owner.var_cb6 > 0) {
                  if(owner.var_5a == GameMidlet.var_887.var_5a) {
                     targetX = this.playerBarX - 20 - 7;
                  } else {
                     targetX = this.enemyBarX + 7 + 20;
                  }

                  targetY = owner.var_77 - 22;
               }
               break;
            case 2:
               if(owner.var_5a == GameMidlet.var_887.var_5a) {
                  // Example: playerBarX 111, barWidth 40, var_b95 30 of var_c85 60 gives x =
                  // 111-20-40+20 = 71.
                  targetX = this.playerBarX - 20 - this.barWidth + owner.var_b95 * this.barWidth / owner.var_c85;
               } else {
                  targetX = this.enemyBarX + (this.barWidth - owner.var_b95 * this.barWidth / owner.var_c85) + 20 - owner.var_b95 * this.barWidth / owner.var_c85;
               }

               targetY = owner.var_77 - 2 - 10 * GiaoDienCoSo.var_30;
               break;
            case 3:
               if(owner.var_5a == GameMidlet.var_887.var_5a) {
                  targetX = this.playerBarX - 20 - this.barWidth + owner.var_bdf * this.barWidth / owner.var_ca4;
               } else {
                  targetX = this.enemyBarX + (this.barWidth - owner.var_bdf * this.barWidth / owner.var_ca4) + 20 - owner.var_bdf * this.barWidth / owner.var_ca4;
               }

               targetY = owner.var_77 - 5 * GiaoDienCoSo.var_30;
               break;
            case 4:
               this.spawnBurst(x + this.gridX, y + this.gridY, 4);
               return;
            case 5:
               return;
            }

            Lop_193f effect;
            (effect = new Lop_193f(x + this.gridX, y + this.gridY)).var_1fc = 1;
            this.effects.addElement(effect);

            int n;
            // Type 1 sends one particle, the others three. Each starts 10 px off the spawn point,
            // set sideways from the bearing by 90 times var_160 (-1 or 1 from sub_209), so it
            // curves in. Speed is 4 plus sub_1b2(4) and turn rate 10 plus sub_1b2(5).
            for(n = 0; n < (gemType == 1?1:3); ++n) {
               (effect = new Lop_193f(x + this.gridX, y + this.gridY)).var_511 = (short)gemType;
               effect.var_1e8 = LuuTruRMS.sub_1b2(3);
               effect.var_8a = LuuTruRMS.sub_fe(targetX - x, -(targetY - y));
               effect.var_160 = (byte)LuuTruRMS.sub_209(-1, 1);
               effect.var_1cc = LuuTruRMS.sub_151(effect.var_8a + effect.var_160 * 90);
               int offsetX = 10 * LuuTruRMS.sub_a8(effect.var_1cc) >> 10;
               int offsetY = -(10 * LuuTruRMS.sub_6e(effect.var_1cc)) >> 10;
               effect.var_4e5 = (short)targetX;
               effect.var_4c9 = (short)targetY;
               effect.var_14 += offsetX;
               effect.var_77 += offsetY;
               effect.var_1e8 = 0;
               effect.var_346 = (byte)(4 + LuuTruRMS.sub_1b2(4));
               effect.var_1be = (short)(10 + LuuTruRMS.sub_1b2(5));
               this.effects.addElement(effect);
            }

         }
      }
   }

   /**
    * Kind -1 draws nothing. Any other kind adds one flash and three falling particles with random
    * sideways and upward speeds, storing the kind in var_346.
    */
   private void spawnBurst(int x, int y, int kind) {
      if(kind != -1) {
         Lop_193f effect;
         (effect = new Lop_193f(x, y)).var_1fc = 1;
         this.effects.addElement(effect);

         for(int n = 0; n < 3; ++n) {
            int direction = LuuTruRMS.sub_209(-1, 1);
            effect = new Lop_193f(x, y);
            effect.var_3c8 = true;
            effect.var_1e8 = LuuTruRMS.sub_1b2(3);
            effect.var_8a = direction * (LuuTruRMS.sub_1b2(100) / 10);
            effect.var_1cc = -LuuTruRMS.sub_1b2(100) / 10;
            effect.var_346 = (byte)kind;
            effect.var_160 = 1;
            effect.var_1fc = 0;
            this.effects.addElement(effect);
         }

      }
   }

   /**
    * True when the cell lies in a three horizontally or vertically by one of the six
    * colOffs2/rowOffs2 layouts. It always answers false while nothing is selected or tiles are
    * falling, so it only answers meaningfully right after a swap.
    */
   private boolean canMatchAt(int index) {
      if(this.targetIdx != -1 && !this.settling) {
         for(int k = 0; k < this.colOffs2.length; ++k) {
            if(index / 8 + this.rowOffs2[k][0] >= 0 && index / 8 + this.rowOffs2[k][0] < 8 && index / 8 + this.rowOffs2[k][1] >= 0 && index / 8 + this.rowOffs2[k][1] < 8 && index % 8 + this.colOffs2[k][0] >= 0 && index % 8 + this.colOffs2[k][0] < 8 && index % 8 + this.colOffs2[k][1] >= 0 && index % 8 + this.colOffs2[k][1] < 8 && this.tiles[index / 8][index % 8].var_37f == this.tiles[index / 8 + this.rowOffs2[k][0]][index % 8 + this.colOffs2[k][0]].var_37f && this.tiles[index / 8][index % 8].var_37f == this.tiles[index / 8 + this.rowOffs2[k][1]][index % 8 + this.colOffs2[k][1]].var_37f) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * A press inside the board while nothing is selected picks the cell under it: with cellSize 16,
    * gridX 56 and gridY 10, a touch at (90, 45) gives col 2, row 2, cursorIdx 18.
    */
   public final void sub_662() {
      super.sub_662();
      if(ManHinhChinh.var_968 && ManHinhChinh.sub_773(this.gridX, this.gridY, this.cellSize << 3, this.cellSize << 3) && this.targetIdx == -1) {
         ManHinhChinh.var_968 = false;
         this.touchActive = true;
         int col = (ManHinhChinh.var_99f - this.gridX) / this.cellSize;
         int row = (ManHinhChinh.var_a01 - this.gridY) / this.cellSize;
         this.cursorIdx = (row << 3) + col;
      }

      int dragX;
      // Drags count only while board input is enabled and no swap or settle runs. Past half a
      // cell, negative dragX swaps with the right neighbour, positive with the left, negative
      // dragY with the cell below, positive with the cell above. targetIdx keeps the pressed cell
      // and cursorIdx becomes the neighbour; edge cells refuse moves off the board.
      if(!this.swapPending && !this.settling && var_35a == this.boardState && var_35a != NhiemVuNPC.var_cb1 && this.touchActive) {
         if(ManHinhChinh.var_8c2) {
            dragX = ManHinhChinh.sub_865();
            int dragY = ManHinhChinh.sub_8c7();
            if(dragX < -this.cellSize / 2) {
               if(this.cursorIdx % 8 < 7) {
                  this.targetIdx = this.cursorIdx++;
                  this.touchActive = false;
                  this.trySwap();
               }
            } else if(dragX > this.cellSize / 2) {
               if(this.cursorIdx % 8 > 0) {
                  this.targetIdx = this.cursorIdx--;
                  this.touchActive = false;
                  this.trySwap();
               }
            } else if(dragY < -this.cellSize / 2) {
               if(this.cursorIdx / 8 < 7) {
                  this.targetIdx = this.cursorIdx;
                  this.cursorIdx += 8;
                  this.touchActive = false;
                  this.trySwap();
               }
            } else if(dragY > this.cellSize / 2 && this.cursorIdx >= 8) {
               this.targetIdx = this.cursorIdx;
               this.cursorIdx -= 8;
               this.touchActive = false;
               this.trySwap();
            }
         }

         // var_8f9 ends the drag, so a further swap needs a fresh press.
         if(ManHinhChinh.var_8f9) {
            ManHinhChinh.var_8f9 = false;
            this.touchActive = false;
         }
      }

      // sub_240 codes 2, 4, 6 and 8 move the cursor up, left, right and down, one per frame. With
      // nothing selected, trySwap does nothing, so the cursor just moves; after action 20 selects
      // a cell, the same key swaps it with the neighbour.
      if(NhiemVuNPC.var_4eb && var_35a != NhiemVuNPC.var_cb1) {
         if(ManHinhChinh.sub_240(2)) {
            if(!this.swapPending && !this.settling) {
               if(this.cursorIdx >= 8) {
                  this.cursorIdx -= 8;
               }

               this.trySwap();
            }
         } else if(ManHinhChinh.sub_240(4)) {
            if(!this.swapPending && !this.settling) {
               if(this.cursorIdx % 8 > 0) {
                  --this.cursorIdx;
               }

               this.trySwap();
            }
         } else if(ManHinhChinh.sub_240(6)) {
            if(!this.swapPending && !this.settling) {
               if(this.cursorIdx % 8 < 7) {
                  ++this.cursorIdx;
               }

               this.trySwap();
            }
         } else if(ManHinhChinh.sub_240(8) && !this.swapPending && !this.settling) {
            if(this.cursorIdx / 8 < 7) {
               this.cursorIdx += 8;
            }

            this.trySwap();
         }
      }

   }

   /**
    * Exchanges the two tiles' positions and gem values in place, so each slot shows the other's
    * gem at the other's old spot and then eases back to its own target. Both are flagged var_160 1
    * for the easing loop, and input stays off until the swap is checked.
    */
   private void trySwap() {
      if(this.targetIdx != -1 && !this.settling) {
         var_35a = NhiemVuNPC.var_cb1;
         var_397 = null;
         this.swapPending = true;
         this.touchActive = false;
         Lop_193f first = this.tiles[this.cursorIdx / 8][this.cursorIdx % 8];
         Lop_193f second = this.tiles[this.targetIdx / 8][this.targetIdx % 8];
         int oldX = first.var_14;
         int oldY = first.var_77;
         short oldGem = first.var_37f;
         first.var_14 = second.var_14;
         first.var_77 = second.var_77;
         first.var_37f = second.var_37f;
         second.var_14 = oldX;
         second.var_77 = oldY;
         second.var_37f = oldGem;
         second.var_160 = 1;
         first.var_160 = 1;
      }
   }

   /**
    * Rows and columns are scanned from each non-placeholder start; two or more equal followers
    * mark the run. Example: 10, 11, 12 equal gives run 2 and marks 10..12; 3, 11, 19 equal
    * vertically marks 3, 11, 19. Longer runs are marked again from later starts.
    */
   private void resolveMatches() {
      boolean found = false;

      int start;
      int run;
      int k;
      for(start = 0; start < 64; ++start) {
         if(this.tiles[start / 8][start % 8].var_37f != -2) {
            run = 0;

            for(k = start + 1; k % 8 < 8 && k < 64 && k / 8 == start / 8 && this.tiles[start / 8][start % 8].var_37f == this.tiles[k / 8][k % 8].var_37f; ++k) {
               ++run;
            }

            if(run > 1) {
               for(k = start; k < start + 1 + run; ++k) {
                  this.tiles[k / 8][k % 8].var_423 = true;
                  found = true;
               }
            }

            run = 0;

            for(k = start + 8; k < 64 && k % 8 == start % 8 && this.tiles[start / 8][start % 8].var_37f == this.tiles[k / 8][k % 8].var_37f; k += 8) {
               ++run;
            }

            if(run > 1) {
               for(k = start; k < start + (1 + run << 3); k += 8) {
                  this.tiles[k / 8][k % 8].var_423 = true;
                  found = true;
               }
            }
         }
      }

      // Lines go to Lop_114c.sub_534 with the whole grid; with no line and endTurnPending, the
      // turn ends.
      if(found) {
         Lop_114c.sub_87().sub_534(this.tiles);
      } else if(this.endTurnPending) {
         this.endTurnPending = false;
         this.endBoardTurn();
      }

   }

   /**
    * Works per column from the bottom. Each -1 cell pulls everything above down one row: each
    * moved gem takes the y of the one above and a new rest y, tiles already falling keep their
    * speed, and resting ones get kicks -4, -5 and so on further up. The top cell gets a -2
    * placeholder 24 px higher.
    */
   private void dropTiles() {
      for(int col = 0; col < 8; ++col) {
         for(int row = 7; row >= 0; --row) {
            if(this.tiles[((row << 3) + col) / 8][((row << 3) + col) % 8].var_37f == -1) {
               int fallSpeed = 4;
               int index = (row << 3) + col;
               this.settling = true;

               for(int k = index; k / 8 > 0; k -= 8) {
                  this.tiles[k / 8][k % 8].var_37f = this.tiles[(k - 8) / 8][(k - 8) % 8].var_37f;
                  this.tiles[k / 8][k % 8].var_1e8 = k / 8 * this.cellSize;
                  if(!this.tiles[k / 8][k % 8].var_3c8) {
                     this.tiles[k / 8][k % 8].var_1cc = -fallSpeed;
                     ++fallSpeed;
                     this.tiles[k / 8][k % 8].var_3c8 = true;
                  }

                  this.tiles[k / 8][k % 8].var_77 = this.tiles[(k - 8) / 8][(k - 8) % 8].var_77;
               }

               this.tiles[0][index % 8].var_37f = -2;
               this.tiles[0][index % 8].var_1e8 = 0;
               if(!this.tiles[0][index % 8].var_3c8) {
                  this.tiles[0][index % 8].var_1cc = -fallSpeed;
                  this.tiles[0][index % 8].var_3c8 = true;
                  this.tiles[0][index % 8].var_77 = 0;
               }

               this.tiles[0][index % 8].var_77 -= 24;
               // Undoes the loop's decrement so the same row is checked again: if rows 5 and 6
               // were both cleared, row 6 is processed twice. Placeholders are -2, so the loop
               // ends.
               ++row;
            }
         }
      }

   }

   /**
    * Board content is drawn before super.sub_6c6.
    */
   public final void sub_6c6(Graphics g) {
      this.sub_721(g);
      super.sub_6c6(g);
   }

   /**
    * Outside a match only sub_4bf runs. In a match, popups line the bottom (while image 876 is
    * loaded): the local player's run left to right 17 px apart, others mirror from the right.
    * Drawing is then clipped to the board plus a half-cell margin.
    */
   public final void sub_721(Graphics g) {
      super.sub_721(g);
      ManHinhChinh.var_12d0.sub_c(g, "http://portal.example", this.gridX + (this.cellSize << 3) / 2, 1, 2);
      if(!NhiemVuNPC.var_4eb) {
         this.sub_4bf(g);
      } else {
         ManHinhChinh.sub_481(g);
         g.translate(this.gridX, this.gridY);
         if(DuLieuGame.sub_8ca((short)876).var_6a5 != -1) {
            for(int i = 0; i < this.popups.size(); ++i) {
               Lop_193f popup = (Lop_193f)this.popups.elementAt(i);
               int popupX = i * 17 - this.cellSize / 2 + 8;
               if(popup.var_1e8 != GameMidlet.var_887.var_5a) {
                  popupX = (this.cellSize << 3) - i * 17 + this.cellSize / 2 - 8;
               }

               int srcY = popup.var_37f << 4;
               int popupY = (this.cellSize << 3) + this.cellSize;
               g.drawRegion(DuLieuGame.sub_8ca((short)876).var_50a, 0, srcY, 16, 16, 0, popupX, popupY, 3);
               ManHinhChinh.var_13a4.sub_c(g, String.valueOf(popup.var_346), popupX, (this.cellSize << 3) + this.cellSize - GiaoDienCoSo.var_565 / 2, 2);
            }
         }

         g.setClip(-this.cellSize / 2, -this.cellSize / 2, (this.cellSize << 3) + this.cellSize, (this.cellSize << 3) + this.cellSize);
         // During a local turn the cursor hides one frame in ten. With a selection, its second
         // frame row alternates every three frames.
         if(this.cursorIdx >= 0 && this.tiles[this.cursorIdx / 8][this.cursorIdx % 8] != null && (var_b87 != GameMidlet.var_887.var_5a || ManHinhChinh.var_ad7 % 10 != 5)) {
            Lop_4f0f cursorImage;
            if((cursorImage = DuLieuGame.sub_8ca((short)(ManHinhChinh.var_c6c > 250?878:879))).var_6a5 != -1) {
               g.drawRegion(cursorImage.var_50a, 0, (this.targetIdx != -1 && ManHinhChinh.var_ad7 % 6 < 3?1:0) * this.cellSize, this.cellSize, this.cellSize, 0, this.tiles[this.cursorIdx / 8][this.cursorIdx % 8].var_14, this.tiles[this.cursorIdx / 8][this.cursorIdx % 8].var_77, 0);
            }
         }

         Lop_4f0f gemImage;
         // The gem sheet follows the same var_c6c > 250 choice as cellSize; each gem is cut from
         // row var_37f*gemSize, and -1 and -2 are skipped.
         if((gemImage = DuLieuGame.sub_8ca((short)(ManHinhChinh.var_c6c > 250?875:876))).var_6a5 != -1) {
            for(int row = 0; row < 8; ++row) {
               for(int col = 0; col < 8; ++col) {
                  if(this.tiles[row][col] != null && this.tiles[row][col].var_37f >= 0) {
                     g.drawRegion(gemImage.var_50a, 0, this.tiles[row][col].var_37f * this.gemSize, this.gemSize, this.gemSize, 0, this.tiles[row][col].var_14, this.tiles[row][col].var_77, 0);
                  }
               }
            }
         }

         ManHinhChinh.sub_481(g);
         if(ManHinhChinh.var_b27 > 160) {
            this.sub_4bf(g);
         }

         if(Lop_4134.var_3dc) {
            ManHinhChinh.var_13a4.sub_c(g, ChuoiModAuto.var_7ca[3] + Lop_5794.var_5d1, this.playerBarX - (10 + 10 * GiaoDienCoSo.var_30 + this.barWidth) + this.barWidth, this.gridY + (this.cellSize << 3) + ManHinhChinh.var_136b.sub_151() + 2, 1);
            ManHinhChinh.var_13a4.sub_c(g, ChuoiModAuto.var_7ca[4] + Lop_5794.var_6ab, this.playerBarX - (10 + 10 * GiaoDienCoSo.var_30 + this.barWidth) + this.barWidth, this.gridY + (this.cellSize << 3) + ManHinhChinh.var_136b.sub_151() + 12, 1);
         }

         this.drawBars(g);
         ManHinhChinh.sub_481(g);
         String timeText = "";
         // Example: 12500 ms left gives (var_8c4 - var_8b8)/1000 = -12, shown as 12. The value
         // only changes when sub_588 updates var_8c4.
         if(NhiemVuNPC.var_8b8 != 0L) {
            long elapsed = (NhiemVuNPC.var_8c4 - NhiemVuNPC.var_8b8) / 1000L;
            timeText = timeText + -elapsed;
         }

         ManHinhChinh.var_136b.sub_c(g, timeText, this.gridX + (this.cellSize << 3) / 2, this.gridY + (this.cellSize << 3) + ManHinhChinh.var_136b.sub_151() + 2, 2);
         // The text blanks on frames 8 and 9 of every ten.
         if(Lop_5794.var_6d9) {
            String blinkText = ChuoiModAuto.var_7ca[5];
            if(ManHinhChinh.var_ad7 % 10 > 7) {
               blinkText = "";
            }

            ManHinhChinh.var_12d0.sub_c(g, blinkText, this.gridX + (this.cellSize << 3) / 2, this.gridY + (this.cellSize << 3) + ManHinhChinh.var_136b.sub_151() - 3 * 5, 2);
         } else {
            ManHinhChinh.var_12d0.sub_c(g, ChuoiModAuto.var_7ca[3].toUpperCase() + Lop_5794.var_5d1 + " " + ChuoiModAuto.var_7ca[4].toUpperCase() + Lop_5794.var_6ab, this.gridX + (this.cellSize << 3) / 2, this.gridY + (this.cellSize << 3) + ManHinhChinh.var_136b.sub_151() - 3 * 5, 2);
         }

         this.drawEffects(g);
      }
   }

   /**
    * A 10x10 checker extends one cell beyond the board and is clipped to a half-cell margin, so
    * half cells show around the edge; two nested black frames close it.
    */
   public final void sub_39f(Graphics g) {
      g.setClip(this.gridX - this.cellSize / 2, this.gridY - this.cellSize / 2, (this.cellSize << 3) + this.cellSize + 1, (this.cellSize << 3) + this.cellSize + 1);

      for(int col = 0; col < 10; ++col) {
         for(int row = 0; row < 10; ++row) {
            if(row % 2 == col % 2) {
               g.setColor(5197647);
            } else {
               g.setColor(2697513);
            }

            g.fillRect(this.gridX - this.cellSize + col * this.cellSize, this.gridY + row * this.cellSize - this.cellSize, this.cellSize, this.cellSize);
         }
      }

      g.setColor(0);
      g.drawRect(this.gridX - this.cellSize / 2, this.gridY - this.cellSize / 2, (this.cellSize << 3) + this.cellSize, (this.cellSize << 3) + this.cellSize);
      g.drawRect(this.gridX - this.cellSize / 2 + 1, this.gridY - this.cellSize / 2 + 1, (this.cellSize << 3) + this.cellSize - 2, (this.cellSize << 3) + this.cellSize - 2);
   }

   /**
    * The local bars fill left to right from barX; the opponent's fill from the right, offset by
    * barWidth minus the filled length. Example: barWidth 40, var_b95 30 of var_c85 60 fills 20 at
    * offset 20. A pending gain is drawn first as a longer strip behind.
    */
   private void drawBars(Graphics g) {
      int hpOffset = 0;
      int mpOffset = 0;

      for(int i = 0; i < 2; ++i) {
         NhanVat player = (NhanVat)NhiemVuNPC.var_587.elementAt(i);
         Lop_4f0f glow;
         // While an attack countdown runs, each character with var_68c -1 and var_709 0 shows a
         // glow that switches frames every three.
         if(this.attackCountdown != -1 && player.var_68c == -1 && player.var_709 == 0 && (glow = DuLieuGame.sub_8ca((short)(this.powerActive?882:881))).var_6a5 != -1) {
            g.drawRegion(glow.var_50a, 0, 48 * GiaoDienCoSo.var_30 * (ManHinhChinh.var_ad7 % 6 < 3?0:1), 48 * GiaoDienCoSo.var_30, 48 * GiaoDienCoSo.var_30, 0, player.var_14, player.var_77 - player.var_1be / 2, 3);
         }

         int barX;
         int anchor;
         int hpGainOffset;
         int textOffset;
         int iconTextOffset;
         int mpGainOffset;
         int iconOffset;
         if(player.var_5a == GameMidlet.var_887.var_5a) {
            barX = this.playerBarX - (10 + 10 * GiaoDienCoSo.var_30 + this.barWidth);
            hpOffset = 0;
            mpGainOffset = 0;
            hpGainOffset = 0;
            mpOffset = 0;
            textOffset = -2;
            anchor = 1;
            iconOffset = this.barWidth - 7;
            iconTextOffset = this.barWidth - 16 * GiaoDienCoSo.var_30;
            if(ManHinhChinh.var_b27 > 160) {
               ManHinhChinh.var_13a4.sub_c(g, player.sub_8d() + " " + NgonNguGame.sub_2e0(), barX + this.barWidth, player.var_77, 1);
            }
         } else {
            barX = this.enemyBarX + 10 + 10 * GiaoDienCoSo.var_30;
            hpOffset += this.barWidth - player.var_b95 * this.barWidth / player.var_c85;
            mpOffset += this.barWidth - player.var_bdf * this.barWidth / player.var_ca4;
            hpGainOffset = this.barWidth - (player.var_b95 + player.var_c35) * this.barWidth / player.var_c85;
            mpGainOffset = this.barWidth - (player.var_bdf + player.var_c4f) * this.barWidth / player.var_ca4;
            textOffset = this.barWidth + 2;
            iconOffset = 8;
            anchor = 0;
            iconTextOffset = 16 * GiaoDienCoSo.var_30;
            if(ManHinhChinh.var_b27 > 160) {
               ManHinhChinh.var_13a4.sub_c(g, player.sub_8d() + " " + NgonNguGame.sub_2e0(), barX, player.var_77, 0);
            }
         }

         ManHinhChinh.var_13a4.sub_c(g, String.valueOf(player.var_b95), barX + textOffset, player.var_77 - (GiaoDienCoSo.var_565 << 1) + 3 * GiaoDienCoSo.var_30 - GiaoDienCoSo.var_565 / 2, anchor);
         ManHinhChinh.var_13a4.sub_c(g, String.valueOf(player.var_bdf), barX + textOffset, player.var_77 - GiaoDienCoSo.var_565 + 3 * GiaoDienCoSo.var_30 - GiaoDienCoSo.var_565 / 2, anchor);
         // The var_cb6 icon shows while var_cb6 > 0 or var_b52 counts down. While counting, it
         // blinks, and each shown frame lowers var_b52.
         if((player.var_cb6 > 0 && player.var_b52 <= 0 || player.var_b52 > 0) && (ManHinhChinh.var_ad7 % 6 < 3 || player.var_b52 <= 0)) {
            DuLieuGame.sub_89c(g, 880, barX + iconOffset, player.var_77 - GiaoDienCoSo.var_565 * 3, 3);
            ManHinhChinh.var_13a4.sub_c(g, String.valueOf(player.var_cb6), barX + iconTextOffset, player.var_77 - GiaoDienCoSo.var_565 * 3 - GiaoDienCoSo.var_565 / 2, anchor);
            if(player.var_b52 > 0) {
               --player.var_b52;
            }
         }

         if(player.var_c35 != 0 && ManHinhChinh.var_ad7 % 6 >= 3) {
            g.setColor(1908254);
         } else {
            g.setColor(0);
         }

         g.fillRect(barX, player.var_77 - (GiaoDienCoSo.var_565 << 1), this.barWidth, 6 * GiaoDienCoSo.var_30);
         g.fillRect(barX, player.var_77 - GiaoDienCoSo.var_565, this.barWidth, 6 * GiaoDienCoSo.var_30);
         if(player.var_c35 > 0) {
            g.setColor(16583178);
            g.fillRect(barX + hpGainOffset, player.var_77 - 4 - 10 * GiaoDienCoSo.var_30, (player.var_b95 + player.var_c35) * this.barWidth / player.var_c85, 6 * GiaoDienCoSo.var_30);
         }

         if(player.var_c35 != 0 && ManHinhChinh.var_ad7 % 6 >= 3) {
            g.setColor(16734553);
         } else {
            g.setColor(16711680);
         }

         g.fillRect(barX + hpOffset, player.var_77 - (GiaoDienCoSo.var_565 << 1), player.var_b95 * this.barWidth / player.var_c85, 6 * GiaoDienCoSo.var_30);
         g.setColor(14137273);
         g.drawRect(barX, player.var_77 - (GiaoDienCoSo.var_565 << 1), this.barWidth, 6 * GiaoDienCoSo.var_30);
         g.drawRect(barX, player.var_77 - GiaoDienCoSo.var_565, this.barWidth, 6 * GiaoDienCoSo.var_30);
         if(player.var_c4f > 0) {
            g.setColor(3771903);
            g.fillRect(barX + mpGainOffset, player.var_77 - GiaoDienCoSo.var_565 + 1, (player.var_bdf + player.var_c4f) * this.barWidth / player.var_ca4, 6 * GiaoDienCoSo.var_30 - 1);
         }

         if(player.var_c4f == 0 && !player.var_a8c || ManHinhChinh.var_ad7 % 6 < 3) {
            g.setColor(299247);
         } else {
            g.setColor(6799871);
         }

         g.fillRect(barX + mpOffset, player.var_77 - GiaoDienCoSo.var_565 + 1, player.var_bdf * this.barWidth / player.var_ca4, 6 * GiaoDienCoSo.var_30 - 1);
      }

   }

   /**
    * Flashes use image 877. Bursts show frame var_1e8/5, so 0..3 for counts up to 19. Homing
    * particles show var_1e8/2+1, so 1..3 from their cycling 1..4.
    */
   private void drawEffects(Graphics g) {
      for(int i = 0; i < this.effects.size(); ++i) {
         Lop_193f effect = (Lop_193f)this.effects.elementAt(i);
         if(effect.var_1fc > 0) {
            DuLieuGame.sub_89c(g, 877, effect.var_14, effect.var_77, 3);
         } else if(effect.var_3c8) {
            this.sprites.sub_93(effect.var_1e8 / 5, effect.var_14, effect.var_77, 0, 3, g);
         } else if(effect.var_346 >= 0) {
            this.sprites.sub_93(effect.var_1e8 / 2 + 1, effect.var_14, effect.var_77, 0, 3, g);
         }
      }

   }

   /**
    * Order matters: cleared cells are marked, get effects and -1, then dropTiles shifts gems and
    * leaves -2 placeholders, and only then newTiles writes gem values at their post-drop indices.
    * On screens with var_b70 above 300, each cleared gem also tallies a popup: three of one type
    * make one popup with count 3 and life 40+20+20 = 80 frames.
    */
   public final void applyResult(byte[] cleared, ToaDoO[] newTiles, byte combo, Vector messages) {
      for(int i = 0; i < cleared.length; ++i) {
         this.tiles[cleared[i] / 8][cleared[i] % 8].var_423 = true;
         if(ManHinhChinh.var_b70 > 300) {
            boolean found = false;

            for(int j = 0; j < this.popups.size(); ++j) {
               Lop_193f existing;
               if((existing = (Lop_193f)this.popups.elementAt(j)).var_37f == this.tiles[cleared[i] / 8][cleared[i] % 8].var_37f) {
                  existing.var_1fc += 20;
                  found = true;
                  ++existing.var_346;
                  break;
               }
            }

            if(!found) {
               Lop_193f popup;
               (popup = new Lop_193f()).var_37f = this.tiles[cleared[i] / 8][cleared[i] % 8].var_37f;
               popup.var_1fc = 40;
               popup.var_346 = 1;
               popup.var_1e8 = var_b87;
               this.popups.addElement(popup);
            }
         }
      }

      for(int row = 0; row < 8; ++row) {
         for(int col = 0; col < 8; ++col) {
            if(this.tiles[row][col].var_423) {
               this.tiles[row][col].var_423 = false;
               this.spawnEffect(this.tiles[row][col].var_14 + 12, this.tiles[row][col].var_77 + 12, this.tiles[row][col].var_37f);
               this.tiles[row][col].var_37f = -1;
            }
         }
      }

      this.dropTiles();

      int i;
      int cell;
      for(i = 0; i < newTiles.length; ++i) {
         cell = newTiles[i].var_38b;
         this.tiles[cell / 8][cell % 8].var_37f = newTiles[i].loai;
      }

      if(combo > 1) {
         ManHinhChinh.sub_43f(ChuoiModAuto.var_7ca[6] + combo, ManHinhChinh.var_b80, ManHinhChinh.var_bd0, 1, 20);
      }

      if(messages.size() > 0) {
         for(i = 0; i < messages.size(); ++i) {
            ManHinhChinh.sub_43f((String)messages.elementAt(i), ManHinhChinh.var_b80, ManHinhChinh.var_bd0 + 40, 1, i * 30);
         }
      }

      // Every character plays sub_2c7(4). An opponent of the turn owner with var_b05 > 0 makes the
      // owner walk at it via sub_3d0 unless its var_68c is already -1; setting var_68c to -1
      // starts the attack sequence in sub_588. var_cb6 > 0 starts a 20-step icon blink.
      for(i = 0; i < 2; ++i) {
         NhanVat player;
         (player = (NhanVat)NhiemVuNPC.var_587.elementAt(i)).sub_2c7(4);
         if(player.var_5a != var_b87 && player.var_b05 > 0) {
            NhanVat attacker;
            if((attacker = NhiemVuNPC.sub_6ce(var_b87)).var_68c != -1) {
               attacker.sub_3d0(player.var_14, player.var_77);
            }

            attacker.var_68c = -1;
            if(player.var_cb6 > 0) {
               player.var_b52 = 20;
            }
         }
      }

      ManHinhChinh.dongThongBao();
   }

   /**
    * Ignored while results are shown. For the local id, endTurnPending is set before
    * resolveMatches, so a pass without lines ends the turn at once; matchPending is set after, so
    * later settles keep scanning cascades. Other ids replay the swap with input off, and -1
    * animates it with no line check and no swap back.
    */
   public final void remoteMove(int playerId, int fromIdx, int toIdx) {
      if(!this.inResultDialog) {
         NhanVat player;
         if((player = NhiemVuNPC.sub_6ce(playerId)) != null && player.var_709 == 4) {
            player.var_709 = 0;
         }

         if(playerId == GameMidlet.var_887.var_5a) {
            this.endTurnPending = true;
            this.resolveMatches();
            this.matchPending = true;
         } else {
            var_35a = NhiemVuNPC.var_cb1;
            var_397 = null;
            this.targetIdx = fromIdx;
            this.cursorIdx = toIdx;
            this.trySwap();
            if(playerId == -1) {
               this.swapPending = false;
               this.targetIdx = -1;
            }

         }
      }
   }

   /**
    * Ignored while results are shown. Resets the deadline and owner. For the local player it calls
    * sub_5a1 when no move exists, else enables input; in auto mode it first waits var_439 through
    * TienIchAuto.sub_b3, then plays the hint swap at once. For others, input is cleared and
    * endTurnPending reset.
    */
   public final void beginTurn(int turnOwner) {
      if(!this.inResultDialog) {
         this.targetIdx = -1;
         NhiemVuNPC.var_8b8 = System.currentTimeMillis() + (long)(NhiemVuNPC.var_8f7 * 1000);
         var_b87 = turnOwner;
         this.matchPending = false;
         if(turnOwner == GameMidlet.var_887.var_5a) {
            if(!this.hasPossibleMove()) {
               Lop_114c.sub_87().sub_5a1();
            } else {
               var_397 = this.swapState;
               var_35a = this.boardState;
               if(Lop_4134.var_3dc) {
                  if(Lop_4134.var_439 > 0) {
                     TienIchAuto.sub_b3(Lop_4134.var_439);
                  }

                  this.hintFinder = new Lop_d1c(this.tiles);
                  if(this.hintFinder.sub_76() != -1) {
                     this.cursorIdx = this.hintFinder.sub_5c();
                     this.targetIdx = this.hintFinder.sub_76();
                     this.touchActive = false;
                     this.trySwap();
                     return;
                  }
               }

            }
         } else {
            this.endTurnPending = false;
            var_35a = null;
            var_397 = null;
         }
      }
   }

   /**
    * Rebuilds and drops the grid; the deadline and selection are left as they are.
    */
   public final void resetFrom(int turnOwner, byte[][] board) {
      var_b87 = turnOwner;
      if(turnOwner == GameMidlet.var_887.var_5a) {
         this.needsMoveCheck = true;
      }

      this.setupGrid(board);
   }

   /**
    * Leaves match mode: var_4eb and the dialog flag clear, and every character runs sub_79c then
    * sub_2c7(4).
    */
   public final void sub_35e() {
      super.sub_35e();
      NhiemVuNPC.var_4eb = false;
      this.inResultDialog = false;
      Lop_34ca.sub_15().sub_9d();
      this.attackSide = -1;

      for(int i = 0; i < NhiemVuNPC.var_587.size(); ++i) {
         NhanVat player;
         (player = (NhanVat)NhiemVuNPC.var_587.elementAt(i)).sub_79c();
         player.sub_2c7(4);
      }

   }

   public final void showResults(Vector lines) {
      Lop_34ca dialog;
      (dialog = Lop_34ca.sub_15()).var_50d = "";
      dialog.var_4b7 = ManHinhChinh.var_1283.sub_46(dialog.var_50d) + 20 * GiaoDienCoSo.var_30;
      if(dialog.var_4b7 < 50 + 20 * GiaoDienCoSo.var_30) {
         dialog.var_4b7 = 50 + 20 * GiaoDienCoSo.var_30;
      }

      dialog.var_129 = lines;
      dialog.var_38e = dialog.var_129.size() * GiaoDienCoSo.var_47b + (GiaoDienCoSo.var_19d << 1) + 5 * 2 + Lop_a33.var_45a;
      dialog.var_455 = 0;

      for(int i = 0; i < dialog.var_129.size(); ++i) {
         String line = (String)dialog.var_129.elementAt(i);
         if(ManHinhChinh.var_1283.sub_46(line) + 20 > dialog.var_455) {
            dialog.var_455 = ManHinhChinh.var_1283.sub_46(line) + 20;
         }
      }

      // Width is the widest line plus 20, at least 176, and at least 240*var_30 on screens 240 or
      // wider: a 150 px line gives 170, raised to 176.
      if(dialog.var_455 < 16 * 11) {
         dialog.var_455 = 16 * 11;
      }

      if(ManHinhChinh.var_b27 >= 16 * 15 && dialog.var_455 < 16 * 15 * GiaoDienCoSo.var_30) {
         dialog.var_455 = 16 * 15 * GiaoDienCoSo.var_30;
      }

      // Centred horizontally, with its bottom 10 px above var_146c.
      dialog.var_440 = (ManHinhChinh.var_b27 - dialog.var_455) / 2;
      dialog.var_2e6 = ManHinhChinh.var_b70 - ManHinhChinh.var_146c - dialog.var_38e - 10;
      Lop_34ca.sub_15().var_35a = new NutBam(NgonNguGame.var_826, -1, this);
      // Board input moves to var_c3b and the owner to -1; inResultDialog blocks remoteMove and
      // beginTurn until sub_35e.
      var_35a = NhiemVuNPC.var_c3b;
      var_397 = null;
      var_b87 = -1;
      NhiemVuNPC.sub_51c();
      var_322 = null;
      this.inResultDialog = true;
      // In auto mode the dialog waits 2000 ms through TienIchAuto.sub_b3, then closes at once via
      // sub_35e.
      if(Lop_4134.var_3dc) {
         TienIchAuto.sub_b3(2000);
         Lop_5794.thoiDiemBatDau = 0L;
         this.sub_35e();
      }

   }

   /**
    * Overwrites gem values only; positions, falling state and selection are untouched and nothing
    * animates. setupGrid must have built the tiles first.
    */
   public final void loadGems(byte[][] board) {
      for(int row = 7; row >= 0; --row) {
         for(int col = 7; col >= 0; --col) {
            this.tiles[row][col].var_37f = (short)board[row][col];
         }
      }

   }
}
