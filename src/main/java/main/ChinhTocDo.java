/*
 * Handles the speed setting in two steps. A mode-0 instance opens an input dialog, prefilled with
 * the current MenuTienIch.var_769, and passes a mode-1 instance as its callback. The mode-1
 * instance parses the text, clamps it, stores it, saves it to RMS and reports the result.
 */
package main;

public final class ChinhTocDo implements HanhDong {

    private final byte cheDo;

    /**
     * The no-argument form is mode 0, the entry point that opens the dialog.
     */
    public ChinhTocDo() {
        cheDo = (byte) 0;
    }

    public ChinhTocDo(final byte cheDo) {
        this.cheDo = cheDo;
    }

    @Override
    public final void thucHien() {
        if (cheDo == 0) {
            ManHinhChinh.var_e35.moHopThoaiNhap("Nhập tốc độ (số càng nhỏ tốc độ càng nhanh):", new ChinhTocDo((byte) 1), 1);
            ManHinhChinh.var_e35.var_3d1.datVanBan(Long.toString(MenuTienIch.var_769));
        } else if (cheDo == 1){
            try {
                final String chuoi = ManHinhChinh.var_e35.var_3d1.layVanBan().trim();
                // Blank input falls back to 25 and negatives become 0. Non-numeric text throws,
                // which is caught below and leaves the stored value unchanged.
                long tocDo = 25;
                if (chuoi.length() > 0) {
                    tocDo = Long.parseLong(chuoi);
                }

                if (tocDo < 0) {
                    tocDo = 0;
                }

                MenuTienIch.var_769 = tocDo;

                // Saved as a decimal string under the key ChuoiModAuto.var_64f[0].
                LuuTruRMS.ghiRMS(ChuoiModAuto.var_64f[0], Long.toString(MenuTienIch.var_769));
                ManHinhChinh.var_e6a = null;
                ManHinhChinh.hienThongBao("Đã cài tốc độ: " + tocDo);
            } catch (Exception e) {
                ManHinhChinh.hienThongBao("Giá trị không hợp lệ!");
            }
        }
    }
}
