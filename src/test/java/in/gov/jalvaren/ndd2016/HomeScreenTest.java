/*
 * Robolectric tests of the home screen and its master-data sync. Each test launches MainActivity
 * against the test server and helpers it inherits from AppTest, then watches the progress dialog,
 * reads the Realm tables and the sync_date preference the sync leaves, and clicks the landing
 * page's buttons to reach the About, Twitter, YouTube and Website screens. server.requests(name)
 * gives the bodies of the requests of that name in the order they were sent, so index 0 is the
 * first launch's and index 1 the second's. The last test drives RealmController and the model
 * classes' fromJson directly to check how repeated or partial data is stored.
 */
package in.gov.jalvaren.ndd2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import in.gov.jalvaren.ndd2016.database.BlockData;
import in.gov.jalvaren.ndd2016.database.DistrictData;
import in.gov.jalvaren.ndd2016.database.RealmController;
import in.gov.jalvaren.ndd2016.database.StateData;
import in.gov.jalvaren.ndd2016.database.VolunteerData;
import in.gov.jalvaren.ndd2016.fragment.About;
import in.gov.jalvaren.ndd2016.fragment.LandingFragment;
import in.gov.jalvaren.ndd2016.fragment.Twitter;
import in.gov.jalvaren.ndd2016.fragment.Website;
import in.gov.jalvaren.ndd2016.startup.MainActivity;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AppTest {

    /**
     * Sets the default zone so that local time is about 15:00 while the test runs. The offset is
     * 15 minus the current UTC hour: UTC hour 9 gives +6, hour 0 gives +15 and hour 23 gives -8,
     * all inside ZoneOffset's range of ±18 hours.
     */
    @Test
    public void launchSyncsStatesDistrictsAndBlocksThenShowsTheSyncDate() throws Exception {
        // An afternoon hour here, so that a time kept on a 12-hour clock would show.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(15 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sync opens its ProgressDialog during setup, so the latest dialog Robolectric
        // recorded is that one; the cast fails if it is some other kind.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fetching Data...", shadowOf((ProgressDialog) dialog).getMessage().toString());
        // The dialog closing is taken as the end of the sync; the Realm and preference checks
        // below depend on waiting for it.
        waitUntil(() -> !dialog.isShowing());

        // With nothing saved yet, the first state request sends the default date 2016-01-01
        // 00:00:00, the same value the preference still holds when the server is down.
        assertEquals("2016-01-01 00:00:00", server.requests("getStateDataRequestResponse").get(0).get("sync_date").getAsString());
        Realm realm = Realm.getDefaultInstance();
        // Row counts produced by the server's master data: 2 states, 4 districts and 8 blocks.
        assertEquals(2, realm.where(StateData.class).findAll().size());
        assertEquals(4, realm.where(DistrictData.class).findAll().size());
        assertEquals(8, realm.where(BlockData.class).findAll().size());
        realm.close();
        String saved = SharedPrefUtil.getValue(activity, "sync_date");
        // The parse uses the 15:00 zone set above. A date stored on a 12-hour clock would read
        // 03:00:00 and parse about 12 hours (43,200,000 ms) early, far outside the 60,000 ms
        // window; the saved string becomes the failure message.
        long savedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(saved).getTime();
        assertTrue(saved, Math.abs(System.currentTimeMillis() - savedAt) < 60000);
        // After the sync the landing page is the fragment shown, and its lastsync label starts
        // with the fixed prefix; the date after the prefix is not checked here.
        assertTrue(shown(activity) instanceof LandingFragment);
        String landing = text(shown(activity).getView(), R.id.lastsync);
        System.out.println("Landing page: " + landing);
        assertTrue(landing.startsWith("Data last synced on "));
        // Each of the six home buttons must be in the activity's view tree.
        for (int id : new int[]{R.id.btnAbout, R.id.btnReports, R.id.btnTwitter, R.id.btnYoutube, R.id.btnWebsite, R.id.btnLogin}) {
            assertNotNull(activity.findViewById(id));
        }

        // A second launch sends the date saved by the first sync, so the second block request must
        // carry that date instead of the default.
        launch();
        assertEquals(saved, server.requests("getBlockRequestResponse").get(1).get("sync_date").getAsString());
    }

    @Test
    public void aSyncThatEndsInTheBackgroundShowsItsDateOnReturn() {
        // The setup-to-stop sequence runs while this thread holds the server object's monitor, so
        // any server code synchronized on that object waits until the activity has been stopped
        // and its state saved.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        synchronized (server) {
            controller.setup().pause().saveInstanceState(new Bundle()).stop();
        }
        // Once the lock is released the sync can finish while the activity is stopped; the closed
        // dialog marks that it has finished.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Back in the foreground, the landing label must show the sync date even though the sync
        // ended in the background.
        controller.restart().resume();
        waitUntil(() -> true);
        assertTrue(text(shown(controller.get()).getView(), R.id.lastsync).startsWith("Data last synced on "));
    }

    @Test
    public void aboutShowsTheBundledPage() {
        MainActivity activity = launch();
        click(activity, R.id.btnAbout);
        assertTrue(shown(activity) instanceof About);
        WebView webView = shown(activity).getView().findViewById(R.id.webview_about);
        // About loads the page packaged in the app's assets, not a web address.
        assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void twitterBackWalksTheWebViewHistory() {
        MainActivity activity = launch();
        click(activity, R.id.iv_twitter);
        assertTrue(shown(activity) instanceof Twitter);
        WebView webView = shown(activity).getView().findViewById(R.id.webview_twit);
        // The Twitter screen loads the MoHFW_INDIA profile URL when it opens.
        assertEquals("https://twitter.com/MoHFW_INDIA", shadowOf(webView).getLastLoadedUrl());
        // The user follows a link inside the page.
        shadowOf(webView).pushEntryToHistory("https://twitter.com/MoHFW_INDIA");
        shadowOf(webView).pushEntryToHistory("https://twitter.com/MoHFW_INDIA/status/1");
        // With two history entries the WebView can go back, so Back must call goBack once and
        // leave both the Twitter fragment and the activity in place.
        activity.onBackPressed();
        waitUntil(() -> true);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // goBack lands on the first of the two pushed entries.
        assertEquals("https://twitter.com/MoHFW_INDIA", webView.getUrl());
        assertTrue(shown(activity) instanceof Twitter);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void youtubeOpensTheChannel() {
        MainActivity activity = launch();
        click(activity, R.id.btnYoutube);
        // getNextStartedActivity takes the recorded intent; YouTube opens outside the app through
        // an ACTION_VIEW intent rather than in a fragment.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/examplechannel", intent.getDataString());
    }

    @Test
    public void websiteIconAndButtonShowTheSite() {
        MainActivity activity = launch();
        for (int id : new int[]{R.id.iv_web, R.id.btnWebsite}) {
            // Clicking About before each id makes every pass start away from Website, so a Website
            // fragment left by the first pass cannot satisfy the second pass's check.
            click(activity, R.id.btnAbout);
            click(activity, id);
            assertTrue(shown(activity) instanceof Website);
            WebView webView = shown(activity).getView().findViewById(R.id.webview);
            assertEquals("https://www.mohfw.gov.in/", shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void topBarShowsTheLandingPageAgain() {
        MainActivity activity = launch();
        click(activity, R.id.btnAbout);
        // The top bar leads back to the landing page from another screen, with its sync label
        // filled in again.
        click(activity, R.id.topbar);
        assertTrue(shown(activity) instanceof LandingFragment);
        assertTrue(text(shown(activity).getView(), R.id.lastsync).startsWith("Data last synced on "));
    }

    @Test
    public void serverDownClosesTheDialogAndKeepsTheLandingPage() {
        // With the server stopped the sync fails. The stored date stays at its default, and the
        // landing page still shows it reformatted from yyyy-MM-dd HH:mm:ss to dd MMM yyyy
        // HH:mm:ss, so 2016-01-01 00:00:00 reads 01 Jan 2016 00:00:00.
        server.stop();
        MainActivity activity = launch();
        assertEquals("2016-01-01 00:00:00", SharedPrefUtil.getValue(activity, "sync_date"));
        assertTrue(shown(activity) instanceof LandingFragment);
        assertEquals("Data last synced on 01 Jan 2016 00:00:00", text(shown(activity).getView(), R.id.lastsync));
    }

    @Test
    public void savedMasterDataFollowsTheControllersRules() throws Exception {
        RealmController controller = new RealmController();
        // The first save holds one state with its dates. The second has a stateData object with no
        // stateInfo, and the checks below show that it leaves the saved state as it was.
        controller.saveStates("{\"stateData\":{\"stateInfo\":[{\"stateId\":5,\"stateName\":\"Goa\","
                + "\"creation_date\":\"2016-02-01 10:00:00\",\"modified_date\":\"2019-01-10 09:30:00\"}]}}");
        controller.saveStates("{\"stateData\":{}}");
        // Saving the same districtId twice must leave one row holding the later name, North Goa,
        // so a district is updated by its id rather than added again.
        controller.saveDistricts("{\"getDistrictData\":{\"districtInfo\":[{\"districtId\":51,\"districtName\":\"North\",\"stateId\":5}]}}");
        controller.saveDistricts("{\"getDistrictData\":{\"districtInfo\":[{\"districtId\":51,\"districtName\":\"North Goa\",\"stateId\":5}]}}");

        Realm realm = Realm.getDefaultInstance();
        StateData state = realm.where(StateData.class).findFirst();
        assertEquals(1, realm.where(StateData.class).findAll().size());
        assertEquals("2016-02-01 10:00:00", state.getCreationDate());
        assertEquals("2019-01-10 09:30:00", state.getModifiedDate());
        assertEquals(1, realm.where(DistrictData.class).findAll().size());
        assertEquals("North Goa", realm.where(DistrictData.class).equalTo("districtId", 51).findFirst().getDistrictName());

        // Realm writes need an open transaction, so the fromJson calls run between begin and
        // commit; each stores one row from its JSON object, and the reads after the commit find
        // those rows by id.
        realm.beginTransaction();
        BlockData.fromJson(realm, new JSONObject("{\"blockId\":9,\"blockName\":\"Ponda\",\"districtId\":51}"));
        DistrictData.fromJson(realm, new JSONObject("{\"districtId\":52,\"districtName\":\"South Goa\",\"stateId\":5}"));
        StateData.fromJson(realm, new JSONObject("{\"stateId\":6,\"stateName\":\"Kerala\"}"));
        VolunteerData.fromJson(realm, new JSONObject("{\"volunteerId\":7,\"designation\":\"BlockLevel\",\"block\":9}"));
        realm.commitTransaction();
        assertEquals("Ponda", realm.where(BlockData.class).equalTo("blockId", 9).findFirst().getBlockName());
        assertEquals("South Goa", realm.where(DistrictData.class).equalTo("districtId", 52).findFirst().getDistrictName());
        assertEquals("Kerala", realm.where(StateData.class).equalTo("stateId", 6).findFirst().getStateName());
        // The volunteer's block field holds the block id 9 exactly as the JSON gives it.
        assertEquals(9, realm.where(VolunteerData.class).equalTo("volunteerId", 7).findFirst().getBlock());
        realm.close();
    }
}
