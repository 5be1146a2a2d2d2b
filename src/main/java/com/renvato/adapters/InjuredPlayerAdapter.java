/*
 * Lists players by name, each row with a delete icon. Tapping the icon hands that row's player to
 * the consumer given at construction.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;

import java8.util.function.Consumer;

public class InjuredPlayerAdapter extends DefaultAdapter<PlayerResponse> {

    private Consumer<PlayerResponse> deleteConsumer;

    public InjuredPlayerAdapter(Context context, Consumer<PlayerResponse> deleteConsumer) {
        super(context);
        this.deleteConsumer = deleteConsumer;
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int viewType) {
        return new InjuredHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse model, int position) {
        var viewHolder = (InjuredHolder) holder;
        viewHolder.tvName.setText(model.getPlayerName());
        // The item is looked up from the holder's adapter position when tapped, not taken from
        // model. This way the player passed is the one at the row's current position, even if rows
        // moved after binding.
        viewHolder.ivDelete.setOnClickListener(v -> deleteConsumer.accept(getItem(holder.getAdapterPosition())));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.team_squad_trade_transferring_injured_item;
    }

    static class InjuredHolder extends DefaultHolder {

        @BindView(R.id.tvName)
        ExtTextView tvName;

        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public InjuredHolder(View view) {
            super(view);
        }
    }
}
