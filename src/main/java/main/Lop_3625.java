/*
 * One region of an image: var_d is the part code, var_360 the index of the source image, and
 * var_3f3, var_3ff, var_44a, var_4ac the source x, y, width and height.
 */
package main;

public final class Lop_3625 {

	public short var_d;
	public short var_360;
	public short var_3f3;
	public short var_3ff;
	public short var_44a;
	public short var_4ac;
}
