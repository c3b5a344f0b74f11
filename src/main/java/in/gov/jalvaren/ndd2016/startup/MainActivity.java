/*
 * Runs the home screen, which holds a fragment container with menu buttons and downloads the
 * state, district and block lists into the local Realm store. onCreate shows the landing fragment
 * and then calls Init, which starts syncData and points every button and image at onClick.
 * onResume calls syncData again, and the isSyncing flag lets only the first call in each activity
 * instance do any work. The download is a chain: each answer in onResponse starts the next
 * request, and the block answer saves the sync date, closes the progress dialog and reloads the
 * landing fragment.
 */
package in.gov.jalvaren.ndd2016.startup;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.Tracker;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.database.RealmController;
import in.gov.jalvaren.ndd2016.fragment.About;
import in.gov.jalvaren.ndd2016.fragment.LandingFragment;
import in.gov.jalvaren.ndd2016.fragment.Login;
import in.gov.jalvaren.ndd2016.fragment.Report;
import in.gov.jalvaren.ndd2016.fragment.Twitter;
import in.gov.jalvaren.ndd2016.fragment.Website;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;
import in.gov.jalvaren.ndd2016.webservice.IHttpTask;
import in.gov.jalvaren.ndd2016.webservice.NDDWebservice;
import in.gov.jalvaren.ndd2016.webservice.TaskId;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, IHttpTask {
    /**
     * Set through setOnBackPressedListener. While it is non-null it replaces the default back
     * handling, and onDestroy clears it.
     */
    protected OnBackPressedListener onBackPressedListener;
    private RelativeLayout btnAbout, btnReports, btnTwitter, btnYoutube, btnWebsite, btnLogin, btnTopbar;
    private ImageView about, report, twitter, youtube, website, login;
    private Fragment fragment;
    private Fragment fragmentLanding;
    private Tracker tracker;
    private ProgressDialog progressDialog;
    /**
     * Becomes true once syncData starts a download and is never reset here, so a chain that fails
     * is not retried until a new MainActivity instance exists.
     */
    private boolean isSyncing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isSyncing = false;
        // set landing page after launch the app
        fragmentLanding = new LandingFragment();
        // Mode 0 adds no back stack entry for this first landing fragment.
        TransactionFragment(fragmentLanding, 0);
        Init(); //call the initialize the components
    }

    public void Init() {
        // Runs before the views are looked up, so on startup the data clearing and the progress
        // dialog come first.
        syncData();
        //initialize icons and buttons on landing page
        about = (ImageView) findViewById(R.id.iv_about);
        report = (ImageView) findViewById(R.id.iv_report);
        twitter = (ImageView) findViewById(R.id.iv_twitter);
        youtube = (ImageView) findViewById(R.id.iv_youtube);
        website = (ImageView) findViewById(R.id.iv_web);
        login = (ImageView) findViewById(R.id.iv_login);
        about.setOnClickListener(this);
        report.setOnClickListener(this);
        twitter.setOnClickListener(this);
        youtube.setOnClickListener(this);
        website.setOnClickListener(this);
        login.setOnClickListener(this);

        btnAbout = (RelativeLayout) findViewById(R.id.btnAbout);
        btnReports = (RelativeLayout) findViewById(R.id.btnReports);
        btnTwitter = (RelativeLayout) findViewById(R.id.btnTwitter);
        btnYoutube = (RelativeLayout) findViewById(R.id.btnYoutube);
        btnWebsite = (RelativeLayout) findViewById(R.id.btnWebsite);
        btnLogin = (RelativeLayout) findViewById(R.id.btnLogin);
        btnTopbar = (RelativeLayout) findViewById(R.id.topbar);
        btnAbout.setOnClickListener(this);
        btnReports.setOnClickListener(this);
        btnTopbar.setOnClickListener(this);
        btnTwitter.setOnClickListener(this);
        btnYoutube.setOnClickListener(this);
        btnWebsite.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        Log.v("MAINACTIVITY", "In On resume");
        super.onResume();
        // onClick uses this tracker. onResume runs before the activity receives any taps, so it is
        // set by the time one arrives.
        tracker = AnalyticsController.getTracker((BaseApplication) getApplicationContext());
        AnalyticsController.trackScreen(tracker, "/home");

        // This second call comes after the one in Init, and the isSyncing guard makes it return at
        // once.
        syncData();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        Log.d("TOOLBAR",view.toString());
        //Add Animation
        Util.animateView(view);


       // Any tap on this screen first logs out a stored user by blanking loginName and zeroing
       // volunteerId, the same two values CommonFormActivity.logout clears.
       if(!SharedPrefUtil.getValue(MainActivity.this,"loginName").trim().isEmpty()) {
            SharedPrefUtil.saveValue(MainActivity.this, "loginName", "");
            SharedPrefUtil.saveIntValue(MainActivity.this, "volunteerId", 0);
        }
        //check the user has clicked on which button and accordingly do required operation
        switch (id) {
            // Each menu choice logs an analytics event and then replaces the container with mode
            // 1, so back returns to the fragment shown before.
            case R.id.iv_about:
            case R.id.btnAbout:
                AnalyticsController.trackEvent(tracker, "About Menu", "About", "About");
                fragment = new About();
                Log.e("Massege","SuccessFully Transit About Fragment");
                TransactionFragment(fragment,1);
                break;
            case R.id.iv_report:
            case R.id.btnReports:
                AnalyticsController.trackEvent(tracker, "Report Menu", "Report", "Report");
                fragment = new Report();
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_report");
                fragment.setArguments(bundle);
                Log.e("Massege","SuccessFully Transit Report Fragment");
                TransactionFragment(fragment,1);
                break;
            case R.id.iv_twitter:
            case R.id.btnTwitter:
                AnalyticsController.trackEvent(tracker, "Twitter Menu", "Twitter", "Twitter");
                fragment = new Twitter();
                Log.e("Massege","SuccessFully Transit Twitter Fragment");
                TransactionFragment(fragment,1);

                break;
            case R.id.iv_youtube:
            case R.id.btnYoutube:
                AnalyticsController.trackEvent(tracker, "YouTube Menu", "YouTube", "YouTube");
                // This choice opens an external viewer, so no fragment transaction happens here.
                watchYoutubeVideo();
                break;
            // The image and the layout for the website open the same fragment and differ only in
            // the log text.
            case R.id.iv_web:
                AnalyticsController.trackEvent(tracker, "Website Menu", "Website", "Website");
                fragment = new Website();
                Log.e("Massege","SuccessFully Transit Web Fragment");
                TransactionFragment(fragment,1);

                break;
            case R.id.btnWebsite:
                AnalyticsController.trackEvent(tracker, "Website Menu", "Website", "Website");
                fragment = new Website();
                Log.e("Massege","SuccessFully Transit Website Fragment");
                TransactionFragment(fragment,1);

                break;
            case R.id.iv_login:
            case R.id.btnLogin:
                AnalyticsController.trackEvent(tracker, "Login Menu", "Login", "Login");
                fragment =new Login();
                Log.e("Massege","SuccessFully Login Fragment");
                TransactionFragment(fragment,1);
                break;
            case R.id.topbar:
            case R.id.topPanel:
                AnalyticsController.trackEvent(tracker, "Top Header", "NDD", "NDD Main Screen");
                fragment = new LandingFragment();
                Log.e("Message","Landing fragment loaded");
                TransactionFragment(fragment,1);
                break;
            // Any other id falls back to the About fragment.
            default:
                AnalyticsController.trackEvent(tracker, "About Menu", "About", "About");
                fragment = new About();
                Log.e("Massege","SuccessFully Transit Default Fragment");
                TransactionFragment(fragment,1);

        }
    }

    private void watchYoutubeVideo() {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://www.youtube.com/examplechannel"));
        // If no installed app can handle the view intent, the exception is swallowed and the tap
        // has no visible effect.
        try {
            startActivity(webIntent);
        } catch (ActivityNotFoundException ex) {

        }
    }

    /**
     * Swaps the fragment in R.id.mycontainer. backStackMode 1 records the swap so back undoes it;
     * any other value does not.
     */
    public void TransactionFragment(Fragment fragment, int backStackMode) {
        Log.e("Massege","SuccessFully call Transaction");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mycontainer, fragment);
        if (backStackMode == 1) {
            fragmentTransaction.addToBackStack(null);
        }

        // The sync's last answer can come after the app went to the background, when its state is
        // already saved; a plain commit would throw then.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void syncData() {
        Intent intent = getIntent();
        // getBooleanExtra defaults to true, so a launch without the extra syncs. Both logout
        // methods pass false to skip the sync.
        if (intent != null && !intent.getBooleanExtra("strSynchData", true)) {
            return;
        }
        if(isSyncing){
            return;
        }
        isSyncing=true;
        // Clearing happens only after both guards pass, so a skipped sync leaves the stored data
        // untouched.
        new RealmController().clearData(MainActivity.this);
        syncStates();
    }

    public void syncStates() {
        showProgressDialog();
        // The state, district and block task ids drive the chain in onResponse. Changing one means
        // changing the matching branch there.
        new NDDWebservice(this,this).getStates(TaskId.TASK_GET_STATE);
    }

    public void syncDistricts(){
        // Called only from onResponse after the state task answers; syncBlocks follows the
        // district answer in the same way.
        new NDDWebservice(this,this).getDistricts(TaskId.TASK_GET_DISTRICT);
    }

    public void syncBlocks(){
        new NDDWebservice(this,this).getBlocks(TaskId.TASK_GET_BLOCK);
    }

    public void showProgressDialog() {
        // Create Progress Bar
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so the user waits until the chain ends at the block task
        // or in onFailure.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Data...");
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // The null check covers calls made before any dialog exists, such as onDestroy when the
        // sync was skipped.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Brings back the home screen through CLEAR_TOP without a new sync. Unlike
     * CommonFormActivity.logout it leaves the stored login values alone, though onClick clears
     * them on the next tap.
     */
    public void logout(View v){
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("strSynchData", false);
        startActivity(intent);
    }

    // callback that takes over back presses when set
    public interface OnBackPressedListener {
        void doBack();
    }

    //set setOnBackPressed listener
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    @Override
    public void onBackPressed() {
        // doBack runs instead of super.onBackPressed, so while a listener is set it alone decides
        // what back does.
        if (onBackPressedListener != null) {
            onBackPressedListener.doBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        onBackPressedListener = null;
        // A sync still running would otherwise leave its dialog's window behind.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onResponse(final Integer taskId,String jsonString, boolean success) {
        // runOnUiThread moves each chain step onto the main thread, where the dialog and the
        // fragment transaction have to run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //syncing
                if(taskId == TaskId.TASK_GET_STATE){
                    syncDistricts();
                }else if(taskId == TaskId.TASK_GET_DISTRICT){
                    syncBlocks();
                }else if(taskId == TaskId.TASK_GET_BLOCK){
                    // Only the last step finishes the sync. It stores the date, closes the dialog
                    // and puts a fresh landing fragment in place without a back stack entry.
                    SharedPrefUtil.saveSyncDate(MainActivity.this);
                    dismissProgressDialog();
                    fragmentLanding = new LandingFragment();
                    TransactionFragment(fragmentLanding, 0);
                }
            }
        });
    }

    @Override
    public void onFailure(Integer taskId,Throwable t, String msg) {
        // A failed step ends the chain with only the dialog closed. isSyncing stays true, so
        // onResume will not start another sync in this instance.
        dismissProgressDialog();
    }
}
