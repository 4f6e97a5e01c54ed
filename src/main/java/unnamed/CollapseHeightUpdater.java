/*
 * Animator listener that, on every frame, sets the height of the MaterialTextField's expandable
 * view to the animated value. The animator must produce Integer values because of the cast.
 */
package unnamed;

import android.animation.ValueAnimator;
import com.priritec.qunongzhuang.customer.MaterialTextField;

public class CollapseHeightUpdater
        implements ValueAnimator.AnimatorUpdateListener
{

    public CollapseHeightUpdater(MaterialTextField materialtextfield)
    {
        textField = materialtextfield;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        Integer integer = (Integer)valueanimator.getAnimatedValue();
        android.view.ViewGroup.LayoutParams layoutparams = textField.expandableView.getLayoutParams();
        layoutparams.height = integer.intValue();
        // Editing the params object in place does not lay the view out again, so this request is
        // what makes the new height appear.
        textField.expandableView.requestLayout();
    }

    final MaterialTextField textField;
}
