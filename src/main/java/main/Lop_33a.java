/*
 * Base of the popups that ManHinhChinh keeps in var_e6a (the notice box, the input dialog, the
 * amount grid, the icon list). While one is shown it alone gets input and raw keys, and it is
 * painted above the screen and the dialog.
 */
package main;

public abstract class Lop_33a extends GiaoDienCoSo {
}
