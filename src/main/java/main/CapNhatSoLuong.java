/*
 * Action that reads the input dialog text as the item's new quantity and then refreshes the item.
 */
package main;

final class CapNhatSoLuong implements HanhDong
{
	private MucGiaoDich muc;
	
	CapNhatSoLuong(final MucGiaoDich muc)
	{
		super();
		this.muc = muc;
	}
	
	@Override
	public final void thucHien()
	{
		try
		{
			this.muc.soLuong = Integer.parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan());
		}
		catch (final Exception e)
		{
			// Text that is not an integer leaves the quantity unchanged and skips capNhat.
			return;
		}
		this.muc.capNhat();
	}
}
