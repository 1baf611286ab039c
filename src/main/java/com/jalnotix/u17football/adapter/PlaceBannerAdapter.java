/*
 * Shows BannerItems as place cards in a RecyclerView. onCreateViewHolder and onBindViewHolder
 * delegate to createBannerHolder and bindBannerHolder, which inflate a place row and fill it with
 * the item's title, a fixed subtitle and its drawable loaded through GlideLoader. Each card's
 * container gets a PlaceBannerClickListener, which reads context and launcher from this adapter at
 * tap time.
 */
package com.jalnotix.u17football.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotix.u17football.ActivityLauncher;
import com.jalnotix.u17football.R;
import com.jalnotix.u17football.model.BannerItem;
import com.jalnotix.u17football.utils.GlideLoader;

public class PlaceBannerAdapter extends RecyclerView.Adapter {

    Context context;

    private BannerItem[] items;

    ActivityLauncher launcher;

    public void setLauncher(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    public PlaceBannerAdapter(Context context, BannerItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType is not overridden, so every row is the same card and viewType goes
        // unused.
        return createBannerHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PlaceBannerViewHolder.
        bindBannerHolder((PlaceBannerViewHolder) viewHolder, position);
    }

    public PlaceBannerViewHolder createBannerHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_place, parent, false);

        return new PlaceBannerViewHolder(this, v);
    }

    public void bindBannerHolder(PlaceBannerViewHolder holder, int position) {

        final BannerItem item = items[position];

        holder.title.setText(item.getTitle());
        holder.subtitle.setText("INDIA");

        final String imageName = item.getImage();
        // An empty or null name shows ic_empty at once; otherwise the looked-up id, 0 for an
        // unknown name, goes to GlideLoader with ic_empty as its placeholder argument.
        if (!TextUtils.isEmpty(imageName)) {
            int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            GlideLoader.loadImage(context, resId, holder.thumbnail, R.drawable.ic_empty);
        } else {
            holder.thumbnail.setImageResource(R.drawable.ic_empty);
        }

        holder.container.setOnClickListener(new PlaceBannerClickListener(this, position, item));

    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
