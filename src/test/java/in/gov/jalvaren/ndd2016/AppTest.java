package in.gov.jalvaren.ndd2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.gov.jalvaren.ndd2016.fragment.Common_Form_1;
import in.gov.jalvaren.ndd2016.fragment.Report;
import in.gov.jalvaren.ndd2016.startup.CommonFormActivity;
import in.gov.jalvaren.ndd2016.startup.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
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
    /** A test may set another locale or time zone; each is put back after it. */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startServer() throws IOException {
        server = new NddStandInServer(port());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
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

    /**
     * Takes the step while the stand-in server holds its answers (they wait on its lock), then lets
     * the endpoint's answer come; returns what the app's threads threw meanwhile.
     */
    protected List<Throwable> whileTheAnswerWaits(String endpoint, Runnable step) {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            int asked = server.requests(endpoint).size();
            synchronized (server) {
                step.run();
            }
            waitUntil(() -> server.requests(endpoint).size() > asked);
            long end = System.currentTimeMillis() + 1000;
            waitUntil(() -> !thrown.isEmpty() || System.currentTimeMillis() > end);
            return thrown;
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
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

    /** Lays the list out so that its rows exist, then taps the row that shows the label. */
    protected static void tap(ViewGroup list, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), label)) {
                list.getChildAt(i).performClick();
                waitUntil(() -> true);
                return;
            }
        }
        fail("No row shows " + label);
    }

    private static boolean shows(View view, String label) {
        if (view instanceof TextView) {
            return label.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs in from the home screen's Login button and waits for the answer to be handled. */
    protected static void login(MainActivity activity, String userName, String password) {
        click(activity, R.id.btnLogin);
        View form = shown(activity).getView();
        ((EditText) form.findViewById(R.id.et_username)).setText(userName);
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
    }

    /** Sends a request straight to the stand-in server, as another device would. */
    protected void post(String endpoint, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("ndd.api.url") + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** A block's covid report for this year's round2, as a block user submits it. */
    protected void submitCovidReport(int state, int district, int block, int first) throws IOException {
        post("CovidReportingFormat", "{\"covidReportingRequest\":{\"state_id\":" + state + ",\"district_id\":" + district
                + ",\"block_id\":" + block + ",\"year\":" + Calendar.getInstance().get(Calendar.YEAR)
                + ",\"round\":\"round2\",\"type\":\"covid\",\"anmInBlock\":" + first + ",\"noOfAnmReportedCoverage\":"
                + (first + 1) + ",\"noOfashaInBlock\":" + (first + 2) + ",\"noOfAshaReported\":" + (first + 3)
                + ",\"noOfChild1to19Years\":" + (first + 4) + ",\"noOfChildAlbendazoleTabletGiven\":" + (first + 5)
                + ",\"adverseEventReportedByAnm\":\"No\",\"name_official_preparing\":\"Officer\"}}");
    }

    /** Logs a block user in and opens the form screen that the login starts. */
    protected static CommonFormActivity openBlockForm(String userName) {
        MainActivity activity = launch();
        login(activity, userName, "block@123");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        CommonFormActivity form = Robolectric.buildActivity(CommonFormActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitUntil(() -> form.findViewById(R.id.list) != null);
        return form;
    }

    /** Logs a reviewer in and opens a level of the report; then taps each list entry named. */
    protected static MainActivity openReview(String userName, String password, String level, String... entries) {
        MainActivity activity = launch();
        login(activity, userName, password);
        waitUntil(() -> shown(activity) instanceof Report);
        ExpandableListView levels = shown(activity).getView().findViewById(R.id.expandableListView);
        levels.expandGroup(0);
        tap(levels, level);
        for (String entry : entries) {
            tap(shown(activity).getView().findViewById(R.id.listing_recycler), entry);
        }
        assertTrue(shown(activity) instanceof Common_Form_1);
        return activity;
    }

    protected static ListView list(FragmentActivity activity) {
        return activity.findViewById(R.id.list);
    }

    /** The form row that shows the title, laid out as the user sees it; null when there is none. */
    protected static View row(FragmentActivity activity, String title) {
        ListView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView label = child instanceof ViewGroup ? (TextView) ((ViewGroup) child).getChildAt(0) : (TextView) child;
            if (title.contentEquals(label.getText())) {
                return child;
            }
        }
        return null;
    }

    protected static EditText field(FragmentActivity activity, int title) {
        return (EditText) ((ViewGroup) row(activity, activity.getString(title))).getChildAt(1);
    }

    protected static void enter(FragmentActivity activity, int title, String value) {
        field(activity, title).setText(value);
    }

    protected static void press(FragmentActivity activity, String caption) {
        row(activity, caption).performClick();
        waitUntil(() -> true);
    }
}
