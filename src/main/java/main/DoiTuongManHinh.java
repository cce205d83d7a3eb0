/*
 * Base for objects on the main screen; themVaoManHinh and boKhoiManHinh add this object to, or
 * remove it from, the shared list ManHinhChinh.var_f84.
 */
package main;

import javax.microedition.lcdui.Graphics;

public abstract class DoiTuongManHinh {
	
    public boolean biAn = false;
    public short thuTu = -1;
    
    public abstract void capNhat();
    public abstract void ve(Graphics g);
    
    public final void themVaoManHinh() {
    	// A Vector allows duplicates, so calling this twice adds the object twice.
    	ManHinhChinh.var_f84.addElement(this);
    }
    
    public void boKhoiManHinh() {
    	ManHinhChinh.var_f84.removeElement(this);
    }
}
