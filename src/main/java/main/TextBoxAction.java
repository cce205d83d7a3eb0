/*
 * When run, calls sub_1d9 on the stored OVanBan only if OVanBan.sub_554 returns true for it.
 */
package main;

final class TextBoxAction implements HanhDong {
    private OVanBan box;

    TextBoxAction(OVanBan box) {
        this.box = box;
    }

    @Override
    public final void thucHien() {
        if (OVanBan.sub_554(this.box)) {
            this.box.sub_1d9();
        }
    }
}
