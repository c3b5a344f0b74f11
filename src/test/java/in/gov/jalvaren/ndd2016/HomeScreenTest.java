package in.gov.jalvaren.ndd2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;

import in.gov.jalvaren.ndd2016.database.BlockData;
import in.gov.jalvaren.ndd2016.database.DistrictData;
import in.gov.jalvaren.ndd2016.database.RealmController;
import in.gov.jalvaren.ndd2016.database.StateData;
import in.gov.jalvaren.ndd2016.fragment.About;
import in.gov.jalvaren.ndd2016.fragment.LandingFragment;
import in.gov.jalvaren.ndd2016.fragment.Twitter;
import in.gov.jalvaren.ndd2016.fragment.Website;
import in.gov.jalvaren.ndd2016.startup.MainActivity;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AppTest {

    @Test
    public void launchSyncsStatesDistrictsAndBlocksThenShowsTheSyncDate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fetching Data...", shadowOf((ProgressDialog) dialog).getMessage().toString());
        waitUntil(() -> !dialog.isShowing());

        assertEquals("2016-01-01 00:00:00", server.requests("getStateDataRequestResponse").get(0).get("sync_date").getAsString());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(2, realm.where(StateData.class).findAll().size());
        assertEquals(4, realm.where(DistrictData.class).findAll().size());
        assertEquals(8, realm.where(BlockData.class).findAll().size());
        realm.close();
        String saved = SharedPrefUtil.getValue(activity, "sync_date");
        assertFalse(saved.startsWith("2016"));
        assertTrue(shown(activity) instanceof LandingFragment);
        String landing = text(shown(activity).getView(), R.id.lastsync);
        System.out.println("Landing page: " + landing);
        assertTrue(landing.startsWith("Data last synced on "));
        for (int id : new int[]{R.id.btnAbout, R.id.btnReports, R.id.btnTwitter, R.id.btnYoutube, R.id.btnWebsite, R.id.btnLogin}) {
            assertNotNull(activity.findViewById(id));
        }

        launch();
        assertEquals(saved, server.requests("getBlockRequestResponse").get(1).get("sync_date").getAsString());
    }

    @Test
    public void aboutShowsTheBundledPage() {
        MainActivity activity = launch();
        click(activity, R.id.btnAbout);
        assertTrue(shown(activity) instanceof About);
        WebView webView = shown(activity).getView().findViewById(R.id.webview_about);
        assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void twitterBackWalksTheWebViewHistory() {
        MainActivity activity = launch();
        click(activity, R.id.iv_twitter);
        assertTrue(shown(activity) instanceof Twitter);
        WebView webView = shown(activity).getView().findViewById(R.id.webview_twit);
        assertEquals("https://twitter.com/MoHFW_INDIA", shadowOf(webView).getLastLoadedUrl());
        // The user follows a link inside the page.
        shadowOf(webView).pushEntryToHistory("https://twitter.com/MoHFW_INDIA");
        shadowOf(webView).pushEntryToHistory("https://twitter.com/MoHFW_INDIA/status/1");
        activity.onBackPressed();
        waitUntil(() -> true);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals("https://twitter.com/MoHFW_INDIA", webView.getUrl());
        assertTrue(shown(activity) instanceof Twitter);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void youtubeOpensTheChannel() {
        MainActivity activity = launch();
        click(activity, R.id.btnYoutube);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/examplechannel", intent.getDataString());
    }

    @Test
    public void websiteIconAndButtonShowTheSite() {
        MainActivity activity = launch();
        for (int id : new int[]{R.id.iv_web, R.id.btnWebsite}) {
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
        click(activity, R.id.topbar);
        assertTrue(shown(activity) instanceof LandingFragment);
        assertTrue(text(shown(activity).getView(), R.id.lastsync).startsWith("Data last synced on "));
    }

    @Test
    public void serverDownClosesTheDialogAndKeepsTheLandingPage() {
        server.stop();
        MainActivity activity = launch();
        assertEquals("2016-01-01 00:00:00", SharedPrefUtil.getValue(activity, "sync_date"));
        assertTrue(shown(activity) instanceof LandingFragment);
        assertEquals("Data last synced on 01 Jan 2016 12:00:00", text(shown(activity).getView(), R.id.lastsync));
    }

    @Test
    public void savedMasterDataFollowsTheControllersRules() {
        RealmController controller = new RealmController();
        controller.saveStates("{\"stateData\":{\"stateInfo\":[{\"stateId\":5,\"stateName\":\"Goa\","
                + "\"creation_date\":\"2016-02-01 10:00:00\",\"modified_date\":\"2019-01-10 09:30:00\"}]}}");
        controller.saveStates("{\"stateData\":{}}");
        controller.saveDistricts("{\"getDistrictData\":{\"districtInfo\":[{\"districtId\":51,\"districtName\":\"North\",\"stateId\":5}]}}");
        controller.saveDistricts("{\"getDistrictData\":{\"districtInfo\":[{\"districtId\":51,\"districtName\":\"North Goa\",\"stateId\":5}]}}");

        Realm realm = Realm.getDefaultInstance();
        StateData state = realm.where(StateData.class).findFirst();
        assertEquals(1, realm.where(StateData.class).findAll().size());
        assertEquals("2016-02-01 10:00:00", state.getCreationDate());
        assertEquals("2019-01-10 09:30:00", state.getModifiedDate());
        assertEquals(1, realm.where(DistrictData.class).findAll().size());
        assertEquals("North Goa", realm.where(DistrictData.class).equalTo("districtId", 51).findFirst().getDistrictName());
        realm.close();
    }
}
