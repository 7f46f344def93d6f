package com.alterel.echat.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Pages a fixed set of fragments in a ViewPager2 and names the tabs after them.
 */
public class PagerTitleAdapter extends FragmentStateAdapter {
    private final Fragment[] pages;

    public PagerTitleAdapter(@NonNull Fragment host, Fragment... pages) {
        super(host);
        // The array is kept as passed. Its order sets the page and tab order, and its length the
        // page count.
        this.pages = pages;
    }

    /**
     * Sets this adapter on the pager and links the tabs to it; a page that is not a PagerTitle
     * gets an empty tab title.
     */
    public void attach(ViewPager2 pager, TabLayout tabLayout) {
        // The adapter must be set before the mediator attaches, since attach needs the pager to
        // have one.
        pager.setAdapter(this);
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
            // position indexes pages directly, because the mediator makes one tab per adapter
            // item.
            Fragment page = pages[position];
            if (page instanceof PagerTitle) {
                tab.setText(((PagerTitle) page).getPageTitle());
            }
        }).attach();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return pages[position];
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }

    /**
     * A page that names its own tab.
     */
    public interface PagerTitle {
        CharSequence getPageTitle();
    }
}
