/*
 * Shows the entries of an ordered map of report beans as rows with a title and a value. The map's
 * insertion order sets the row order. A key array turns a row position into the map key for that
 * row.
 */
package in.gov.jalvaren.ndd2016.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.bean.ReportBean;

import java.util.LinkedHashMap;

public class ReportList_Adapter extends RecyclerView.Adapter<ReportList_Adapter.MyViewHolder> {


    public static  String                             type;
    private        Integer[]                          keys;
    /**
     * Replaced by the constructor, so the empty map here is only a default.
     */
    private        LinkedHashMap<Integer, ReportBean> mydata = new LinkedHashMap<>();
    MyViewHolder myViewHolder;
    private Activity activity;


    public ReportList_Adapter(Activity activity, LinkedHashMap<Integer, ReportBean> data) {

        this.mydata = data;
        this.activity = activity;
        // Snapshot of keys in insertion order. Example: keys inserted as 5, 2, 9 make position 1
        // show the bean stored under 2.
        keys = mydata.keySet().toArray(new Integer[mydata.size()]);


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View myview = LayoutInflater.from(viewGroup.getContext())
                                          .inflate(R.layout.row_report, viewGroup, false);
        myview.setTag(viewType);
        return new MyViewHolder(myview);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        this.myViewHolder = myViewHolder;


        // Rebuilt on each bind, so keys added to the map later are picked up. This costs one pass
        // over the map per bound row.
        keys = mydata.keySet().toArray(new Integer[mydata.size()]);



        ReportBean reportBean = mydata.get(keys[position]);

        {

            // Writes through the stored holder, which was just set to the holder passed in.
            this.myViewHolder.data_item.setText(reportBean.getTitle());
            this.myViewHolder.subTitle.setText(reportBean.getValue());
        }

    }

    @Override
    public int getItemCount() {
        // Uses the map size, so it stays the same as the key array whenever the map is unchanged.
        return mydata.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView         data_item;
        TextView         subTitle;
        public MyViewHolder(View v) {
            super(v);
            data_item=v.findViewById(R.id.tvTitle);
            subTitle=v.findViewById(R.id.tvSubTitle);
        }
    }
}
