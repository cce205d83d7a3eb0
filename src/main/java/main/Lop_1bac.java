/*
 * Shows a grid of NutBam buttons over whichever screen was active before, through one shared
 * instance from layInstance. The menu builders hienMenuChinh, hienMenuNhanVat and action codes 2
 * and 20 each fill a Vector of buttons and pass it to datDanhSach. datDanhSach lays out cells,
 * columns and offsets, then calls sub_a2 to record previousScreen and rebuild the fixed buttons.
 * Each frame, sub_588 slides buttons into their columns, sub_662 handles touch and key selection,
 * and sub_6c6 draws previousScreen beneath the grid. Choosing a button goes through sub_c9d, which
 * restores previousScreen and then runs either the button's own var_79 action or a numbered action
 * in sub_33b.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_1bac extends ManHinhCoSo
{
	/**
	 * Created lazily by layInstance; moTuiDo reads this field directly and only compares it with
	 * the active screen.
	 */
	public static Lop_1bac var_9b;

	/**
	 * Index into items of the highlighted button; it carries over between lists and is reset to 0
	 * only when a new list is too short for it.
	 */
	private int selectedIndex;
	private int offsetX;
	private int offsetY;
	private int cellSize;
	/**
	 * cellSize plus two var_30 units of spacing; it is both the column step and the row step.
	 */
	private int cellStride;
	private int columns;
	/**
	 * When true the selected cell is drawn without flag 4, so no highlight frame appears.
	 */
	private boolean selectionHidden = false;
	private Vector items;
	/**
	 * Screen restored by thoatLuaChon and updated and drawn behind the grid; sub_a2 never stores
	 * this grid itself here.
	 */
	private ManHinhCoSo previousScreen;
	private NutBam nutQuayLai;
	public boolean yeuCauMoiLai = false;
	/**
	 * True between a touch press on a button and its release, so a release only counts after a
	 * press that hit a button.
	 */
	private boolean dangKeo;
	/**
	 * Press time in tenths of a second, from System.currentTimeMillis() / 100.
	 */
	private long thoiDiemCham = 0;
	/**
	 * Current x of each item relative to offsetX; datDanhSach starts every entry at -40 so buttons
	 * slide in from the left.
	 */
	private short[] itemX;

	public static Lop_1bac sub_39()
	{
		if (var_9b == null)
		{
			var_9b = new Lop_1bac();
		}

		return var_9b;
	}

	/**
	 * The check matters because datDanhSach calls sub_a2 while the grid may already be active, and
	 * storing this would make thoatLuaChon return to the grid instead of the screen underneath.
	 */
	public final void sub_a2()
	{
		// Chi luu man hinh khong phai chinh no
		if (ManHinhChinh.var_d66 != this)
		{
			previousScreen = ManHinhChinh.var_d66;
		}
		sub_117();

		super.sub_a2();
	}

	/**
	 * loai 0 only closes the grid; loai 1 closes it and then runs the button at selectedIndex; any
	 * other loai does nothing.
	 */
	public final void sub_c9d(int loai, int viTri)
	{
		switch (loai)
		{
			case 0:
				{
					thoatLuaChon();
				}
				break;
			case 1:
				{
					thoatLuaChon();
					NutBam nut = (NutBam)items.elementAt(selectedIndex);
					// Buttons with a var_79 action run it; other buttons pass their var_242 code
					// and var_2d6 position to sub_33b.
					if (nut.var_79 != null)
					{
						nut.var_79.thucHien();
						break;
					}
					else
					{
						sub_33b(nut.var_242, nut.var_2d6);
						break;
					}
				}
		}
	}

	/**
	 * Called from sub_a2 on every show. A var_397 button is made only when var_1534 is 0;
	 * otherwise the highlight starts hidden until a button is pressed.
	 */
	public final void sub_117()
	{
		if(ManHinhChinh.var_1534 == 0)
		{
			var_397 = new NutBam(NgonNguGame.var_26c, 0);
		}
		else
		{
			selectionHidden = true;
		}
		nutQuayLai = new NutBam(NgonNguGame.var_bcc, 1);
	}

	/**
	 * Needs previousScreen set, which means sub_a2 has run at least once. It also undoes the
	 * var_7ee flag that datDanhSach sets and clears var_35a, which datDanhSach points at
	 * nutQuayLai.
	 */
	private void thoatLuaChon()
	{
		previousScreen.sub_a2();
		if (CongVien.var_7c9 != null)
		{
			CongVien.var_7c9.var_7ee = false;
		}
		var_35a = null;
		dangKeo = false;
	}

	/**
	 * Codes 2, 3 and 20 open a new grid through datDanhSach instead of leaving. Code 14, and any
	 * code outside 1 to 21, does nothing.
	 */
	public final void sub_33b(int hanhDong, int viTri)
	{
		switch (hanhDong)
		{
			case 1:
				CongVien.sub_13().sub_321();
				break;
			case 2:
				{
					// Entry k gets the whole giaTri table and its own index k, giving nine
					// entries.
					byte[] giaTri = new byte[]
					{
					    4, 5, 6, 7, 8, 9, 10, 11, 12
					};
					Vector danhSach = new Vector();
					for (int k = 0; k < giaTri.length; k++)
					{
						danhSach.addElement(	new NutChonDoTuong("", k, giaTri, k));
					}
					datDanhSach(danhSach);
					break;
				}
			case 3:
				sub_f0();
				break;
			case 4:
				{
					CongVien.var_d26 = true;
					DichVuCongVien.layDoiTuong().sub_249(GameMidlet.var_887.var_5a);
				}
				break;
			case 5:
				BanCo.sub_62().sub_1ed(false);
				break;
			case 6:
				yeuCauMoiLai = false;
				DichVuTaiKhoan.sub_1c().sub_18e(GameMidlet.var_887.var_5a);
				break;
			case 7:
				{
					CongVien.sub_13();
					CongVien.sub_732(CongVien.var_7c9);
					break;
				}
			case 8:
				{
					DichVuTaiKhoan.sub_1c().sub_2a0(26);
					ManHinhChinh.sub_6f4();
					break;
				}
			case 9:
				{
					CongVien.sub_13();
					CongVien.sub_9b();
					break;
				}
			case 10:
				{
					CongVien.sub_13();
					CongVien.sub_585();
					break;
				}
			case 11:
				{
					CongVien.var_d26 = true;
					CongVien.sub_13();
					CongVien.sub_7d9();
					break;
				}
			case 12:
				CongVien.sub_13().sub_16a();
				break;
			case 13:
				{
					CongVien.sub_13();
					CongVien.sub_ea();
					break;
				}
			case 15:
				CongVien.sub_13().sub_9e6(GameMidlet.var_8dd);
				break;
			case 16:
				{
					// viTri indexes CongVien.var_a7e. Code 16 acts only on entries whose var_2a7
					// is 1, and code 18 only on those whose var_2a7 is 0; this is the same split
					// hienMenuChinh and hienMenuNhanVat use.
					Lop_a8e mucCongVien = (Lop_a8e)CongVien.var_a7e.elementAt(viTri);
					if (mucCongVien.var_2a7 == 1)
					{
						// -1 is sent when CongVien.var_7c9 is null.
						DichVuTaiKhoan.sub_1c().sub_4d4(mucCongVien.var_169, CongVien.var_7c9 != null ? CongVien.var_7c9.var_5a : -1);
						break;
					}
					else
					{
						break;
					}
				}
			case 17:
				DichVuTaiKhoan.sub_1c().sub_374(viTri);
				break;
			case 18:
				{
					Lop_a8e mucCongVien = (Lop_a8e)CongVien.var_a7e.elementAt(viTri);
					if (mucCongVien.var_2a7 == 0)
					{
						DichVuTaiKhoan.sub_1c().sub_4d4(mucCongVien.var_169, CongVien.var_7c9 != null ? CongVien.var_7c9.var_5a : -1);
						break;
					}
					else
					{
						break;
					}
				}
			case 19:
				{
					byte[] giaTri = new byte[]
					{
					    4, 5, 6, 7, 8, 9, 10, 11, 12
					};
					// Both branches give the same value at position 0, because giaTri[0] is 4. For
					// example, viTri 3 passes giaTri[3] = 7, and a viTri above 8 throws
					// ArrayIndexOutOfBoundsException.
					if (viTri == 0)
					{
						CongVien.sub_13();
						CongVien.sub_27f(4);
						break;
					}
					else
					{
						CongVien.sub_13();
						CongVien.sub_27f(giaTri[viTri]);
						break;
					}
				}
			case 20:
				{
					boolean isMainCity = false;
					// Nothing happens unless var_68c is 0 or -5 and Lop_17c8.var_29c is false.
					isMainCity = (GameMidlet.var_887.var_68c == 0 || GameMidlet.var_887.var_68c == - 5);
					if (isMainCity && !Lop_17c8.var_29c)
					{
						if (BanDo.var_49d != null && BanDo.var_49d.var_160 == 5)
						{
							DichVuCongVien.layDoiTuong().sub_3de(((Lop_185e) BanDo.var_49d).var_2aa);
						}
						else
						{
							Vector danhSach = new Vector();
							NutBam nut1 = taoNut(NgonNguGame.var_293c, 4, 17);
							NutBam nut2 = taoNut(NgonNguGame.var_335a, 6, 14);
							NutBam nut3 = taoNut(NgonNguGame.var_453, 21, 14);
							NutBam nut4 = taoNut(NgonNguGame.var_2561, 15, 17);
							// The order of these calls sets the grid order: nut1, nut4, nut3,
							// nut2.
							danhSach.addElement(nut1);
							danhSach.addElement(nut4);
							danhSach.addElement(nut3);
							danhSach.addElement(nut2);
							// The grid is not opened while the RuongDo screen is active.
							if (ManHinhChinh.var_d66 != RuongDo.sub_1a8())
							{
								sub_39().datDanhSach(danhSach);
							}
						}
					}
				}
				break;
			case 21:
				// Sends the same request as code 6, but sets yeuCauMoiLai where code 6 clears it.
				DichVuTaiKhoan.sub_1c().sub_18e(GameMidlet.var_887.var_5a);
				yeuCauMoiLai = true;
				break;
		}
	}

	/**
	 * Does nothing when CongVien.var_7c9 is null. Otherwise it shows seven fixed buttons, then one
	 * Lop_3940 for each var_a7e entry whose var_2a7 is 1, each built with its index in var_a7e.
	 */
	public final void sub_f0()
	{
		if (CongVien.var_7c9 != null)
		{
			Vector danhSach = new Vector();

			NutBam anNut = taoNut(NgonNguGame.var_233a, 9, 13);
			NutBam inven = taoNut(NgonNguGame.var_2382, 12, 2);
			NutBam muonHang = taoNut(NgonNguGame.var_7d7, 7, 11);
			NutBam zhimen = taoNut(NgonNguGame.var_22fd, 8, 12);
			NutBam uyTY = taoNut(NgonNguGame.var_2369, 10, 21);
			NutBam dConfig = taoNut(NgonNguGame.var_2378, 11, 19);
			NutBam login = taoNut(NgonNguGame.var_3216, 13, 22);

			danhSach.addElement(anNut);
			danhSach.addElement(inven);
			danhSach.addElement(muonHang);
			danhSach.addElement(zhimen);
			danhSach.addElement(uyTY);
			danhSach.addElement(dConfig);
			danhSach.addElement(login);

			if (CongVien.var_a7e.size() > 0)
			{
			for (int i = 0; i < CongVien.var_a7e.size(); i++)
				{
					Lop_a8e mucCongVien = (Lop_a8e) CongVien.var_a7e.elementAt(i);
					if (mucCongVien.var_2a7 == 1)
					{
						NutHinhDon banh = new NutHinhDon(mucCongVien.var_54, i, mucCongVien);
						danhSach.addElement(banh);
					}
				}
			}
			datDanhSach(danhSach);
		}
	}

	/**
	 * Acts only under the same var_68c and var_29c test as action 20. A var_160 of 5 sends
	 * var_2aa, while a var_160 of 0 with var_5a -100 shows the var_3b87 message. Otherwise a grid
	 * is built whose contents depend on var_1534 and var_709.
	 */
	public final void sub_14c()
	{
		boolean isMainCity = false;
		isMainCity = (GameMidlet.var_887.var_68c == 0 || GameMidlet.var_887.var_68c == - 5);
		if (isMainCity && !Lop_17c8.var_29c)
		{
			if (BanDo.var_49d != null && BanDo.var_49d.var_160 == 5)
			{
				DichVuCongVien.layDoiTuong().sub_3de(((Lop_185e) BanDo.var_49d).var_2aa);
			}
			else if (BanDo.var_49d != null && BanDo.var_49d.var_160 == 0 && ((NhanVat) BanDo.var_49d).var_5a == -100)
			{
				ManHinhChinh.sub_5a2(NgonNguGame.var_3b87, new Lop_39c1());
			}
			else
			{
				Vector danhSach = new Vector();

				NutBam nut1 = taoNut(NgonNguGame.var_23cc, 1, 1);
				NutBam nut2 = taoNut(NgonNguGame.var_2427, 2, 0);
				NutBam nut3 = taoNut(NgonNguGame.var_2478, 3, 20);
				NutBam nut4 = taoNut(NgonNguGame.var_1e52, 20, 17);
				NutBam nut6 = taoNut(NgonNguGame.var_e0d, 5, 18);

				if (ManHinhChinh.var_1534 == 0)
				{
					danhSach.addElement(nut3);
				}
				danhSach.addElement(nut4);
				danhSach.addElement(nut2);
				if (ManHinhChinh.var_1534 == 0)
				{
					danhSach.addElement(CongVien.sub_13().var_6b4);
				}
				if (GameMidlet.var_887.var_709 != 14)
				{
					danhSach.addElement(nut1);
				}
				danhSach.addElement(nut6);

				// Diem hoi tu
				if (ManHinhChinh.var_1534 > 0 && CongVien.var_a1c != null && CongVien.var_a1c.size() > 0)
				{
					// One Lop_3980 is added per var_a1c entry, built with its index in var_a1c.
					for (int i = 0; i < CongVien.var_a1c.size(); i++)
					{
						Lop_a8e mucCongVien = (Lop_a8e)CongVien.var_a1c.elementAt(i);
						NutBam diemHoiTu = new NutHinhKhac(mucCongVien.var_54, i, mucCongVien);
						danhSach.addElement(diemHoiTu);
					}
				}

				if (CongVien.var_a7e.size() > 0)
				{
					for (int i = 0; i < CongVien.var_a7e.size(); i++)
					{
						Lop_a8e mucCongVien = (Lop_a8e) CongVien.var_a7e.elementAt(i);
						if (mucCongVien.var_2a7 == 0)
						{
							Lop_340a banh = new Lop_340a(mucCongVien.var_54, i, mucCongVien);
							danhSach.addElement(banh);
						}
					}
				}

				if (ManHinhChinh.var_d66 != RuongDo.sub_1a8())
				{
					sub_39().datDanhSach(danhSach);
				}
			}
		}
	}

	/**
	 * Skipped while the grid is the active screen. It fills RuongDo with two titled Vectors,
	 * passes sub_8d9 results for tabs 0 and 1, and shows RuongDo only if it is not already active.
	 */
	public static void sub_16c()
	{
		NhanVat nhanVat = GameMidlet.var_887;
		if (ManHinhChinh.var_d66 != var_9b)
		{
			RuongDo.sub_1a8().var_fbd = true;
			RuongDo.sub_1a8().sub_389(new String[]
			{
			    NgonNguGame.var_453, NgonNguGame.var_27c2
			}, new Vector[]
			{
			    CongVien.sub_13().sub_968(nhanVat), CongVien.sub_13().sub_99b(GameMidlet.var_8e9, nhanVat.var_5a, 1)
			},(Vector)null);
			RuongDo.sub_1a8().sub_486(CongVien.sub_13().sub_8d9(nhanVat.var_207, 0, 0, false),0);
			RuongDo.sub_1a8().sub_486(CongVien.sub_13().sub_8d9(GameMidlet.var_8e9, 1, 0, true),1);
			if (ManHinhChinh.var_d66 != RuongDo.sub_1a8())
			{
				RuongDo.sub_1a8().sub_a2();
			}
		}
	}

	private NutBam taoNut(String ten, int anh, int hanhDong)
	{
		return new Lop_33bb(ten, anh, hanhDong);
	}

	public final NutBam sub_1be(String ten, HanhDong hanhDong, int viTri)
	{
		return new Lop_3499(ten, new Lop_355c(hanhDong), viTri);
	}

	/**
	 * Worked layout with var_1179 set, var_30 = 1 and var_b27 = 240: cellSize is 40, cellStride is
	 * 42, and columns is 5. Three items take 126 pixels, so offsetX = (240 - 126) / 2 = 57. Eight
	 * items fill full rows, so offsetX = (240 - 210) / 2 = 15. With var_30 = 2, cellSize is 80 +
	 * 20 = 100.
	 */
	public final void datDanhSach(Vector danhSach)
	{
		items = danhSach;
		if (ManHinhChinh.var_1179)
		{
			cellSize = (20 * 2) * GiaoDienCoSo.var_30 + (GiaoDienCoSo.var_30 - 1) * 20;
			if (ManHinhChinh.var_1534 == 1 && ManHinhChinh.var_b27 > 300)
			{
				cellSize += 20;
			}
		}
		else
		{
			cellSize = 30;
		}
		cellStride =  cellSize + 2 * GiaoDienCoSo.var_30;
		offsetY = GiaoDienCoSo.var_4a4 << 1;
		offsetX = 0;
		columns = ManHinhChinh.var_b27 / (cellStride);
		// Can giua luoi theo chieu ngang
		if (items.size() * cellStride < ManHinhChinh.var_b27)
		{
			offsetX = (ManHinhChinh.var_b27 - (items.size() * (cellStride))) / 2;
		}
		else
		{
			offsetX = (ManHinhChinh.var_b27 - (columns * (cellStride))) / 2;
		}
		itemX = new short[items.size()];
		for (int i = 0; i < itemX.length; i++)
		{
			itemX[i] = -40;
		}
		if (selectedIndex >= items.size())
		{
			selectedIndex = 0;
		}

		if (CongVien.var_7c9 != null && ManHinhChinh.var_1534 > 0)
		{
			CongVien.var_7c9.var_7ee = true;
		}
		if (ManHinhChinh.var_1534 > 0)
		{
			// Centres the grid on var_bd0 using items.size() / columns + 1 rows of half a cell
			// each. For example, 7 items in 5 columns count as 2 rows.
			offsetY = (ManHinhChinh.var_bd0 - ((items.size() / columns + 1) * cellSize / 2));
		}

		// Runs after the layout so previousScreen is captured. Because sub_117 creates a new
		// nutQuayLai inside sub_a2, var_35a must be set afterwards to point at the new button.
		sub_a2();
		if (ManHinhChinh.var_1534 == 0)
		{
			var_35a = nutQuayLai;
		}
	}

	/**
	 * Each call moves an item a third of the remaining distance toward (i % columns) * cellStride.
	 * From -40 to 84 the steps are 41, 27, 18 and so on. Once the gap is under 3 the step becomes
	 * 0, so the item rests within 2 pixels of the target. Rows are not animated.
	 */
	public final void sub_588()
	{
		previousScreen.sub_588();
		for (int i = 0; i < itemX.length; i++)
		{
			// Truot dan nut ve vi tri cot cua no
			if (itemX[i] != (i % columns) * (cellStride))
			{
				itemX[i] += ((i % columns) * (cellStride) - itemX[i]) / 3;
			}
		}
	}

	public final void sub_662()
	{
		if (ManHinhChinh.var_968)
		{
			boolean clear = true;
			// Hit-tests from last to first, matching the reverse draw order. A press that misses
			// every button closes the grid.
			for (int i = items.size() - 1; i >= 0; i--)
			{
				if (ManHinhChinh.sub_773(itemX[i] + offsetX, offsetY + (i / columns) * (cellStride), cellSize, cellSize))
				{
					selectedIndex = i;
					dangKeo = true;
					selectionHidden = false;
					clear = false;
					thoiDiemCham = System.currentTimeMillis() / 100;
					break;
				}
			}
			if (clear)
			{
				thoatLuaChon();
			}
		}
		if (dangKeo)
		{
			// The highlight stays visible once the press has lasted more than 10 tenths of a
			// second.
			if(System.currentTimeMillis() / 100 - thoiDiemCham > 10)
			{
				selectionHidden = false;
			}
			// Nha tay: chi thuc hien neu van nam tren nut da chon
			if (ManHinhChinh.var_8f9)
			{
				dangKeo = false;
				selectionHidden = true;
				for (int i = items.size() - 1; i >= 0; i--)
				{
					if (ManHinhChinh.sub_773(itemX[i] + offsetX, offsetY + (i / columns) * (cellStride), cellSize, cellSize))
					{
						// The button runs only if the release lands on the same button that was
						// pressed; releasing on another button or on empty space just hides the
						// highlight.
						if(i == selectedIndex)
						{
							thoatLuaChon();
							sub_c9d(1, -1);
						}
						break;
					}
				}
				ManHinhChinh.var_8f9 = false;
			}
		}

		if (ManHinhChinh.sub_240(4))
		{
			selectedIndex--;
			if (selectedIndex < 0)
			{
				selectedIndex = items.size() - 1;
			}
		}
		else if (ManHinhChinh.sub_240(6))
		{
			selectedIndex++;
			if (selectedIndex >= items.size())
			{
				selectedIndex = 0;
			}
		}
		else if (ManHinhChinh.sub_240(2))
		{
			// Moving up from the top row wraps to the same column in the last row if that cell
			// exists. For example, with 7 items and 5 columns, index 1 goes to ((7 - 1) / 5) * 5 +
			// 5 - 4 = 6, while index 3 gives 8 and stays put.
			int doubleColumn = selectedIndex - columns;
			if (doubleColumn < 0)
			{
				doubleColumn = ((items.size() - 1) / columns) * columns + columns + doubleColumn;
				if (doubleColumn < items.size())
				{
					selectedIndex = doubleColumn;
				}
			}
			else
			{
				selectedIndex = doubleColumn;
			}
		}
		else if (ManHinhChinh.sub_240(8))
		{
			// Moving down past the end wraps to the top row. For example, with 7 items and 5
			// columns, index 6 gives 11, and 11 % 5 = 1.
			selectedIndex += columns;
			if (selectedIndex >= items.size())
			{
				selectedIndex %= columns;
			}
		}

		super.sub_662();
	}

	/**
	 * Draws previousScreen first so the grid appears on top of it, then draws the selected
	 * button's var_2e label 15 pixels above the grid. Later coordinates are relative to (offsetX,
	 * offsetY).
	 */
	public final void sub_6c6(Graphics gDoHoa)
	{
		previousScreen.sub_721(gDoHoa);
		ManHinhChinh.sub_481(gDoHoa);
			if( GameMidlet.var_887.var_709 != 14)
			{
					GameMidlet.var_887.sub_170(gDoHoa, GameMidlet.var_887.var_14 * GiaoDienCoSo.var_30 - OngKinhCamera.sub_2a().var_76, GameMidlet.var_887.var_77 * GiaoDienCoSo.var_30 - OngKinhCamera.sub_2a().var_9a, false);
			}
		NutBam anNut = (NutBam)items.elementAt(selectedIndex);
		ManHinhChinh.var_12d0.sub_c(gDoHoa, anNut.var_2e, ManHinhChinh.var_b80, offsetY - 15, 2);
		gDoHoa.translate(offsetX, offsetY);

		for (int i = items.size() - 1; i >= 0; i--)
		{
			int soViGiac = 0;
			NutBam nut = (NutBam)items.elementAt(i);
			if (i == selectedIndex)
			{
				soViGiac = 0;

				// Khung nut dang chon
				if (!selectionHidden)
				{
					// Flag 4 draws the frame of the selected cell; every other cell gets flags 0.
					soViGiac |= 4;
				}
			}

			ManHinhChinh.var_1403.sub_3ca(gDoHoa, itemX[i], (i / columns) * (cellStride), cellSize, cellSize, soViGiac);
			// The icon is placed half a stride from the cell's top-left corner.
			nut.sub_32(gDoHoa, cellStride / 2 + itemX[i], cellStride / 2 + (i / columns) * (cellStride));
		}

		super.sub_6c6(gDoHoa);
	}
}
