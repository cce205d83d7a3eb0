/*
 * Runs after the Smart Auto settings are saved (FarmSettingsForm): offers to start the auto-farm
 * routine with the mod's intro line, the same prompt the farm's command 21 shows.
 */
package main;

final class OpenMainAction implements HanhDong {
    public final void thucHien() {
        ManHinhChinh.sub_62d(MenuTienIch.sub_204(), new AutoPlayer(true));
    }
}
