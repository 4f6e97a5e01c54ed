/*
 * Turns server JSON into model objects and sends requests through the xUtils HTTP client, handing
 * results to an Android Handler as messages. Most request methods end in requestWithLogin, which
 * stamps the URL with the time, picks GET or POST and attaches a ParseStringCallback that calls
 * parseJson. requestUrl instead attaches a GrouponDetailCallback, which also calls
 * parseGrouponAttr. parseGrouponAttr reads up to two attribute lists by hand with org.json. It
 * then fills a grid of per-combination cells through buildCompositeAttr.
 */
package unnamed;

import android.os.Handler;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.GrouponAttr;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestHelper {

    /**
     * Default codes for msg.what, used by requestDefault and requestWithFlag when the caller gives
     * none.
     */
    public static final int SUCCESS_WHAT = 1;

    public static final int ERROR_WHAT = 0;

    public static final int LOAD_MORE_WHAT = 2;

    public static final int REFRESH_WHAT = 3;

    /**
     * With isOneBean true, the JSON parses as one object of type; with false, it parses as
     * ArrayList<type> through ListParameterizedType. The result is returned as Object, so callers
     * cast it. Gson exceptions are not caught here.
     */
    public static <E> Object parseJson(Class<E> type, String json, boolean isOneBean) {
        Gson gson = new Gson();
        if (isOneBean) {
            return gson.fromJson(json, type);
        } else {
            return gson.fromJson(json, new ListParameterizedType(type));
        }
    }

    /**
     * Builds the model field by field. Any missing key or wrong type throws JSONException out of
     * this method, except inside buildCompositeAttr, which catches its own. A nonzero has_attr
     * flag makes its title, selected index and list required.
     */
    public static <E extends GrouponAttr> Object parseGrouponAttr(Class<E> type, String json) throws JSONException {
        GrouponAttr attr = new GrouponAttr();
        JSONObject jsonObject = new JSONObject(json);
        attr.setHas_attr_1(jsonObject.getInt("has_attr_1"));
        attr.setHas_attr_2(jsonObject.getInt("has_attr_2"));
        ArrayList<GrouponAttr.Attr> attr_1_list = new ArrayList<GrouponAttr.Attr>();
        if (attr.getHas_attr_1() != 0) {
            attr.setAttr_title_1(jsonObject.getString("attr_title_1"));
            attr.setSelected_attr_1(jsonObject.getInt("selected_attr_1"));
            JSONArray attr1Array = jsonObject.getJSONArray("attr_1");
            // Each item needs attr_id, attr_name, attr_image, attr_price_format and an integer
            // attr_price. One missing field aborts the whole parse.
            for (int i = 0; i < attr1Array.length(); i++) {
                JSONObject s = attr1Array.getJSONObject(i);
                GrouponAttr.Attr attr1 = attr.new Attr();
                attr1.setAttr_id(s.getString("attr_id"));
                attr1.setAttr_name(s.getString("attr_name"));
                attr1.setAttr_image(s.getString("attr_image"));
                attr1.setAttr_image(s.getString("attr_image"));
                attr1.setAttr_price_format(s.getString("attr_price_format"));
                attr1.setAttr_price(s.getInt("attr_price"));
                attr_1_list.add(attr1);
            }
            attr.setAttr_1(attr_1_list);
        }

        ArrayList<GrouponAttr.Attr> list2 = new ArrayList<GrouponAttr.Attr>();
        if (attr.getHas_attr_2() != 0) {
            attr.setAttr_title_2(jsonObject.getString("attr_title_2"));
            attr.setSelected_attr_2(jsonObject.getInt("selected_attr_2"));
            JSONArray attr2Array = jsonObject.getJSONArray("attr_2");
            for (int i = 0; i < attr2Array.length(); i++) {
                JSONObject s = attr2Array.getJSONObject(i);
                GrouponAttr.Attr attr1 = attr.new Attr();
                attr1.setAttr_id(s.getString("attr_id"));
                attr1.setAttr_name(s.getString("attr_name"));
                attr1.setAttr_image(s.getString("attr_image"));
                attr1.setAttr_image(s.getString("attr_image"));
                attr1.setAttr_price_format(s.getString("attr_price_format"));
                attr1.setAttr_price(s.getInt("attr_price"));
                list2.add(attr1);
            }
            attr.setAttr_2(list2);
        }

        // Each dimension defaults to 1, so a deal with one attribute still gets a single-row or
        // single-column grid. Only a flag equal to exactly 1 replaces the default with its list
        // size. For example, 3 colours and 2 sizes give a 3x2 grid, and colours alone give 3x1.
        int[] dims = {1, 1};
        if (attr.getHas_attr_1() != 0 || attr.getHas_attr_2() != 0) {
            if (attr.getHas_attr_1() == 1) {
                dims[0] = attr_1_list.size();
            }
            if (attr.getHas_attr_2() == 1) {
                dims[1] = list2.size();
            }

            GrouponAttr.Compositeattraibute[][] compositeattraibutes = new GrouponAttr.Compositeattraibute[dims[0]][dims[1]];
            // This object is required whenever either flag is nonzero. If it is missing,
            // getJSONObject throws, and the whole method fails, not just the grid.
            JSONObject jsonObj = jsonObject.getJSONObject("attr_1_2");
            if (attr.getHas_attr_1() == 1 && attr.getHas_attr_2() == 1) {
                for (int i = 0; i < attr_1_list.size(); i++) {
                    for (int j = 0; j < list2.size(); j++) {
                        // Each cell [i][j] is keyed by the two attr_id values. For example, ids
                        // "12" and "7" read attr_price_12_7, attr_limit_num_12_7,
                        // attr_price_12_7_format and attr_score_12_7.
                        GrouponAttr.Compositeattraibute compositeattraibute = buildCompositeAttr(attr, jsonObj, attr_1_list.get(i).getAttr_id(), list2.get(j).getAttr_id());
                        compositeattraibutes[i][j] = compositeattraibute;
                    }
                }
            } else if (attr.getHas_attr_1() == 1) {
                for (int i = 0; i < attr_1_list.size(); i++) {
                    // With only the first attribute, the second id is the string "0". So id "12"
                    // reads attr_price_12_0 and fills column 0.
                    GrouponAttr.Compositeattraibute compositeattraibute = buildCompositeAttr(attr, jsonObj, attr_1_list.get(i).getAttr_id(), "0");
                    compositeattraibutes[i][0] = compositeattraibute;
                }
            } else if (attr.getHas_attr_2() == 1) {
                for (int j = 0; j < list2.size(); j++) {
                    // The mirror case: the first id is "0", and the loop fills row 0.
                    GrouponAttr.Compositeattraibute compositeattraibute = buildCompositeAttr(attr, jsonObj, "0", list2.get(j).getAttr_id());
                    compositeattraibutes[0][j] = compositeattraibute;
                }
            }
            attr.setCompositeattraibutes(compositeattraibutes);
        }
        return attr;
    }

    /**
     * Fills one cell from four keys built from s and s1. A JSONException from a missing key is
     * only printed. The cell is still returned, with fields read before the failure set and later
     * fields left as the new object had them. price comes from a string value through
     * Float.parseFloat.
     */
    private static GrouponAttr.Compositeattraibute buildCompositeAttr(GrouponAttr attr, JSONObject jsonObj, String s, String s1) {
        GrouponAttr.Compositeattraibute compositeattraibute = attr.new Compositeattraibute();
        try {
            compositeattraibute.price = Float.parseFloat(jsonObj.getString("attr_price_" + s + "_" + s1));
            compositeattraibute.number = jsonObj.getInt("attr_limit_num_" + s + "_" + s1);
            compositeattraibute.format = jsonObj.getString("attr_price_" + s + "_" + s1 + "_format");
            compositeattraibute.score = jsonObj.getString("attr_score_" + s + "_" + s1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return compositeattraibute;
    }

    /**
     * Parses a list (isOneBean false) and attaches account data when logged in, the same path as
     * requestWithCache.
     */
    public static <E> void requestAsync(Class<E> type, String url, int SUCCESS_WHAT,
                                        int ERROR_WHAT, Handler handler) {
        requestWithCache(type, url, SUCCESS_WHAT, ERROR_WHAT, handler, false);
    }

    /**
     * Sends a GET through a client built with 5000 ms, handing the reply to GrouponDetailCallback.
     * Unlike requestWithLogin, it adds no timestamp or account data.
     */
    public static void requestUrl(String url, Handler handler, int SUCCESS_WHAT,
                                  int ERROR_WHAT) {
        HttpUtils http = new HttpUtils(5 * 1000);

        // Trimming drops leading and trailing spaces that would otherwise end up in the request
        // address.
        if (url != null) {
            url = url.trim();
        }
        http.send(HttpRequest.HttpMethod.GET,
                url, new GrouponDetailCallback(handler, SUCCESS_WHAT,
                ERROR_WHAT));
    }

    public static <E> void requestWithCache(Class<E> type, String url, int SUCCESS_WHAT,
                                            int ERROR_WHAT, Handler handler, boolean isOneBean) {
        // Always turns on the login check, so a logged-in user's account data is sent.
        requestWithLogin(type,url,SUCCESS_WHAT,ERROR_WHAT,handler,isOneBean,true);
    }
    public static <E> void requestWithLogin(Class<E> type, String url, int SUCCESS_WHAT,
                                            int ERROR_WHAT, Handler handler, boolean isOneBean,boolean isNeedValid) {
        // The account goes in a POST body, not in the address.
        RequestParams params = null;
        // Account data is attached only when the caller asks and QNZApplication.isLoggedIn is
        // true. Otherwise params stays null, and the request is a GET.
        if (isNeedValid&&QNZApplication.isLoggedIn) {
            params = ApiUrlParams.appendAccount(new RequestParams());
        }
        // Adds "&time=<current milliseconds>" so each call's URL is distinct. The URL must already
        // contain '?', because this appends with '&'.
        url = url + "&time=" + System.currentTimeMillis();
        HttpUtils http = new HttpUtils(5 * 1000);
        if (url != null) {
            url = url.trim();
        }
        // The request is a POST exactly when account params exist. ParseStringCallback parses the
        // reply and messages the handler.
        http.send(params == null ? HttpRequest.HttpMethod.GET : HttpRequest.HttpMethod.POST,
                url, params, new ParseStringCallback(handler, type, isOneBean,
                SUCCESS_WHAT, ERROR_WHAT));
    }

    /**
     * Uses the class defaults SUCCESS_WHAT = 1 and ERROR_WHAT = 0 and parses a list.
     */
    public static <E> void requestDefault(Class<E> type, String url, Handler handler) {
        requestWithCache(type, url, SUCCESS_WHAT, ERROR_WHAT, handler, false);
    }

    /**
     * Uses the default codes and lets the caller choose between a single object and a list.
     */
    public static <E> void requestWithFlag(Class<E> type, String url, Handler handler,
                                           boolean isOneBean) {
        requestWithCache(type, url, SUCCESS_WHAT, ERROR_WHAT, handler, isOneBean);
    }
}
