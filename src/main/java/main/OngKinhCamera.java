/*
 * Keeps a single shared camera whose pixel offset trails a target creature across a map sized from
 * BanDo tile counts times GiaoDienCoSo.var_30. refresh sets the starting target, the limits and
 * tileSize when a map is entered. follow runs each frame: it eases the view through smoothScroll
 * and re-aims the target once enough time has passed since lastMoveTime. dragTo aims by hand
 * instead, and clamp recentres any axis on which the map is smaller than the screen.
 */
package main;

public final class OngKinhCamera {
	private static OngKinhCamera instance;

	public int var_76;
	public int var_9a;
	public int var_e1;
	public int var_13f;
	private int maxX;
	private int maxY;
	public long var_199;
	private int velocityX;
	private int accumX;
	private int velocityY;
	private int accumY;
	/**
	 * Horizontal lead placed on the target's facing side; refresh overwrites any value from
	 * setFollowOffset with a tenth of viewWidth.
	 */
	private static int followOffset;
	/**
	 * Scaled tile width, assigned only in refresh, so dragTo and follow see 0 until refresh has
	 * run once.
	 */
	private static int tileSize;
	
	public static boolean var_367 = false;
	public static boolean var_373;
	public SinhVat var_3ae;
	
	public static OngKinhCamera sub_2a() {
		if (instance == null) {
			instance = new OngKinhCamera();
		}
		return instance;
	}

	public static void dichCamera(int offset) {
		followOffset = offset;
	}

	public final void sub_79(int mapId) {
		if (var_3ae != null) {
			var_373 = false;
			tileSize = BanDo.kichThuocO * GiaoDienCoSo.var_30;
			followOffset = ManHinhChinh.var_b27 / 10;
			
			// Places the target originX pixels from the left edge, but pins the view to the left
			// or right map edge when the target is near it.
			if (var_3ae.var_14 * GiaoDienCoSo.var_30 > ManHinhChinh.var_b80) {
				if(var_3ae.var_14 * GiaoDienCoSo.var_30 < BanDo.soCot * tileSize - ManHinhChinh.var_b80 - tileSize) var_e1 = var_3ae.var_14 * GiaoDienCoSo.var_30 - ManHinhChinh.var_b80;
				else {
					var_e1 = BanDo.soCot * tileSize - ManHinhChinh.var_b27;
					if(var_e1 < 0) var_e1 = 0;
				}
			} else { // <= originX
				var_e1 = 0;
			}
			
			// A map narrower than the view gets a negative offset that centres it, e.g. view 800
			// and map 600 give -100.
			if (ManHinhChinh.var_b27 > BanDo.soCot * tileSize) var_e1 = -(ManHinhChinh.var_b27 - BanDo.soCot * tileSize) / 2;
			
			// Vertical centring applies only to these map ids; every other map starts aligned to
			// its bottom edge.
			if (ManHinhChinh.var_b70 > BanDo.soHang * tileSize && (mapId - 1 == 57 || mapId - 1 == 58 || mapId - 1 == 59 || mapId - 1 == 108)) {
				var_13f = -(ManHinhChinh.var_b70 - BanDo.soHang * tileSize) / 2;
			} else var_13f = BanDo.soHang * tileSize - ManHinhChinh.var_b70;
			maxX = BanDo.soCot * tileSize - ManHinhChinh.var_b27;
			maxY = BanDo.soHang * tileSize - ManHinhChinh.var_b70;
			// Only X snaps at once; viewY keeps its old value, capped at maxY, and eases toward
			// targetY later.
			var_76 = var_e1; 
			if(var_76 < 0) var_76 = 0;
			if(var_76 > maxX) var_76 = maxX;
			if(var_9a > maxY) var_9a = maxY;
			if(var_13f > maxY) var_13f = maxY;
		}
	}

	public final void sub_d7() {
		var_76 = var_e1;
		var_9a = var_13f;
	}

	// eases the view toward the target, keeping a 4-bit fractional remainder
	public final void sub_129() {
		if (!var_367) {
			if(var_76 != var_e1) {
				// Each step moves about an eighth of the gap and carries sixteenths: gap 100 gives
				// 200, so the view moves 12 and 8 stays in accumX.
				velocityX = var_e1 - var_76 << 1;
				accumX += velocityX;
				var_76 += accumX >> 4;
				accumX &= 0xf;
				if(var_76 < 0) var_76 = 0;
				if(var_76 > maxX) var_76 = maxX;	
			}
		} else {
			// While locked, X is only held inside the map, using the live scale rather than maxX.
			if(var_76 < 0) var_76 = 0;
			if(var_76 > BanDo.soCot * BanDo.kichThuocO * GiaoDienCoSo.var_30 - ManHinhChinh.var_b27) var_76 = BanDo.soCot * BanDo.kichThuocO * GiaoDienCoSo.var_30 - ManHinhChinh.var_b27;
		}
		if(var_9a != var_13f) {
			velocityY = var_13f - var_9a << 1;
			accumY += velocityY;
			var_9a += accumY >> 4;
			accumY &= 0xf;
			// Y has no lower bound, so negative centring offsets survive.
			if(var_9a > maxY) var_9a = maxY;
		}	
	}

	public final void sub_149(int x, int y) {
		var_199 = 0;
		var_e1 = x - ManHinhChinh.var_b80;
		var_13f = y - ManHinhChinh.var_bd0;
		if(var_e1 < 0) var_e1 = 0;
		if(var_e1 > BanDo.soCot * tileSize - ManHinhChinh.var_b27) var_e1 = BanDo.soCot * tileSize - ManHinhChinh.var_b27;
		if(var_13f > BanDo.soHang * tileSize - ManHinhChinh.var_b70) var_13f = BanDo.soHang * tileSize - ManHinhChinh.var_b70;
		this.clamp();
	}

	public final void sub_156() {
		var_9a = var_13f = var_76 = var_e1 = 0;
	}

	public final void sub_17f() {
		sub_129();
		// The time is in tenths of a second, so re-aiming waits at least two seconds after
		// lastMoveTime.
		if ((System.currentTimeMillis() / 100L) - var_199 >= 20L && !var_373) {
			var_e1 = ((var_3ae.var_7b2 == 0) ? var_3ae.var_14 * GiaoDienCoSo.var_30 + followOffset : var_3ae.var_14 * GiaoDienCoSo.var_30 - followOffset) - ManHinhChinh.var_b80;
			var_13f = (var_3ae.var_77 + var_3ae.var_1be) * GiaoDienCoSo.var_30 - (ManHinhChinh.var_b70 - (ManHinhChinh.var_bd0 - tileSize));
			if (var_3ae.var_7b2 == SinhVat.var_74e) {
				if (var_3ae.var_14 * GiaoDienCoSo.var_30 < ManHinhChinh.var_b80) {
					var_e1 = 0;
				}
			} else {
				if (var_3ae.var_14 * GiaoDienCoSo.var_30 > (BanDo.soCot * tileSize) - ManHinhChinh.var_b80) {
					var_e1 = BanDo.soCot * tileSize - ManHinhChinh.var_b27;
				}
			}
			clamp();
		}
	}

	private void clamp() {
		// The index bounds check guards the tileFlags lookup. A flag of -1 with nothing selected
		// centres the map vertically.
		if (BanDo.var_41 >= 0 && BanDo.var_41 < BanDo.maNenBan.length && BanDo.maNenBan[BanDo.var_41] == -1 && BanDo.var_49d == null && ManHinhChinh.var_b70 > BanDo.soHang * tileSize) {
			var_9a = -(ManHinhChinh.var_b70 - BanDo.soHang * tileSize) / 2;
			if (var_13f != var_9a) {
				var_13f = var_9a;
			}
		}
		if (ManHinhChinh.var_b27 > BanDo.soCot * tileSize) {
			var_76 = -(ManHinhChinh.var_b27 - BanDo.soCot * tileSize) / 2;
			if (var_e1 != var_76) {
				var_e1 = var_76;
			}
		}
	}
}
