/*
 * Keeps a scrolling log of word-wrapped chat lines, capped at 100, and scrolls it by keys, drag
 * and fling. appendLines wraps text and recomputes maxScroll when this log is the one Lop_1be
 * currently selects. update moves scrollTarget from input and eases scrollPos toward it, and
 * render draws only the rows visible at scrollPos. The scroll fields are static, so all logs share
 * one scroll position, which reset puts back at the top.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_167f {
	public boolean ready;
	public String title;
	public NutBam leftImage;
	public NutBam rightImage;
	public Vector lines = new Vector();
	public String inputText = "";
	public int priority;
	public boolean withInput;
	public int viewHeight;
	/**
	 * Row height comes from the shared font and is fixed when the class loads.
	 */
	private static int lineHeight = ManHinhChinh.var_1332.sub_151();
	public static int scrollTarget;
	private static int scrollPos;
	private static int scrollSpeed;
	private static int scrollDelta;
	public static int maxScroll;
	private int dragStartPos = 0;
	private int flingVelocity;
	private int dragStartY;
	private boolean dragging = false;
	private long tickCount;
	private long dragStartTick;

	public Lop_167f(String title, int priority, NutBam leftImage, NutBam rightImage, boolean withInput) {
		this.title = title;
		this.priority = priority;
		this.leftImage = leftImage;
		this.withInput = withInput;
		// With no right image given, the one from Lop_1be.var_16a is used if that exists;
		// otherwise the field stays null.
		if(rightImage == null && Lop_1be.var_16a != null) {
			this.rightImage = Lop_1be.var_16a.var_20b;
		} else {
			this.rightImage = rightImage;
		}

		this.computeViewHeight();
		this.reset();
		this.ready = true;
	}

	private void computeViewHeight() {
		this.viewHeight = Lop_a33.sub_47().var_1d6 - Lop_a33.var_45a - (GiaoDienCoSo.var_19d << 1) - 7 - (this.withInput?Lop_1be.var_10a.var_4e4:0);
	}

	public final void addMessage(String sender, String message) {
		this.ready = true;
		this.appendLines(sender + ": " + message);
		Lop_5794.sub_4f(sender, message);
	}

	public final void appendLines(String text) {
		Vector wrapped;
		// Wrap width is the screen width minus twice var_1b7, minus 30, and minus a further 10 for
		// each step of var_30 above 1.
		int count = (wrapped = ManHinhChinh.var_1332.sub_8e(text, ManHinhChinh.var_b27 - (((Lop_1be.var_1b7 << 1) + 30) + 10 * (GiaoDienCoSo.var_30 - 1)))).size();

		// Keep at most the last 100 lines
		for(int i = 0; i < count; ++i) {
			this.lines.addElement(wrapped.elementAt(i));
			if(this.lines.size() > 100) {
				// Removing the oldest line after each add keeps the vector at 100 even when one
				// message wraps to many lines.
				this.lines.removeElementAt(0);
			}
		}

		if(Lop_1be.sub_48().sub_177(Lop_1be.sub_48().var_d8) == this) {
			this.updateScrollLimit();
		}

	}

	public final void updateScrollLimit() {
		int count = this.lines.size();
		Lop_4aaa.sub_19().sub_5c(count * lineHeight, this.viewHeight);
		// maxScroll is the content height beyond the view. For example, 30 rows of 12 pixels in a
		// 300-pixel view gives 60, while shorter content gives 0.
		if((maxScroll = count * lineHeight - this.viewHeight) < 0) {
			maxScroll = 0;
		}

		// Stick to the bottom when already near it
		if(LuuTruRMS.sub_247(scrollTarget - maxScroll) <= lineHeight) {
			scrollTarget = maxScroll;
		}

	}

	public final void render(Graphics g) {
		Lop_4aaa.sub_19().sub_e4(g, ManHinhChinh.var_b27 - 50);
		g.setClip(0, 0, ManHinhChinh.var_b27 - (Lop_1be.var_1b7 << 1), this.viewHeight + 4);
		g.translate(0, -scrollPos);
		int first;
		if((first = scrollPos / lineHeight) < 0) {
			first = 0;
		}

		int last;
		// One extra row covers a partly shown row. For example, scrollPos 30 with 12-pixel rows
		// and a 100-pixel view draws rows 2 to 10.
		if((last = first + this.viewHeight / lineHeight + 1) > this.lines.size()) {
			last = this.lines.size();
		}

		while(first < last) {
			String line = (String)this.lines.elementAt(first);
			ManHinhChinh.var_1332.sub_c(g, line, 10 * GiaoDienCoSo.var_30, first * lineHeight + 5, 0);
			++first;
		}

	}

	public final void update() {
		++this.tickCount;
		boolean keyScrolled = false;
		if(ManHinhChinh.keyHeld[2]) {
			keyScrolled = true;
			scrollTarget -= lineHeight;
		} else if(ManHinhChinh.keyHeld[8]) {
			scrollTarget += lineHeight;
			keyScrolled = true;
		}

		// A new press records where the drag started and cancels any fling.
		if(ManHinhChinh.var_968) {
			ManHinhChinh.var_968 = false;
			this.dragStartPos = scrollPos;
			this.dragging = true;
			this.flingVelocity = 0;
		}

		if(this.dragging) {
			if(ManHinhChinh.var_8c2) {
				// Every third tick samples the touch y and tick, so a fling measures only the last
				// few ticks of motion.
				if(ManHinhChinh.var_ad7 % 3 == 0) {
					this.dragStartY = ManHinhChinh.var_a01;
					this.dragStartTick = this.tickCount;
				}

				this.flingVelocity = 0;
				// Dragging past either end moves at half speed
				if((scrollTarget = this.dragStartPos + ManHinhChinh.sub_8c7()) < 0 || scrollTarget > maxScroll) {
					scrollTarget = this.dragStartPos + ManHinhChinh.sub_8c7() / 2;
				}

				scrollPos = scrollTarget;
			}

			if(ManHinhChinh.var_8f9) {
				int elapsed = (int)(this.tickCount - this.dragStartTick);
				int distance;
				// A fling needs more than 40 pixels within 10 ticks and a target strictly inside
				// the range. For example, 60 pixels in 3 ticks gives 60 / 3 * 10 = 200.
				if(LuuTruRMS.sub_247(distance = this.dragStartY - ManHinhChinh.var_a01) > 40 && elapsed < 10 && scrollTarget > 0 && scrollTarget < maxScroll) {
					this.flingVelocity = distance / elapsed * 10;
				}

				this.dragStartTick = -1L;
			}
		}

		// Key steps are clamped to the range, unlike drags, which may overshoot.
		if(keyScrolled) {
			if(scrollTarget < 0) {
				scrollTarget = 0;
			}

			if(scrollTarget > maxScroll) {
				scrollTarget = maxScroll;
			}
		}

		if(this.flingVelocity != 0) {
			if(scrollPos < 0 || scrollPos > maxScroll) {
				this.flingVelocity -= this.flingVelocity / 4;
				scrollPos += this.flingVelocity / 20;
				if(this.flingVelocity / 10 <= 1) {
					this.flingVelocity = 0;
				}
			}

			if(scrollPos < 0) {
				// An overshoot past the top stops half a view above it, and the target is set back
				// to 0.
				if(scrollPos < -this.viewHeight / 2) {
					scrollPos = -this.viewHeight / 2;
					scrollTarget = 0;
					this.flingVelocity = 0;
				}
			} else if(scrollPos > maxScroll) {
				if(scrollPos > maxScroll + this.viewHeight / 2) {
					scrollPos = maxScroll + this.viewHeight / 2;
					scrollTarget = maxScroll;
					this.flingVelocity = 0;
				}
			} else {
				scrollPos += this.flingVelocity / 10;
			}

			scrollTarget = scrollPos;
			// The fling loses a tenth each tick and stops once below 10, moving a tenth of its
			// value per tick while inside the range.
			this.flingVelocity -= this.flingVelocity / 10;
			if(this.flingVelocity / 10 == 0) {
				this.flingVelocity = 0;
			}
		} else if(scrollPos < 0) {
			scrollTarget = 0;
		} else if(scrollPos > maxScroll) {
			scrollTarget = maxScroll;
		}

		// Ease towards the target, keeping the remainder in 1/16 steps
		if(scrollPos != scrollTarget) {
			// Each tick moves a quarter of the gap. A gap of 40 adds 160, so scrollPos gains 10,
			// and the low four bits carry over.
			scrollDelta = (scrollTarget - scrollPos) << 2;
			scrollSpeed += scrollDelta;
			scrollPos += scrollSpeed >> 4;
			scrollSpeed &= 15;
		}

		Lop_4aaa.sub_19().sub_9d(scrollPos, scrollTarget);
	}

	public final void reset() {
		this.computeViewHeight();
		scrollTarget = scrollPos = 0;
		this.updateScrollLimit();
		// This overwrites any bottom snap from updateScrollLimit, so a reset always starts at the
		// top.
		scrollTarget = scrollPos;
	}

}
