/*
 * Action that stores a level but does nothing when run.
 */
package main;

final class NoOpAction implements HanhDong {
    private final short level;

    public NoOpAction(short zLevel) {
        this.level = zLevel;
    }

    public final void thucHien() {
    }
}
