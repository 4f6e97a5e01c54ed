/*
 * Checks that HttpUtils sends each kind of failure to its own toast. A refused connection must
 * show network_exception, and an HTTP error from a live server must show msg_error. Both requests
 * run on background threads, and the FeedbackHandler shows the toasts on the feedback screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.my.FeedBackNewActivity;
import com.priritec.qunongzhuang.testing.Backend;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** HttpUtils and MessageHandler: a refused connection and an HTTP error each reach their own hook. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Test
    public void networkAndHttpErrorsReachTheirOwnHooks() throws Exception {
        String base = Backend.start().baseUrl();
        FeedBackNewActivity activity = Robolectric.buildActivity(FeedBackNewActivity.class).setup().get();
        FeedbackHandler handler = new FeedbackHandler(activity);
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket straight away leaves nothing
        // listening there, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String refused = "http://localhost:" + closedPort + "/sjmapi_app/index.php";
        // The request runs on a separate thread, so its result reaches the handler from off the
        // main thread.
        new Thread(() -> HttpUtils.getRequest(refused, handler, 10)).start();
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.network_exception), ShadowToast.getTextOfLatestToast());
        // The stub server is up but has no such page, so this request fails with an HTTP error
        // rather than a connection error.
        new Thread(() -> HttpUtils.getRequest(base + "/no-such-page", handler, 10)).start();
        Backend.waitUntil(() -> activity.getString(R.string.msg_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
