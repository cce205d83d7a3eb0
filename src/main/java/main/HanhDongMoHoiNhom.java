/*
 * When run, calls HoiNhom.sub_9fb with the stored HoiNhom.
 */
package main;

final class HanhDongMoHoiNhom implements HanhDong {
	private HoiNhom hoiNhom;

	HanhDongMoHoiNhom(HoiNhom hoiNhom) {
		this.hoiNhom = hoiNhom;
	}

	public final void thucHien() {
		HoiNhom.sub_9fb(this.hoiNhom);
	}
}
