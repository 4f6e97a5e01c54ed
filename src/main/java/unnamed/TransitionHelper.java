/*
 * Static helpers over the platform transition API for a screen with a photo box and shared
 * elements; callers pass transitions as Object and the helpers cast them to Transition.
 * filterTransitionTargets and addTargets gather the visible views under a root and attach them
 * only to transitions that target nothing yet. mergeTransitions combines enter, shared-element and
 * exit transitions into one. configureTransitions and scheduleTransitionsOnPreDraw register
 * pre-draw listeners that finish setup just before the next frame, and removeTargets undoes
 * addTargets when the target list matches exactly.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TransitionHelper {

	public static Object cloneTransition(Object transition) {
		// A null transition clones to null.
		Object clone = null;
		if (transition != null) {
			clone = ((Transition) transition).clone();
		}
		return clone;
	}

	public static Object filterTransitionTargets(Object transition,
			View decorView, ArrayList<View> viewList,
			Map<String, View> exclude, View photoTransitionView) {
		// Appends the visible views under decorView to viewList, so the list should start empty if
		// only this tree's views are wanted. It drops views found in exclude's values and returns
		// null when none remain, meaning no transition runs. Example: two visible leaves, one of
		// them excluded, leave one view; the photo view is then added, giving two targets.
		if (transition != null) {
			collectTransitionViews(viewList, decorView);
			if (exclude != null) {
				viewList.removeAll(exclude.values());
			}
			if (viewList.isEmpty()) {
				transition = null;
			} else {
				// The photo view is added only after the emptiness check, so it can never keep a
				// transition alive on its own.
				viewList.add(photoTransitionView);
				addTargets((Transition) transition, viewList);
			}
		}
		return transition;
	}

	public static Object mergeTransitions(Object enterTransition,
			Object sharedElementTransition, Object exitTransition,
			boolean sharedElementsOverlay) {
		Transition enter = (Transition) enterTransition;
		Transition sharedElement = (Transition) sharedElementTransition;
		Transition exit = (Transition) exitTransition;
		Object transition = null;
		// When enter or shared element is missing, or shared elements overlay, every present
		// transition goes into one TransitionSet, which plays them together by default. Example:
		// enter null, shared S, exit E gives a set of S and E running at once.
		if (enter == null || sharedElement == null || sharedElementsOverlay) {
			TransitionSet transitionSet = new TransitionSet();
			transition = transitionSet;
			if (enter != null) {
				transitionSet.addTransition(enter);
			}
			if (sharedElement != null) {
				transitionSet.addTransition(sharedElement);
			}
			if (exit != null) {
				transitionSet.addTransition(exit);
			}
		} else {// 有进入动画和共享动画
			// Reaching this branch means enter and shared element are both present and not
			// overlaid: the shared element plays first, then enter, and any exit runs alongside
			// that pair inside an outer set.
			Transition adjacent = null;
			if (sharedElement != null && enter != null) {
				adjacent = new TransitionSet().addTransition(sharedElement)
						.addTransition(enter)
						.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
			} else if (sharedElement != null) { // 没有enter动画，使用shared动画
				adjacent = sharedElement;
			} else if (enter != null) {
				adjacent = enter;
			}

			if (exit != null) {
				transition = new TransitionSet();
				if (adjacent != null) {
					((TransitionSet) transition).addTransition(adjacent);
				}
				((TransitionSet) transition).addTransition(exit);
			} else { // 没有exit动画，adjacent直接赋值
				transition = adjacent;
			}
		}
		return transition;
	}

	public static String getTransitionName(View view) {
		return view.getTransitionName();
	}

	public static void scheduleTransitionsOnPreDraw(View decorView,
			View container, Object enterTransition,
			ArrayList<View> allEnterViews, Object exitTransition,
			ArrayList<View> allExitViews,
			Object sharedElementEnterTransition,
			ArrayList<View> allSharedElementEnterViews,
			Object sharedElementExitTransition,
			ArrayList<View> allSharedElementExitViews,
			Map<String, View> allTheEnterSharedElements) {
		Transition enter = (Transition) enterTransition;
		Transition exit = (Transition) exitTransition;
		Transition sharedElementEnter = (Transition) sharedElementEnterTransition;
		Transition sharedElementExit = (Transition) sharedElementExitTransition;
		// Does nothing without a shared-element exit transition. Otherwise it registers a
		// TransitionsPreDrawListener on decorView's tree observer, so its work happens just before
		// the next draw, once layout is done.
		if (sharedElementExit != null) {
			decorView
					.getViewTreeObserver()
					.addOnPreDrawListener(
							new TransitionsPreDrawListener(decorView, enter, container,
									allEnterViews, exit, allExitViews,
									sharedElementEnter,
									allSharedElementEnterViews,
									allTheEnterSharedElements,
									allSharedElementExitViews,
									sharedElementExit));
		}
	}

	private static void setEpicenterCallback(Transition transition,
			EpicenterViewHolder viewHolder) {
		// Null transitions are skipped; otherwise the epicenter is taken from the given holder
		// through EpicenterViewCallback.
		if (transition != null) {
			transition.setEpicenterCallback(new EpicenterViewCallback(
					viewHolder));
		}
	}

	public static void beginDelayedTransition(ViewGroup sceneRoot,
			Object enterTransition) {
		// Lets the platform animate the next layout change under sceneRoot with the given
		// transition.
		TransitionManager.beginDelayedTransition(sceneRoot,
				(Transition) enterTransition);
	}

	public static void setEpicenterToView(Object transition, View view) {
		final Transition enterTransition = (Transition) transition;
		// The epicenter is fixed to the view's screen bounds at call time, and later moves of the
		// view are not followed. The transition must be non-null here, unlike in
		// setEpicenterCallback.
		final Rect epi = getViewBoundsOnScreen(view);
		enterTransition.setEpicenterCallback(new EpicenterRectCallback(epi));
	}

	public static void excludeTargetView(Object transition, View view,
			boolean exclude) {
		((Transition) transition).excludeTarget(view, exclude);
	}

	public static void configureTransitions(Object enterTransition,
			Object exitTransition, View sceneRoot,
			final ViewProvider viewProvider, View photoBox,
			EpicenterViewHolder viewHolder,
			Map<String, String> sharedElementNames,
			ArrayList<View> releateViews,
			Map<String, android.view.View> contentSharedElements,
			ArrayList<View> viewGroupViews) {
		// Runs only when at least one transition is present. The enter transition always targets
		// photoBox, and the exit transition targets viewGroupViews in any leaf not yet targeted.
		// With a ViewProvider, a SharedElementPreDrawListener on sceneRoot finishes the
		// shared-element setup before the next draw, and the epicenter comes from viewHolder.
		if (enterTransition != null || exitTransition != null) {
			Transition enterTrans = (Transition) enterTransition;
			if (enterTrans != null) {
				enterTrans.addTarget(photoBox);
			}
			if (exitTransition != null) {
				addTargets((Transition) exitTransition, viewGroupViews);
			}
			if (viewProvider != null) {
				sceneRoot
						.getViewTreeObserver()
						.addOnPreDrawListener(
								new SharedElementPreDrawListener(sceneRoot,
										viewProvider, sharedElementNames,
										contentSharedElements,
										enterTrans, releateViews,
										photoBox));
			}
			setEpicenterCallback(enterTrans, viewHolder);
		}
	}

	/** 当transition的targets恰好是viewList时，移除这些targets */
	public static void removeTargets(Object transition, ArrayList<View> viewList) {
		Transition t = (Transition) transition;
		// Recurses into nested sets so every leaf transition is checked.
		if (t instanceof TransitionSet) {
			TransitionSet set = (TransitionSet) t;
			int transCount = set.getTransitionCount();
			for (int i = 0; i < transCount; i++) {
				removeTargets(set.getTransitionAt(i), viewList);
			}
		} else if (!hasEmptyTargets(t)) {
			// A leaf with no id, name or type targets loses its view targets only when they equal
			// viewList as a set of the same size. Example: targets [A, B] with viewList [B, A] are
			// removed; targets [A, B, C] are kept.
			List<View> currentTargets = t.getTargets();
			if (currentTargets != null && currentTargets.size() == viewList.size()
					&& currentTargets.containsAll(viewList)) {
				// We can now safely remove the targets
				for (int i = viewList.size() - 1; i >= 0; i--) {
					t.removeTarget(viewList.get(i));
				}
			}
		}
	}

	public static void collectNamedViews(Map<String, View> accepted, View current) {
		// Walks the tree depth-first and maps each visible view's transition name to the view; a
		// hidden view hides its whole subtree. For a duplicate name, the view visited last wins.
		if (current.getVisibility() == View.VISIBLE) {
			String transitionName = current.getTransitionName();
			if (transitionName != null) {
				accepted.put(transitionName, current);
			}
			if (current instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) current;
				int count = group.getChildCount();
				for (int i = 0; i < count; i++) {
					collectNamedViews(accepted, group.getChildAt(i));
				}
			}
		}
	}

	// 设置了targetId、targetName或targetType时返回true
	private static boolean hasEmptyTargets(Transition transition) {
		// Only the id, name and type lists are checked; view targets from getTargets are not.
		return !isNullOrEmpty(transition.getTargetIds())
				|| !isNullOrEmpty(transition.getTargetNames())
				|| !isNullOrEmpty(transition.getTargetTypes());
	}

	private static boolean isNullOrEmpty(List list) {
		// Null and empty lists both count as empty.
		return list == null || list.isEmpty();
	}

	public static void addTargets(Object transition, ArrayList<View> viewList) {
		Transition t = (Transition) transition;
		// Recurses through nested TransitionSets and adds every view in viewList to each leaf that
		// has no id, name, type or view targets; leaves that are already targeted keep their own
		// targets.
		if (t instanceof TransitionSet) {
			TransitionSet set = (TransitionSet) t;
			int transitionCount = set.getTransitionCount();
			for (int i = 0; i < transitionCount; i++) {
				addTargets(set.getTransitionAt(i), viewList);
			}
		} else if (!hasEmptyTargets(t) && isNullOrEmpty(t.getTargets())) {
			// Nothing is targeted. Add views to the target list
			int numViews = viewList.size();
			for (int i = 0; i < numViews; i++) {
				View view = viewList.get(i);
				t.addTarget(view);
			}
		}
	}

	/* 收集可见的过渡视图，transitionGroup整体加入viewList */
	static void collectTransitionViews(ArrayList<View> viewList,
			View current) {
		// Hidden views and their subtrees are skipped. A visible transition group is added whole
		// and not entered, other groups are walked child by child, and visible non-group views are
		// added. Example: a visible plain group holding a visible TextView and a gone ImageView
		// adds only the TextView.
		if (current.getVisibility() == View.VISIBLE) {
			if (current instanceof ViewGroup) {
				ViewGroup currentGroup = (ViewGroup) current;
				if (currentGroup.isTransitionGroup()) {
					viewList.add(currentGroup);
				} else {
					int childCount = currentGroup.getChildCount();
					for (int i = 0; i < childCount; i++) {
						collectTransitionViews(viewList,
								currentGroup.getChildAt(i));
					}
				}
			} else {
				viewList.add(current);
			}
		}
	}

	/* 获取view在屏幕上的区域 */
	static Rect getViewBoundsOnScreen(View v) {
		// Builds the rect from the view's top-left screen position and its size. Example: a
		// 200×100 view at (40, 300) gives left 40, top 300, right 240, bottom 400.
		Rect backBounds = new Rect();
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		backBounds
				.set(location[0], location[1], location[0] + v.getWidth(),
						location[1] + v.getHeight());
		return backBounds;
	}
}
