/*
 * Action of a shop entry listed by CongVien.sub_b26: asks CongVien.sub_b7d to confirm the entry.
 */
package main;

final class Lop_1dfc implements HanhDong {
	private final CongVien congVien;
	private final Lop_178c muc;

	Lop_1dfc(CongVien congVien, Lop_178c muc) {
		this.congVien = congVien;
		this.muc = muc;
	}

	public final void thucHien() {
		this.congVien.sub_b7d(this.muc);
	}
}
