/*
 * Holds one record's fields. find scans a Vector of entries in order and returns the first whose
 * id matches, or null when none does.
 */
package main;

import java.util.Vector;

public final class RecordEntry {
	public short id;
	public short value;
	public byte kind;
	public int[] extras = new int[2];
	public int amount;
	public String label = "";

	public static RecordEntry find(Vector entries, int id) {
		int count = entries.size();

		for(int i = 0; i < count; ++i) {
			RecordEntry entry;
			if((entry = (RecordEntry)entries.elementAt(i)).id == id) {
				return entry;
			}
		}

		return null;
	}

}
