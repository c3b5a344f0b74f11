/*
 * Lists the blocks of one district for selection. It reads the district and state ids from the
 * fragment arguments, queries Realm for matching BlockData sorted by name, and copies each row
 * into a plain Block bean. The list goes to BlockList_Adapter together with three pass-through
 * argument strings. The login name and logout labels appear only when a stored login name passes
 * Util.isValidString.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.adapter.BlockList_Adapter;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.bean.Block;
import in.gov.jalvaren.ndd2016.database.BlockData;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BlockListFragment extends Fragment {

    RecyclerView blocklist;
    View view;
    Bundle bundle;
    private BlockList_Adapter adapter;
    /**
     * This list outlives the view, so onCreateView clears it before refilling it.
     */
    private List<Block> blocks = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    FragmentManager manager;

    int values, districtId, stateId;

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/block list");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_state_list, container, false);
        //text view for login name
        String loginName = SharedPrefUtil.getValue(getActivity(), "loginName");
        TextView textView = view.findViewById(R.id.login_name_);
        textView.setText(loginName);
        //Text view for logout
        TextView logout = view.findViewById(R.id.tvLogout);
        if (!Util.isValidString(loginName)) {
            textView.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        }
        blocklist = view.findViewById(R.id.listing_recycler);

        // Arguments must be set, because a null bundle fails on the next line. Absent int keys
        // read as 0.
        bundle = getArguments();
        values = bundle.getInt("dtype");
        districtId = bundle.getInt("district_id");
        stateId = bundle.getInt("state_id");
        TextView loginname = (TextView) view.findViewById(R.id.login_name);
        loginname.setText("Select Block");

        mLayoutManager = new LinearLayoutManager(getActivity());
        blocklist.setLayoutManager(mLayoutManager);

        manager = getFragmentManager();


        // Without this, returning to the fragment would append a second copy of every block.
        blocks.clear();

        Realm mRealm = Realm.getDefaultInstance();
        try {
            RealmResults<BlockData> realmResults = mRealm.where(BlockData.class).equalTo("districtId", districtId).sort("blockName").findAll();
            for (int i = 0; i < realmResults.size(); i++) {
                // Values are copied into beans because managed Realm objects cannot be read after
                // the instance is closed in finally.
                BlockData data = realmResults.get(i);
                Block block = new Block();
                block.setBlockId(data.getBlockId());
                // Each bean's stateId comes from the arguments, not from the Realm row.
                block.setStateId(stateId);
                block.setDistrictId(data.getDistrictId());
                block.setBlockName(data.getBlockName());
                blocks.add(block);
            }
        } catch (Exception e) {
            // After a query failure, the list keeps whatever blocks were copied so far, possibly
            // none, and the screen is still shown.
            Util.catchException(e);
        } finally {
            mRealm.close();
        }


        // The options, from and volunteerDetails strings are passed on unchanged. Any absent key
        // gives null.
        adapter = new BlockList_Adapter(getActivity(), blocks, getFragmentManager(), bundle.getString(Util.OPTIONS), bundle.getString("from"), bundle.getString("volunteerDetails"));
        blocklist.setAdapter(adapter);

        return view;
    }
}
