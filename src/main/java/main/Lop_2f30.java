/*
 * Farm animal that wanders to random points unless var_424 sends it toward the shared point
 * diemDen. On coming within 18 of it, the animal stops and notifies NongTrai with maDich and its
 * own var_5a. soLuong counts the objects made with the two-argument constructor.
 */
package main;

public final class Lop_2f30 extends VatNuoi {
	public static byte var_2d9 = 0;
	public static short var_3f8 = -1;
	public static ToaDoO var_299;

	public Lop_2f30() {
	}
	
	public Lop_2f30(int ma, byte kieu) {
		super(0, 0, ma, kieu);
		var_2d9++;
	}
	
	public final void sub_4e() {
		// Shifting left by 2 multiplies the random value by 4, so positions fall on a 4-pixel
		// step.
		this.sub_58((NongTrai.var_648 + 3) * 24 + (LuuTruRMS.sub_1b2((BanDo.soCot - NongTrai.var_68f - NongTrai.var_648 - 5) * 6) << 2), 48 + (LuuTruRMS.sub_1b2(30) << 2));
	}
	
	public final void sub_70() {
		// A maDich of -1 cancels heading to the target; otherwise var_522 switches it on.
		if(var_3f8 == -1) {
			this.var_424 = false;
		} else if(this.var_522 && !this.var_424) {
			this.var_424 = true;
		}
	}
	
	public final void sub_28() {
		super.var_64a = new ToaDoO();
		chonDich();
	}
	
	public final void chonDich() {
		if(this.var_424) {
			this.var_6e5 = 2;
			super.var_64a = var_299;
		} else {
			// A random wander point with x from 288 and y from 24, in steps of 4.
			super.var_64a = new ToaDoO(288 + (LuuTruRMS.sub_1b2(126) << 2), 24 + (LuuTruRMS.sub_1b2(36) << 2));
		}
	}
	
	public final void sub_a7() {
		// When sub_190 returns 0, var_39c is reset to 200, but only while not heading to the
		// target.
		if(!this.var_424 && LuuTruRMS.sub_190() == 0) {
			super.var_39c = 200;
		}
		
		// Close enough to the target point
		if(this.var_424 && LuuTruRMS.sub_29d(var_299.var_28d, var_299.var_2bb, var_14, var_77) < 18) {
			this.var_424 = false;
			this.var_522 = false;
			super.var_39c = 200;
			NongTrai.sub_51();
			NongTrai.sub_d98(var_3f8, this.var_5a);
		}
		
		super.sub_a7();
	}
}
