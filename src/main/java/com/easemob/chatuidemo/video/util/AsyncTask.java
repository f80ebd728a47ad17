package com.easemob.chatuidemo.video.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 后台任务：onPreExecute 在调用线程，doInBackground 在线程池，onPostExecute 回到主线程
 */
public abstract class AsyncTask<Params, Progress, Result> {

	/**
	 * Cached pool: no limit on concurrent tasks, and idle threads are reused.
	 */
	private static final Executor EXECUTOR = Executors.newCachedThreadPool();
	private static Handler mainHandler() {
		return new Handler(Looper.getMainLooper());
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
		// Runs on the caller's thread, before the task is queued.
		onPreExecute();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Result result = doInBackground(params);
				mainHandler().post(new Runnable() {
					@Override
					public void run() {
						// Posting through the main looper is what lets onPostExecute touch views.
						onPostExecute(result);
					}
				});
			}
		});
		return this;
	}
}
