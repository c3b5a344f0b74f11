/*
 * Runs the login screen: a click checks that both trimmed fields are filled, then posts the
 * credentials through NDDWebservice, and results come back through onResponse. A good login stores
 * the returned volunteer details in a field. For a BlockLevel volunteer it then requests form
 * data, and the saved form leads to CommonFormActivity. Any other volunteer with an OK status goes
 * straight to the Report fragment. That field must be set by the login response before getForm or
 * either navigation method runs. Rejected or unparseable logins clear the saved login name and
 * volunteer id and show a toast.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.Tracker;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.database.RealmController;
import in.gov.jalvaren.ndd2016.startup.CommonFormActivity;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;
import in.gov.jalvaren.ndd2016.webservice.IHttpTask;
import in.gov.jalvaren.ndd2016.webservice.NDDWebservice;
import in.gov.jalvaren.ndd2016.webservice.TaskId;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Login screen that sends the trimmed credentials as TASK_USER_LOGIN. A BlockLevel user then needs
 * form data, fetched as TASK_GET_FORM, before navigation.
 */
public class Login extends Fragment implements IHttpTask {
    View view;
    AppCompatEditText txtUsername, txtPassword;
    Button btnValidateLogin;
    /**
     * Fetched again in both onCreateView and onResume, and used for the screen view and the login
     * event.
     */
    private Tracker tracker;
    /**
     * Holds the fragment arguments at first, but goToReport overwrites it with the arguments it
     * builds for Report.
     */
    Bundle bundle;
    /**
     * Null until a successful TASK_USER_LOGIN response is parsed.
     */
    private JSONObject volunteer;

    @Override
    public void onResume() {
        super.onResume();
        // Without an activity the tracker is left as it was, yet trackScreen below still runs with
        // it.
        if (getActivity() != null)
            tracker = AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext());
        AnalyticsController.trackScreen(tracker, "/login");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login, container, false);
        bundle = getArguments();
        txtUsername = (AppCompatEditText) view.findViewById(R.id.et_username);
        txtPassword = (AppCompatEditText) view.findViewById(R.id.et_password);
        btnValidateLogin = (Button) view.findViewById(R.id.btn_login);

        if (getActivity() != null)
            tracker = AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext());
        btnValidateLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Util.animateView(view);
                Util.hideKeypad(getActivity(), view);
                String username = txtUsername.getText().toString().trim();
                String password = txtPassword.getText().toString().trim();


                // Checks the trimmed text, so a field holding only spaces counts as empty and no
                // request is sent.
                if (password.equals("") || username.equals("")) {
                    Toast.makeText(getActivity(), "Enter your username and password to login.", Toast.LENGTH_LONG).show();
                } else {
                    // userLogin reads and trims the fields again instead of taking these local
                    // values.
                    userLogin();
                }
            }
        });
        return view;
    }

    /**
     * Builds {"LoginRequest":{"userName":...,"password":...}}. If building fails, the error goes
     * to Util.catchException and the request is still sent with whatever the object holds.
     */
    private void userLogin() {
        JSONObject json = new JSONObject();
        try {
            JSONObject loginRequest = new JSONObject();
            loginRequest.put("userName", txtUsername.getText().toString().trim());
            loginRequest.put("password", txtPassword.getText().toString().trim());
            json.put("LoginRequest", loginRequest);
        } catch (Exception e) {
            Util.catchException(e);
        }
        NDDWebservice webService = new NDDWebservice(getActivity(), this);
        webService.userLogin(TaskId.TASK_USER_LOGIN, json);
    }

    private void getForm() {
        JSONObject json = new JSONObject();
        try {
            // Adds at most one scope key, matched case-insensitively on designation. A BlockLevel
            // volunteer with block "12" adds "block_id":"12". An unmatched designation adds no id
            // key. The district value is read from the capitalised "District" key.
            if ("DistrictLevel".equalsIgnoreCase(volunteer.optString("designation")))
                json.put("district_id", volunteer.optString("District"));
            else if ("StateLevel".equalsIgnoreCase(volunteer.optString("designation")))
                json.put("state_id", volunteer.optString("state"));
            else if ("BlockLevel".equalsIgnoreCase(volunteer.optString("designation")))
                json.put("block_id", volunteer.optString("block"));

            // The year comes from the device calendar, not from the server response.
            json.put("year", Calendar.getInstance().get(Calendar.YEAR));
            json.put("type", volunteer.optString("type"));
            json.put("round", volunteer.optString("round"));
        } catch (Exception e) {
            Util.catchException(e);
        }
        NDDWebservice webService = new NDDWebservice(getActivity(), this);
        webService.getForm(TaskId.TASK_GET_FORM, json);
    }

    /**
     * Saves the login name and volunteer id first, so both are stored before Report is shown.
     * optInt gives 0 when volunteerId is absent.
     */
    private void goToReport() {
        SharedPrefUtil.saveValue(getActivity(), "loginName", txtUsername.getText().toString().trim());
        SharedPrefUtil.saveIntValue(getActivity(), "volunteerId", volunteer.optInt("volunteerId"));

        Fragment fragment = new Report();
        bundle = new Bundle();
        bundle.putString("from", volunteer.optString("designation"));
        bundle.putString("state", volunteer.optString("state"));
        bundle.putInt("volunteerId", volunteer.optInt("volunteerId"));
        bundle.putString("district", volunteer.optString("District"));
        bundle.putString("block", volunteer.optString("block"));
        bundle.putString("volunteerDetails", volunteer.toString());
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mycontainer, fragment);
        // Adding to the back stack lets Back return to this login screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void goToCommonFormActivity() {
        SharedPrefUtil.saveValue(getActivity(), "loginName", txtUsername.getText().toString().trim());
        SharedPrefUtil.saveIntValue(getActivity(), "volunteerId", volunteer.optInt("volunteerId"));

        // Only the serialized volunteer JSON travels as an extra; the receiver has to parse
        // volunteerDetails itself.
        Intent commonForm = new Intent(getContext(), CommonFormActivity.class);
        commonForm.putExtra("volunteerDetails", volunteer.toString());
        commonForm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        commonForm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(commonForm);
    }

    @Override
    public void onResponse(final Integer taskId, final String response, final boolean isresponseSuccessful) {
        // The callback may arrive off the main thread. Toasts, fragment transactions and activity
        // starts must run on the UI thread. It can also come after the user has left this screen,
        // when there is no activity.
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Both branches compare the boxed Integer with ==, and the same parameter then
                // drives the choice between the two tasks.
                if (taskId == TaskId.TASK_USER_LOGIN) {
                    try {
                        if (isresponseSuccessful) {
                            String username = txtUsername.getText().toString().trim();
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getJSONObject("LoginResponse").getString("status");
                            // Kept in a field because getForm, both navigation methods and the
                            // later form response all read it.
                            volunteer = jsonObject.getJSONObject("LoginResponse").getJSONObject("volunteerDetail");

                            // The status must equal "OK" exactly, while designation is compared
                            // case-insensitively. So "blocklevel" with OK fetches the form, and
                            // any other OK designation goes to Report.
                            if (status.equals("OK") && volunteer.optString("designation").equalsIgnoreCase("BlockLevel")) {
                                AnalyticsController.trackEvent(tracker, "Login Button", "Login - " + username, "Login");
                                getForm();
                            } else if (status.equals("OK")) {
                                AnalyticsController.trackEvent(tracker, "Login Button", "Login - " + username, "Login");
                                goToReport();
                            }else {
                                invalidLogin(getString(R.string.invalid_login));
                            }
                        } else {
                           invalidLogin(getString(R.string.invalid_login));
                        }
                    } catch (Exception e) {
                        invalidLogin(getString(R.string.invalid_login));
                        Util.catchException(e);
                    }
                } else if (taskId == TaskId.TASK_GET_FORM) {
                    if (isresponseSuccessful) {
                        // The form response is persisted under the volunteer's type before
                        // navigation, so the next screen starts after the data is saved.
                        new RealmController().saveDCRReponse(response, volunteer.optString("type"));
                        if (volunteer != null && volunteer.optString("designation").equalsIgnoreCase("BlockLevel")) {
                            goToCommonFormActivity();
                        } else {
                            goToReport();
                        }
                    } else {
                        // A failed form fetch shows the generic error string instead of the
                        // invalid-login text, but it still clears the saved login.
                        invalidLogin(getString(R.string.error));
                    }
                }
            }
        });
    }

    /**
     * Resets loginName to "" and volunteerId to 0, so values stored by an earlier login do not
     * survive a failed one.
     */
    private void invalidLogin(String message)
    {
        SharedPrefUtil.saveValue(getActivity(), "loginName","" );
        SharedPrefUtil.saveIntValue(getActivity(), "volunteerId",0);

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
    /**
     * Errors delivered here produce no toast and leave the stored login values untouched.
     */
    @Override
    public void onFailure(Integer taskId, Throwable error, String content) {

    }
}
