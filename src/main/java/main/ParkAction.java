/*
 * Triggers a park-service collect for the park held in Park.parkId.
 */
package main;

final class ParkAction implements HanhDong {
    public final void thucHien() {
        ParkService.getInstance().collect(Park.parkId);
    }
}
