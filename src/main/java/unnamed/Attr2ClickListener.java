/*
 * Handles a tap on a second-group option. It stores that option's id, rechecks the confirm button,
 * then rebinds the list so the checkbox's own toggle gives way to the stored selection.
 */
package unnamed;

import android.view.View;

class Attr2ClickListener implements View.OnClickListener{

    final AttrAdapter adapter;
    final int position;

    Attr2ClickListener(AttrAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.attrEntity.setSelected_attr_2(adapter.dialog.attrEntity.getAttr_2().get(position).getAttr_id());
        adapter.dialog.updateConfirmEnabled();
        adapter.notifyDataSetChanged();
    }
}
