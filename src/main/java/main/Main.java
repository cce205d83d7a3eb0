/*
 * getXorString keeps every element except the last and subtracts the array length minus one from
 * each to get a char. For example, {73, 74, 0} gives the chars 71 and 72.
 */
package main;

public class Main {

    public static String getXorString(int[] i) {
        int base = i.length - 1;
        int total = 0;
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < base; j++) {
            total += i[j];
            sb.append((char) (i[j] - base));
        }
        return sb.toString();
    }
}
