/*
 * Draws one lineup slot as a player card, either empty or filled from a PlayerResponse, and turns
 * taps on it into listener callbacks. Subclasses supply only the layout through getViewId; the
 * constructor inflates it and binds the child views. Display flags such as showClub, isShowPoint
 * and isShowTransfer are plain fields read while drawing. displayPlayer first draws the name,
 * injury and photo, then calls displayClub, which picks between points, a lock or a deadline
 * countdown. Last comes displayTransferValues, whose money text replaces the club label when it is
 * enabled.
 */
package com.renvato.customizes.lineup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;

import java.util.Calendar;

public abstract class BasePlayerViewImpl extends LinearLayout implements BasePlayerView {
    @BindView(R.id.clubRoot)
    protected LinearLayout clubRoot;
    @BindView(R.id.ivRemove)
    protected ImageView ivRemove;
    @BindView(R.id.ivPlayer)
    protected ImageView ivPlayer;
    @BindView(R.id.ivPlayerBackground)
    protected ImageView ivPlayerBackground;
    @BindView(R.id.tvContent)
    protected TextView tvContent;
    @BindView(R.id.tvInjured)
    protected TextView tvInjured;
    @BindView(R.id.tvClub)
    protected TextView tvClub;
    @BindView(R.id.tvPoint)
    protected ExtTextView tvPoint;
    @BindView(R.id.imgLockPlayer)
    protected AppCompatImageView ivLocked;
    protected PlayerResponse player;
    /**
     * -1 means no position, and displayPlayer then falls to the default background.
     */
    protected int position = -1;
    protected boolean removable;
    protected boolean editable;
    protected boolean showClub;
    protected boolean isShowPoint;
    protected boolean isShowH2hName;
    protected boolean isShowTransfer;
    /**
     * Chooses the tvContent label: true shows the player name, false shows the transfer value
     * formatted with money_prefix.
     */
    protected boolean named = true;
    protected boolean addable;
    protected OnPlayerViewClickListener mListener;
    /**
     * Mirrors the lock icon and is changed only through lockPlayer.
     */
    protected boolean isPlayerLocked;
    /**
     * Passed back unchanged in every listener callback next to position; nothing else here reads
     * it.
     */
    protected int order;

    public BasePlayerViewImpl(@NonNull Context context) {
        this(context, null);
    }

    public BasePlayerViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and bound once per instance.
     * getViewId runs while this superclass constructor is still running, so a subclass override
     * must not rely on its own fields, which are not initialized yet.
     */
    public BasePlayerViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // inflate with this view as root attaches the layout and returns this view, and the
        // annotated fields are then bound against it; every bound id must exist in that layout.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(getViewId(), this));
    }

    @Override
    public void displayPlayer() {
        if (player == null) {
            // none data
            ivRemove.setVisibility(INVISIBLE);
            ivLocked.setVisibility(GONE);
            tvClub.setText(null);
            tvClub.setVisibility(GONE);
            tvContent.setText(null);
            // Going back to two lines undoes the single-line mode that displayClub or
            // displayTransferValues may have set for an earlier player.
            tvContent.setLines(2);
            tvContent.setMaxLines(2);
            tvContent.setVisibility(INVISIBLE);
            ivPlayer.setImageResource(0);
            tvInjured.setVisibility(GONE);
        } else {
            ivRemove.setVisibility(removable ? VISIBLE : GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(named ? player.getPlayerName() : getContext().getString(R.string.money_prefix, player.getTransferValueDisplay()));
            tvInjured.setVisibility(player.getInjured() ? VISIBLE : GONE);
            ImageLoaderUtils.displayImage(player.getPhoto(), ivPlayer);
            // Clears any lock left from a previous player, since displayClub below can set it
            // again when the deadline has passed.
            lockPlayer(false);
            displayClub();
            // Runs after displayClub so that, when transfer values are on, the money text
            // overwrites whatever club name or countdown displayClub put in tvClub.
            displayTransferValues();
        }

        // Runs for empty slots too, counting down from 3: position 3 gives case 0 and bg_player_g,
        // position 0 gives case 3 and bg_player_a, and the default -1 gives 4, which lands on
        // bg_player_none like any value outside 0 to 3.
        switch (3 - position) {
            case 0:
                ivPlayerBackground.setImageResource(R.drawable.bg_player_g);
                break;
            case 1:
                ivPlayerBackground.setImageResource(R.drawable.bg_player_d);
                break;
            case 2:
                ivPlayerBackground.setImageResource(R.drawable.bg_player_m);
                break;
            case 3:
                ivPlayerBackground.setImageResource(R.drawable.bg_player_a);
                break;
            default:
                ivPlayerBackground.setImageResource(R.drawable.bg_player_none);
                break;
        }
    }

    @Override
    public void displayName(boolean named) {
        // The flag is kept even with no player, so the choice takes effect at the next
        // displayPlayer.
        this.named = named;
        if (player != null) {
            tvContent.setText(named ? player.getPlayerName() : getContext().getString(R.string.money_prefix, player.getTransferValueDisplay()));
        }
    }

    @Override
    public void displayClub() {
        if (player == null || !showClub) {
            return;
        }
        tvContent.setLines(1);
        tvContent.setMaxLines(1);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        Calendar now = Calendar.getInstance();
        Calendar startAt = player.getStartAtCalendar();
        // With points enabled and the start time reached, the club row is hidden and the points
        // shown instead; a null start time always takes the club branch.
        if (isShowPoint && startAt != null && startAt.getTimeInMillis() <= now.getTimeInMillis()) {
            clubRoot.setVisibility(GONE);
            displayPoint(true, player.getPoint());
        } else {
            clubRoot.setVisibility(VISIBLE);
            tvClub.setVisibility(VISIBLE);
            Calendar transferDeadline = player.getTransferDeadlineCalendar();
            // A non-empty deadline that has passed locks the player, a future deadline shows a
            // countdown, and no deadline calendar shows just the club or H2H short name.
            if (!TextUtils.isEmpty(player.getTransferDeadline())
                    && now.after(transferDeadline)) {
                lockPlayer(true);
            } else if (transferDeadline != null) {
                // Milliseconds left, formatted by updateDeadline.
                long diff = transferDeadline.getTimeInMillis() - now.getTimeInMillis();
                updateDeadline(diff);
            } else {
                tvClub.setText(!isShowH2hName ? player.getClubShortName() : player.getRealClub().getH2hShortNameDisplay());
            }
        }
    }

    @Override
    public void displayTransferValues() {
        if (player == null || !isShowTransfer) {
            return;
        }
        tvContent.setLines(1);
        tvContent.setMaxLines(1);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // The club row is made transparent before tvClub shows the transfer value.
        clubRoot.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        tvClub.setVisibility(VISIBLE);
        tvClub.setText(getContext().getString(R.string.money_prefix, player.getTransferValueDisplay()));
    }

    @Override
    public void updateDeadline(Long value) {
        // No deadline shows only the club name. Zero or negative time left locks the player and
        // drops the countdown from the label.
        if (value == null) {
            tvClub.setText(!isShowH2hName ? player.getClubShortName() : player.getRealClub().getH2hShortNameDisplay());
        } else if (value <= 0) {
            lockPlayer(true);
            tvClub.setText(!isShowH2hName ? player.getClubShortName() : player.getRealClub().getH2hShortNameDisplay());
        } else {
            String txt = !isShowH2hName ? player.getClubShortName() : player.getRealClub().getH2hShortNameDisplay();
            // Each later check overwrites the text with a larger unit, so the biggest unit that
            // fits wins: 7,500,000 ms is 7500 s, then 125 minutes, then 2 hours by integer
            // division, and it stops below a day. The checks are strict, so exactly 60 s still
            // reads as seconds.
            long totalSecond = value / 1000;
            tvClub.setText(txt + " (" + totalSecond + getContext().getString(R.string.g_seconds) + ")");
            if (totalSecond > 60) {
                long totalMinute = totalSecond / 60;
                // 61 to 119 s gives one minute and the singular g_minutes_; hours work the same
                // way, while days always use g_days.
                tvClub.setText(txt + " (" + totalMinute + getContext().getString((totalMinute > 1) ? R.string.g_minutes : R.string.g_minutes_) + ")");
            }
            if (totalSecond > 3600) {
                long totalHour = totalSecond / 60 / 60;
                tvClub.setText(txt + " (" + totalHour + getContext().getString((totalHour > 1) ? R.string.g_hours : R.string.g_hours_) + ")");
            }
            if (totalSecond > 86400) {
                long totalDate = totalSecond / 60 / 60 / 24;
                tvClub.setText(txt + " (" + totalDate + getContext().getString(R.string.g_days) + ")");
            }
        }
    }

    @Override
    public void lockPlayer(boolean value) {
        // isPlayerLocked reports this value.
        this.isPlayerLocked = value;
        ivLocked.setVisibility(value ? VISIBLE : GONE);
    }

    @Override
    public void displayPoint(boolean visible, int value) {
        tvPoint.setText(String.valueOf(value));
        tvPoint.setVisibility(visible ? VISIBLE : GONE);
    }

    //  ===    GETTER   ===

    @Override
    public boolean isPlayerLocked() {
        return isPlayerLocked;
    }

    public PlayerResponse getPlayer() {
        return player;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public int getPosition() {
        return position;
    }

    //  ===    SETTER   ===

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPlayer(PlayerResponse player) {
        // Flags and position are read inside displayPlayer, so changing them after this call
        // leaves the card unchanged until displayPlayer or setPlayer runs again.
        this.player = player;
        displayPlayer();
    }

    @Override
    public void setTextColor(int color) {
        tvContent.setTextColor(color);
    }

    //  ===    EVENTS   ===

    @OnClick({R.id.ivPlayer, R.id.ivRemove, R.id.llContentRoot})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPlayer:
                // Tap on the picture: an empty slot calls onAddPlayer only when addable; a filled
                // slot calls onEdit when editable, otherwise onClickPlayer; an empty, non-addable
                // slot does nothing.
                if (player == null && addable) {
                    Optional.from(mListener).doIfPresent(it -> it.onAddPlayer(this, position, order));
                } else if (player != null && editable) {
                    Optional.from(mListener).doIfPresent(it -> it.onEdit(this, player, position, order));
                } else if (player != null) {
                    Optional.from(mListener).doIfPresent(it -> it.onClickPlayer(this, player, position, order));
                }
                break;
            case R.id.ivRemove:
                // Checked against the flag as well as the icon's visibility, so a remove tap with
                // removable false is ignored.
                if (removable) {
                    Optional.from(mListener).doIfPresent(it -> it.onRemove(this, player, position, order));
                }
                break;
            case R.id.llContentRoot:
                // Forwarded with no flag checks, so player may be null here for an empty slot.
                Optional.from(mListener).doIfPresent(it -> it.onContentClick(this, player, position, order));
                break;
        }
    }

    //  ===    INTERFACE LISTENER   ===

    @Override
    public void setOnPlayerViewClickListener(OnPlayerViewClickListener<?> listener) {
        this.mListener = listener;
    }

    //  ===    SETTINGS   ===

    public void setRemovable(boolean removable) {
        this.removable = removable;
        // Unlike the other setters, this updates the view at once, showing the icon only when a
        // player is present.
        ivRemove.setVisibility(player != null && removable ? VISIBLE : GONE);
    }

    @Override
    public void setEditable(boolean editable) {
        // This and the following setters only store a flag: editable and addable are read on the
        // next picture tap, and the display flags on the next displayPlayer.
        this.editable = editable;
    }

    @Override
    public void setDisplayClub(boolean showClub) {
        this.showClub = showClub;
    }

    @Override
    public void setDisplayPoint(boolean isShowPoint) {
        this.isShowPoint = isShowPoint;
    }

    @Override
    public void setDisplayH2HName(boolean isShowH2HName) {
        this.isShowH2hName = isShowH2HName;
    }

    @Override
    public void setDisplayNameValues(boolean isShowTransfer) {
        this.isShowTransfer = isShowTransfer;
    }

    @Override
    public void setAddable(boolean addable) {
        this.addable = addable;
    }

    /**
     * Layout inflated into this view; it must contain every id bound here, including llContentRoot
     * for clicks.
     */
    @LayoutRes
    protected abstract int getViewId();
}
