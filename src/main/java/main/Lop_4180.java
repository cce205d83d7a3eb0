/*
 * Moves on the farm: calls NongTrai.sub_11cb with the static var_cf8 and toaDo.var_38b, then
 * sub_11e7 on the held farm, in that order.
 */
package main;

final class Lop_4180 implements HanhDong {
	
	private NongTrai nongTrai;
	
	private final ToaDoO toaDo;
	
	Lop_4180(NongTrai nongTrai, ToaDoO toaDo) {
		this.nongTrai = nongTrai;
		this.toaDo = toaDo;
	}

	@Override
	public void thucHien() {
		NongTrai.plantSeedAt(NongTrai.pendingPlot, toaDo.var_38b) ;
		NongTrai.sub_11e7(nongTrai);
		
	}

}
