/*
 * Shows a message box whose text is wrapped into lines, with an optional button row that cycles
 * through a Vector of NutBam. open stores the text and buttons, then calls layout, which sizes the
 * box from ManHinhChinh size fields and anchors it above the bottom. setScrolling later resizes
 * the box to make room for an animated arrow. sub_662 runs each tick to advance the arrow, switch
 * or press buttons by key or tap, and fade the arrow highlights. sub_6c6 draws the box, the
 * current button label, the side arrows and the text lines from the same geometry.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_a5f extends Lop_33a {
	private Vector lines;

	private String title = "";
	
	/**
	 * The shown button is buttons[buttonIndex], and scrollButtons keeps buttonIndex inside 0 to
	 * buttonCount - 1.
	 */
	private Vector buttons = new Vector();
	private int buttonIndex = 0;
	private int buttonCount = 0;

	private int width;

	private int height;

	private int left;

	private int top;

	private int lineHeight;

	private int contentOffset;

	private int buttonHeight;

	private int maxButtonWidth = 0;

	public static HinhAnhCat arrowImage;

	public boolean scrolling = false;
	

	private int animFrame = 0;

	/**
	 * A value of -1 turns off the auto-close check in sub_662, and open resets it to -1.
	 */
	private long autoCloseTime = -1;

	/**
	 * Stamped from ManHinhChinh.sub_817 by setScrolling and compared against 30 in sub_662.
	 */
	private long listShownAt;

	/**
	 * Measured in tenths of a second. It is stamped only when no button list is given.
	 */
	private long openedAt;
	
	/**
	 * Each is set to 5 on a move and drops by one per tick. Drawn as value / 3, a highlight stays
	 * nonzero for three ticks.
	 */
	private int leftHighlight = 0;
	private int rightHighlight = 0;

	public Lop_a5f() {
		lineHeight = GiaoDienCoSo.var_47b;
		// The 8-frame wait spinner, shared with ManHinhChinh's screen transition.
		if (arrowImage == null) {
			GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
			arrowImage = HinhAnhCat.sub_2f("loading", 16 * GiaoDienCoSo.var_30, 16 * GiaoDienCoSo.var_30);
			// The ticker bar's tile (ManHinhChinh.paint tiles it every 30 px); nothing else sets it.
			ManHinhChinh.shadowImage = GiaiMaTaiNguyen.layHinhAnh("shadow");
			GiaiMaTaiNguyen.dongGoiTaiNguyen();
		}
	}

	public final void sub_4f(String text, NutBam button, Vector buttonsList) {
		// phai co text moi mo
		if (FishingCheck.handleMessage(text)) {
			return;
		}

		if (Lop_4dc8.var_5fc) {
			Lop_4dc8.sub_d2().sub_44();
		}

		this.buttonHeight = ManHinhCoSo.var_510;

		scrolling = false;
		title = text;

		// var_35a is the button that gets pressed. With a list, it is replaced by the list's first
		// entry.
		this.var_35a = button;

		buttonIndex = 0;
		buttons = buttonsList;
		if(buttonsList != null)
		{
			NutBam cmd = (NutBam) buttons.elementAt(buttonIndex);
			var_35a = cmd;
			if(cmd != null){
				cmd.var_79 = var_35a.var_79;
				cmd.var_242 = var_35a.var_242;
				cmd.var_27e = var_35a.var_27e;
			}
			maxButtonWidth = 0;
			// Tracks the widest label, plus width / 3 when var_1179 is set. width here still holds
			// the previous layout's value, which is zero before the first layout.
			for(int i = 0; i < buttonsList.size(); i++)
			{
				cmd = (NutBam) buttons.elementAt(i);
				if(ManHinhChinh.var_1283.sub_46(cmd.var_2e) > maxButtonWidth)
					maxButtonWidth = ManHinhChinh.var_1283.sub_46(cmd.var_2e) + ( ManHinhChinh.var_1179?(width/3) : 0);
			}
		} else
			openedAt = System.currentTimeMillis() / 100;

		// With no list buttonCount stays 0, so drawing and tapping fall back to var_35a alone.
		buttonCount = 0;
		if (buttons != null)
		{
			buttonCount = buttons.size();
		}


		animFrame = 0;
		autoCloseTime = -1;

		sub_68();
		// ManHinhChinh.var_e6a is pointed at var_d81 here, and key -1 in sub_c9d sets it back to
		// null.
		ManHinhChinh.var_e6a = ManHinhChinh.notifier;
	}

	public final void sub_68() {
		// With var_b27 of 176, the under-200 branch applies and width is 136.
		width = ManHinhChinh.var_b27 - 80;
		if(ManHinhChinh.var_b27 < 200)
		{
			width = ManHinhChinh.var_b27 - 40;
			if(ManHinhChinh.var_b27 <= 128)
			{
				width = ManHinhChinh.var_b27 - 10;
			}
		}
		
		if (title.equals(NgonNguGame.var_1e0)) {
			width = ManHinhChinh.var_b80;
		}

		// Wraps to width - 16. Three lines with lineHeight 12 give a height of 56.
		lines = ManHinhChinh.var_12f3.sub_8e(title, width - 16);
		height = lines.size() * lineHeight + 20;

		contentOffset = 0;

		// The button row space goes into both height and contentOffset, so the text stays centred
		// in height - contentOffset, above the row.
		if (var_35a != null) {
			height += buttonHeight + (GiaoDienCoSo.var_30 * 15);
			contentOffset += buttonHeight + (GiaoDienCoSo.var_30 * 15);
		}

		// The minimum height is three button heights plus 15 per step of var_30 above 1.
		if (height < ((buttonHeight * 3) + (((GiaoDienCoSo.var_30)- 1) * 15))) {
			height = ((buttonHeight * 3) + (((GiaoDienCoSo.var_30)- 1) * 15));
		}

		left = ManHinhChinh.var_b80 - width / 2;
		// Anchors the box so its bottom sits 10 above var_c6c - var_146c.
		top = (ManHinhChinh.var_c6c - ManHinhChinh.var_146c) - height - 10;
	}

	public final void sub_b4(boolean scroll) {

		scrolling = scroll;

		// Height is rebuilt from the lines alone, without the button row space that layout adds.
		// contentOffset keeps its earlier value and gains the arrow space.
		height = lines.size() * lineHeight + 20;

		if (scrolling) {
			height += (25 * GiaoDienCoSo.var_30) + 4;
			contentOffset += (25 * GiaoDienCoSo.var_30 + 4);
		}

		int minHeight = ((buttonHeight * 3) + (((GiaoDienCoSo.var_30)- 1) * 15));
		if (height < minHeight) {
			height = minHeight;
		}

		top = (ManHinhChinh.var_c6c - ManHinhChinh.var_146c) - height - 10;

		// Starts the timeout that sub_662 checks.
		listShownAt = ManHinhChinh.sub_817();
	}

	public final void sub_6c6(Graphics g) {
		ManHinhChinh.sub_481(g);

		// chi ve khi da mo duoc it nhat 0.5 giay
		if (System.currentTimeMillis() / 100 - openedAt < 5) {
			return;
		} else {
			ManHinhChinh.var_1403.sub_72(g, left, top, width, height, Lop_a33.var_155[0], Lop_a33.var_155[1], 0);
		}

		if (var_35a != null) {
			// The button strip sits buttonHeight + 15 * var_30 - 4 above the box bottom. The label
			// and side-arrow positions below use the same offset.
			Lop_a33.sub_268(left + 1, top + height - (buttonHeight + (GiaoDienCoSo.var_30 * 15) - 4), width - 2, buttonHeight, 0xECFBE9,g);
		}

		if (scrolling) {
			// The arrow is centred horizontally, halfway between the bottom of the text block and
			// the bottom of the box, using frame animFrame.
			arrowImage.sub_93(animFrame, left + width / 2,
					top + 4 + ((height - contentOffset) / 2) + (lines.size() * GiaoDienCoSo.var_47b) / 2 + 
					((height - (4 + ((height - contentOffset) / 2) + (lines.size() * GiaoDienCoSo.var_47b) / 2))) /2 , 0, 3,
					g);
		}

		// With a list, the current entry's label is drawn centred. When there is more than one
		// entry, side arrows span maxButtonWidth + 17 and get the highlights scaled down by 3.
		if (buttonCount > 0)
		{
			NutBam cmd = (NutBam) buttons.elementAt(buttonIndex);
			ManHinhChinh.var_1283.sub_c(g, cmd.var_2e, ManHinhChinh.var_b80,
					top + height - (buttonHeight + (GiaoDienCoSo.var_30 * 15) - 4) + buttonHeight / 2 - GiaoDienCoSo.var_503 /2 , 2);
			if(buttonCount > 1)
			{
				ManHinhChinh.var_1403.sub_493(g, ManHinhChinh.var_b80 - maxButtonWidth/2 - 11,
						top + height - (buttonHeight + (GiaoDienCoSo.var_30 * 15) - 4) + 
						(ManHinhChinh.var_1534!=2?GiaoDienCoSo.var_503 /2:0) + ManHinhCoSo.var_510/2 + 1 + 
						(ManHinhChinh.var_1534==1?-7:0)+ (ManHinhChinh.var_1534==0?-3:0), 17 + maxButtonWidth, 
						leftHighlight / 3, rightHighlight/ 3);
			}
		} else if (var_35a != null) {
			ManHinhChinh.var_1283.sub_c(g, var_35a.var_2e, ManHinhChinh.var_b80,
					top + height - (buttonHeight + (GiaoDienCoSo.var_30 * 15) - 4) + buttonHeight / 2 - GiaoDienCoSo.var_503 /2 , 2);
		}

		// The lines are centred vertically inside height - contentOffset, one lineHeight apart.
		for (int i = 0; i < lines.size(); i++) {
			ManHinhChinh.var_12f3.sub_c(g, (String) lines.elementAt(i),
					ManHinhChinh.var_b80,
					top + 4 + ((height - contentOffset) / 2) - (lines.size() * GiaoDienCoSo.var_47b) / 2 + i * GiaoDienCoSo.var_47b, 2);
		}

	}

	/**
	 * Key -1 clears scrolling and var_e6a, key -2 calls CongVien.sub_13().sub_e3f(), and every
	 * other key goes to ManHinhChinh.var_d66.
	 */
	public final void sub_c9d(int keyId, int type) {
		switch (keyId) {
		case -1: {
			scrolling = false;
			ManHinhChinh.var_e6a = null;
			break;
		}
		case -2: {

			CongVien.sub_13().sub_e3f();
			break;
		}
		default: {
			ManHinhChinh.var_d66.sub_c9d(keyId, type);
			break;
		}
		}
	}

	/**
	 * Wraps around at both ends: with 3 buttons, stepping back from 0 gives 2 and stepping forward
	 * from 2 gives 0. var_35a follows the new index.
	 */
	private void scrollButtons(int dir){
		if(buttonCount > 0)
		{
			buttonIndex += dir;
			if(buttonIndex < 0)
				buttonIndex = buttonCount - 1;
			if(buttonIndex >= buttonCount)
				buttonIndex =0;
			
			var_35a = (NutBam) buttons.elementAt(buttonIndex);
		}
	}
	
	/** A key on a button does what a tap on it does (sub_662): the message closes, then the button runs. */
	public final void sub_5e(NutBam nut) {
		ManHinhChinh.dongThongBao();
		super.sub_5e(nut);
	}

	public final void sub_662() {
		if (scrolling) {
			// The arrow frame cycles through 0 to 7.
			animFrame++;
			if (animFrame >= 8) {
				animFrame = 0;
			}

			// Once more than 30 sub_817 units have passed since setScrolling, the lines are joined
			// with spaces and passed to ManHinhChinh.sub_64f with -2. This repeats every tick
			// while scrolling stays true.
			if (ManHinhChinh.sub_817() - listShownAt > 30) {
				String names = "";
				for (int i = 0; i < lines.size(); i++) {
					names += ((String) lines.elementAt(i)) + " ";
				}

				ManHinhChinh.sub_64f(names, -2, (GiaoDienCoSo) null);
			}
		}

		if (autoCloseTime != -1 && System.currentTimeMillis() / 100 - autoCloseTime > 0) {
			ManHinhChinh.keyPressed[5] = true;
		}
		
		if(leftHighlight > 0) leftHighlight--;
		if(rightHighlight > 0) rightHighlight--;
		
		// Key codes 4 and 6 step to the previous and next button.
		if (ManHinhChinh.sub_240(4)) {
			scrollButtons(-1);
			leftHighlight = 5;
		} else if (ManHinhChinh.sub_240(6)) {
			scrollButtons(+1);
			rightHighlight = 5;
		}

		// The tap target is the current label width plus 20, times var_30, centred on var_b80. A
		// tap inside it closes the message and presses var_35a. A tap elsewhere on the row
		// switches buttons only if it lands more than half that width off centre.
		if (ManHinhChinh.var_8f9) {
			int sizeW = 0;
			if(buttons != null&&buttons.size() > 0)
			{
				NutBam cmd = (NutBam) buttons.elementAt(buttonIndex);
				sizeW = 20 + ManHinhChinh.var_1283.sub_46(cmd.var_2e);
			} else if(var_35a != null)
			{
				sizeW = 20 + ManHinhChinh.var_1283.sub_46(var_35a.var_2e);
			}
			
			sizeW *= GiaoDienCoSo.var_30;
			if (var_35a != null && ManHinhChinh.sub_773(ManHinhChinh.var_b80 - sizeW / 2,
					top + height - (buttonHeight + (GiaoDienCoSo.var_30 * 18) - 4), sizeW,
					buttonHeight)) {
				ManHinhChinh.dongThongBao();
				sub_5e(var_35a);
				ManHinhChinh.var_8f9 = false;
			} 
			else if(ManHinhChinh.sub_773(left + 1, top + height - (buttonHeight + (GiaoDienCoSo.var_30 * 18) - 4), width - 2, buttonHeight)) 
			{
				// A positive deltaX means the tap was left of centre, so it goes to the previous
				// button.
				int deltaX = ManHinhChinh.var_b80 - ManHinhChinh.var_99f;
				if(deltaX > sizeW/2)
				{
					scrollButtons(-1);
					leftHighlight = 5;
				} else if(deltaX < -sizeW/2)
				{
					scrollButtons(+1);
					rightHighlight = 5;
				}
				// The touch is consumed here so nothing else handles it this tick.
				ManHinhChinh.var_8f9 = false;
			}
		}

		super.sub_662();
	}
}
