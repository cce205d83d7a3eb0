/*
 * Runs the player's home-area screen: it loads a room's tile grid and furniture, lets the owner
 * edit floor and wall tiles, place, move, flip or remove furniture, and manage the storage and bag
 * lists. sub_5ec is called first and makes sure the tileset image (tileMap) is cached or
 * requested, and sub_3b8 then builds the room from that image. Everything else acts on the shared
 * grids in BanDo: var_116 holds tile indices and var_1dc holds per-cell occupancy codes. Input
 * reaches the screen through sub_662, and commands come back through sub_c9d and sub_33b. While
 * the static var_772 flag is set, drawing and key handling switch to the cursor-based editing
 * mode.
 */
package main;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen for a player's home area: furniture placement, floor tile editing and storage.
 */
public final class HoiNhom extends ManHinhCoSo implements Lop_10d2 {
	/**
	 * Record name under which the tileset is cached; loadTileMap reads it and sub_48b writes it.
	 */
	private static final String KEY = "avatarTileMap";
	/**
	 * Single shared instance, returned by sub_5a.
	 */
	public static HoiNhom var_84;
	private int cursorX;
	private int cursorY;
	/**
	 * When editing tiles this indexes mapItems; when placing or moving furniture it indexes
	 * DuLieuGame.var_581. -1 means nothing is selected.
	 */
	private int selectedKind = -1;
	private NutBam placeTileButton;
	private NutBam doneTileButton;
	private NutBam menuButton;
	/**
	 * Tile indices below this value are treated as floor and indices at or above it as wall. It is
	 * static, read from the cached record or set by sub_48b, and every grid check in this class
	 * compares against it.
	 */
	private static short tileThreshold = 0;
	public static boolean var_5d2 = false;
	private Vector items;
	/**
	 * Room type set by sub_3b8. The value 4 widens the catalogue filters and picks a different
	 * background in sub_3b8.
	 */
	public byte var_66b = -1;
	/**
	 * Set to 1 when the chosen tile is a floor tile and 0 when it is a wall tile; -1 while no tile
	 * is chosen. It selects which cells sub_721 highlights.
	 */
	private int tileLayer = -1;
	/**
	 * Index in items of the piece currently being moved, or -1; while it is set, sub_662 drags
	 * that piece with the cursor.
	 */
	public int var_6f3 = -1;
	private int ownerId;
	public static boolean var_772 = false;
	/**
	 * Indexed by tile value, so each entry describes one tile of the tileset; requested from the
	 * server the first time it is needed, then kept.
	 */
	private Lop_192b[] mapItems;
	/**
	 * Cell and item id that a piece had when a move started, read by the helper classes through
	 * sub_aa9.
	 */
	private ToaDoO pendingPos;
	/**
	 * Pixel position next to the exit cells where the player appears, computed in sub_3b8.
	 */
	private ToaDoO spawnPos;
	private Lop_1880 tileMap;
	private Image handImage;
	private int lastTileX = -1;
	private int lastTileY = -1;
	/**
	 * Index 0 colours the candidate-cell outlines and index 1 colours the cursor outline in
	 * drawTileMarker.
	 */
	private int[] markerColors = new int[] { 1688583, 14744065 };
	public int var_9b9;
	public int var_9dc;
	private short specialItemIdB = 69;
	private short specialItemIdA = 68;
	/**
	 * Snapshot of BanDo.var_116 taken when tile editing begins. It is compared on commit, and
	 * restored when the server rejects or the user cancels.
	 */
	private short[] savedTiles;
	/**
	 * Counter that cycles from 0 to 5, one step per frame, and shifts the hand image down by that
	 * many pixels so it bobs.
	 */
	private int markerFrame = 0;
	private Vector bagItems;
	private Vector storeItems;
	private int storeLimit;
	private byte bagLimit;

	/**
	 * Creates the instance on first use. Because the constructor opens the resource pack to load
	 * the hand image, the first call does that work.
	 */
	public static HoiNhom sub_5a() {
		if (var_84 == null) {
			var_84 = new HoiNhom();
		}
		return var_84;
	}

	/**
	 * Re-runs setupSoftKeys each time the screen is shown, because soft keys depend on whether the
	 * player owns the room.
	 */
	@Override
	public final void sub_a2() {
		super.sub_a2();
		setupSoftKeys();
	}

	/**
	 * The ids 0, 1 and 2 on these buttons come back as the cmdId cases of sub_c9d. The resource
	 * pack is opened only long enough to take the hand image and is then closed again.
	 */
	public HoiNhom() {
		this.placeTileButton = new NutBam(NgonNguGame.var_2dea, 0);
		this.doneTileButton = new NutBam(NgonNguGame.var_2997, 1);
		this.menuButton = new NutBam(NgonNguGame.var_234, 2);
		GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1316);
		this.handImage = GiaiMaTaiNguyen.layHinhAnh("hand");
		GiaiMaTaiNguyen.dongGoiTaiNguyen();
	}

	/**
	 * The owner's right key shows the park screen's button with a changed label. A visitor gets
	 * that button only when ManHinhChinh.var_1534 is 0. Both get the menu button (command 2) in
	 * the middle.
	 */
	private void setupSoftKeys() {
		if (this.ownerId == GameMidlet.var_887.var_5a) {
			this.var_35a = CongVien.sub_13().var_5df;
			this.var_35a.var_2e = NgonNguGame.var_bcc;
			this.var_322 = this.menuButton;
		} else {
			this.var_322 = this.menuButton;
			if (ManHinhChinh.var_1534 == 0) {
				this.var_35a = CongVien.sub_13().var_5df;
			}
		}
	}

	/**
	 * Puts the player back at spawnPos and centres the camera there. Camera coordinates are in
	 * scaled pixels, hence the multiplication by GiaoDienCoSo.var_30.
	 */
	private void returnToSpawn() {
		BanDo.sub_9d2(GameMidlet.var_887);
		GameMidlet.var_887.var_14 = this.spawnPos.var_28d;
		GameMidlet.var_887.var_77 = this.spawnPos.var_2bb;
		GameMidlet.var_887.var_709 = 0;
		OngKinhCamera.sub_2a().sub_149(this.spawnPos.var_28d
				* GiaoDienCoSo.var_30, this.spawnPos.var_2bb
				* GiaoDienCoSo.var_30);
	}

	@Override
	public final void sub_19d() {
		CongVien.sub_13().sub_33();
	}

	/**
	 * Enters furniture-moving mode. The soft keys become commands 3 (actions on the piece under
	 * the cursor) and 4 (leave). The cursor cell is the player's pixel position divided by 24; for
	 * example x = 60 gives column 2.
	 */
	private void startEditing() {
		this.var_35a = new NutBam(NgonNguGame.var_bcc, 3);
		this.var_397 = new NutBam(NgonNguGame.var_2997, 4);
		this.var_322 = null;
		var_772 = true;
		this.cursorX = GameMidlet.var_887.var_14 / 24;
		this.cursorY = GameMidlet.var_887.var_77 / 24;
		BanDo.sub_9ee(GameMidlet.var_887);
	}

	private void centerCursorOnPlayer() {
		Lop_3f93.sub_8a();
		this.cursorX = GameMidlet.var_887.var_14 / 24;
		this.cursorY = GameMidlet.var_887.var_77 / 24;
		BanDo.sub_9ee(GameMidlet.var_887);
	}

	/** The ids of the visitors showVisitPopup listed, in its order. */
	private static Vector visitorIds = new Vector();

	/**
	 * Lists the other entities on the map whose var_160 is 0. Each button carries command 16 and
	 * the place of the entity's id in visitorIds, which sub_33b case 16 sends.
	 */
	private static void showVisitPopup() {
		Vector vctMenu = new Vector();
		visitorIds.removeAllElements();
		for (int i = 0; i < BanDo.var_3a4.size(); i++) {
			SinhVat mob = (SinhVat) BanDo.var_3a4
					.elementAt(i);
			if (mob.var_160 == 0 && mob.var_5a != GameMidlet.var_887.var_5a) {
				vctMenu.addElement(new NutBam(mob.var_1f2, 16, visitorIds.size()));
				visitorIds.addElement(new Integer(mob.var_5a));
			}
		}
		HopThoaiThongBao.sub_43().sub_106(vctMenu, 0);
	}

	/**
	 * Opens the tile editor. The soft keys become place (0), done (1) and list (5). The menu shows
	 * only mapItems entries where var_f8 or var_14e is not -1, and each entry carries its mapItems
	 * index.
	 */
	private void showPlacementList() {
		centerCursorOnPlayer();
		// Keep a copy of the tiles so the edit can be compared or undone
		if (this.savedTiles == null) {
			this.savedTiles = new short[BanDo.mangO.length];
			for (int i = 0; i < BanDo.mangO.length; i++) {
				this.savedTiles[i] = BanDo.mangO[i];
			}
		}

		var_5d2 = false;
		this.var_35a = this.placeTileButton;
		this.var_397 = this.doneTileButton;
		this.var_322 = new NutBam(NgonNguGame.var_bcc, 5);
		Vector vctMenu = new Vector();
		for (int i = 0; i < this.mapItems.length; i++) {
			if (this.mapItems[i].var_f8 != -1
					|| this.mapItems[i].var_14e != -1) {
				vctMenu.addElement(new NutBanDo(
						this.mapItems[i].var_97
								+ "("
								+ ManHinhChinh.sub_6ff(
										this.mapItems[i].var_f8,
										this.mapItems[i].var_14e, true) + ")", i, i));
			}
		}
		if (vctMenu.size() > 0) {
			HopThoaiThongBao.sub_43().sub_78(vctMenu, ManHinhChinh.var_b80,
					27 * GiaoDienCoSo.var_30, 27 * GiaoDienCoSo.var_30);
		}
	}

	/**
	 * Leaves every edit mode and restores the normal soft keys. The player is moved to spawn only
	 * when BanDo.sub_900 returns null for the player's id.
	 */
	private void cancelEdit() {
		this.var_6f3 = -1;
		this.selectedKind = -1;
		var_772 = false;
		var_5d2 = false;
		this.setupSoftKeys();
		this.var_397 = null;
		if (BanDo.sub_900(GameMidlet.var_887.var_5a) == null) {
			this.returnToSpawn();
		}
	}

	/**
	 * Builds one button per distinct group name, which is the part of var_18e before ':'. For
	 * example, "Chair:Red" and "Chair:Blue" both give a single "Chair" button. Entries with
	 * var_21c of 0 are skipped. Outside room type 4, only var_21c 1 or 2 are listed. Each button
	 * carries command 18 and the catalogue index.
	 */
	private void showWorldList() {
		Vector vctMenu = new Vector();
		for (int i = 0; i < DuLieuGame.var_581.size(); i++) {
			Lop_745 itmp = (Lop_745) DuLieuGame.var_581
					.elementAt(i);
			if (itmp.var_21c != 0
					&& (((this.var_66b != 4) && (itmp.var_21c == 1 || itmp.var_21c == 2)) || (this.var_66b == 4))) {
				int var_153 = itmp.var_18e.indexOf(":");
				if (var_153 != -1) {
					boolean a = false;
					String fName = itmp.var_18e
							.substring(0, var_153);
					for (int j = 0; j < vctMenu.size(); j++) {
						if (((NutBam) vctMenu.elementAt(j)).var_2e.equals(fName)) {
							a = true;
						}
					}
					if (!a || vctMenu.size() == 0) {
						vctMenu.addElement(new NutBam(fName, 18, i));
					}
				}
			}
		}
		HopThoaiThongBao.sub_43().sub_106(vctMenu, 2);
	}

	/**
	 * Lists every catalogue entry whose var_18e contains fName anywhere, not only as its prefix,
	 * under the same filter as showWorldList. The label is the text after ':'. Each row's callback
	 * gets the catalogue index and fName, so the buy-and-place path can come back here.
	 */
	private void showMatchingItems(String fName) {
		cancelEdit();
		Vector vctMenu = new Vector();
		for (int i = 0; i < DuLieuGame.var_581.size(); i++) {
			Lop_745 itmp = (Lop_745) DuLieuGame.var_581
					.elementAt(i);
			int var_153 = itmp.var_18e.indexOf(fName);
			if (itmp.var_21c != 0
					&& var_153 != -1
					&& (((this.var_66b != 4) && (itmp.var_21c == 1 || itmp.var_21c == 2)) || (this.var_66b == 4))) {
				String leftImage = "";
				String fName2 = itmp.var_18e.substring(itmp.var_18e.indexOf(":") + 1);
				String rightImage = ManHinhChinh.sub_6ff(itmp.var_1f1,
						itmp.var_110, true);
				vctMenu.addElement(new NutThe(leftImage, new HanhDongHoiNhom(this, i, fName), itmp,
						rightImage, fName2));
			}
		}
		if (vctMenu.size() > 0) {
			HopThoaiThongBao.sub_43().sub_78(vctMenu, ManHinhChinh.var_b80, 90, 90);
			HopThoaiThongBao.callback = new HanhDongMoHoiNhom(this);
		}
	}

	/**
	 * Returns true, after showing a message, when the selected catalogue item cannot go at the
	 * cursor. Wall items (var_21c 2 or 4) are rejected when another item with the same id already
	 * sits in that cell, ignoring the one being moved (var_6f3). Every other item needs its anchor
	 * cell and every offset cell in var_278 to be free.
	 */
	private boolean isPlacementBlocked(Lop_745 itmp) {
		if (itmp.var_21c == 2 || itmp.var_21c == 4) {
			String err = "";
			for (int i = 0; i < this.items.size(); i++) {
				Lop_2192 item = (Lop_2192) this.items.elementAt(i);
				if (i != this.var_6f3
						&& item.var_22a == itmp.var_55
						&& this.cursorX == item.var_14 / 24
						&& this.cursorY == item.var_77 / 24) {
					err = NgonNguGame.var_302b;
					break;
				}
			}
			if (!err.equals("")) {
				ManHinhChinh.hienThongBao(err);
				return true;
			}
			if (itmp.var_21c != 2 && itmp.var_21c != 4) {
				return false;
			}
			// Allowed only on a floor cell directly below a wall cell
			int var_bc = (this.cursorY - 1) * BanDo.soCot
					+ this.cursorX;
			if (this.cursorY > 0 && BanDo.mangO[var_bc] >= HoiNhom.tileThreshold
					&& BanDo.mangO[this.cursorY
							* BanDo.soCot + this.cursorX] < HoiNhom.tileThreshold) {
				return false;
			}
			ManHinhChinh.hienThongBao(NgonNguGame.var_306c);
			return true;
		}
		// 80 marks a free cell
		if (BanDo.loaiO[this.cursorY * BanDo.soCot + this.cursorX] != 80) {
			ManHinhChinh.hienThongBao(NgonNguGame.var_2fd4);
			return true;
		}
		// Offsets in var_278 are relative to the anchor cell: var_28d counts columns and var_2bb
		// counts rows.
		for (int i = 0; i < itmp.var_278.size(); i++) {
			ToaDoO trucToaDo = (ToaDoO) itmp.var_278
					.elementAt(i);
			if (BanDo.loaiO[(this.cursorY + trucToaDo.var_2bb)
					* BanDo.soCot + this.cursorX
					+ trucToaDo.var_28d] != 80) {
				ManHinhChinh.hienThongBao(NgonNguGame.var_2fd4);
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds a newly placed piece. The same object goes into both this.items and BanDo.var_348, and
	 * its footprint is marked in var_1dc. BanDo.sub_7a3 is run after the list changes.
	 */
	public final void sub_310(Lop_2192 var_32f2) {
		// For floor items standing in a floor cell right under a wall, y is moved down one pixel;
		// the cell, y / 24, stays the same.
		if (isCrossingBoundary(var_32f2)) {
			var_32f2.var_77++;
		}
		this.items.addElement(var_32f2);
		BanDo.var_348.addElement(var_32f2);
		sub_5a0(var_32f2);
		BanDo.sub_7a3(BanDo.var_348);
	}

	@Override
	public final void sub_662() {
		super.sub_662();
		// Outside edit mode the screen only forwards the frame to the map and the player.
		if (!var_772) {
			ManHinhChinh.var_ea3.sub_79();
			GameMidlet.var_887.sub_35b();
			return;
		}

		boolean var_1db = false;

		// Key code 2 moves the cursor up, 4 left, 6 right and 8 down. A step into a cell for which
		// isBlocked is true is skipped, and the result is clamped to the grid.
		if (ManHinhChinh.sub_240(2)) {
			if (!isBlocked(this.cursorX, this.cursorY - 1)) {
				this.cursorY--;
			}
			if (this.cursorY < 0) {
				this.cursorY = 0;
			}
			var_1db = true;
		} else if (ManHinhChinh.sub_240(4)) {
			if (!isBlocked(this.cursorX - 1, this.cursorY)) {
				this.cursorX--;
			}
			if (this.cursorX < 0) {
				this.cursorX = 0;
			}
			var_1db = true;
			GameMidlet.var_887.var_7b2 = SinhVat.var_74e;
		} else if (ManHinhChinh.sub_240(6)) {
			if (!isBlocked(this.cursorX + 1, this.cursorY)) {
				this.cursorX++;
			}
			if (this.cursorX >= BanDo.soCot) {
				this.cursorX = BanDo.soCot - 1;
			}
			var_1db = true;
			GameMidlet.var_887.var_7b2 = 0;
		} else if (ManHinhChinh.sub_240(8)) {
			if (!isBlocked(this.cursorX, this.cursorY + 1)) {
				this.cursorY++;
			}
			if (this.cursorY >= BanDo.soHang) {
				this.cursorY = BanDo.soHang - 1;
			}
			var_1db = true;
		}
		if (ManHinhChinh.var_8f9) {
			// Touch input is turned into a cell by adding the camera offset and dividing by the
			// scaled cell size.
			int x = (OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_99f)
					/ (BanDo.kichThuocO * GiaoDienCoSo.var_30);
			int y = (OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_a01)
					/ (BanDo.kichThuocO * GiaoDienCoSo.var_30);
			// Tapping the cell under the cursor again confirms it
			if (x == this.cursorX && y == this.cursorY && this.var_35a != null) {
				this.var_35a.sub_a8();
			}
			// After confirming, the cursor still moves to the touched cell, so a first tap only
			// selects it.
			this.cursorX = x;
			this.cursorY = y;
			var_1db = true;
			ManHinhChinh.var_8f9 = false;
		}
		if (var_1db) {
			// The player sprite is placed at the centre of the cursor cell (+12 of 24), so
			// camera-follow code tracks the cursor. For example, cell (2,3) gives (60,84).
			GameMidlet.var_887.var_14 = this.cursorX * 24 + 12;
			GameMidlet.var_887.var_77 = this.cursorY * 24 + 12;
			if (this.var_6f3 != -1 && this.items.size() > 0) {
				Lop_2192 item = (Lop_2192) this.items
						.elementAt(this.var_6f3);
				// A piece being moved is stored by the top-left pixel of its cell, not the centre.
				// The list is re-run through sub_7a3 so its new position takes effect at once.
				item.var_14 = this.cursorX * 24;
				item.var_77 = this.cursorY * 24;
				BanDo.sub_7a3(BanDo.var_348);
			}
		}
	}

	/**
	 * The cursor cannot move into cells whose tile equals var_a7.var_339 - 2 or is -1.
	 */
	private static boolean isBlocked(int x, int y) {
		// Cells outside the map count as blocked
		if (x < 0 || y < 0 || x >= BanDo.soCot || y >= BanDo.soHang) {
			return true;
		}
		// Cells are stored row by row, so (x, y) maps to y * width + x.
		return BanDo.mangO[y * BanDo.soCot + x] == BanDo.tileSet.var_339 - 2
				|| BanDo.mangO[y * BanDo.soCot + x] == -1;
	}

	@Override
	public final void sub_588() {
		CongVien.sub_13().sub_588();
		// When no edit mode or placement is active and the park screen has a left key, the screen
		// shows BanDo.var_4a7 as its left key.
		if (!var_772 && !var_5d2 && this.var_397 == null
				&& CongVien.sub_13().var_397 != null) {
			this.var_397 = BanDo.var_4a7;
		}
	}

	@Override
	public final void sub_6c6(Graphics g) {
		// The room is drawn first, and then the base class draws its overlays on top.
		this.sub_721(g);
		super.sub_6c6(g);
	}

	/**
	 * Draws the room in layers. First the map base, then candidate-cell outlines and the cursor
	 * outline, then the map's upper layer, then the placement preview, the hand and the label, and
	 * last the shared overlays. Edit visuals are skipped while ManHinhChinh.var_da1 is set.
	 */
	@Override
	public final void sub_721(Graphics g) {
		ManHinhChinh.var_ea3.sub_2e0(g);

		if (var_772 && ManHinhChinh.var_da1 == null) {
			// With no piece being moved and no placement in progress, this is tile editing:
			// selectedKind is a tile index.
			if (!var_5d2 && this.var_6f3 == -1) {
				if (this.selectedKind != -1) {
					for (int i = 0; i < BanDo.loaiO.length; i++) {
						// For wall tiles (tileLayer 0), only wall cells whose tile has a mapItems
						// entry with var_14e or var_f8 not -1 are highlighted. For floor tiles
						// (tileLayer 1), all floor cells are highlighted.
						if (this.tileLayer == 0
								&& BanDo.mangO[i] >= HoiNhom.tileThreshold
								&& BanDo.mangO[i] < this.mapItems.length
								&& (this.mapItems[BanDo.mangO[i]].var_14e != -1 || this.mapItems[BanDo.mangO[i]].var_f8 != -1)
								|| this.tileLayer == 1
								&& BanDo.mangO[i] < HoiNhom.tileThreshold) {
							// Each outline is inset 2 pixels and drawn 20 wide inside the 24-pixel
							// cell. For example, column 3 gives x = 74.
							this.drawTileMarker(
									g,
									2 + i % BanDo.soCot
											* 24,
									2 + i
											/ BanDo.soCot
											* 24, 0, 20);
						}
					}
					// A preview of the chosen tile is drawn at the cursor, using the tileset in
					// BanDo.var_a7.
					BanDo.tileSet.sub_93(
							this.selectedKind, this.cursorX * 24
									* GiaoDienCoSo.var_30, this.cursorY
									* 24 * GiaoDienCoSo.var_30, 0, 0,
							g);
				}
			} else if (this.selectedKind != -1) {
				// Here selectedKind indexes the catalogue. Floor items highlight free cells other
				// than the cursor. Wall items highlight floor cells whose upper neighbour is a
				// wall, matching the rule in isPlacementBlocked.
				Lop_745 itmp = (Lop_745) DuLieuGame.var_581
						.elementAt(this.selectedKind);
				if (itmp.var_21c != 2 && itmp.var_21c != 4) {
					for (int i = 0; i < BanDo.loaiO.length; i++) {
						if (BanDo.loaiO[i] == 80
								&& (i % BanDo.soCot != this.cursorX || i
										/ BanDo.soCot != this.cursorY)) {
							this.drawTileMarker(g,
									2
											+ i
											% BanDo.soCot
											* 24,
									2
											+ i
											/ BanDo.soCot
											* 24, 0, 20);
						}
					}
				} else {
					for (int i = 0; i < BanDo.mangO.length; i++) {
						// The check i >= width keeps the top row out, because it has no row above.
						if (i >= BanDo.soCot
								&& BanDo.mangO[i] < HoiNhom.tileThreshold
								&& BanDo.mangO[i - BanDo.soCot] >= HoiNhom.tileThreshold) {
							this.drawTileMarker(
									g,
									2 + i % BanDo.soCot
											* 24,
									2 + i
											/ BanDo.soCot
											* 24, 0, 20);
						}
					}
				}
			}
			// The cursor outline uses colour 1 and covers the full 24-pixel cell.
			this.drawTileMarker(g, this.cursorX * 24, this.cursorY * 24,
					1, 24);
		}

		ManHinhChinh.var_ea3.sub_374(g);
		if (var_772) {
			if (var_5d2 && this.selectedKind != -1) {
				Lop_745 itmp = (Lop_745) DuLieuGame.var_581
						.elementAt(this.selectedKind);
				// The preview of a piece being bought is shifted by the catalogue's var_11e and
				// var_133 pixel offsets.
				DuLieuGame.sub_89c(g, itmp.var_c1, (this.cursorX
						* 24 + itmp.var_11e)
						* GiaoDienCoSo.var_30, (this.cursorY * 24 + itmp.var_133)
						* GiaoDienCoSo.var_30, 0);
			}
			if (ManHinhChinh.var_da1 == null) {
				// The hand's bottom centre is at the cell's horizontal centre, and its y moves
				// down by markerFrame pixels.
				g.drawImage(this.handImage, (this.cursorX * 24 + 12)
						* GiaoDienCoSo.var_30, (this.cursorY * 24 + this.markerFrame)
						* GiaoDienCoSo.var_30, Graphics.BOTTOM | Graphics.HCENTER);
			}
			if (this.tileLayer != -1) {
				// While a tile is chosen, its name and the value from ManHinhChinh.sub_6ff are
				// drawn 40 pixels above the cursor cell.
				String str = this.mapItems[this.selectedKind].var_97
						+ "("
						+ ManHinhChinh.sub_6ff(
								this.mapItems[this.selectedKind].var_f8,
								this.mapItems[this.selectedKind].var_14e, true) + ")";
				ManHinhChinh.var_12d0.sub_c(g, str,
						(this.cursorX * 24 + 12)
								* GiaoDienCoSo.var_30,
						(this.cursorY * 24 - 40)
								* GiaoDienCoSo.var_30,
						2);
			}
			// markerFrame is only advanced while edit mode is on, so the bobbing pauses outside
			// it.
			this.markerFrame++;
			if (this.markerFrame > 5) {
				this.markerFrame = 0;
			}
		}

		ManHinhChinh.sub_481(g);
		BanDo.sub_2c7(g);
	}

	/**
	 * Outlines a square of size pixels whose top-left corner is at (x, y) in unscaled pixels, in
	 * colour markerColors[idx]. Everything is multiplied by the display scale.
	 */
	private void drawTileMarker(Graphics g, int x, int y, int idx,
			int size) {
		g.setColor(this.markerColors[idx]);
		g.drawRect(x * GiaoDienCoSo.var_30, y * GiaoDienCoSo.var_30
				, (size - 1) * GiaoDienCoSo.var_30,
				(size - 1) * GiaoDienCoSo.var_30);

	}

	/**
	 * Builds a room from server data: the room type, the owner id, the tiles (row by row, var_122
	 * columns wide), the furniture and the entities. This.tileMap must already hold its image,
	 * because the door check and the new BanDo.var_a7 both read it. That is why sub_5ec loads or
	 * requests the tileset first.
	 */
	public final void sub_3b8(byte var_370, int var_d3,
			short[] var_116, byte var_122, Vector var_348,  Vector var_3a4) {
		this.var_66b = var_370;
		this.ownerId = var_d3;
		this.items = var_348;
		BanDo.soCot = (short) var_122;
		// The row count is derived from the array length. For example, 120 tiles at width 12 give
		// 10 rows.
		BanDo.soHang = (short) (var_116.length / var_122);
		BanDo.mangO = var_116;

		if (this.var_66b == 4) {
			ManHinhChinh.var_ea3.sub_44a(111);
		} else {
			ManHinhChinh.var_ea3.sub_44a(68 + this.var_66b);
		}

		BanDo.buoiDaTai = -1;
		int var_544 = -1;
		int count = 0;
		// Every cell gets a code: 80 for tiles below tileThreshold and 88 for the others. Door
		// cells on the bottom row are then overwritten.
		for (int i = 0; i < var_122; i++) {
			for (int j = 0; j < BanDo.soHang; j++) {
				if (BanDo.mangO[j
						* var_122 + i] < HoiNhom.tileThreshold) {
					BanDo.loaiO[j
							* var_122 + i] = 80;
				} else {
					BanDo.loaiO[j
							* var_122 + i] = 88;
				}
			}
			// Door tiles on the bottom row take the tile above and become exit cells
			if (BanDo.mangO[(BanDo.soHang - 1)
					* var_122 + i] == this.tileMap.var_214
					.getHeight()
					/ (24 * GiaoDienCoSo.var_30) - 1) {
				// The door cell takes the tile from the row above, so it is drawn like its
				// neighbour. Its code becomes 21.
				BanDo.mangO[(BanDo.soHang - 1)
						* var_122 + i] = BanDo.mangO[(BanDo.soHang - 2)
						* var_122 + i];
				BanDo.loaiO[(BanDo.soHang - 1)
						* var_122 + i] = 21;
				count++;
				if (var_544 == -1) {
					var_544 = i * 24;
				}
			}
		}
		// The spawn point is centred over the run of door cells and 30 pixels above the bottom
		// edge. For example, doors at columns 4 and 5 in 10 rows give x = 96 + 2*24/2 = 120 and y
		// = 210.
		this.spawnPos = new ToaDoO(var_544 + count * 24 / 2,
				BanDo.soHang * 24 - 30);
		GameMidlet.var_887.var_14 = this.spawnPos.var_28d;
		GameMidlet.var_887.var_77 = this.spawnPos.var_2bb;

		Lop_1729 var_57b = BanDo.sub_9a6(GameMidlet.var_887.var_5a);
		if (var_57b != null) {
			var_57b.sub_58(GameMidlet.var_887.var_14, GameMidlet.var_887.var_77);
			var_57b.sub_a7();
		}

		OngKinhCamera.sub_2a().sub_79(70 + this.var_66b);
		BanDo.tileSet = new HinhAnhCat(this.tileMap.var_214, 24 * GiaoDienCoSo.var_30, 24 * GiaoDienCoSo.var_30);

		// The current coordinates of each entity are copied into var_4cc and var_57c.
		// BanDo.sub_9d2 is applied to every entity except the player.
		for (int i = 0; i < var_3a4.size(); i++) {
			NhanVat mob = (NhanVat) var_3a4
					.elementAt(i);
			mob.var_4cc = mob.var_14;
			mob.var_57c = mob.var_77;
			if (mob.var_5a != GameMidlet.var_887.var_5a) {
				BanDo.sub_9d2(mob);
			}
		}

		int var_14 = 0;
		int var_77 = 0;
		for (int i = 0; i < this.items.size(); i++) {
			Lop_2192 item = (Lop_2192) this.items.elementAt(i);
			// Items without a position go to the first free cell
			if (item.var_14 == 0 && item.var_77 == 0) {
				// An unplaced piece goes to the top-left pixel of the first cell coded 80,
				// scanning row by row. The new position is reported through DichVuBanHang.sub_4fc.
				// If no such cell exists, it takes the position of the previous piece placed this
				// way, or (0,0).
				boolean b3 = false;
				for (int j = 0; j < BanDo.mangO.length; j++) {
					if (BanDo.loaiO[j] == 80) {
						item.var_14 = j % BanDo.soCot * 24;
						item.var_77 = j / BanDo.soCot * 24;
						var_14 = item.var_14;
						var_77 = item.var_77;
						b3 = true;
						// The footprint is marked at once, so the next unplaced piece skips this
						// cell.
						this.sub_5a0(item);
						DichVuBanHang.sub_53().sub_4fc(
								item.var_22a, 0, 0, item.var_14 / 24, item.var_77 / 24,
								item.var_276);
						break;
					}
				}
				if (!b3) {
					item.var_14 = var_14;
					item.var_77 = var_77;
					DichVuBanHang.sub_53().sub_4fc(
							item.var_22a, 0, 0, item.var_14 / 24, item.var_77 / 24,
							item.var_276);
				}
			}
			if (isCrossingBoundary(item)) {
				item.var_77++;
			}
		}

		CongVien.sub_13();
		CongVien.sub_451();

		// Furniture is added to the shared map list only after every piece has its final position,
		// and the list is passed to sub_7a3 once at the end.
		for (int i = 0; i < this.items.size(); i++) {
			Lop_2192 item = (Lop_2192) this.items
					.elementAt(i);
			BanDo.var_348.addElement(item);
			this.sub_5a0(item);
		}
		BanDo.sub_7a3(BanDo.var_348);

		// The screen is shown last, and sub_a2 then sets the soft keys.
		this.sub_a2();
		ManHinhChinh.dongThongBao();
	}

	/**
	 * True for a floor item (var_21c not 2 or 4) whose cell is floor while the cell directly above
	 * is wall. Wall items always return false.
	 */
	private static boolean isCrossingBoundary(Lop_2192 var_32f2) {
		if (DuLieuGame.sub_6ae(var_32f2.var_22a).var_21c != 2 && DuLieuGame.sub_6ae(var_32f2.var_22a).var_21c != 4) {
			int var_bc = (var_32f2.var_77 / 24 - 1)
					* BanDo.soCot + var_32f2.var_14
					/ 24;
			if (BanDo.mangO[var_bc] >= HoiNhom.tileThreshold
					&& BanDo.mangO[var_32f2.var_77
							/ 24 * BanDo.soCot + var_32f2.var_14 / 24] < HoiNhom.tileThreshold) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The record holds a short (var_16f), then a short (tileThreshold), then the image bytes to
	 * the end; sub_48b writes the same layout. It returns null when there is no record. If reading
	 * fails, the half-filled tileMap is still returned.
	 */
	private Lop_1880 loadTileMap() {
		DataInputStream iis = DuLieuGame.sub_5d0(HoiNhom.KEY);
		if (iis == null) {
			return null;
		}
		this.tileMap = new Lop_1880();
		try {
			this.tileMap.var_16f = iis.readShort();
			HoiNhom.tileThreshold = iis.readShort();
			byte[] buff = new byte[iis.available()];
			iis.read(buff);
			this.tileMap.var_214 = LuuTruRMS.sub_458(buff);
			iis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.tileMap;
	}

	/**
	 * Receives a new tileset from the server. It sets the threshold and the image and caches both
	 * with the current var_16f, so a later loadTileMap can reuse them. It then either runs the
	 * pending CongVien.var_be0 action, clearing it to -1, or closes the notice.
	 */
	public final void sub_48b(byte[] bytes, int var_d72) {
		HoiNhom.tileThreshold = (short) var_d72;
		this.tileMap.var_214 = LuuTruRMS.sub_458(bytes);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream tmp = new DataOutputStream(bos);
		try {
			tmp.writeShort(this.tileMap.var_16f);
			tmp.writeShort(var_d72);
			tmp.write(bytes);
			LuuTruRMS.sub_314(HoiNhom.KEY, bos.toByteArray());
			tmp.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (CongVien.var_be0 != -1) {
			DichVuBanHang.sub_53().sub_3da(CongVien.var_be0);
			CongVien.var_be0 = -1;
		} else {
			ManHinhChinh.dongThongBao();
		}
	}

	@Override
	public final void sub_c9d(int cmdId, int arg) {
		switch (cmdId) {
		case 0:
			if (this.selectedKind != -1) {
				// Placing a tile is rejected when the current cell's tile has no mapItems entry
				// with var_14e or var_f8 set. It is also rejected when the chosen tile and the
				// existing one are on different sides of tileThreshold. For example, with a
				// threshold of 10, tile 3 cannot replace tile 12.
				int idx = this.cursorY * BanDo.soCot + this.cursorX;
				if (this.mapItems[BanDo.mangO[idx]].var_14e == -1
						&& this.mapItems[BanDo.mangO[idx]].var_f8 == -1) {
					ManHinhChinh.hienThongBao(NgonNguGame.var_2fd4);
					return;
				}
				if (this.selectedKind < HoiNhom.tileThreshold
						&& BanDo.mangO[idx] >= HoiNhom.tileThreshold
						|| this.selectedKind >= HoiNhom.tileThreshold
						&& BanDo.mangO[idx] < HoiNhom.tileThreshold) {
					ManHinhChinh.hienThongBao(NgonNguGame.var_2fd4);
					return;
				}
				// The cell is remembered so command 17 can bring the cursor back to it.
				this.lastTileX = this.cursorX;
				this.lastTileY = this.cursorY;
				BanDo.mangO[this.cursorY
				                             * BanDo.soCot + this.cursorX] = (short) this.selectedKind;
			}
			return;
		case 1: {
			this.selectedKind = -1;
			this.tileLayer = -1;
			this.lastTileX = -1;
			this.lastTileY = -1;
			boolean changed = false;
			// The grid is sent only when at least one tile differs from the snapshot, and it is
			// sent with mode 0. sub_4d4 handles the server's answer.
			for (int i = 0; i < this.savedTiles.length; i++) {
				if (this.savedTiles[i] != BanDo.mangO[i]) {
					changed = true;
					break;
				}
			}
			if (changed) {
				DichVuBanHang.sub_53().sub_378(BanDo.mangO, 0);
				ManHinhChinh.sub_6f4();
			} else {
				this.savedTiles = null;
			}
			this.returnToSpawn();
			var_772 = false;
			this.setupSoftKeys();
			this.var_397 = null;
			return;
		}
		case 2: {
			// Only the owner gets items 1 to 4, and item 3 needs more than one entity with var_160
			// of 0 in the room. Item 5 is always added. The selected id reaches sub_33b as
			// subMenuId.
			Vector var_2b6 = new Vector();
			if (this.ownerId == GameMidlet.var_887.var_5a) {
				var_2b6.addElement(new NutBam(NgonNguGame.var_27c2, 1));
				var_2b6.addElement(new NutBam(NgonNguGame.var_2e04, 2));
				int dem = 0;
				for (int i = 0; i < BanDo.var_3a4.size(); i++) {
					if (((ThucTheCoSo) BanDo.var_3a4.elementAt(i)).var_160 == 0) {
						dem++;
					}
				}
				if (dem > 1) {
					var_2b6.addElement(new NutBam(NgonNguGame.var_745, 3));
				}
				var_2b6.addElement(new NutBam(NgonNguGame.var_650, 4));
			}
			var_2b6.addElement(new NutBam(NgonNguGame.var_7a5, 5));
			HopThoaiThongBao.sub_43().sub_106(var_2b6, 0);
			return;
		}
		case 3: {
			Vector vctMenu = new Vector();
			vctMenu.addElement(new NutBam(NgonNguGame.var_2f3c, 11));
			vctMenu.addElement(new NutBam(NgonNguGame.var_2f5b, 12));
			vctMenu.addElement(new NutBam(NgonNguGame.var_1ac5, 13));
			HopThoaiThongBao.sub_43().sub_106(vctMenu, 2);
			// Show the popup above the cursor, kept on screen
			HopThoaiThongBao popup = HopThoaiThongBao.sub_43();
			popup.boxX = this.cursorX * 24 * GiaoDienCoSo.var_30 - OngKinhCamera.sub_2a().var_76
					- popup.boxWidth / 2 + 12;
			popup.targetY = this.cursorY * 24 * GiaoDienCoSo.var_30 - OngKinhCamera.sub_2a().var_9a
					- popup.boxHeight - 12;
			if (popup.boxX < 0) {
				popup.boxX = 0;
			}
			if (popup.targetY < 0) {
				popup.targetY = 0;
			}
			return;
		}
		case 4:
			this.cancelEdit();
			return;
		case 5:
			this.showPlacementList();
			return;
		case 8:
			Lop_1a87.sub_c();
			ManHinhChinh.var_f22 = null;
			return;
		case 50:
			// Sends the same grid again, this time with mode 1.
			DichVuBanHang.sub_53().sub_378(BanDo.mangO, 1);
			ManHinhChinh.sub_6f4();
			return;
		case 51:
			// Puts back the grid as it was before editing and drops the snapshot, so the next edit
			// session takes a new one.
			BanDo.mangO = this.savedTiles;
			this.savedTiles = null;
			Lop_1f28.sub_72();
			return;
		case 53:
			DichVuTaiKhoan.sub_1c().sub_592(0);
			ManHinhChinh.sub_6f4();
			return;
		case 100:
			// Text typed at the prompt opened by sub_33b case 4 is sent on, and the prompt is
			// closed.
			DichVuBanHang.sub_53().sub_52c(ManHinhChinh.var_e35.var_3d1.layVanBan(), 0, 0);
			ManHinhChinh.dongThongBao();
			return;
		case 101:
			DichVuTaiKhoan.sub_1c().sub_54d(ManHinhChinh.var_e35.var_3d1.layVanBan());
			break;
		default:
			break;
		}
	}

	/**
	 * Handles the server's answer to a tile commit. Code 0 asks the user to resend (50) or restore
	 * (51). Any other code shows the message. Code 2 also restores the snapshot. In both of those
	 * cases the snapshot is dropped and the player and camera return to spawn.
	 */
	public final void sub_4d4(short var_40dc, String var_105) {
		ManHinhChinh.dongThongBao();
		if (var_40dc == 0) {
			Vector var_2b6 = new Vector();
			var_2b6.addElement(new NutBam(NgonNguGame.var_536,
					50));
			var_2b6.addElement(new NutBam(NgonNguGame.var_569,
					51));
			ManHinhChinh.sub_569(var_105, var_2b6);
		} else {
			ManHinhChinh.hienThongBao(var_105);
			if (var_40dc == 2) {
				BanDo.mangO = this.savedTiles;
			}
			this.savedTiles = null;
			Lop_1f28.sub_72();
			GameMidlet.var_887.var_14 = this.spawnPos.var_28d;
			GameMidlet.var_887.var_77 = this.spawnPos.var_2bb;
			this.var_35a = CongVien.sub_13().var_5df;
			OngKinhCamera.sub_2a().sub_79(70 + this.var_66b);
		}
	}

	/**
	 * Receives the tile descriptions requested in sub_33b case 7 and opens the tile editor
	 * straight away.
	 */
	public final void sub_517(Lop_192b[] var_122) {
		this.mapItems = var_122;
		showPlacementList();
		ManHinhChinh.dongThongBao();
	}

	/**
	 * Counts the pieces whose cell matches var_32f2's, including var_32f2 itself while it is still
	 * in the list. Its footprint is set back to 80 only when that count is exactly 1.
	 */
	private void clearTileMarkers(Lop_2192 var_32f2) {
		int count = 0;
		for (int i = 0; i < this.items.size(); i++) {
			Lop_2192 other = (Lop_2192) this.items.elementAt(i);
			if (other.var_14 / 24 == var_32f2.var_14 / 24
					&& other.var_77 / 24 == var_32f2.var_77 / 24) {
				count++;
			}
		}
		// Free the cells only when no other item stands there
		if (count == 1) {
			Lop_745 itmp = DuLieuGame
					.sub_6ae(var_32f2.var_22a);
			for (int i = 0; i < itmp.var_278.size(); i++) {
				ToaDoO trucToaDo = (ToaDoO) itmp.var_278
						.elementAt(i);
				BanDo.loaiO[(var_32f2.var_77 / 24 + trucToaDo.var_2bb)
						* BanDo.soCot + var_32f2.var_14
						/ 24 + trucToaDo.var_28d] = 80;
			}
		}
	}

	/**
	 * Removes the piece at the given cell with the given id from both lists, then frees its
	 * footprint.
	 */
	public final void sub_58f(Lop_2192 var_32f2) {
		// var_32f2 carries cell coordinates, not pixels
		Lop_2192 item = null;
		for (int i = 0; i < this.items.size(); i++) {
			Lop_2192 candidate = (Lop_2192) this.items.elementAt(i);
			if (candidate.var_14 / 24 == var_32f2.var_14
					&& candidate.var_77 / 24 == var_32f2.var_77
					&& candidate.var_22a == var_32f2.var_22a) {
				item = candidate;
				break;
			}
		}
		this.clearTileMarkers(item);
		BanDo.var_348.removeElement(item);
		this.items.removeElement(item);
		Lop_1f28.sub_72();
		ManHinhChinh.dongThongBao();
	}

	/**
	 * Writes an occupancy code over every footprint cell of the piece. The two special item ids
	 * take priority, then var_e4 values 1 and 2; otherwise 88 is written.
	 */
	public final void sub_5a0(Lop_2192 var_32f2) {
		Lop_745 itmp = DuLieuGame.sub_6ae(var_32f2.var_22a);
		int var_367 = 88;
		if (itmp.var_55 == this.specialItemIdA) {
			var_367 = 112;
		} else if (itmp.var_55 == this.specialItemIdB) {
			var_367 = 111;
		} else if (itmp.var_e4 == 1) {
			var_367 = 79;
		} else if (itmp.var_e4 == 2) {
			var_367 = 67;
		}
		for (int i = 0; i < itmp.var_278.size(); i++) {
			ToaDoO trucToaDo = (ToaDoO) itmp.var_278
					.elementAt(i);
			BanDo.loaiO[(var_32f2.var_77 / 24 + trucToaDo.var_2bb)
					* BanDo.soCot + var_32f2.var_14
					/ 24 + trucToaDo.var_28d] = (short) var_367;
		}
	}

	/**
	 * A non-zero var_d66 copies var_493 from the given entities onto their BanCo counterparts and
	 * continues in sub_63d. Zero marks the player's var_493 and opens the park screen. It then
	 * makes sure a tileset matching version var_16f exists: the cached record is used when its
	 * var_16f matches, otherwise request -73 is sent and sub_48b completes the load.
	 */
	public final void sub_5ec(int var_d66, int var_493, short var_16f, Vector var_3af) {
		if (var_d66 != 0) {
			for (int i = 0; i < var_3af.size(); i++) {
				NhanVat mob1 = (NhanVat) var_3af
						.elementAt(i);
				NhanVat mob2 = BanCo.sub_1fa(mob1.var_5a);
				if (mob1 != null && mob2 != null) {
					mob2.var_493 = mob1.var_493;
				}
			}
			ManHinhChinh.dongThongBao();
			sub_63d();
		} else {
			GameMidlet.var_887.var_493 = (byte) var_493;
			CongVien.sub_13().sub_a2();
			boolean var_105;
			if (this.tileMap == null) {
				this.loadTileMap();
				// The cache is checked only on the first entry. Later entries keep the tileMap in
				// memory without comparing versions.
				if (this.tileMap != null && var_16f == this.tileMap.var_16f) {
					var_105 = true;
				} else {
					if (this.tileMap == null) {
						this.tileMap = new Lop_1880();
						this.tileMap.var_16f = var_16f;
					}
					DichVuBanHang var_94b2 = DichVuBanHang.sub_53();
					var_94b2.taoGoiTin((byte) -73);
					var_94b2.guiGoiTin();
					var_105 = false;
				}
			} else {
				var_105 = true;
			}
			if (var_105) {
				if (CongVien.var_be0 != -1) {
					DichVuBanHang.sub_53().sub_3da(CongVien.var_be0);
					CongVien.var_be0 = -1;
				} else {
					ManHinhChinh.var_11da = 1;
					ManHinhChinh.dongThongBao();
				}
			} else {
				ManHinhChinh.var_11da = 1;
			}
		}
	}

	@Override
	public final void sub_1ed(int var_41d2) {
		Lop_4dc8.sub_d2().sub_11d(var_41d2, this);
		super.sub_1ed(var_41d2);
	}

	@Override
	public final void sub_49(String var_235) {
		if (!var_235.trim().equals("")) {
			DichVuCongVien instance = DichVuCongVien.layDoiTuong();
			instance.sub_11d(var_235);
		}
	}

	/**
	 * With no BanCo.var_3af, it resets and sets BanCo.var_458 to 2. With the var_4a8 flag set, it
	 * clears the flag and sends sub_46e(1). Otherwise it opens the BanCo screen with the entities
	 * whose var_493 equals this room type. If there are none, it shows a notice and, when BanCo is
	 * the current screen, goes back to its var_1f6 screen.
	 */
	public final void sub_63d() {
		if (BanCo.nhanVatList == null) {
			ManHinhChinh.sub_6f4();

			Lop_114c.sub_87().sub_1fc();

			BanCo.pendingAction = 2;
		} else if (BanCo.pending) {
			BanCo.pending = false;
			ManHinhChinh.sub_6f4();
			DichVuBanHang.sub_53().sub_46e(1);
		} else {
			Vector vec = new Vector();
			for (int i = 0; i < BanCo.nhanVatList.size(); i++) {
				NhanVat mob = (NhanVat) BanCo.nhanVatList
						.elementAt(i);
				if (mob.var_493 == this.var_66b) {
					vec.addElement(mob);
				}
			}
			if (vec.size() == 0) {
				if (ManHinhChinh.var_d66 == BanCo.sub_62()) {
					BanCo.sub_62().previousScreen.sub_a2();
				}
				ManHinhChinh.hienThongBao(NgonNguGame.var_309f);
			} else {
				BanCo.sub_62().sub_a2();
				BanCo.items = vec;
				BanCo.sub_62().layoutList();
				BanCo.sub_62().sub_28f();
			}
		}
	}

	@Override
	public final void sub_33b(int subMenuId, int arg) {
		// The first piece whose cell is the cursor cell is looked up once, because cases 11 to 13
		// act on it.
		int var_ad = -1;
		for (int i = 0; i < this.items.size(); i++) {
			Lop_2192 item = (Lop_2192) this.items.elementAt(i);
			if (item.var_14 / 24 == this.cursorX
					&& item.var_77 / 24 == this.cursorY) {
				var_ad = i;
				break;
			}
		}
		Lop_2192 var_367 = null;
		if (var_ad != -1) {
			var_367 = (Lop_2192) this.items.elementAt(var_ad);
		}
		switch (subMenuId) {
		case 1: {
			DichVuTaiKhoan var_2560 = DichVuTaiKhoan.sub_1c();
			var_2560.taoGoiTin((byte) -87);
			var_2560.guiGoiTin();
			return;
		}
		case 2: {
			Vector var_36cb = new Vector();
			var_36cb.addElement(new NutBam(NgonNguGame.var_2e52, 6));
			var_36cb.addElement(new NutBam(NgonNguGame.var_2e78, 7));
			if (this.items.size() > 0) {
				var_36cb.addElement(new NutBam(NgonNguGame.var_2ecc,
						8));
			}
			HopThoaiThongBao.sub_43().sub_106(var_36cb, 2);
			return;
		}
		case 3:
			showVisitPopup();
			return;
		case 4:
			ManHinhChinh.var_e35.sub_12d(NgonNguGame.var_2216 + ":", 100, 2);
			return;
		case 5:
			CongVien.sub_13().sub_33();
			return;
		case 6:
			this.showWorldList();
			return;
		case 7:
			// The edit flag is set even before the tile descriptions arrive. Request -43 fetches
			// them, and sub_517 opens the editor when they come back.
			var_772 = true;
			if (mapItems == null) {
				if (mapItems == null) {
					Lop_3f93.sub_8a();
					DichVuBanHang var_94b1 = DichVuBanHang
							.sub_53();
					var_94b1.taoGoiTin((byte) -43);
					var_94b1.guiGoiTin();
					ManHinhChinh.sub_6f4();
				}
				return;
			}
			this.showPlacementList();
			return;
		case 8:
			this.startEditing();
			return;
		case 11:
			if (var_ad == -1) {
				ManHinhChinh.hienThongBao(NgonNguGame.var_2ee4);
				return;
			}
			// Starting a move: the piece's catalogue index becomes selectedKind, its footprint is
			// freed so it can be placed back on its own cells, and its original cell is kept in
			// pendingPos. The left key gets a callback tied to this piece.
			this.var_6f3 = var_ad;
			for (int i = 0; i < DuLieuGame.var_581.size(); i++) {
				if (((Lop_745) DuLieuGame.var_581
						.elementAt(i)).var_55 == var_367.var_22a) {
					this.selectedKind = i;
					break;
				}
			}
			this.var_322 = null;
			this.var_397 = null;
			this.clearTileMarkers(var_367);
			this.pendingPos = new ToaDoO(
					this.cursorX, this.cursorY, var_367.var_22a);
			this.var_35a = new NutBam(NgonNguGame.var_826,
					new Lop_4eec(this, var_367));
			return;
		case 12:
			if (var_ad == -1) {
				ManHinhChinh.hienThongBao(NgonNguGame.var_2ee4);
				return;
			}
			// The flip state switches between 0 and 2; any non-zero value resets to 0. The piece
			// keeps its cell, so both the source and target coordinates sent are the cursor cell.
			if (var_367.var_276 == 0) {
				var_367.var_276 = 2;
			} else {
				var_367.var_276 = 0;
			}
			DichVuBanHang
					.sub_53()
					.sub_4fc(
							var_367.var_22a, this.cursorX, this.cursorY, this.cursorX,
							this.cursorY, var_367.var_276);
			return;
		case 13:
			if (var_ad == -1) {
				ManHinhChinh.hienThongBao(NgonNguGame.var_2ee4);
				return;
			}
			ManHinhChinh.sub_5a2(NgonNguGame.var_2f75,
					new Lop_4ecb(var_367));
			return;
		case 14:
			RuongDo.sub_1a8().sub_19d();
			ManHinhChinh.sub_641(NgonNguGame.var_2c47, 53);
			return;
		case 15: {
			// Three input fields with sub_543(2) are shown in the Lop_1a87 dialog, and only the
			// first gets sub_5b(true). The dialog becomes ManHinhChinh.var_f22 until command 8
			// clears it.
			OVanBan[] cmds = new OVanBan[3];
			for (int i = 0; i < 3; i++) {
				cmds[i] = new OVanBan();
				cmds[i].sub_543(2);
			}
			cmds[0].sub_5b(true);
			NutBam exitCMD = new NutBam(
					NgonNguGame.var_2997, new Lop_4e87(cmds));
			RuongDo.sub_1a8().sub_19d();
			Lop_1a87.sub_c().sub_4f(cmds, NgonNguGame.var_2977,
					NgonNguGame.var_4198, exitCMD);
			ManHinhChinh.var_f22 = Lop_1a87.sub_c();
			Lop_1a87.sub_c().var_322 = new NutBam(NgonNguGame.var_26c,
					8);
			return;
		}
		case 16:
			// arg is the place showVisitPopup gave the visitor's id in visitorIds. The entity list
			// is re-sorted by height every tick, so an index into it may name someone else by now.
			DichVuBanHang.sub_53().sub_4a8(((Integer) visitorIds.elementAt(arg)).intValue());
			return;
		case 17:
			// arg is a mapItems index, so it is also the tile value. Tiles below tileThreshold
			// choose floor mode (tileLayer 1).
			for (int i = 0; i < this.mapItems.length; i++) {
				if (i == arg) {
					// Return to the cell where the last tile was placed
					if (this.lastTileX != -1) {
						this.cursorX = this.lastTileX;
						this.cursorY = this.lastTileY;
						GameMidlet.var_887.var_14 = this.lastTileX * 24;
						GameMidlet.var_887.var_77 = this.lastTileY * 24;
						OngKinhCamera.sub_2a().sub_149(
								GameMidlet.var_887.var_14 * GiaoDienCoSo.var_30,
								GameMidlet.var_887.var_77 * GiaoDienCoSo.var_30);
					}
					this.selectedKind = i;
					if (this.selectedKind < HoiNhom.tileThreshold) {
						this.tileLayer = 1;
					} else {
						this.tileLayer = 0;
					}
				}
			}
			return;
		case 18:
			// arg is a catalogue index from showWorldList. The same filter is applied again before
			// the group is opened.
			for (int i = 0; i < DuLieuGame.var_581.size(); i++) {
				if (i == arg) {
					Lop_745 itmp = (Lop_745) DuLieuGame.var_581.elementAt(i);
					if (itmp.var_21c != 0
							&& ((this.var_66b != 4 && (itmp.var_21c == 1 || itmp.var_21c == 2)) || this.var_66b == 4)) {
						int var_153 = itmp.var_18e.indexOf(":");
						if (var_153 != -1) {
							this.showMatchingItems(itmp.var_18e.substring(0, var_153));
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Drops both storage lists, sends sub_99(21, 0) and sets BanDo.buoiDaTai back to -1.
	 */
	public final void sub_65f() {
		this.bagItems = null;
		this.storeItems = null;
		DichVuCongVien.layDoiTuong().sub_99(21, 0);
		BanDo.buoiDaTai = -1;
	}

	/**
	 * Stores both lists and their limits, so sub_6f1 can rebuild later. Tab 0 shows the store and
	 * tab 1 the bag. The RuongDo screen is not rebuilt while Lop_1bac.var_9b is the current
	 * screen.
	 */
	public final void sub_67d(Vector storeItems, Vector bagItems, int storeLimit,
			byte bagLimit) {
		this.storeItems = storeItems;
		this.bagItems = bagItems;
		this.storeLimit = storeLimit;
		this.bagLimit = bagLimit;
		Vector storeButtons = CongVien.sub_13().sub_99b(storeItems,
				GameMidlet.var_887.var_5a, 3);
		Vector bagButtons = CongVien.sub_13().sub_99b(bagItems,
				GameMidlet.var_887.var_5a, 2);
		if (ManHinhChinh.var_d66 != Lop_1bac.var_9b) {
			RuongDo.sub_1a8().var_fbd = true;
			RuongDo.sub_1a8().sub_389(
					new String[] { NgonNguGame.var_1e52,
							NgonNguGame.var_27c2 },
					new Vector[] { storeButtons, bagButtons }, null);
			NutBam myInfo = CongVien.sub_13().sub_8d9(
					storeItems, 1, 1, false);
			NutBam exit = new NutBam(NgonNguGame.var_234,
					new Lop_e8());
			RuongDo.sub_1a8().sub_486(myInfo, 0);
			RuongDo.sub_1a8().sub_486(exit, 1);
			if (ManHinhChinh.var_d66 != RuongDo.sub_1a8()) {
				RuongDo.sub_1a8().sub_a2();
			}
		}
	}

	/**
	 * The server's prompt for a house password (-88). A visitor is asked it before he is in the
	 * room (on the street, in the friend list), so its answer (101) comes here, not to the screen
	 * shown.
	 */
	public static void sub_6a7() {
		ManHinhChinh.var_e35.sub_12d(NgonNguGame.var_2216, 101, 2);
		ManHinhChinh.var_e35.var_35a.var_27e = sub_5a();
	}

	@Override
	public final void sub_313(int cmdId) {
		sub_c9d(cmdId, -1);
	}

	/**
	 * After a successful transfer, the selected entry moves between the lists: from the store to
	 * the bag when tab 0 (the store) is active, otherwise from the bag to the store. The screen is
	 * then rebuilt.
	 */
	public final void sub_6da(boolean var_1f10, String var_105) {
		if (!var_1f10) {
			ManHinhChinh.hienThongBao(var_105);
		} else {
			int a = RuongDo.var_a97;
			int b = RuongDo.var_d79;
			if (a == 0) {
				Lop_445f var_48c = (Lop_445f) this.storeItems.elementAt(b);
				this.bagItems.addElement(var_48c);
				this.storeItems.removeElement(var_48c);
			} else {
				Lop_445f var_48c = (Lop_445f) this.bagItems.elementAt(b);
				this.storeItems.addElement(var_48c);
				this.bagItems.removeElement(var_48c);
			}
			this.sub_6f1();
			ManHinhChinh.dongThongBao();
		}
	}

	/**
	 * Rebuilds the storage screen and keeps the active tab. If the old selection is now past the
	 * end of the tab's list, it resets to 0. For example, index 5 in a tab that now holds 5
	 * entries becomes 0.
	 */
	public final void sub_6f1() {
		int tab = RuongDo.var_a97;
		int idx = RuongDo.var_d79;
		RuongDo.sub_1a8().sub_19d();
		this.sub_67d(this.storeItems, this.bagItems, this.storeLimit, this.bagLimit);
		RuongDo.var_a97 = tab;
		RuongDo.sub_1a8().sub_3d5();
		if (idx >= RuongDo.sub_1a8().var_b2d[tab].size()) {
			idx = 0;
		}
		RuongDo.var_d79 = idx;
		RuongDo.sub_1a8().sub_54e();
		ManHinhChinh.scroller.sub_77(RuongDo.var_d79);
	}

	/**
	 * Builds a single-tab list from parallel arrays. Nothing is shown unless var_1970, var_1ac and
	 * var_d3 are present. Missing optional arrays fall back to level 0, an empty string, -1 and 0.
	 * Every array present is read at each index of var_1970.
	 */
	public final void sub_737(byte var_122, String var_32c0,
			String[] var_1970, short[] var_236, short[] var_1ac,
			String[] var_1f2, String[] var_d3, int[] var_9c0,
			short[] var_9c1) {
		if (var_1970 == null || var_1ac == null || var_d3 == null) {
			return;
		}
		CongVien.sub_13();
		CongVien.sub_eed(GameMidlet.var_887);
		Vector var_1b2 = new Vector();
		for (int i = 0; i < var_1970.length; i++) {
			Lop_4c61 var_82f = new Lop_4c61(var_122,
					var_1ac[i], var_d3[i]);
			String str1 = NgonNguGame.var_bcc;
			int level = 0;
			if (var_236 != null) {
				level = var_236[i];
			}
			String str2 = "";
			if (var_1f2 != null) {
				str2 = var_1f2[i];
			}
			int var_291 = -1;
			if (var_9c0 != null) {
				var_291 = var_9c0[i];
			}
			int var_2b0 = 0;
			if (var_9c1 != null) {
				var_2b0 = var_9c1[i];
			}
			ItemSlotButton var_22ef = new ItemSlotButton(
					str1, var_82f, i, var_1970[i], (short) level, str2, var_291, (short) var_2b0);
			var_1b2.addElement(var_22ef);
		}
		if (var_1b2.size() > 0) {
			RuongDo.sub_1a8().sub_a2();
			RuongDo.var_1022 = true;
			RuongDo.sub_1a8().sub_389(new String[] { var_32c0 },
					new Vector[] { var_1b2 }, null);
		}
	}

	// Accessors used by the helper classes of this screen

	static void sub_78f(HoiNhom screen) {
		screen.centerCursorOnPlayer();
	}

	static int sub_7e8(HoiNhom screen) {
		return screen.lastTileX;
	}

	static void sub_82b(HoiNhom screen, int cursorX) {
		screen.cursorX = cursorX;
	}

	static int sub_87b(HoiNhom screen) {
		return screen.lastTileY;
	}

	static void sub_8b2(HoiNhom screen, int cursorY) {
		screen.cursorY = cursorY;
	}

	static void sub_8e6(HoiNhom screen, int selectedKind) {
		screen.selectedKind = selectedKind;
	}

	static int sub_91c(HoiNhom screen) {
		return screen.cursorX;
	}

	static void sub_932(HoiNhom screen, int lastTileX) {
		screen.lastTileX = lastTileX;
	}

	static int sub_94d(HoiNhom screen) {
		return screen.cursorY;
	}

	static void sub_990(HoiNhom screen, int lastTileY) {
		screen.lastTileY = lastTileY;
	}

	/**
	 * Runs the placement rules for catalogue entry index. Only when placement is allowed does it
	 * show ManHinhChinh.sub_7f3 with the entry's var_1f1 and var_110 values and three callbacks,
	 * two of which carry fName back to the group list.
	 */
	static void sub_99f(HoiNhom screen, int index, String fName) {
		Lop_745 itmp = (Lop_745) DuLieuGame.var_581.elementAt(index);
		if (!screen.isPlacementBlocked(itmp)) {
			ManHinhChinh.sub_7f3(itmp.var_1f1, itmp.var_110, new Lop_e60(screen, itmp, fName),
					new HanhDongGuiHoi(screen, itmp, fName), new GuildAction(screen));
		}
	}

	static void sub_9fb(HoiNhom screen) {
		screen.showWorldList();
	}

	static boolean sub_a47(HoiNhom screen, Lop_745 itmp) {
		return screen.isPlacementBlocked(itmp);
	}

	/**
	 * Gives the helper classes the cell and id recorded when the current move started.
	 */
	static ToaDoO sub_aa9(HoiNhom screen) {
		return screen.pendingPos;
	}

	static boolean sub_acf(Lop_2192 item) {
		return isCrossingBoundary(item);
	}

	static void sub_ae0(HoiNhom screen) {
		screen.startEditing();
	}

	static void sub_b42(HoiNhom screen, String fName) {
		screen.showMatchingItems(fName);
	}

	static void sub_b6b(HoiNhom screen) {
		screen.cancelEdit();
	}

	// Used by GuildAction, the "cancel" choice of the buy-and-place dialog

	static void closeDialog(HoiNhom screen) {
		screen.cancelEdit();
	}

	static void setPendingIndex(HoiNhom screen, int index) {
		screen.var_6f3 = index;
	}

	static void setSelectedIndex(HoiNhom screen, int selectedKind) {
		screen.selectedKind = selectedKind;
	}
}
