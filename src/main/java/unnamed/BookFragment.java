/*
 * Fetches every stay order on a new thread each time the view is created. The handler passes the
 * message-1 reply to showOrders, which keeps only the orders matching this tab. Qualifying orders
 * are appended to orders and to the displayed rows together, so a clicked row index is also an
 * index into orders. Network and server errors replace the empty view's text.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.HotelOrderDetail;
import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the booking list: the user's stay orders (act=my_hotel_order_list), position 0 the
 * unpaid ones, 1 the paid ones (pay_status "2"). A row opens the order.
 */
public class BookFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * setPosition must be called before the view loads. It defaults to 0, the unpaid tab.
     */
    private int position;
    private ListView listView;
    private TextView emptyView;
    private final List<HotelOrderDetail> orders = new ArrayList<>();
    private final MessageHandler handler = new BookListHandler(this);

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_book, container, false);
        listView = (ListView) root.findViewById(R.id.book_list);
        emptyView = (TextView) root.findViewById(R.id.book_empty);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        // Runs on every onCreateView, so recreating the view fetches again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The reply comes back through handler with what = 1.
                HttpUtils.postRequest(HttpUtils.buildBaseParams("my_hotel_order_list", true).build(),
                        ApiUrls.BASE_URL + "/sjmapi_app/index.php", handler, 1);
            }
        }).start();
        return root;
    }

    void showOrders(String json) {
        // A reply that arrives after the fragment lost its activity or view is ignored.
        if (getActivity() == null || getView() == null) return;
        JsonObject reply = handler.gson.fromJson(json, JsonObject.class);
        orders.clear();
        List<Map<String, String>> rows = new ArrayList<>();
        // A reply without "item" shows an empty list.
        if (reply.has("item")) {
            List<HotelOrderDetail> all = handler.gson.fromJson(reply.get("item"), new TypeToken<List<HotelOrderDetail>>() {}.getType());
            for (HotelOrderDetail o : all) {
                // Compares two booleans. For example, pay_status "2" on position 1 gives true ==
                // true and is kept, while the same order on position 0 gives true == false and is
                // dropped. A null status counts as unpaid.
                if ("2".equals(o.getPay_status()) == (position == 1)) {
                    orders.add(o);
                    Map<String, String> row = new HashMap<>();
                    row.put("name", o.getHotel_name());
                    row.put("info", o.getStatus() + "  " + o.getCreate_time_format());
                    rows.add(row);
                }
            }
        }
        // The empty text changes only once a reply is shown, so before that the layout's own text
        // stays.
        emptyView.setText(R.string.book_none);
        listView.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        Intent intent = new Intent(getActivity(), HotelOrderMessengeActivity.class);
        // Valid because rows and orders were appended in the same order.
        intent.putExtra("order_id", orders.get(i).getId());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending messages so a late reply is not delivered after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Server errors fall through to the same message as network errors.
     */
    static class BookListHandler extends MessageHandler {
        final BookFragment fragment;

        BookListHandler(BookFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNetworkError(Message msg) {
            fragment.emptyView.setText(R.string.network_error);
        }

        @Override
        public void onServerError(Message msg) {
            onNetworkError(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // response is the reply text held by MessageHandler after super.handleMessage runs.
            if (msg.what == 1) fragment.showOrders(response);
        }
    }
}
