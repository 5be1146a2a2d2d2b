/*
 * Binds each NotificationResponse to one item_notification row showing its title, content and
 * creation time, and passes a row tap to the Consumer given at construction. DefaultAdapter asks
 * getLayoutId and onCreateHolder for a row. ViewHolder looks up its three text views once, so
 * onBindViewHolder only sets text and the click listener.
 */
package com.renvato.fantasy.fragments.notification;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.NotificationResponse;

import java8.util.function.Consumer;

/**
 * Notifications: title, text and time; tapping one hands it to the consumer.
 */
public class NotificationAdapter extends DefaultAdapter<NotificationResponse> {
    /**
     * Receives the tapped notification; NotificationFragment passes its openNotification here.
     */
    private final Consumer<NotificationResponse> onNotificationClicked;

    public NotificationAdapter(Context context, Consumer<NotificationResponse> onNotificationClicked) {
        super(context);
        this.onNotificationClicked = onNotificationClicked;
    }

    /**
     * Every view type uses the same row layout, so viewType is ignored.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_notification;
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * The cast holds because onCreateHolder only creates ViewHolder instances. The listener is set
     * again on every bind, so a recycled row reports the notification it now shows, not the one it
     * was first bound to.
     */
    @Override
    protected void onBindViewHolder(DefaultHolder holder, NotificationResponse notification, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(notification.getTitle());
        viewHolder.tvContent.setText(notification.getContent());
        viewHolder.tvTime.setText(notification.getCreatedAt());
        viewHolder.itemView.setOnClickListener(v -> onNotificationClicked.accept(notification));
    }

    static class ViewHolder extends DefaultHolder {
        final TextView tvTitle;
        final TextView tvContent;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
