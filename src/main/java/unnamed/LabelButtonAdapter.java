/*
 * Shows label buttons from a String array, one button per entry, with at most one drawn as
 * selected: white text on label_btn_selected, while all others get black text on label_btn_normal.
 * setLabels and setSelectedPosition both redraw at once. After the no-argument constructor, labels
 * is null and the count is 0 until setLabels is called.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.priritec.qunongzhuang.R;

public class LabelButtonAdapter extends BaseAdapter {

	public LabelButtonAdapter (){
		
	}
	
	public LabelButtonAdapter (String[] labels){
		this.labels = labels;
	}
	
	private String[] labels;
	/**
	 * -1 means no button is selected, since no position equals it.
	 */
	private int selectedPosition=-1;
	
	public int getSelectedPosition(){
		return selectedPosition;
	}
	
	public void setSelectedPosition(int position){
		this.selectedPosition = position;
		notifyDataSetChanged();
	}
	
	public void setLabels(String[] labels){
		this.labels = labels;
		notifyDataSetChanged();
	}
	
	public String[] getLabels(){
		return this.labels;
	}
	
	@Override
	public int getCount() {
		
		return labels!=null ? labels.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// Always null; read the label from getLabels()[position] instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each button's style
		// is set from scratch.
		View view = View.inflate(parent.getContext(), R.layout.item_label_button, null);
		
		Button labelBtn = (Button) view.findViewById(R.id.btn_label);
		labelBtn.setText(labels[position]);
		if (selectedPosition == position){
			labelBtn.setBackgroundResource(R.mipmap.label_btn_selected);
			labelBtn.setTextColor(Color.WHITE);
		}
		else {
			labelBtn.setBackgroundResource(R.mipmap.label_btn_normal);
			labelBtn.setTextColor(Color.BLACK);
		}
		
		return view;
	}
	

}
