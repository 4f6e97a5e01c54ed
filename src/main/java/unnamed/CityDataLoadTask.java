/*
 * Runs CityDataLoader.loadCities on AsyncTask's background thread. The loader posts its own result
 * message, so the task returns nothing. The overridden AsyncTask methods only forward to the
 * helpers above them.
 */
package unnamed;

import android.os.AsyncTask;

class CityDataLoadTask extends AsyncTask<Void, Void, Void> {

	final CityDataLoader loader;

	CityDataLoadTask(CityDataLoader loader) {
		super();
		this.loader = loader;
	}

	protected Void loadInBackground(final Void... args) {
		final long now = System.currentTimeMillis();
		loader.loadCities();
		return null;
	}


	protected void onLoadFinished(final Void none) {
		// Calls super.onPostExecute directly. Calling onPostExecute here would re-enter the
		// override below and loop.
		super.onPostExecute(none);
	}

	@Override
	protected Void doInBackground(Void... args) {
		return loadInBackground(args);
	}

	@Override
	protected void onPostExecute(Void result) {
		onLoadFinished(result);
	}
}
