/*
 * Inspects incoming game messages and fishing results while automation is active, and only acts on
 * the screens where each rule applies. handleMessage checks the screen id first and then the
 * keyword sets. The bait flow spans two messages, linked by the private buyingBait flag.
 */
package main;

public final class FishingCheck {
    public static int lastId = 0;
    public static int messageCount = 0;
    public static int purchaseCount = 0;
    public static int fishCount = 0;
    private static boolean buyingBait = false;

    /**
     * Returns true for a message it recognizes in the current screen and automation state, and
     * false otherwise. A stop keyword on screen 23 also returns false, after it has ended the
     * auto-farm loop.
     */
    public static boolean handleMessage(String message) {
        if (BanDo.var_41 == 24) {
            if ((AutoPlayer.running || FarmState.harvesting || Lop_3213.var_137)
                    && message.equals(Lop_505a.sub_3eb())) {
                return true;
            }

            boolean isFarmKey = message.equals(Lop_505a.sub_41d());
            boolean isOtherKey = message.equals(Lop_505a.sub_42d());
            if (isFarmKey || isOtherKey) {
                // Each farm keyword clears only its own flag in AutoState.
                if (isFarmKey) {
                    AutoState.farmActive = false;
                }
                if (isOtherKey) {
                    AutoState.otherActive = false;
                }
                return true;
            }
        }
        if (BanDo.var_41 == 23 && AutoFarmAction.running) {
            if (message.indexOf(Lop_505a.sub_471()) != -1
                    || message.indexOf(Lop_505a.sub_4c8()) != -1
                    || message.indexOf(Lop_505a.sub_4e1()) != -1) {
                return true;
            }

            if (message.indexOf(Lop_505a.sub_52c()) != -1
                    || message.indexOf(Lop_505a.sub_53c()) != -1
                    || message.indexOf(Lop_505a.sub_58c()) != -1
                    || message.indexOf(Lop_505a.sub_5a7()) != -1) {
                AutoFarmAction.running = false;
                return false;
            }
        }
        if (TuDongCauCa.daHoanTat
                && (BanDo.var_41 == 14 || BanDo.var_41 == 15 || BanDo.var_41 == 16)) {
            // A bait prompt buys one of item 448 and sets buyingBait. The next primary-keyword
            // message is then taken as the reply: it raises purchaseCount, clears the flag and
            // sends fishing action 0 for the local player.
            if (message.indexOf("cần sử dụng mồi câu để câu cá") != -1) {
                System.out.println("Mua mồi");
                DichVuBanHang.sub_53().sub_32f(448, 1);
                buyingBait = true;
                return true;
            }
            if (buyingBait && message.equals(Lop_505a.sub_3eb())) {
                buyingBait = false;
                purchaseCount++;
                ManHinhCauCa.layDoiTuong().capNhatNguoi(GameMidlet.var_887.var_5a);
                ManHinhCauCa.layDoiTuong().sub_c9d(0, 0);
                return true;
            }
            // A length above 10 ensures substring(0, 11) cannot throw, and a matching message only
            // raises messageCount.
            if (message.length() > 10 && message.substring(0, 11).equals(Lop_505a.sub_61c())) {
                messageCount++;
                return true;
            }
        }
        return false;
    }

    public static void onCatch(int id, int count) {
        // Only catches by the local player with a positive count are handled.
        if (id != GameMidlet.var_887.var_5a || count <= 0)
            return;

        ManHinhCauCa.layDoiTuong().sub_c9d(0, 0);

        if (!TuDongCauCa.daHoanTat) {
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_6fb[2]);
            return;
        }

        DichVuTaiKhoan.sub_1c().sub_317(lastId, (byte) 0, 1);
    }

    public static boolean onFishingResult(ManHinhCauCa fishingService, TrangThaiCauCa entity, int position,
            short status) {
        if (entity == null)
            return false;

        // Only status -1 is handled, and only it returns true. Entities whose kind is neither 2
        // nor 13 are removed from Park.entities. The others get the new position, are marked ready
        // and updated, and the local player's own entity also sends action 1.
        if (status == -1) {

            if (entity.owner.var_709 != 2 && entity.owner.var_709 != 13) {
                CongVien.var_99c.removeElement(entity);
            } else {
                entity.effectId = position;

                entity.detached = true;
                entity.datTrangThai(0);
                if (entity.owner.var_5a == GameMidlet.var_887.var_5a) {
                    fishingService.sub_c9d(1, 0);
                }
            }

            return true;
        }

        return false;
    }
}
