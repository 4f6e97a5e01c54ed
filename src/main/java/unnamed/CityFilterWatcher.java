/*
 * Filters the city picker's search results each time the query text changes and writes the matches
 * into the search result adapter. A query whose first character is ASCII is treated as pinyin and
 * is matched only against the group that shares that initial. Any other first character starts a
 * substring search over every city name. An empty query just clears the results.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.priritec.qunongzhuang.entry.SingleCity;
import com.priritec.qunongzhuang.entry.newEntry.HanZi;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;

import java.util.ArrayList;
import java.util.List;

public class CityFilterWatcher implements TextWatcher {
    final SelectCheckInCity city;
    public CityFilterWatcher(SelectCheckInCity city) {
        this.city = city;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            SelectCheckInCity.getSearchResultAdapter(city).clearCities();
        } else {
            ArrayList<SingleCity> tempCities = new ArrayList<SingleCity>();
            // 首先解析一下输入
            String firstWord = editable.charAt(0) + "";
            // Uppercasing lets a lowercase letter such as b match a group initial B.
            firstWord = firstWord.toUpperCase();
            // Characters up to 128 count as Latin input, while Chinese characters fall above this
            // and take the name branch.
            if (firstWord.charAt(0) <= 128) {
                // 拼音搜索
                ArrayList<SingleCity> cityList;
                for (int i = 0; i < SelectCheckInCity.getCityGroups(city).size(); i++) {
                    if (SelectCheckInCity.getCityGroups(city).get(i).getInitial()
                            .equals(firstWord)) {
                        cityList = SelectCheckInCity.getCityGroups(city).get(i).getCitys();
                        tempCities.addAll(cityList);
                        // Only the first group with a matching initial is copied.
                        break;
                    }
                }
                int indexx = 0;
                boolean didMatch = false;
                String inText = editable.toString().toUpperCase();
                // Walking backwards means that removing index i shifts only elements already
                // checked, so no city is skipped.
                for (int i = tempCities.size() - 1; i >= 0; i = i - 1) {
                    List<HanZi> pinyins = tempCities.get(i).getPinYinList();
                    // A city stays if either the pinyin check or the city check accepts the
                    // uppercased query; indexx is always 0 here.
                    didMatch = SelectCheckInCity.checkPinyinMatch(city, inText, pinyins, indexx);
                    if (!didMatch) {
                        didMatch = SelectCheckInCity.checkCityMatch(city, inText, tempCities.get(i));
                    }
                    if (!didMatch) {
                        tempCities.remove(i);
                    }
                }
            } else {
                // 汉字搜索
                for (int i = 0; i < SelectCheckInCity.getAllCities(city).size(); i++) {
                    // The name search uses the query as typed, without uppercasing.
                    if (SelectCheckInCity.getAllCities(city).get(i).getCityname()
                            .contains(editable.toString())) {
                        tempCities.add(SelectCheckInCity.getAllCities(city).get(i));
                    }
                }
            }
            SelectCheckInCity.getSearchResultAdapter(city).setCities(tempCities);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
