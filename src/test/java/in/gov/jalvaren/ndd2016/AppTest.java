package in.gov.jalvaren.ndd2016;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.gov.jalvaren.ndd2016.startup.MainActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.util.function.BooleanSupplier;

import ndd.standin.NddStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the stand-in server, started fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected NddStandInServer server;

    @Before
    public void startServer() throws IOException {
        server = new NddStandInServer(port());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** One port for the whole run, since NDDAPI reads ndd.api.url once. */
    private static synchronized int port() throws IOException {
        if (System.getProperty("ndd.api.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("ndd.api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        return URI.create(System.getProperty("ndd.api.url")).getPort();
    }

    /** Runs the main looper until the condition holds; the app's HTTP answers come on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches MainActivity as the launcher does and waits for its sync to end. */
    protected static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> !dialog.isShowing());
        return activity;
    }

    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mycontainer);
    }

    protected static void click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
