/*
 * Holds a tab's title and fragment, with an optional row id. The two-argument and no-argument
 * constructors leave rowId null, and only rowId can be changed after construction.
 */
package in.gov.jalvaren.ndd2016.database;

import androidx.fragment.app.Fragment;

public class TabItem {

	private String mTitle;
	private String rowId;
	private Fragment mFragment;

	public TabItem(String title, Fragment fragment,String rowId) {
		mTitle = title;
		mFragment = fragment;
		this.rowId=rowId;

	}

	public TabItem() {
	}
	
	public TabItem(String title, Fragment fragment) {
		mTitle = title;
		mFragment = fragment;
		
	}
	
	public String getRowId() {
		return rowId;
	}
	public void setRowId(String rowId) {
		 this.rowId=rowId;
	}

	public Fragment getFragment() {
		return mFragment;
	}

	public String getTitle() {
		return mTitle;
	}


}
