/*
 * Quest service used by QuestAction: one shared instance; startQuest starts the quest handler
 * (DichVuNhiemVu.batDau), which opens the quest screen and takes the quest packets. The server
 * picks the quest, so the id is not sent.
 */
package main;

final class QuestManager {
	private static QuestManager instance;

	static QuestManager getInstance() {
		if (instance == null) {
			instance = new QuestManager();
		}
		return instance;
	}

	final void startQuest(int questId) {
		DichVuNhiemVu.batDau();
	}
}
