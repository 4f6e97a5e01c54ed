/*
 * Checks that tapping an item in LeftMenuDialog passes that item's view id to the listener and
 * then closes the dialog.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuDialogTest {
    @Test
    public void menuItemTapReachesListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LeftMenuDialog dialog = new LeftMenuDialog(activity);
        // A one-element array lets the lambda store the chosen id, since a local it captures can't
        // be reassigned.
        final int[] chosen = {0};
        dialog.setItemListener(id -> chosen[0] = id);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The item is looked up by this raw id, and the same value is expected in the listener.
        View item = dialog.findViewById(2131558861);
        assertNotNull(item);
        assertTrue(dialog.isShowing());
        // onClick is called directly with the item view rather than through a click on the view.
        dialog.onClick(item);
        assertTrue(chosen[0] == 2131558861);
        assertFalse(dialog.isShowing());
    }
}
