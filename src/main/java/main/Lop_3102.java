/*
 * Hook on the speech lines of the park: while var_85 is on (set by the auto player) each line is
 * kept as "name: text", the newest 20 at most, for the auto features to read.
 */
package main;

import java.util.Vector;

public final class Lop_3102
{
    public static boolean var_85;
    public static Vector dsDong = new Vector();

    public static void sub_44(int userId, String ten, String noiDung)
    {
        if (!var_85)
        {
            return;
        }
        dsDong.addElement(ten + ": " + noiDung);
        if (dsDong.size() > 20)
        {
            dsDong.removeElementAt(0);
        }
    }
}
