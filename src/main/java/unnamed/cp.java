/*
 * Abstract type whose methods have no bodies here. Most return cp, so calls can be chained on the
 * returned object; f and m return boolean, h and i return int. The int parameters carry Android
 * resource annotations (@IdRes, @AnimRes, @StyleRes, @StringRes) so lint can check which kind of
 * resource ID each accepts, and three String parameters are marked @Nullable.
 */
package unnamed;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class cp
{
	public abstract cp a(int p0);	
	public abstract cp a(@AnimRes int p0, @AnimRes int p1);	
	public abstract cp a(@AnimRes int p0, @AnimRes int p1,@AnimRes int p2, @AnimRes int p3);
	public abstract cp a(@IdRes int p0, Fragment p1);
	public abstract cp a(@IdRes int p0, Fragment p1, @Nullable String p2);
	public abstract cp a(Fragment p0);
	public abstract cp a(Fragment p0, String p1);
	public abstract cp a(View p0, String p1);
	public abstract cp a(CharSequence p0);
	public abstract cp a(@Nullable String p0);
	public abstract cp b(@StyleRes int p0);
	public abstract cp b(@IdRes int p0, Fragment p1);
	public abstract cp b(@IdRes int p0, Fragment p1,@Nullable String p2);
	public abstract cp b(Fragment p0);
	public abstract cp b(CharSequence p0);
	public abstract cp c(@StringRes int p0);
	public abstract cp c(Fragment p0);
	public abstract cp d(@StringRes int p0);
	public abstract cp d(Fragment p0);
	public abstract cp e(Fragment p0);
	public abstract boolean f();
	public abstract cp g();
	public abstract int h();
	public abstract int i();
	public abstract boolean m();
	

	/**
	 * Compile-time constants, so their values are copied into any code that reads them and a
	 * change needs that code rebuilt.
	 */
	public static final int H = -1;
	public static final int I = 0;
	public static final int J = 4097;
	public static final int K = 8194;
	public static final int L = 4099;
	public static final int F = 4096;
	public static final int G = 8192;

}
