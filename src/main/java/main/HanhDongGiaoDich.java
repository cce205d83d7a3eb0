/*
 * Menu action that calls DichVuTaiKhoan's sub_317 only when BanCo.sub_62().sub_22a returns false
 * for the key object-message-index, e.g. 12-3-0.
 */
package main;

final class HanhDongGiaoDich
  implements HanhDong
{

	private int chiSoNguoi;
	private int maDoiTuong;
	private byte maTin;

	public HanhDongGiaoDich(int indexNguoiGiaoDich, int doiTuong, byte messID)
	{
		chiSoNguoi = indexNguoiGiaoDich;
		maDoiTuong = doiTuong;
		maTin = messID;
	}

	public final void thucHien()
	{
		if (!BanCo.sub_62().sub_22a(maDoiTuong + "-" + maTin + "-" + chiSoNguoi))
		{
			// Kept for auto fishing, which sends message 0's entry 1 (the angler's choice) again
			// after each catch; other choices, such as a purchase (entry 0), leave it.
			if (maTin == 0 && chiSoNguoi == 1) FishingCheck.lastId = maDoiTuong;
			DichVuTaiKhoan.sub_1c().sub_317(maDoiTuong, maTin, chiSoNguoi);
		}
	}
}
