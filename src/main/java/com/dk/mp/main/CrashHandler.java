/*
 * Installs a process-wide handler for uncaught exceptions: init remembers the handler that was in
 * place before and sets this singleton as the default. uncaughtException logs the thread name and
 * package name with the throwable, then passes it on to the previous handler.
 */
package com.dk.mp.main;

import android.content.Context;

import com.dk.mp.core.util.Logger;

/**
 * 全局异常处理：记录崩溃日志后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * 注册为默认的异常处理器
	 * @param context
	 */
	public void init(Context context) {
		// init must run before any crash, because uncaughtException reads context.
		this.context = context;
		// The previous handler is saved before the replacement, so it still runs after logging and
		// the platform's usual crash handling goes on.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.error("crash in thread " + thread.getName() + " (" + context.getPackageName() + ")", ex);
		if (defaultHandler != null) {
			// If there was no previous handler, the exception is only logged.
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
