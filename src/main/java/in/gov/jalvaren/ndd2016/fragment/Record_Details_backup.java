/*
 * Shows a summary report of approved DcrData records for one scope (India, a state, a district or
 * a block), chosen by the fragment's arguments. onCreateView shows or hides the login name and
 * logout views from shared preferences, reads the arguments, then calls Init to bind the label and
 * count views before setData fills them. setData must run after Init because it writes to the
 * fields Init assigns. It queries Realm, sums record fields into per-row counts and a coverage
 * percentage, and sets the title. onResume reports the screen to analytics using that title text.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.Tracker;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.database.DcrData;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.Util;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Fragment with eight report rows out of eleven in the layout; the ninth row is blanked and the
 * last two are hidden.
 */
public class Record_Details_backup extends Fragment {
    Bundle bundle;
    View view;
    /**
     * datatype picks the query scope in setData; it is matched case-insensitively against
     * Util.India, "state", "District" and "block".
     */
    String datatype,week, dist_name;
    TextView title;
    /**
     * Filled by setData from a Realm that setData closes before returning, so these results should
     * not be read after that call. If datatype matches none of the four scopes, it keeps its
     * earlier value, which is null on the first call.
     */
    private RealmResults<DcrData> dataset;
    private TextView txtLoginName;
    TextView eight, eightcount,  eleven, elevencount;
    TextView fifth, fifthcount;
    TextView first, firstcont;
    TextView fourth, fourthcount;
    TextView nine,  ninecount;
    TextView second, secondcount;
    TextView seven, sevencount;
    TextView six, sixcount;
    TextView ten, tencount,third, thirdcount;
    String Year;

    /**
     * Eight row labels; index i goes to the i-th label view, from first through eight.
     */
    String[] report_column = {"No. of Govt./Govt. aided schools implemented NDD", "No. of Private schools implemented NDD", "No. of anganwadi implemented NDD"
            , "No. of children (1-5 years) who were administered albendazole", "No. of out of school children who were administered albendazole",
            "No. of school going children who were administered albendazole", "Total Children", "% coverage"};

    String[] report_column15 = {"No. of Govt./Govt. aided schools implemented NDD", "No. of Private schools implemented NDD", "No. of anganwadi implemented NDD"
            , "No. of children (1-5 years) who were administered albendazole", "No. of out of school children who were administered albendazole",
            "No. of school going children who were administered albendazole", "Total Children", "% coverage"};

    /**
     * Read from the "dtype" argument, with getInt giving 0 when the key is absent, and passed to
     * setData.
     */
    int type = 0;

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null when the fragment is detached. title is null until Init has run, so
        // no screen is tracked before the view is bound.
        if (getActivity() != null) {
            Tracker mTracker = AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext());
            if (title != null) {
                // The screen name follows the title set in setData, e.g. "/report - NDD Report
                // India".
                AnalyticsController.trackScreen(mTracker, "/report - " + title.getText().toString());
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.details, container, false);
        // The same "ndd" preference key drives both the shown text and the visibility. An empty or
        // absent login name hides both the name and the logout view.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ndd", Context.MODE_PRIVATE);
        this.txtLoginName = view.findViewById(R.id.login_name_);
        this.txtLoginName.setText(sharedPreferences.getString("loginName", ""));
        TextView logoutView = view.findViewById(R.id.tvLogout);
        if (sharedPreferences.getString("loginName", "").isEmpty()) {
            this.txtLoginName.setVisibility(View.GONE);
            logoutView.setVisibility(View.GONE);
        } else {
            this.txtLoginName.setVisibility(View.VISIBLE);
            logoutView.setVisibility(View.VISIBLE);
        }
        // The fragment needs arguments. A null bundle fails on the next line, and a missing
        // OPTIONS string makes datatype null, which fails at the equalsIgnoreCase call in Init.
        bundle = getArguments();
        datatype = bundle.getString(Util.OPTIONS);
        week = bundle.getString(Util.WEEK);
        dist_name = bundle.getString("District");
        type = bundle.getInt("dtype");
        Log.e("Massege", "Datatype" + datatype);

        // Init has to come first because setData writes through the views it assigns.
        Init(view);
        setData(type);
        return view;
    }


    public void Init(View view) {
        this.datatype.equalsIgnoreCase(Util.India);
        // title is bound to R.id.login_name, which is a different view from R.id.login_name_ used
        // for the login name in onCreateView.
        this.title = (TextView) view.findViewById(R.id.login_name);
        this.first = (TextView) view.findViewById(R.id.tv_first);
        this.second = (TextView) view.findViewById(R.id.tv_second);
        this.third = (TextView) view.findViewById(R.id.tv_third);
        this.fourth = (TextView) view.findViewById(R.id.tv_fourth);
        this.fifth = (TextView) view.findViewById(R.id.tv_fifth);
        this.six = (TextView) view.findViewById(R.id.tv_six);
        this.seven = (TextView) view.findViewById(R.id.tv_seven);
        this.eight = (TextView) view.findViewById(R.id.tv_eight);
        this.nine = (TextView) view.findViewById(R.id.tv_nine);
        this.ten = (TextView) view.findViewById(R.id.tv_ten);
        this.eleven = (TextView) view.findViewById(R.id.tv_eleven);
        this.firstcont = (TextView) view.findViewById(R.id.tv_firstcount);
        this.secondcount = (TextView) view.findViewById(R.id.tv_secondcount);
        this.thirdcount = (TextView) view.findViewById(R.id.tv_thirdcount);
        this.fourthcount = (TextView) view.findViewById(R.id.tv_fourthcount);
        this.fifthcount = (TextView) view.findViewById(R.id.tv_fifthcount);
        this.sixcount = (TextView) view.findViewById(R.id.tv_sixcount);
        this.sevencount = (TextView) view.findViewById(R.id.tv_sevencount);
        this.eightcount = (TextView) view.findViewById(R.id.tv_eightcount);
        this.ninecount = (TextView) view.findViewById(R.id.tv_ninecount);
        this.tencount = (TextView) view.findViewById(R.id.tv_temcount);
        this.elevencount = (TextView) view.findViewById(R.id.tv_elevencount);
    }

    /**
     * Opens the default Realm for the length of the call and closes it in finally. Every sum is
     * therefore read while the Realm is still open.
     */
    public void setData(int reportType) {
        Realm mRealm = Realm.getDefaultInstance();
        try {
            this.first.setText(report_column[0]);
            this.second.setText(report_column[1]);
            this.third.setText(report_column[2]);
            this.fourth.setText(report_column[3]);
            this.fifth.setText(report_column[4]);
            this.six.setText(report_column[5]);
            this.seven.setText(report_column[6]);
            this.eight.setText(report_column[7]);
            // The ninth label is emptied and the tenth and eleventh are hidden, matching the count
            // views cleared at the end.
            this.nine.setText("");
            this.ten.setVisibility(View.GONE);
            this.eleven.setVisibility(View.GONE);

            // Each scope keeps only records whose approvalStatus is "yes" in any letter case. The
            // India scope adds no area filter, and the other scopes filter on the id from the
            // arguments, where getInt gives 0 when the id is absent.
            if (this.datatype.equalsIgnoreCase(Util.India)) {
                this.dataset = mRealm.where(DcrData.class)
                        .equalTo("approvalStatus", "yes", Case.INSENSITIVE)
                        .findAll();
                this.title.setText("NDD Report India");
            } else if (this.datatype.equalsIgnoreCase("state")) {

                // The state scope reads stateName and stateId from the arguments. The district and
                // block scopes below use their own name and id keys.
                this.title.setText("NDD Report " + this.bundle.getString("stateName"));
                this.dataset = mRealm.where(DcrData.class)
                        .equalTo("intStateId", this.bundle.getInt("stateId"))
                        .equalTo("approvalStatus", "yes", Case.INSENSITIVE)
                        .findAll();
                Log.e(Util.MASSEGE, " I am State " + this.bundle.getString("stateName"));


            } else if (this.datatype.equalsIgnoreCase("District")) {

                this.title.setText("NDD Report " + this.bundle.getString("districtName"));
                this.dataset = mRealm.where(DcrData.class)
                        .equalTo("intDistrictId", this.bundle.getInt("districtId"))
                        .equalTo("approvalStatus", "yes", Case.INSENSITIVE)
                        .findAll();
                Log.e(Util.MASSEGE, " I am District " + this.bundle.getString("districtName"));

            } else if (this.datatype.equalsIgnoreCase("block")) {

                this.title.setText("NDD Report " + this.bundle.getString("blockName"));
                this.dataset = mRealm.where(DcrData.class)
                        .equalTo("intBlockId", this.bundle.getInt("blockId"))
                        .equalTo("approvalStatus", "yes", Case.INSENSITIVE).findAll();
                Log.e(Util.MASSEGE, " I am Block " + this.bundle.getString("blockName"));

            }

            // sum returns a Number that is turned into a long. "%,d" groups digits per the default
            // locale, so 1234567 shows as "1,234,567".
            this.firstcont.setText(String.format("%,d", this.dataset.sum("intTotalAidedSchoolCoverage").longValue()));
            this.secondcount.setText(String.format("%,d", this.dataset.sum("intTotalTargetedPrivatSchoolCoverage").longValue()));
            this.thirdcount.setText(String.format("%,d", this.dataset.sum("intTotalAWCsCoverage").longValue()));
            // Row four adds four fields: boys and girls, registered and unregistered.
            this.fourthcount.setText(String.format("%,d", this.dataset.sum("intTotalBoy1To5RegisteredAWC").longValue() + this.dataset.sum("intTotalGril1To5RegisteredAWC").longValue() + this.dataset.sum("intTotalBoy1To5UnRegisteredAWC").longValue() + this.dataset.sum("intTotalGril1To5UnRegisteredAWC").longValue()));
            this.fifthcount.setText(String.format("%,d", this.dataset.sum("intTotalBoy6To10OutOfSchool").longValue() + this.dataset.sum("intTotalGirl6To10OutOfSchool").longValue() + this.dataset.sum("intTotalAdolescentBoyOutOfSchool").longValue() + this.dataset.sum("intTotalAdolescentGirlOutOfSchool").longValue()));

            // Row six adds eight enrolment fields: girls and boys, government and private, for the
            // 1To5 and 6To12 groups.
            this.sixcount.setText(String.format("%,d", this.dataset.sum("intTotalGirlEnroll1To5Govt").longValue() + this.dataset.sum("intTotalBoyEnroll1To5Govt").longValue() + this.dataset.sum("intTotalGirlEnroll1To5Pvt").longValue() + this.dataset.sum("intTotalBoyEnroll1To5Pvt").longValue() + this.dataset.sum("intTotalBoyEnroll6To12Govt").longValue() + this.dataset.sum("intTotalGirlEnroll6To12Govt").longValue() + this.dataset.sum("intTotalBoyEnroll6To12Pvt").longValue() + this.dataset.sum("intTotalGirlEnroll6To12Pvt").longValue()));
            // Row seven adds the same sixteen fields used for rows four, five and six, so it
            // equals their sum. For example, 100, 50 and 850 give 1,000.
            this.sevencount.setText(String.format("%,d", this.dataset.sum("intTotalGril1To5RegisteredAWC").longValue() + this.dataset.sum("intTotalGirlEnroll1To5Govt").longValue() + this.dataset.sum("intTotalGirlEnroll1To5Pvt").longValue() + this.dataset.sum("intTotalGirlEnroll6To12Govt").longValue() + this.dataset.sum("intTotalGirlEnroll6To12Pvt").longValue() + this.dataset.sum("intTotalGril1To5UnRegisteredAWC").longValue() + this.dataset.sum("intTotalGirl6To10OutOfSchool").longValue() + this.dataset.sum("intTotalAdolescentGirlOutOfSchool").longValue() + this.dataset.sum("intTotalBoyEnroll1To5Govt").longValue() + this.dataset.sum("intTotalBoyEnroll1To5Pvt").longValue() + this.dataset.sum("intTotalBoy1To5RegisteredAWC").longValue() + this.dataset.sum("intTotalBoyEnroll6To12Govt").longValue() + this.dataset.sum("intTotalBoyEnroll6To12Pvt").longValue() + this.dataset.sum("intTotalBoy1To5UnRegisteredAWC").longValue() + this.dataset.sum("intTotalBoy6To10OutOfSchool").longValue() + this.dataset.sum("intTotalAdolescentBoyOutOfSchool").longValue()));

            // Coverage: dewormed children against the target population
            float covered = this.dataset.sum("intTotalGril1To5RegisteredAWC").longValue()
                    + this.dataset.sum("intTotalGirlEnroll1To5Govt").longValue()
                    + this.dataset.sum("intTotalGirlEnroll1To5Pvt").longValue()
                    + this.dataset.sum("intTotalGirlEnroll6To12Govt").longValue()
                    + this.dataset.sum("intTotalGirlEnroll6To12Pvt").longValue()
                    + this.dataset.sum("intTotalGril1To5UnRegisteredAWC").longValue()
                    + this.dataset.sum("intTotalGirl6To10OutOfSchool").longValue()
                    + this.dataset.sum("intTotalAdolescentGirlOutOfSchool").longValue()
                    + this.dataset.sum("intTotalBoyEnroll1To5Govt").longValue()
                    + this.dataset.sum("intTotalBoyEnroll1To5Pvt").longValue()
                    + this.dataset.sum("intTotalBoy1To5RegisteredAWC").longValue()
                    + this.dataset.sum("intTotalBoyEnroll6To12Govt").longValue()
                    + this.dataset.sum("intTotalBoyEnroll6To12Pvt").longValue()
                    + this.dataset.sum("intTotalBoy1To5UnRegisteredAWC").longValue()
                    + this.dataset.sum("intTotalBoy6To10OutOfSchool").longValue()
                    + this.dataset.sum("intTotalAdolescentBoyOutOfSchool").longValue();
            // The target adds ten different target-population fields. Both totals are held as
            // float, which is exact only up to 16,777,216.
            float target = this.dataset.sum("intTotalGirlOutOfSchool").longValue()
                    + this.dataset.sum("intTotalBoyOutOfSchool").longValue()
                    + this.dataset.sum("intTotalGirlUnregisteredAWCs").longValue()
                    + this.dataset.sum("intTotalBoyUnregisteredAWCs").longValue()
                    + this.dataset.sum("intTotalGirlregisteredAWCs").longValue()
                    + this.dataset.sum("intTotalBoyregisteredAWCs").longValue()
                    + this.dataset.sum("intTotalGirlEnrollGovt").longValue()
                    + this.dataset.sum("intTotalBoyEnrollGovt").longValue()
                    + this.dataset.sum("intTotalGirlEnrollPvt").longValue()
                    + this.dataset.sum("intTotalBoyEnrollPvt").longValue();
            // Requiring target > 0 avoids dividing by zero. For example, covered 750 and target
            // 1000 give "75.00%". Nothing caps the result, so covered above target shows more than
            // 100%.
            if (target > 0 && covered > 0) {
                this.eightcount.setText(String.format("%.2f", (covered / target) * 100) + "%");
            } else {
                this.eightcount.setText("0.00%");
            }
            // Clears and hides the unused count views, in the same way as their labels above.
            this.ninecount.setText("");
            this.tencount.setVisibility(View.GONE);
            this.elevencount.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any failure, including a null dataset when datatype matched no scope, is passed to
            // Util.catchException. Rows set before the failure keep their text.
            Util.catchException(e);
        } finally {
            // The Realm is closed even when an exception was thrown.
            mRealm.close();
        }
    }
}
