/*
 * A plain holder for two short arrays, three short values and a name, with no behaviour.
 */
package main;

public final class Lop_c6b {
	public short[] var_15a;
	public short[] var_20e;
	public short var_48;
	public short var_ad;
	public short var_f3;
	public String var_11d;
}
