/*
 * Mutable holder of two shorts, a String, an int and a byte, with no behaviour.
 */
package main;

public final class Lop_1241 {

	public short var_78;
	public short var_93;
	public String var_9d;
	public int var_125;
	public byte var_17e;

}
