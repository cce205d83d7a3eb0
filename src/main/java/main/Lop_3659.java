/*
 * One table of the Lop_2b44 list, as read from room packet 7: the table number var_1a2, the two
 * halves of one byte (var_1c1 the low four bits, var_2dc the high four bits), the two flag bits
 * var_2ee (bit 0) and var_2f9 (bit 1), the stake var_3dd and var_477, the stake as shown.
 */
package main;

public final class Lop_3659 {
	public byte var_1a2;
	public byte var_1c1;
	public byte var_2dc;
	public boolean var_2ee;
	public boolean var_2f9;
	public long var_3dd;
	public String var_477;

	public Lop_3659() {
	}
}
