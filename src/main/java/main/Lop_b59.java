/*
 * Runs a sprite with an expanding ring and an occasional pulse. Each tick, sub_42 grows the ring
 * counter, re-anchors the ring beside the sprite when the counter hits 6, and may start an
 * eight-step pulse that overrides var_5ec and var_5b5. sub_8b draws the ring while its counter is
 * under 16. sub_4e, sub_a1 and sub_ce pick new targets on a 24-unit grid near NongTrai.var_85f or
 * around a given point, and sub_129 sets per-axis velocity for a move unless BanDo.sub_846 reports
 * the spot.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_b59 extends Lop_4374 {
	public static int var_44 = 5;

	private ToaDoO ring;

	private byte pulseTimer = 0;

	public Lop_b59(int id, byte kind) {
		super(id, kind);
		this.var_174 = 0;
		this.var_475 = 1;
		this.var_160 = 7;
		// The x of -10 marks the ring as not placed, so the first sub_42 anchors it.
		this.ring = new ToaDoO(-10, 0, LuuTruRMS.sub_1b2(8));
	}

	public final void sub_42() {
		if (this.ring.var_38b == 6 || this.ring.var_28d == -10) {
			// The ring sits 3 to the right when var_383 is 2 and var_7b2 is 0, and 3 to the left
			// otherwise.
			this.ring.var_28d = this.var_14 + (this.var_383 == 2 && this.var_7b2 == 0 ? 3 : -3);
			this.ring.var_2bb = this.var_77 + 2;
		}

		++this.ring.var_38b;
		// The counter wraps after 17 * (3 - var_383), which is 34 when var_383 is 1, and it stays
		// at 0 while a pulse runs.
		if (this.ring.var_38b > 17 * (3 - this.var_383) || this.pulseTimer > 0) {
			this.ring.var_38b = 0;
		}

		this.var_5ec = KhoVatPham.sub_3c9(this.var_588).var_4de[this.var_709][this.var_2fd];
		// A pulse can start only when var_709 is 0 and no pulse is already running.
		if (LuuTruRMS.sub_1b2(100) == 2 && this.pulseTimer <= 0 && this.var_709 == 0) {
			this.pulseTimer = 8;
		}

		if (this.pulseTimer > 0) {
			// With pulseTimer 8: var_5ec becomes 2, the timer drops to 7, and var_5b5 becomes -((4
			// - 7 % 4) + 5) = -6.
			this.var_5ec = (byte) (2 - this.pulseTimer / 3 + 2);
			--this.pulseTimer;
			this.var_5b5 = (byte) this.pulseTimer;
			if (this.var_5b5 >= 4) {
				this.var_5b5 = (byte) (4 - this.pulseTimer % 4);
			}

			this.var_5b5 = (byte) (this.var_5b5 + 5);
			this.var_5b5 = (byte) (-this.var_5b5);
		} else {
			this.var_5b5 = 0;
		}

		super.sub_42();
	}

	public final void sub_8b(Graphics g) {
		super.sub_8b(g);
		// Draws a rounded rectangle as wide as the counter and half as tall, centred on the anchor
		// and scaled by ThucTheCoSo.var_121.
		if (this.ring.var_38b < 16) {
			g.setColor(TrangThaiCauCa.COLORS[BanDo.buoiNgay]);
			g.drawRoundRect((this.ring.var_28d - this.ring.var_38b / 2) * ThucTheCoSo.var_121,
					(this.ring.var_2bb - this.ring.var_38b / 4) * ThucTheCoSo.var_121,
					this.ring.var_38b * ThucTheCoSo.var_121, this.ring.var_38b / 2 * ThucTheCoSo.var_121,
					this.ring.var_38b * ThucTheCoSo.var_121, this.ring.var_38b * ThucTheCoSo.var_121);
		}

	}

	public final void sub_4e() {
		this.var_64a = new ToaDoO();
		ToaDoO target = this.var_64a;
		// x is var_85f.var_28d plus a multiple of 24 chosen by LuuTruRMS.sub_1b2, and it is
		// written to the target, var_4cc and var_14 together. y is set the same way.
		int value = NongTrai.var_85f.var_28d + LuuTruRMS.sub_1b2(NongTrai.var_68f - 1) * 24;
		target.var_28d = value;
		this.var_4cc = value;
		this.var_14 = value;
		target = this.var_64a;
		value = NongTrai.var_85f.var_2bb + 12 + LuuTruRMS.sub_1b2(2) * 24;
		target.var_2bb = value;
		this.var_57c = value;
		this.var_77 = value;
		(new StringBuffer()).append("777777777777777777777: ").append(this.var_14).append("   ").append(this.var_77)
				.toString();
	}

	public final void sub_a1() {
		// Same kind of grid pick as sub_4e, but starting 30 further right, and only var_64a is
		// replaced.
		this.var_64a = new ToaDoO(
				NongTrai.var_85f.var_28d + 30 + LuuTruRMS.sub_1b2(NongTrai.var_68f - 2) * 24,
				NongTrai.var_85f.var_2bb + 12 + LuuTruRMS.sub_1b2(2) * 24);
	}

	public final void sub_ce(ToaDoO point) {
		// Targets a point up to 10 units from point on each axis.
		this.var_64a = new ToaDoO(point.var_28d - 10 + LuuTruRMS.sub_1b2(20), point.var_2bb - 10 + LuuTruRMS.sub_1b2(20));
	}

	/**
	 * Returns true with zero velocity when var_709 is not 0 or 1, or when BanDo.sub_846 is true at
	 * the offset spot. Otherwise it sets var_709 to 1, sets var_6e5 with the sign of each nonzero
	 * delta, and returns false.
	 */
	public final boolean sub_129(int dx, int dy) {
		if (this.var_709 == -1) {
			this.var_635 = 0;
			this.var_66c = 0;
			return true;
		} else if (this.var_709 != 0 && this.var_709 != 1) {
			this.var_635 = 0;
			this.var_66c = 0;
			return true;
		} else {
			this.var_709 = 1;
			if (!BanDo.sub_846(this.var_4cc + dx, this.var_57c + dy)) {
				if (dx != 0) {
					if (dx > 0) {
						this.var_635 = this.var_6e5;
					} else {
						this.var_635 = -this.var_6e5;
					}
				}

				if (dy != 0) {
					if (dy > 0) {
						this.var_66c = this.var_6e5;
					} else {
						this.var_66c = -this.var_6e5;
					}
				}

				return false;
			} else {
				this.var_635 = 0;
				this.var_66c = 0;
				return true;
			}
		}
	}

	/**
	 * Picks one entry from NongTrai.var_2f6[var_475]. It is returned only if BanDo.sub_846 is
	 * false at its position and its var_8a is 0, and null otherwise.
	 */
	public final Lop_193f sub_152() {
		Lop_193f target;
		return !BanDo.sub_846((target = (Lop_193f) NongTrai.feedQueues[this.var_475].elementAt(LuuTruRMS.sub_1b2(NongTrai.feedQueues[this.var_475].size()))).var_14,
				target.var_77) && target.var_8a == 0 ? target : null;
	}
}
