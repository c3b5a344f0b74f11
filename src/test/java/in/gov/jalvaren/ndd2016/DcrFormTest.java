/*
 * Exercises the non-covid reporting form. A block user submits it and reopens it. A reviewer's
 * totals, coverage and approval filters are all worked out from reports stored on the device, with
 * no aggregateReport request. A reviewer approves a report that the server holds. report builds a
 * complete report as JSON in which every count field carries one value, so expected totals are
 * simple sums across reports.
 */
package in.gov.jalvaren.ndd2016;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import in.gov.jalvaren.ndd2016.database.DcrData;
import in.gov.jalvaren.ndd2016.startup.CommonFormActivity;
import in.gov.jalvaren.ndd2016.startup.MainActivity;

import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The non-covid reporting form, on the app's local DcrData. */
public class DcrFormTest extends AppTest {

    /**
     * Every numeric field that report sets; each gets the same count.
     */
    private static final String[] COUNTS = {"intTotalAidedSchool", "intTotalAidedSchoolCoverage", "intTotalTargetedPrivatSchool",
            "intTotalTargetedPrivatSchoolCoverage", "intTotalAWCs", "intTotalAWCsCoverage", "intTotalASHATrained",
            "intTotalAidedSchoolAttendTraining", "intTotalPrivateSchoolAttendTraining", "intTotalAnganwadiWorkerTrained",
            "intTotalGirlOutOfSchool", "intTotalBoyOutOfSchool", "intTotalGirlUnregisteredAWCs", "intTotalBoyUnregisteredAWCs",
            "intTotalGirlregisteredAWCs", "intTotalBoyregisteredAWCs", "intTotalGirlEnrollGovt", "intTotalBoyEnrollGovt",
            "intTotalGirlEnrollPvt", "intTotalBoyEnrollPvt", "intTotalGirlEnroll1To5Govt", "intTotalBoyEnroll1To5Govt",
            "intTotalGirlEnroll1To5Pvt", "intTotalBoyEnroll1To5Pvt", "intTotalGirlEnroll6To12Govt", "intTotalBoyEnroll6To12Govt",
            "intTotalGirlEnroll6To12Pvt", "intTotalBoyEnroll6To12Pvt", "intTotalGril1To5RegisteredAWC", "intTotalBoy1To5RegisteredAWC",
            "intTotalGril1To5UnRegisteredAWC", "intTotalBoy1To5UnRegisteredAWC", "intTotalGirl6To10OutOfSchool",
            "intTotalBoy6To10OutOfSchool", "intTotalAdolescentGirlOutOfSchool", "intTotalAdolescentBoyOutOfSchool",
            "intGrandTotalGirlAdministered", "intGrandTotalBoyAdministered", "intTotalEventReported", "intTotalTabletGivenGovt",
            "intTotalTabletGivenPvt", "intTotalTabletGivenAWCs", "intTotalTabletAdministeredGovt", "intTotalTabletAdministeredPvt",
            "intTotalTabletAdministeredAWCs", "intTabletStockLeftGovt", "intTabletStockLeftPvt", "intTabletStockLeftAWCs"};
    /**
     * Every text field that report sets; each is set to "Noted".
     */
    private static final String[] TEXTS = {"strFeedbackGovt", "strFeedbackPvt", "strFeedbackAWCs", "strNameOfficalPreparingDocument",
            "strDesignationOfficalPreparing", "strNameOfficialReview", "strDesignationOfficialReview"};

    /** A block's DCR report in Kollam district whose every count is the given one. */
    private static JSONObject report(int dcrId, int block, int count, String approvalStatus) throws Exception {
        // A report in state 2, district 22, for the current year, so it falls in the period the
        // app shows.
        JSONObject report = new JSONObject().put("intDcrId", dcrId).put("intBlockId", block).put("intDistrictId", 22)
                .put("intStateId", 2).put("intYear", Calendar.getInstance().get(Calendar.YEAR))
                .put("approvalStatus", approvalStatus).put("intContactNo", 98765);
        for (String name : COUNTS) {
            report.put(name, count);
        }
        for (String text : TEXTS) {
            report.put(text, "Noted");
        }
        return report;
    }

    @Test
    public void blockUserSubmitsTheReportingFormAndSeesItAgain() {
        // This block user belongs to block 221, and the request carries volunteer id 6.
        CommonFormActivity form = openBlockForm("anchal.block");
        assertEquals("Common reporting Form", text(form.getWindow().getDecorView(), R.id.login_name));
        enter(form, R.string.num_of_aided_schools, "40");
        // The no_s row is sent as intTotalEventReported, as the next test shows with 4.
        enter(form, R.string.no_s, "3");
        press(form, form.getString(R.string.submit_form));
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        // Index 0 is the app's own submission, because nothing was posted earlier in this test.
        JsonObject sent = server.requests("ReportSumbitRequestResponse").get(0).getAsJsonObject("dcrSubmitRequest");
        assertEquals(40, sent.get("intTotalAidedSchool").getAsInt());
        assertEquals(221, sent.get("intBlockId").getAsInt());
        assertEquals(6, sent.get("intVolunteerId").getAsInt());
        assertEquals("Report saved.", lastToast());
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        CommonFormActivity again = openBlockForm("anchal.block");
        assertEquals("40", field(again, R.string.num_of_aided_schools).getText().toString());
        assertEquals("3", field(again, R.string.no_s).getText().toString());
    }

    @Test
    public void reopenedReportSendsItsUneditedFiguresWithTheEditedOne() throws Exception {
        // A report with no children targeted, whose coverage cannot be worked out.
        JSONObject report = report(0, 221, 0, "No");
        // With no intDcrId in the posted body, the server gives the report its own id.
        report.remove("intDcrId");
        post("ReportSumbitRequestResponse", new JSONObject().put("dcrSubmitRequest", report).toString());
        CommonFormActivity form = openBlockForm("anchal.block");
        // Only the event count is changed. The other figures in the request must be the loaded
        // ones: 0 counts and "Noted" texts.
        enter(form, R.string.no_s, "4");
        press(form, form.getString(R.string.submit_form));
        // The wait is for two requests, because the first is this test's own post.
        waitUntil(() -> server.requests("ReportSumbitRequestResponse").size() == 2);

        JsonObject sent = server.requests("ReportSumbitRequestResponse").get(1).getAsJsonObject("dcrSubmitRequest");
        assertEquals(4, sent.get("intTotalEventReported").getAsInt());
        assertEquals("Noted", sent.get("strFeedbackGovt").getAsString());
        assertEquals(0, sent.get("intTotalAidedSchool").getAsInt());
        assertEquals(221, sent.get("intBlockId").getAsInt());
    }

    @Test
    public void reviewerTotalsAndCoverageOverTwoStoredReportsWithLocalFilters() throws Exception {
        // A locale that writes decimals with a comma.
        Locale.setDefault(Locale.GERMANY);
        // Launching once sets up Realm before the default instance is opened here.
        launch();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Two reports are written straight into local storage. Report 1 in block 221 has counts of
        // 10 and is approved ("Yes"). Report 2 in block 222 has counts of 30 and an empty status.
        // So aided schools should total 10 + 30 = 40.
        realm.createOrUpdateAllFromJson(DcrData.class, new JSONArray().put(report(1, 221, 10, "Yes")).put(report(2, 222, 30, "")));
        realm.commitTransaction();
        realm.close();

        MainActivity activity = openReview("kollam.district", "district@123", "District Level");
        assertEquals("40", field(activity, R.string.num_of_aided_schools).getText().toString());
        assertEquals("400", field(activity, R.string.total_child_targated).getText().toString());
        // Under the German locale the coverage percentage is still expected as "160.0", with a
        // point.
        assertEquals("160.0", field(activity, R.string.percentage_given).getText().toString());

        press(activity, "Show Only Approved Data");
        assertEquals("10", field(activity, R.string.num_of_aided_schools).getText().toString());
        press(activity, "Show Only Not Approved Data");
        // The report with an empty approvalStatus is counted as not approved, so it shows 30.
        assertEquals("30", field(activity, R.string.num_of_aided_schools).getText().toString());
        press(activity, "Show All Data");
        assertEquals("40", field(activity, R.string.num_of_aided_schools).getText().toString());
        // No aggregateReport request was made, so all filtering ran on local data.
        assertEquals(0, server.requests("aggregateReport").size());
    }

    @Test
    public void reviewerApprovesABlocksStoredReport() throws Exception {
        // A report of 10 for block 221, posted without a dcrId, so the server stores it as dcrId
        // 1.
        JSONObject report = report(0, 221, 10, "No");
        report.remove("intDcrId");
        post("ReportSumbitRequestResponse", new JSONObject().put("dcrSubmitRequest", report).toString());
        // Opening the block user's form makes the app load the posted report into local storage,
        // where the reviewer screen reads it.
        openBlockForm("anchal.block");

        MainActivity activity = openReview("kollam.district", "district@123", "Block Level", "Anchal");
        enter(activity, R.string.name, "K. Nair");
        enter(activity, R.string.designation, "District Officer");
        enter(activity, R.string.contact_no, "4567");
        press(activity, "APPROVE FORM");
        waitUntil(() -> "Data successfully approved.".equals(lastToast()));
        JsonObject sent = server.requests("DcrApprovalRequestResponse").get(0).getAsJsonObject("dcrApprovalRequest");
        assertEquals(1, sent.get("dcrId").getAsInt());
        // Approval of a reporting-form report is sent with type "ndd", not "covid".
        assertEquals("ndd", sent.get("type").getAsString());
    }
}
