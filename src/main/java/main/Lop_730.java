/*
 * Accept button of a friend request shown in the Lop_1be chat list (CongVien.sub_768): takes the
 * request entry out of the list and answers the park service's sub_178 with the character's id
 * and true. RemoveCharacterAction is the refusing twin that answers false.
 */
package main;

final class Lop_730 implements HanhDong {

    private final NhanVat character;

    Lop_730(NhanVat character) {
        this.character = character;
    }

    public final void thucHien() {
        Lop_167f saved = (Lop_1be.sub_48().sub_177(Lop_1be.sub_48().var_d8));
        DichVuCongVien.layDoiTuong().sub_178(character.var_5a, true);
        Lop_1be.sub_48().sub_247(saved);
    }
}
