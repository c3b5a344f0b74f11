/*
 * Drives the covid reporting form end to end under Robolectric: a block user fills, submits and
 * reopens it, and state, district and country reviewers read totals, filter them and approve.
 * Reports from other devices go straight to the server through post, before the app is launched.
 * The assertions then read the JSON bodies the server recorded, by endpoint and in arrival order.
 * The server is started fresh for each test, so every request list starts empty. Within one test
 * the server is kept, so requests from successive launches add up.
 */
package in.gov.jalvaren.ndd2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import in.gov.jalvaren.ndd2016.startup.CommonFormActivity;
import in.gov.jalvaren.ndd2016.startup.MainActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CovidFormTest extends AppTest {

    /**
     * Compared verbatim with the latest toast, so it must match the app's message exactly.
     */
    private static final String REFUSED = "Not all requried fields are filled or incorrect values have been entered. "
            + "Please check and correct the values before submitting the form.";

    /**
     * Fills the six count rows with consecutive numbers in the order listed. For example, first 12
     * puts 12 in ANMs in block and 17 in children administered, which is what the reopened form is
     * checked against.
     */
    private static void fillCounts(FragmentActivity activity, int first) {
        int[] titles = {R.string.no_s_anm_in_block, R.string.no_s_anm_reporting_dc, R.string.no_s_asha_in_block,
                R.string.no_s_asha_reporting_dc, R.string.total_child_1_19_in_block, R.string.total_child_1_19_administered};
        for (int i = 0; i < titles.length; i++) {
            enter(activity, titles[i], String.valueOf(first + i));
        }
    }

    /**
     * Approves a stored covid report as another device would. The first report the server stores
     * gets dcrId 1, which is what the district approval test checks.
     */
    private void approve(int dcrId) throws Exception {
        post("DcrApprovalRequestResponse", "{\"dcrApprovalRequest\":{\"dcrId\":" + dcrId + ",\"type\":\"covid\","
                + "\"approvalStatus\":\"yes\",\"strApprovalName\":\"R. Das\",\"strApprovalDesignation\":\"DPM\",\"strApprovalContact\":9876543210}}");
    }

    /**
     * Covers the full round trip: filling, ticking the adverse-event box, submitting, then logging
     * in again and finding every value restored.
     */
    @Test
    public void blockUserSubmitsTheCovidFormAndSeesItAgain() {
        CommonFormActivity form = openBlockForm("rani.block");
        fillCounts(form, 12);
        ((CheckBox) row(form, form.getString(R.string.events_reported_in_block))).performClick();
        enter(form, R.string.recovered, "2");
        enter(form, R.string.death, "0");
        enter(form, R.string.name_of_reporter, "Asha Devi");
        press(form, form.getString(R.string.submit_form));
        // A finished submit is detected by the form starting its next activity, which happens only
        // after the server's answer is handled.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        JsonObject sent = server.requests("CovidReportingFormat").get(0).getAsJsonObject("covidReportingRequest");
        assertEquals(12, sent.get("anmInBlock").getAsInt());
        assertEquals("Yes", sent.get("adverseEventReportedByAnm").getAsString());
        assertEquals(2, sent.get("recovered").getAsInt());
        // block_id is not entered on the form; 111 comes from the logged-in block user.
        assertEquals(111, sent.get("block_id").getAsInt());
        assertEquals("Report saved.", lastToast());
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());

        // A second login shows the saved report, so these values can only come from the earlier
        // submission.
        CommonFormActivity again = openBlockForm("rani.block");
        assertEquals("12", field(again, R.string.no_s_anm_in_block).getText().toString());
        assertEquals("17", field(again, R.string.total_child_1_19_administered).getText().toString());
        assertTrue(((CheckBox) row(again, again.getString(R.string.events_reported_in_block))).isChecked());
        assertEquals("2", field(again, R.string.recovered).getText().toString());
        assertEquals("Asha Devi", field(again, R.string.name_of_reporter).getText().toString());
    }

    /**
     * Two separate refusals: first a required row left empty, then a count above the allowed
     * maximum.
     */
    @Test
    public void submitIsRefusedForAnEmptyRequiredRowOrACountAboveItsMaximum() {
        CommonFormActivity form = openBlockForm("rani.block");
        fillCounts(form, 12);
        enter(form, R.string.no_s_asha_in_block, "");
        press(form, form.getString(R.string.submit_form));
        assertEquals(REFUSED, lastToast());

        // The empty row is filled again so that the second refusal can only come from the 1001
        // count.
        enter(form, R.string.no_s_asha_in_block, "14");
        enter(form, R.string.no_s_anm_in_block, "1001");
        press(form, form.getString(R.string.submit_form));
        assertEquals(REFUSED, lastToast());
        // Neither refused attempt reached the server.
        assertTrue(server.requests("CovidReportingFormat").isEmpty());
    }

    /**
     * The recovered and death rows exist only while the adverse-event box is ticked.
     */
    @Test
    public void theAdverseEventBoxAddsAndRemovesRecoveredAndDeathRows() {
        CommonFormActivity form = openBlockForm("rani.block");
        CheckBox adverse = (CheckBox) row(form, form.getString(R.string.events_reported_in_block));
        assertNull(row(form, form.getString(R.string.recovered)));
        adverse.performClick();
        View recovered = row(form, form.getString(R.string.recovered));
        // The recovered row must sit directly after the checkbox row, one index further in the
        // list.
        assertEquals(list(form).indexOfChild(row(form, form.getString(R.string.events_reported_in_block))) + 1,
                list(form).indexOfChild(recovered));
        assertTrue(row(form, form.getString(R.string.death)) != null);
        ((CheckBox) row(form, form.getString(R.string.events_reported_in_block))).performClick();
        assertNull(row(form, form.getString(R.string.recovered)));
        assertNull(row(form, form.getString(R.string.death)));
    }

    /**
     * Two blocks report 10 and 20 ANMs and only the first report is approved. All data should
     * total 30, approved 10 and not approved 20, each answer coming from the server.
     */
    @Test
    public void stateReviewerSeesTotalsAndFiltersThem() throws Exception {
        submitCovidReport(1, 11, 111, 10);
        submitCovidReport(1, 11, 112, 20);
        approve(1);
        MainActivity activity = openReview("assam.state", "state@123", "State Level");
        // The total arrives asynchronously, so the wait holds until the row exists and already
        // shows 30, not merely until the row appears.
        waitUntil(() -> row(activity, activity.getString(R.string.no_s_anm_in_block)) != null
                && "30".equals(field(activity, R.string.no_s_anm_in_block).getText().toString()));
        // A reviewer's figures are read-only.
        assertFalse(field(activity, R.string.no_s_anm_in_block).isEnabled());
        assertEquals(activity.getString(R.string.show_all_data), lastToast());

        press(activity, "Show Only Approved Data");
        waitUntil(() -> activity.getString(R.string.show_approved_data).equals(lastToast()));
        assertEquals("10", field(activity, R.string.no_s_anm_in_block).getText().toString());

        press(activity, "Show Only Not Approved Data");
        waitUntil(() -> activity.getString(R.string.show_not_approved_data).equals(lastToast()));
        assertEquals("20", field(activity, R.string.no_s_anm_in_block).getText().toString());

        press(activity, "Show All Data");
        waitUntil(() -> activity.getString(R.string.show_all_data).equals(lastToast()));
        assertEquals("30", field(activity, R.string.no_s_anm_in_block).getText().toString());
        List<JsonObject> asked = server.requests("aggregateReport");
        // One aggregateReport request is sent for the initial load and one for each filter press,
        // with filter values in that order.
        assertEquals(List.of("all", "approved", "notapproved", "all"), List.of(asked.get(0).get("filterValue").getAsString(),
                asked.get(1).get("filterValue").getAsString(), asked.get(2).get("filterValue").getAsString(),
                asked.get(3).get("filterValue").getAsString()));
        assertEquals(1, asked.get(0).get("state_id").getAsInt());
    }

    @Test
    public void districtAndCountryTotalsAskForTheirScope() throws Exception {
        submitCovidReport(1, 11, 111, 10);
        MainActivity district = openReview("kamrup.district", "district@123", "District Level");
        // Requests pile up across both logins in this test, so the district request is index 0 and
        // the country request index 1.
        waitUntil(() -> server.requests("aggregateReport").size() == 1);
        JsonObject asked = server.requests("aggregateReport").get(0);
        assertEquals(List.of(1, 11, 0), List.of(asked.get("state_id").getAsInt(), asked.get("district_id").getAsInt(), asked.get("block_id").getAsInt()));

        MainActivity country = openReview("admin", "admin@123", "India");
        waitUntil(() -> server.requests("aggregateReport").size() == 2
                && row(country, country.getString(R.string.no_s_anm_in_block)) != null
                && "10".equals(field(country, R.string.no_s_anm_in_block).getText().toString()));
        assertEquals(0, server.requests("aggregateReport").get(1).get("district_id").getAsInt());
    }

    /**
     * With no report submitted, the server answers the state total with an error. Its message is
     * toasted and the form list is set INVISIBLE.
     */
    @Test
    public void anErrorAnswerIsToastedAndHidesTheForm() {
        MainActivity activity = openReview("assam.state", "state@123", "State Level");
        waitUntil(() -> "No data found for this selection.".equals(lastToast()));
        assertEquals(View.INVISIBLE, list(activity).getVisibility());
    }

    /**
     * A district reviewer opens Block Level and taps the block's entry. An unapproved report
     * offers APPROVE FORM. Its figures are disabled while the approver fields are editable.
     */
    @Test
    public void districtReviewerApprovesABlockReport() throws Exception {
        submitCovidReport(1, 11, 111, 10);
        MainActivity activity = openReview("kamrup.district", "district@123", "Block Level", "Rani");
        waitUntil(() -> row(activity, "APPROVE FORM") != null);
        assertEquals("10", field(activity, R.string.no_s_anm_in_block).getText().toString());
        assertFalse(field(activity, R.string.no_s_anm_in_block).isEnabled());
        assertTrue(field(activity, R.string.name).isEnabled());
        enter(activity, R.string.name, "R. Das");
        enter(activity, R.string.designation, "District Programme Manager");
        enter(activity, R.string.contact_no, "98765");
        press(activity, "APPROVE FORM");
        waitUntil(() -> "Data successfully approved.".equals(lastToast()));

        JsonObject sent = server.requests("DcrApprovalRequestResponse").get(0).getAsJsonObject("dcrApprovalRequest");
        assertEquals(1, sent.get("dcrId").getAsInt());
        assertEquals(3, sent.get("volunteerId").getAsInt());
        assertEquals("R. Das", sent.get("strApprovalName").getAsString());
        // The contact entered as text is sent as a JSON number.
        assertEquals(98765, sent.get("strApprovalContact").getAsLong());
        // After approving, the screen returns to MainActivity.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    /**
     * Once approved, the block report shows a GO BACK button instead of APPROVE FORM. The approver
     * fields are filled from the stored approval and locked.
     */
    @Test
    public void anApprovedBlockShowsGoBack() throws Exception {
        submitCovidReport(1, 11, 111, 10);
        approve(1);
        MainActivity activity = openReview("kamrup.district", "district@123", "Block Level", "Rani");
        waitUntil(() -> row(activity, "GO BACK") != null);
        assertEquals(activity.getString(R.string.approved_data), lastToast());
        assertFalse(field(activity, R.string.name).isEnabled());
        assertEquals("R. Das", field(activity, R.string.name).getText().toString());
        assertEquals("9876543210", field(activity, R.string.contact_no).getText().toString());
        assertTrue(row(activity, "GO BACK") instanceof Button);
    }
}
