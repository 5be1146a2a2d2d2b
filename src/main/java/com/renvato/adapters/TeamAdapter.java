/*
 * Binds team rows with a logo, a name and an owner name. The removable predicate decides for each
 * team whether the remove icon shows, and that icon hands the team to the remove consumer. With
 * selection on, each row shows a radio button and a tap makes that team the single selection; with
 * it off, a tap goes to the open consumer if one is set.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;

import java8.util.function.Predicate;
import java8.util.function.Consumer;

/**
 * Teams of a private league. Rows the removable test accepts get a remove button; with selection
 * on, one team can be chosen (a successor).
 */
public class TeamAdapter extends DefaultAdapter<TeamResponse> {

    private final Consumer<TeamResponse> mRemoveConsumer;
    private final Predicate<TeamResponse> mRemovable;
    private final boolean mSelectable;
    /**
     * The chosen team, null until the first tap; rows compare by identity, so once the list is
     * filled with new objects no row shows as chosen.
     */
    private TeamResponse mSelected;
    private Consumer<TeamResponse> mOpenConsumer;

    public TeamAdapter(Context context, Consumer<TeamResponse> removeConsumer, Predicate<TeamResponse> removable, boolean selectable) {
        super(context);
        mRemoveConsumer = removeConsumer;
        mRemovable = removable;
        mSelectable = selectable;
    }

    /** A tap on a row of a list without selection hands the team to this consumer. */
    public void setOpenConsumer(Consumer<TeamResponse> openConsumer) {
        // The click listener reads this field when tapped, so a consumer set after binding still
        // receives taps.
        mOpenConsumer = openConsumer;
    }

    public TeamResponse getSelected() {
        return mSelected;
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new TeamHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, TeamResponse item, int position) {
        TeamHolder teamHolder = (TeamHolder) holder;
        teamHolder.tvName.setText(item.getName());
        teamHolder.tvOwner.setText(item.getUserName());
        // The placeholder goes in first so a recycled row never keeps another team's logo.
        teamHolder.ivLogo.setImageResource(R.drawable.leagues_bg_logo);
        Optional.from(item.getLogo()).doIfPresent(s -> ImageLoaderUtils.displayImage(s, teamHolder.ivLogo));
        teamHolder.ivRemove.setVisibility(mRemovable.test(item) ? View.VISIBLE : View.GONE);
        // The listener is set on every row, but rows the predicate rejects have the icon gone, so
        // only accepted teams can be removed this way.
        teamHolder.ivRemove.setOnClickListener(v -> mRemoveConsumer.accept(item));
        teamHolder.rbSelect.setVisibility(mSelectable ? View.VISIBLE : View.GONE);
        teamHolder.rbSelect.setChecked(item == mSelected);
        teamHolder.itemView.setOnClickListener(v -> {
            if (mSelectable) {
                mSelected = item;
                // All rows rebind so the previously chosen row's radio button is unchecked;
                // tapping the chosen row again keeps it chosen.
                notifyDataSetChanged();
            } else if (mOpenConsumer != null) {
                mOpenConsumer.accept(item);
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.team_item;
    }

    static class TeamHolder extends DefaultHolder {
        final ImageView ivLogo;
        final TextView tvName;
        final TextView tvOwner;
        final ImageView ivRemove;
        final RadioButton rbSelect;

        TeamHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
            tvOwner = itemView.findViewById(R.id.tvOwner);
            ivRemove = itemView.findViewById(R.id.ivRemove);
            rbSelect = itemView.findViewById(R.id.rbSelect);
        }
    }
}
