/*
 * Supplies a no-argument action over a single host. By kind it shows a download-blocked notice in
 * the web sheet or the reader dialog, retries the player, or opens Spotify or reports.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import kotlin.jvm.functions.Function0;

// kind:
// 0: showDownloadBlocked(host) of the web sheet
// 1: showDownloadBlocked(host) of the reader dialog
// 2: playerRetry(host)
// other: openSpotifyOrReport(host)
public final class LoaderSupplierAction implements Function0 {
    public final int kind;
    public final g2_2 host;

    public LoaderSupplierAction(g2_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Every value outside 0 to 2 reaches openSpotifyOrReport, so a mistyped kind such as 5
        // does not fail but runs that routine.
        switch (kind) {
            case 0:
                return WebReaderKt$DsWebSheet$1.showDownloadBlocked(host);
            case 1:
                return WebReaderKt$WebReaderDialog$3.showDownloadBlocked(host);
            case 2:
                return MediaPlayerUiKt.playerRetry(host);
            default:
                return MediaSpotifyUiKt.openSpotifyOrReport(host);
        }
    }
}
