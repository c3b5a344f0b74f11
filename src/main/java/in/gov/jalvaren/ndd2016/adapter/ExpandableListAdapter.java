/*
 * Feeds an expandable list. Group titles come from parentItems, and each group's child titles come
 * from the list at the same index in childtems. Group and child rows reuse convertView when the
 * list recycles one, and inflate a layout otherwise. Each child row gets its own click listener,
 * which passes the group and child positions to the IExpClick callback. What happens on a tap is
 * left to that callback.
 */
package in.gov.jalvaren.ndd2016.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.utility.IExpClick;

import java.util.ArrayList;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

  AlertDialog alertDialog;
  FragmentManager manager;
  /**
   * Each element must be an ArrayList<String>; the unchecked casts below throw ClassCastException
   * otherwise.
   */
  private ArrayList<Object> childtems;
  private ArrayList<String>   child;
  private LayoutInflater      inflater;
  private ArrayList<String> parentItems;
  private Activity          activity;
  private String            from;
  private String            state;
  private String            district;
  private String            block;
  String                    volunteerDetails;
  private IExpClick         iExpClick;


  // constructor
  public ExpandableListAdapter(Activity activity, ArrayList<String> parents, ArrayList<Object> childern,
                               FragmentManager manager, String from, String state, String district, String block,
                               String volunteerDetails, IExpClick iExpClick) {
    this.manager         = manager;
    this.parentItems     = parents;
    this.childtems       = childern;
    this.activity        = activity;
    this.from            = from;
    this.state           = state;
    this.district        = district;
    this.volunteerDetails = volunteerDetails;
    this.block           = block;
    this.iExpClick       = iExpClick;
    // Taken from the activity once and used for both group and child rows.
    inflater             = (LayoutInflater) activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // Returns null for every position; the view methods read childtems directly instead.
    return null;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return 0;
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition,
                           boolean isLastChild, View convertView, ViewGroup parent) {

    // Overwritten on every child bind, so it only holds the group last drawn.
    child = (ArrayList<String>) childtems.get(groupPosition);

    TextView textView = null;

    // Reuses the recycled row when given one and inflates item_list only otherwise.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_list, null);
    }

    textView = convertView.findViewById(R.id.child_title);
    textView.setText(child.get(childPosition));

    // A fresh listener is set on each bind, so a recycled row reports the positions it was last
    // bound to.
    convertView.setOnClickListener(new View.OnClickListener() {
      Fragment fragment = null;

      @Override
      public void onClick(View v) {
        // Without a callback the tap is ignored.
        if (iExpClick != null) iExpClick.onChildClick(groupPosition, childPosition);
      }
    });
    return convertView;
  }


  @Override
  public int getChildrenCount(int groupPosition) {

    // childtems must have an entry for every group index that parentItems has, or this throws.
    return ((ArrayList<String>) childtems.get(groupPosition)).size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return null;
  }

  @Override
  public int getGroupCount() {
    // The group count comes only from parentItems.
    return parentItems.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return 0;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
                           View convertView, ViewGroup parent) {

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_group, null);

    }
    TextView textView = convertView.findViewById(R.id.parent_title);
    textView.setText(parentItems.get(groupPosition));

    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // False because every group and child id is 0.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Returning false leaves child taps to the row's own click listener.
    return false;
  }

}
