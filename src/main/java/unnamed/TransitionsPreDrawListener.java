/*
 * Undoes the temporary setup of a group of transitions on the first frame after they are
 * scheduled. The listener is registered on the decor view's tree observer. The first time a draw
 * is about to happen, it detaches itself and restores the targets, transition names and exclusions
 * held in its fields.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;

/**
 * Runs once, when the transitions have started: takes back the targets the transitions were
 * given, gives the shared elements their names back and lets the shared-element exit transition
 * see its excluded views and the container again.
 */
final class TransitionsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View decorView;
    final Transition enter;
    final View container;
    final ArrayList<View> enterViews;
    final Transition exit;
    final ArrayList<View> exitViews;
    final Transition sharedElementEnter;
    final ArrayList<View> sharedElementEnterViews;
    final Map<String, View> sharedElements;
    final ArrayList<View> sharedElementExitViews;
    final Transition sharedElementExit;

    TransitionsPreDrawListener(View decorView, Transition enter, View container,
            ArrayList<View> enterViews, Transition exit, ArrayList<View> exitViews,
            Transition sharedElementEnter, ArrayList<View> sharedElementEnterViews,
            Map<String, View> sharedElements, ArrayList<View> sharedElementExitViews,
            Transition sharedElementExit) {
        this.decorView = decorView;
        this.enter = enter;
        this.container = container;
        this.enterViews = enterViews;
        this.exit = exit;
        this.exitViews = exitViews;
        this.sharedElementEnter = sharedElementEnter;
        this.sharedElementEnterViews = sharedElementEnterViews;
        this.sharedElements = sharedElements;
        this.sharedElementExitViews = sharedElementExitViews;
        this.sharedElementExit = sharedElementExit;
    }

    @Override
    public boolean onPreDraw() {
        // Detaching first makes the cleanup run on only one pre-draw pass; otherwise it would
        // repeat on every frame.
        decorView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Any of the three transitions may be null, and then its view list is left alone.
        // sharedElements, sharedElementExitViews and sharedElementExit are used without checks, so
        // they must be non-null.
        if (enter != null) {
            TransitionHelper.removeTargets(enter, enterViews);
        }
        if (exit != null) {
            TransitionHelper.removeTargets(exit, exitViews);
        }
        if (sharedElementEnter != null) {
            TransitionHelper.removeTargets(sharedElementEnter, sharedElementEnterViews);
        }
        // Each view gets back the name stored as its map key.
        for (Map.Entry<String, View> entry : sharedElements.entrySet()) {
            entry.getValue().setTransitionName(entry.getKey());
        }
        for (View view : sharedElementExitViews) {
            sharedElementExit.excludeTarget(view, false);
        }
        // The container is re-included as well, after the views.
        sharedElementExit.excludeTarget(container, false);
        // Returning true lets the current frame go on drawing.
        return true;
    }
}
