/*
 * Gives a lazily created singleton for checking whether the caller is on the Android main thread
 * and for posting work to it. The main-thread handler is only built on the first runOnMainThread
 * call.
 */
package app.mainthread;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.x_2;

public final class MainThreads extends x_2 {
	public static volatile MainThreads instance;

	@NonNull
	public static final MainThreadConfig config = new MainThreadConfig(0);

	@NonNull
	public final MainHandlerHolder handler = new MainHandlerHolder();

	public MainThreads() {
		super(0);
	}

	@NonNull
	public static MainThreads getInstance() {
		// Because instance is volatile, this unlocked read can safely skip the lock once the
		// singleton exists.
		if (instance != null) {
			return instance;
		}

		synchronized (MainThreads.class) {
			if (instance == null) {
				instance = new MainThreads();
			}
		}

		return instance;
	}

	public final boolean isMainThread() {
		handler.getClass();
		// Compares the main looper's thread with the calling thread.
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	public final void runOnMainThread(@NonNull Runnable runnable) {
		MainHandlerHolder handlerHolder = handler;

		// Lazily create the main-thread handler with double-checked locking
		if (handlerHolder.mainHandler == null) {
			Object lock;

			lock = handlerHolder.lock;
			synchronized (lock) {
				if (handlerHolder.mainHandler == null) {
					handlerHolder.mainHandler = MainHandlerHolder.createHandler(Looper.getMainLooper());
				}
			}
		}

		// post queues the runnable and returns at once, even when the caller is already on the
		// main thread.
		handlerHolder.mainHandler.post(runnable);
	}
}
