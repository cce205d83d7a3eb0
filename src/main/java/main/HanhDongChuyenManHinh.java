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
			// Records the player position in BanDo (as map code 108 does), closes, sets CongVien.var_e73
			// 1 and sends request 4.
			BanDo.var_c95 = GameMidlet.var_887.var_14;
			BanDo.viTriDauY = GameMidlet.var_887.var_77;
			ManHinhChinh.sub_6f4();
			CongVien.var_e73 = 1;
			DichVuTaiKhoan.sub_1c().sub_631((short) 4);
			return;
		case 2:
			ManHinhChinh.sub_6f4();
			// Keeps the current map id in CongVien.var_9d7 (as map code 107 does), then sends request 12.
			CongVien.var_9d7 = BanDo.var_41;
			DichVuTaiKhoan.sub_1c().sub_22c(12);
			break;
		default:
			break;
		}
	}
}
