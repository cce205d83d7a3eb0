/*
 * Entity that forwards update and drawing to boVe, which must be set before capNhat or ve is
 * called or they throw NullPointerException. The three-argument constructor also keeps the
 * starting coordinates, truncated to short, and stores huong in gocQuay. The remaining fields are
 * only stored here for other code to use.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class ThucTheDoHoa extends ThucTheCoSo {

    public short viTriYNguyen;
    public short viTriXNguyen;
    public int thamSoC;
    public int thamSoD;
    public short gocQuay;
    public int thamSoE = 0;
    public int thamSoF;
    public int thamSoG;
    public byte thamSoH = 0;
    public boolean coA;
    public boolean coB;
    public int thamSoA;
    public BoVeDoHoa boVe;
    public int thamSoB;
    public short thamSoI;

    public ThucTheDoHoa() {
    }

    public ThucTheDoHoa(int toaDoX, int toaDoY) {
        viTriX = toaDoX;
        viTriY = toaDoY;
    }

    public ThucTheDoHoa(int toaDoX, int toaDoY, int huong) {
        viTriX = toaDoX;
        viTriY = toaDoY;
        viTriXNguyen = (short) toaDoX;
        viTriYNguyen = (short) toaDoY;
        gocQuay = (short) huong;
    }

    @Override
    public final void capNhat() {
        boVe.capNhat();
    }

    @Override
    public final void ve(Graphics g) {
        boVe.ve(g);
    }
}
