/*
 * Looks up loai as a string in Lop_1b15.var_25a. If it is not found (-1), it calls sub_28a;
 * otherwise it passes the matching byte[] from sub_1b3(nguon) to sub_14a. In both cases it then
 * sets nguon.var_374 to 1.
 */
package main;

final class HanhDongLuu implements HanhDong {
	private Lop_1b15 nguon;
	private final byte loai;

	HanhDongLuu(Lop_1b15 nguon, byte loai) {
		this.nguon = nguon;
		this.loai = loai;
	}


	public final void thucHien() {
		int viTri;
		if ((viTri = Lop_1b15.var_25a.sub_a8(this.loai + "")) == -1) {
			DichVuTaiKhoan.sub_1c().sub_28a(this.loai);
		} else {
			Lop_1b15.var_25a.sub_14a((byte[]) Lop_1b15.sub_1b3(this.nguon).elementAt(viTri));
		}

		this.nguon.var_374 = 1;
	}
}
