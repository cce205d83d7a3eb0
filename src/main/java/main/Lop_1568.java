/*
 * Button action of the notice shown to the local player who has been put out of a table (room
 * packet 11 with the player's own id). The server has already taken the seat back, so it only
 * closes the notice and asks again for the table list of the room the player was in.
 */
package main;

final class Lop_1568 implements HanhDong {

	public final void thucHien() {
		ManHinhChinh.sub_6f4();
		Lop_114c.sub_87().sub_10a(NhiemVuNPC.var_76e);
	}
}
