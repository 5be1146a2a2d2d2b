/*
 * Binds each player into a pitch-style PlayerView and routes its content, player and edit taps to
 * one click consumer, while remove and add taps do nothing. Next to the rows it keeps one
 * PlayerCountDownRunnable per player on a main-thread Handler. initCountdownTimer builds them from
 * the current data, startCountdown and updateCountdown post them, stopCountdown removes them, and
 * clearAllCountdown drops them. A countdown reports to the RecyclerView given at construction,
 * which finds the row by adapter position and updates its deadline if that row is on screen.
 */
package com.renvato.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.lineup.OnPlayerViewClickListener;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.PlayerCountDownRunnable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import java8.util.function.Consumer;

/**
 * Players off the pitch (bench, or a list to pick from), each drawn as a pitch player with the
 * time left to its transfer deadline counting down. A tap hands the player to the consumer.
 */
public class TeamLineupPlayerAdapter extends DefaultAdapter<PlayerResponse> {

    private final boolean mShowClub;
    private final boolean mShowCountdown;
    private final boolean mShowPoint;
    private boolean mShowH2HName;
    /**
     * Used only to find the visible row for a countdown tick; a row off screen has no holder and
     * is skipped.
     */
    private final RecyclerView mRecyclerView;
    private final Consumer<PlayerResponse> mClickConsumer;
    /**
     * Bound to the main looper, so the runnables it posts run on the UI thread, where views may be
     * changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index i holds the countdown of the player at position i when initCountdownTimer last ran.
     */
    private final List<PlayerCountDownRunnable> mRunnables = new ArrayList<>();

    public TeamLineupPlayerAdapter(Context context, boolean showClub, boolean showCountdown, RecyclerView recyclerView, Consumer<PlayerResponse> clickConsumer) {
        this(context, showClub, showCountdown, false, recyclerView, clickConsumer);
    }

    public TeamLineupPlayerAdapter(Context context, boolean showClub, boolean showCountdown, boolean showPoint, RecyclerView recyclerView, Consumer<PlayerResponse> clickConsumer) {
        super(context);
        mShowClub = showClub;
        mShowCountdown = showCountdown;
        mShowPoint = showPoint;
        mRecyclerView = recyclerView;
        mClickConsumer = clickConsumer;
    }

    public void setShowH2HName(boolean showH2HName) {
        mShowH2HName = showH2HName;
        // Rebinds all rows so each PlayerView picks up the new setting.
        notifyDataSetChanged();
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse item, int position) {
        PlayerView playerView = ((ViewHolder) holder).playerView;
        playerView.setDisplayClub(mShowClub);
        playerView.setDisplayPoint(mShowPoint);
        playerView.setDisplayH2HName(mShowH2HName);
        // Rows of the pitch count from the attack (0) down to the goalkeeper (3): position p (0 goalkeeper … 3 attacker) is row 3 - p.
        playerView.setPosition(3 - item.getMainPosition());
        playerView.setPlayer(item);
        playerView.setOnPlayerViewClickListener(new OnPlayerViewClickListener<PlayerView>() {
            @Override
            public void onContentClick(PlayerView view, PlayerResponse player, int position, int order) {
                onPlayerClicked(player);
            }

            @Override
            public void onClickPlayer(PlayerView view, PlayerResponse player, int position, int order) {
                onPlayerClicked(player);
            }

            @Override
            public void onRemove(PlayerView view, PlayerResponse player, int position, int order) {
            }

            @Override
            public void onEdit(PlayerView view, PlayerResponse player, int position, int order) {
                onPlayerClicked(player);
            }

            @Override
            public void onAddPlayer(PlayerView view, int position, int order) {
            }
        });
    }

    private void onPlayerClicked(PlayerResponse player) {
        // Nothing happens when the player or the consumer is null.
        Optional.from(player).doIfPresent(p -> Optional.from(mClickConsumer).doIfPresent(consumer -> consumer.accept(p)));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.team_lineup_player_item;
    }

    /**
     * One countdown per player of the list, reporting to the row at the same position.
     */
    public void initCountdownTimer() {
        // Only the list is cleared here; runnables already posted stay queued, so stopCountdown
        // comes first while countdowns run.
        mRunnables.clear();
        List<PlayerResponse> players = getDataSet();
        for (int i = 0; i < players.size(); i++) {
            PlayerResponse player = players.get(i);
            PlayerCountDownRunnable runnable = new PlayerCountDownRunnable(mHandler);
            // Position and player are copied in now, so this method must run again after the data
            // set changes for the countdowns to match the rows.
            runnable.position = i;
            runnable.playerResponse = player;
            runnable.shortName = player.getClubShortName();
            // With countdowns off or no deadline the runnable is still built and posted, but it
            // has no listener to update any row.
            if (mShowCountdown && player.getTransferDeadlineCalendar() != null) {
                // Milliseconds left from now, e.g. a deadline 90 seconds ahead gives 90000; a
                // deadline already passed gives a negative value.
                runnable.timeRemain = player.getTransferDeadlineCalendar().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                runnable.setOnUpdateListener((time, pos) -> {
                    // pos is the position stored in the runnable; a row scrolled off or not laid
                    // out yet gives null and is skipped.
                    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
                    if (holder instanceof ViewHolder) {
                        ((ViewHolder) holder).playerView.updateDeadline(time);
                    }
                });
            }
            mRunnables.add(runnable);
        }
    }

    /**
     * Needs initCountdownTimer first; posting a runnable that is already queued queues it twice,
     * so pair each start with stopCountdown.
     */
    public void startCountdown() {
        for (PlayerCountDownRunnable runnable : mRunnables) {
            mHandler.post(runnable);
        }
    }

    public void stopCountdown() {
        for (PlayerCountDownRunnable runnable : mRunnables) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Recomputes the time left (time went on while stopped) and runs the countdowns again.
     */
    public void updateCountdown() {
        for (PlayerCountDownRunnable runnable : mRunnables) {
            runnable.updateTime();
            // Removing before posting leaves exactly one queued run per countdown, whatever its
            // state was.
            mHandler.removeCallbacks(runnable);
            mHandler.post(runnable);
        }
    }

    public void clearAllCountdown() {
        stopCountdown();
        mRunnables.clear();
    }

    static class ViewHolder extends DefaultHolder {
        final PlayerView playerView;

        ViewHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.playerView);
        }
    }
}
