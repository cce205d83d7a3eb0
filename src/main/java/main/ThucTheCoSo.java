/*
 * An abstract drawable entity with a position, a kieuDi mode and a height; tyLe is copied from
 * GiaoDienCoSo.var_30 once, when the class loads.
 */
package main;

import javax.microedition.lcdui.Graphics;

public abstract class ThucTheCoSo
{

     public int viTriX;
     public int viTriY;
     public static int tyLe;
     public byte kieuDi;
     public short chieuCao;

     static
     {
	  tyLe = GiaoDienCoSo.var_30;
     }

     public ThucTheCoSo()
     {
	  super();
	  kieuDi = 0;
	  chieuCao = 0;
     }

     public void capNhat()
     {
     }

     public void ve(Graphics g)
     {
     }
}
