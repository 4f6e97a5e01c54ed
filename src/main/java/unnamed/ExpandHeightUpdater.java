/*
 * Animator listener that, on each frame, copies the animated Integer into the expandable view's
 * layout height. The animator must be an int animator, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import com.priritec.qunongzhuang.customer.MaterialTextField;

public class ExpandHeightUpdater
        implements ValueAnimator.AnimatorUpdateListener
{

    public ExpandHeightUpdater(MaterialTextField materialtextfield)
    {
        textField = materialtextfield;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        Integer integer = (Integer)valueanimator.getAnimatedValue();
        android.view.ViewGroup.LayoutParams layoutparams = textField.expandableView.getLayoutParams();
        layoutparams.height = integer.intValue();
        // Changing the height field alone does not trigger a layout pass, so the view is asked to
        // re-layout on each frame.
        textField.expandableView.requestLayout();
    }

    final MaterialTextField textField;
}
