/*
 * Closes the guild's dialog, resets its pending and selected indices to -1, then calls
 * ManHinhChinh.dongThongBao.
 */
package main;

final class GuildAction implements HanhDong {
	private HoiNhom guild;
	
	GuildAction(HoiNhom guild) {
		this.guild = guild;
	}

	@Override
	public final void thucHien() {
		HoiNhom.closeDialog(guild);
		HoiNhom.setPendingIndex(guild, -1);
		HoiNhom.setSelectedIndex(guild, -1);
		ManHinhChinh.dongThongBao();
	}
}
