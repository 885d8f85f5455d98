package fun.harshit.studymedia;

/** Runnable that forwards to a MediaHub action, chosen by selector. */
public final class MediaHubTask implements Runnable {

    public final int selector;

    public MediaHubTask(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        // Static calls only. 0 and 1 are fixed; any other value runs onServiceStoppingNow.
        switch (selector) {
            case 0: MediaHub.sleepEndOfChapterNow(); break;
            case 1: MediaHub.cancelSleepTimer(); break;
            default: MediaHub.onServiceStoppingNow(); break;
        }
    }
}
