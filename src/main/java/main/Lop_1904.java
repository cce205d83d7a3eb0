/*
 * One place icon of the city map (Lop_dcb): its tile column and row, its label, the id of its
 * image and a bob counter that Lop_dcb steps from 0 to 8 while drawing it.
 */
package main;

public final class Lop_1904 {

	public byte var_b6;
	public byte var_149;
	public String var_1d4;
	public short var_1f9;
	public int var_245;

}
