/*
 * Lists every state stored in the default Realm, sorted by name, for the user to pick.
 * onCreateView sets up the login header and title, reads the arguments, copies each StateData row
 * into a plain State bean, and passes the list with the Util.OPTIONS, "from" and
 * "volunteerDetails" arguments to StateList_Adapter, which handles the choice.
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
import in.gov.jalvaren.ndd2016.adapter.StateList_Adapter;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.bean.State;
import in.gov.jalvaren.ndd2016.database.StateData;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StateListFragment extends Fragment {
    RecyclerView statelist;
    String week;
    private StateList_Adapter adapter;
    private LinearLayoutManager mLayoutManager;
    private List<State> states = new ArrayList<>();
    View view;
    FragmentManager manager;
    int values;
    String year;
    Bundle bundle;

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null){
            AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/state list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_state_list, container,
                false);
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
        statelist = (RecyclerView) view.findViewById(R.id.listing_recycler);
        // Arguments are required: a null bundle throws on the next line. A missing "dtype" reads
        // as 0, which is also what Report passes.
        bundle = getArguments();
        values = bundle.getInt("dtype");

        TextView txt2 = (TextView) view.findViewById(R.id.login_name);
        txt2.setText("Select State");
        week = bundle.getString(Util.WEEK);

        mLayoutManager = new LinearLayoutManager(getActivity());

        statelist.setLayoutManager(mLayoutManager);
        manager = getFragmentManager();

        // Load the states from Realm, sorted by name
        states.clear();
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<StateData> allStates = realm.where(StateData.class).sort("stateName").findAll();
            // Each row is copied into a State bean because Realm objects cannot be read once the
            // Realm is closed in the finally block below.
            for (int i = 0; i < allStates.size(); i++) {
                StateData stateData = allStates.get(i);
                State state = new State();
                state.setStateId(stateData.getStateId());
                state.setStateName(stateData.getStateName());
                states.add(state);
            }
        } catch (Exception e) {
            Util.catchException(e);
        } finally {
            // Closed on every path, including a failed query; then states holds only the rows
            // copied before the failure, possibly none, and the adapter is built from that.
            realm.close();
        }

        // Report sets the option to "state", "District" or "block" for its three StateListFragment
        // entries, so the same list serves all three levels.
        adapter = new StateList_Adapter(getActivity(), states, getFragmentManager(), bundle.getString(Util.OPTIONS), bundle.getString("from"), bundle.getString("volunteerDetails"));

        statelist.setAdapter(adapter);

        return view;
    }
}
