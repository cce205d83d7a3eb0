/*
 * Holds two strings and passes them unchanged to GameMidlet.sub_9e each time thucHien runs.
 */
package main;

final class HanhDongLienKet implements HanhDong {
    private final String giaTriA;
    private final String giaTriB;

    HanhDongLienKet(String giaTriA, String giaTriB) {
        this.giaTriA = giaTriA;
        this.giaTriB = giaTriB;
    }

    public final void thucHien() {
        GameMidlet.sub_9e(giaTriA, giaTriB);
    }
}
