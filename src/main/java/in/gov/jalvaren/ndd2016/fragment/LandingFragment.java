/*
 * Builds the home screen, which shows when data was last synced using a timestamp stored in shared
 * preferences. The screen is reported to analytics on each resume.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LandingFragment extends Fragment {
	
	View view;

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/home");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_landing, container, false);
		String sync_date = SharedPrefUtil.getValue(getActivity(),"sync_date");
		// The stored value must match this pattern. HH is the 24-hour field. A parse failure is
		// caught, and the label keeps its layout text.
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			TextView tv=(TextView) view.findViewById(R.id.lastsync);
			if(sync_date.isEmpty()){
				tv.setText("Data last synced date not available");
			}else {
				// parse reads a match from the start of the text and ignores any characters after
				// the full pattern.
				Date date = format.parse(sync_date);
				// The output shows day, abbreviated month name, year and 24-hour time. The month
				// name follows the device's default locale.
				tv.setText("Data last synced on " + DateFormat.format("dd MMM yyyy HH:mm:ss", date));
			}

		}catch (Exception e){
			Util.catchException(e);
		}


		return view;
	}
}
