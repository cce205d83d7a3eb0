/*
 * Base drawer whose update and draw do nothing; override both to add behaviour.
 */
package main;

import javax.microedition.lcdui.Graphics;

public class Lop_19d2 {

    public Lop_19d2() {
    }

    public void sub_69() {
    }

    public void sub_c2(Graphics g) {
    }
}
