/*
 * Feeds the dialog's attribute list. Each flagged group takes two rows: a title at an even
 * position and its options at the next odd one. The adapter reads and writes the dialog's shared
 * attrEntity directly. Each option checkbox gets a click listener that holds this adapter, so a
 * tap updates the selection and triggers a full rebind.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

class AttrAdapter extends BaseRecyclerAdapter<RecyclerViewHolder>{

    final AttrSelectDialog dialog;
    private final int titleType = 0;
    private final int attrType = 1;

    AttrAdapter(AttrSelectDialog dialog){
        this.dialog = dialog;
    }

    /**
     * Position 1 shows the first group's options when that group is flagged, and any other odd
     * position shows the second group's. The row is emptied and rebuilt on each bind, so a recycled row keeps no old
     * checkboxes.
     */
    private void bindAttrs(LineLayoutHolder holder, int position) {
        holder.lineLayout.removeAllViews();
        if (position == 1 && dialog.attrEntity.getHas_attr_1() == 1) {
            for (int i = 0; i < dialog.attrEntity.getAttr_1().size(); i++) {
                CheckBox attrItemView = (CheckBox) View.inflate(dialog.getActivity(), R.layout.attribute_select_item, null);
                attrItemView.setText(dialog.attrEntity.getAttr_1().get(i).getAttr_name());
                // A box is checked only when its id equals the stored selection, so after each
                // rebind the checked state follows the stored id rather than the box's own toggle.
                attrItemView.setChecked(dialog.attrEntity.getSelected_attr_1() == dialog.attrEntity.getAttr_1().get(i).getAttr_id());
                attrItemView.setOnClickListener(new Attr1ClickListener(this, i));
                holder.lineLayout.addView(attrItemView);
            }
        } else{
            for (int i = 0; i < dialog.attrEntity.getAttr_2().size(); i++) {
                CheckBox attrItemView = (CheckBox) View.inflate(dialog.getActivity(), R.layout.attribute_select_item, null);
                attrItemView.setText(dialog.attrEntity.getAttr_2().get(i).getAttr_name());
                attrItemView.setChecked(dialog.attrEntity.getSelected_attr_2() == dialog.attrEntity.getAttr_2().get(i).getAttr_id());
                attrItemView.setOnClickListener(new Attr2ClickListener(this, i));
                holder.lineLayout.addView(attrItemView);
            }
        }
    }

    /**
     * Position 0 shows the first group's title when that group is flagged, and any other even
     * position shows the second group's.
     */
    private void bindTitle(TitleHolder holder, int position) {
        if (position == 0 && dialog.attrEntity.getHas_attr_1() == 1) {
            holder.titleView.setText(dialog.attrEntity.getAttr_title_1());
        } else {
            holder.titleView.setText(dialog.attrEntity.getAttr_title_2());
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Each group whose flag is 1 adds two rows. Both flagged gives 4 rows: title 1, options 1,
        // title 2, options 2. Only group 2 flagged gives 2 rows, which bindTitle and bindAttrs
        // route to group 2 because their position 0 and 1 checks also require group 1's flag.
        itemCount += dialog.attrEntity.getHas_attr_1() == 1 ? 2 : 0;
        itemCount += dialog.attrEntity.getHas_attr_2() == 1 ? 2 : 0;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Parity alone picks the type, which matches the title-then-options pairs counted in
        // getItemCount.
        return  position % 2 == 0 ? titleType : attrType;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and 1 occur, since getItemViewType returns no others; any other type would
        // leave the holder null.
        RecyclerViewHolder viewHolder = null;
        switch (viewType){
            case titleType:
                View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_adapter,parent,false);
                viewHolder = new TitleHolder(this, titleView);
                break;
            case attrType:
                View attrLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_name_item,parent,false);
                viewHolder = new LineLayoutHolder(this, attrLayoutView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The holder class chosen in onCreateViewHolder decides which binder runs, and the two
        // checks never both match.
        if ( holder instanceof TitleHolder){
            bindTitle((TitleHolder)holder, position);
        }
        if (holder instanceof LineLayoutHolder) {
            bindAttrs((LineLayoutHolder)holder, position);
        }
    }
}
