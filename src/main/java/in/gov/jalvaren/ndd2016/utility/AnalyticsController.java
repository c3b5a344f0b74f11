/*
 * Sends Google Analytics hits through a Tracker. The string constants below supply screen paths
 * and event category, action and label values, getTracker fetches the tracker from the application
 * object, and trackScreen and trackEvent build and send the hits. Both senders skip silently when
 * given a null tracker, so callers can pass the result of getTracker straight through. trackScreen
 * changes the tracker's current screen name, and later hits from the same tracker carry that name
 * until it is set again.
 */
package in.gov.jalvaren.ndd2016.utility;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.gov.jalvaren.ndd2016.application.BaseApplication;

/**
 * This class for helping with google analytics.
 */

public class AnalyticsController
{
    // Screen Views
    public static final String SPLASH_SCREEN_VIEW = "/splash";
    public static final String FORM_SCREEN_VIEW = "/form";
    public static final String LOGIN_SCREEN_VIEW = "/login";
    public static final String REPORT_SCREEN_VIEW = "/report";
    public static final String ABOUT_SCREEN_VIEW = "/about";
    public static final String TWITTER_SCREEN_VIEW = "/twitter";
    public static final String WEBSITE_SCREEN_VIEW = "/website";
    public static final String YOUTUBE_SCREEN_VIEW = "/youTube";
    public static final String HOME_SCREEN_VIEW = "/home";
    /**
     * Screen names are sent as given, so the spaces in these paths appear in reports exactly as
     * written.
     */
    public static final String STATE_LIST_SCREEN_VIEW = "/state list";
    public static final String DISTRICT_LIST_SCREEN_VIEW = "/district list";
    public static final String BLOCK_LIST_SCREEN_VIEW = "/block list";


    // EventCategory
    public static final String EVENT_CATEGORY_ITEM_CLICK = "List Item";
    public static final String EVENT_CATEGORY_LOGIN_MENU = "Login Menu";
    /**
     * The login menu and the login button share the action and label Login, so only the category
     * tells the two apart in reports.
     */
    public static final String EVENT_CATEGORY_LOGIN_BUTTON = "Login Button";
    public static final String EVENT_CATEGORY_REPORT_MENU = "Report Menu";
    public static final String EVENT_CATEGORY_ABOUT_MENU = "About Menu";
    public static final String EVENT_CATEGORY_TWITTER_MENU = "Twitter Menu";
    public static final String EVENT_CATEGORY_WEBSITE_MENU = "Website Menu";
    public static final String EVENT_CATEGORY_YOUTUBE_MENU = "YouTube Menu";
    public static final String EVENT_CATEGORY_TOPBAR = "Top Header";
    public static final String EVENT_CATEGORY_GO_BACK = "Go Back";
    public static final String EVENT_CATEGORY_SHOW_ALL_DATA = "Show All";
    public static final String EVENT_CATEGORY_SHOW_APPROVE_DATA = "Show Approve Data";
    public static final String EVENT_CATEGORY_APPROVE = "Approve";
    public static final String EVENT_CATEGORY_SHOW_NOT_APPROVE_DATA = "Show Not Approve Data";
    public static final String EVENT_CATEGORY_SUBMIT = "Submit";

    // EventAction
    public static final String EVENT_ACTION_ITEM_CLICK = "List Item Click";
    public static final String EVENT_ACTION_LOGIN_MENU = "Login";
    public static final String EVENT_ACTION_LOGIN_BUTTON = "Login";
    public static final String EVENT_ACTION_REPORT_MENU = "Report";
    public static final String EVENT_ACTION_ABOUT_MENU = "About";
    public static final String EVENT_ACTION_TWITTER_MENU = "Twitter";
    public static final String EVENT_ACTION_WEBSITE_MENU = "Website";
    public static final String EVENT_ACTION_YOUTUBE_MENU = "YouTube";
    public static final String EVENT_ACTION_TOPBAR = "NDD Main Screen";
    public static final String EVENT_ACTION_SHOW_GO_BACK = "Go Back";
    /**
     * The three filter events all use the action Filter Data, so the category and label carry
     * which filter was chosen.
     */
    public static final String EVENT_ACTION_SHOW_ALL_DATA = "Filter Data";
    public static final String EVENT_ACTION_SHOW_APPROVE_DATA = "Filter Data";
    public static final String EVENT_ACTION_SHOW_APPROVE = "Approve";
    public static final String EVENT_ACTION_SHOW_NOT_APPROVE_DATA = "Filter Data";
    public static final String EVENT_ACTION_SHOW_SUBMIT = "Submit";

    // EventLabel
    public static final String EVENT_LABEL_TOPBAR = "NDD";
    public static final String EVENT_LABEL_LOGIN_MENU = "Login";
    public static final String EVENT_LABEL_LOGIN_BUTTON = "Login";
    public static final String EVENT_LABEL_REPORT_MENU = "Report";
    public static final String EVENT_LABEL_ABOUT_MENU = "About";
    public static final String EVENT_LABEL_TWITTER_MENU = "Twitter";
    public static final String EVENT_LABEL_WEBSITE_MENU = "Website";
    public static final String EVENT_LABEL_YOUTUBE_MENU = "YouTube";
    public static final String EVENT_LABEL_SHOW_GO_BACK = "GO BACK";
    public static final String EVENT_LABEL_SHOW_ALL_DATA = "SHOW ALL DATA";
    public static final String EVENT_LABEL_SHOW_APPROVE_DATA = "SHOW APPROVE DATA";
    public static final String EVENT_LABEL_SHOW_APPROVE = "APPROVE";
    public static final String EVENT_LABEL_SHOW_NOT_APPROVE_DATA = "SHOW NOT APPROVE DATA";
    public static final String EVENT_LABEL_SHOW_SUBMIT = "SUBMIT FORM";

    /**
     * Get from application class instance of GA Tracker.
     */
    public static Tracker getTracker(
            BaseApplication application)
    {
        // Delegates to the application object, so a null application throws NullPointerException
        // here.
        return application.getDefaultTracker ();
    }

    /**
     * Builds one event hit and sends it on the given tracker. The parameter order is category,
     * label, action, while the builder is called in category, action, label order, so a value
     * passed third is recorded as the action. For example, passing EVENT_ACTION_LOGIN_MENU in the
     * second slot records it as the label. A null tracker sends nothing.
     */
    public static void trackEvent(Tracker tracker, String category, String label, String action)
    {
        if (tracker != null)
        {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label);

            tracker.send(eventBuilder.build());
        }
    }

    /**
     * Sends tracking information for a screen view.
     *
     * @param screenName The name of the screen.
     */
    public static void trackScreen(Tracker tracker, String screenName)
    {
        if (tracker != null)
        {
            // The screen name stays set on the tracker, so events sent afterwards are also
            // attributed to this screen.
            tracker.setScreenName (screenName);
            // The screen view hit carries no name of its own and takes it from the tracker field
            // just set, which is why these two calls must stay in this order.
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
