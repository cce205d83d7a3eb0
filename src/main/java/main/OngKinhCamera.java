/*
 * Keeps a single shared camera whose pixel offset trails a target creature across a map sized from
 * BanDo tile counts times GiaoDienCoSo.scale. refresh sets the starting target, the limits and
 * tileSize when a map is entered. follow runs each frame: it eases the view through smoothScroll
 * and re-aims the target once enough time has passed since lastMoveTime. dragTo aims by hand
 * instead, and clamp recentres any axis on which the map is smaller than the screen.
 */
package main;

public final class OngKinhCamera {
	private static OngKinhCamera instance;

	public int viewX;
	public int viewY;
	public int targetX;
	public int targetY;
	private int maxX;
	private int maxY;
	public long lastMoveTime;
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
	
	public static boolean cameraLocked = false;
	public static boolean followPaused;
	public SinhVat target;
	
	public static OngKinhCamera getInstance() {
		if (instance == null) {
			instance = new OngKinhCamera();
		}
		return instance;
	}

	public static void setFollowOffset(int offset) {
		followOffset = offset;
	}

	public final void refresh(int mapId) {
		if (target != null) {
			followPaused = false;
			tileSize = BanDo.baseTileSize * GiaoDienCoSo.scale;
			followOffset = ManHinhChinh.viewWidth / 10;
			
			// Places the target originX pixels from the left edge, but pins the view to the left
			// or right map edge when the target is near it.
			if (target.posX * GiaoDienCoSo.scale > ManHinhChinh.originX) {
				if(target.posX * GiaoDienCoSo.scale < BanDo.mapColumns * tileSize - ManHinhChinh.originX - tileSize) targetX = target.posX * GiaoDienCoSo.scale - ManHinhChinh.originX;
				else {
					targetX = BanDo.mapColumns * tileSize - ManHinhChinh.viewWidth;
					if(targetX < 0) targetX = 0;
				}
			} else { // <= originX
				targetX = 0;
			}
			
			// A map narrower than the view gets a negative offset that centres it, e.g. view 800
			// and map 600 give -100.
			if (ManHinhChinh.viewWidth > BanDo.mapColumns * tileSize) targetX = -(ManHinhChinh.viewWidth - BanDo.mapColumns * tileSize) / 2;
			
			// Vertical centring applies only to these map ids; every other map starts aligned to
			// its bottom edge.
			if (ManHinhChinh.viewHeight > BanDo.mapRows * tileSize && (mapId - 1 == 57 || mapId - 1 == 58 || mapId - 1 == 59 || mapId - 1 == 108)) {
				targetY = -(ManHinhChinh.viewHeight - BanDo.mapRows * tileSize) / 2;
			} else targetY = BanDo.mapRows * tileSize - ManHinhChinh.viewHeight;
			maxX = BanDo.mapColumns * tileSize - ManHinhChinh.viewWidth;
			maxY = BanDo.mapRows * tileSize - ManHinhChinh.viewHeight;
			// Only X snaps at once; viewY keeps its old value, capped at maxY, and eases toward
			// targetY later.
			viewX = targetX; 
			if(viewX < 0) viewX = 0;
			if(viewX > maxX) viewX = maxX;
			if(viewY > maxY) viewY = maxY;
			if(targetY > maxY) targetY = maxY;
		}
	}

	public final void snapToTarget() {
		viewX = targetX;
		viewY = targetY;
	}

	// eases the view toward the target, keeping a 4-bit fractional remainder
	public final void smoothScroll() {
		if (!cameraLocked) {
			if(viewX != targetX) {
				// Each step moves about an eighth of the gap and carries sixteenths: gap 100 gives
				// 200, so the view moves 12 and 8 stays in accumX.
				velocityX = targetX - viewX << 1;
				accumX += velocityX;
				viewX += accumX >> 4;
				accumX &= 0xf;
				if(viewX < 0) viewX = 0;
				if(viewX > maxX) viewX = maxX;	
			}
		} else {
			// While locked, X is only held inside the map, using the live scale rather than maxX.
			if(viewX < 0) viewX = 0;
			if(viewX > BanDo.mapColumns * BanDo.baseTileSize * GiaoDienCoSo.scale - ManHinhChinh.viewWidth) viewX = BanDo.mapColumns * BanDo.baseTileSize * GiaoDienCoSo.scale - ManHinhChinh.viewWidth;
		}
		if(viewY != targetY) {
			velocityY = targetY - viewY << 1;
			accumY += velocityY;
			viewY += accumY >> 4;
			accumY &= 0xf;
			// Y has no lower bound, so negative centring offsets survive.
			if(viewY > maxY) viewY = maxY;
		}	
	}

	public final void dragTo(int x, int y) {
		lastMoveTime = 0;
		targetX = x - ManHinhChinh.originX;
		targetY = y - ManHinhChinh.originY;
		if(targetX < 0) targetX = 0;
		if(targetX > BanDo.mapColumns * tileSize - ManHinhChinh.viewWidth) targetX = BanDo.mapColumns * tileSize - ManHinhChinh.viewWidth;
		if(targetY > BanDo.mapRows * tileSize - ManHinhChinh.viewHeight) targetY = BanDo.mapRows * tileSize - ManHinhChinh.viewHeight;
		this.clamp();
	}

	public final void reset() {
		viewY = targetY = viewX = targetX = 0;
	}

	public final void follow() {
		smoothScroll();
		// The time is in tenths of a second, so re-aiming waits at least two seconds after
		// lastMoveTime.
		if ((System.currentTimeMillis() / 100L) - lastMoveTime >= 20L && !followPaused) {
			targetX = ((target.facing == 0) ? target.posX * GiaoDienCoSo.scale + followOffset : target.posX * GiaoDienCoSo.scale - followOffset) - ManHinhChinh.originX;
			targetY = (target.posY + target.height) * GiaoDienCoSo.scale - (ManHinhChinh.viewHeight - (ManHinhChinh.originY - tileSize));
			if (target.facing == SinhVat.FACING_LEFT) {
				if (target.posX * GiaoDienCoSo.scale < ManHinhChinh.originX) {
					targetX = 0;
				}
			} else {
				if (target.posX * GiaoDienCoSo.scale > (BanDo.mapColumns * tileSize) - ManHinhChinh.originX) {
					targetX = BanDo.mapColumns * tileSize - ManHinhChinh.viewWidth;
				}
			}
			clamp();
		}
	}

	private void clamp() {
		// The index bounds check guards the tileFlags lookup. A flag of -1 with nothing selected
		// centres the map vertically.
		if (BanDo.selectedIndex >= 0 && BanDo.selectedIndex < BanDo.tileFlags.length && BanDo.tileFlags[BanDo.selectedIndex] == -1 && BanDo.selectedObject == null && ManHinhChinh.viewHeight > BanDo.mapRows * tileSize) {
			viewY = -(ManHinhChinh.viewHeight - BanDo.mapRows * tileSize) / 2;
			if (targetY != viewY) {
				targetY = viewY;
			}
		}
		if (ManHinhChinh.viewWidth > BanDo.mapColumns * tileSize) {
			viewX = -(ManHinhChinh.viewWidth - BanDo.mapColumns * tileSize) / 2;
			if (targetX != viewX) {
				targetX = viewX;
			}
		}
	}
}
