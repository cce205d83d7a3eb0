/*
 * Runs when an animal is chosen for a farm slot. Only when the seed's var_63d is 4 does it first
 * place the animal locally and mark it as the farm's current animal with a timestamp. The request
 * carrying NongTrai.var_75, the animal id and the slot is sent in every case.
 */
package main;

final class Lop_3f40 implements HanhDong {
	
	private NongTrai nongTrai;
	
	private final HatGiong hatGiong;
	
	private final short viTri;
	
	private final VatNuoi vatNuoi;
	
	Lop_3f40(NongTrai nongTrai, HatGiong hatGiong, short viTri, VatNuoi vatNuoi) {
		this.nongTrai = nongTrai;
		this.hatGiong = hatGiong;
		this.viTri = viTri;
		this.vatNuoi = vatNuoi;
	}

	@Override
	public void thucHien() {
		
		if (hatGiong.var_63d == 4)
		{
			NongTrai.sub_110b(nongTrai, (byte) 4, viTri);
			BanDo.var_49d = vatNuoi;
			nongTrai.var_d58 = (VatNuoi) BanDo.var_49d;
			nongTrai.var_d58.var_771 = true;
			// Records the time from ManHinhChinh.sub_817 on the newly placed animal.
			nongTrai.var_d58.var_77b = ManHinhChinh.sub_817();
		}

		DichVuNongTrai.layDoiTuong().sub_21a(NongTrai.farmId, vatNuoi.var_5a, viTri);
	}

}
