/*
 * Shows status groups, each with its list of child entries, in an expandable list. Each call
 * inflates a new group or child row, and the first group is highlighted: its name and its children
 * are black and its icon gets the status_order_jiantou background. Positions serve as ids, and ids
 * are not declared stable.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritec.qunongzhuang.entry.ChildStatusEntity;
import com.priritec.qunongzhuang.entry.GroupStatusEntity;

import java.util.List;

public class StatusExpandableAdapter extends BaseExpandableListAdapter {

    private List<GroupStatusEntity> groups;

    private LayoutInflater inflater = null;

    public StatusExpandableAdapter(Context context, List<GroupStatusEntity> groups) {
        this.groups=groups;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The cast assumes every child list holds ChildStatusEntity objects.
        ChildStatusEntity entity = (ChildStatusEntity) getChild(groupPosition, childPosition);
        ChildViewHolder holder = new ChildViewHolder();

        View view = inflater.inflate(R.layout.table_item_status_child, null);
        holder.textView = (TextView) view.findViewById(R.id.text);

        holder.textView.setText(entity.getCompleteTime());
        // Only group 0's children turn black; others keep the layout's color, and since each row
        // is freshly inflated no reset is needed.
        if (groupPosition == 0) {
            holder.textView.setTextColor(parent.getResources().getColor(R.color.black));
        } 
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so the list never asks getChild for that
        // group.
        return groups.get(groupPosition).getChildList()==null? 0:groups.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = new GroupViewHolder();
        View view = inflater.inflate(R.layout.table_item_status_group, null);
        holder.nameView = (TextView) view.findViewById(R.id.name);
        holder.iconView = (ImageView) view.findViewById(R.id.icon);
        // LinkMovementMethod lets links inside the group name text respond to taps.
        holder.nameView.setMovementMethod(LinkMovementMethod.getInstance());
        
        // Group 0 alone is recolored and given the icon background; setBackground needs API 16.
        if (groupPosition == 0) {
            holder.nameView.setTextColor(parent.getResources().getColor(R.color.black));
            holder.iconView.setBackground(parent.getResources().getDrawable(R.drawable.status_order_jiantou));
        }
        holder.nameView.setText(groups.get(groupPosition).getGroupName());
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when groups change, so they are not declared
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child row can be selected or clicked.
        return false;
    }
}
