/*
 * Plain record holding four int values, with no behaviour of its own.
 */
package main;

public final class ThongSoThoiGian {
    
    public int chiSoA, chiSoB, chiSoC, chiSoD;
}
