/*
 * Takes one packet. KetNoiServer implements it as "send" (queue the packet for the socket); the
 * packet handlers installed in XuLyGoiTin.var_106 implement it as "handle".
 */
package main;

public interface GiaoDienKetNoi {
    void sub_16(GoiTin goiTin);
}
