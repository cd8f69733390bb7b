// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread helpers. */
public final class StackUtils {

	private StackUtils() {
	}

	/** A factory of daemon threads named "name-1", "name-2", ... */
	public static ThreadFactory newNamedThreadFactory(final String name) {
		final AtomicInteger counter = new AtomicInteger();
		return new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				final Thread t = new Thread(r, name + "-" + counter.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		};
	}
}
