/*
 * A farm object that picks its start position in sub_4e and, in sub_ce, a target near a given
 * point. x always lies on a strip starting at (NongTrai.var_648 + 3) * 24. demSo counts every
 * instance created.
 */
package main;

public final class Lop_28ee extends Lop_4374 {

  public static int var_240;

  public static ToaDoO var_24d;

  public Lop_28ee(int id, byte loai) {
    super(id, loai);
    this.var_174 = 0;
    this.var_475 = 0;
    var_240++;
  }

  @Override
  public final void sub_4e() {
    this.var_64a = new ToaDoO();
    // When var_174 equals var_5a, x is (var_648 + 3) * 24 plus the offset. y is 72 plus four times
    // sub_1b2(24), so a result of 5 gives 92.
    if (this.var_174 == this.var_5a) {
      ToaDoO toaDo = this.var_64a;
      int i = (NongTrai.var_648 + 3) * 24 + Lop_28ee.lechNgauNhienX();
      toaDo.var_28d = i;
      this.var_4cc = i;
      this.var_14 = i;
      toaDo = this.var_64a;
      i = 72 + (LuuTruRMS.sub_1b2(24) << 2);
      toaDo.var_2bb = i;
      this.var_57c = i;
      this.var_77 = i;
    } else {
      sub_28();
      // When the position from sub_28 fails BanDo.sub_846, the first branch's formula replaces it.
      if (!BanDo.sub_846(this.var_14, this.var_77))
        this.var_64a = new ToaDoO((NongTrai.var_648 + 3) * 24 + Lop_28ee.lechNgauNhienX(),
            72 + (LuuTruRMS.sub_1b2(24) << 2));
      this.var_4cc = this.var_64a.var_28d;
      this.var_14 = this.var_4cc;
      this.var_57c = this.var_64a.var_2bb;
      this.var_77 = this.var_57c;
    }
  }

  private static int lechNgauNhienX() {
    // The bound is (var_122 - var_68f - var_648 - 5) * 6, and the shift multiplies the result by
    // 4.
    return LuuTruRMS.sub_1b2(
        (BanDo.soCot - NongTrai.var_68f - NongTrai.var_648 - 5) * 6) << 2;
  }

  @Override
  public final void sub_ce(ToaDoO toado) {
    // The target is the given point moved 48 back on each axis, plus offsets built the same way as
    // in sub_4e.
    this.var_64a = new ToaDoO(toado.var_28d - 48 + Lop_28ee.lechNgauNhienX(),
        toado.var_2bb - 48 + (LuuTruRMS.sub_1b2(24) << 2));
  }

  @Override
  public final void sub_a1() {
    super.sub_a1();
  }
}
