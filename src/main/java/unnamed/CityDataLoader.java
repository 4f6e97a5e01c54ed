/*
 * Loads the delivery city list from the asset file citydata.txt, parses it as JSON into
 * DeliveryCityEntry objects, and posts the list to the handler as MESSAGE_LOADED. CityDataLoadTask
 * runs loadCities off the main thread, and the handler receives the list on its own thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Handler;

import com.priritec.qunongzhuang.entry.DeliveryCityEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CityDataLoader {

	/**
	 * Message what codes for the handler; this class itself sends only MESSAGE_LOADED.
	 */
	public static final int MESSAGE_START = 1000;
	public static final int MESSAGE_LOADED = 1001;
	
	
	private Activity activity;
	private Handler handler;

	private ArrayList<DeliveryCityEntry> cities = new ArrayList<>();

	public CityDataLoader(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * If reading fails, the stack trace is printed and the message is still sent, carrying the
	 * current list (empty at first). The handler therefore gets a message either way.
	 */
	final void loadCities() {
		String json = null;
		try {
			json = readCityData();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (json != null) {
			this.cities = (ArrayList) JsonRequestHelper.parseJson(DeliveryCityEntry.class, json, false);
		}
		handler.sendMessage(handler.obtainMessage(MESSAGE_LOADED, cities));
	}

	/**
	 * Lines are concatenated without separators. Any IOException from opening or reading the asset
	 * reaches loadCities.
	 */
	public String readCityData() throws IOException {
		AssetManager am = activity.getAssets();

		String data = "";
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				am.open("citydata.txt")));

		try {
			while (true) {
				String s = reader.readLine();
				if (s == null)
					break;
				data += s;
			}
		} finally {
			reader.close();
		}

		return data;
	}
}
