/*
 * Mutable holder for two strings, with public fields and no validation.
 */
package main;

final class Lop_512b {
    public String first;
    public String second;

    public Lop_512b(String zFirst, String zSecond) {
        first = zFirst;
        second = zSecond;
    }
}
