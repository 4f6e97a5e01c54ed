/*
 * Gson type token for ArrayList<City>, which lets LoadCitiesTask parse city JSON into a typed
 * list. owner is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.priritec.qunongzhuang.entry.City;

import java.util.ArrayList;

class CityListToken extends TypeToken<ArrayList<City>> {
    final LoadCitiesTask owner;

    CityListToken(LoadCitiesTask loadcitiestask) {
        owner = loadcitiestask;
    }
}
