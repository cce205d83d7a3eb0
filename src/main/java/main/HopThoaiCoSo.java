/*
 * Base of the dialogs that ManHinhChinh keeps in var_da1 (the option menu and the list dialog).
 * While one is open it gets input and logic each tick instead of the screen, and it receives no
 * raw keys.
 */
package main;

public abstract class HopThoaiCoSo extends GiaoDienCoSo {
}
