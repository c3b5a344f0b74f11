/*
 * Shows a list of blocks, one text row each. When a row is tapped and the adapter was built with
 * type "block", it opens a new fragment for that block. The constructor stores the list, activity,
 * fragment manager, type, origin and volunteer string in static fields. The static view holder
 * reads them from there, so each new adapter replaces these values for every holder. A tap logs an
 * analytics event, then TransactionFragment puts the block's ids and name into the fragment's
 * arguments and commits a back-stacked replace.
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
import in.gov.jalvaren.ndd2016.bean.Block;
import in.gov.jalvaren.ndd2016.fragment.Common_Form_1;
import in.gov.jalvaren.ndd2016.fragment.Record_Details;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * BlockList_Adapter inherited RecyclerView.Adapter Class
 */
public class BlockList_Adapter extends RecyclerView.Adapter<BlockList_Adapter.MyViewHolder> {

    /**
     * Shared by every instance and read by the static view holder; the constructor points it at
     * the caller's list.
     */
    static List<Block> mydata = new ArrayList<Block>();
    /**
     * Only the exact value "block" makes a row tap navigate; it is compared with equals, so it
     * must be non-null before any tap.
     */
    public static String type;
    MyViewHolder myViewHolder;
    static int myposion;
    static Activity activity;
    static FragmentManager manager;
    /**
     * Origin tag: "from_report" in any letter case opens Record_Details, and anything else opens
     * Common_Form_1. It is also passed on under the "from" argument.
     */
    static String from;
    /**
     * Volunteer details as a JSON object string. When Util.isValidString rejects it, no
     * volunteerDetails argument is added.
     */
    private static String volunteer;

    /**
     * Assigning through this still writes the static fields, so this call changes the state seen
     * by holders of earlier adapters too.
     */
    public BlockList_Adapter(Activity activity, List<Block> data, FragmentManager manager, String type, String from, String volunteer) {
        mydata = data;
        this.activity = activity;
        this.manager = manager;
        this.type = type;
        this.from = from;
        this.volunteer = volunteer;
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
            // getPosition is the holder's current adapter position and indexes mydata directly.
            Log.e("OnClick of State ", "" + mydata.get(getPosition()).getBlockName());
            if (type.equals("block")) {
                Block data =     mydata.get(getPosition());
                // With no activity the analytics event is skipped, but navigation still happens.
                if (activity != null) {
                    AnalyticsController.trackEvent(AnalyticsController.getTracker((BaseApplication) activity.getApplicationContext()),
                                                   "List Item",
                                                   data.getBlockName(),
                                                   "List Item Click");
                }
                if (from.equalsIgnoreCase("from_report")) {

                    TransactionFragment(new Record_Details(), "block", data);

                } else {
                    // The form gets the raw volunteer string through newInstance. The copy
                    // enriched with ids goes into the argument bundle.
                    TransactionFragment(Common_Form_1.newInstance(volunteer), "block", data);

                }
            }
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View myview = LayoutInflater.from(viewGroup.getContext())
                                          .inflate(R.layout.itemlist_state, viewGroup, false);
        myview.setTag(viewType);
        return new MyViewHolder(myview);
    }


    /**
     * Relies on the constructor having set manager. Example: a block with state 3, district 12 and
     * block 45 yields state_id=3, district_id=12, block_id=45 and its name under blockName.
     */
    public static void TransactionFragment(Fragment fragment, String option, Block data) {
        Bundle bundle = new Bundle();
        Log.e("BLOCKLISTADAPTER", "Successfully call Transaction " + option);
        FragmentTransaction ft = manager.beginTransaction();
        bundle.putInt("block_id", data.getBlockId());
        bundle.putInt("state_id", data.getStateId());
        bundle.putInt("district_id", data.getDistrictId());
        bundle.putString("blockName", data.getBlockName());
        bundle.putString("from", from);
        bundle.putString(Util.OPTIONS, option);
        if (Util.isValidString(volunteer)) {
            try {

                // The parsed object gets "state", "District" and "block" keys, which overwrite any
                // existing ones. If parsing fails, Util.catchException handles the error and the
                // fragment opens without volunteerDetails.
                JSONObject jsonObject = new JSONObject(volunteer);
                jsonObject.put("state", data.getStateId());
                jsonObject.put("District", data.getDistrictId());
                jsonObject.put("block", data.getBlockId());
                bundle.putString("volunteerDetails", jsonObject.toString());
            } catch (Exception e) {
                Util.catchException(e);
            }
        }
        fragment.setArguments(bundle);
        ft.replace(R.id.mycontainer, fragment);
        // Pushing the replace on the back stack lets Back return to this list.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        // These keep only the last bound holder and position. Click handling uses getPosition
        // instead.
        this.myViewHolder = myViewHolder;
        this.myposion = position;
        myViewHolder.data_item.setText(mydata.get(position).getBlockName());

    }

    @Override
    public int getItemCount() {
        return mydata.size();
    }

}
