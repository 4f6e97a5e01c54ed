/*
 * Holds one tab's tag, fragment class and argument bundle, plus the fragment created for it, which
 * begins null until set. All access goes through static methods that take the TabInfo as their
 * first argument.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class TabInfo {
		private final String tag;
		private final Class<?> fragmentClass;
		/**
		 * Only mutable field; stays null until setFragment stores an instance, so getFragment can
		 * return null.
		 */
		private Fragment fragment;
		private final Bundle args;
		public TabInfo(String tag,  Class<?> fragmentClass, Bundle args){
			this.tag=tag;
			this.fragmentClass=fragmentClass;
			this.args=args;
		}
		public static Fragment getFragment(TabInfo tabInfo){
			return tabInfo.fragment;
		}
		/**
		 * Returns the same fragment passed in, so the caller can store and use it in one
		 * expression.
		 */
		public static Fragment setFragment(TabInfo tabInfo, Fragment fragment){
			tabInfo.fragment=fragment;
			return fragment;
		}
		public static String getTag(TabInfo tabInfo){
			return tabInfo.tag;
		}
		public static Class<?> getFragmentClass(TabInfo tabInfo){
			return tabInfo.fragmentClass;
		}
		public static Bundle getArgs(TabInfo tabInfo){
			return tabInfo.args;
		}
	}
