/*
 * Shows one place with a header image and three swipeable tabs. onCreate reads the title and
 * position from the launching intent's extras and sets both toolbars' titles. setupViews sizes and
 * loads the header image and attaches a PlaceDetailPagerAdapter to the ViewPager and TabLayout.
 * The extras must hold "title" and "pos"; pos picks the drawable named place plus that number.
 */
package com.jalnotix.u17football.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.utils.GlideLoader;

public class PlaceDetailActivity extends AnalyticsBaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PlaceDetailPagerAdapter pagerAdapter;

    String title;
    Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView placeImage;

    String tabTitles[] = {"ABOUT", "MATCHES", "EXPLORE"};
    int position;
    private Bundle extras;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_place_detail);

        // extras must be set before setupViews, which reads "pos" from it.
        extras = getIntent().getExtras();
        title = extras.getString("title");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViews();

        collapsingToolbar = (CollapsingToolbarLayout)
                findViewById(R.id.collapsing_toolbar);

        collapsingToolbar.setTitle(title);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.expandedappbar);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }

        return status;
    }

    /* Methods */

    private void setupViews() {
        //Setup Image view
        position = extras.getInt("pos");
        placeImage = (ImageView) findViewById(R.id.img_place);
        // Height keeps a 1.53 width-to-height ratio: a 1080-pixel-wide screen gives 1080 / 1.53 =
        // 705.9, cast down to 705.
        placeImage.getLayoutParams().height = (int) (SplashActivity.getScreenWidth(PlaceDetailActivity.this) / 1.53);
        // Position 2 looks up the drawable named place2; a name with no drawable yields 0.
        int resID = getResources().getIdentifier("place" + position, "drawable", getPackageName());
        // position + "" always has at least one digit, so the Glide call is the branch taken, with
        // ic_empty passed along.
        if (!TextUtils.isEmpty(position + "")) {
            GlideLoader.loadImage(this, resID, placeImage, R.drawable.ic_empty);
        } else {
            placeImage.setImageResource(R.drawable.ic_empty);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        pagerAdapter = new PlaceDetailPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the three tab titles keeps every tab page alive while the user swipes.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // The tabs take their count and labels from the pager adapter.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new PlaceDetailPageListener(this));
    }
}
