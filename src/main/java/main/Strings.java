/*
 * English-named view of the mod's string table ChuoiModAuto, used by the English-named mod files.
 * Each member is the same array as the ChuoiModAuto field named beside it; no text is kept here.
 */
package main;

final class Strings {
    static final String[] textsAuto = ChuoiModAuto.chuoiMenu;
    static final String[][] textsA = ChuoiModAuto.var_492;
    static final String[] textsRms = ChuoiModAuto.var_5c4;
    static final String[] textsFarm = ChuoiModAuto.var_871;
    static final String[] menuTexts = ChuoiModAuto.var_450;
    static final String[] textsHarvest = ChuoiModAuto.var_2b5;
    static final String[] textsFlag = ChuoiModAuto.THONG_BAO_AUTO_TRA_LOI;
    static final String[] textsTimeout = ChuoiModAuto.var_362;
    static final String[][] textsNested = ChuoiModAuto.var_1fb;
    static final String[] textsWarn = ChuoiModAuto.var_6fb;
}
