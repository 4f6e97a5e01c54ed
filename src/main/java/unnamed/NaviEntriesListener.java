/*
 * Callback interface for changes to a list of NaviEntry: the whole list, a from–to range, or a
 * range with a step.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.NaviEntry;

import java.util.ArrayList;

public interface NaviEntriesListener {
    void onNaviEntriesChanged(ArrayList<NaviEntry> entries);

    void onNaviEntriesRangeChanged(ArrayList<NaviEntry> entries, int from, int to);

    void onNaviEntriesRangeStepChanged(ArrayList<NaviEntry> entries, int from, int to, int step);
}
