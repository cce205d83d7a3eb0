/*
 * Plain record of an item's code, type, buy and sell price, count, level, time and name.
 */
package main;

public final class Lop_3fa4 {
	
	public short var_a4;
	
	public byte var_ca;
	
	public int var_138;
	
	public int var_263;
	
	public int var_2d5;
	
	public int var_30c;
	
	public int var_3d4;
	
	public String var_51c;

}
