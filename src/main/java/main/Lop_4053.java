/*
 * When run, sends the farm service request sub_514 with arguments 0 and −1.
 */
package main;

final class Lop_4053 implements HanhDong {

	@Override
	public void thucHien() {
		DichVuNongTrai.layDoiTuong().sub_514(0, -1);
	}

}
