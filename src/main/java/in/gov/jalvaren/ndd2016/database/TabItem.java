package in.gov.jalvaren.ndd2016.database;

import androidx.fragment.app.Fragment;

/**
 * Pairs a tab title with its fragment. rowId stays null when the two-argument constructor is used.
 */
public class TabItem {

	private String mTitle;
	private String rowId;
	private Fragment mFragment;

	public TabItem(String title, Fragment fragment,String mechanic) {
		mTitle = title;
		mFragment = fragment;
		rowId=mechanic;

	}

	public TabItem() {
	}
	
	public TabItem(String title, Fragment fragment) {
		mTitle = title;
		mFragment = fragment;
		
	}
	
	/**
	 * The mechanic accessors read and write rowId.
	 */
	public String getMechanicId() {
		return rowId;
	}
	public void setMechanicId(String mechanic) {
		 this.rowId=mechanic;
	}

	public Fragment getFragment() {
		return mFragment;
	}

	public String getTitle() {
		return mTitle;
	}


}
