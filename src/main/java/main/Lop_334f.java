/*
 * One saved NPC of HanhDongSaoLuu's list: the NPC id (var_12) and the name shown on its button
 * (var_12d), stored in RMS as "id|name".
 */
package main;

final class Lop_334f {
    public int var_12;
    public String var_12d;

    public Lop_334f(int id, String ten) {
        this.var_12 = id;
        this.var_12d = ten;
    }
}
