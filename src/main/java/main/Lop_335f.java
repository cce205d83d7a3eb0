/*
 * Hook called by XuLyGoiTin.sub_72 with every character (NhanVat) and NPC (Lop_185e) read from
 * a map's content packet, before the list is used. The code gives no work for it to do on that
 * list, so it leaves the list as it is.
 */
package main;

import java.util.Vector;

final class Lop_335f {

	static void sub_10(Vector danhSach) {
	}
}
