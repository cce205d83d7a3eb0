/*
 * Action that updates a farm position, but only while a current map exists.
 */
package main;

final class Lop_3eb0 implements HanhDong
{
	private NongTrai nongTrai;
	
	private final Lop_178c viTri;
	
	private final Lop_1c0c trangThai;
	
	Lop_3eb0(final NongTrai nongTrai, final Lop_178c viTri, final Lop_1c0c trangThai)
	{
		super();
		this.nongTrai = nongTrai;
		this.viTri = viTri;
		this.trangThai = trangThai;
	}
	
	@Override
	public final void thucHien()
	{
		if (ManHinhChinh.var_ea3 != null)
		{
			// State type 1 passes 0 and any other type passes 1; for example loai 1 gives 0, loai
			// 2 gives 1.
			this.nongTrai.spawnFoodParticles(this.viTri, this.trangThai.var_25f != 1 ? 1 : 0);
		}
	}
}
