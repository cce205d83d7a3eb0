/*
 * A farm creature counts its own instances. Once switched into target mode, it heads for one
 * shared point. On arriving within 20 by 15 of it, it clears its flags and reports targetMapId and
 * its own var_5a to NongTrai.
 */
package main;

public final class Lop_160e extends VatNuoi {
	public static ToaDoO var_4f;
	public static ToaDoO var_8f;
	public static byte var_f7 = 0;
	public static byte var_153 = 5;
	public static short var_192 = -1;

	public Lop_160e() {
	}

	public Lop_160e(int type, byte kind) {
		super(0, 0, type, kind);
		// Only this constructor counts, since the no-argument one leaves instanceCount unchanged.
		// The byte count wraps after 127.
		var_f7 ++;
	}

	public final void sub_4e() {
		sub_58(NongTrai.var_846.var_28d + 48 + (LuuTruRMS.sub_1b2((NongTrai.var_648 - 2) * 6) << 2), NongTrai.var_846.var_2bb + 24 + (LuuTruRMS.sub_1b2(12) << 2));
	}

	public final void sub_28() {
		var_64a = new ToaDoO();
		if(!var_424) {
			var_64a = new ToaDoO(NongTrai.var_846.var_28d + 12 + (LuuTruRMS.sub_1b2(NongTrai.var_648 * 6) << 2), NongTrai.var_846.var_2bb + 12 + (LuuTruRMS.sub_1b2(18) << 2));
		} else {
			ToaDoO target = var_4f;
			var_64a = var_4f;
		}

	}

	public final void sub_70() {
		// Target mode starts only when var_522 is set and a map id other than -1 has been chosen.
		if(var_522 && !var_424 && var_192 != -1) {
			var_424 = true;
		}

	}

	public final void sub_a7() {
		super.sub_a7();
		// Reached the shared target: stop heading there and notify the farm
		if(var_424 && LuuTruRMS.sub_247(var_4f.var_28d - var_14) < 20 && LuuTruRMS.sub_247(var_4f.var_2bb - var_77) < 15) {
			var_424 = false;
			var_522 = false;
			NongTrai.sub_51();
			NongTrai.sub_d98(var_192, var_5a);
		}

		// Recomputed every step from var_588. For example, 52 gives 100 + 50 * 2 = 200, 48 gives
		// 0, and anything lower gives a negative value.
		var_39c = 100 + 50 * (var_588 - 50);
	}

}
