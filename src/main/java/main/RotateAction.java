/*
 * Moves var_35f of the Lop_dcb instance between positions 0 to 7, according to the first of codes
 * 8, 2, 6 and 4 that ManHinhChinh.sub_240 accepts. Only one direction is applied per call. Any
 * matching code sets var_8e0 even if the position does not change. The new value is then written
 * back.
 */
package main;

final class RotateAction implements HanhDong {

    public final void thucHien() {
        int var_35f = Lop_dcb.sub_35().chiSoChon;
        // Code 8 map: 0 to 5, 1 to 4, 2 to 7, 3 to 6, 4 to 7; positions 5, 6 and 7 stay put.
        if (ManHinhChinh.sub_240(8)) {
            if (var_35f == 0) {
                var_35f = 5;
            } else if (var_35f == 1) {
                var_35f = 4;
            } else if (var_35f == 3) {
                var_35f = 6;
            } else if (var_35f == 2) {
                var_35f = 7;
            } else if (var_35f == 4) {
                var_35f = 7;
            }
            Lop_dcb.sub_35().daDoiChon = true;
        } else if (ManHinhChinh.sub_240(2)) {
            if (var_35f == 4) {
                var_35f = 1;
            } else if (var_35f == 5) {
                var_35f = 0;
            } else if (var_35f == 6) {
                var_35f = 3;
            } else if (var_35f == 7) {
                var_35f = 4;
            } else if (var_35f == 3) {
                var_35f = 0;
            }
            Lop_dcb.sub_35().daDoiChon = true;
        } else if (ManHinhChinh.sub_240(6)) {
            if (var_35f == 0) {
                var_35f = 3;
            } else if (var_35f == 1) {
                var_35f = 2;
            } else if (var_35f == 3) {
                var_35f = 4;
            } else if (var_35f == 4) {
                var_35f = 2;
            } else if (var_35f == 6) {
                var_35f = 7;
            } else if (var_35f == 5) {
                var_35f = 3;
            }
            Lop_dcb.sub_35().daDoiChon = true;
        } else if (ManHinhChinh.sub_240(4)) {
            if (var_35f == 1) {
                var_35f = 3;
            } else if (var_35f == 2) {
                var_35f = 1;
            } else if (var_35f == 3) {
                var_35f = 0;
            } else if (var_35f == 6) {
                var_35f = 5;
            } else if (var_35f == 7) {
                var_35f = 6;
            } else if (var_35f == 4) {
                var_35f = 3;
            }
            Lop_dcb.sub_35().daDoiChon = true;
        }
        // The write also happens when var_8e0 was already true from before, but then it stores the
        // unchanged value.
        if (Lop_dcb.sub_35().daDoiChon) {
            Lop_dcb.sub_35().chiSoChon = var_35f;
        }
    }
}
