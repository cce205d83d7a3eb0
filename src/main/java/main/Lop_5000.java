/*
 * A button that draws its icon from the inventory entry for the chosen item's var_18 at the given
 * position, instead of drawing its label.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_5000
  extends NutBam
{
  public Lop_5000(String str, HanhDong hanhDong, Lop_178c o) {
    super(str, hanhDong);
    this.oChon = o;
  }

  public final void sub_32(Graphics g, int x, int y) {
    // The icon is looked up again on every paint, so a change to oChon.var_18 shows on the next
    // repaint.
    KhoVatPham.sub_367(this.oChon.var_18).sub_1f(g, 7, x, y, 3);
  }

  private final Lop_178c oChon;
}
