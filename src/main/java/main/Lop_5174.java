/*
 * Loads a schedule of slot and delay pairs from a record store and cycles through it on a
 * background thread, showing and hiding each slot in turn. The static running flag is shared by
 * all instances. An instance built with false clears that flag, which ends a loop already in
 * progress. A loop that is already running blocks a second start. Missing or bad data resets the
 * state and shows an error instead of starting the loop.
 */
package main;

import javax.microedition.rms.RecordStore;

final class Lop_5174 implements HanhDong, Runnable {
    private int sleepMs;
    private long lastRun = 0;
    private ScheduleItem[] schedule;
    private int index = 0;
    public static volatile boolean running = false;

    private boolean enabled;

    public Lop_5174(boolean bEnabled) {
        this.enabled = bEnabled;
    }

    /**
     * Clears this instance, the shared running flag and CanvasCoSo.var_31b together, so a failed
     * load leaves nothing marked active.
     */
    private void resetState() {
        this.enabled = false;
        running = false;
        CanvasCoSo.var_31b = false;
    }

    private static void closeQuietly(RecordStore store) {
        if (store != null) {
            try {
                store.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    public final void thucHien() {
        if(!this.enabled) {
            running = false;
            ManHinhChinh.sub_1c6(ChuoiModAuto.var_5c4[19]);
            return;
        }

        if (!running) {
            running = true;
            RecordStore store = null;
            try {
                // A store with fewer than three records is treated as unusable and deleted, so the
                // next attempt starts from an empty state.
                if((store = RecordStore.openRecordStore(ChuoiModAuto.var_5c4[16], false)) == null
                        || store.getNumRecords() < 3) {
                    this.resetState();
                    if(store != null) {
                        store.closeRecordStore();
                        RecordStore.deleteRecordStore(ChuoiModAuto.var_5c4[16]);
                    }

                    ManHinhChinh.hienThongBao(ChuoiModAuto.var_5c4[21]);
                    return;
                }

                // Record 1 holds "slot:seconds" pairs separated by commas, record 2 the poll interval
                String password = new String(store.getRecord(1));
                String sleepString = new String(store.getRecord(2));
                String[] parts = TienIchAuto.sub_18e(password, ",");
                this.schedule = new ScheduleItem[parts.length];

                for(int index2 = 0; index2 < this.schedule.length; ++index2) {
                    String part;
                    if((part = parts[index2]).indexOf(":") == -1) {
                        this.resetState();
                        ManHinhChinh.hienThongBao(ChuoiModAuto.var_5c4[20]);
                        store.closeRecordStore();
                        return;
                    }

                    String[] subParts = TienIchAuto.sub_18e(part, ":");
                    // Delays are read in seconds and kept in milliseconds: "3:10,5:20" becomes
                    // slot 3 after 10000 ms and slot 5 after 20000 ms.
                    this.schedule[index2] = new ScheduleItem(Integer.parseInt(subParts[0]),
                            Long.parseLong(subParts[1]) * 1000L);
                }

                // The poll interval is made non-negative, so "-500" behaves like 500.
                this.sleepMs = Math.abs(Integer.parseInt(sleepString));
                store.closeRecordStore();
            }
            catch(NumberFormatException e) {
                this.resetState();
                closeQuietly(store);
                ManHinhChinh.hienThongBao(ChuoiModAuto.var_5c4[21]);
                return;
            }
            catch(Exception e) {
                this.resetState();
                closeQuietly(store);
                ManHinhChinh.hienThongBao(ChuoiModAuto.var_5c4[22]);
                return;
            }

            new Thread(this).start();
        }
    }

    @Override
    public final void run() {
        ManHinhChinh.sub_1c6(ChuoiModAuto.var_5c4[23]);

        while(running) {
            // lastRun starts at 0, so the first item fires on the first pass. Each later item
            // waits its own delay, counted from when the previous item fired. After the last item
            // the index wraps back to 0. A key is held for one pause before it is released, so an
            // arrow key walks the player as a held key does.
            if(System.currentTimeMillis() - this.lastRun >= this.schedule[this.index].thoiDiem) {
                ManHinhChinh.var_293.sub_13e(this.schedule[this.index].giaTri);
                TienIchAuto.sub_b3(this.sleepMs);
                ManHinhChinh.var_293.sub_184(this.schedule[this.index].giaTri);
                this.lastRun = System.currentTimeMillis();
                ++this.index;
                this.index %= this.schedule.length;
            }

            TienIchAuto.sub_b3(this.sleepMs);
        }
    }
}
