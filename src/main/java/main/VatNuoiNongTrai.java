/*
 * Farm animal that wanders to random points unless var_424 sends it toward the shared point
 * diemDen. On coming within 18 of it, the animal stops and notifies NongTrai with maDich and its
 * own var_5a. soLuong counts the objects made with the two-argument constructor.
 */
package main;

public final class VatNuoiNongTrai extends VatNuoi {
	public static byte soLuong = 0;
	public static short maDich = -1;
	public static ToaDoO diemDen;

	public VatNuoiNongTrai() {
	}
	
	public VatNuoiNongTrai(int ma, byte kieu) {
		super(0, 0, ma, kieu);
		soLuong++;
	}
	
	public final void datViTri() {
		// Shifting left by 2 multiplies the random value by 4, so positions fall on a 4-pixel
		// step.
		this.sub_58((NongTrai.var_648 + 3) * 24 + (LuuTruRMS.sub_1b2((BanDo.var_122 - NongTrai.var_68f - NongTrai.var_648 - 5) * 6) << 2), 48 + (LuuTruRMS.sub_1b2(30) << 2));
	}
	
	public final void capNhatTrangThai() {
		// A maDich of -1 cancels heading to the target; otherwise var_522 switches it on.
		if(maDich == -1) {
			this.var_424 = false;
		} else if(this.var_522 && !this.var_424) {
			this.var_424 = true;
		}
	}
	
	public final void khoiTao() {
		super.var_64a = new ToaDoO();
		chonDich();
	}
	
	public final void chonDich() {
		if(this.var_424) {
			this.var_6e5 = 2;
			super.var_64a = diemDen;
		} else {
			// A random wander point with x from 288 and y from 24, in steps of 4.
			super.var_64a = new ToaDoO(288 + (LuuTruRMS.sub_1b2(126) << 2), 24 + (LuuTruRMS.sub_1b2(36) << 2));
		}
	}
	
	public final void capNhat() {
		// When sub_190 returns 0, var_39c is reset to 200, but only while not heading to the
		// target.
		if(!this.var_424 && LuuTruRMS.sub_190() == 0) {
			super.var_39c = 200;
		}
		
		// Close enough to the target point
		if(this.var_424 && LuuTruRMS.sub_29d(diemDen.var_28d, diemDen.var_2bb, var_14, var_77) < 18) {
			this.var_424 = false;
			this.var_522 = false;
			super.var_39c = 200;
			NongTrai.sub_51();
			NongTrai.sub_d98(maDich, this.var_5a);
		}
		
		super.capNhat();
	}
}
