/*
 * Home screen fragment: a pull-to-refresh list whose header holds four category buttons, featured
 * characteristics and objectives, with ads in the list adapter. A refresh starts LoadIndexTask on
 * a new thread, and its reply reaches IndexHandler. IndexHandler stores the parsed IndexEntry in
 * entry and calls refreshViews to bind the header and list. The fields entry, loadingView and
 * handler are shared with those helper classes. onViewCreated must run before any reply arrives,
 * because the binding methods use headerView and listAdapter.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.IndexEntry;
import com.priritec.qunongzhuang.entry.IndexEntry.Characteristic;
import com.priritec.qunongzhuang.entry.IndexEntry.Objective;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class IndexFragment extends PullRefreshFragment implements View.OnClickListener {

    /**
     * UI
     **/
    private ListView listView;// listView
    private LinearLayout headerView;// 列表头部界面
    private IndexListAdapter listAdapter;// adapter
    LoadingView loadingView;
    /**
     * DATA
     **/
    IndexEntry entry;

    /**
     * Matches the what code that LoadIndexTask passes and IndexHandler handles; both of those use
     * the literal 10.
     */
    final private int loadWhat = 10;
    /**
     * Created along with the fragment, so it exists before LoadIndexTask reads it; its messages go
     * to IndexHandler.
     */
    MessageHandler handler = new IndexHandler(this);

    /**
     * FUNCTIONS
     **/
    final void refreshViews() {
        // Called by IndexHandler after a successful parse, so entry is non-null here.
        bindCharacteristics();// 绑定特色景区
        bindObjectives();// 绑定按目标找房
        bindAdvs();// 绑定活动广告
    }

    private void bindAdvs() {
        listAdapter.setAdvs(entry.getAdvs());
    }

    /**
     * Fills up to four header slots from the objectives. Slots without an objective become
     * INVISIBLE, so the row keeps its width: with two objectives, slots 0 and 1 show and slots 2
     * and 3 hide. Objectives past the fourth are ignored, and a null or empty list leaves the
     * slots as they were.
     */
    private void bindObjectives() {
        ArrayList<Objective> objectives = entry.getObjective();
        if (objectives != null && objectives.size() > 0) {
            RippleView view1 = (RippleView)  headerView.findViewById(R.id.rippleView11);
            RippleView view2 = (RippleView)  headerView.findViewById(R.id.rippleView12);
            RippleView view3 = (RippleView)  headerView.findViewById(R.id.rippleView13);
            RippleView view4 = (RippleView)  headerView.findViewById(R.id.rippleView14);
            Button b1 = (Button)  headerView.findViewById(R.id.button11);
            Button b2 = (Button)  headerView.findViewById(R.id.button12);
            Button b3 = (Button)  headerView.findViewById(R.id.button13);
            Button b4 = (Button)  headerView.findViewById(R.id.button14);

            RippleView[] views = {view1, view2, view3, view4};
            Button[] buttons = {b1, b2, b3, b4};

            for (int i = 0; i < views.length; i++) {
                if (i < objectives.size()) {
                    views[i].setVisibility(View.VISIBLE);
                    buttons[i].setText(objectives.get(i).getName());
                    views[i].setOnRippleCompleteListener(new ObjectiveRippleListener(this,objectives, i));
                } else {
                    views[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Follows the same four-slot rule as bindObjectives, using the characteristic slots and
     * opening the manor listing when a slot is tapped.
     */
    private void bindCharacteristics() {
        ArrayList<Characteristic> characteristics = entry.getCharacteristic();
        if (characteristics != null && characteristics.size() > 0) {
            RippleView view1 = (RippleView) headerView.findViewById(R.id.rippleView1);
            RippleView view2 = (RippleView) headerView.findViewById(R.id.rippleView2);
            RippleView view3 = (RippleView) headerView.findViewById(R.id.rippleView3);
            RippleView view4 = (RippleView) headerView.findViewById(R.id.rippleView4);
            Button b1 = (Button) headerView.findViewById(R.id.button1);
            Button b2 = (Button) headerView.findViewById(R.id.button2);
            Button b3 = (Button) headerView.findViewById(R.id.button3);
            Button b4 = (Button) headerView.findViewById(R.id.button4);

            RippleView[] views = {view1, view2, view3, view4};
            Button[] buttons = {b1, b2, b3, b4};

            for (int i = 0; i < views.length; i++) {
                if (i < characteristics.size()) {
                    views[i].setVisibility(View.VISIBLE);
                    buttons[i].setText(characteristics.get(i).getName());
                    views[i].setOnRippleCompleteListener(new CharacteristicRippleListener(this,characteristics, i));
                } else {
                    views[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void loadData() {
        // The network call runs on a plain thread, and the result comes back through handler.
        new Thread(new LoadIndexTask(this)).start();
    }

    /**
     * Each of these four methods opens NavigationActivity with a listing type and a SubCategoryNew
     * built from 0.
     */
    private void openStayList(){
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.STAY.getType());
        intent.putExtra("category", new SubCategoryNew(0));
        startActivity(intent);
    }
    private void openServiceList(){
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.SERVICE.getType());
        intent.putExtra("category", new SubCategoryNew(0));
        startActivity(intent);
    }
    private void openGoodsList(){
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.GOODS.getType());
        intent.putExtra("category", new SubCategoryNew(0));
        startActivity(intent);
    }
    private void openManorList(){
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.MANOR.getType());
        intent.putExtra("category", new SubCategoryNew(0));
        startActivity(intent);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container decides the root's layout params.
        View view = inflater.inflate(R.layout.fragment_index_new, null, false);
        return view;
    }

    public void refresh() {
        loadData();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View contentView, View footView) {
        // Passes listView in place of the given content view, so the base check judges the list.
        return super.checkCanDoRefresh(frame, listView, footView);
    }


    @Override
    public void onClick(View v) {
        // Maps the header buttons: type1 opens services, type2 stays, type3 goods and type4
        // manors.
        switch (v.getId()) {
            case R.id.btn_type1:
                openServiceList();
                break;
            case R.id.btn_type2:
                openStayList();
                break;
            case R.id.btn_type3:
                openGoodsList();
                break;
            case R.id.btn_type4:
                openManorList();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks and messages, so a reply arriving after destruction is not
        // delivered to this fragment.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        // The loading view spins until IndexHandler stops it or shows the network error state. No
        // request is started in this method.
        loadingView.startLoading();
        listView = (ListView) getView().findViewById(R.id.listView);
        headerView = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(
                R.layout.fragment_index_header_part, null);
        headerView.findViewById(R.id.btn_type1).setOnClickListener(this);
        headerView.findViewById(R.id.btn_type2).setOnClickListener(this);
        headerView.findViewById(R.id.btn_type3).setOnClickListener(this);
        headerView.findViewById(R.id.btn_type4).setOnClickListener(this);
        listAdapter = new IndexListAdapter(getActivity());
        // The header is added before setAdapter, which older ListView versions require; the
        // adapter also handles row clicks.
        listView.addHeaderView(headerView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(listAdapter);
    }

}
