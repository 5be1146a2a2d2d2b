/*
 * Renders player rows on top of BasePlayerAdapter, using the player_item_2 layout and an
 * annotation-bound holder. On each bind it fills in the texts and the image. It then sets the add
 * button's icon, background and enabled state from the selection, full-club and value checks. It
 * also replaces the holder's click subscriptions in the shared mDisposable and picks a row
 * background from the row's position in the list.
 */
package com.renvato.adapters.v2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.PlayerUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java8.util.function.BiConsumer;

public class PlayerAdapter extends BasePlayerAdapter {

    public PlayerAdapter(Context context, BiConsumer<PlayerResponse, Boolean> clickCallback, BiConsumer<PlayerResponse, Integer> addCallback) {
        super(context, clickCallback, addCallback);
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int itemType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse item, int position) {
        // The cast holds because onCreateHolder always builds this ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        // bind view
        ImageLoaderUtils.displayImage(item.getPhoto(), vh.ivAvatar);
        vh.tvName.setText(item.getPlayerName());
        vh.tvClub.setText(item.getRealClub().getNameWithCapitalize());
        // The transfer value is shortened with the m and k suffixes and inserted into the
        // money_prefix string.
        vh.tvTransferValue.setText(mContext.getString(R.string.money_prefix, AppUtilities.getMoney(item.getTransferValue(), "m", "k")));
        vh.tvPoints.setText(String.valueOf(item.getPointLastRound()));
        vh.ivPositionPrimary.setText(PlayerUtils.getPositionText(mContext, item.getMainPosition(), false));

        vh.tvTransferValue.setVisibility(visibleValue);
        // add button
        vh.ivAdd.setVisibility(visibleAddButton);
        // checked disables the add button; together with the value check it also chooses the
        // greyed background and the flag passed to the row callback.
        boolean checked = checkFullClub(item);
        boolean  validMaxPlayerValue = validPlayerValue(item);
        // Each bind subscribes again, so the holder's earlier subscriptions are taken out of
        // mDisposable before new ones are added.
        if (vh.addClick != null) mDisposable.remove(vh.addClick);
        if (vh.rowClick != null) mDisposable.remove(vh.rowClick);
        // addClick is set again only when the add button is shown, so it is cleared here; rowClick
        // is always replaced below.
        vh.addClick = null;
        if (visibleAddButton == View.VISIBLE) {
            boolean selected = item.getSelected();
            vh.ivAdd.setImageResource(selected ? R.drawable.ic_checked_2 : R.drawable.ic_add_3);
            // Selected gives the yellow circle; otherwise a failed value check or a full club
            // gives the disabled circle; otherwise the bordered add circle. For example, an
            // unselected player with a valid value in a full club gets the disabled circle.
            vh.ivAdd.setBackgroundResource(selected ? R.drawable.bg_circle_yellow_2 : (!validMaxPlayerValue || checked) ? R.drawable.bg_circle_disable_2 : R.drawable.bg_circle_add_border);
            vh.ivAdd.setEnabled(!checked);
            // The callback fires only for an unselected player whose value check passed. Selection
            // is read again at click time, while the value check is the result captured at bind
            // time. The callback receives the holder's current adapter position.
            mDisposable.add(vh.addClick = RxView.clicks(vh.ivAdd).subscribe(o -> Optional.from(addCallback).doIfPresent(consumer -> {
                if(!item.getSelected()) {
                    if(validMaxPlayerValue) {
                        consumer.accept(item, holder.getAdapterPosition());
                    }
                }
            })));
        }
        // The row callback receives true when the player cannot be added, meaning the value check
        // failed or the club is full.
        mDisposable.add(vh.rowClick = RxView.clicks(vh.itemView).subscribe(o -> Optional.from(this.clickCallback).doIfPresent(consumer -> consumer.accept(item, !validMaxPlayerValue || checked))));

        // A lone row gets the start-and-end background. Otherwise the first row gets the start
        // background, the last gets the end one and the rest get the middle one; with 3 items,
        // positions 0, 1 and 2 get start, plain and end.
        if(getItemCount() == 1) {
            vh.itemRoot.setBackgroundResource(R.drawable.player_stat_start_end);
        }
        else if(position == 0) {
            vh.itemRoot.setBackgroundResource(R.drawable.player_stat_bg_start);
        }
        else if(position == getItemCount() -1) {
            vh.itemRoot.setBackgroundResource(R.drawable.player_stat_bg_end);
        }
        else {
            vh.itemRoot.setBackgroundResource(R.drawable.player_stat_bg);
        }
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.player_item_2;
    }

    static class ViewHolder extends DefaultHolder {


        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.ivPositionPrimary)
        TextView ivPositionPrimary;
        @BindView(R.id.tvName)
        ExtTextView tvName;
        @BindView(R.id.tvClub)
        ExtTextView tvClub;
        @BindView(R.id.tvPoints)
        ExtTextView tvPoints;
        @BindView(R.id.tvTransferValue)
        ExtTextView tvTransferValue;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;

        @BindView(R.id.itemRoot)
        ConstraintLayout itemRoot;

        /**
         * Kept so that the next bind of this holder can remove these subscriptions.
         */
        Disposable addClick;
        Disposable rowClick;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
