/*
 * A dialog, created once and reused, that draws a captioned frame holding rows of OVanBan fields,
 * each with one or two label lines to its left. hienThi must run before the other methods: it
 * stores the arrays and works out the height, the vertical position and each field's x, y and
 * width. sub_662 moves the selection with wraparound and calls capNhatMucChon, so that only the
 * selected field is active. sub_1ed sends key codes to the fields, and sub_6c6 draws the frame,
 * labels and fields before the superclass draws the rest.
 */
package main;

import javax.microedition.lcdui.Graphics;

/*
 * Hộp thoại chọn mục.
 */
public final class Lop_1a87 extends Lop_20e
{
	//Instance.
	public static Lop_1a87 instance;
	public static Lop_1a87 sub_c()
	{
		// Creates the instance on the first call and returns that same object on every later call.
		return instance = instance == null ? instance = new Lop_1a87() : instance;
	}

	/**
	 * Action 0 clears ManHinhChinh.var_f22; every other action id, with its sub id, goes on
	 * unchanged to ManHinhChinh.var_d66.
	 */
	public final void sub_c9d(final int actionId, int subActionId)
	{
		switch (actionId)
		{
		case 0:
			ManHinhChinh.var_f22 = null;
			break;

		default:
			ManHinhChinh.var_d66.sub_c9d(actionId, subActionId);
			break;
		}
	}

	//Vi tri va kich thuoc cua khung menu.
	private int viTriX;
	/**
	 * Field initialisers run before the constructor body, so this width is already set when the
	 * constructor centres the box; for example, var_1534 = 1 gives 288.
	 */
	private int chieuRong = 200 + ManHinhChinh.var_1534 * 88;
	private int chieuCao;
	private int viTriY;

	//Muc dang duoc chon.
	private int mucDangChon;

	/*
	 * Khởi tạo dữ liệu.
	 */
	public Lop_1a87()
	{
		// The horizontal position is fixed here, once per instance, and is not recomputed in
		// hienThi.
		viTriX = (ManHinhChinh.var_b27 - chieuRong) / 2;
	}

	//Độ rộng của tiêu đề.
	private int doRongTieuDe;

	//Nội dung tùy chọn.
	private OVanBan[] cacOVanBan;

	//Tiêu đề của menu
	private String caption;

	//Nội dung cac item.
	private String[][] nhanCacMuc;

	public final void sub_4f(OVanBan[] cacOVanBan, String caption, String[][] nhanCacMuc, NutBam nutPhai)
	{
		// The left button is rebuilt on every call, while the right button comes from the caller.
		this.var_322 = new NutBam(NgonNguGame.var_26c, 0);
		this.var_35a = nutPhai;

		this.caption = caption;
		this.cacOVanBan = cacOVanBan;
		this.nhanCacMuc = nhanCacMuc;

		//Cap nhat lai kich thuoc.
		chieuCao = ManHinhCoSo.var_49c + GiaoDienCoSo.var_19d + GiaoDienCoSo.var_503;
		// Each row adds twice the first field's var_4e4, so cacOVanBan must hold at least one
		// field.
		chieuCao += (cacOVanBan[0].var_4e4 << 1) * cacOVanBan.length;
		chieuCao += 12 * ManHinhChinh.var_1534;

		//Vi tri men xuat hien.
		viTriY = (ManHinhChinh.var_b70 - ManHinhChinh.var_146c - chieuCao) / 2;

		//Cap nhat lai vi tri.
		for (int i = 0; i < cacOVanBan.length; i++)
		{
			// Every row gets the same width, measured against the first row's first label, so rows
			// line up whatever their own label lengths.
			cacOVanBan[i].var_4b4 = chieuRong - 40 * (ManHinhChinh.var_1534 + 1) - ManHinhChinh.var_1283.sub_46(nhanCacMuc[0][0]);
			// Right-aligns the field inside the box, leaving a margin of 10 * (var_1534 + 1).
			cacOVanBan[i].var_1b4 = viTriX + chieuRong - cacOVanBan[i].var_4b4 - 10 * (ManHinhChinh.var_1534 + 1);
			// Rows are stacked 2 * var_4e4 apart, below the title strip and the header offsets.
			cacOVanBan[i].var_3a0 = viTriY + Lop_a33.var_45a + GiaoDienCoSo.var_19d + GiaoDienCoSo.var_503 + (cacOVanBan[0].var_4e4 * i << 1);
		}

		//Lay kich thuoc cho tieu de.
		doRongTieuDe = ManHinhChinh.var_1283.sub_46(caption) + 20 * GiaoDienCoSo.var_30;
		// Keeps the title width from falling below its minimum when the caption is short or empty.
		if (doRongTieuDe < 50 + 20 * GiaoDienCoSo.var_30)
		{
			doRongTieuDe = 50 + 20 * GiaoDienCoSo.var_30;
		}

		//Lua chon muc hien tai.
		this.capNhatMucChon();
	}

	/**
	 * mucDangChon is not reset by hienThi, so the previous selection carries over to the next time
	 * the dialog is shown.
	 */
	public final void sub_662()
	{
		for (int i = 0; i < cacOVanBan.length; i++)
		{
			cacOVanBan[i].sub_47f();
		}

		boolean needUpdate = false;
		if (ManHinhChinh.sub_240(2))
		{
			//Lui, nếu vượt qua trái
			mucDangChon--;
			// Wraps around: with 3 rows, pressing key 2 on row 0 selects row 2.
			if (mucDangChon < 0)
			{
				//Bật về cuối cùng.
				mucDangChon = cacOVanBan.length - 1;
			}

			needUpdate = true;
		}
		else if (ManHinhChinh.sub_240(8))
		{
			//Tiến, vượt qua phải
			mucDangChon++;
			// Wraps around the other way: with 3 rows, pressing key 8 on row 2 selects row 0.
			if (mucDangChon > cacOVanBan.length - 1)
			{
				//Bật về đầu tiên.
				mucDangChon = 0;
			}

			needUpdate = true;
		}

		// The selection is only refreshed when a key actually moved it.
		if (needUpdate) this.capNhatMucChon();

		super.sub_662();
	}

	private void capNhatMucChon()
	{
		for (int i = 0; i < cacOVanBan.length; i++)
		{
			cacOVanBan[i].sub_5b(false);
		}

		if (mucDangChon >= cacOVanBan.length)
		{
			mucDangChon = cacOVanBan.length - 1;
		}

		// Every field is switched off first, so exactly one field is ever active.
		cacOVanBan[mucDangChon].sub_5b(true);
		// var_397 is refreshed from the selected field each time the selection changes.
		var_397 = cacOVanBan[mucDangChon].sub_fa();
	}

	public final void sub_1ed(int maPhim)
	{
		//Cap nhat bo go.
		for (int i = 0; i < cacOVanBan.length; i++)
		{
			// The key goes only to the fields whose sub_42e returns true, and only then to the
			// superclass.
			if (cacOVanBan[i].sub_42e())
			{
				cacOVanBan[i].sub_397(maPhim);
			}
		}

		super.sub_1ed(maPhim);
	}

	public final void sub_6c6(Graphics g)
	{
		ManHinhChinh.sub_481(g);

		//Ve khung.
		ManHinhChinh.var_1403.sub_c1(g, viTriX, viTriY, chieuCao, chieuRong, 0, 0, Lop_a33.sub_47().cellWidth, doRongTieuDe, Lop_a33.var_45a, 1, 1, Lop_a33.sub_47().times, Lop_a33.sub_47().values, caption);

		//Ve noi dung.
		for (int i = 0; i < cacOVanBan.length; i++)
		{
			//Ve noi dung.
			g.setClip(viTriX + 4 * GiaoDienCoSo.var_30, viTriY, chieuRong - 8 * GiaoDienCoSo.var_30, chieuCao);

			//Ve label
			int xLabel = cacOVanBan[i].var_1b4 - ManHinhChinh.var_1283.sub_46(nhanCacMuc[i][0]) - 5;
			// A label that would start to the right of the inner left edge plus 5 is moved back to
			// that edge; longer labels start further left and are cut by the clip.
			if (xLabel > (viTriX + 4 * GiaoDienCoSo.var_30 + 5))
			{
				xLabel = (viTriX + 4 * GiaoDienCoSo.var_30 + 5);
			}

			int numOfLb = 2;
			// An empty second label means a single line, so nhanCacMuc[i][1] must not be null.
			if (nhanCacMuc[i][1].equals("")) numOfLb = 1;

			for (int j = 0; j < numOfLb; j++)
			{
				// Centres the lines on the field: with var_4e4 = 20, var_503 = 10 and two lines,
				// the lines sit at y + 0 and y + 10.
				ManHinhChinh.var_1283.sub_c(g, nhanCacMuc[i][j], xLabel, cacOVanBan[i].var_3a0 + cacOVanBan[i].var_4e4 / 2 - GiaoDienCoSo.var_503 * numOfLb / 2 + GiaoDienCoSo.var_503 * j, 0);
			}

			cacOVanBan[i].sub_3d9(g);
		}

		//Ve phan con lai.
		super.sub_6c6(g);
	}
}
