/*
 * A plain holder for two short arrays, three short values and a name, with no behaviour.
 */
package main;

public final class SpriteData {
	public short[] framesA;
	public short[] framesB;
	public short valueA;
	public short valueB;
	public short valueC;
	public String name;
}
