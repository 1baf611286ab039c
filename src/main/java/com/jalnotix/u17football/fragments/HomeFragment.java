/*
 * Builds the home screen: a banner pager and a two-column grid, both made from the same items,
 * plus a collapsing app bar whose title appears only when collapsed. Each item is built from two
 * parallel string-array resources. The fragment is itself the Runnable that auto-advances the
 * pager every 3000 ms. It posts itself on bannerPager, and it reposts after each step. Touching
 * the pager pauses the cycle and releasing restarts it. Detaching the pager cancels it and
 * attaching restarts it. setListener must be called before the view is created, because the
 * launcher is passed to the adapters only during setupViews.
 */
package com.jalnotix.u17football.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnotix.u17football.ActivityLauncher;
import com.jalnotix.u17football.R;
import com.jalnotix.u17football.adapter.BannerPagerAdapter;
import com.jalnotix.u17football.adapter.PlaceBannerAdapter;
import com.jalnotix.u17football.activity.SplashActivity;
import com.jalnotix.u17football.model.BannerItem;
import com.jalnotix.u17football.utils.AppUtils;
import com.jalnotix.u17football.utils.GridSpacingItemDecoration;
import com.jalnotix.u17football.widgets.TextViewBold;
import com.jalnotix.u17football.widgets.WrapContentHeightViewPager;

public class HomeFragment extends Fragment implements View.OnClickListener, View.OnAttachStateChangeListener, View.OnTouchListener, Runnable {

    public static HomeFragment instance;

    private View rootView;

    private String []placeValues, placeKeys;

    private RecyclerView recyclerView;
    private PlaceBannerAdapter gridAdapter;

    private WrapContentHeightViewPager bannerPager;
    private BannerPagerAdapter bannerAdapter;

    /**
     * Index of the page the next auto-scroll step shows. It is also overwritten by
     * BannerPageChangeListener when a page is selected.
     */
    int currentBanner;

    private BannerItem []banners;

    TextViewBold bannerTitle;

    private RelativeLayout bannerLayout;

    private LinearLayout dotsContainer;
    /**
     * bannerCount and dots are package-visible so BannerPageChangeListener can restyle the
     * indicator dots.
     */
    int bannerCount;
    ImageView []dots;

    /**
     * Read only inside setupViews and setupBanner, so a launcher set after the view exists never
     * reaches the adapters.
     */
    private ActivityLauncher listener;

    private static boolean initialized = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Retaining the instance keeps these fields across configuration changes, while the view
        // is still re-inflated and setupViews runs again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public void setListener(ActivityLauncher listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(R.layout.fragment_home, null);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    private void setupViews() {

        placeValues = getActivity().getResources().getStringArray(R.array.place_values);
        placeKeys = getActivity().getResources().getStringArray(R.array.place_keys);

        bannerLayout = ((RelativeLayout) rootView.findViewById(R.id.ril_home));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        bannerLayout.setVisibility(View.VISIBLE);
        // Height is the screen width divided by 1.53, truncated. For example, a width of 1080 px
        // gives 705 px.
        bannerLayout.getLayoutParams().height = (int) (SplashActivity.getScreenWidth(getActivity()) / 1.53);

        bannerPager = (WrapContentHeightViewPager) rootView.findViewById(R.id.pager);

        bannerTitle = (TextViewBold) rootView.findViewById(R.id.viewpagertitle);
        dotsContainer = (LinearLayout) rootView.findViewById(R.id.viewPagerCountDots);

        // placeKeys must hold at least as many entries as placeValues. Each key becomes an item's
        // image and the value at the same index becomes its title.
        banners = new BannerItem[placeValues.length];

        for (int i = 0; i < placeValues.length; i++) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setImage(placeKeys[i]);
            bannerItem.setTitle(placeValues[i]);
            banners[i] = bannerItem;
        }

        setupBanner(banners);

        gridAdapter = new PlaceBannerAdapter(getActivity(), banners);
        if (listener != null) {
            gridAdapter.setLauncher(listener);
        }

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The span count 2 matches the GridLayoutManager above, with 10 dp converted to pixels for
        // the spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(gridAdapter);

        setupAppBar();
    }

    private void setupAppBar() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        // Starts with a blank title because the bar is expanded first. AppBarOffsetListener swaps
        // in the app name when it collapses.
        collapsingToolbarLayout.setTitle(" ");

        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, collapsingToolbarLayout));
    }

    private void setupBanner(BannerItem[] bannerList) {
        try {

            bannerAdapter = new BannerPagerAdapter(getActivity(), bannerList);
            if (listener != null) {
                bannerAdapter.setLauncher(listener);
            }
            // Clearing old dots keeps a rebuilt view from showing duplicate indicators.
            dotsContainer.removeAllViews();

            bannerCount = bannerList.length;
            dots = new ImageView[bannerCount];
            for (int i = 0; i < bannerCount; i++) {

                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.nonselecteditem_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Margins are in pixels here: 4 on the left and right of each dot.
                params.setMargins(4, 0, 4, 0);

                dotsContainer.addView(dots[i], params);
            }

            // With an empty banner list this line throws ArrayIndexOutOfBoundsException, which is
            // caught below. The pager then gets no adapter and auto-scroll is never started.
            dots[0].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.selecteditem_dot));
            bannerTitle.setText(bannerList[0].getTitle());

            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setCurrentItem(0);
            AppUtils.logEvent("Football", "Patibandha >> count > " + bannerAdapter.getCount() + " >> List size >> " + bannerList.length);

            bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this, bannerList));

            startAutoScroll();

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Registers the fragment as the pager's attach and touch listener and posts the first step
     * after 3000 ms.
     */
    private void startAutoScroll() {

        try {
            if (bannerPager != null) {
                bannerPager.addOnAttachStateChangeListener(this);
                bannerPager.setOnTouchListener(this);
                bannerPager.postDelayed(this, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // pause auto-scroll while the pager is touched, resume when released
        switch (event.getActionMasked()) {
            // Cancelling on press stops the timer from moving the page under the user's finger.
            case MotionEvent.ACTION_DOWN:
                if (bannerPager != null) {
                    bannerPager.removeCallbacks(this);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (bannerPager != null) {
                    // Removing before posting keeps only one pending step, so repeated releases
                    // can't speed up the cycle.
                    bannerPager.removeCallbacks(this);
                    bannerPager.postDelayed(this, 3000);
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the pager still handles the swipe
        // itself.
        return false;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (bannerPager != null) {
            bannerPager.removeCallbacks(this);
            bannerPager.postDelayed(this, 3000);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (bannerPager != null) {
            bannerPager.removeCallbacks(this);
        }
    }

    /**
     * Traced with 4 banners and currentBanner 0: the first step shows page 0 again and sets
     * currentBanner to 1, then later steps show pages 1, 2 and 3. At 4 the else branch shows page
     * 0 and sets currentBanner to 1. With more than 10 banners, the value wraps to 0 right after
     * page 10 is shown. When setCurrentItem changes the page, onPageSelected also writes
     * currentBanner before the increment here.
     */
    @Override
    public void run() {
        // advance the banner pager and schedule the next step
        if (currentBanner < banners.length) {
            bannerPager.setCurrentItem(currentBanner);
            if (currentBanner == 10) {
                currentBanner = 0;
            } else {
                currentBanner++;
            }
        } else {
            currentBanner = 0;
            bannerPager.setCurrentItem(currentBanner);
            currentBanner++;
        }
        // Each step reposts itself, so the cycle runs until removeCallbacks is called on touch or
        // detach.
        bannerPager.postDelayed(this, 3000);
    }
}
