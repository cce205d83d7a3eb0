/*
 * Action passing CongVien.var_529 and var_56d to sub_40c on DichVuCongVien.layDoiTuong().
 */
package main;

final class Lop_39c1 implements HanhDong
{
	@Override
	public final void thucHien() 
	{
		DichVuCongVien.layDoiTuong().sub_40c(CongVien.var_529, CongVien.var_56d);
	}
}
