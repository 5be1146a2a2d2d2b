/*
 * Binds news items into item_news rows: the title text, the picture loaded through
 * ImageLoaderUtils with bg_no_image as its placeholder, and a tap that hands the item to the
 * consumer given at construction. DefaultAdapter asks getLayoutId and onCreateHolder for new rows
 * and onBindViewHolder for each position. ViewHolder keeps the two views found once per row.
 */
package com.renvato.fantasy.fragments.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelio.image.ImageLoaderUtils;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.NewsResponse;

import java8.util.function.Consumer;

/**
 * News of the home screen: picture and title; tapping one hands it to the consumer.
 */
public class NewsAdapter extends DefaultAdapter<NewsResponse> {
    private final Consumer<NewsResponse> onNewsClicked;

    public NewsAdapter(Context context, Consumer<NewsResponse> onNewsClicked) {
        super(context);
        this.onNewsClicked = onNewsClicked;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A single row layout serves every viewType.
        return R.layout.item_news;
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, NewsResponse news, int position) {
        // The cast holds because onCreateHolder only ever builds this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(news.getTitle());
        ImageLoaderUtils.displayImage(news.getImage(), viewHolder.ivImage, R.drawable.bg_no_image);
        // The listener is replaced on every bind, so a recycled row reports the item it shows now,
        // not the one it showed before.
        viewHolder.itemView.setOnClickListener(v -> onNewsClicked.accept(news));
    }

    static class ViewHolder extends DefaultHolder {
        final ImageView ivImage;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
