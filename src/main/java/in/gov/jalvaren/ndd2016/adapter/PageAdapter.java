/*
 * Supplies the pager on the form screen with one page for each tab item. The page at a position is
 * the fragment held by the tab item at that index, and the page count is the list's size.
 */
package in.gov.jalvaren.ndd2016.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.gov.jalvaren.ndd2016.database.TabItem;

import java.util.List;

/**
 * Pages of the form screen, one for each tab item, in list order.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private List<TabItem> tabItems;

    public PageAdapter(FragmentManager manager, List<TabItem> tabItems) {
        // With this behavior only the page on screen reaches the resumed state; pages kept in
        // memory on either side stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabItems = tabItems;
    }

    @Override
    public Fragment getItem(int position) {
        return tabItems.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }
}
