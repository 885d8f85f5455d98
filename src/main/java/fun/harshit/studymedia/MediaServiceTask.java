/*
 * Runs one of two MediaPlaybackService static methods on the bound service when the runnable
 * fires.
 */
package fun.harshit.studymedia;

/** Runnable that forwards to a MediaPlaybackService action, chosen by selector. */
public final class MediaServiceTask implements Runnable {

    public final int selector;
    public final MediaPlaybackService service;

    public MediaServiceTask(MediaPlaybackService service, int selector) {
        this.selector = selector;
        this.service = service;
    }

    @Override
    public final void run() {
        // Selector 0 calls runSleepRun. Every other value calls runStopRun rather than failing, so
        // a wrong selector goes unnoticed.
        switch (selector) {
            case 0: MediaPlaybackService.runSleepRun(service); break;
            default: MediaPlaybackService.runStopRun(service); break;
        }
    }
}
