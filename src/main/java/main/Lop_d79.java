/*
 * One-time start-up of the mod, run once from MenuTienIch.sub_28a when the start screen first
 * shows. sub_17 makes MenuTienIch.sub_204 load the mod's texts from the resource pack into
 * AutoPlayer (keyText, chatMessages) now, before any automatic run reads them; the intro line it
 * returns is not needed here.
 */
package main;

final class Lop_d79 {
   public final void sub_17() {
      MenuTienIch.sub_204();
   }
}
