/*
 * Mutable holder for two strings, with public fields and no validation.
 */
package main;

final class StringPair {
    public String first;
    public String second;

    public StringPair(String zFirst, String zSecond) {
        first = zFirst;
        second = zSecond;
    }
}
