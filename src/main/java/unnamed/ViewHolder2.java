package unnamed;

import android.view.View;

public class ViewHolder2 {


    // 缓存View
    public View view;
}
