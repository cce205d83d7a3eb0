/*
 * Background thread that walks the TuDongCauCa.var_6d1 table, passing each Integer key and its
 * Byte value to xuLyMuc. It stops early once TuDongCauCa.var_7c3 is false, and then empties the
 * table.
 */
package main;

import java.util.Enumeration;

final class LuongTuDongCauCa implements Runnable {

	private static boolean dangChay = false;

	public LuongTuDongCauCa() {

	}

	public void batDau() {
		// The static dangChay flag lets a new thread start only when no earlier run is marked
		// active.
		if (!this.dangChay) {
			this.dangChay = true;
			new Thread(this).start();
		}
	}

	public void run() {
		this.dangChay = true;
		Enumeration keys = TuDongCauCa.bangDuLieu.keys();
		while (keys.hasMoreElements()) {
			Integer key = (Integer) keys.nextElement();
			Byte value = (Byte) TuDongCauCa.bangDuLieu.get(key);
			this.xuLyMuc(key, value);
			if (!TuDongCauCa.dangChay)
				break;
		}
		// The table is cleared even after an early stop, so entries not yet visited are dropped.
		TuDongCauCa.bangDuLieu.clear();
		this.dangChay = false;
	}

	private synchronized void xuLyMuc(int ma, byte giaTri) {
		
	}
	
}
