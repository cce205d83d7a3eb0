/*
 * Shows a number or a short text that floats by a point and then goes away. ManHinhChinh keeps
 * these objects in its effects list: sub_a4 moves one each frame and takes it out when done, and
 * sub_f7 draws it at its unscaled position times a scale. The money constructors build a signed
 * amount shown with an item icon or an image. The text constructor builds a coloured string. In
 * every constructor the sprite argument is a wait in frames before it moves or draws.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lop_36cf
{

    public Lop_36cf(int n, int n1, long money, int delay, Image img, int sprite, int type, int money1)
    {
        noiDung = "";
        laChu = false;
        mau = -1;
        idVatPham = -1;
        treKhung = sprite;
        huong = -1;
        idHinh = -1;
        x = n;
        y = n1;
        // Positive amounts get a plus sign, negative ones keep the number's own minus, and zero
        // leaves the text empty: 500 gives "+500" and -500 gives "-500".
        if(money > 0L)
            noiDung = "+";
        noiDung += money;
        if(money == 0L)
            noiDung = "";
        anh = img;
        laChu = false;
        mau = -1;
        idVatPham = (short)type;
        idHinh = -1;
    }

    public Lop_36cf(int n, int n1, int money, int delay, Image img, int sprite, int type, int money1)
    {
        this(n, n1, (long)money, delay, img, sprite, type, money1);
    }

    public Lop_36cf(int n, int n1, String noi, int delay, int mau, int sprite)
    {
        noiDung = "";
        laChu = false;
        this.mau = -1;
        idVatPham = -1;
        treKhung = sprite;
        huong = -1;
        idHinh = -1;
        x = n;
        y = n1;
        noiDung = noi;
        dem = 0;
        laChu = true;
        this.mau = (byte)mau;
        idVatPham = -1;
        idHinh = -1;
    }

    public final void sub_a4()
    {
        if(treKhung > 0)
        {
            treKhung--;
            return;
        }
        dem++;
        // It lives 40 frames after the wait and leaves effects on the 41st, though this call still
        // moves it once more.
        if(dem > 40)
        {
            anh = null;
            ManHinhChinh.effects.removeElement(this);
        }
        // Every constructor sets huong to -1, so the first two frames move it down 2 px each and
        // later frames move it up 1 px each.
        if(dem < 3)
            y -= 2 * huong;
        else
            y += huong;
    }

    public final void sub_f7(Graphics g)
    {
        if(ManHinhChinh.var_d66 == SongBai.var_1f4)
            ManHinhChinh.sub_481(g);
        if(treKhung > 0)
            return;
        // num is var_30, except on the SongBai screen and on the NhiemVuNPC.var_35c screen while
        // var_4eb or var_51b is set, where positions are drawn unscaled.
        int num = GiaoDienCoSo.var_30;
        if(ManHinhChinh.var_d66 == NhiemVuNPC.var_35c && (NhiemVuNPC.var_4eb || NhiemVuNPC.var_51b) || ManHinhChinh.var_d66 == SongBai.var_1f4)
            num = 1;
        Lop_2012 tt = ManHinhChinh.var_136b;
        if(laChu)
        {
            if(mau == 0)
                tt = ManHinhChinh.font5;
            else
                tt = ManHinhChinh.var_12d0;
        }
        tt.sub_c(g, noiDung, x * num, y * num, 2);
        // Anchor 33 is HCENTER|BOTTOM. With no image, an item icon or else a picture sits 5 units
        // above the text; an image is drawn only for non-text effects.
        if(anh == null)
        {
            if(idVatPham != -1)
                KhoVatPham.sub_433(g, idVatPham, x * num, (y - 5) * num, 33);
            else
            if(idHinh != -1)
                DuLieuGame.sub_89c(g, idHinh, x * num, (y - 5) * num, 33);
        } else
        if(!laChu)
            g.drawImage(anh, x * num, y * num, 33);
    }

    private int x;
    private int y;
    private int dem;
    private int treKhung;
    private String noiDung;
    private boolean laChu;
    private Image anh;
    private byte mau;
    private short idVatPham;
    private byte huong;
    private short idHinh;
}
