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
		DichVuTaiKhoan.sub_1c().sub_33a(muc.maMuc, (byte) muc.soLuong, ManHinhChinh.var_e35.var_3d1.layVanBan());
		ManHinhChinh.dongThongBao();
	}
}
