/*
 * Animates and moves one sprite across the map on each update, and draws it with status overlays.
 * update advances four looping counters. While posX is left of the column limit, update walks the
 * stepCounts/stepDistances schedule: each step adds its distance to posX once per tick, for as
 * many ticks as its count. Entering a new step can start the phase, boost or shield overlay. draw
 * reads the same counters and timers, and a positive SongBai freezeTimer stops all movement.
 * It is one racer of SongBai. In this note posX/posY are the inherited var_14/var_77, frame and
 * animState are buocNhay and trangThai, update is sub_42, draw is sub_8b, freezeTimer is SongBai's
 * hieuUng and the finishing order is taken from SongBai's trangThai.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_1480 extends SinhVat {

    public byte var_6b;

    private byte spinTick;

    /**
     * Stops at 9, and below that draw shows phaseImages[phase / 3]. Starting at 6 shows only the
     * last image briefly before it settles.
     */
    private byte phase = 6;

    private int bobTick = 0;

    /**
     * -1 means idle. A step change can arm it only from -1, and it sets the timer to 20.
     */
    private byte shieldTimer = -1;

    private byte boostTimer = -1;

    /**
     * 10 marks that no wave number has been taken yet, so nextWave is claimed only once.
     */
    private byte waveIndex = 10;

    public short var_232, var_286;

    /**
     * Parallel arrays indexed by stepIndex: the ticks left in each step, and the posX change per
     * tick. stepDistances must be at least as long as stepCounts.
     */
    public short[] stepCounts, stepDistances;

    public byte stepIndex;

    public int var_311;

    @Override
    public void sub_42() {
        spinTick++;
        if (spinTick >= 10) {
            spinTick = 0;
        }
        if (phase < 9) {
            phase++;
        }
        bobTick++;
        if (bobTick >= 6) {
            bobTick = 0;
        }
        buocNhay++;
        if (buocNhay == 12) {
            buocNhay = 0;
        }
        if (var_14 < (BanDo.soCot + 1) * BanDo.kichThuocO) {
            if (stepCounts != null && stepIndex < stepCounts.length && SongBai.sub_31().hieuUng <= 0) {
                this.var_14 += stepDistances[stepIndex];
                // A distance of 0 is a standing step (animState 2); any other distance is a
                // walking step (animState 1).
                if (stepDistances[stepIndex] == 0) {
                    trangThai = 2;
                } else {
                    trangThai = 1;
                }
                stepCounts[stepIndex]--;
                if (stepCounts[stepIndex] <= 0) {
                    stepIndex++;
                    if (stepIndex < stepDistances.length) {
                        // At most one overlay starts per step change, checked in this order. A
                        // zero step restarts the phase overlay only after its last run reached 9.
                        if (phase == 9 && stepDistances[stepIndex] == 0) {
                            phase = 0;
                        } else if (boostTimer == -1 && stepDistances[stepIndex] == 2) {
                            // Armed in the same update that then decrements it, so draw sees 19
                            // down to 0, which is twenty frames.
                            boostTimer = 20;
                        } else if (shieldTimer == -1 && stepDistances[stepIndex] == 5) {
                            shieldTimer = 20;
                        }
                    }
                }
            } else {
                // Reached when the schedule is finished, absent or frozen. Once the schedule is
                // finished, the sprite keeps moving by the last distance on every tick.
                trangThai = 0;
                if (stepDistances != null && SongBai.sub_31().hieuUng <= 0) {
                    this.var_14 += stepDistances[stepDistances.length - 1];
                }
                if (waveIndex == 10 && stepCounts != null && stepIndex >= stepCounts.length) {
                    waveIndex = SongBai.sub_31().trangThai++;
                }
            }
            if (boostTimer >= 0) {
                boostTimer--;
            }
            if (shieldTimer >= 0) {
                shieldTimer--;
            }
        }
    }

    @Override
    public void sub_8b(Graphics g) {
        Lop_4f0f p = DuLieuGame.sub_8ca(var_232);
        if (p.var_6a5 == -1) {
            return;
        }
        // The image holds five frames stacked vertically. For example, a height of 200 gives
        // 40-pixel rows, chosen by frameTable[animState][frame].
        int frameHeight = p.var_54d / 5;
        g.drawRegion(p.var_50a,
                0,
                SongBai.bangDuLieu[trangThai][buocNhay] * frameHeight,
                p.var_527, frameHeight, 0,
                var_14 * ThucTheCoSo.var_121,
                var_77 * ThucTheCoSo.var_121, Graphics.HCENTER | Graphics.BOTTOM);
        if (SongBai.sub_31().laChoiDon && var_311 > 0) {
            ManHinhChinh.var_1283.sub_c(g, var_311 + "",
                    var_14 * ThucTheCoSo.var_121 - p.var_527 / 2 - 8 * ThucTheCoSo.var_121,
                    var_77 * ThucTheCoSo.var_121 - GiaoDienCoSo.var_4a4 / 2 - 3 * ThucTheCoSo.var_121,
                    1);
        }
        if (boostTimer >= 0) {
            g.drawImage(SongBai.anhNen,
                    var_14 * ThucTheCoSo.var_121 + p.var_527 / 2,
                    var_77 * ThucTheCoSo.var_121 - frameHeight,
                    Graphics.HCENTER | Graphics.BOTTOM);
        }
        if (phase < 9) {
            g.drawImage(SongBai.anhTrang[phase / 3],
                    var_14 * ThucTheCoSo.var_121,
                    var_77 * ThucTheCoSo.var_121, 3);
        }
        if (shieldTimer >= 0) {
            g.drawImage(SongBai.anhNen2,
                    var_14 * ThucTheCoSo.var_121 + p.var_527 / 2,
                    var_77 * ThucTheCoSo.var_121 - frameHeight,
                    Graphics.HCENTER | Graphics.BOTTOM);
            g.drawImage(SongBai.anhDo[spinTick / 2],
                    var_14 * ThucTheCoSo.var_121 - p.var_527 / 2,
                    var_77 * ThucTheCoSo.var_121, 3);
        }
        if (var_5a == OngKinhCamera.sub_2a().var_3ae.var_5a) {
            g.drawImage(CongVien.var_591,
                    var_14 * ThucTheCoSo.var_121,
                    var_77 * ThucTheCoSo.var_121 - frameHeight - bobTick / 2 - 10 * ThucTheCoSo.var_121, 3);
        }
    }
}
