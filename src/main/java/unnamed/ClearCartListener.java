/*
 * Starts checkout on the cart fragment once the ripple animation of the pressed view completes.
 */
package unnamed;

import com.andexert.library.RippleView;

class ClearCartListener implements RippleView.OnRippleCompleteListener {

    final CartFragment cartFragment;

    ClearCartListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        cartFragment.checkout();
    }
}
