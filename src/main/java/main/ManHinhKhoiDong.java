/*
 * A singleton start screen whose sub_588 counts frames in soKhung and picks the next screen from
 * that count and Lop_42ea.var_a21. While var_a21 is zero it waits until frame 52, then loads login
 * data and avatars and sets up the login screen. Keys '2' and '3' skip the wait through
 * chuyenManHinh with id 0 or 1. sub_6c6 fills the background and draws anhKhoiDong once more than
 * one frame has passed.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ManHinhKhoiDong extends ManHinhCoSo
{

    public static ManHinhKhoiDong layInstance()
    {
        if(instance == null)
            instance = new ManHinhKhoiDong();
        return instance;
    }

    public final void sub_a2()
    {
        Lop_42ea.var_943 = false;
        // The count starts again at 0 here, so the static start value 20 matters only if sub_588
        // runs before sub_a2.
        soKhung = 0;
        if(Lop_42ea.var_a21 != 0)
            anhKhoiDong = var_156;
        super.sub_a2();
        MenuTienIch.sub_28a();
    }

    public final void sub_c9d(int keyCode, int key)
    {
        switch(keyCode)
        {
        case 50: // '2'
            chuyenManHinh(0);
            break;

        case 51: // '3'
            chuyenManHinh(1);
            break;
        }
    }

    // The keys '2' and '3' reach sub_c9d from here: the screen has no soft keys of its own.
    public final void sub_1ed(int keyCode)
    {
        sub_c9d(keyCode, 0);
    }

    public final void sub_588()
    {
        if(soKhung <= 51)
        {
            // With var_a21 set, the first frame after sub_a2 calls CongVien's sub_a2, frees the
            // picture and clears var_a21.
            if(Lop_42ea.var_a21 != 0 && soKhung == 0)
            {
                CongVien.sub_13().sub_a2();
                anhKhoiDong = null;
                Lop_42ea.var_a21 = 0;
                ManHinhChinh.var_1403.sub_742();
            }
        } else
        if(Lop_42ea.var_a21 != 0)
        {
            // Past frame 51 a nonzero var_a21 blocks the login step, and only the value 2 ends it.
            if(Lop_42ea.var_a21 == 2)
            {
                CongVien.sub_13().sub_a2();
                anhKhoiDong = null;
                Lop_42ea.var_a21 = 0;
                ManHinhChinh.var_1403.sub_742();
            }
        } else
        if(soKhung == 52)
        {
            ManHinhDangNhap.sub_11b().sub_37e();
            Lop_1384.sub_2f().docAvatar();
            // When var_b3d is true the login screen is shown only if ManHinhChonNoiDung is not the
            // current screen. Otherwise var_b3d is set and chuyenManHinh(0) runs.
            if(ManHinhDangNhap.var_b3d)
            {
                DuLieuGame.sub_640();
                ManHinhDangNhap.sub_11b().sub_1a6();
                if(ManHinhChonNoiDung.layInstance() != ManHinhChinh.var_d66)
                    ManHinhDangNhap.sub_11b().sub_a2();
                anhKhoiDong = null;
            } else
            {
                ManHinhDangNhap.var_b3d = true;
                DuLieuGame.sub_93b("avatarSV");
                DuLieuGame.sub_640();
                chuyenManHinh(0);
            }
        }
        soKhung++;
    }

    private static void chuyenManHinh(int id)
    {
        ManHinhChinh.sub_6f4();
        // The id goes into slot 4 of var_147 before sub_55(0), so '2' stores 0 and '3' stores 1.
        Lop_1384.sub_2f().var_147[4] = id;
        Lop_1384.sub_2f().sub_55(0);
        ManHinhDangNhap.sub_11b().sub_1a6();
        ManHinhDangNhap.sub_11b().sub_a2();
        anhKhoiDong = null;
    }

    public final void sub_6c6(Graphics graphics)
    {
        Lop_a33.sub_268(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_293.getHeight(), 0, graphics);
        if(soKhung > 1 && anhKhoiDong != null)
            graphics.drawImage(anhKhoiDong, ManHinhChinh.var_b27 >> 1, ManHinhChinh.var_b70 >> 1, 3);
    }

    private static int soKhung = 20;
    public static ManHinhKhoiDong instance;
    private static Image anhKhoiDong;
    // Picture shown while a map transfer runs (Lop_42ea.var_a21 != 0); nothing sets it, so
    // the transfer splash stays blank.
    private static Image var_156;

    static 
    {
        // If loading fails the exception is ignored, anhKhoiDong stays null and only the
        // background is drawn.
        try
        {
            anhKhoiDong = Image.createImage(NgonNguGame.sub_3b().concat(TienIchAuto.sub_de(new int[] {
                54, 115, 110, 53, 119, 117, 110, 6
            })));
        }
        catch(Exception exception) { }
    }
}
