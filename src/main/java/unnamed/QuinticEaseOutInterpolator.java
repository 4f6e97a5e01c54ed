/*
 * Quintic ease-out curve (f-1)^5+1: input 0 maps to 0, 0.5 maps to 0.96875, and 1 maps to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator
        implements Interpolator
{

    public QuinticEaseOutInterpolator()
    {
    }

    public float getInterpolation(float f)
    {
        f--;
        return f * (f * f * f * f) + 1.0F;
    }
}
