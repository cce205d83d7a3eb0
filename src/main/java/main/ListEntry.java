/*
 * Plain holder for a title, content and note string, each null until assigned.
 */
package main;

public final class ListEntry {
	
	public String label;
	
	public String command;
	
	public String target;

}
