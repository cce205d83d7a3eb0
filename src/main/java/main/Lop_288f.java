/*
 * An effect drawn frame by frame that lives in one of four BanDo vectors, chosen by loaiDanhSach.
 * Each sub_42 tick advances khungHinh and removes the effect once the frames in its definition's
 * var_da run out or the definition is missing. sub_8b draws the current frame. For list 0, it also
 * follows the NhanVat found by maViTri.
 */
package main;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * Hiệu ứng vẽ theo từng khung hình
 * 
 */
public final class Lop_288f extends SinhVat {
  public short var_188;

  public short var_1b6;

  public short var_222 = 0;

  /**
   * For list 0, this is the key given to BanDo.sub_900 to find the character the effect follows.
   */
  public int var_251;

  public byte var_27d;

  private byte khungHinh;

  public Lop_288f() {
    this.var_1b6 = 0;
    this.var_160 = 6;
    this.khungHinh = 0;
  }

  @Override
  public final void sub_42() {
    Lop_2c45 hieuUngDinhNghia;
    if ((hieuUngDinhNghia = DuLieuGame.sub_90e(var_188)) != null) {
      this.khungHinh++;
      // còn khung hình thì giữ lại hiệu ứng
      if (hieuUngDinhNghia.var_da != null && this.khungHinh < hieuUngDinhNghia.var_da.length) {
        return;
      }
    }
    xoaKhoiDanhSach();
  }

  @Override
  public final void sub_8b(Graphics graphics) {
    Lop_2c45 hieuUngDinhNghia;
    // Drawing is skipped only while var_1534 is positive and var_d66 equals Lop_1bac.sub_39().
    if (ManHinhChinh.var_1534 <= 0 || ManHinhChinh.var_d66 != Lop_1bac.sub_39()) {
      if ((hieuUngDinhNghia = DuLieuGame.sub_90e(this.var_188)) != null) {
        if (this.var_27d == 0) {
          NhanVat nhanVat;
          if ((nhanVat = BanDo.sub_900(this.var_251)) != null) {
            // The position is the character's position plus the offsets. If the character is gone,
            // the effect removes itself instead of drawing.
            this.var_14 = nhanVat.var_14 + this.var_1b6;
            this.var_77 = nhanVat.var_77 + this.var_222;
          } else {
            xoaKhoiDanhSach();
            return;
          }
        }

        // Errors while drawing the frame are caught and dropped.
        try {
          hieuUngDinhNghia.sub_54(graphics, this.var_14, this.var_77, this.khungHinh);
        } catch (Throwable throwable) {
        }
      }
    }
  }

  private void xoaKhoiDanhSach() {
    switch (this.var_27d) {
      case 0:
        BanDo.var_3a4.removeElement(this);
        break;
      case 1:
        BanDo.var_348.removeElement(this);
        break;
      case 2:
        BanDo.dsHieuUngNoi.removeElement(this);
        break;
      case 3:
        BanDo.dsHieuUngTren.removeElement(this);
        break;
      // Any other loaiDanhSach leaves the effect in place.
      default:
        break;
    }
  }
}
