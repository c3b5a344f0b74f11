/*
 * Shows a list of states and turns a tap into the next screen, based on the static type. Type
 * "state" opens Record_Details or Common_Form_1 for the tapped state, depending on the origin tag.
 * Types "District" and "block" open DistrictListFragment, and pass the type on so that list knows
 * which level is wanted. TransactionFragment logs the analytics event and copies the state id,
 * name, origin and volunteer JSON enriched with the state id into the new fragment's arguments. It
 * then commits a back-stacked replace.
 */
package in.gov.jalvaren.ndd2016.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.bean.State;
import in.gov.jalvaren.ndd2016.fragment.Common_Form_1;
import in.gov.jalvaren.ndd2016.fragment.DistrictListFragment;
import in.gov.jalvaren.ndd2016.fragment.Record_Details;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StateList_Adapter extends RecyclerView.Adapter<StateList_Adapter.MyViewHolder> {


  /**
   * All state is static and shared with the static view holder; each new adapter overwrites it.
   */
  static         FragmentManager manager;
  static         Activity        activity;
  static         int             myposion;
  /**
   * Checked with equals, so it must be non-null before a row is tapped.
   */
  public static  String          type;
  static         List<State>     mydata = new ArrayList<State>();
  MyViewHolder myViewHolder;
  /**
   * "from_report" in any letter case selects Record_Details, and any other value selects
   * Common_Form_1.
   */
  private static String          from;
  /**
   * JSON object string; when Util.isValidString rejects it, no volunteerDetails argument is added.
   */
  private static String          volunteer;

  public StateList_Adapter(Activity activity, List<State> data, FragmentManager adfragmentmanager, String type, String from,
                           String volunteer) {
    mydata         = data;
    this.activity  = activity;
    this.manager   = adfragmentmanager;
    this.type      = type;
    this.from      = from;
    this.volunteer = volunteer;
  }

  /**
   * The analytics event is logged here, so every navigating tap is counted, including drill-downs
   * to districts.
   */
  public static void TransactionFragment(Fragment fragment, String option, State data) {
    if (activity != null) {
      AnalyticsController.trackEvent(AnalyticsController.getTracker((BaseApplication) activity.getApplicationContext()),
                                     "List Item",
                                     data.getStateName(),
                                     "List Item Click");
    }
    Bundle bundle = new Bundle();
    Log.e("STATELISTADAPTER", "Successfully call Transaction " + option);
    FragmentTransaction ft = manager.beginTransaction();
    // Example: a state with id 7 yields state_id=7, its name under stateName, and the option such
    // as "District".
    bundle.putInt("state_id", data.getStateId());
    bundle.putString("stateName", data.getStateName());
    bundle.putString("from", from);
    bundle.putString(Util.OPTIONS, option);
    if (Util.isValidString(volunteer)) {
      try {
        // Only the "state" key is added here. Deeper lists add the district and block ids. A parse
        // error goes to Util.catchException, and the fragment opens without volunteerDetails.
        JSONObject jsonObject = new JSONObject(volunteer);
        jsonObject.put("state", data.getStateId());
        bundle.putString("volunteerDetails", jsonObject.toString());
      } catch (Exception e) {
        Util.catchException(e);
      }
    }

    fragment.setArguments(bundle);
    // Replaces the content of R.id.mycontainer; the back stack entry lets Back return to the state
    // list.
    ft.replace(R.id.mycontainer, fragment);
    ft.addToBackStack(null);
    ft.commit();
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    final View myview = LayoutInflater.from(viewGroup.getContext())
                                      .inflate(R.layout.itemlist_state, viewGroup, false);
    myview.setTag(viewType);
    return new MyViewHolder(myview);
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
    this.myViewHolder    = myViewHolder;
    this.myposion        = position;
    // mydata must be non-null with at least position+1 states.
    myViewHolder.data_item.setText(mydata.get(position).getStateName());

  }

  @Override
  public int getItemCount() {
    // Row count follows the shared static list.
    return mydata.size();
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView data_item;

    public MyViewHolder(View v) {
      super(v);

      data_item = v.findViewById(R.id.statelist_item);
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      Log.e("OnClick of State ", "" + mydata
              .get(getPosition())
              .getStateId());
      // Case-sensitive match; any other type makes a tap only log the state id.
      if (type.equals("state")) {
        State data = mydata.get(getPosition());

        // Only this branch checks the origin tag. The drill-down branch passes it on in the
        // arguments.
        if (from.equalsIgnoreCase("from_report")) {

          TransactionFragment(new Record_Details(), "state", data);

        } else {
          TransactionFragment(Common_Form_1.newInstance(volunteer), "state", data);
        }
      } else if (type.equals("District") || type.equals("block")) {
        // District and block selection both start from the district list
        State data = mydata.get(getPosition());
        // Passing type as the option lets DistrictListFragment receive "District" or "block" under
        // Util.OPTIONS.
        TransactionFragment(new DistrictListFragment(), type, data);
      }
    }

  }

}
