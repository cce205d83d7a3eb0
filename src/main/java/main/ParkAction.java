/*
 * Triggers a park-service collect for the park held in Park.parkId.
 */
package main;

final class ParkAction implements HanhDong {
    public final void thucHien() {
        DichVuCongVien.layDoiTuong().sub_268(CongVien.var_529);
    }
}
