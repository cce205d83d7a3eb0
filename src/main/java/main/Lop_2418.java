/*
 * Calls sub_fca on the NongTrai instance returned by sub_51.
 */
package main;

final class Lop_2418 implements HanhDong {

    public final void thucHien() {
        NongTrai.sub_51().sub_fca();
    }
}
