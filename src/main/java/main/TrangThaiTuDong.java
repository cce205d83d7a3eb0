/*
 * Flag raised by TuDongChoAn while its run over the farm animals is under way.
 */
package main;

final class TrangThaiTuDong {
    public static boolean dangBan = false;
}
