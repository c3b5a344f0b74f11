/*
 * Shows the reporting form for a logged-in volunteer, whose details arrive as a JSON string in the
 * "volunteerDetails" intent extra. onCreate turns the state, district and block ids in that JSON
 * into names from the local Realm store, picks the heading from its "type" and builds a one-page
 * ViewPager whose page gets the same JSON. onResume sends the resulting header as the analytics
 * screen name, so it depends on onCreate having set it.
 */
package in.gov.jalvaren.ndd2016.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.adapter.PageAdapter;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.database.BlockData;
import in.gov.jalvaren.ndd2016.database.DistrictData;
import in.gov.jalvaren.ndd2016.database.StateData;
import in.gov.jalvaren.ndd2016.database.TabItem;
import in.gov.jalvaren.ndd2016.fragment.Common_Form_1;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommonFormActivity extends AppCompatActivity {

    private PageAdapter pageAdapter;
    private TextView formTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // reusable reference to Intent extras
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so this activity must be started with extras.
        String volunteerDetails = extras.getString("volunteerDetails");
        String state = "";
        String district = "";
        String block = "";
        String formType = "";
        // The names are copied into plain Strings before the finally block closes this instance,
        // so they can still be used after close.
        Realm realm = Realm.getDefaultInstance();
        try {
            if(Util.isValidString(volunteerDetails)){
                JSONObject jsonObject = new JSONObject(volunteerDetails);
                // optInt returns 0 for a missing or non-numeric key, and the >0 checks below then
                // skip that lookup and leave its name empty; keys are read as written, including
                // the capital D of "District".
                int stateId = jsonObject.optInt("state");
                int districtId = jsonObject.optInt("District");
                int blockId = jsonObject.optInt("block");
                formType = jsonObject.optString("type");
                if(stateId>0) {
                    // findFirst gives null when no row has this id, and the exception from the
                    // next line is caught below, so names already resolved are kept and later ones
                    // stay empty.
                    StateData stateData = realm.where(StateData.class).equalTo("stateId", stateId).findFirst();
                    state = stateData.getStateName();
                }
                if(districtId>0){
                    DistrictData districtData = realm.where(DistrictData.class).equalTo("districtId",districtId).findFirst();
                    district = districtData.getDistrictName();
                }
                if(blockId>0){
                    BlockData blockData = realm.where(BlockData.class).equalTo("blockId",blockId).findFirst();
                    block = blockData.getBlockName();
                }
            }
        }catch (Exception e){
            Util.catchException(e);
        }finally {
            realm.close();
        }
        setContentView(R.layout.common_form_activity);
        TextView formNameTextView = findViewById(R.id.login_name);
        // Any casing of "covid" selects the string-resource heading; every other type, including
        // an empty one, gets the fixed English heading.
        if(!"covid".equalsIgnoreCase(formType))
            formNameTextView.setText("Common reporting Form");
        else
            formNameTextView.setText(getString(R.string.c_form_name));
        formTitle = findViewById(R.id.id_block);
        // Example: if only the state resolves, the header reads "StateName /  / ", with the empty
        // parts left between the slashes.
        formTitle.setText(state + " / " + district + " / " + block);


        List<TabItem> tabItemList = getTabItems(volunteerDetails);
        pageAdapter = new PageAdapter(getSupportFragmentManager(), tabItemList);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pageAdapter);


        findViewById(R.id.tvLogout).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Util.animateView(v);
                logout();

            }
        });


    }

    private void logout() {
        SharedPrefUtil.saveValue(CommonFormActivity.this, "loginName", "");
        SharedPrefUtil.saveIntValue(CommonFormActivity.this, "volunteerId", 0);
        // go back to Main Activity
        Intent intent = new Intent(CommonFormActivity.this, MainActivity.class);
        // If a MainActivity is already in the task, CLEAR_TOP removes this activity along with any
        // others above it; the false extra makes MainActivity.syncData skip clearing and reloading
        // the location data.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("strSynchData", false);
        startActivity(intent);
    }

    private List<TabItem> getTabItems(String volunteerDetails) {
        List<TabItem> tabItemList = new ArrayList<TabItem>();
        tabItemList.add(new TabItem("PART 1", Common_Form_1.newInstance(volunteerDetails)));
        return tabItemList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The trimmed header becomes the screen name, e.g. "/form - A / B / C".
        AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getApplicationContext()),
                "/form - " + formTitle.getText().toString().trim());
    }



}
