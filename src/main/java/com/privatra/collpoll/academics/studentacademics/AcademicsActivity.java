/*
 * Shows a student's academics as two swipeable pages, current term and past terms, with a TabHost
 * strip above a ViewPager. onCreate builds one argument bundle from the signed-in user and the
 * intent, registers both tabs with a TabInfo entry each, and then setupViewPager creates the two
 * fragments from those entries and hands them to the pager. A tab click moves the pager and a page
 * swipe moves the tab host, so the two widgets stay in step, and updateTabStyles restyles the
 * labels. Connectivity changes from the base activity are passed on to both fragments, and an
 * intent flag can send back navigation to HomeActivity.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.studentacademics.fragments.CurrentTermFragment;
import com.privatra.collpoll.academics.studentacademics.fragments.PastTermsFragment;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class AcademicsActivity extends AbstractActivity {

    @BindView(R.id.tabHost) TabHost tabHost;
    @BindView(R.id.viewPager) ViewPager viewPager;
    /**
     * Keyed by tab tag ("tab_id1", "tab_id2") and filled in onCreate before setupViewPager runs;
     * setupViewPager reads both entries and stores the created fragments back into them for the
     * connectivity callbacks.
     */
    private Map<String, TabInfo> tabInfos = new HashMap<>();
    /**
     * Read from the intent at the end of onCreate. When true, both the back key and the up arrow
     * restart the task at HomeActivity instead of just leaving this activity.
     */
    private boolean backButtonLeadsToHomeActivity = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academics);
        // Binding must come before any use of tabHost or viewPager below, since both fields stay
        // null until this call fills them.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitleText());
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }


        User user = CollPollApplication.getInstance().getUser();
        Bundle bundle = new Bundle();
        // With no user, "sequence" is left out of the bundle entirely, while a user whose sequence
        // is null stores 0.
        if(user!=null){
            bundle.putInt("sequence",user.getSequence()!=null?user.getSequence():0);

        }
        // "activeStudentUkid" is copied only when the caller supplied it, so the -1 default is
        // never stored here.
        if(getIntent()!=null && getIntent().hasExtra("activeStudentUkid")){
            bundle.putInt("activeStudentUkid",getIntent().getIntExtra("activeStudentUkid",-1));
        }

        // setup() has to run before addTab, because a TabHost inflated from a layout needs it to
        // find its tab widget and content frame.
        tabHost.setup();
        addTab(this, tabHost,
                tabHost.newTabSpec("tab_id1"),
                R.string.academics_tab_title_current_term);
        // Both tabs are given the same bundle object, so the two fragments start from identical
        // arguments.
        TabInfo tab1Info = new TabInfo("tab_id1", CurrentTermFragment.class, bundle);
        this.tabInfos.put(tab1Info.tag, tab1Info);

        addTab(this, tabHost,
                tabHost.newTabSpec("tab_id2"),
                R.string.academics_tab_title_past_terms);
        TabInfo tab2Info = new TabInfo("tab_id2",  PastTermsFragment.class, bundle);
        this.tabInfos.put(tab2Info.tag, tab2Info);


        // Must run after both tabInfos entries exist, since setupViewPager looks each one up by
        // tag and dereferences it.
        setupViewPager();

        tabHost.getTabWidget().setDividerDrawable(R.drawable.tabwidget_divider);
        // The divider and backgrounds are applied only now, because the tab widget has no children
        // until addTab has run for both tabs.
        for (int i=0; i<tabHost.getTabWidget().getChildCount(); i++)
        {
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_indicator);
        }
        // Registered before the intent check below, so a switch to the past-terms page made there
        // also goes through the tab styling path.
        tabHost.setOnTabChangedListener(tabId -> {
            onTabChanged(tabId);
        });

        if (getIntent() != null) {
            // Moving the pager to page 1 reaches onPageSelected, which selects tab 1 in the tab
            // host; the listener above then moves the pager and bolds the past-terms label.
            if(getIntent().getBooleanExtra("switchToPastTermFragment", false)){
                viewPager.setCurrentItem(1, true);
            }
            backButtonLeadsToHomeActivity = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
        }
    }

    /**
     * Each tab gets a custom indicator and an empty content view, because the page content is
     * shown by the ViewPager and not by the TabHost's content frame.
     */
    private void addTab(AcademicsActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec, int titleStringId) {
        tabSpec.setIndicator(createTabIndicator(tabHost.getContext(), titleStringId));
        tabSpec.setContent(new EmptyTabContentFactory(activity));
        tabHost.addTab(tabSpec);
    }

    /**
     * Uses the assessment feature's custom name when that feature is enabled, and otherwise the
     * attendance feature's custom name. A null or empty result falls back to the
     * menu_home_academics string.
     */
    private String getTitleText() {
        String textTitle;
        if(Utils.isFeatureEnabled(this, CollPollFeatures.ASSESSMENT_VIEW)) {
            textTitle  = Utils.getCustomFeatureName(this, CollPollFeatures.ASSESSMENT_VIEW);
        }else {
            textTitle = Utils.getCustomFeatureName(this, CollPollFeatures.ATTENDANCE_VIEW);
        }
        if(textTitle != null && !textTitle.isEmpty()){
            return textTitle;
        }else{
            return getString(R.string.menu_home_academics);
        }
    }

    /**
     * Inflates one tab label and hides its icon. The current-term label starts bold in
     * primary_color and any other label starts normal in gray_9, which matches the first tab the
     * TabHost selects; updateTabStyles applies the same two styles on later changes.
     */
    private View createTabIndicator(Context ctx, int titleStringId)
    {
        View tabIndicator = LayoutInflater.from(ctx).inflate(R.layout.layout_each_tab, null);
        ImageView icon = tabIndicator.findViewById(R.id.imageView);
        icon.setVisibility(View.GONE);
        TextView textView = tabIndicator.findViewById(R.id.textView);
        textView.setTextSize(16);
        textView.setAllCaps(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(titleStringId);
        if(titleStringId==R.string.academics_tab_title_current_term) {
            textView.setTextColor(getResources().getColor(R.color.primary_color));
            textView.setTypeface(null, Typeface.BOLD);
        }else {
            textView.setTextColor(getResources().getColor(R.color.gray_9));
            textView.setTypeface(null, Typeface.NORMAL);
        }
        return tabIndicator;
    }

    private class EmptyTabContentFactory implements TabHost.TabContentFactory {
        private final Context context;

        EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            // A plain view with zero minimum size, so the TabHost content frame takes no room
            // above the pager.
            View emptyTabContent = new View(this.context);
            emptyTabContent.setMinimumWidth(0);
            emptyTabContent.setMinimumHeight(0);
            return emptyTabContent;
        }
    }

    /**
     * Pairs a tab tag with the fragment class and arguments used to build its page. fragment stays
     * null until setupViewPager fills it.
     */
    private class TabInfo {
        private String tag;
        private Class<?> fragmentClass;
        private Bundle arguments;
        private Fragment fragment;

        TabInfo(String tag, Class<?> fragmentClass, Bundle arguments) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }


    /**
     * Creates the fragments in tab order, so pager position 0 is the current term and position 1
     * is the past terms, matching tab indexes 0 and 1.
     */
    private void setupViewPager() {
        List<Fragment> fragments = new Vector<>();

        TabInfo tab1Info = tabInfos.get("tab_id1");
        // Fragment.instantiate builds the fragment from its class name by reflection and attaches
        // the bundle as its arguments.
        tab1Info.setFragment((Fragment.instantiate(this, tab1Info.fragmentClass.getName(), tab1Info.arguments)));
        fragments.add(tabInfos.get("tab_id1").getFragment());

        TabInfo tab2Info = tabInfos.get("tab_id2");
        tab2Info.setFragment((Fragment.instantiate(this, tab2Info.fragmentClass.getName(), tab2Info.arguments)));
        fragments.add(tabInfos.get("tab_id2").getFragment());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(super.getSupportFragmentManager(), fragments);
        viewPager = super.findViewById(R.id.viewPager);
        viewPager.setAdapter(tabPagerAdapter);
        // Only onPageSelected acts, selecting the tab at the same index. TabHost.setCurrentTab
        // returns at once when the index is already current, and setCurrentItem likewise ignores
        // the page already shown, which ends the tab-to-page-to-tab echo.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                tabHost.setCurrentTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Serves pages from the fragment list built in setupViewPager. FragmentPagerAdapter calls
     * getItem only when its FragmentManager does not yet hold a fragment for that position.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            tabInfos.get(position == 0 ? "tab_id1" : "tab_id2").setFragment(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    /**
     * Takes the index from the tab host rather than from the tag and moves the pager to it; this
     * is the only path from a tab click to the pager.
     */
    private void onTabChanged(String tabId) {
        int currentTab = tabHost.getCurrentTab();
        viewPager.setCurrentItem(currentTab);
        updateTabStyles(tabId);
        // The analytics event is logged only when tab_id2 becomes current; selecting the other tab
        // logs nothing.
        if(tabId.equals("tab_id2")) {
            Utils.logEvents(AnalyticsTypes.profile_pasterms, new Bundle());
        }
    }

    /**
     * Assumes exactly two indicators in the order they were added in onCreate, with child 0 as
     * tab_id1 and child 1 as tab_id2. Any other tag leaves both labels unchanged.
     */
    private void updateTabStyles(String tabId) {
        TabWidget currentTabView = this.tabHost.getTabWidget();
        TextView textViewTab1 = (TextView)currentTabView.getChildAt(0).findViewById(R.id.textView);
        TextView textViewTab2 = (TextView)currentTabView.getChildAt(1).findViewById(R.id.textView);
        if("tab_id1".equals(tabId)) {
            textViewTab1.setTypeface(null, Typeface.BOLD);
            textViewTab1.setTextColor(getResources().getColor(R.color.primary_color));
            textViewTab2.setTypeface(null, Typeface.NORMAL);
            textViewTab2.setTextColor(getResources().getColor(R.color.gray_9));
        } else if ("tab_id2".equals(tabId)) {
            textViewTab2.setTypeface(null, Typeface.BOLD);
            textViewTab2.setTextColor(getResources().getColor(R.color.primary_color));
            textViewTab1.setTypeface(null, Typeface.NORMAL);
            textViewTab1.setTextColor(getResources().getColor(R.color.gray_9));
        }
    }

    /**
     * With the flag set, NEW_TASK combined with CLEAR_TASK empties this task and starts
     * HomeActivity as its new root, and finish() closes this screen. Otherwise the normal back
     * handling applies.
     */
    @Override
    public void onBackPressed() {
        if(backButtonLeadsToHomeActivity){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Forwards the event to both fragments whether or not their page is visible. The casts and
     * calls rely on setupViewPager having stored a fragment of the matching class in each TabInfo.
     */
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        CurrentTermFragment currentTermFragment = (CurrentTermFragment) tabInfos.get("tab_id1").getFragment();
        PastTermsFragment pastTermsFragment = (PastTermsFragment) tabInfos.get("tab_id2").getFragment();
        currentTermFragment.onConnectedToInternet();
        pastTermsFragment.onConnectedToInternet();
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        CurrentTermFragment currentTermFragment = (CurrentTermFragment) tabInfos.get("tab_id1").getFragment();
        PastTermsFragment pastTermsFragment = (PastTermsFragment) tabInfos.get("tab_id2").getFragment();
        currentTermFragment.onDisconnectedFromInternet();
        pastTermsFragment.onDisconnectedFromInternet();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes through onBackPressed, so it follows backButtonLeadsToHomeActivity
        // exactly as the back key does.
        if(menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }
}
