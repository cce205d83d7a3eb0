/*
 * On-screen keypad for touch input. The constructor takes a third of the screen from the bottom
 * when the screen is at least as tall as it is wide, and from the right side otherwise. It shrinks
 * ManHinhChinh.var_b70 or var_b27 to make room and records the layout in var_112a. sub_8f reads
 * the pointer flags and position from ManHinhChinh and turns taps on an eight-cell main panel into
 * key presses and releases sent to ManHinhChinh.var_293. The cell at index 2 switches the input
 * mode on a long hold and opens a twelve-key sub-panel on a short tap. sub_133 draws whichever
 * panel var_6bf selects, plus a 4-pixel bar along the edge shared with the game area.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class BanPhimAo {
	private int left;
	private int top;
	private int width;
	private int height;
	private int cellW;
	private int cellH;
	private int subX;
	private int subY;
	private int subCellH;
	private int subCellW;
	private int cols;
	private int rows;
	private int subCols;
	private int subRows;
	private String[] labels;
	private String[] keysLower;
	private String[] keysUpper;
	private String[] keysNumeric;
	private String[] currentKeys;
	private byte[] keyCodes;
	/**
	 * Index of the cell under the pointer in whichever panel is shown, or -1 when there is none;
	 * both panels share this field.
	 */
	private int selected = -1;
	/**
	 * True while the twelve-key sub-panel replaces the main panel; sub_8f and sub_133 both branch
	 * on it.
	 */
	public boolean var_6bf = false;
	private boolean holdPending = false;
	/**
	 * Press time of the mode cell in units of 10 ms (currentTimeMillis / 10).
	 */
	private long holdStartTime;
	/**
	 * Parallel to dirIcons: a main-panel label equal to dirNames[d] is drawn as icon frame
	 * dirIcons[d].
	 */
	private String[] dirNames = new String[] { "Top", "Down", "Left", "Right" };
	private byte[] dirIcons = new byte[] { 4, 7, 0, 2 };

	public BanPhimAo() {
		if (ManHinhChinh.var_b70 >= ManHinhChinh.var_b27) {
			ManHinhChinh.var_112a = false;
			// The shift binds after the division, so this is (var_b70 / 6) * 2: a 320-pixel-high
			// screen gives 106, leaving 214 for the game, with the keypad top at 218 and its
			// height 102.
			height = ManHinhChinh.var_b70 / 6 << 1;
			ManHinhChinh.var_b70 -= height;

			left = 0;
			top = ManHinhChinh.var_b70 + 4;
			height -= 4;
			width = ManHinhChinh.var_b27;

			cellW = width / 4;
			cellH = height / 2;

			subX = left;
			subY = top;
			subCellH = height / 3;
			subCellW = width / 4;
			cols = 4;
			rows = 2;
			subCols = 4;
			subRows = 3;
			labels = new String[] { "-", "Top", "ABC", "-", "Left", "Down", "Right", "OK" };
			// Twelve captions in grid order, row by row; the two NgonNguGame strings sit in the
			// last column, which sub_8f treats as the action and close keys.
			keysLower = new String[] { ".,?!1", "abc2", "def3", NgonNguGame.var_1995, "ghi4", "jkl5", "mno6",
					NgonNguGame.var_2997, "pqrs7", "tuv8", "wxyz9", "0" };
			keysUpper = new String[12];
			for (int i = 0; i < 12; i++)
				keysUpper[i] = keysLower[i].toUpperCase();
			// Put back unchanged so that only the letter keys are uppercased.
			keysUpper[3] = keysLower[3];
			keysNumeric = new String[] { "1", "2", "3", NgonNguGame.var_1995, "4", "5", "6", NgonNguGame.var_2997, "7",
					"8", "9", "0" };

			// Paired with labels by index: Top sends -1, Left -3, Down -2, Right -4 and OK -5. The
			// mode cell's 0 is never sent, because sub_8f handles index 2 separately.
			keyCodes = new byte[] { -6, -1, 0, -7, -3, -2, -4, -5 };
		} else {
			ManHinhChinh.var_112a = true;
			// Same one-third split, taken from the width plus one extra pixel: a 320-wide screen
			// keeps 213, and the keypad starts at x 217 with width 102.
			width = ManHinhChinh.var_b27 / 6 << 1;
			ManHinhChinh.var_b27 -= width + 1;

			top = 1;
			height = ManHinhChinh.var_293.getHeight();
			left = ManHinhChinh.var_b27 + 4;
			width -= 4;

			cellW = width / 2;
			cellH = height / 4;

			subX = left;
			subY = top;
			subCellH = height / 4;
			subCellW = width / 3;
			cols = 2;
			rows = 4;
			subCols = 3;
			subRows = 4;
			labels = new String[] { "-", "OK", "ABC", "Top", "Left", "Right", "-", "Down" };
			keysLower = new String[] { ".,?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9",
					NgonNguGame.var_2997, "0", NgonNguGame.var_1995 };
			keysUpper = new String[12];
			for (int i = 0; i < 11; i++)
				keysUpper[i] = keysLower[i].toUpperCase();
			keysUpper[11] = keysLower[11];
			keysNumeric = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", NgonNguGame.var_2997, "0",
					NgonNguGame.var_1995 };
			keyCodes = new byte[] { -7, -5, 0, -1, -3, -4, -6, -2 };
		}
		holdStartTime = -1;
		updateKeySet();
	}

	/**
	 * Runs the first handler that applies, in priority order. OVanBan.var_dc5 runs while
	 * ManHinhChinh.var_1534 is positive. Otherwise Lop_4dc8's handler runs when var_5fc is set.
	 * Otherwise var_d66.var_397 runs, but only when its var_2e equals the var_1995 caption.
	 */
	private static void runAction() {
		if (ManHinhChinh.var_1534 > 0)
			OVanBan.var_dc5.thucHien();
		else if (Lop_4dc8.var_5fc)
			Lop_4dc8.sub_d2().var_397.sub_a8();
		else if (ManHinhChinh.var_d66.var_397 != null
				&& ManHinhChinh.var_d66.var_397.var_2e.equals(NgonNguGame.var_1995))
			ManHinhChinh.var_d66.var_397.var_79.thucHien();
	}

	/**
	 * Handles one round of pointer input and clears each flag it consumes, so a press or release
	 * is never handled twice.
	 */
	public final void sub_8f() {
		if (!var_6bf) {
			// This runs before the hit test, so releasing anywhere ends a pending hold of the mode
			// cell.
			if (holdPending && ManHinhChinh.var_8f9) {
				holdPending = false;
				// A long press on the mode key switches the input mode, a short one opens the key panel
				long dur = System.currentTimeMillis() / 10 - holdStartTime;
				// dur counts 10 ms units, so anything over 40 is a hold longer than 400 ms. A 550
				// ms hold gives 55, switches mode and refreshes the captions.
				if (dur > 40) {
					OVanBan.sub_2fd();
					updateKeySet();
				} else {
					selected = -1;
					var_6bf = true;
				}
			}
			if (ManHinhChinh.sub_773(left, top, width, height)) {
				if (ManHinhChinh.var_8c2) {
					int col = (ManHinhChinh.var_99f - left) / cellW;
					// Row times column count plus column. With a 320-wide bottom layout the cells
					// are 80 by 51, so a tap 170 right and 60 down is column 2, row 1, index 6,
					// "Right", and sends -4.
					selected = (ManHinhChinh.var_a01 - top) / cellH * cols + col;
					// The mode cell only starts the hold timer; its outcome is decided on release.
					if (selected == 2) {
						holdStartTime = System.currentTimeMillis() / 10;
						holdPending = true;
					} else
						ManHinhChinh.var_293.sub_13e(keyCodes[selected]);
					ManHinhChinh.var_8c2 = false;
				}
				if (ManHinhChinh.var_8f9 && selected != -1) {
					// The bound check keeps a release from reading past the eight codes.
					if (selected != 2 && selected < keyCodes.length)
						ManHinhChinh.var_293.sub_184(keyCodes[selected]);
					selected = -1;
					ManHinhChinh.var_8f9 = false;
				}
			}
		} else if (ManHinhChinh.sub_773(subX, subY, width, height)) {
			if (ManHinhChinh.var_8c2) {
				int col = (ManHinhChinh.var_99f - subX) / subCellW;
				selected = (ManHinhChinh.var_a01 - subY) / subCellH * subCols + col;
				int id = selected;
				// The side layout has 3 columns, so ids 0 to 8 are digit keys, and id + 49 gives
				// the characters '1' to '9'.
				if (ManHinhChinh.var_112a && id < 9)
					ManHinhChinh.var_293.sub_13e(id + 49);
				else if (!ManHinhChinh.var_112a && (id % 4) != 3) {
					// The bottom layout has 4 columns with the action keys in the last one, and
					// subtracting id / 4 skips past them. For example, id 9 gives 58 - 2 = 56,
					// which is '8'.
					ManHinhChinh.var_293.sub_13e(id + 49 - id / 4);
				} else
					switch (id) {
						case 3:
							runAction();
							break;
						case 10:
							ManHinhChinh.var_293.sub_13e('0');
							break;
						case 11:
							if (ManHinhChinh.var_112a)
								runAction();
							else
								ManHinhChinh.var_293.sub_13e('0');
							break;
						case 7:
						case 9:
							var_6bf = false;
					}
				ManHinhChinh.var_8c2 = false;
			}
			if (ManHinhChinh.var_8f9 && selected != -1) {
				selected = -1;
				ManHinhChinh.var_8f9 = false;
			}
		}
	}

	/**
	 * Modes 0 and 1 both use lowercase; any value outside 0 to 3 keeps the previous array.
	 */
	private void updateKeySet() {
		switch (OVanBan.var_be1) {
			case 0:
				currentKeys = keysLower;
				break;
			case 1:
				currentKeys = keysLower;
				break;
			case 2:
				currentKeys = keysUpper;
				break;
			case 3:
				currentKeys = keysNumeric;
		}
	}

	public final void sub_133(Graphics g) {
		// Removes any translation so the keypad draws in absolute screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(left - 4, top - 4, width + 4, height + 4);
		if (var_6bf) {
			g.setClip(left, top, width, height);
			Lop_a33.sub_268(subX, subY, width, height, 8705740, g);
			g.setColor(1);
			g.drawRect(subX, subY, width - 1, height - 1);
			for (int i = 1; i < subCols; i++)
				g.fillRect(subX + i * subCellW, subY, 1, height);
			for (int i = 1; i < subRows; i++)
				g.fillRect(subX, subY + i * subCellH, width, 1);
			int n = keysUpper.length;
			int i = 0;
			for (; i < n; i++) {
				int y = subY + i / subCols * subCellH;

				// Captions sit 5 pixels above centre, so each clip is raised by 5 to keep them
				// from being cut.
				g.setClip(subX + i % subCols * subCellW, y - 5, subCellW, subCellH + 5);
				if (selected == i) {
					g.setColor(14279153);
					g.fillRect(subX + i % subCols * subCellW + 1, y + 1, subCellW - 2, subCellH - 2);
				}
				ManHinhChinh.var_1283.sub_c(g, currentKeys[i],
						subX + i % subCols * subCellW + subCellW / 2,
						y - 5 + subCellH / 2,
						2);
			}
		} else {
			g.setClip(left - 4, top - 4, width + 4, height + 4);
			Lop_a33.sub_268(left, top, width, height, 8705740, g);
			g.setColor(0);
			g.drawRect(left, top, width - 1, height - 1);

			// Runs up to cols so that the last line marks the right edge.
			for (int i = 1; i < cols + 1; i++)
				g.fillRect(left + i * cellW, top, 1, height);
			for (int i = 1; i < rows; i++)
				g.fillRect(left, top + i * cellH, width, 1);
			int n = labels.length, i = 0;
			for (; i < n; i++) {
				if (selected == i) {
					g.setColor(14279153);
					g.fillRect(left + (i % cols) * cellW + 1, top + (i / cols) * cellH + 1, cellW - 2, cellH - 2);
				}
				int x = left + (i % cols) * cellW + cellW / 2;
				int y = top + (i / cols) * cellH + cellH / 2;
				// The mode cell shows the current mode name; "-" and "OK" match no direction and
				// stay blank.
				if (labels[i].equals("ABC")) {
					ManHinhChinh.var_1283.sub_c(g, OVanBan.var_c53[OVanBan.var_be1], x,
							y - 5, 2);
				} else
					for (int d = 0; d < 4; d++)
						if (labels[i].equals(dirNames[d]))
							Lop_a33.var_e6.sub_93(0, x, y, dirIcons[d], 3, g);
			}
		}
		g.setClip(left - 4, top - 4, width + 4, height + 4);
		g.setColor(2378578);
		// The side layout puts the bar left of the keypad and the bottom layout puts it above,
		// both inside the 4-pixel margin.
		if (ManHinhChinh.var_112a) {
			g.drawRect(left - 4, top, 4, height);
			g.setColor(6201499);
			g.fillRect(left - 4 + 1, top + 1, 3, height - 2);
			g.setColor(2716523);
			g.fillRect(left - 4 + 3, top + 1, 1, height - 1);

		} else {
			g.drawRect(left, top - 4, width, 4);
			g.setColor(6201499);
			g.fillRect(left + 1, top - 4 + 1, width - 2, 3);
			g.setColor(2716523);
			g.fillRect(left + 1, top - 4 + 3, width - 1, 1);
		}
	}
}
