/*
 * Control action chosen by loai: 1 pauses, 2 resumes and clears Lop_5794.var_6d9, 3 zeroes
 * Lop_5794's counters, and 4 sends an account request and refreshes CongVien. The static mucThap
 * and mucCao thresholds are loaded once, when the class is first used.
 */
package main;

import javax.microedition.rms.RecordStore;

final class Lop_4134 implements HanhDong {

	private final int loai;

	public static boolean var_3dc = false;

	public static int var_439 = 500;

	public static int var_494 = 1000;

	static {
		// Records 1 and 2 are parsed as decimal text. A missing store or a bad number leaves the
		// defaults of 500 and 1000, and a parse failure skips the close.
		try {
			RecordStore luu;
			if ((luu = RecordStore.openRecordStore(ChuoiModAuto.var_7ca[13], false)) != null) {
				byte[] banGhi = luu.getRecord(1);
				byte[] banGhi2 = luu.getRecord(2);
				Lop_4134.var_439 = Integer.parseInt(new String(banGhi));
				Lop_4134.var_494 = Integer.parseInt(new String(banGhi2));
				luu.closeRecordStore();
			}
		} catch (NumberFormatException e) {
		} catch (Exception e) {
		}
	}

	public Lop_4134(int loai) {
		this.loai = loai;
	}

	@Override
	public void thucHien() {
		switch (loai) {
		// Stop
		case 1:
			Lop_4134.var_3dc = true;
			return;
		// Start
		case 2:
			Lop_4134.var_3dc = false;
			Lop_5794.var_6d9 = false;
			return;
		// Reset
		case 3:
			// Reset leaves dangTamDung unchanged; other loai values do nothing.
			Lop_5794.var_5d1 = 0;
			Lop_5794.var_6ab = 0;
			Lop_5794.var_6d9 = false;
			return;
		case 4:
			DichVuTaiKhoan.sub_1c().sub_18e(GameMidlet.var_887.var_5a);
			CongVien.sub_13().sub_662();
			break;
		default:
			break;
		}
	}

}
