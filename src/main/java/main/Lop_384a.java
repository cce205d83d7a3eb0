/*
 * Draws one map object by its type var_2a7, at its x and y scaled by var_121. Negative types draw
 * NongTrai images and sprites, a tutorial pointer, or a list of markers through veNongTrai, and
 * type 0 draws a fixed image. Any other type draws nothing. Only negative types are culled, using
 * kichThuoc as their width against the camera's horizontal span.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Lop_384a extends ThucTheCoSo
{
    public Lop_384a() { this.var_160 = 1; }

    public Lop_384a(int type, int x, int y, int objectid)
    {
        this.var_160 = 1; this.var_2a7 = type; super.var_14 = x; super.var_77 = y;
        this.kichThuoc = ((short)objectid);
    }

    public void sub_8b(Graphics g)
    {
        // Example: at scaled x 300 with kichThuoc 40, the object is skipped when the camera's
        // var_76 is above 320 or below 280 minus var_b27.
        if ((this.var_2a7 < 0) && (((super.var_14 * var_121 + this.kichThuoc / 2 < OngKinhCamera.sub_2a().var_76) || (super.var_14 * var_121 - this.kichThuoc / 2 > OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27))))
            return;
        int nX = super.var_14 * var_121;
        int nY = super.var_77 * var_121;
        switch (this.var_2a7)
        {
        case -10:
        case -3:
            // Anchor 40 is RIGHT|BOTTOM, so the image ends at the point.
            g.drawImage(NongTrai.var_3e0, nX, nY, 40);
            break;
        case -9:
            // Drawn only while the tutorial overlay var_106a is up; image 900 moves with the
            // overlay's boDemKhung counter.
            if (ManHinhChinh.var_106a != null)
            {
                g.drawImage(BanDo.anhNenPhu, nX, nY, Graphics.HCENTER + Graphics.VCENTER);
                DuLieuGame.sub_89c(g, 900, nX, nY + ManHinhChinh.var_106a.boDemKhung - 10, Graphics.HCENTER + Graphics.BOTTOM);
            }
            break;
        case -8:
            veNongTrai(g, nX, nY, NongTrai.markersTypeOne);
            break;
        case -7:
            veNongTrai(g, nX, nY, NongTrai.markersTypeTwo);
            break;
        case -6:
            NongTrai.var_4f8.sub_93(0, nX, nY, 0, Graphics.HCENTER + Graphics.VCENTER, g);
            // Frame 1 is laid over frame 0 once Lop_2f30.var_3f8 is not -1; case -5 does the same
            // with frame 2 and Lop_160e.var_192.
            if (Lop_2f30.var_3f8 != -1)
            {
                NongTrai.var_4f8.sub_93(1, nX, nY, 0, Graphics.HCENTER + Graphics.VCENTER, g);
            }
            break;
        case -5:
            NongTrai.var_4d2.sub_93(0, nX, nY, 0, Graphics.HCENTER + Graphics.VCENTER, g);
            if (Lop_160e.var_192 != -1)
            {
                NongTrai.var_4d2.sub_93(2, nX, nY, 0, Graphics.HCENTER + Graphics.VCENTER, g);
            }
            break;
        case -2:
            if (NongTrai.actionType != -1)
            {
                // Shown only while actionType is set, and mirrored (transform 2) when the local
                // character's var_7b2 equals SinhVat.var_74e.
                NongTrai.tcSprite.sub_93(NongTrai.animFrame, nX, nY, GameMidlet.var_887.var_7b2 == SinhVat.var_74e ? 2 : 0, Graphics.HCENTER + Graphics.VCENTER, g);
            }
            break;
        case 0:
            DuLieuGame.sub_89c(g, 243, nX, nY, Graphics.HCENTER + Graphics.BOTTOM);
        }
    }

    private static void veNongTrai(Graphics g, int posx, int posy, Vector var)
    {
        ToaDoO to = null;
        VatNuoi an = null;
        Lop_1c0c p = null;
        for (int j = 0; j < var.size(); j++)
        {
            to = (ToaDoO)var.elementAt(j);
            // A marker is drawn only if its scaled tile position equals this object's draw point.
            if ((to.var_28d * var_121 == posx) && (to.var_2bb * var_121 == posy))
            {
                p = KhoVatPham.sub_3c9(to.var_38b);
                if (p.var_462 != -1)
                    DuLieuGame.sub_89c(g, p.var_462, posx, posy, Graphics.HCENTER + Graphics.VCENTER);
                for (int i = 0; i < NongTrai.animals.size(); i++)
                {
                    an = (VatNuoi)NongTrai.animals.elementAt(i);
                    // var_419 is added on top when any animal of the marker's var_38b has var_6ff
                    // above 0; the return then stops the scan at that marker.
                    if ((an.var_588 == to.var_38b) && (an.var_6ff > 0))
                    {
                        DuLieuGame.sub_89c(g, p.var_419, posx, posy, Graphics.HCENTER + Graphics.VCENTER);
                        return;
                    }
                }
            }
        }
    }

    public int var_2a7;
    public short kichThuoc;
}
