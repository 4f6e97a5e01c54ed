/*
 * Fragment that shows one placeholder card: a centered TextView with a one-based number, inside a
 * full-size FrameLayout. The position goes into the arguments Bundle in newInstance and is read
 * back in onCreate, before the view is built.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CardFragment extends Fragment
{
    private static final String ARG_POSITION = "position";
    private int position;

    /**
     * Use this factory instead of the constructor. onCreate reads the position from the arguments,
     * so a fragment created without them has no Bundle to read.
     */
    public static CardFragment newInstance(int position)
    {
        CardFragment f = new CardFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        FrameLayout fl = new FrameLayout(getActivity());
        fl.setLayoutParams(lp);

        TextView v = new TextView(getActivity());
        v.setLayoutParams(lp);
        v.setLayoutParams(lp);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundResource(R.drawable.bg_card);
        // Position is zero-based, so position 2 is shown as "CARD 3".
        v.setText("CARD " + (position + 1));

        fl.addView(v);
        return fl;
    }
}
