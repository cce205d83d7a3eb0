/*
 * A player or NPC character on the map. It walks toward its target var_4cc/var_57c at var_6e5
 * pixels a tick, taking queued waypoints (var_237, from other players' move messages) and path
 * points (var_ef2) in turn, and faces the way it walks. Its look is the list of worn items var_207:
 * sub_5c4 resolves them into part templates, again at each draw, which are drawn under the pose in
 * var_709 and the 12-step counter var_2fd, mirrored by var_7b2. The name, a badge, the chat
 * bubble of SinhVat and a pet follower (var_88d, see BanDo.themTheoDoi) go with it. Money is kept
 * in var_105 ([0] xu, [2] luong, [3] table chips) and match-3 duel values in the var_b95 group.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NhanVat extends SinhVat
{
	// Money slots: [0] xu, [1] extra, [2] luong, [3] chips at a game table.
	public long[] var_105 = new long[4];
	// Worn items (Lop_445f) and the queued moves of a remote character (ToaDoO with facing).
	public Vector var_207 = new Vector();
	public Vector var_237 = new Vector();
	// Lines of text set by CongVien.sub_da6, read from var_edd on.
	public Vector var_217;
	public int var_edd;
	public String var_35d;
	public String var_38a;
	public String[] var_e4c;
	// Interaction state: 0 idle, -5 walking to a mark (back to 0 on arrival), others set by
	// CongVien and the game tables.
	public int var_68c;
	public byte var_5c7;
	public int var_255;
	public int var_8ba;
	public short var_913;
	public byte var_6c2 = -1;
	public byte var_a3d;
	public byte var_1d8;
	public int var_493 = -1;
	public int var_5e5;
	public int var_504;
	public int var_193;
	public int var_53c;
	public int var_590;
	public int var_3e1;
	public int var_f90;
	// Pet part id (-1 none) and the pet's percentage shown as 100 - hunger.
	public short var_88d = -1;
	public short var_8a3 = 100;
	public short var_8d4 = -1;
	public short var_962 = -1;
	public short var_9a1 = -1;
	public int var_305;
	public short var_8ed;
	// Partner of an interaction and the two ids that take part.
	public NhanVat var_d5c;
	public int var_2df;
	public int var_28f;
	// Expression: var_74c is the one chosen, var_7d0 the one shown and var_779 its age in ticks.
	public int var_74c;
	public int var_7d0;
	public int var_779;
	public boolean var_41d;
	public boolean var_7ee;
	public boolean var_43c;
	public boolean var_819;
	// Match-3 duel: hp var_b95 of var_c85 and mp var_bdf of var_ca4, with pending changes
	// var_c35/var_c4f that the bars play out; var_b05 attack, var_cb6 shield, var_b52 blink.
	public int var_b95;
	public int var_c85 = 1;
	public int var_bdf;
	public int var_ca4 = 1;
	public int var_c35;
	public int var_c4f;
	public int var_b05;
	public short var_cb6;
	public int var_b52;
	public boolean var_a8c;
	// Tap point to walk to and the path points still ahead (ToaDoO).
	public ToaDoO var_fd2;
	public Vector var_ef2;

	// Part templates of the worn items, sorted by zone, and the matching items.
	private Lop_3e11[] boPhan = new Lop_3e11[0];
	private int demRoi = -1;
	// Ticks an interaction pose has been held (xongTuongTac).
	private int demTuongTac;
	private boolean dangBam;

	public NhanVat()
	{
		super();
		var_160 = 0;
		var_6e5 = 4;
		var_1be = 45;
		var_1f2 = "";
	}

	public final long sub_45()
	{
		return var_105[0];
	}

	public final void sub_67(long tien)
	{
		var_105[0] = tien;
	}

	public final void sub_13a(long luong)
	{
		var_105[2] = luong;
	}

	public final long sub_8d()
	{
		return var_105[3];
	}

	public final void sub_f1(long tien)
	{
		var_105[3] = tien;
	}

	public final void sub_215(int diem)
	{
		var_3e1 = diem;
	}

	/** Sets the name; var_35d, the name as shown (farm owner label, NhiemVuNPC's player menu), follows it. */
	public final void sub_285(String ten)
	{
		var_1f2 = ten;
		var_35d = ten;
	}

	public final void sub_252(Lop_445f vatPham)
	{
		var_207.addElement(vatPham);
	}

	/**
	 * Wears the item in place of the one of the same zone, or adds it when that zone is empty.
	 */
	public final void sub_6b7(Lop_445f vatPham)
	{
		Lop_3e11 mau = DuLieuGame.sub_82c(vatPham.var_35b);
		Lop_445f cu;
		if (mau != null && (cu = DuLieuGame.sub_804(mau.var_5d5, var_207)) != null)
		{
			var_207.removeElement(cu);
		}
		var_207.addElement(vatPham);
	}

	/**
	 * Puts item id in the given zone: an item already in that zone takes the new id.
	 */
	public final void sub_623(int ma, int vung)
	{
		Lop_445f cu;
		if ((cu = DuLieuGame.sub_804(vung, var_207)) != null)
		{
			cu.var_35b = (short) ma;
		}
		else
		{
			var_207.addElement(new Lop_445f((short) ma));
		}
	}

	/**
	 * Resolves the worn items into part templates, skipping the pet zone -1, and sorts them by
	 * zone so lower zones are drawn first.
	 */
	public final void sub_5c4()
	{
		Vector ds = new Vector();
		for (int i = 0; i < var_207.size(); i++)
		{
			Lop_3e11 mau = DuLieuGame.sub_82c(((Lop_445f) var_207.elementAt(i)).var_35b);
			if (mau == null || mau.var_5d5 == -1)
			{
				continue;
			}
			int j = ds.size();
			while (j > 0 && ((Lop_3e11) ds.elementAt(j - 1)).var_5d5 > mau.var_5d5)
			{
				j--;
			}
			ds.insertElementAt(mau, j);
		}
		boPhan = new Lop_3e11[ds.size()];
		ds.copyInto(boPhan);
	}

	/**
	 * Takes the pet out of the worn items into var_88d and gives it a follower on the map.
	 */
	public final void sub_6e9()
	{
		for (int i = 0; i < var_207.size(); i++)
		{
			Lop_445f vatPham = (Lop_445f) var_207.elementAt(i);
			Lop_3e11 mau = DuLieuGame.sub_82c(vatPham.var_35b);
			if (mau != null && mau.var_5d5 == -1)
			{
				var_88d = vatPham.var_35b;
				var_207.removeElementAt(i);
				break;
			}
		}
		if (var_88d != -1 && BanDo.sub_9a6(var_5a) == null)
		{
			BanDo.themTheoDoi(this);
		}
	}

	/**
	 * Changes the pet: the old follower leaves the map and a new one is made for the new id.
	 */
	public final void sub_73d(short maThu)
	{
		Lop_1729 cu;
		if ((cu = BanDo.sub_9a6(var_5a)) != null)
		{
			BanDo.var_3a4.removeElement(cu);
		}
		var_88d = maThu;
		BanDo.themTheoDoi(this);
	}

	public final void sub_66b(byte tuThe)
	{
		var_709 = tuThe;
	}

	/**
	 * Starts the pose from its first frame.
	 */
	public final void sub_309(int tuThe)
	{
		var_709 = (byte) tuThe;
		var_2fd = 0;
	}

	/**
	 * A status stops the character where it stands and shows the pose, e.g. 14 sitting.
	 */
	public final void sub_376(byte trangThai)
	{
		var_237.removeAllElements();
		var_4cc = var_14;
		var_57c = var_77;
		sub_309(trangThai);
	}

	public final void sub_2c7(int bieuCam)
	{
		var_74c = bieuCam;
		var_7d0 = bieuCam;
		var_779 = 0;
	}

	public final void sub_3d0(int x, int y)
	{
		var_4cc = x;
		var_57c = y;
	}

	public final void sub_572()
	{
		var_255 = -8;
	}

	/**
	 * Back to a standing pose, used when the character is shown in a list.
	 */
	public final void sub_6d7()
	{
		var_709 = 0;
		var_2fd = 0;
		var_7b2 = 0;
		var_255 = 0;
	}

	/**
	 * Clears what a match left on the character.
	 */
	public final void sub_79c()
	{
		var_c35 = 0;
		var_c4f = 0;
		var_b52 = 0;
		var_a8c = false;
		var_7ee = false;
		var_68c = 0;
		var_709 = 0;
	}

	/**
	 * The character leaves the map: it stops and is taken off a few ticks later.
	 */
	public final void sub_416()
	{
		var_237.removeAllElements();
		var_4cc = var_14;
		var_57c = var_77;
		var_920 = null;
		demRoi = 10;
	}

	public final void sub_869()
	{
		var_ef2 = new Vector();
		if (var_fd2 == null)
		{
			var_fd2 = new ToaDoO(var_14, var_77);
		}
	}

	/**
	 * Plans a walk to var_fd2: first along x, then along y.
	 */
	public final void sub_849()
	{
		if (var_fd2 == null)
		{
			return;
		}
		if (var_ef2 == null)
		{
			var_ef2 = new Vector();
		}
		var_ef2.removeAllElements();
		var_ef2.addElement(new ToaDoO(var_fd2.var_28d, var_77));
		var_ef2.addElement(new ToaDoO(var_fd2.var_28d, var_fd2.var_2bb));
		var_4cc = var_14;
		var_57c = var_77;
	}

	/**
	 * Walks the local player to the tapped point and tells the server.
	 */
	public final void sub_81b()
	{
		if (var_fd2 == null || var_709 == 14)
		{
			return;
		}
		if (var_ef2 != null)
		{
			var_ef2.removeAllElements();
		}
		var_4cc = var_fd2.var_28d;
		var_57c = var_fd2.var_2bb;
		var_7b2 = var_4cc >= var_14 ? 0 : SinhVat.var_74e;
		CongVien.sub_3ed(var_4cc, var_57c, var_7b2, var_8ba);
	}

	/**
	 * Keys of the local player: a held direction moves the target one step when the next cell
	 * is walkable, and letting go sends the position.
	 */
	public final void sub_35b()
	{
		if (var_68c != 0 || var_709 == 14)
		{
			return;
		}
		int dx = 0;
		int dy = 0;
		if (ManHinhChinh.keyHeld[4])
		{
			dx = -var_6e5;
		}
		else if (ManHinhChinh.keyHeld[6])
		{
			dx = var_6e5;
		}
		else if (ManHinhChinh.keyHeld[2])
		{
			dy = -var_6e5;
		}
		else if (ManHinhChinh.keyHeld[8])
		{
			dy = var_6e5;
		}
		if (dx != 0 || dy != 0)
		{
			if (var_ef2 != null)
			{
				var_ef2.removeAllElements();
			}
			if (dx != 0)
			{
				var_7b2 = dx > 0 ? 0 : SinhVat.var_74e;
			}
			if (BanDo.sub_846(var_14 + dx, var_77 + dy))
			{
				var_4cc = var_14 + dx;
				var_57c = var_77 + dy;
			}
			dangBam = true;
		}
		else if (dangBam)
		{
			dangBam = false;
			CongVien.sub_451();
		}
	}

	/**
	 * Animation only: the frame counter, the expression age and the hop offset.
	 */
	public final void sub_320()
	{
		var_2fd++;
		if (var_2fd >= 12)
		{
			var_2fd = 0;
		}
		if (var_7d0 != 0 && ++var_779 > 60)
		{
			var_7d0 = 0;
			var_779 = 0;
		}
		if (var_255 < 0)
		{
			var_255 += 2;
		}
		if (var_b52 > 0)
		{
			var_b52--;
		}
	}

	public void sub_42()
	{
		sub_320();
		if (demRoi > 0 && --demRoi == 0 && var_43c)
		{
			BanDo.sub_9ee(this);
			return;
		}
		if (var_14 == var_4cc && var_77 == var_57c)
		{
			ToaDoO tiep = null;
			if (var_ef2 != null && var_ef2.size() > 0)
			{
				tiep = (ToaDoO) var_ef2.elementAt(0);
				var_ef2.removeElementAt(0);
			}
			else if (var_237.size() > 0)
			{
				tiep = (ToaDoO) var_237.elementAt(0);
				var_237.removeElementAt(0);
				var_5c7 = (byte) tiep.var_38b;
				var_8ba = tiep.loai;
			}
			if (tiep != null)
			{
				var_4cc = tiep.var_28d;
				var_57c = tiep.var_2bb;
			}
		}
		int dx = var_4cc - var_14;
		int dy = var_57c - var_77;
		if (dx != 0 || dy != 0)
		{
			int buoc = var_6e5 > 0 ? var_6e5 : 1;
			var_14 += dx > buoc ? buoc : (dx < -buoc ? -buoc : dx);
			var_77 += dy > buoc ? buoc : (dy < -buoc ? -buoc : dy);
			if (dx != 0)
			{
				var_7b2 = dx > 0 ? 0 : SinhVat.var_74e;
			}
			if (var_709 == 0)
			{
				var_709 = 1;
			}
			if (var_14 == var_4cc && var_77 == var_57c)
			{
				denNoi();
			}
		}
		else if (var_709 == 1)
		{
			var_709 = 0;
		}
		xongTuongTac();
		super.sub_42();
	}

	/**
	 * An interaction of CongVien.sub_690 (states -3, -2, 8, 9, 11, 12) is held 40 ticks once the
	 * character stands still; then it is idle again (the wedding's step 5 waits for that), and
	 * the receiver of a gift (8) wears it.
	 */
	private void xongTuongTac()
	{
		boolean tuongTac = var_68c == -3 || var_68c == -2 || var_68c == 8 || var_68c == 9
				|| var_68c == 11 || var_68c == 12;
		if (!tuongTac || var_14 != var_4cc || var_77 != var_57c)
		{
			demTuongTac = 0;
			return;
		}
		if (++demTuongTac > 40)
		{
			if (var_68c == 8)
			{
				CongVien.sub_6e8(this);
			}
			var_68c = 0;
			demTuongTac = 0;
		}
	}

	/**
	 * On arrival: a walk to a mark ends the -5 state, a partner walk turns to face the partner,
	 * and a remote character takes the facing of its last move.
	 */
	private void denNoi()
	{
		if ((var_ef2 != null && var_ef2.size() > 0) || var_237.size() > 0)
		{
			return;
		}
		var_709 = 0;
		if (var_68c == -5)
		{
			var_68c = 0;
		}
		if (var_d5c != null && var_68c != 0)
		{
			var_7b2 = var_d5c.var_14 >= var_14 ? 0 : SinhVat.var_74e;
		}
		else if (this != GameMidlet.var_887)
		{
			var_7b2 = var_5c7;
		}
	}

	/**
	 * Frame of the parts for the pose and counter: standing 0-1, walking 2-5, fishing 3 and 14,
	 * working 6-7, sitting 8, refusing 9, cheering 10-11, hit 12 and losing 13.
	 */
	private int khungHinh()
	{
		switch (var_709)
		{
		case 1:
			return 2 + var_2fd / 3;
		case 2:
			return 3;
		case 13:
			return 14;
		case 6:
			return 6 + var_2fd / 6;
		case 14:
			return 8;
		case 7:
			return 9;
		case 10:
			return 10 + var_2fd / 6;
		case 4:
			return 12;
		case 9:
			return 13;
		default:
			return var_2fd / 6;
		}
	}

	/**
	 * Draws one frame of a part with its foot point at x, y; offsets and sizes are scaled by
	 * GiaoDienCoSo.var_30 and mirrored for SinhVat.var_74e.
	 */
	private void veBoPhan(Graphics g, Lop_3e11 phan, int k, int x, int y)
	{
		try
		{
			Lop_1b33 mau = (Lop_1b33) (phan.var_3fd >= 0 ? DuLieuGame.sub_82c(phan.var_3fd) : phan);
			if (mau == null || mau.var_1a6 == null || k >= mau.var_1a6.length || mau.var_1a6[k] == -1)
			{
				return;
			}
			int s = GiaoDienCoSo.var_30;
			if (mau.var_40d >= 2000)
			{
				Lop_4f0f anh = DuLieuGame.sub_8b6(mau.var_1a6[k]);
				if (anh.var_6a5 == -1)
				{
					return;
				}
				g.drawRegion(anh.var_50a, 0, 0, anh.var_527, anh.var_54d, var_7b2, x + mau.var_1c3[k] * s - (var_7b2 == SinhVat.var_74e ? (mau.var_1c3[k] * s << 1) + anh.var_527 : 0), y + mau.var_1e3[k] * s, 0);
				return;
			}
			Lop_3625 khung = DuLieuGame.var_317[mau.var_1a6[k] & 65535];
			int anhId = phan instanceof Lop_2d9f ? ((Lop_2d9f) phan).var_14b : khung.var_360;
			DuLieuGame.sub_570(g, anhId, khung.var_3f3, khung.var_3ff, khung.var_44a, khung.var_4ac, x + mau.var_1c3[k] * s - (var_7b2 == SinhVat.var_74e ? (mau.var_1c3[k] * s << 1) + khung.var_44a * s : 0), y + mau.var_1e3[k] * s, var_7b2);
		}
		catch (Throwable e)
		{
		}
	}

	/**
	 * Shadow under the feet at the given screen point.
	 */
	public final void sub_1b5(Graphics g, int x, int y)
	{
		int s = GiaoDienCoSo.var_30;
		g.setColor(0x303030);
		g.fillArc(x - 8 * s, y - 2 * s, 16 * s, 5 * s, 0, 360);
	}

	/**
	 * Draws the parts at a screen point, with the name above when laTen is set.
	 */
	public void sub_170(Graphics g, int x, int y, boolean laTen)
	{
		int k = khungHinh();
		int yVe = y + var_255 * GiaoDienCoSo.var_30;
		// The list may have been filled or changed in place since the last draw.
		sub_5c4();
		for (int i = 0; i < boPhan.length; i++)
		{
			veBoPhan(g, boPhan[i], k, x, yVe);
		}
		if (laTen)
		{
			veTen(g, x, yVe);
		}
	}

	private void veTen(Graphics g, int x, int y)
	{
		if (var_1f2 == null || var_1f2.length() == 0)
		{
			return;
		}
		int yTen = y - (var_1be + 12) * GiaoDienCoSo.var_30;
		ManHinhChinh.var_13a4.sub_c(g, var_1f2, x, yTen, 2);
		if (var_8d4 != -1)
		{
			DuLieuGame.sub_89c(g, var_8d4, x - (var_1f2.length() * 3 + 2) * GiaoDienCoSo.var_30, yTen, 24);
		}
	}

	public void sub_8b(Graphics g)
	{
		int x = var_14 * ThucTheCoSo.var_121;
		int y = var_77 * ThucTheCoSo.var_121;
		// Only characters within 40 pixels of the camera span are drawn.
		if (x + 40 >= OngKinhCamera.sub_2a().var_76 && x - 40 <= OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27)
		{
			sub_1b5(g, x, y);
			sub_170(g, x, y, true);
		}
		super.sub_8b(g);
	}
}
