/*
 * Type of a map object or a piece of furniture: its id, "group:name" name, image, kind, draw
 * offsets, prices, placement category and the cells it covers (ToaDoO). Filled by
 * DuLieuGame.readMapItemTypes and by XuLyGoiTin for a map's own objects.
 */
package main;

import java.util.Vector;

public final class Lop_745 {

     public short var_55;
     public String var_18e;
     public short var_c1;
     public short var_e4;
     public short var_110;
     public short var_11e;
     public short var_133;
     public int var_1f1;
     public byte var_21c;
     public Vector var_278;
}
