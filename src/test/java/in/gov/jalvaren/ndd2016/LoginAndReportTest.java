/*
 * Robolectric tests of logging in and of the report screens, run against the shared test server
 * and helpers of AppTest. The login tests check which report levels each account gets and what
 * blank or wrong credentials do to the stored loginName and volunteerId. They also cover how a
 * block-level account is sent to CommonFormActivity, and how both logouts return to MainActivity
 * without a new sync. The report tests first submit covid reports, then open a level from the
 * report's expandable list and pick a state, district or block. They compare the laid-out rows and
 * the ids in the last aggregateReport request, read through the helpers below.
 */
package in.gov.jalvaren.ndd2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.jalvaren.ndd2016.fragment.LandingFragment;
import in.gov.jalvaren.ndd2016.fragment.Login;
import in.gov.jalvaren.ndd2016.fragment.Record_Details;
import in.gov.jalvaren.ndd2016.fragment.Report;
import in.gov.jalvaren.ndd2016.startup.CommonFormActivity;
import in.gov.jalvaren.ndd2016.startup.MainActivity;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginAndReportTest extends AppTest {

    /**
     * Reads the level names under group 0. Each child view is built straight from the adapter with
     * no recycled view, so the titles come out in adapter order without the list being laid out.
     */
    private static List<String> levels(MainActivity activity) {
        ExpandableListView list = shown(activity).getView().findViewById(R.id.expandableListView);
        list.expandGroup(0);
        List<String> levels = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(0); i++) {
            levels.add(text(list.getExpandableListAdapter().getChildView(0, i, false, null, list), R.id.child_title));
        }
        return levels;
    }

    /**
     * Expands group 0 first so that its children, the level names, exist for the tap helper to
     * find by their text.
     */
    private static void openLevel(MainActivity activity, String level) {
        ExpandableListView list = shown(activity).getView().findViewById(R.id.expandableListView);
        list.expandGroup(0);
        tap(list, level);
    }

    /** The six rows of the public report, as "title=value". */
    private static List<String> reportRows(MainActivity activity) {
        RecyclerView rows = shown(activity).getView().findViewById(R.id.recycler_view);
        // A RecyclerView creates child views only once it is measured and laid out. A 480 by 4000
        // pixel box is tall enough for all six rows to be bound, and getChildCount counts only the
        // bound rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            values.add(text(rows.getChildAt(i), R.id.tvTitle) + "=" + text(rows.getChildAt(i), R.id.tvSubTitle));
        }
        return values;
    }

    /**
     * Returns the newest aggregateReport body; with none recorded, size() - 1 is -1 and get
     * throws.
     */
    private JsonObject lastAggregateRequest() {
        List<JsonObject> requests = server.requests("aggregateReport");
        return requests.get(requests.size() - 1);
    }

    @Test
    public void reviewerLoginOpensTheReportWithTheirLevels() {
        MainActivity activity = launch();
        login(activity, "assam.state", "state@123");
        waitUntil(() -> shown(activity) instanceof Report);
        assertEquals("assam.state", text(shown(activity).getView(), R.id.login_name_));
        // The state reviewer gets three levels; the district reviewer below gets two.
        assertEquals(List.of("State Level", "District Level", "Block Level"), levels(activity));
        // A successful state login stores volunteerId 2.
        assertEquals(2, SharedPrefUtil.getIntValue(activity, "volunteerId"));

        // Pops the Report off the back stack before the next account logs in.
        activity.getSupportFragmentManager().popBackStack();
        login(activity, "kamrup.district", "district@123");
        waitUntil(() -> shown(activity) instanceof Report);
        assertEquals(List.of("District Level", "Block Level"), levels(activity));

        activity.getSupportFragmentManager().popBackStack();
        login(activity, "admin", "admin@123");
        waitUntil(() -> shown(activity) instanceof Report);
        // admin gets India ahead of the three levels a state reviewer sees.
        assertEquals(List.of("India", "State Level", "District Level", "Block Level"), levels(activity));
    }

    @Test
    public void blankFieldsAskForBothAndSendNothing() {
        MainActivity activity = launch();
        // A username of only spaces counts as blank: the toast asks for both fields, no
        // LoginRequestReponse is sent and the Login screen stays.
        login(activity, "   ", "state@123");
        waitUntil(() -> true);
        assertEquals("Enter your username and password to login.", lastToast());
        assertTrue(server.requests("LoginRequestReponse").isEmpty());
        assertTrue(shown(activity) instanceof Login);
    }

    @Test
    public void wrongPasswordShowsInvalidLoginAndClearsTheStoredLogin() {
        MainActivity activity = launch();
        // These planted values let the test see the failed login clear them, to an empty name and
        // volunteerId 0.
        SharedPrefUtil.saveValue(activity, "loginName", "earlier.user");
        SharedPrefUtil.saveIntValue(activity, "volunteerId", 9);
        login(activity, "assam.state", "wrong");
        // The failure arrives with the server's answer, so the test waits until the invalid_login
        // text is the last toast.
        waitUntil(() -> activity.getString(R.string.invalid_login).equals(lastToast()));
        assertEquals("", SharedPrefUtil.getValue(activity, "loginName"));
        assertEquals(0, SharedPrefUtil.getIntValue(activity, "volunteerId"));
        assertTrue(shown(activity) instanceof Login);
    }

    @Test
    public void blockLoginFetchesTheFormAndOpensIt() {
        MainActivity activity = launch();
        login(activity, "rani.block", "block@123");
        // A block-level login fetches the form details before starting the form activity, so the
        // test waits for the started intent.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // rani.block's block goes out as block_id 111; the form later names it Assam / Kamrup /
        // Rani.
        assertEquals("111", server.requests("ReportDetailRequestResponse").get(0).get("block_id").getAsString());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonFormActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("rani.block", SharedPrefUtil.getValue(activity, "loginName"));

        // The form is built from the captured intent so it receives whatever extras the login put
        // there; its header joins the state, district and block names with slashes.
        CommonFormActivity form = Robolectric.buildActivity(CommonFormActivity.class, intent).setup().get();
        assertEquals("Assam / Kamrup / Rani", text(form.getWindow().getDecorView(), R.id.id_block));
        assertEquals(activity.getString(R.string.c_form_name), text(form.getWindow().getDecorView(), R.id.login_name));
    }

    @Test
    public void leavingAScreenBeforeItsAnswerComesCrashesNothing() {
        MainActivity activity = launch();
        // Each block runs while the named answer waits and leaves the screen before the answer
        // comes; the helper's returned list must be empty.
        assertEquals(List.of(), whileTheAnswerWaits("LoginRequestReponse", () -> {
            login(activity, "assam.state", "state@123");
            activity.onBackPressed();
        }));
        // Backing out of the pending login leaves the landing page shown.
        assertTrue(shown(activity) instanceof LandingFragment);

        // The same check for the public report: open India, then leave before the aggregate answer
        // arrives.
        assertEquals(List.of(), whileTheAnswerWaits("aggregateReport", () -> {
            click(activity, R.id.btnReports);
            openLevel(activity, "India");
            activity.onBackPressed();
        }));

        // This login is allowed to finish, so the third case leaves from a reviewer's level and
        // must land back on Report.
        login(activity, "assam.state", "state@123");
        waitUntil(() -> shown(activity) instanceof Report);
        assertEquals(List.of(), whileTheAnswerWaits("aggregateReport", () -> {
            openLevel(activity, "State Level");
            activity.onBackPressed();
        }));
        assertTrue(shown(activity) instanceof Report);
    }

    @Test
    public void logoutFromTheReportRelaunchesHomeWithoutSyncing() {
        MainActivity activity = launch();
        login(activity, "assam.state", "state@123");
        waitUntil(() -> shown(activity) instanceof Report);
        View logout = shown(activity).getView().findViewById(R.id.tvLogout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // true is passed as the default, so the check fails if the extra is missing as well as if
        // it is true.
        assertFalse(intent.getBooleanExtra("strSynchData", true));

        // The state request count before and after starting home from that intent must match,
        // which shows the relaunch skipped the sync.
        int stateRequests = server.requests("getStateDataRequestResponse").size();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> true);
        assertEquals(stateRequests, server.requests("getStateDataRequestResponse").size());
        assertTrue(shown(home) instanceof LandingFragment);
    }

    @Test
    public void logoutFromTheFormClearsTheLogin() {
        // openBlockForm gives a CommonFormActivity opened for rani.block.
        CommonFormActivity form = openBlockForm("rani.block");
        // Logging out of the form clears the stored name to empty and volunteerId to 0 before
        // going home without a sync.
        form.findViewById(R.id.tvLogout).performClick();
        assertEquals("", SharedPrefUtil.getValue(form, "loginName"));
        assertEquals(0, SharedPrefUtil.getIntValue(form, "volunteerId"));
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("strSynchData", true));
    }

    @Test
    public void publicReportShowsTheCountrysCovidTotals() throws Exception {
        // Two covid reports in different states. The India row adds them, so the first row reads
        // 10 + 100 = 110, and the rows after it are checked as 112 to 120.
        submitCovidReport(1, 11, 111, 10);
        submitCovidReport(2, 22, 221, 100);
        MainActivity activity = launch();
        click(activity, R.id.btnReports);
        openLevel(activity, "India");
        assertTrue(shown(activity) instanceof Record_Details);
        // The rows fill in when the aggregate answer arrives, so the test waits for the first
        // row's value.
        waitUntil(() -> reportRows(activity).get(0).endsWith("=110"));
        assertEquals(List.of(activity.getString(R.string.no_s_anm) + "=110",
                activity.getString(R.string.no_s_anm_reporting_dc) + "=112",
                activity.getString(R.string.no_s_asha) + "=114",
                activity.getString(R.string.no_s_asha_reporting_dc) + "=116",
                activity.getString(R.string.total_child_1_19) + "=118",
                activity.getString(R.string.total_child_1_19_administered_) + "=120"), reportRows(activity));
        JsonObject request = lastAggregateRequest();
        // The India level sends state_id 0 and the form name covid.
        assertEquals(0, request.get("state_id").getAsInt());
        assertEquals("covid", request.get("form").getAsString());
    }

    @Test
    public void publicReportAsksForTheChosenStateDistrictOrBlock() throws Exception {
        // Two reports in state 1, district 11, blocks 111 and 112. The state and district totals
        // are 10 + 20 = 30, and block 112 alone is 20.
        submitCovidReport(1, 11, 111, 10);
        submitCovidReport(1, 11, 112, 20);
        MainActivity activity = launch();
        click(activity, R.id.btnReports);
        openLevel(activity, "State Level");
        ViewGroup states = shown(activity).getView().findViewById(R.id.listing_recycler);
        // Tapping a state opens its totals. Ids of 0 mark levels that were not chosen, so a state
        // pick sends (1, 0, 0).
        tap(states, "Assam");
        waitUntil(() -> reportRows(activity).get(0).endsWith("=30"));
        assertEquals(List.of(1, 0, 0), ids(lastAggregateRequest()));

        // Two pops go back from the totals and the state list to Report.
        activity.getSupportFragmentManager().popBackStack();
        activity.getSupportFragmentManager().popBackStack();
        waitUntil(() -> shown(activity) instanceof Report);
        openLevel(activity, "District Level");
        tap(shown(activity).getView().findViewById(R.id.listing_recycler), "Assam");
        tap(shown(activity).getView().findViewById(R.id.listing_recycler), "Kamrup");
        waitUntil(() -> reportRows(activity).get(0).endsWith("=30"));
        assertEquals(List.of(1, 11, 0), ids(lastAggregateRequest()));

        // The district path adds a district list, so three pops are needed: totals, district list
        // and state list.
        for (int i = 0; i < 3; i++) {
            activity.getSupportFragmentManager().popBackStack();
        }
        waitUntil(() -> shown(activity) instanceof Report);
        openLevel(activity, "Block Level");
        tap(shown(activity).getView().findViewById(R.id.listing_recycler), "Assam");
        tap(shown(activity).getView().findViewById(R.id.listing_recycler), "Kamrup");
        tap(shown(activity).getView().findViewById(R.id.listing_recycler), "Boko");
        waitUntil(() -> reportRows(activity).get(0).endsWith("=20"));
        assertEquals(List.of(1, 11, 112), ids(lastAggregateRequest()));
    }

    /**
     * Builds [state_id, district_id, block_id] from a request; getAsInt throws if a field is
     * absent or JsonNull.
     */
    private static List<Integer> ids(JsonObject request) {
        return List.of(request.get("state_id").getAsInt(), request.get("district_id").getAsInt(), request.get("block_id").getAsInt());
    }

    @Test
    public void anErrorAnswerIsToastedAndTheRowsStayAtZero() {
        MainActivity activity = launch();
        click(activity, R.id.btnReports);
        openLevel(activity, "India");
        waitUntil(() -> "No data found for this selection.".equals(lastToast()));
        for (String row : reportRows(activity)) {
            assertTrue(row, row.endsWith("=0"));
        }
    }
}
