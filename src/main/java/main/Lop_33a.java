/*
 * Base of the popups that ManHinhChinh keeps in var_e6a (the notice box, the input dialog, the
 * amount grid, the icon list). While one is shown it alone gets input and raw keys, and it is
 * painted above the screen and the dialog. A key with neither action nor target (the icon list's
 * OK) closes the popup; popups with their own commands override sub_c9d.
 */
package main;

public abstract class Lop_33a extends GiaoDienCoSo {

	public void sub_c9d(int maLenh, int thamSo) {
		if (ManHinhChinh.var_e6a == this) {
			ManHinhChinh.var_e6a = null;
		}
	}
}
