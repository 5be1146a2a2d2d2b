/*
 * Lists friends with an avatar, a name, an invite button and a checkbox. In selectable mode, rows
 * of friends not yet invited hide the button and show the checkbox, and taps toggle the friend in
 * a shared list that the caller reads through getSelected. Already invited friends show a disabled
 * button reading as invited. Every row tap also reaches the click consumer, whatever the mode.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.FriendResponse;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;

/**
 * Friends who may be invited to a league. With selectable rows a tap ticks a friend for a later
 * invitation of all ticked ones; otherwise each row has its own invite button.
 */
public class InviteFriendAdapter extends DefaultAdapter<FriendResponse> {

    private final Consumer<FriendResponse> mClickConsumer;
    private final Consumer<FriendResponse> mInviteConsumer;
    private final boolean mSelectable;
    /**
     * Friends ticked so far, in tap order; getSelected hands out this live list, and membership
     * goes by FriendResponse.equals.
     */
    private final List<FriendResponse> mSelected = new ArrayList<>();

    public InviteFriendAdapter(Context context, Consumer<FriendResponse> clickConsumer, Consumer<FriendResponse> inviteConsumer, boolean selectable) {
        super(context);
        mClickConsumer = clickConsumer;
        mInviteConsumer = inviteConsumer;
        mSelectable = selectable;
    }

    public List<FriendResponse> getSelected() {
        return mSelected;
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new FriendHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, FriendResponse item, int position) {
        FriendHolder friendHolder = (FriendHolder) holder;
        friendHolder.tvName.setText(item.getName());
        // Set first, so a recycled row starts from the placeholder instead of the picture of the
        // friend it showed before.
        friendHolder.ivAvatar.setImageResource(R.drawable.leagues_bg_logo);
        Optional.from(item.getAvatar()).doIfPresent(s -> ImageLoaderUtils.displayImage(s, friendHolder.ivAvatar));
        friendHolder.tvInvite.setText(item.getInvited() ? R.string.leagues_invited : R.string.leagues_invite);
        friendHolder.tvInvite.setEnabled(!item.getInvited());
        // The button and the checkbox are opposites: with mSelectable true and an uninvited friend
        // the checkbox shows and the button is gone; in any other case the button shows, disabled
        // once the friend is invited.
        friendHolder.tvInvite.setVisibility(mSelectable && !item.getInvited() ? View.GONE : View.VISIBLE);
        friendHolder.tvInvite.setOnClickListener(v -> mInviteConsumer.accept(item));
        friendHolder.cbSelect.setVisibility(mSelectable && !item.getInvited() ? View.VISIBLE : View.GONE);
        friendHolder.cbSelect.setChecked(mSelected.contains(item));
        friendHolder.itemView.setOnClickListener(v -> {
            if (mSelectable && !item.getInvited()) {
                // remove returns false when the friend was not ticked, so this one step both
                // unticks a ticked friend and ticks an unticked one.
                if (!mSelected.remove(item)) {
                    mSelected.add(item);
                }
                // The position is read from the holder at tap time, so it stays right even if rows
                // moved after binding.
                notifyItemChanged(holder.getAdapterPosition());
            }
            mClickConsumer.accept(item);
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.invite_friend_item;
    }

    static class FriendHolder extends DefaultHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvInvite;
        final CheckBox cbSelect;

        FriendHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvInvite = itemView.findViewById(R.id.tvInviteFriend);
            cbSelect = itemView.findViewById(R.id.cbSelect);
        }
    }
}
