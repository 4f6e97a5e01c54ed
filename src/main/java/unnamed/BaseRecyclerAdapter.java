package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Base adapter of the app's recycler lists. Subclasses, raw or typed, create and bind
 * RecyclerViewHolders.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerViewHolder> extends RecyclerView.Adapter<RecyclerViewHolder> {

    @Override
    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);
}
