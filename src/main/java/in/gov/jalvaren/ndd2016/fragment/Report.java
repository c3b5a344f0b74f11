/*
 * Shows one expandable group, "NDD", whose children are the report levels allowed for the "from"
 * argument, and opens the matching next screen when a child is tapped. onCreateView copies the
 * arguments into fields, fills parentItems and childItems, and builds an ExpandableListAdapter
 * that gets this fragment as its IExpClick. A tap comes back through onChildClick to update, which
 * picks a target by "from" and the child index and hands it to TransactionFragment or
 * TransactionFragment2. Both replace the content of R.id.mycontainer and push the change onto the
 * back stack.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.adapter.ExpandableListAdapter;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.IExpClick;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;
import in.gov.jalvaren.ndd2016.webservice.IHttpTask;

import java.util.ArrayList;

import org.json.JSONObject;

public class Report extends Fragment implements IExpClick, IHttpTask {
    private TextView txtLoginName;
    View view;
    /**
     * Overwritten from the arguments in onCreateView; Bundle.getString yields null for a missing
     * key, so these defaults do not survive an absent argument. state, district and block hold
     * numbers as text and are parsed with Integer.parseInt in the level branches.
     */
    String from = "", state = "", district = "", block = "", volunteerDetails = "";
    ExpandableListView expandableListView;
    ExpandableListAdapter adapter;
    /**
     * Group titles; childItems holds one child list per group at the same index, so the two must
     * grow together.
     */
    private ArrayList<String> parentItems = new ArrayList<>();
    private ArrayList<Object> childItems = new ArrayList<>();
    private int childPosition;
    private int groupPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is assigned in onCreateView, which runs before onResume, so it can be searched
        // here. The stored name is read again on every resume, so a change made while another
        // screen was shown is picked up on return.
        if(getActivity()!=null){
            AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/report");
            String strLoginName = SharedPrefUtil.getValue(getActivity(), "loginName");
            TextView txt = (TextView) view.findViewById(R.id.login_name_);
            txt.setText(strLoginName);
            TextView txtLogout = (TextView) view.findViewById(R.id.tvLogout);
            if (!Util.isValidString(strLoginName)) {
                txt.setVisibility(View.GONE);
                txtLogout.setVisibility(View.GONE);
            } else {
                txt.setVisibility(View.VISIBLE);
                txtLogout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_report, container,
                false);
        // The fragment must be created with arguments: a null bundle throws here, and a missing
        // "from" leaves the field null, which setChildData and update then dereference.
        Bundle bundle = getArguments();
        from = bundle.getString("from");
        state = bundle.getString("state");
        district = bundle.getString("district");
        block = bundle.getString("block");
        volunteerDetails = bundle.getString("volunteerDetails");
        SharedPreferences sp = getActivity().getSharedPreferences("ndd", Context.MODE_PRIVATE);
        txtLoginName = (TextView) view.findViewById(R.id.login_name_);
        txtLoginName.setText(sp.getString("loginName", ""));
        TextView txtLogout = (TextView) view.findViewById(R.id.tvLogout);

        if (sp.getString("loginName", "").isEmpty()) {
            txtLoginName.setVisibility(View.GONE);
            txtLogout.setVisibility(View.GONE);

        } else {
            txtLoginName.setVisibility(View.VISIBLE);
            txtLogout.setVisibility(View.VISIBLE);
        }
        // R.id.login_name is the page title, separate from R.id.login_name_, which holds the
        // user's name.
        TextView txt = (TextView) view.findViewById(R.id.login_name);
        txt.setText("NDD Reports");
        expandableListView = (ExpandableListView) view
                .findViewById(R.id.expandableListView);
        expandableListView.setGroupIndicator(null);

        expandableListView.setClickable(true);

        // The fields outlive the view: after Back returns here from a fragment this one replaced,
        // onCreateView runs again on the same instance with the lists already filled, and this
        // check stops a second "NDD" group and child list being added.
        if (parentItems.size() != 1) {
            setGroupParents();
            setChildData(bundle.getString("from"));
        }

        // The adapter gets the raw argument values rather than the fields, along with this
        // fragment so that child taps arrive in onChildClick.
        adapter = new ExpandableListAdapter(getActivity(), parentItems,
                childItems, getFragmentManager(), bundle.getString("from"), bundle.getString("state"), bundle.getString("district"), bundle.getString("block"), bundle.getString("volunteerDetails"), this);
        expandableListView.setAdapter(adapter);

        return view;
    }

    public void setGroupParents() {
        parentItems.add("NDD");
    }

    /**
     * Builds the one child list in display order, so a child's position is what update switches
     * on. For example, "StateLevel" gives State Level at 0, District Level at 1 and Block Level at
     * 2. The match ignores case, and a value matching no branch still adds an empty list, leaving
     * the group with no children.
     */
    public void setChildData(String from) {
        ArrayList<String> child = new ArrayList<>();
        if (from.equalsIgnoreCase("from_report") || from.equalsIgnoreCase("admin")) {
            child.add("India");
            child.add("State Level");
            child.add("District Level");
            child.add("Block Level");
        } else if (from.equalsIgnoreCase("StateLevel")) {
            child.add("State Level");
            child.add("District Level");
            child.add("Block Level");
        } else if (from.equalsIgnoreCase("DistrictLevel")) {
            child.add("District Level");
            child.add("Block Level");
        }
        childItems.add(child);
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        update(groupPosition, childPosition);

    }

    /**
     * Chooses the next screen by the "from" value, compared case-sensitively, and the child
     * position; group position is 0 since there is one group. Any other combination does nothing.
     * The admin and from_report branches differ only at child 0: Common_Form_1 for admin,
     * Record_Details for from_report.
     */
    private void update(int parentPos, int childPos) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("state", state);
        bundle.putString("district", district);
        bundle.putString("block", block);
        if (from.equals("admin")) {
            if (parentPos == 0 && childPos == 0) {
                TransactionFragment(Common_Form_1.newInstance(volunteerDetails), Util.India, 0, bundle);
            } else if (parentPos == 0 && childPos == 1) {
                TransactionFragment(new StateListFragment(), "state", 0, bundle);
            } else if (parentPos == 0 && childPos == 2) {
                TransactionFragment(new StateListFragment(), "District", 0, bundle);
            } else if (parentPos == 0 && childPos == 3) {
                TransactionFragment(new StateListFragment(), "block", 0, bundle);
            }
        } else if (from.equals("from_report")) {
            if (parentPos == 0 && childPos == 0) {
                TransactionFragment(new Record_Details(), Util.India, 0, bundle);
            } else if (parentPos == 0 && childPos == 1) {
                TransactionFragment(new StateListFragment(), "state", 0, bundle);
            } else if (parentPos == 0 && childPos == 2) {
                TransactionFragment(new StateListFragment(), "District", 0, bundle);
            } else if (parentPos == 0 && childPos == 3) {
                TransactionFragment(new StateListFragment(), "block", 0, bundle);
            }
        } else if (from.equals("StateLevel")) {
            if (parentPos == 0 && childPos == 0) {
                // TransactionFragment2 parses state, district and block, so all three must be
                // numeric here, not just state.
                TransactionFragment2(Common_Form_1.newInstance(volunteerDetails), "state", volunteerDetails);
            } else if (parentPos == 0 && childPos == 1) {
                DistrictListFragment httpFragment = new DistrictListFragment();
                // state must be numeric or Integer.parseInt throws NumberFormatException. The
                // Util.OPTIONS value put below is replaced by "District" when TransactionFragment
                // stores its own option.
                bundle.putInt("state_id", Integer.parseInt(state));
                bundle.putString("stateName", "");
                bundle.putString("from", from);
                bundle.putString(Util.OPTIONS, "state");
                TransactionFragment(httpFragment, "District", 0, bundle);
            } else if (parentPos == 0 && childPos == 2) {
                DistrictListFragment httpFragment = new DistrictListFragment();
                bundle.putInt("state_id", Integer.parseInt(state));
                bundle.putString("stateName", "");
                bundle.putString("from", from);
                bundle.putString(Util.OPTIONS, "block");
                TransactionFragment(httpFragment, "block", 0, bundle);
            }
        } else if (from.equals("DistrictLevel")) {
            if (parentPos == 0 && childPos == 0) {
                TransactionFragment2(Common_Form_1.newInstance(volunteerDetails), "District", volunteerDetails);
            } else if (parentPos == 0 && childPos == 1) {
                BlockListFragment httpFragment = new BlockListFragment();
                bundle.putInt("district_id", Integer.parseInt(district));
                bundle.putString("districtName", "");
                bundle.putString("from", from);
                bundle.putString(Util.OPTIONS, "block");
                TransactionFragment(httpFragment, "block", 0, bundle);
            }
        }

    }

    /**
     * Fills the caller's bundle in place with the option, dtype and the volunteerDetails field,
     * sets it as the new fragment's arguments, and swaps it into R.id.mycontainer. Adding to the
     * back stack lets Back restore this Report. Every call here passes dtype 0.
     */
    public void TransactionFragment(Fragment newFragment, String option, int dtype, Bundle bundle) {
        // The analytics event is skipped when the fragment is detached, but the transaction below
        // still runs.
        if(getActivity()!=null){
            AnalyticsController.trackEvent(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "List Item", option, "List Item Click");
        }
        Log.e("EXPANDABLELISTADAPTER", "SuccessFully call Transaction " + option);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        bundle.putString(Util.OPTIONS, option);
        bundle.putInt("dtype", dtype);
        bundle.putString("volunteerDetails", volunteerDetails);
        newFragment.setArguments(bundle);
        transaction.replace(R.id.mycontainer, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Builds a new bundle instead of reusing the caller's. district, state and block must all
     * parse as integers, even when only the state level is shown. The volunteerDetails parameter
     * hides the field, so the merged JSON only goes into this bundle.
     */
    public void TransactionFragment2(Fragment newFragment, String option, String volunteerDetails) {
        if(getActivity()!=null){
            AnalyticsController.trackEvent(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "List Item", option, "List Item Click");
        }
        Bundle bundle = new Bundle();
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // A non-numeric value throws NumberFormatException here, uncaught, so no transaction is
        // committed.
        bundle.putInt("district_id", Integer.parseInt(district));
        bundle.putInt("state_id", Integer.parseInt(state));
        bundle.putInt("block_id", Integer.parseInt(block));
        // If volunteerDetails is not a valid string, or is not valid JSON, the bundle gets no
        // "volunteerDetails". Otherwise the JSON gains integer keys; for example, with state "5",
        // district "12" and block "40" it gains "state":5, "District":12 and "block":40.
        if (Util.isValidString(volunteerDetails)) {
            try {
                JSONObject jsonObject = new JSONObject(volunteerDetails);
                jsonObject.put("state", Integer.parseInt(state));
                jsonObject.put("District", Integer.parseInt(district));
                jsonObject.put("block", Integer.parseInt(block));
                volunteerDetails = jsonObject.toString();
                bundle.putString("volunteerDetails", volunteerDetails);
            } catch (Exception e) {
                Util.catchException(e);
            }
        }
        bundle.putString("stateName", "");
        bundle.putString("districtName", "");
        bundle.putString("blockName", "");
        bundle.putString("from", from);
        bundle.putString(Util.OPTIONS, option);
        // Unlike TransactionFragment, no dtype is put, so a reader calling getInt("dtype") gets 0.
        newFragment.setArguments(bundle);
        transaction.replace(R.id.mycontainer, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onResponse(Integer id, String response, boolean status) {

    }

    @Override
    public void onFailure(Integer id, Throwable error, String data) {

    }
}
