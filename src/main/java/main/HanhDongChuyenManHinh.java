/*
 * Action that closes the main screen and sends an account request chosen by a byte code; other
 * codes do nothing.
 */
package main;

final class HanhDongChuyenManHinh implements HanhDong
{
	private final byte maHanhDong;
	
	public HanhDongChuyenManHinh(final byte maHanhDong)
	{
		super();
		this.maHanhDong = maHanhDong;
	}
	
	@Override
	public final void thucHien()
	{
		switch (this.maHanhDong)
		{
		case 1:
			// Copies the current piece's position into the map before closing, then sets park mode
			// 1 and sends request 4.
			BanDo.viTriX = GameMidlet.var_887.var_14;
			BanDo.viTriY = GameMidlet.var_887.var_77;
			ManHinhChinh.sub_6f4();
			CongVien.cheDoCongVien = 1;
			DichVuTaiKhoan.sub_1c().sub_631((short) 4);
			return;
		case 2:
			ManHinhChinh.sub_6f4();
			// Keeps the current map mode in the park before sending request 12.
			CongVien.cheDoLuu = BanDo.cheDo;
			DichVuTaiKhoan.sub_1c().sub_22c(12);
			break;
		default:
			break;
		}
	}
}
