/*
 * Canvas base that passes the MIDP paint, pointer and key callbacks to overridable hooks, which
 * are empty by default except the abstract painter. Key presses are filtered first. The key stored
 * in var_327 flips var_31b and runs Lop_5174 with the new value. Any other key clears two Lop_4d2c
 * flags before reaching sub_13e. Repeats of that key, or of -10 when var_327 is 0, run
 * TuDongBamPhim.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public abstract class CanvasCoSo extends Canvas {
	public int getWidth() {
		return super.getWidth();
	}

	public int getHeight() {
		return super.getHeight();
	}

	protected abstract void sub_eb(Graphics g);

	protected final void paint(Graphics g) {
		sub_eb(g);
	}

	protected void sub_4b(int x, int y) {
	}

	protected final void pointerDragged(int sx, int sy) {
		sub_4b(sx, sy);
	}

	protected void sub_5a(int x, int y) {
	}

	protected final void pointerPressed(int sx, int sy) {
		sub_5a(sx, sy);
	}

	protected void sub_b3(int x, int y) {
	}

	protected final void pointerReleased(int sx, int sy) {
		sub_b3(sx, sy);
	}

	public static boolean var_31b = false;
	public static int var_327 = 0;
	// Loads the toggle key code from the third record of the settings store
	static {
		try {
			RecordStore rs = null;
			// The store is opened without creating it, so a missing store throws and is swallowed
			// below, leaving var_327 at 0. The record is read only when the store holds exactly
			// three.
			if ((rs = RecordStore.openRecordStore(ChuoiModAuto.var_5c4[16], false)) != null) {
				if (rs.getNumRecords() == 3)
					try {
						var_327 = Integer.parseInt(new String(rs.getRecord(3)));
					} catch (NumberFormatException e) {
					}
			}
			if (rs != null)
				rs.closeRecordStore();
		} catch (NumberFormatException e) {
		} catch (Exception e) {
		}
	}

	protected final void keyPressed(int keyCode) {
		if (keyCode == var_327) {
			var_31b = var_31b ? false : true;
			new Lop_5174(var_31b).thucHien();
		} else {
			Lop_4d2c.isRunningAutoSpin = false;
			Lop_4d2c.isActiveAutoUpgrade = false;
			sub_13e(keyCode);
		}
	}

	protected void sub_13e(int keyNum) {
	}

	protected final void keyReleased(int keyCode) {
		sub_184(keyCode);
	}

	protected void sub_184(int keyCode) {
	}

	protected final void keyRepeated(int keyCode) {
		if (keyCode == var_327 || (var_327 == 0 && keyCode == -10)) {
			new TuDongBamPhim().thucHien();
		}
	}
}
