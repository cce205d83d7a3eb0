/*
 * Saves what Lop_1be.sub_177 returns for its var_d8, calls the park service's sub_178 with the
 * character's var_5a and false, then hands the saved value back through sub_247.
 */
package main;

final class RemoveCharacterAction implements HanhDong {

    private final NhanVat character;

    RemoveCharacterAction(NhanVat character) {
        this.character = character;
    }

    public final void thucHien() {
        Lop_167f saved = (Lop_1be.sub_48().sub_177(Lop_1be.sub_48().var_d8));
        DichVuCongVien.layDoiTuong().sub_178(character.var_5a, false);
        Lop_1be.sub_48().sub_247(saved);
    }
}
