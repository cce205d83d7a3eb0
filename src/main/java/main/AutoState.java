/*
 * Wait-for-reply flags of the English helper tasks. HarvestTask raises harvestPending before each
 * care request and waits until TienIchAuto.sub_145 lowers it on the care reply (the same code
 * that lowers CoTrangThaiAuto.var_7f8). FishingCheck.handleMessage lowers farmActive and
 * otherActive when the farm screen shows their reply keywords.
 */
package main;

final class AutoState {
    public static boolean harvestPending = false;
    public static boolean farmActive = false;
    public static boolean otherActive = false;
}
