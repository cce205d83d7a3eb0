/*
 * An action that, when run, passes its stored item and the count 1 to the farm's sub_3f3.
 */
package main;

final class Lop_b2c implements HanhDong {

	private NongTrai farm;
	private final Lop_178c item;

	Lop_b2c(NongTrai farm, Lop_178c item) {
		this.farm = farm;
		this.item = item;
	}

	public final void thucHien() {
		farm.spawnFoodParticles(item, 1);
	}
}
