/*
 * Moves a ring progress bar from 0 to 100 over about ten seconds on an AsyncTask, then hides it.
 * Each AsyncTask override forwards to a helper that calls the superclass method directly.
 * progressBar is cleared when the task finishes or is cancelled, so the task stops holding the
 * view.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.priritec.qunongzhuang.customer.CircleRingProgressBar;

public class ProgressRingTask extends AsyncTask<String, Integer, Boolean> {

	CircleRingProgressBar progressBar;
	/**
	 * Set from the result when the task finishes; stays false if the task is cancelled.
	 */
	public boolean succeeded;

	public ProgressRingTask(CircleRingProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	/**
	 * 101 steps of 100 ms, about 10.1 s in all. The loop never checks isCancelled, and an
	 * interrupt from cancel(true) is caught, so the loop carries on to 100.
	 */
	protected Boolean runInBackground(String... strings) {
		for (int i = 0; i <= 100; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			publishProgress(i);
		}
		return true;
	};

	public void setProgressBar(CircleRingProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	/**
	 * Runs on the UI thread: shows 100, hides the bar, then drops the reference.
	 */
	protected void onTaskFinished(Boolean result) {
		succeeded = result;
		super.onPostExecute(result);
		progressBar.setProgress(100);
		progressBar.setVisibility(View.GONE);
		progressBar = null;
	};

	protected void onProgress(Integer... values) {
		super.onProgressUpdate(values);
		progressBar.setProgress(values[0]);
	};

	/**
	 * AsyncTask's onCancelled(Result) calls onCancelled(), so this path also reaches the
	 * no-argument override that clears progressBar.
	 */
	protected void onTaskCancelled(Boolean result) {
		super.onCancelled(result);
		Log.i(getClass().getSimpleName(), "cancled " + result);
	};

	@Override
	protected Boolean doInBackground(String... strings) {
		return runInBackground(strings);
	}

	@Override
	protected void onCancelled() {
		progressBar = null;
		super.onCancelled();
		Log.i(getClass().getSimpleName(), "cancled no params");
	}

	@Override
	protected void onCancelled(Boolean result) {
		onTaskCancelled(result);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onTaskFinished(result);
	}

	/**
	 * Runs on the UI thread before doInBackground, so progressBar must be set before execute is
	 * called.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
		progressBar.setMaxProgress(100);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgress(values);
	}
}
