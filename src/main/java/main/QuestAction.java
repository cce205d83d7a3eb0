/*
 * Closes the current screen, then starts the quest whose id NhiemVuNPC.questId holds.
 */
package main;

final class QuestAction implements HanhDong {

    @Override
    public final void thucHien() {
        ManHinhChinh.sub_6f4();
        QuestManager.getInstance().startQuest(NhiemVuNPC.questId);
    }
}
