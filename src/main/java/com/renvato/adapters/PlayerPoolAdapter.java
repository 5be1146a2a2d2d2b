/*
 * Shows players of the pool with a photo, a name, a club and three value cells chosen by column
 * key. The keys select both the header label, through columnName, and the cell text, through
 * columnValue, so screens can swap columns with setColumns. A row tap goes to the click callback,
 * and the add icon appears only after setOptionAddCallback gives a non-null callback.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;

import java.util.ArrayList;

import java8.util.function.Consumer;

/**
 * Rows of the player pool: avatar, name, club and the three values its columns name; a tap opens
 * the player, the add button (shown once an add callback is set) takes him.
 */
public class PlayerPoolAdapter extends DefaultAdapter<PlayerResponse> {
    /**
     * Column keys; any other string falls back to the transfer value in both columnName and
     * columnValue.
     */
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_POINT = "point";
    public static final String COLUMN_SEASON_POINT = "season_point";
    public static final String COLUMN_LAST_ROUND = "point_last_round";
    public static final String COLUMN_GAME_WEEK = "gameweek_point";
    /**
     * Every column the table can show, in the order the display screen lists them.
     */
    public static final String[] ALL_COLUMNS = {COLUMN_VALUE, COLUMN_POINT, COLUMN_SEASON_POINT, COLUMN_LAST_ROUND, COLUMN_GAME_WEEK};

    private final Consumer<PlayerResponse> clickCallback;
    private Consumer<PlayerResponse> optionAddCallback;
    /**
     * Keys shown in the three value cells, left to right; the array must hold at least three keys,
     * and entries after the third are ignored.
     */
    private String[] columns = {COLUMN_VALUE, COLUMN_POINT, COLUMN_SEASON_POINT};

    public PlayerPoolAdapter(Context context, Consumer<PlayerResponse> clickCallback) {
        // Starts from an empty list of players.
        super(context, new ArrayList<>());
        this.clickCallback = clickCallback;
    }

    /**
     * Every row is rebound because the add icon's visibility depends on whether this callback is
     * null.
     */
    public void setOptionAddCallback(Consumer<PlayerResponse> optionAddCallback) {
        this.optionAddCallback = optionAddCallback;
        notifyDataSetChanged();
    }

    /**
     * The array is kept as given, not copied, and every row is rebound to it; e.g. {"point",
     * "value", "gameweek_point"} shows points, money, then game week points.
     */
    public void setColumns(String[] columns) {
        this.columns = columns;
        notifyDataSetChanged();
    }

    /**
     * Returns the string resource for a column's header; an unknown key, like the value key
     * itself, gives the value label.
     */
    public static int columnName(String column) {
        switch (column) {
            case COLUMN_POINT:
                return R.string.playerpool_column_point;
            case COLUMN_SEASON_POINT:
                return R.string.playerpool_column_season_point;
            case COLUMN_LAST_ROUND:
                return R.string.playerpool_column_last_round;
            case COLUMN_GAME_WEEK:
                return R.string.playerpool_column_game_week;
            default:
                return R.string.playerpool_column_value;
        }
    }

    /**
     * Point columns print the getter's number as it is, e.g. 12 becomes "12"; the default case
     * formats the transfer value as money inside the money_prefix string.
     */
    private static String columnValue(Context context, PlayerResponse player, String column) {
        switch (column) {
            case COLUMN_POINT:
                return String.valueOf(player.getPoint());
            case COLUMN_SEASON_POINT:
                return String.valueOf(player.getSeasonPoint());
            case COLUMN_LAST_ROUND:
                return String.valueOf(player.getPointLastRound());
            case COLUMN_GAME_WEEK:
                return String.valueOf(player.getGameWeekPoint());
            default:
                return context.getString(R.string.money_prefix, AppUtilities.getMoney(player.getTransferValue()));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.player_pool_item;
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse player, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = holder.itemView.getContext();
        ImageLoaderUtils.displayImage(player.getPhoto(), viewHolder.ivAvatar);
        viewHolder.tvName.setText(player.getPlayerName());
        viewHolder.tvClub.setText(player.getRealClub() == null ? "" : player.getRealClub().getNameWithCapitalize());
        TextView[] values = {viewHolder.tvValue1, viewHolder.tvValue2, viewHolder.tvValue3};
        // Fills one cell per text view, reading columns[0] to columns[2].
        for (int i = 0; i < values.length; i++) {
            values[i].setText(columnValue(context, player, columns[i]));
        }
        viewHolder.ivAdd.setVisibility(optionAddCallback == null ? View.GONE : View.VISIBLE);
        // Both listeners read their callback when tapped, not when bound, so a callback set later
        // is used without rebinding.
        viewHolder.ivAdd.setOnClickListener(v -> Optional.from(optionAddCallback).doIfPresent(c -> c.accept(player)));
        viewHolder.itemView.setOnClickListener(v -> Optional.from(clickCallback).doIfPresent(c -> c.accept(player)));
    }

    static class ViewHolder extends DefaultHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvClub;
        final TextView tvValue1;
        final TextView tvValue2;
        final TextView tvValue3;
        final ImageView ivAdd;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.ivAvatar);
            tvName = view.findViewById(R.id.tvName);
            tvClub = view.findViewById(R.id.tvClub);
            tvValue1 = view.findViewById(R.id.tvValue1);
            tvValue2 = view.findViewById(R.id.tvValue2);
            tvValue3 = view.findViewById(R.id.tvValue3);
            ivAdd = view.findViewById(R.id.ivAdd);
        }
    }
}
