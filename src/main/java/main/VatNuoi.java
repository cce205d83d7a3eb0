/*
 * Moves and draws one VatNuoi using sprite data looked up by its type byte var_588. Each tick
 * sub_42 cycles a 12-step frame counter. While idle, it plans a walk toward var_64a once the wait
 * counter var_39c runs out. sub_6e turns that target into a distance and a heading. sub_85 then
 * walks along the heading from a fixed origin until the distance is covered or sub_129 stops the
 * step, and sub_a7 resets the walk. Drawing picks a frame from the state in var_709 and the
 * counter, then veThanhTrangThai adds a bar, a time label and two optional icons above the sprite.
 */
package main;

import javax.microedition.lcdui.Graphics;

public class VatNuoi extends SinhVat
{
  /**
   * Steps taken on the current walk; the offset from the origin grows with it, and sub_a7 sets it
   * back to 0.
   */
  public int var_224;
  public int var_252;
  /**
   * Distance to the target measured when the walk was planned; the walk ends once the offset from
   * the origin passes it.
   */
  public int var_306;
  /**
   * Index into the type's var_48e picture list; it also widens the status bar by 5 units per step.
   */
  public int var_383 = 0;
  public int var_39c;
  public boolean var_424 = false;
  public int var_49a;
  public int var_4bf;
  public boolean var_522;
  /**
   * Flags for the two icons drawn to the left and right above the bar.
   */
  public boolean[] var_54e = new boolean[2];
  public byte var_588;
  public byte var_5b5;
  public byte var_5ec;
  /**
   * Walk target, set by sub_a1; sub_42 and sub_6e read it without a null check, so it must be set
   * before the first walk is planned.
   */
  public ToaDoO var_64a;
  public int var_6ff = 0;
  // dung yen cho den khi het thoi gian tinh tu var_77b
  public boolean var_771 = false;
  public int var_77b = 0;
  
  public void sub_85()
  {
    // Fixed-point offset along the heading, shifted right by 10; for example, with var_224 = 3 and
    // a factor of 1024 the offset is 3. Both shift the whole product, so x keeps pace with y.
    int m1 = var_6e5 * var_224 * LuuTruRMS.sub_a8(LuuTruRMS.sub_151(var_252)) >> 10;
    int m2 = -var_6e5 * var_224 * LuuTruRMS.sub_6e(LuuTruRMS.sub_151(var_252)) >> 10;
    // When sub_129 refuses the new offset the walk stops; if sub_c5 agrees, the position still
    // moves by var_635 and var_66c first.
    if (sub_129(m1, m2)) {
      if (sub_c5(m1, m2)) {
        var_14 += var_635;
        var_77 += var_66c;
      }
      sub_a7();
    } 
    else {
      // The position is rebuilt from the saved origin each tick rather than added to, so rounding
      // from earlier steps is not carried forward.
      var_14 = var_4cc + m1;
      var_77 = var_57c + m2;
      int d = LuuTruRMS.sub_29d(var_4cc, var_57c, var_14, var_77);
      var_224++;
      // Ends the walk once the straight-line distance from the origin passes the planned distance.
      if (d > var_306) {
        sub_a7();
      }
    } 
  }
  
  public void sub_6e()
  {
    // The y difference is negated before sub_fe, which matches the minus sign on m2 in sub_85.
    var_306 = LuuTruRMS.sub_29d(var_14, var_77, var_64a.var_28d, var_64a.var_2bb);
    var_252 = LuuTruRMS.sub_fe(var_64a.var_28d - var_14, -(var_64a.var_2bb - var_77));
  }
  
  public void sub_a1() {
    // Each coordinate comes from sub_1b2 of six times a BanDo size field, shifted left by 2 so it
    // is a multiple of 4.
    var_64a = new ToaDoO(LuuTruRMS.sub_1b2(BanDo.soCot * 6) << 2, LuuTruRMS.sub_1b2(BanDo.soHang * 6) << 2);
  }
  
  /**
   * Makes the current position the new origin and returns to state 0 with a zero step count and
   * zero var_635 and var_66c.
   */
  public void sub_a7() {
    var_709 = 0;
    var_4cc = var_14;
    var_57c = var_77;
    var_635 = 0;
    var_66c = 0;
    var_224 = 0;
  }
  
  public void sub_4e() {}
  
  public void sub_28() {}
  
  public VatNuoi()
  {
    var_160 = 2;
  }

  /**
   * Copies var_550 of the type data into var_1f2 and starts in state 0 with var_6e5 at 1. var_66c
   * starts at 4, but sub_a7 zeroes it at the first reset.
   */
  public VatNuoi(int pid, int py, int id, byte loai)
  {
    var_1f2 = KhoVatPham.sub_3c9(loai).var_550;
    var_160 = 2;
    sub_58(0, 0);
    var_7b2 = 0;
    var_709 = 0;
    this.var_5a = id;
    var_383 = 0;
    var_39b = 4;
    var_66c = var_39b;
    var_6e5 = 1;
    this.var_588 = loai;
    var_2fd = LuuTruRMS.sub_1b2(12);
  }
  
  @Override
  public void sub_8b(Graphics g)
  {
    // Draws only when the scaled x lies within 30 pixels of the camera span and
    // ManHinhChinh.var_d66 differs from Lop_1bac.sub_39(); y is not checked.
    if ((var_14 * ThucTheCoSo.var_121) + 30 >= OngKinhCamera.sub_2a().var_76 && (var_14 * ThucTheCoSo.var_121) - 30 <= OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27 && ManHinhChinh.var_d66 != Lop_1bac.sub_39())
    {
      Lop_1c0c gs = KhoVatPham.sub_3c9(var_588);
      Lop_4f0f info = DuLieuGame.sub_8ca(gs.var_48e[var_383]);
      if (info.var_6a5 != -1) {
        if (var_1be == 0) {
          // Frame height is worked out once as var_54d over the frame count var_20f, for example
          // 120 / 4 = 30.
          var_1be = (short)(info.var_54d / gs.var_20f);
        }
        // While var_160 is 7 the last frame is kept instead of advancing.
        if (var_160 != 7) {
          var_5ec = gs.var_4de[var_709][var_2fd];
        }
        // Anchor 17 is TOP|HCENTER and 33 is BOTTOM|HCENTER. Style 4 draws from the top and lifts
        // the sprite by twice a third of the frame height, for example 20 for a height of 30.
        g.drawRegion(info.var_50a, 0, var_5ec * var_1be, info.var_527, var_1be, var_7b2, (var_14 * ThucTheCoSo.var_121), (var_77 * ThucTheCoSo.var_121) + var_5b5 - (gs.var_25f == 4 ? (var_1be / 3 << 1) : 0), gs.var_25f == 4 ? 17 : 33);
 
        super.sub_8b(g);

        veThanhTrangThai(g, 2 + var_1be, (var_14 * ThucTheCoSo.var_121), (var_77 * ThucTheCoSo.var_121));
      }
    }
  }
  
  /**
   * Draws at the given screen point with no camera check, no super drawing and no lift for style
   * 4.
   */
  @Override
  public final void sub_170(Graphics g, int px, int py, boolean isOther)
  {
    Lop_1c0c dlVatNuoi = KhoVatPham.sub_3c9(var_588);
    Lop_4f0f info = DuLieuGame.sub_8ca(dlVatNuoi.var_48e[var_383]);
    if (info.var_6a5 != -1) {
      if (var_1be == 0) {
        var_1be = (short)(info.var_54d / dlVatNuoi.var_20f);
      }
      if (var_160 != 7) {
        var_5ec = dlVatNuoi.var_4de[var_709][var_2fd];
      }
      g.drawRegion(info.var_50a, 0, var_5ec * var_1be, info.var_527, var_1be, var_7b2, px, py + var_5b5, dlVatNuoi.var_25f == 4 ? 17 : 33);

      veThanhTrangThai(g, 2 + var_1be, px, py);
    }
  }
  
  @Override
  public void sub_42()
  {
    if (var_771) {
      // Stays still until more than 10 units of sub_817 have passed since var_77b.
      if (ManHinhChinh.sub_817() - var_77b > 10) {
        var_771 = false;
      }
    } else {
      var_2fd += 1;
      if (var_2fd >= 12) {
        var_2fd = 0;
      }
      sub_70();
      if (var_709 == 1) {
        sub_85();
      } else {
        if (var_2fd == 0)
        {
          // The bound grows by 5 per type number above 50, so type 52 gives 15. Any result except
          // 2 resets the state to 0, and 2 also picks a facing.
          var_709 = ((byte)LuuTruRMS.sub_1b2(5 + 5 * (var_588 - 50)));
          
          if (var_709 != 2) {
            var_709 = 0;
          } else {
            var_7b2 = ((byte)LuuTruRMS.sub_209(0, SinhVat.var_74e));
          } 
        }
        // Counts down one per tick and returns before super.sub_42 runs.
        if (var_39c > 0) {
          var_39c -= 1;
          return;
        }
        // With the wait over, a walk starts this same tick even if state 2 was just chosen, so
        // state 2 only lasts while var_39c is above 0.
        sub_28();
        // Uses transform 0 when the target lies to the right, otherwise SinhVat.var_74e.
        if (var_64a.var_28d > var_14) {
          var_7b2 = 0; } else
          var_7b2 = SinhVat.var_74e; 
        sub_6e();
        var_709 = 1;
      } 
      super.sub_42();
    }
  }
  
  public void sub_70() {}
  
  private void veThanhTrangThai(Graphics g, int y, int px, int py)
  {
    // a is what is left of var_2ac*60 after var_49a.
    int a = KhoVatPham.sub_3c9(var_588).var_2ac * 60 - var_49a;
    int q = var_383 * 5;
    if (var_49a > KhoVatPham.sub_3c9(var_588).var_2ac * 60)
    {
      // Both branches draw a colour 1 frame and a green fill in proportion to var_4bf out of 100;
      // for example, var_383 = 2 gives q = 10 and a 30-unit fill at 100.
      Lop_a33.sub_268(px - ((22 + q) * ThucTheCoSo.var_121) / 2, py - ((18 + var_5b5) * ThucTheCoSo.var_121) - y, (22 + q) * ThucTheCoSo.var_121, 4 * ThucTheCoSo.var_121, 1, g);
      Lop_a33.sub_268(px - ((20 + q) * ThucTheCoSo.var_121) / 2, py - ((17 + var_5b5) * ThucTheCoSo.var_121) - y, (var_4bf * (20 + q) / 100) * ThucTheCoSo.var_121, 2 * ThucTheCoSo.var_121, 65280, g);

      // so ngay theo loai vat nuoi
      int ke = -1;
      switch (var_588) {
      case 50: 
      case 56: 
        ke = 7;
        break;
      case 53: 
        ke = 15;
        break;
      case 52: 
        ke = 20;
        break;
      case 54: 
      case 51: 
        ke = 30;
        break;
      case 55: 
        ke = 10;
        break;
      }

      if (ke != -1) {
        int b = 0;
        String sg = "-";
        // b is minutes left of ke days at 1440 per day. Above one day it shows one more than the
        // whole days, so b = 3000 gives "-3 ngay". Otherwise it shows unpadded hours and minutes,
        // so b = 90 gives "-1:30".
        b = ke * 24 * 60 - var_49a;

        if (b > 1440) {
          sg += 1 + b / 1440 + " ngay";
        } else {
          sg += b / 60 + ":" + (b - (b / 60) * 60);
        }
        ManHinhChinh.var_13a4.sub_c(g, sg, px, py - ((13 + var_5b5) * ThucTheCoSo.var_121) - y, 2);
      }
    }
    else {
      Lop_a33.sub_268(px - ((22 + q) * ThucTheCoSo.var_121) / 2, py - ((18 + var_5b5) * ThucTheCoSo.var_121) - y, (22 + q) * ThucTheCoSo.var_121, 4 * ThucTheCoSo.var_121, 1, g);
      Lop_a33.sub_268(px - ((20 + q) * ThucTheCoSo.var_121) / 2, py - ((17 + var_5b5) * ThucTheCoSo.var_121) - y, (var_4bf * (20 + q) / 100) * ThucTheCoSo.var_121, 2 * ThucTheCoSo.var_121, 65280, g);

      ManHinhChinh.var_13a4.sub_c(g, a / 60 + ":" + (a - (a / 60) * 60), px, py - ((13 + var_5b5) * ThucTheCoSo.var_121) - y, 2);
    }
    // When var_160 is 7, the icons use a fixed offset of 10 instead of the frame-height offset
    // used for the bar.
    if (var_160 == 7) {
      y = 10;
    }
    if (var_54e[0]) {
      NongTrai.var_592.sub_93(0, px - 10 * ThucTheCoSo.var_121, py - ((22 + var_5b5) * ThucTheCoSo.var_121) - y, 0, 3, g);
    }
    if (var_54e[1])
      NongTrai.var_592.sub_93(1, px + 10 * ThucTheCoSo.var_121, py - ((22 + var_5b5) * ThucTheCoSo.var_121) - y, 0, 3, g);
  }
}
