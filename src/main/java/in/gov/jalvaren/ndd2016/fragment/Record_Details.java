/*
 * Fragment that shows an aggregate report for one level (India, state, district or block), picked
 * by the "options" argument. onCreateView reads the arguments, binds the views, seeds a six-row
 * map with "0" values and sends an aggregate-report request through NDDWebservice. It then
 * attaches the map to a RecyclerView adapter. onResponse parses the JSON reply on the UI thread,
 * writes the counts into the map by key and refreshes the adapter; the progress dialog shown
 * before the request closes on response or failure. setData builds a second table from approved
 * DcrData records in Realm and needs Init to have bound its TextViews first.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.adapter.ReportList_Adapter;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.bean.FormEnum;
import in.gov.jalvaren.ndd2016.bean.ReportBean;
import in.gov.jalvaren.ndd2016.database.DcrData;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;
import in.gov.jalvaren.ndd2016.webservice.IHttpTask;
import in.gov.jalvaren.ndd2016.webservice.NDDWebservice;
import in.gov.jalvaren.ndd2016.webservice.TaskId;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Implements IHttpTask so that NDDWebservice can report back through onResponse and onFailure.
 */
public class Record_Details extends Fragment implements IHttpTask {

    /**
     * Label views (first to eleven) and their matching value views (the *count fields); all of
     * them are bound in Init and written in setData.
     */
    TextView title, eight, nine, ninecount, ten, tencount, eleven, elevencount, eightcount, sevencount, first, second, third,
            fourth, fifth, six, seven, firstcont, secondcount, thirdcount, fourthcount, fifthcount, sixcount;
    View view;
    /**
     * The eight labels go to first through eight, in order, in setData; index 7 labels the
     * percentage row.
     */
    String[] report_column = {"No. of Govt./Govt. aided schools implemented NDD", "No. of Private schools implemented NDD", "No. of anganwadi implemented NDD"
            , "No. of children (1-5 years) who were administered albendazole"
            , "No. of out of school children who were administered albendazole"
            , "No. of school going children who were administered albendazole", "Total Children"
            , "% coverage"};
    String[] report_column15 = {"No. of Govt./Govt. aided schools implemented NDD", "No. of Private schools implemented NDD", "No. of anganwadi implemented NDD"
            , "No. of children (1-5 years) who were administered albendazole"
            , "No. of out of school children who were administered albendazole"
            , "No. of school going children who were administered albendazole", "Total Children"
            , "% coverage"};

    /**
     * datatype picks the report level and is compared case-insensitively against the India value,
     * "state", "District" and "block".
     */
    String datatype, dist_name, Year, week;
    /**
     * Result of the latest Realm query in setData; its sums fill the value views.
     */
    private RealmResults<DcrData> dataset;
    int type = 0;
    Bundle bundle;
    private ProgressDialog progressDialog;
    private ReportList_Adapter reportAdapter;
    /**
     * Row number to row; keys 1 to 6 come from initCHashMap. The adapter receives this same map,
     * so updateMap changes show once notifyDataSetChanged runs.
     */
    private LinkedHashMap<Integer, ReportBean> linkedHashMap = new LinkedHashMap<>();
    private TextView txtLoginName;

    @Override
    public void onResume() {
        super.onResume();
        // getActivity() is null when the fragment is detached, so tracking is skipped then.
        if (getActivity()!=null) {
            Tracker mTracker = AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext());
            // title is bound in Init; after setData sets "NDD Report India", the screen is tracked
            // as "/report - NDD Report India".
            if (title != null) {
                AnalyticsController.trackScreen(mTracker, "/report - " + title.getText().toString());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.details, container, false);

        String loginName = SharedPrefUtil.getValue(getActivity(), "loginName");
        txtLoginName = (TextView) view.findViewById(R.id.login_name_);
        txtLoginName.setText(loginName);
        TextView txtLogout = (TextView) view.findViewById(R.id.tvLogout);
        // Without a valid stored login name, both the name and the logout view are hidden.
        if (!Util.isValidString(loginName)) {
            txtLoginName.setVisibility(View.GONE);
            txtLogout.setVisibility(View.GONE);

        } else {
            txtLoginName.setVisibility(View.VISIBLE);
            txtLogout.setVisibility(View.VISIBLE);

        }
        // Arguments are required: with none, the next line throws.
        bundle = getArguments();
        datatype = bundle.getString(Util.OPTIONS);
        week = bundle.getString(Util.WEEK);
        dist_name = bundle.getString("District");
        type = bundle.getInt("dtype");
        Log.e("Massege", "Datatype" + datatype);
        // Init and the request both read datatype, so they must run after it is read. The adapter
        // is created only after the request is sent, which is why parseJSON checks reportAdapter
        // for null.
        Init(view);
        initCHashMap();
        getAggregateReport();
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reportAdapter = new ReportList_Adapter(getActivity(), linkedHashMap);
        mRecyclerView.setAdapter(reportAdapter);

        return view;
    }

    /**
     * Sends the request with ids for the chosen level and the fixed form, round and filter values;
     * the reply arrives in onResponse or onFailure.
     */
    private void getAggregateReport() {
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // All three ids are taken from the arguments, and the branches below zero the ones
            // finer than the level. For example, "state" with ids 5, 12 and 40 sends 5, 0 and 0,
            // while "block" sends all three unchanged.
            jsonObject.put("state_id", bundle.getInt("state_id"));
            jsonObject.put("district_id", bundle.getInt("district_id"));
            jsonObject.put("block_id", bundle.getInt("block_id"));
            // If datatype is null this call throws, the exception goes to Util.catchException, and
            // the request is still sent with only the three ids.
            if (datatype.equalsIgnoreCase("india")) {
                jsonObject.put("state_id", 0);
                jsonObject.put("district_id", 0);
                jsonObject.put("block_id", 0);
            } else if (datatype.equalsIgnoreCase("state")) {
                jsonObject.put("district_id", 0);
                jsonObject.put("block_id", 0);
            } else if (datatype.equalsIgnoreCase("District")) {
                jsonObject.put("block_id", 0);
            }
            jsonObject.put("form", "covid");
            jsonObject.put("round", "round2");
            // Year comes from the device clock at request time.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            jsonObject.put("year", year);
            jsonObject.put("filterValue", "all");
        } catch (Exception e) {
            Util.catchException(e);
        }
        NDDWebservice requestWrapper = new NDDWebservice(getActivity(), this);
        // The task id is passed back unchanged as the tag in onResponse and onFailure.
        requestWrapper.getAggregateReport(TaskId.TASK_GET_AGGREGATE_REPORT, jsonObject);
    }

    /**
     * Six rows keyed 1 to 6, each starting at "0" until a reply updates it; the keys match the
     * first six updateMap calls in parseJSON.
     */
    private void initCHashMap() {
        int i = 1;
        linkedHashMap.put(i++, new ReportBean(getString(R.string.no_s_anm), "0"));
        linkedHashMap.put(i++, new ReportBean(getString(R.string.no_s_anm_reporting_dc), "0"));
        linkedHashMap.put(i++, new ReportBean(getString(R.string.no_s_asha), "0"));
        linkedHashMap.put(i++, new ReportBean(getString(R.string.no_s_asha_reporting_dc), "0"));
        linkedHashMap.put(i++, new ReportBean(getString(R.string.total_child_1_19), "0"));
        linkedHashMap.put(i++, new ReportBean(getString(R.string.total_child_1_19_administered_), "0"));
    }

    /**
     * Binds every label and value view used by setData and onResume; datatype must already be set,
     * since it is read first.
     */
    public void Init(View view) {
        datatype.equalsIgnoreCase(Util.India);
        title = (TextView) view.findViewById(R.id.login_name);
        first = (TextView) view.findViewById(R.id.tv_first);
        second = (TextView) view.findViewById(R.id.tv_second);
        third = (TextView) view.findViewById(R.id.tv_third);
        fourth = (TextView) view.findViewById(R.id.tv_fourth);
        fifth = (TextView) view.findViewById(R.id.tv_fifth);
        six = (TextView) view.findViewById(R.id.tv_six);
        seven = (TextView) view.findViewById(R.id.tv_seven);
        eight = (TextView) view.findViewById(R.id.tv_eight);
        nine = (TextView) view.findViewById(R.id.tv_nine);
        ten = (TextView) view.findViewById(R.id.tv_ten);
        eleven = (TextView) view.findViewById(R.id.tv_eleven);

        firstcont = (TextView) view.findViewById(R.id.tv_firstcount);
        secondcount = (TextView) view.findViewById(R.id.tv_secondcount);
        thirdcount = (TextView) view.findViewById(R.id.tv_thirdcount);
        fourthcount = (TextView) view.findViewById(R.id.tv_fourthcount);
        fifthcount = (TextView) view.findViewById(R.id.tv_fifthcount);
        sixcount = (TextView) view.findViewById(R.id.tv_sixcount);
        sevencount = (TextView) view.findViewById(R.id.tv_sevencount);
        eightcount = (TextView) view.findViewById(R.id.tv_eightcount);
        ninecount = (TextView) view.findViewById(R.id.tv_ninecount);
        tencount = (TextView) view.findViewById(R.id.tv_temcount);
        elevencount = (TextView) view.findViewById(R.id.tv_elevencount);


    }

    /**
     * Sums fields over approved records for the current level and writes the counts and a coverage
     * percentage into the fixed views. The Realm instance is opened here and closed in finally on
     * every path.
     */
    public void setData(int type) {
        Realm realm = Realm.getDefaultInstance();

        try {
            // The eight labels fill rows first to eight; row nine is blanked and rows ten and
            // eleven are hidden, leaving eight visible rows.
            first.setText(report_column[0]);
            second.setText(report_column[1]);
            third.setText(report_column[2]);
            fourth.setText(report_column[3]);
            fifth.setText(report_column[4]);
            six.setText(report_column[5]);
            seven.setText(report_column[6]);
            eight.setText(report_column[7]);
            nine.setText("");
            ten.setVisibility(View.GONE);
            eleven.setVisibility(View.GONE);

            // Each branch filters on the matching id argument plus approvalStatus "yes" in any
            // case. If no branch matches, dataset keeps its earlier value; if that is null, the
            // sums throw and the exception is handed to Util.catchException.
            if (datatype.equalsIgnoreCase(Util.India)) {
                dataset = realm.where(DcrData.class).equalTo("approvalStatus", "yes", Case.INSENSITIVE).findAll();
                title.setText("NDD Report India");

            } else if (datatype.equalsIgnoreCase("state")) {
                title.setText("NDD Report " + bundle.getString("stateName"));
                dataset = realm.where(DcrData.class).equalTo("intStateId", bundle.getInt("stateId")).equalTo("approvalStatus", "yes", Case.INSENSITIVE).findAll();
                Log.e(Util.MASSEGE, " I am State " + bundle.getString("stateName"));

            } else if (datatype.equalsIgnoreCase("District")) {
                title.setText("NDD Report " + bundle.getString("districtName"));
                dataset = realm.where(DcrData.class).equalTo("intDistrictId", bundle.getInt("districtId")).equalTo("approvalStatus", "yes", Case.INSENSITIVE).findAll();
                Log.e(Util.MASSEGE, " I am District " + bundle.getString("districtName"));
            } else if (datatype.equalsIgnoreCase("block")) {
                title.setText("NDD Report " + bundle.getString("blockName"));
                dataset = realm.where(DcrData.class).equalTo("intBlockId", bundle.getInt("blockId")).equalTo("approvalStatus", "yes", Case.INSENSITIVE).findAll();
                Log.e(Util.MASSEGE, " I am Block " + bundle.getString("blockName"));
            }
            // "%,d" groups digits in the default locale, so 1234567 shows as "1,234,567".
            firstcont.setText(String.format("%,d", dataset.sum("intTotalAidedSchoolCoverage").longValue()));
            secondcount.setText(String.format("%,d", dataset.sum("intTotalTargetedPrivatSchoolCoverage").longValue()));
            thirdcount.setText(String.format("%,d", dataset.sum("intTotalAWCsCoverage").longValue()));
            // Children aged 1 to 5: boys and girls, registered and unregistered, which is four
            // fields.
            long coverage = dataset.sum("intTotalBoy1To5RegisteredAWC").longValue() + dataset.sum("intTotalGril1To5RegisteredAWC").longValue() + dataset.sum("intTotalBoy1To5UnRegisteredAWC").longValue() + dataset.sum("intTotalGril1To5UnRegisteredAWC").longValue();
            fourthcount.setText(String.format("%,d", coverage));
            long coverage2 = dataset.sum("intTotalBoy6To10OutOfSchool").longValue() + dataset.sum("intTotalGirl6To10OutOfSchool").longValue() + dataset.sum("intTotalAdolescentBoyOutOfSchool").longValue() + dataset.sum("intTotalAdolescentGirlOutOfSchool").longValue();
            fifthcount.setText(String.format("%,d", coverage2));
            long coverage3 = dataset.sum("intTotalGirlEnroll1To5Govt").longValue() + dataset.sum("intTotalBoyEnroll1To5Govt").longValue() + dataset.sum("intTotalGirlEnroll1To5Pvt").longValue() + dataset.sum("intTotalBoyEnroll1To5Pvt").longValue() + dataset.sum("intTotalBoyEnroll6To12Govt").longValue() + dataset.sum("intTotalGirlEnroll6To12Govt").longValue() + dataset.sum("intTotalBoyEnroll6To12Pvt").longValue() + dataset.sum("intTotalGirlEnroll6To12Pvt").longValue();
            sixcount.setText(String.format("%,d", coverage3));
            // The same sixteen fields as the three sums above, so this total equals coverage +
            // coverage2 + coverage3.
            long totalCoverage = dataset.sum("intTotalGril1To5RegisteredAWC").longValue() + dataset.sum("intTotalGirlEnroll1To5Govt").longValue() + dataset.sum("intTotalGirlEnroll1To5Pvt").longValue() + dataset.sum("intTotalGirlEnroll6To12Govt").longValue() + dataset.sum("intTotalGirlEnroll6To12Pvt").longValue() + dataset.sum("intTotalGril1To5UnRegisteredAWC").longValue() + dataset.sum("intTotalGirl6To10OutOfSchool").longValue() + dataset.sum("intTotalAdolescentGirlOutOfSchool").longValue() + dataset.sum("intTotalBoyEnroll1To5Govt").longValue() + dataset.sum("intTotalBoyEnroll1To5Pvt").longValue() + dataset.sum("intTotalBoy1To5RegisteredAWC").longValue() + dataset.sum("intTotalBoyEnroll6To12Govt").longValue() + dataset.sum("intTotalBoyEnroll6To12Pvt").longValue() + dataset.sum("intTotalBoy1To5UnRegisteredAWC").longValue() + dataset.sum("intTotalBoy6To10OutOfSchool").longValue() + dataset.sum("intTotalAdolescentBoyOutOfSchool").longValue();
            sevencount.setText(String.format("%,d", totalCoverage));
            // The same sixteen-field sum, kept as a float so the division below is not integer
            // division.
            float totalAlbenDazole = dataset.sum("intTotalGril1To5RegisteredAWC").longValue() + dataset.sum("intTotalGirlEnroll1To5Govt").longValue() + dataset.sum("intTotalGirlEnroll1To5Pvt").longValue() + dataset.sum("intTotalGirlEnroll6To12Govt").longValue() + dataset.sum("intTotalGirlEnroll6To12Pvt").longValue() + dataset.sum("intTotalGril1To5UnRegisteredAWC").longValue() + dataset.sum("intTotalGirl6To10OutOfSchool").longValue() + dataset.sum("intTotalAdolescentGirlOutOfSchool").longValue() + dataset.sum("intTotalBoyEnroll1To5Govt").longValue() + dataset.sum("intTotalBoyEnroll1To5Pvt").longValue() + dataset.sum("intTotalBoy1To5RegisteredAWC").longValue() + dataset.sum("intTotalBoyEnroll6To12Govt").longValue() + dataset.sum("intTotalBoyEnroll6To12Pvt").longValue() + dataset.sum("intTotalBoy1To5UnRegisteredAWC").longValue() + dataset.sum("intTotalBoy6To10OutOfSchool").longValue() + dataset.sum("intTotalAdolescentBoyOutOfSchool").longValue();
            // The denominator comes from ten separate total fields, not from the sixteen above.
            float totalOS = dataset.sum("intTotalGirlOutOfSchool").longValue() + dataset.sum("intTotalBoyOutOfSchool").longValue() + dataset.sum("intTotalGirlUnregisteredAWCs").longValue() + dataset.sum("intTotalBoyUnregisteredAWCs").longValue() + dataset.sum("intTotalGirlregisteredAWCs").longValue() + dataset.sum("intTotalBoyregisteredAWCs").longValue() + dataset.sum("intTotalGirlEnrollGovt").longValue() + dataset.sum("intTotalBoyEnrollGovt").longValue() + dataset.sum("intTotalGirlEnrollPvt").longValue() + dataset.sum("intTotalBoyEnrollPvt").longValue();

            // Both values must be positive to divide. For example, 450 over 600 gives 75.00%;
            // otherwise the row shows "0.00%".
            if (totalOS > 0 && totalAlbenDazole > 0) {
                float percentage = (totalAlbenDazole / totalOS) * 100;
                eightcount.setText(String.format("%.2f", percentage) + "%");
            } else {
                eightcount.setText("0.00%");
            }
            ninecount.setText("");
            tencount.setVisibility(View.GONE);
            elevencount.setVisibility(View.GONE);
        } catch (Exception e) {
            Util.catchException(e);

        } finally {
            // Closing here frees the Realm instance opened at the top of setData.
            realm.close();
        }
    }

    @Override
    public void onResponse(final Integer tag, final String response, final boolean isresponseSuccessful) {
        // Parsing runs on the UI thread because it notifies the RecyclerView adapter. The answer
        // can come after the user has left this screen, when there is no activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Failed replies are not parsed, so the rows keep their earlier values.
                    if (isresponseSuccessful) {
                        parseJSON(response);
                    }

                }
            });
        }
        // Runs whether or not the activity exists and whether or not the reply succeeded, so the
        // dialog never stays open after a reply.
        dismissProgressDialog();
    }

    /**
     * A new dialog is made on each call, and dismissProgressDialog closes only the latest one.
     * Touches outside it are ignored, but the back key can still cancel it by default.
     */
    public void showProgressDialog() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Fetching Data...");
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showToastMsg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the reply counts into the map by row key, then refreshes the adapter. A reply that
     * cannot be parsed is sent to Util.catchException, and the adapter is still refreshed with the
     * old values.
     */
    private void parseJSON(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A non-empty "error" shows a toast and returns before the refresh, leaving every row
            // as it was.
            if (Util.isValidString(jsonObject.optString("error"))) {
                showToastMsg(jsonObject.optString("error"));
                return;
            }
            // optInt gives 0 for a missing or non-numeric key, so an absent count shows as "0".
            updateMap(1, jsonObject.optInt(FormEnum.CMasterForm.anmInBlock.toString()));
            updateMap(2, jsonObject.optInt(FormEnum.CMasterForm.noOfAnmReportedCoverage.toString()));
            updateMap(3, jsonObject.optInt(FormEnum.CMasterForm.noOfashaInBlock.toString()));
            updateMap(4, jsonObject.optInt(FormEnum.CMasterForm.noOfAshaReported.toString()));
            updateMap(5, jsonObject.optInt(FormEnum.CMasterForm.noOfChild1to19Years.toString()));
            updateMap(6, jsonObject.optInt(FormEnum.CMasterForm.noOfChildAlbendazoleTabletGiven.toString()));
            // initCHashMap creates no keys 7 or 8, so updateMap leaves the map as it is for these
            // two.
            updateMap(7, jsonObject.optInt(FormEnum.CMasterForm.recovered.toString()));
            updateMap(8, jsonObject.optInt(FormEnum.CMasterForm.death.toString()));
        } catch (Exception e) {
            Util.catchException(e);
        }
        if (reportAdapter != null) {
            reportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes only keys that already exist, so the row count never grows.
     */
    private void updateMap(int mapKey, int value) {
        if (linkedHashMap.containsKey(mapKey)) {
            ReportBean bean = linkedHashMap.get(mapKey);
            // The bean is changed in place; putting it back under the same key keeps its place in
            // the map's order.
            bean.setValue(String.valueOf(value));
            linkedHashMap.put(mapKey, bean);
        }
    }

    @Override
    public void onFailure(Integer tag, Throwable error, String displayMsg) {
        dismissProgressDialog();
    }
}
