/*
 * Holds one record's fields. find scans a Vector of entries in order and returns the first whose
 * id matches, or null when none does.
 */
package main;

import java.util.Vector;

public final class Lop_178c {
	public short var_18;
	public short var_23;
	public byte var_d0;
	public int[] var_e2 = new int[2];
	public int var_ee;
	public String var_184 = "";

	public static Lop_178c sub_47(Vector entries, int id) {
		int count = entries.size();

		for(int i = 0; i < count; ++i) {
			Lop_178c entry;
			if((entry = (Lop_178c)entries.elementAt(i)).var_18 == id) {
				return entry;
			}
		}

		return null;
	}

}
