/*
 * Action that updates a farm position, but only while a current map exists.
 */
package main;

final class Lop_3eb0 implements HanhDong
{
	private NongTrai nongTrai;
	
	private final ViTri viTri;
	
	private final TrangThaiViTri trangThai;
	
	Lop_3eb0(final NongTrai nongTrai, final ViTri viTri, final TrangThaiViTri trangThai)
	{
		super();
		this.nongTrai = nongTrai;
		this.viTri = viTri;
		this.trangThai = trangThai;
	}
	
	@Override
	public final void thucHien()
	{
		if (BanDo.banDoHienTai != null)
		{
			// State type 1 passes 0 and any other type passes 1; for example loai 1 gives 0, loai
			// 2 gives 1.
			this.nongTrai.capNhatViTri(this.viTri, this.trangThai.loai != 1 ? 1 : 0);
		}
	}
}
