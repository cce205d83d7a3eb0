/*
 * Base for objects on the main screen; themVaoManHinh and boKhoiManHinh add this object to, or
 * remove it from, the shared list ManHinhChinh.var_f84.
 */
package main;

import javax.microedition.lcdui.Graphics;

public abstract class Lop_2d2d {
	
    public boolean var_86 = false;
    public short var_f0 = -1;
    
    public abstract void sub_a9();
    public abstract void sub_c5(Graphics g);
    
    public final void sub_1b5() {
    	// A Vector allows duplicates, so calling this twice adds the object twice.
    	ManHinhChinh.var_f84.addElement(this);
    }
    
    public void sub_1fa() {
    	ManHinhChinh.var_f84.removeElement(this);
    }
}
