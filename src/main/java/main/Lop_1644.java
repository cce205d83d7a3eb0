/*
 * Animates a sprite by stepping through one of three fixed frame sequences every second global
 * tick, or holds fixedFrame while frozen. draw then cuts that frame out of a vertical strip in
 * resource 874, and skips drawing while the resource reports -1.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_1644 {
	private int x;
	private int frame;
	private int frameIndex;
	private int y;
	private int sequence;
	int var_28c;
	private static int[][] FRAME_SEQUENCES = new int[][]{{6, 0, 7, 1, 6, 2, 7, 3}, {6, 5, 7, 4, 6, 3, 7, 2}, {7, 4, 6, 1, 7, 3, 6, 5}};
	boolean var_3a1;
	private static byte frameWidth;
	private static byte frameHeight;

	public Lop_1644(int x, int y, int sequence, int fixedFrame, boolean flag) {
		this.x = x;
		this.y = y;
		this.sequence = sequence;
		this.var_28c = fixedFrame;
		var_3a1 = false;
		// Frame size lives in statics, so every new instance resets it for all instances. A var_30
		// of 2 makes both sides 108.
		frameHeight = 50;
		frameWidth = 54;
		if(GiaoDienCoSo.var_30 == 2) {
			frameHeight = 108;
			frameWidth = 108;
		}

	}

	public final void sub_1b(Graphics g) {
		if(DuLieuGame.sub_8ca((short)874).var_6a5 != -1) {
			// Frames are stacked vertically in the sheet
			int offsetY = this.frameIndex * frameHeight;
			g.drawRegion(DuLieuGame.sub_8ca((short)874).var_50a, 0, offsetY, frameWidth, frameHeight, 0, this.x, this.y, 17);
		}
	}

	public final void sub_93() {
		if(!this.var_3a1) {
			if(ManHinhChinh.var_ad7 % 2 == 0) {
				++this.frame;
				// Wraps after the eighth entry, so a sequence repeats every 16 ticks.
				if(this.frame > FRAME_SEQUENCES[this.sequence].length - 1) {
					this.frame = 0;
				}
			}

			// The sequence value is used directly as the row in the strip, so values 0 to 7
			// address eight stacked frames.
			this.frameIndex = FRAME_SEQUENCES[this.sequence][this.frame];
		} else {
			this.frameIndex = this.var_28c;
		}

	}

}
