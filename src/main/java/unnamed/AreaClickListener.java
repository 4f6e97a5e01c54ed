/*
 * On a tap, sends the chosen area name to the dialog's listener and stores the position and name
 * on the application. It then updates the dialog's selectedIndex, refreshes the grid and dismisses
 * the dialog.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.application.QNZApplication;

class AreaClickListener implements View.OnClickListener {
    final AreaAdapter adapter;
    final int position;

    AreaClickListener(AreaAdapter areaadapter, int position1) {
        adapter = areaadapter;
        position = position1;
    }

    @Override
    public void onClick(View view) {
        String name = "";
        // Position 0 sends an empty name; any other position maps to areas.get(position - 1).
        if (position == 0) {
            name = "";
        } else {
            name = adapter.dialog.areas.get(position - 1).getName();
        }
        // listener is used without a null check, so setListener must be called before the user can
        // tap.
        adapter.dialog.listener.onAreaSelected(name);
        ((QNZApplication) adapter.dialog.getActivity().getApplication()).setAreaIndex(position);
        ((QNZApplication) adapter.dialog.getActivity().getApplication()).setAreaName(name);
        adapter.dialog.selectedIndex = position;
        adapter.notifyDataSetChanged();
        adapter.dialog.dismiss();
    }
}
