/*
 * Feeds a ViewPager with one page per BannerItem. instantiateItem inflates a page, loads the
 * item's named drawable through GlideLoader at a size taken from the screen width, attaches a
 * BannerClickListener and adds the page to the pager; destroyItem removes it again. The listener
 * reads context and launcher straight from this adapter, so both are package-visible and shared by
 * every page. The items array is kept as given, so getCount stays fixed for the adapter's life.
 */
package com.jalnotix.u17football.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalnotix.u17football.ActivityLauncher;
import com.jalnotix.u17football.R;
import com.jalnotix.u17football.activity.SplashActivity;
import com.jalnotix.u17football.model.BannerItem;
import com.jalnotix.u17football.utils.GlideLoader;

public class BannerPagerAdapter extends PagerAdapter {

    Context context;

    private BannerItem[] items;

    private int imageHeight, screenWidth;

    private LayoutInflater inflater;

    ActivityLauncher launcher;

    public void setLauncher(ActivityLauncher launcher) {
        this.launcher = launcher;
    }


    public BannerPagerAdapter(Context context, BannerItem[] items) {
        this.context = context;
        this.items = items;

        screenWidth = SplashActivity.getScreenWidth(context);
        // Keeps a 1.53 width-to-height ratio: a 1080-pixel-wide screen gives 1080 / 1.53 = 705.88,
        // cast down to 705.
        imageHeight = (int) (screenWidth / 1.53);

    }

    @Override
    public int getCount() {

        return items.length;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The object returned by instantiateItem is the inflated page itself, so an identity check
        // is enough; the cast expects the page root to be a RelativeLayout.
        return view == ((RelativeLayout) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView img;
        ProgressBar pb;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.homeviewpager_item_new,
                container, false);

        img = (ImageView) itemView.findViewById(R.id.img_banner);

        pb = (ProgressBar) itemView.findViewById(R.id.progress);

        // Any exception in this block, such as a failed resource lookup, shows the placeholder
        // instead, and the page is still added to the pager.
        try {
            pb.getIndeterminateDrawable().setColorFilter(
                    context.getResources().getColor(R.color.progress),
                    PorterDuff.Mode.MULTIPLY);

            // Banner
            final BannerItem item = items[position];

            final String imageName = item.getImage();
            // A name with no matching drawable gives id 0. The id is looked up only when the name
            // is non-empty.
            if (!TextUtils.isEmpty(imageName)) {
                int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                GlideLoader.loadImageSized(context, resId, img, R.drawable.placeholder, screenWidth, imageHeight);
                pb.setVisibility(View.GONE);
            } else {
                img.setImageResource(R.drawable.placeholder);
            }


            // Set last inside the try, so a page whose setup threw before this point has no click
            // handler.
            itemView.findViewById(R.id.rl_bannerlist_item).setOnClickListener(new BannerClickListener(this, position, item));

        } catch (Exception e) {
            img.setImageResource(R.drawable.placeholder);
        }

        ((ViewPager) container).addView(itemView);

        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((RelativeLayout) object);


    }

}
