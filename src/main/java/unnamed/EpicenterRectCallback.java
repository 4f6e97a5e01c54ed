/*
 * Transition epicenter callback that hands back one fixed Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class EpicenterRectCallback extends Transition.EpicenterCallback {
final Rect epicenter;

EpicenterRectCallback(Rect epicenter_arg) {
	super();
	epicenter = epicenter_arg;
}

@Override
public Rect onGetEpicenter(Transition transition) {
	// Returns the same Rect instance for every transition, so later changes to that Rect move the
	// epicenter.
	return epicenter;
}
}
