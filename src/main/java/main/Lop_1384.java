/*
 * Five-item settings panel drawn over whichever screen was current when it opened. docAvatar reads
 * one byte mucDoChinh then one byte per item, luuAvatar writes the same layout, and both then
 * refresh coHienThi and pass mucDoChinh / 10 (70 gives 7) to Lop_1b15.var_25a. Keys and taps move
 * chonMuc among shown items and flip their 0 or 1 values, while item 2 steps mucDoChinh instead;
 * command 0 saves and reopens the previous screen.
 */
package main;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

// Màn hình cài đặt hiển thị, lưu vào RMS với khóa "avatarShowName"
public final class Lop_1384 extends ManHinhCoSo
{

  private int                    cacDem = 0;
  public static Lop_1384 single;
  private int                    chonMuc = 0;

  private int                    soMuc = 5;

  public int[]                   var_147;

  public int                     mucDoChinh = 0;
  private int                    lechY;
  private int                    caoMuc;
  private ManHinhCoSo            manHinhTruoc;

  public static boolean          var_29e       = false;
  public static boolean          coHienThi  = false;
  /**
   * Initialised after soMuc in field order, so it has five entries, all hidden until khoiTaoBo
   * shows some.
   */
  private boolean[]              dangHienMuc         = new boolean[soMuc];

  public static Lop_1384 sub_2f()
  {
    if (single == null)
    {
      single = new Lop_1384();
    }
    return single;
  }

  @Override
  public final void sub_a2()
  {
    khoiTaoBo();
    // Taken on entry, so the panel can draw over that screen and return to it.
    manHinhTruoc = ManHinhChinh.var_d66;
    super.sub_a2();
    // docAvatar runs khoiTaoBo again; the first pass measured before it marked rows shown, so this
    // pass sizes the panel with them counted.
    docAvatar();
  }

  @Override
  public final void sub_c9d(int maLenh, int arg1)
  {
    switch (maLenh)
    {
      case 0:
      {
        sub_55(mucDoChinh);
        manHinhTruoc.sub_a2();
      }
    }
  }

  public final void khoiTaoBo()
  {
    var_322 = new NutBam(NgonNguGame.var_1860, 0);

    caoMuc = ManHinhCoSo.var_510;
    lechY = ManHinhChinh.var_b70;

    // Panel height is var_45a plus twice var_19d plus caoMuc per shown row, so three rows of 20
    // add 60.
    int len = Lop_a33.var_45a + (GiaoDienCoSo.var_19d << 1);

    if (dangHienMuc == null)
    {
      return;
    }

    for (int i = 0; i  < dangHienMuc.length; i++)
    {
      if (dangHienMuc[i ])
        len += caoMuc;
    }

    int len176 = 176;
    if (ManHinhChinh.var_b27 < 176)
      len176 = ManHinhChinh.var_b27;
    Lop_a33.sub_47().sub_aa(NgonNguGame.var_e53, len176 * GiaoDienCoSo.var_30, len, 1);

    // Only when opened from another screen: rows 0 to 2 are shown, row 3 when var_1086 is set, row
    // 4 on a touch screen, and giaTriMuc is reset to zeros for docAvatar to fill.
    if (ManHinhChinh.var_d66 != this)
    {
      for (int i = 0; i  < 3; i++)
      {
        dangHienMuc[i ] = true;
      }

      if (ManHinhChinh.isBlackBerry)
      {
        dangHienMuc[3] = true;
      }

      // Row 4, the on-screen keypad, only on a touch screen.
      if (ManHinhChinh.var_1179)
      {
        dangHienMuc[4] = true;
      }

      var_147 = new int[soMuc];
    }
  }

  public final void sub_55(int mucCapNhat)
  {
    mucDoChinh = mucCapNhat;
    ByteArrayOutputStream bas = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bas);
    try
    {
      dos.writeByte(mucDoChinh);
      for (int i = 0; i  < soMuc; i++)
      {
        dos.writeByte(var_147[i ]);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    try
    {
      LuuTruRMS.sub_314("avatarShowName", bas.toByteArray());

      dos.close();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

    capNhatAvatar();
    TrinhPhatNhac.instance.datAmLuong(mucDoChinh / 10);
  }

  public final void docAvatar()
  {
    khoiTaoBo();
    DataInputStream dis = DuLieuGame.sub_5d0("avatarShowName");
    var_29e = false;
    // With no stored record the current values stay and nothing is refreshed.
    if (dis != null)
    {
      try
      {
        mucDoChinh = dis.readByte();
        var_147 = new int[soMuc];
        for (int i = 0; i  < soMuc; i++)
        {
          var_147[i ] = dis.readByte();
          // Anything above 1 becomes 0, so each item stays a 0 or 1 switch.
          if (var_147[i ] > 1)
          {
            var_147[i ] = 0;
          }
        }

        dis.close();
      }
      catch (Exception ex)
      {
        // An unreadable record is deleted, and whatever was read before the failure is still
        // applied.
        DuLieuGame.sub_93b("avatarShowName");
      }
      capNhatAvatar();
      TrinhPhatNhac.instance.datAmLuong(mucDoChinh / 10);
    }
  }

  private void capNhatAvatar()
  {
    if (ManHinhChinh.isBlackBerry)
    {
      // coHienThi follows item 3 only when var_1086 is set; otherwise it keeps its value.
      coHienThi = var_147[3] == 1;
    }

    ManHinhChinh.capNhatNut();
    // "Âm thanh": off ignores the server's music requests, on plays them without asking.
    TrinhPhatNhac.instance.cheDoPhat = var_147[0];
    // Item 4 is the on-screen keypad (var_29e, cleared with it by Lop_42ea and Lop_4dc8); the
    // canvas is laid out again, which builds or drops BanPhimAo.
    if (var_29e != (var_147[4] == 1))
    {
      var_29e = var_147[4] == 1;
      ManHinhChinh.var_293.sub_194();
    }
  }

  @Override
  public final void sub_662()
  {
    super.sub_662();
    if (ManHinhChinh.sub_240(2))
    {
      diChuyenMuc(-1);
    }
    else if (ManHinhChinh.sub_240(8))
    {
      diChuyenMuc(1);
    }
    else if (ManHinhChinh.sub_240(4))
    {
      doiGiaTri(-1);
    }
    else if (ManHinhChinh.sub_240(6))
    {
      doiGiaTri(1);
    }

    if (ManHinhChinh.var_968
        && ManHinhChinh.sub_773(Lop_a33.sub_47().var_28a,
            Lop_a33.sub_47().var_2a2, Lop_a33.sub_47().var_22e,
            Lop_a33.sub_47().var_1d6))
    {
      // Cleared once handled so the same touch is not processed again.
      ManHinhChinh.var_968 = false;
      if (ManHinhChinh.sub_773(Lop_a33.sub_47().var_28a,
          Lop_a33.sub_47().var_2a2, Lop_a33.sub_47().var_22e,
          Lop_a33.sub_47().var_1d6))
      {
        // Đổi dòng được chạm thành chỉ số mục, tính cả các mục đang ẩn
        int viTri       = (ManHinhChinh.var_a01 - (Lop_a33.sub_47().var_2a2
            + Lop_a33.var_45a + GiaoDienCoSo.var_19d))
            / caoMuc;
        // With row 1 hidden, a tap on the second shown row gives 1, i = 1 is hidden, so viTri
        // becomes 2.
        for (int i = Math.min(viTri, soMuc - 1); i  >= 0; i--)
        {
          if (!dangHienMuc[i ])
          {
            viTri++;
          }
        }

        // A tap on the selected row flips it; for item 2, doiGiaTri then moves mucDoChinh down by
        // 10 when giaTriMuc[2] is 1 and up otherwise.
        if (viTri == chonMuc)
        {
          if (var_147[chonMuc] == 1)
          {
            doiGiaTri(-1);
          }
          else
          {
            doiGiaTri(1);
          }
        }

        if (viTri >= soMuc)
        {
          viTri = soMuc - 1;
        }
        chonMuc = viTri;
      }
    }
  }

  private void diChuyenMuc(int num)
  {
    while (true)
    {
      // Steps with wrap-around until a shown row is reached; from 0 with num -1 the index wraps to
      // 4 and stays there only if row 4 is shown.
      chonMuc += num;
      if (chonMuc < 0)
      {
        chonMuc = soMuc - 1;
      }
      if (chonMuc >= soMuc)
      {
        chonMuc = 0;
      }
      if (dangHienMuc[chonMuc])
      {
        break;
      }
      num /= LuuTruRMS.sub_247(num);
    }
  }

  private void doiGiaTri(int num)
  {
    if (chonMuc == 2)
    { // mục thứ 3 là giá trị số, đổi theo bước 10 và quay vòng trong 0..100
      // For example, 100 + 10 becomes 0 and 0 - 10 becomes 100; other items flip between 0 and 1.
      mucDoChinh += num * 10;

      if (mucDoChinh < 0)
        mucDoChinh = 100;
      if (mucDoChinh > 100)
        mucDoChinh = 0;
    }
    else
    {
      if (var_147[chonMuc] == 0)
      {
        var_147[chonMuc] = 1;
      }
      else
      {
        var_147[chonMuc] = 0;
      }
    }
  }

  @Override
  public final void sub_588()
  {
    manHinhTruoc.sub_588();

    if (lechY != 0)
    {
      // Halves the slide offset each frame, 40, 20, 10, 5, 2, 1, 0; a negative offset becomes 0
      // after one step.
      lechY += -lechY >> 1;
      if (lechY < 0)
        lechY = 0;
    }
  }

  @Override
  public final void sub_6c6(Graphics g)
  {
    // The previous screen is painted first so this panel lies on top of it.
    manHinhTruoc.sub_721(g);

    sub_721(g);
    super.sub_6c6(g);
  }

  @Override
  public final void sub_721(Graphics g)
  {
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.translate(0, lechY);

    Lop_a33.sub_47().sub_212(g);

    g.translate(ManHinhChinh.var_b80 - 65,
        (Lop_a33.sub_47().var_2a2 + Lop_a33.var_45a + GiaoDienCoSo.var_19d));

    cacDem = (cacDem >= 4 ? 0 : cacDem);

    // Centres text of height var_503 inside a row of height caoMuc.
    int lech       = -GiaoDienCoSo.var_503 / 2 + caoMuc / 2;
    int y            = 0;
    for (int i = 0; i  < soMuc; i++)
    {
      if (dangHienMuc[i ])
      {
        ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_41f1[i ][2], -50
            * (GiaoDienCoSo.var_30 - 1), y + lech, 0);

        ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_41f1[i ][var_147[i ]],
            52 + 50 * GiaoDienCoSo.var_30, y + lech - 1,
            2);

        int doRong        = ManHinhChinh.var_1283
            .sub_46(NgonNguGame.var_41f1[i ][var_147[i ]]) + 10
            + 15 * (ManHinhChinh.var_1534 + 1) + Lop_a33.var_e6.var_b;
        if (doRong < 25 * GiaoDienCoSo.var_30)
        {
          doRong = 25 * GiaoDienCoSo.var_30;
        }

        int tt = 0;

        if (i == chonMuc)
        {
          tt = 1;
        }

        int toaDoY = y + lech + GiaoDienCoSo.var_503 / 2
            - Lop_a33.var_e6.var_15d / 2;

        Lop_a33.var_e6.sub_bc(tt, 52 + 50 * GiaoDienCoSo.var_30
            - doRong / 2, toaDoY, 0, g);
        Lop_a33.var_e6.sub_bc(tt, 52 + 50 * GiaoDienCoSo.var_30
            + doRong / 2 - Lop_a33.var_e6.var_b, toaDoY,
            2, g);

        // Only shown rows advance y, so hidden items take no space.
        y += caoMuc;
      }
    }

    // Drawn two rows down, on item 2's row, since rows 0 and 1 are always shown once khoiTaoBo has
    // run from another screen.
    ManHinhChinh.var_1283.sub_c(g, String.valueOf(mucDoChinh),
        52 + 50 * GiaoDienCoSo.var_30, 2 * caoMuc + lech, 2);

    cacDem++;
  }
}
