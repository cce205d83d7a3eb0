/*
 * A background thread that scans the entries of NongTrai.var_29f once and marks each one with a
 * bubble. It collects the entries that qualify and sends one sub_31a request per entry for the
 * farm id taken at start. It then waits up to 20 seconds for CoTrangThaiAuto.var_a28 to clear.
 */
package main;

import java.util.Vector;

final class ChayTuDongNuoi implements HanhDong, Runnable {
	private final int loaiVatNuoi;

	/**
	 * Static, so it is shared by every instance; thucHien sets it before starting the thread, run
	 * sets it on entry and clears it on every exit.
	 */
	private static volatile boolean dangChay = false;

	public ChayTuDongNuoi(int loaiVatNuoi) {
		this.loaiVatNuoi = loaiVatNuoi;
	}

	public final void thucHien() {
		if (!dangChay) {
			dangChay = true;
			(new Thread(this)).start();
		}
	}

	public final void run() {
		dangChay = true;
		// The farm id is read once, so all requests in this run use the same id.
		int maNongTrai = NongTrai.farmId;
		Vector dsDuDieuKien = new Vector();
		int i = 0;

		while (true) {
			VatNuoi vatNuoi;
			while (true) {
				if (i >= NongTrai.animals.size()) {
					if (!dsDuDieuKien.isEmpty()) {
						for (i = 0; i < dsDuDieuKien.size(); ++i) {
							vatNuoi = (VatNuoi) dsDuDieuKien.elementAt(i);
							// The flag is set before each request, and the wait below polls it
							// through TienIchAuto.sub_b3(10).
							CoTrangThaiAuto.var_a28 = true;
							DichVuNongTrai.layDoiTuong().sub_31a(maNongTrai, (byte) vatNuoi.var_5a);
						}

						if (CoTrangThaiAuto.var_a28) {
							long thoiGianBatDau = System.currentTimeMillis();

							// chờ phản hồi, quá 20 giây thì báo lỗi
							while (CoTrangThaiAuto.var_a28) {
								TienIchAuto.sub_b3(10);
								// After 20000 ms, the flag and dangChay are cleared and an error
								// dialog is shown instead of waiting longer.
								if (System.currentTimeMillis() - thoiGianBatDau >= 20000L) {
									dangChay = false;
									CoTrangThaiAuto.var_a28 = false;
									MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1],
											new Lop_2d60());
									return;
								}
							}
						}
					} else {
						// Nothing qualified, so only a message is shown.
						ManHinhChinh.hienThongBao(ChuoiModAuto.var_429[6]);
					}

					dangChay = false;
					return;
				}

				vatNuoi = (VatNuoi) NongTrai.animals.elementAt(i);
				// Only var_588 values 50, 52, 54 and 56 are handled; a loaiVatNuoi of -1 accepts
				// any of them.
				if (vatNuoi.var_588 == 50 || vatNuoi.var_588 == 52 || vatNuoi.var_588 == 54 || vatNuoi.var_588 == 56) {
					if (this.loaiVatNuoi == vatNuoi.var_588 || this.loaiVatNuoi == -1) {
						// When var_49a is not above var_2ac * 60 (for example 1800 when var_2ac is
						// 30), the entry gets the var_429[3] bubble and is not queued.
						if (vatNuoi.var_49a <= KhoVatPham.sub_3c9(vatNuoi.var_588).var_2ac * 60) {
							break;
						}

						// Entries with var_4bf of 95 or more are queued and get the var_429[5]
						// bubble; the rest get var_429[4]. Every bubble is placed 45 pixels above
						// var_77.
						if (vatNuoi.var_4bf >= 95) {
							dsDuDieuKien.addElement(vatNuoi);
							vatNuoi.var_920 = new BongBongChat(25, ChuoiModAuto.var_429[5], (byte) 0);
							vatNuoi.var_920.sub_30(vatNuoi.var_14, vatNuoi.var_77 - 45);
						} else {
							vatNuoi.var_920 = new BongBongChat(25, ChuoiModAuto.var_429[4], (byte) 0);
							vatNuoi.var_920.sub_30(vatNuoi.var_14, vatNuoi.var_77 - 45);
						}
					}
				}

				++i;
			}

			vatNuoi.var_920 = new BongBongChat(25, ChuoiModAuto.var_429[3], (byte) 0);
			vatNuoi.var_920.sub_30(vatNuoi.var_14, vatNuoi.var_77 - 45);
			++i;
		}
	}
}
