/*
 * Pages through a fixed set of guide images, inflating one page per image resource id. Each page
 * shows its image and a start button that is visible only on the last page. The button's listener
 * reads the activity field, so the two-argument constructor is the one that gives a working
 * button.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

public class GuidePagerAdapter extends BasePagerAdapter {
    
    int[] resourceIds;

    Activity activity;
    
    public GuidePagerAdapter() {
    }
    
    public GuidePagerAdapter(int[] resourceIds, Activity activity) {
        this.resourceIds = resourceIds;
        this.activity = activity;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return resourceIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_start_finish, null);
        container.addView(view);
        ImageView showImage = (ImageView) view.findViewById(R.id.showImage);
        showImage.setImageResource(resourceIds[position]);
        Button startButton = (Button) view.findViewById(R.id.startButton);
        startButton.setBackgroundResource(R.drawable.nightmode_btn);
        // With four images, only position 3 shows the button; the others hide it with GONE so it
        // takes no space.
        startButton.setVisibility(position==resourceIds.length-1?View.VISIBLE:View.GONE);
        startButton.setOnClickListener(new StartButtonClickListener(this));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

}
