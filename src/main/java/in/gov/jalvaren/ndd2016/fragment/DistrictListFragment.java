/*
 * Lists the districts of one state for selection. It reads the state id from the fragment
 * arguments, queries Realm for matching DistrictData sorted by name, and copies each row into a
 * plain District bean. The list goes to DistrictList_Adapter together with three pass-through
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
import in.gov.jalvaren.ndd2016.adapter.DistrictList_Adapter;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.bean.District;
import in.gov.jalvaren.ndd2016.database.DistrictData;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DistrictListFragment extends Fragment {

  RecyclerView districtlist;
  View view;
  Bundle bundle;
  private DistrictList_Adapter adapter;
  /**
   * This list outlives the view, so onCreateView clears it before refilling it.
   */
  private List<District> districts = new ArrayList<>();
  private LinearLayoutManager mLayoutManager;
  int values, stateId;
  FragmentManager manager;

  @Override
  public void onResume() {
      super.onResume();
      if (getActivity() != null) {
          AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/district list");
      }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      view = inflater.inflate(R.layout.fragment_state_list, container, false);
      //text view for login name
      String loginName= SharedPrefUtil.getValue(getActivity(), "loginName");
      TextView textView=view.findViewById(R.id.login_name_);
      textView.setText(loginName);
      //Text view for logout
      TextView logout=view.findViewById(R.id.tvLogout);
      // Both labels hide together, so a user without a valid stored name sees neither the name nor
      // the logout option.
      if(!Util.isValidString(loginName)){
          textView.setVisibility(View.GONE);
          logout.setVisibility(View.GONE);
      }else {
          textView.setVisibility(View.VISIBLE);
          logout.setVisibility(View.VISIBLE);
      }

      districtlist = view.findViewById(R.id.listing_recycler);
      // Arguments must be set, because a null bundle fails on the next line. Absent int keys read
      // as 0.
      bundle = getArguments();
      values = bundle.getInt("dtype");
      stateId = bundle.getInt("state_id");

      TextView loginname = (TextView) view.findViewById(R.id.login_name);
      loginname.setText("Select District");

      mLayoutManager = new LinearLayoutManager(getActivity());
      districtlist.setLayoutManager(mLayoutManager);

      manager = getFragmentManager();

      // Without this, returning to the fragment would append a second copy of every district.
      districts.clear();

      Realm mRealm = Realm.getDefaultInstance();
      try {
          RealmResults<DistrictData> realmResults = mRealm.where(DistrictData.class).equalTo("stateId", stateId).sort("districtName").findAll();
          for (int i = 0; i < realmResults.size(); i++) {
              // Values are copied into beans because managed Realm objects cannot be read after
              // the instance is closed in finally.
              DistrictData data = realmResults.get(i);
              District district=new District();
              district.setStateId(data.getStateId());
              district.setDistrictId(data.getDistrictId());
              district.setDistrictName(data.getDistrictName());
              districts.add(district);
          }
      } catch (Exception e) {
          // After a query failure, the list keeps whatever districts were copied so far, possibly
          // none, and the screen is still shown.
          Util.catchException(e);
      } finally {
          mRealm.close();
      }

      // The options, from and volunteerDetails strings are passed on unchanged. Any absent key
      // gives null.
      adapter = new DistrictList_Adapter(getActivity(), districts, getFragmentManager(), bundle.getString(Util.OPTIONS), bundle.getString("from"),bundle.getString("volunteerDetails"));
      districtlist.setAdapter(adapter);

      return view;
  }
}
