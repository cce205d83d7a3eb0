/*
 * Looks up loai as a string in Lop_1b15.var_25a. If it is not found (-1), it calls sub_28a;
 * otherwise it passes the matching byte[] from sub_1b3(nguon) to sub_14a. In both cases it then
 * sets nguon.var_374 to 1.
 */
package main;

final class HanhDongLuu implements HanhDong {
	private TrinhPhatNhac nguon;
	private final byte loai;

	HanhDongLuu(TrinhPhatNhac nguon, byte loai) {
		this.nguon = nguon;
		this.loai = loai;
	}


	public final void thucHien() {
		int viTri;
		if ((viTri = TrinhPhatNhac.instance.timChiSo(this.loai + "")) == -1) {
			DichVuTaiKhoan.sub_1c().sub_28a(this.loai);
		} else {
			TrinhPhatNhac.instance.taoVaPhat((byte[]) TrinhPhatNhac.layDuLieuNhac(this.nguon).elementAt(viTri));
		}

		this.nguon.cheDoPhat = 1;
	}
}
