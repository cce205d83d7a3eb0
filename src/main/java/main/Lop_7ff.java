/*
 * Queued for a growing plot that shows frame 36 (var_561 set): runs farm action 1 on the cursor
 * plot as a plain local action (target -1), which clears var_561 and sends item 100.
 */
package main;

final class Lop_7ff implements HanhDong {
   private final NongTrai nongTrai;

   Lop_7ff(NongTrai nongTrai) {
      this.nongTrai = nongTrai;
   }

   public final void thucHien() {
      NongTrai.sub_110b(this.nongTrai, (byte)1, -1);
   }
}
