/*
 * Inflates its form layout and keeps the fragment arguments. newInstance records an id for the
 * fragment in a class-wide field rather than on the instance.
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
import in.gov.jalvaren.ndd2016.database.StateData;

import java.util.List;

public class Common_Form_2 extends Fragment {

    Bundle bundle;
    View view;
    int values;
    List<StateData> states;

    private static String Id;

    public static final Common_Form_2 newInstance(String id) {
        Common_Form_2 f = new Common_Form_2();
        /* The id is kept in a static field, not in the fragment arguments. */
        Id = id;
        return f;
    }

    TextView title;
    private StateList_Adapter adapter;
    RecyclerView statelist;
    private String designation;
    private int stateId, districtId;
    FragmentManager manager;
    String year, week;
    private LinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_common_form_2, container, false);
        // This may be null when the fragment was built through newInstance, which sets no
        // arguments.
        bundle = getArguments();

        return view;


    }
}
