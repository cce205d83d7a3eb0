/*
 * Vietnamese input method for typed text (Telex or VNI). var_111 holds the mode chosen in
 * MenuChonMuc (0 normal, 1 Telex, 2 VNI) and is kept in the RMS record ChuoiModAuto.var_81c[0].
 * sub_80 looks only at the last character: when it is a mark key that fits the word before it,
 * the mark is put on that word and the key is dropped; otherwise the text comes back unchanged,
 * so running it again on every update changes nothing more.
 */
package main;

public final class Lop_3eb {

	/**
	 * Vowels in 12 families (a, ă, â, e, ê, i, o, ô, ơ, u, ư, y), each in six forms: no tone,
	 * sắc, huyền, hỏi, ngã, nặng. A vowel's code is its index, plus 72 for capitals.
	 */
	private static final String NGUYEN_AM = "aáàảãạăắằẳẵặâấầẩẫậeéèẻẽẹêếềểễệiíìỉĩịoóòỏõọôốồổỗộơớờởỡợuúùủũụưứừửữựyýỳỷỹỵ";
	private static final String NGUYEN_AM_HOA = "AÁÀẢÃẠĂẮẰẲẴẶÂẤẦẨẪẬEÉÈẺẼẸÊẾỀỂỄỆIÍÌỈĨỊOÓÒỎÕỌÔỐỒỔỖỘƠỚỜỞỠỢUÚÙỦŨỤƯỨỪỬỮỰYÝỲỶỸỴ";

	public static int var_111 = docKieuGo();

	private static int docKieuGo() {
		try {
			String luu = LuuTruRMS.docRMS(ChuoiModAuto.var_81c[0]);
			if (luu != null && luu.length() > 0) {
				return Integer.parseInt(luu.trim());
			}
		} catch (Exception e) {
		}
		return 0;
	}

	public static void sub_36(int kieuGo) {
		var_111 = kieuGo;
		LuuTruRMS.ghiRMS(ChuoiModAuto.var_81c[0], Integer.toString(kieuGo));
	}

	public static String sub_80(String vanBan) {
		if (vanBan == null || vanBan.length() < 2 || var_111 <= 0) {
			return vanBan;
		}
		int cuoi = vanBan.length() - 1;
		char phim = vanBan.charAt(cuoi);
		// The word is the run of letters right before the key.
		int dau = cuoi;
		while (dau > 0 && laChu(vanBan.charAt(dau - 1))) {
			dau--;
		}
		if (dau == cuoi) {
			return vanBan;
		}
		StringBuffer tu = new StringBuffer(vanBan.substring(dau, cuoi));
		boolean daDoi;
		if (var_111 == 1) {
			daDoi = goTelex(tu, phim);
		} else {
			daDoi = goVni(tu, phim);
		}
		if (!daDoi) {
			return vanBan;
		}
		return vanBan.substring(0, dau) + tu.toString();
	}

	private static boolean goTelex(StringBuffer tu, char phim) {
		char ky = (phim >= 'A' && phim <= 'Z') ? (char) (phim + 32) : phim;
		switch (ky) {
		case 's':
			return datThanh(tu, 1);
		case 'f':
			return datThanh(tu, 2);
		case 'r':
			return datThanh(tu, 3);
		case 'x':
			return datThanh(tu, 4);
		case 'j':
			return datThanh(tu, 5);
		case 'z':
			return datThanh(tu, 0);
		case 'w':
			return datMoc(tu, true);
		case 'a':
		case 'e':
		case 'o': {
			// aa, ee, oo: only right after the same plain vowel; a tone already there is kept.
			int viTri = tu.length() - 1;
			int ma = layMa(tu.charAt(viTri));
			int ho = ky == 'a' ? 0 : (ky == 'e' ? 3 : 6);
			if (ma < 0 || layHo(ma) != ho) {
				return false;
			}
			tu.setCharAt(viTri, doiHo(ma, ho == 0 ? 2 : (ho == 3 ? 4 : 7)));
			return true;
		}
		case 'd': {
			int viTri = tu.length() - 1;
			char truoc = tu.charAt(viTri);
			if (truoc == 'd' || truoc == 'D') {
				tu.setCharAt(viTri, truoc == 'd' ? '\u0111' : '\u0110');
				return true;
			}
			return false;
		}
		default:
			return false;
		}
	}

	private static boolean goVni(StringBuffer tu, char phim) {
		if (phim >= '0' && phim <= '5') {
			return datThanh(tu, phim - '0');
		}
		switch (phim) {
		case '6': {
			// Circumflex on the last plain a, e or o of the word.
			for (int i = tu.length() - 1; i >= 0; i--) {
				int ma = layMa(tu.charAt(i));
				if (ma >= 0) {
					int ho = layHo(ma);
					if (ho == 0 || ho == 3 || ho == 6) {
						tu.setCharAt(i, doiHo(ma, ho == 0 ? 2 : (ho == 3 ? 4 : 7)));
						return true;
					}
				}
			}
			return false;
		}
		case '7':
			return datMoc(tu, false);
		case '8':
			for (int i = tu.length() - 1; i >= 0; i--) {
				int ma = layMa(tu.charAt(i));
				if (ma >= 0 && layHo(ma) == 0) {
					tu.setCharAt(i, doiHo(ma, 1));
					return true;
				}
			}
			return false;
		case '9':
			for (int i = 0; i < tu.length(); i++) {
				char ch = tu.charAt(i);
				if (ch == 'd' || ch == 'D') {
					tu.setCharAt(i, ch == 'd' ? '\u0111' : '\u0110');
					return true;
				}
			}
			return false;
		default:
			return false;
		}
	}

	/**
	 * Horn (and, for Telex w, breve) on the last vowel group: uo becomes ươ, then oa takes ă
	 * (Telex only), then the first u becomes ư, then o becomes ơ, then a becomes ă (Telex only).
	 */
	private static boolean datMoc(StringBuffer tu, boolean telex) {
		int[] nhom = timNhomNguyenAm(tu);
		if (nhom == null) {
			return false;
		}
		int batDau = nhom[0];
		int ketThuc = nhom[1];
		for (int i = batDau; i < ketThuc; i++) {
			int ma = layMa(tu.charAt(i));
			int maSau = layMa(tu.charAt(i + 1));
			if (layHo(ma) == 9 && layHo(maSau) == 6) {
				tu.setCharAt(i, doiHo(ma, 10));
				tu.setCharAt(i + 1, doiHo(maSau, 8));
				return true;
			}
			if (telex && layHo(ma) == 6 && layHo(maSau) == 0) {
				tu.setCharAt(i + 1, doiHo(maSau, 1));
				return true;
			}
		}
		int[] thuTu = telex ? new int[] {9, 6, 0} : new int[] {9, 6};
		for (int k = 0; k < thuTu.length; k++) {
			for (int i = batDau; i <= ketThuc; i++) {
				int ma = layMa(tu.charAt(i));
				if (layHo(ma) == thuTu[k]) {
					tu.setCharAt(i, doiHo(ma, thuTu[k] == 9 ? 10 : (thuTu[k] == 6 ? 8 : 1)));
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Puts tone thanh (0 removes it) on the vowel that carries it: a vowel with a hat, horn or
	 * breve first (the last one, so ươ takes it on ơ); else a lone vowel; else the last vowel when
	 * a consonant follows; else the middle of three or the first of two. An unchanged tone counts
	 * as no change, so the key stays in the text.
	 */
	private static boolean datThanh(StringBuffer tu, int thanh) {
		int[] nhom = timNhomNguyenAm(tu);
		if (nhom == null) {
			return false;
		}
		int batDau = nhom[0];
		int ketThuc = nhom[1];
		int viTri = -1;
		for (int i = ketThuc; i >= batDau; i--) {
			int ho = layHo(layMa(tu.charAt(i)));
			if (ho == 1 || ho == 2 || ho == 4 || ho == 7 || ho == 8 || ho == 10) {
				viTri = i;
				break;
			}
		}
		if (viTri < 0) {
			if (batDau == ketThuc) {
				viTri = batDau;
			} else if (ketThuc < tu.length() - 1) {
				viTri = ketThuc;
			} else if (ketThuc - batDau >= 2) {
				viTri = batDau + 1;
			} else {
				viTri = batDau;
			}
		}
		int ma = layMa(tu.charAt(viTri));
		if (ma % 6 == thanh) {
			return false;
		}
		tu.setCharAt(viTri, layKyTu(ma - ma % 6 + thanh));
		return true;
	}

	/**
	 * Returns the first and last index of the last run of vowels in the word, leaving out the u of
	 * "qu" and the i of "gi" when another vowel follows them, or null when the word has none.
	 */
	private static int[] timNhomNguyenAm(StringBuffer tu) {
		int ketThuc = tu.length() - 1;
		while (ketThuc >= 0 && layMa(tu.charAt(ketThuc)) < 0) {
			ketThuc--;
		}
		if (ketThuc < 0) {
			return null;
		}
		int batDau = ketThuc;
		while (batDau > 0 && layMa(tu.charAt(batDau - 1)) >= 0) {
			batDau--;
		}
		if (batDau > 0 && batDau < ketThuc) {
			char truoc = tu.charAt(batDau - 1);
			int ho = layHo(layMa(tu.charAt(batDau)));
			if (((truoc == 'q' || truoc == 'Q') && ho == 9) || ((truoc == 'g' || truoc == 'G') && ho == 5)) {
				batDau++;
			}
		}
		return new int[] {batDau, ketThuc};
	}

	private static boolean laChu(char ch) {
		return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || ch == '\u0111' || ch == '\u0110'
				|| layMa(ch) >= 0;
	}

	private static int layMa(char ch) {
		int ma = NGUYEN_AM.indexOf(ch);
		if (ma >= 0) {
			return ma;
		}
		ma = NGUYEN_AM_HOA.indexOf(ch);
		return ma >= 0 ? ma + 72 : -1;
	}

	private static int layHo(int ma) {
		return ma < 0 ? -1 : ma % 72 / 6;
	}

	private static char layKyTu(int ma) {
		return ma < 72 ? NGUYEN_AM.charAt(ma) : NGUYEN_AM_HOA.charAt(ma - 72);
	}

	/** The same tone and case in another vowel family. */
	private static char doiHo(int ma, int hoMoi) {
		return layKyTu(ma - ma % 72 + hoMoi * 6 + ma % 6);
	}
}
