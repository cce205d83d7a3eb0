/*
 * Base drawer whose update and draw do nothing; override both to add behaviour.
 */
package main;

import javax.microedition.lcdui.Graphics;

public class BoVeDoHoa {

    public BoVeDoHoa() {
    }

    public void capNhat() {
    }

    public void ve(Graphics g) {
    }
}
