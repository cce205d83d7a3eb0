/*
 * Passes the pageURL string fixed at construction to GameMidlet.sub_d8 each time it runs.
 */
package main;

final class OpenLinkAction implements HanhDong {

    private final String pageURL;

    OpenLinkAction(String pageURL) {
        this.pageURL = pageURL;
    }

    public final void thucHien() {
        GameMidlet.sub_d8(pageURL);
    }
}
