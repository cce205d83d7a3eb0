/*
 * Opens an input dialog whose confirmation runs a ValueInputAction bounded by the min and max
 * given at construction.
 */
package main;

final class InputAction implements Action {
    private final int minValue;
    private final int maxValue;

    public InputAction(int zMin, int zMax) {
        this.minValue = zMin;
        this.maxValue = zMax;
    }

    public final void thucHien() {
        MainScreen.inputDialog.openInputDialog(Language.titleInputLabel, new ValueInputAction(this.minValue, this.maxValue), 1);
    }
}
