package fun.harshit.studymedia.sync;

import android.app.Application;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

/**
 * Zero-argument suppliers selected by {@code selector}; {@code target} is the argument
 * handed to the selected call.
 */
public final class SyncSupplier implements p3.a_2 {
	public final int selector;
	/**
	 * The required type of target depends on the selector: an Application for 0, a
	 * SerialDescriptorImpl otherwise. A mismatch throws ClassCastException only when invoked.
	 */
	public final Object target;

	public SyncSupplier(int selector, Object target) {
		this.selector = selector;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return MediaIngest.deviceId((Application) target);
			default: return SerialDescriptorImpl.a((SerialDescriptorImpl) target);
		}
	}
}
