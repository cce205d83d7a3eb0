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
			BanDo.viTriX = GameMidlet.manhHienTai.viTriX;
			BanDo.viTriY = GameMidlet.manhHienTai.viTriY;
			ManHinhChinh.dongManHinh();
			CongVien.cheDoCongVien = 1;
			DichVuTaiKhoan.layInstance().guiYeuCau((short) 4);
			return;
		case 2:
			ManHinhChinh.dongManHinh();
			// Keeps the current map mode in the park before sending request 12.
			CongVien.cheDoLuu = BanDo.cheDo;
			DichVuTaiKhoan.layInstance().guiYeuCauKhac(12);
			break;
		default:
			break;
		}
	}
}
