/*
 * One-shot pre-draw listener that sets up shared elements and transition targets just before
 * rootView's next frame. It fills sharedElements with named views from the view that ViewProvider
 * supplies and keeps only the names listed in sharedElementNames. It then renames each kept view
 * to its mapping key. It also collects transition views, removes the shared elements from them,
 * adds firstOutView and registers the list with transition.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

final class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View firstOutView;
    final Transition transition;
    final Map sharedElements;
    final Map sharedElementNames;
    final View rootView;
    final ViewProvider callbacks;
    final ArrayList transitionTargets;

    SharedElementPreDrawListener(View view, ViewProvider callback, Map sharedElementMap,
                                 Map map, Transition transition1, ArrayList arraylist, View view1) {
        rootView = view;
        callbacks = callback;
        // The third constructor argument becomes sharedElementNames and the fourth becomes
        // sharedElements.
        sharedElementNames = sharedElementMap;
        sharedElements = map;
        transition = transition1;
        transitionTargets = arraylist;
        firstOutView = view1;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes the setup run only once; returning true lets this frame
        // draw.
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        View view = callbacks.getView();
        if (view != null) {
            if (!sharedElementNames.isEmpty()) {
                TransitionHelper.collectNamedViews(sharedElements, view);
                // sharedElements is keyed by the current transition name, so only views named by a
                // value of sharedElementNames survive. With a mapping of "a" to "b", only the view
                // named "b" stays, and it is then renamed "a".
                sharedElements.keySet().retainAll(sharedElementNames.values());
                for (Map.Entry entry : (Set<Map.Entry>) sharedElementNames.entrySet()) {
                    String name = (String) entry.getValue();
                    View view1 = (View) sharedElements.get(name);
                    if (view1 != null) {
                        view1.setTransitionName((String) entry.getKey());
                    }
                }
            }
            if (transition != null) {
                TransitionHelper.collectTransitionViews(transitionTargets, view);
                // Shared-element views are excluded from the general transition targets.
                transitionTargets.removeAll(sharedElements.values());
                transitionTargets.add(firstOutView);
                // firstOutView is removed as a direct target, then re-added through
                // transitionTargets together with the rest.
                transition.removeTarget(firstOutView);
                TransitionHelper.addTargets(transition, transitionTargets);
            }
        }
        return true;
    }
}
