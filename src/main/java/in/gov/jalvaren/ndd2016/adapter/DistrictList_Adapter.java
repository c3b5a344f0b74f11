/*
 * Shows a list of districts as text rows and turns a tap into navigation, depending on the static
 * type set by the constructor. Type "District" opens Record_Details or Common_Form_1 for the
 * tapped district, depending on the origin tag. Type "block" opens BlockListFragment so the user
 * can pick a block inside that district. All navigation goes through TransactionFragment. It
 * copies the district's ids, the origin and the volunteer JSON enriched with those ids into the
 * new fragment's arguments, and commits a back-stacked replace.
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
import in.gov.jalvaren.ndd2016.bean.District;
import in.gov.jalvaren.ndd2016.fragment.BlockListFragment;
import in.gov.jalvaren.ndd2016.fragment.Common_Form_1;
import in.gov.jalvaren.ndd2016.fragment.Record_Details;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.Util;

import java.util.List;

import org.json.JSONObject;

/**
 * DistrictList_Adapter Adapter Class
 */
public class DistrictList_Adapter extends RecyclerView.Adapter<DistrictList_Adapter.MyViewHolder> {

  /**
   * Case-sensitive: only "District" and "block" trigger navigation, and other values make a tap
   * only log.
   */
  public static String                   type;
  static        List<District>           mydata;
  static        Activity                 activity;
  static        FragmentManager          manager;
  static        String                   from;
  static        int                      myposion;
  /**
   * Volunteer JSON string shared by all holders; also passed unchanged to
   * Common_Form_1.newInstance.
   */
  private static String                   volunteer;
  MyViewHolder myViewHolder;

  /**
   * Every field is static, so constructing a second adapter changes what taps on the first
   * adapter's rows read.
   */
  public DistrictList_Adapter(Activity activity, List<District> data, FragmentManager manager, String type, String from,
                              String volunteer) {
    mydata               = data;
    this.activity        = activity;
    this.manager         = manager;
    this.type            = type;
    this.from            = from;
    this.volunteer       = volunteer;
  }

  /**
   * Puts district_id, state_id, districtName, from and the option into the arguments. For the
   * "block" option these ids let BlockListFragment know which district was chosen.
   */
  public static void TransactionFragment(Fragment fragment, String option, District data) {
    Bundle bundle = new Bundle();
    Log.e("DISTRICTLISTADAPTER", "Successfully call Transaction" + option);
    FragmentTransaction ft = manager.beginTransaction();
    bundle.putInt("district_id", data.getDistrictId());
    bundle.putInt("state_id", data.getStateId());
    bundle.putString("districtName", data.getDistrictName());
    bundle.putString("from", from);
    bundle.putString(Util.OPTIONS, option);
    if (Util.isValidString(volunteer)) {
      try {
        // Adds "state" and "District" ids to the parsed volunteer object. On a parse error the
        // exception goes to Util.catchException and the bundle lacks volunteerDetails.
        JSONObject jsonObject = new JSONObject(volunteer);
        jsonObject.put("state", data.getStateId());
        jsonObject.put("District", data.getDistrictId());
        bundle.putString("volunteerDetails", jsonObject.toString());
      } catch (Exception e) {
        Util.catchException(e);
      }
    }
    fragment.setArguments(bundle);
    // Replaces whatever is in R.id.mycontainer and adds it to the back stack, so Back returns to
    // this list.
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
    // mydata must be non-null and hold at least position+1 items.
    myViewHolder.data_item.setText(mydata.get(position).getDistrictName());

  }

  @Override
  public int getItemCount() {
    return mydata.size();
  }

  /**
   * Static nested holder; it reaches data and navigation state only through the adapter's static
   * fields.
   */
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
      // The analytics event is only sent on this branch, not when drilling down to blocks.
      if (type.equals("District")) {
        District data = mydata.get(getPosition());
        if (activity != null) {
          AnalyticsController.trackEvent(AnalyticsController.getTracker((BaseApplication) activity.getApplicationContext()),
                                         "List Item",
                                         data.getDistrictName(),
                                         "List Item Click");
        }
        // equalsIgnoreCase, so "From_Report" also selects the report screen.
        if (from.equalsIgnoreCase("from_report")) {

          TransactionFragment(new Record_Details(), "District", data);

        } else {
          TransactionFragment(Common_Form_1.newInstance(volunteer), "District", data);
        }
      } else if (type.equals("block")) {
        District data = mydata.get(getPosition());
        // The option "block" tells the next list what level the user is choosing. The district's
        // ids go along with it.
        TransactionFragment(new BlockListFragment(), "block", data);
      }
    }

  }

}
