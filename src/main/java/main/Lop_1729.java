/*
 * A pet trails its owner. Each step, sub_42 queues a waypoint beside the owner whenever they have
 * moved more than 40 from the last one, and the pet walks to queued points in order. With nothing
 * queued, it idles through a var_39c countdown and wanders in small steps near GameMidlet.var_887.
 * Drawing picks one of four frame slots from FRAME_INDEX by state var_709 and counter var_2fd. It
 * uses either a whole sprite (var_40d of 2000 or more) or a region of a sheet, and adds a shadow
 * and a vertical bob.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lop_1729 extends VatNuoi {
	public NhanVat owner;
	private Vector waypoints = new Vector();
	private int lastOwnerX;
	private int lastOwnerY;
	private int speedLevel;
	private int bobOffset;
	private int bobDirection;
	private boolean flipped;
	/**
	 * Index 0 is drawn once flipped is set, and index 1 before that.
	 */
	public static Image[] shadowImages = new Image[2];
	/**
	 * Rows are var_709 states 0 to 2 and columns are the 12 values of var_2fd. Each entry picks
	 * one of four frame slots in the pet data; for example, state 1 alternates slots 0 and 1 every
	 * three counts.
	 */
	private static final byte[][] FRAME_INDEX = new byte[][]{{3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3}, {0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1}, {2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3}};

	public Lop_1729(NhanVat owner) {
		super();
		super.var_160 = 4;
		this.owner = owner;
		this.var_64a = new ToaDoO();
		this.var_64a.var_28d = owner.var_14 - 40 + LuuTruRMS.sub_1b2(80);
		this.var_64a.var_2bb = owner.var_77 - 20 + LuuTruRMS.sub_1b2(40);
		// Position and the var_4cc/var_57c origin both start at this point, because sub_85
		// measures movement from the origin.
		super.var_4cc = this.var_14 = this.var_64a.var_28d;
		super.var_57c = this.var_77 = this.var_64a.var_2bb;
		// speedLevel is read once. It sets the animation pace in sub_42, the idle state draw, and
		// the walk speed in sub_a7.
		this.speedLevel = ((Lop_1b33)DuLieuGame.sub_82c(owner.var_88d)).var_5b;
	}

	/**
	 * Sets the next destination to the oldest queued waypoint if there is one. Otherwise it adds a
	 * small sideways jitter, drops it when the result would be 35 or more from the player, and
	 * keeps y at the current height.
	 */
	public final void sub_a1() {
		if(this.waypoints.size() > 0) {
			ToaDoO next = (ToaDoO)this.waypoints.elementAt(0);
			this.var_64a.var_28d = next.var_28d;
			this.var_64a.var_2bb = next.var_2bb;
			this.waypoints.removeElementAt(0);
		} else {
			// Wander a little, but stay near the player
			int offset = LuuTruRMS.sub_1b2(20) - 10;
			if(LuuTruRMS.sub_247(this.var_64a.var_28d + offset - GameMidlet.var_887.var_14) >= 35) {
				offset = 0;
			}

			this.var_64a.var_28d += offset;
			this.var_64a.var_2bb = super.var_77;
		}

		// Keeps the destination on the map at 24 units per tile. Only the first violated bound is
		// corrected, in the order left, right, top, bottom.
		if(this.var_64a.var_28d < 0) {
			this.var_64a.var_28d = 5;
		} else if(this.var_64a.var_28d > BanDo.soCot * 24) {
			this.var_64a.var_28d = BanDo.soCot * 24 - 5;
		} else if(this.var_64a.var_2bb < 0) {
			this.var_64a.var_2bb = 5;
		} else if(this.var_64a.var_2bb > BanDo.soHang * 24 - 24) {
			this.var_64a.var_2bb = BanDo.soHang * 24 - 30;
		}

	}

	public final void sub_28() {
		this.sub_a1();
	}

	public final void sub_42() {
		// The animation counter advances every 3 ticks at speedLevel 0 and every 2 ticks at
		// speedLevel 1.
		if(ManHinhChinh.var_ad7 % (3 - this.speedLevel) == 0) {
			++super.var_2fd;
		}

		// Bobbing runs only while walking level (var_709 is 1 and y equals its origin) and once
		// flipped is set. It swings bobOffset between -4 and 4.
		if(super.var_709 == 1 && super.var_77 == super.var_57c) {
			if(this.flipped) {
				if(this.bobDirection == 1) {
					++this.bobOffset;
					if(this.bobOffset > 3) {
						this.bobDirection = -1;
					}
				} else {
					--this.bobOffset;
					if(this.bobOffset < -3) {
						this.bobDirection = 1;
					}
				}
			}
		}

		// The counter wraps at 12, matching the length of a FRAME_INDEX row.
		if(super.var_2fd >= 12) {
			super.var_2fd = 0;
		}

		// Queue a waypoint beside the owner once they have moved far enough
		if((this.lastOwnerX != this.owner.var_14 || this.lastOwnerY != this.owner.var_77) && LuuTruRMS.sub_29d(this.lastOwnerX, this.lastOwnerY, this.owner.var_14, this.owner.var_77) > 40) {
			int offset = 10 + LuuTruRMS.sub_1b2(20);
			// The offset goes to a side chosen by the owner's var_7b2: negative when it is 0,
			// positive otherwise.
			if(this.owner.var_7b2 == 0) {
				offset = -(10 + LuuTruRMS.sub_1b2(20));
			}

			// The side spot is used only when the map reads 80 there; otherwise the waypoint is
			// the owner's own position.
			if(BanDo.sub_885(this.owner.var_14 + offset, this.owner.var_77) != 80) {
				offset = 0;
			}

			this.waypoints.addElement(new ToaDoO(this.owner.var_14 + offset, this.owner.var_77));
			// Remembering the queued point rather than the owner's position means the next
			// waypoint waits for another move of over 40 from that point.
			this.lastOwnerX = this.owner.var_14 + offset;
			this.lastOwnerY = this.owner.var_77;
		}

		// While not walking, var_39c counts idle ticks. At zero, the pet picks its next
		// destination and starts walking.
		if(super.var_709 != 1) {
			if(super.var_39c > 0) {
				if(super.var_2fd == 0) {
					// At each counter wrap a random state is drawn and only a result of 2 is kept,
					// with a random facing. Once flipped is set, state 2 is always used.
					super.var_709 = (byte)LuuTruRMS.sub_1b2(3 + (this.speedLevel << 1));
					if(super.var_709 != 2) {
						super.var_709 = 0;
					} else {
						super.var_7b2 = (byte)LuuTruRMS.sub_209(0, SinhVat.var_74e);
					}

					if(this.flipped) {
						super.var_709 = 2;
					}
				}

				--super.var_39c;
				// Drifting more than 35 from the owner ends the idle early. The base sub_a7 runs,
				// the wait is zeroed and var_6e5 becomes 4, so the next tick starts walking.
				if(LuuTruRMS.sub_29d(super.var_14, super.var_77, this.owner.var_14, this.owner.var_77) > 35) {
					super.sub_a7();
					super.var_39c = 0;
					super.var_6e5 = 4;
				}
			} else {
				this.sub_a1();
				// Facing follows the destination: 0 when it has the larger x, SinhVat.var_74e
				// otherwise.
				if(this.var_64a.var_28d > super.var_14) {
					super.var_7b2 = 0;
				} else {
					super.var_7b2 = SinhVat.var_74e;
				}

				super.sub_6e();
				super.var_709 = 1;
			}
		} else {
			this.sub_85();
		}

	}

	/**
	 * Runs when a walk leg ends. With waypoints still queued, it chains straight into the next leg
	 * at speed 2 + speedLevel. Otherwise it idles for 50 + sub_1b2(100) ticks and sets the speed
	 * to 1 + sub_1b2(speedLevel).
	 */
	public final void sub_a7() {
		super.sub_a7();
		super.var_39c = 50 + LuuTruRMS.sub_1b2(100);
		if(this.waypoints.size() > 0) {
			this.sub_a1();
			if(this.var_64a.var_28d > super.var_14) {
				super.var_7b2 = 0;
			} else {
				super.var_7b2 = SinhVat.var_74e;
			}

			super.sub_6e();
			super.var_709 = 1;
			super.var_39c = 0;
			// sub_85 multiplies var_224 into the distance covered, so it restarts at 1 for each
			// leg.
			super.var_224 = 1;
			super.var_6e5 = 2 + this.speedLevel;
		} else {
			super.var_6e5 = 1 + LuuTruRMS.sub_1b2(this.speedLevel);
		}

	}

	public final void sub_8b(Graphics g) {
		// Draws only when the pet lies within 15 units of the camera's horizontal span, the
		// owner's var_7ee is clear, and the var_1534/var_d66 test passes.
		if((super.var_14 + 15) * ThucTheCoSo.var_121 >= OngKinhCamera.sub_2a().var_76 && (super.var_14 - 15) * ThucTheCoSo.var_121 <= OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27 && !this.owner.var_7ee && (ManHinhChinh.var_1534 <= 0 || ManHinhChinh.var_d66 != Lop_1bac.sub_39())) {
			Lop_1b33 petData;
			if((petData = (Lop_1b33)DuLieuGame.sub_82c(this.owner.var_88d)).var_40d != -1) {
				Lop_3625 frame;
				if(petData.var_40d >= 2000) {
					Lop_4f0f sprite;
					int flipShift;
					if((sprite = DuLieuGame.sub_8b6(petData.var_1a6[FRAME_INDEX[super.var_709][super.var_2fd]])).var_6a5 == -1) {
						return;
					}

					// The first time slot 0's y offset plus a positive frame height is still below
					// -10, flipped turns on for good and the bob starts upward.
					if(!this.flipped && petData.var_1e3[0] + sprite.var_54d < -10 && sprite.var_54d > 0) {
						this.flipped = true;
						this.bobDirection = 1;
					}

					g.drawImage(shadowImages[this.flipped?0:1], super.var_14 * ThucTheCoSo.var_121, (super.var_77 - 1) * ThucTheCoSo.var_121, 3);
					// When the transform is var_74e, x is shifted back by twice the slot's x
					// offset plus the sprite width, both scaled by var_30.
					g.drawRegion(sprite.var_50a, 0, 0, sprite.var_527, sprite.var_54d, super.var_7b2, super.var_14 * ThucTheCoSo.var_121 + petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * ThucTheCoSo.var_121 - (flipShift = super.var_7b2 == SinhVat.var_74e?(petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * GiaoDienCoSo.var_30 << 1) + sprite.var_527 * GiaoDienCoSo.var_30:0), (super.var_77 + this.bobOffset) * ThucTheCoSo.var_121 + petData.var_1e3[FRAME_INDEX[super.var_709][super.var_2fd]] * ThucTheCoSo.var_121, 0);
				} else {
					// Below 2000, the frame is a rectangle in a shared sheet, and its source and
					// size are scaled by var_121 before drawing.
					frame = DuLieuGame.var_317[petData.var_1a6[FRAME_INDEX[super.var_709][super.var_2fd]]];
					if(!this.flipped && petData.var_1e3[0] + frame.var_4ac < -10 && frame.var_4ac > 0) {
						this.flipped = true;
						this.bobDirection = 1;
					}

					g.drawImage(shadowImages[this.flipped?0:1], super.var_14 * ThucTheCoSo.var_121, (super.var_77 - 1) * ThucTheCoSo.var_121, 3);
					int srcX = frame.var_3f3 * ThucTheCoSo.var_121;
					int srcY = frame.var_3ff * ThucTheCoSo.var_121;
					int width = frame.var_44a * ThucTheCoSo.var_121;
					int height = frame.var_4ac * ThucTheCoSo.var_121;
					int drawX = super.var_14 * ThucTheCoSo.var_121 + petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * ThucTheCoSo.var_121;
					int flipShift = super.var_7b2 == SinhVat.var_74e?(petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * GiaoDienCoSo.var_30 << 1) + frame.var_44a * GiaoDienCoSo.var_30:0;
					g.drawRegion(DuLieuGame.sub_691(frame.var_360).var_214, srcX, srcY, width, height, super.var_7b2, drawX - flipShift, (super.var_77 + this.bobOffset) * ThucTheCoSo.var_121 + petData.var_1e3[FRAME_INDEX[super.var_709][super.var_2fd]] * ThucTheCoSo.var_121, 0);
				}
			}

		}
	}

	/**
	 * Draws at a given screen point rather than the world position. The 20-wide bar is filled to
	 * percent, so 45 gives 45 * 20 / 100 = 9 pixels, and then the same shadow and frame as sub_8b
	 * are drawn.
	 */
	public final void drawHealthBar(Graphics g, int x, int y, int percent) {
		Lop_1b33 petData;
		if((petData = (Lop_1b33)DuLieuGame.sub_82c(this.owner.var_88d)).var_40d != -1) {
			int barY = y + petData.var_1e3[FRAME_INDEX[super.var_709][super.var_2fd]];
			Lop_a33.sub_268(x - 10, barY - 10, 20, 3, 11381824, g);
			g.setColor(11072024);
			g.drawRect(x - 10, barY - 10, 20, 3);
			Lop_a33.sub_268(x - 9, barY - 9, percent * 20 / 100, 2, 16644608, g);
			Lop_3625 frame;
			int srcX;
			int srcY;
			int width;
			int drawX;
			if(petData.var_40d >= 2000) {
				Lop_4f0f sprite;
				if((sprite = DuLieuGame.sub_8b6(petData.var_1a6[FRAME_INDEX[super.var_709][super.var_2fd]])).var_6a5 == -1) {
					return;
				}

				g.drawImage(shadowImages[this.flipped?0:1], x, y - 1, 3);
				g.drawRegion(sprite.var_50a, 0, 0, sprite.var_527, sprite.var_54d, super.var_7b2, x + petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * ThucTheCoSo.var_121 - (drawX = super.var_7b2 == SinhVat.var_74e?(petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * GiaoDienCoSo.var_30 << 1) + sprite.var_527 * GiaoDienCoSo.var_30:0), barY + this.bobOffset, 0);
			} else {
				frame = DuLieuGame.var_317[petData.var_1a6[FRAME_INDEX[super.var_709][super.var_2fd]]];
				g.drawImage(shadowImages[this.flipped?0:1], x, y - 1, 3);
				srcX = frame.var_3f3 * ThucTheCoSo.var_121;
				srcY = frame.var_3ff * ThucTheCoSo.var_121;
				width = frame.var_44a * ThucTheCoSo.var_121;
				int height = frame.var_4ac * ThucTheCoSo.var_121;
				drawX = x + petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * ThucTheCoSo.var_121;
				g.drawRegion(DuLieuGame.sub_691(frame.var_360).var_214, srcX, srcY, width, height, super.var_7b2, drawX - (super.var_7b2 == SinhVat.var_74e?(petData.var_1c3[FRAME_INDEX[super.var_709][super.var_2fd]] * GiaoDienCoSo.var_30 << 1) + frame.var_44a * GiaoDienCoSo.var_30:0), barY + this.bobOffset, 0);
			}

		}
	}

	/**
	 * Moves in a straight line from the origin var_4cc, var_57c. The step count var_224 times
	 * speed is split by sub_a8 and sub_6e of the angle from var_252 and shifted down by 10 bits.
	 * The leg ends through sub_a7 once the distance passes var_306.
	 */
	public final void sub_85() {
		// Speed scales with the owner's value, capped at full speed from 70 on
		int speed = super.var_6e5 * this.owner.var_8a3 / 100;
		if(this.owner.var_8a3 >= 70) {
			speed = super.var_6e5;
		}

		// A low owner value can make the product 0. For example, var_6e5 of 3 at 30 gives 90 / 100
		// = 0, so speed is raised to 1 to keep the pet moving.
		if(speed <= 0) {
			speed = 1;
		}

		int dx = speed * super.var_224 * LuuTruRMS.sub_a8(LuuTruRMS.sub_151(super.var_252)) >> 10;
		// The vertical term is negated, so a positive sub_6e result lowers y.
		int dy = -speed * super.var_224 * LuuTruRMS.sub_6e(LuuTruRMS.sub_151(super.var_252)) >> 10;
		super.var_14 = super.var_4cc + dx;
		super.var_77 = super.var_57c + dy;
		// speed is reused here to hold the straight-line distance from the origin.
		speed = LuuTruRMS.sub_29d(super.var_4cc, super.var_57c, super.var_14, super.var_77);
		++super.var_224;
		if(speed > super.var_306) {
			this.sub_a7();
		}

	}

}
