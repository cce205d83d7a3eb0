/*
 * In a background thread, walks NongTrai.var_29f and sends an item request through DichVuNongTrai
 * for each animal flagged var_522 whose var_588 maps to an item, using pen NongTrai.var_75. A chat
 * bubble over every animal shows its outcome. After any send, it polls CoTrangThaiAuto.var_958
 * until it is cleared, for at most 20 seconds, and then shows a result message. thucHien starts a
 * thread only while the static running flag is false.
 */
package main;

import java.util.Vector;

final class Lop_3213 implements HanhDong, Runnable {
    /**
     * Shared by all instances; thucHien sets it before starting the thread and run clears it on
     * both exit paths.
     */
    private static boolean running = false;

    /**
     * Raised while a run is under way and read by FishingCheck.handleMessage; unlike running it
     * stays set when the reply wait times out.
     */
    public static boolean var_137 = false;

    @Override
    public final void thucHien() {
        if (!running) {
            running = true;
            (new Thread(this)).start();
        }

    }

    @Override
    public final void run() {
        running = true;
        Lop_3213.var_137 = true;
        int chuongTrai = NongTrai.farmId;
        Vector animals = NongTrai.animals;
        boolean sent = false;

        for (int i = 0; i < animals.size(); ++i) {
            VatNuoi animal;
            // Animals without var_522 get only the bubble text at [0][0], and no request is sent
            // for them.
            if (!(animal = (VatNuoi) animals.elementAt(i)).var_522) {
                animal.var_920 = new BongBongChat(25, ChuoiModAuto.var_3c6[0][0], (byte) 0);
                animal.var_920.sub_30(animal.var_14, animal.var_77 - 45);
            } else {
                int itemId;
                // var_588 50 and 56 map to 117; 51, 52 and 55 to 118; 53 to 119; 54 to 116. Any
                // other value maps to -1 and gets bubble [0][3].
                switch (animal.var_588) {
                    case 50:
                        itemId = 117;
                        break;
                    case 51:
                        itemId = 118;
                        break;
                    case 52:
                        itemId = 118;
                        break;
                    case 53:
                        itemId = 119;
                        break;
                    case 54:
                        itemId = 116;
                        break;
                    case 55:
                        itemId = 118;
                        break;
                    case 56:
                        itemId = 117;
                        break;
                    default:
                        itemId = -1;
                }

                if (itemId != -1) {
                    // Called before each send with three times the animal count; for example, 4
                    // animals give 12.
                    TienIchAuto.sub_69(itemId, animals.size() * 3, 1);
                    // The flag is raised before the request, so the wait below always sees it set
                    // at least once.
                    CoTrangThaiAuto.var_958 = true;
                    DichVuNongTrai.layDoiTuong().sub_21a(chuongTrai, animal.var_5a, itemId);
                    animal.var_920 = new BongBongChat(25, ChuoiModAuto.var_3c6[0][1], (byte) 0);
                    animal.var_920.sub_30(animal.var_14, animal.var_77 - 45);
                    sent = true;
                } else {
                    animal.var_920 = new BongBongChat(25, ChuoiModAuto.var_3c6[0][3], (byte) 0);
                    animal.var_920.sub_30(animal.var_14, animal.var_77 - 45);
                }
            }
        }

        if (sent) {
            long startTime = System.currentTimeMillis();

            // Wait for the server reply, giving up after 20 seconds
            while (CoTrangThaiAuto.var_958) {
                // Polls in steps of sub_b3(10).
                TienIchAuto.sub_b3(10);
                if (System.currentTimeMillis() - startTime >= 20000L) {
                    // On timeout, running is cleared but Lop_3213.var_137 stays true, and
                    // MenuTienIch.sub_238 is shown with a Lop_2d60.
                    running = false;
                    CoTrangThaiAuto.var_958 = false;
                    MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1], new Lop_2d60());
                    return;
                }
            }
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_3c6[1][1]);
        } else {
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_3c6[1][2]);
        }

        running = false;
        Lop_3213.var_137 = false;
    }
}
