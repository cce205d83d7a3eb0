/*
 * Action that saves the input dialog's text under the item's code and its quantity cast to a byte,
 * then closes the notice.
 */
package main;

final class LuuGiaTriNhap implements HanhDong
{
	private MucGiaoDich muc;
	
	LuuGiaTriNhap(final MucGiaoDich muc)
	{
		super();
		this.muc = muc;
	}
	
	@Override
	public final void thucHien()
	{
		QuanLyDuLieu.layInstance().luuGiaTri(muc.maMuc, (byte) muc.soLuong, ManHinhChinh.hopThoaiNhap.oNhap.layVanBan());
		ManHinhChinh.dongThongBao();
	}
}
