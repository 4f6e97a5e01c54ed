/*
 * PopupWindow whose content holds several child views that are shown one at a time. setViewIds
 * stores their ids and hides all of them. selectView then hides the view shown before and shows
 * the one at the given index into that array. Both need a content view already set. The
 * constructor taking a view, size and focus flag also turns off touch modality and sets an empty
 * BitmapDrawable background; the Context constructors do neither.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public class ViewSwitchPopup extends PopupWindow {

	public ViewSwitchPopup() {
		this(null, 0, 0);
	}

	public ViewSwitchPopup(int width, int height) {
		this(null, width, height);
	}

	public ViewSwitchPopup(View contentView) {
		this(contentView, 0, 0);
	}

	public ViewSwitchPopup(Context context) {
		super(context);
	}

	public ViewSwitchPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewSwitchPopup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViewSwitchPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public ViewSwitchPopup(View contentView, int width, int height) {
		this(contentView, width, height, false);
	}

	public ViewSwitchPopup(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		setTouchModal(this, false);
		setBackgroundDrawable(new BitmapDrawable());
	}

    /**
     * Calls PopupWindow's setTouchModal through reflection because the method is not public. Any
     * failure, such as the method not existing, is printed and ignored, and the popup stays as it
     * was.
     */
    public static void setTouchModal (final PopupWindow popupWindow, final boolean touchModal) {
        if (null == popupWindow) return;
        Method method = null;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    private int[] viewIds;

	/**
	 * -1 means no view has been shown through selectView yet.
	 */
	private int selectedIndex = -1;
    
    public int getSelectedIndex(){
    	return selectedIndex;
    }
    
    /**
     * Does nothing when no content view is set; the id must exist in the content, or findViewById
     * returns null and setOnClickListener throws.
     */
    public void bindDismissClick(int id){
    	if (getContentView()!=null) {
    		getContentView().findViewById(id).setOnClickListener(new PopupDismissClickListener(this));
    	}
    }

	/**
	 * Every id must be found in the content view. Because all of them start hidden, nothing shows
	 * until selectView is called.
	 */
	public void setViewIds(int[] ids){
		viewIds = ids;
		for (int i=0; i<ids.length; i++) {
			getContentView().findViewById(ids[i]).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Takes an index into viewIds, not a view id. Example: with ids {a, b, c}, calling
	 * selectView(2) after selectView(0) hides a and shows c. Selecting the current index hides the
	 * view and then shows it again, so it stays visible.
	 */
	public void selectView(int index){
		//已选视图隐藏
		if (selectedIndex != -1){
			getContentView().findViewById(viewIds[selectedIndex]).setVisibility(View.GONE);
		}
		
		//显示选中视图，并更新selectedIndex
		selectedIndex = index;
		getContentView().findViewById(viewIds[index]).setVisibility(View.VISIBLE);
	}
}
