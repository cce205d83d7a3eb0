/*
 * Flag of the English helper tasks: raised while HarvestTask walks the plots, read by
 * FishingCheck so that fishing waits for the farm run.
 */
package main;

public final class FarmState {
   public static boolean harvesting;
}
