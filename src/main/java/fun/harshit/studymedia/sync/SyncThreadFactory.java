package fun.harshit.studymedia.sync;

import java.util.concurrent.ThreadFactory;

/** Thread factory that lets {@link SyncEngine} create the threads. */
public final class SyncThreadFactory implements ThreadFactory {
	@Override
	public final Thread newThread(Runnable runnable) {
		// Every thread from this factory is created by SyncEngine, so any thread setup lives
		// there.
		return SyncEngine.newEmitThread(runnable);
	}
}
