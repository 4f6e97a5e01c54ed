package unnamed;

import com.andexert.library.RippleView;

class ClearCartListener implements RippleListener {

    final CartFragment cartFragment;

    ClearCartListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onRippleComplete(RippleView rippleView) {
        cartFragment.checkout();
    }
}
