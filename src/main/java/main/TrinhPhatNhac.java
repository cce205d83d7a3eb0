/*
 * A singleton, created eagerly, that plays MIDI data through the MMAPI Manager. themNhac records
 * each piece under its code and plays it right away. taoVaPhat closes the old Player before
 * building a new one. datAmLuong starts or stops the current player and remembers the level for
 * later players. yeuCauPhat chooses by cheDoPhat: 0 ignores the request, 1 plays at once, and any
 * other value either plays after sub_55 or shows a prompt.
 */
package main;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class TrinhPhatNhac
{
	public static TrinhPhatNhac instance;
	static
	{
		instance = new TrinhPhatNhac();
	}

	private Player trinhPhat;
	private int amLuong;

	//Du lieu cac ban nhac va ma tuong ung.
	private Vector duLieuNhac;
	private Vector danhSachMa;

	/**
	 * The default of -1 takes the prompt or auto-play branch in yeuCauPhat.
	 */
	int cheDoPhat = -1;

	public final void yeuCauPhat(String tieuDe, byte maNhac)
	{
		if (cheDoPhat != 0)
		{
			HanhDongLuu hanhDongPhat = new HanhDongLuu(this, (byte)maNhac);
			if (cheDoPhat == 1)
			{
				hanhDongPhat.thucHien();
			}
			else
			{
				Vector selections = new Vector();
				if (CongVien.var_b81)
				{
					// While CongVien.var_b81 is set, the piece plays with no prompt, after sub_55
					// is called with one tenth of var_181.
					Lop_1384.sub_2f().sub_55(Lop_1384.sub_2f().mucDoChinh / 10);
					hanhDongPhat.thucHien();
				}
				else
				{
					selections.addElement(new NutBam(NgonNguGame.var_3dc6[1], new HanhDongTruTien20(hanhDongPhat)));
					selections.addElement(new NutBam(NgonNguGame.var_3dc6[2], new HanhDongTruTien50(hanhDongPhat)));
					selections.addElement(new NutBam(NgonNguGame.var_569, new HanhDongTatTrangThai(this)));
					selections.addElement(new NutBam(NgonNguGame.var_3dc6[0], new HanhDongTruTien100(hanhDongPhat)));

					ManHinhChinh.sub_569(tieuDe, selections);
				}
			}
		}
	}

	/**
	 * Codes are stored as decimal text ("" + ma), so a byte code 5 must be looked up as "5";
	 * returns -1 when there is no match.
	 */
	public final int timChiSo(String ma)
	{
		if (danhSachMa == null)
		{
			danhSachMa = new Vector();
		}

		for (int i = 0; i < danhSachMa.size(); i++)
		{
			if (((String)danhSachMa.elementAt(i)).equals(ma))
			{
				return i;
			}
		}

		return -1;
	}

	public final void themNhac(byte[] duLieu, byte ma)
	{
		if (duLieuNhac == null)
		{
			duLieuNhac = new Vector();
			danhSachMa = new Vector();
		}

		try
		{
			// Both vectors grow together, so index i means the same piece in each.
			danhSachMa.addElement("" + ma);
			duLieuNhac.addElement(duLieu);

			TrinhPhatNhac.instance.taoVaPhat(duLieu);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void dongTrinhPhat()
	{
		if(trinhPhat != null)
		{
			// stop is only called on a started player, while close always runs.
			if (trinhPhat.getState() == Player.STARTED)
				try
				{
					trinhPhat.stop();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
	
			trinhPhat.close();
		}
	}

	public final void taoVaPhat(byte[] duLieu)
	{
		//Dong trinh phat truoc.
		dongTrinhPhat();

		//Khoi tao trinh phat.
		try
		{
			// Tao player.
			ByteArrayInputStream is = new ByteArrayInputStream(duLieu);
			trinhPhat = Manager.createPlayer(is, "audio/midi");
			trinhPhat.setLoopCount(1);

			//Dong inputstream.
			is.close();
			// At volume 0 the player is built but not started; a later datAmLuong with a level
			// above 0 starts it.
			if (amLuong <= 0) return;

			// Start tronh phat.
			trinhPhat.start();

			// Gan am luong.
			VolumeControl vc = (VolumeControl) trinhPhat.getControl("VolumeControl");
			// Scales the level by 20, so amLuong 3 sets 60.
			vc.setLevel(amLuong * 20);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void datAmLuong(int mucAmLuong)
	{
		if (trinhPhat != null && trinhPhat.getState() != Player.CLOSED)
		{
			try
			{
				if (mucAmLuong > 0)
				{
					trinhPhat.start();

	                // set the volume
	                VolumeControl vc = (VolumeControl) trinhPhat.getControl("VolumeControl");
	                vc.setLevel(mucAmLuong * 20);
				}
				else
				{
					trinhPhat.stop();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		//Gan bien am luong.
		amLuong = mucAmLuong;
	}
	
	static Vector layDuLieuNhac(TrinhPhatNhac trinhPhatNhac)
	{
		return trinhPhatNhac.duLieuNhac;
	}
}
