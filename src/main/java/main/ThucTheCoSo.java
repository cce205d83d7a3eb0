/*
 * An abstract drawable entity with a position, a kieuDi mode and a height; tyLe is copied from
 * GiaoDienCoSo.var_30 once, when the class loads.
 */
package main;

import javax.microedition.lcdui.Graphics;

public abstract class ThucTheCoSo
{

     public int var_14;
     public int var_77;
     public static int var_121;
     public byte var_160;
     public short var_1be;

     static
     {
	  var_121 = GiaoDienCoSo.var_30;
     }

     public ThucTheCoSo()
     {
	  super();
	  var_160 = 0;
	  var_1be = 0;
     }

     public void sub_42()
     {
     }

     public void sub_8b(Graphics g)
     {
     }
}
