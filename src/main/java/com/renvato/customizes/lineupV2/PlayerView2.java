/*
 * Draws one lineup slot: a vertical stack of a jersey image, a one-line name label and a club
 * strip holding the club short name, a lock icon and a countdown to the transfer deadline. The
 * child views are created once at construction with their sizes and font, and the slot stays
 * invisible until show() copies the stored player details into them. show() either marks the
 * player locked, adding points to the club text, or writes the time left through updateDeadline.
 * Clicks are forwarded with the stored line and order to an OnPlayerViewClickListener, which the
 * Builder wires up along with the details.
 */
package com.renvato.customizes.lineupV2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.TypefacesUtils;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;

import java.util.Calendar;

public class PlayerView2 extends LinearLayoutCompat implements View.OnClickListener {

    public static final int ORDER_MINIMUM = 1;
    public static final int NONE_LINE = -1;
    public static final int NONE_ORDER = -1;

    private Context mContext;

    //declare view reference
    private final int clubContainerPadding = getResources().getDimensionPixelOffset(R.dimen.padding_content_small);
    private AppCompatImageView playerAvatar;
    private ExtTextView playerName;
    private LinearLayoutCompat clubContainer;
    private ExtTextView playerClub;
    private AppCompatImageView playerLocked;
    private ExtTextView playerDeadLine;

    //declare param
    private int paddingVertical, paddingHorizontal, marginContentName, playerAvatarSize;
    /**
     * Same timing as clubContainerPadding; it sizes the square lock icon.
     */
    int playerLockedIconSize = getResources().getDimensionPixelSize(R.dimen.icon_micro);

    private Typeface contentFont;

    private PlayerResponse playerDetail;

    /**
     * These stay -1 unless set; the Builder always sets them, to 0 when its own setters were not
     * called.
     */
    private int playerOrder = NONE_ORDER;
    private int playerLine = NONE_LINE;

    private OnPlayerViewClickListener mListener;


    public PlayerView2(Context context) {
        this(context, null);
    }

    public PlayerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        //init param
        setOrientation(LinearLayoutCompat.VERTICAL);
        // Hidden until show(), so an unfilled slot still takes layout space but draws nothing.
        setVisibility(View.INVISIBLE);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // LineupView2 builds its flex layout params from these.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);

        //set param
        setViewParams(context);

        // rending ui
        drawPlayerViewHolder();
    }

    private void setViewParams(Context context) {
        //set font
        contentFont = TypefacesUtils.get(context, context.getString(R.string.font_display_regular));

        playerAvatarSize = SizeUtils.dp2px(32);
        paddingVertical = SizeUtils.dp2px(1.5f);
        paddingHorizontal = SizeUtils.dp2px(4);
        marginContentName = SizeUtils.dp2px(2);
    }

    /**
     * Template Example
     * <p>
     * --------Avatar--------
     * --------Player Name--------
     * --------Club Name--------
     */
    private void drawPlayerViewHolder() {
        // Clears earlier children so a second call rebuilds the stack instead of doubling it.
        removeAllViews();

        setPlayerAvatar();
        setPlayerName();
        setPlayerClub();

        // The order of these calls sets the top-to-bottom order of the stack.
        addView(playerAvatar);
        addView(playerName);
        addView(clubContainer);
    }

    private void setPlayerAvatar() {
        //init view
        playerAvatar = new AppCompatImageView(getContext());

        //set param
        playerAvatar.setLayoutParams(new LayoutParams(playerAvatarSize, playerAvatarSize));
        // FIT_XY stretches the jersey to the square avatar size.
        playerAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
        // The uniform icon stays until show() loads a jersey image.
        playerAvatar.setImageResource(R.drawable.ic_uniform);
    }

    private void setPlayerName() {
        //set param
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Gap between the avatar and the name.
        params.setMargins(0, marginContentName, 0, 0);

        //init view
        playerName = new ExtTextView(getContext());

        //set param
        playerName.setLayoutParams(params);
        playerName.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        playerName.setBackgroundResource(R.drawable.bg_player_view_name);
        playerName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Long names are cut to one line with a trailing ellipsis.
        playerName.setEllipsize(TextUtils.TruncateAt.END);
        playerName.setMaxLines(1);
        playerName.setTextColor(Color.WHITE);
        playerName.setGravity(Gravity.CENTER_HORIZONTAL);
        playerName.setTypeface(contentFont);
    }

    private void setPlayerClub() {
        //init container view
        clubContainer = new LinearLayoutCompat(getContext());

        //set container param
        clubContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        clubContainer.setPadding(clubContainerPadding, 0, clubContainerPadding, 0);
        clubContainer.setBackgroundResource(R.drawable.bg_player_view_club_0);
        clubContainer.setOrientation(LinearLayout.HORIZONTAL);
        clubContainer.setGravity(Gravity.CENTER);

        //init view
        playerClub = new ExtTextView(getContext());

        //set param
        playerClub.setId(ViewCompat.generateViewId());
        playerClub.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        playerClub.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        playerClub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        playerClub.setEllipsize(TextUtils.TruncateAt.END);
        playerClub.setMaxLines(1);
        playerClub.setTextColor(Color.WHITE);
        playerClub.setTypeface(contentFont);

        //init view
        playerLocked = new AppCompatImageView(getContext());

        //set param
        playerLocked.setId(ViewCompat.generateViewId());
        playerLocked.setLayoutParams(new LayoutParams(playerLockedIconSize, playerLockedIconSize));
        playerLocked.setImageResource(R.drawable.ic_lock_player_white);
        // Raw pixels, unlike the dp-converted sizes elsewhere.
        playerLocked.setPadding(2, 2, 2, 2);
        // GONE takes no room in the strip until a passed deadline shows it.
        playerLocked.setVisibility(View.GONE);

        //init view
        playerDeadLine = new ExtTextView(getContext());

        //set param
        playerDeadLine.setId(ViewCompat.generateViewId());
        playerDeadLine.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        playerDeadLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        playerDeadLine.setEllipsize(TextUtils.TruncateAt.END);
        playerDeadLine.setMaxLines(1);
        playerDeadLine.setTextColor(Color.WHITE);
        playerDeadLine.setTypeface(contentFont);

        //add to container
        clubContainer.addView(playerClub);
        clubContainer.addView(playerLocked);
        clubContainer.addView(playerDeadLine);
    }


    /* =================================================================================================================================================== */
    /* ========================================================= Public Function ========================================================================= */
    /* =================================================================================================================================================== */

    public void setOrder(int order) {
        this.playerOrder = order;
    }

    public void setLine(int line) {
        this.playerLine = line;
    }

    public int getPlayerOrder() {
        return playerOrder;
    }

    public int getPlayerLine() {
        return playerLine;
    }

    public PlayerResponse getPlayerDetail() {
        return playerDetail;
    }

    public void setDetail(PlayerResponse playerDetail) {
        // Only stores the details; nothing redraws until show().
        this.playerDetail = playerDetail;
    }

    /**
     * Package-private, so outside this package only the Builder sets the listener.
     */
    void setOnPlayerClickListener(OnPlayerViewClickListener listener) {
        this.mListener = listener;
    }

    public void show() {
        // With no details, only visibility changes and the labels and icon keep whatever they
        // already hold.
        if (playerDetail != null) {
            String playerDetailsName = playerDetail.getPlayerName();
            String clubShortName = playerDetail.getClubShortName();

            playerName.setText(playerDetailsName == null ? "" : playerDetailsName);
            playerClub.setText(clubShortName == null ? "" : clubShortName);

            Calendar currentTime = Calendar.getInstance();
            playerDetail.getStartAtCalendar();
            Calendar transferDeadline = playerDetail.getTransferDeadlineCalendar();

            // Locked when a deadline string is present and now is past it; a short name "ABC "
            // with 5 points then shows "ABC|5", since only the name is trimmed.
            if (!TextUtils.isEmpty(playerDetail.getTransferDeadline()) && currentTime.after(transferDeadline)) {
                playerLocked.setVisibility(View.VISIBLE);
                // A null short name gives "" with no points.
                playerClub.setText(clubShortName == null ? "" : clubShortName.trim() + "|" + playerDetail.getPoint());
            } else {
                // Otherwise the countdown shows the milliseconds left until the deadline; nothing
                // runs when its calendar is null.
                Optional.from(transferDeadline).doIfPresent(t -> {
                    updateDeadline(transferDeadline.getTimeInMillis() - currentTime.getTimeInMillis());
                });
            }

            // The jersey replaces the uniform icon only when the club and its jerseys value are
            // present; ic_uniform is passed to the loader alongside.
            if (playerDetail.getRealClub() != null && playerDetail.getRealClub().getJerseys() != null) {
                ImageLoaderUtils.displayImage(playerDetail.getRealClub().getJerseys(), playerAvatar, R.drawable.ic_uniform);
            }
        }
        // Reached with or without details.
        setVisibility(View.VISIBLE);
    }

    /**
     * timeLeft is in milliseconds; zero or less only shows the lock and leaves the countdown text
     * as it was.
     */
    public void updateDeadline(Long timeLeft) {
        if (timeLeft <= 0) {
            playerLocked.setVisibility(View.VISIBLE);
        } else {
            // Integer division truncates, so under 1000 ms shows 0 seconds.
            Long secondsLeft = timeLeft / 1000;
            String displayTime = "(" + (secondsLeft) + getContext().getString(R.string.g_seconds) + ")";
            // Each larger unit overwrites the text, so the coarsest matching unit wins: 125,000 ms
            // is 125 s and gives 2 with g_minutes, while 61 to 119 s give 1 with the singular
            // g_minutes_.
            if (secondsLeft > 60) {
                long minutesLeft = (secondsLeft / 60);
                displayTime = "(" + minutesLeft + getContext().getString(minutesLeft > 1 ? R.string.g_minutes : R.string.g_minutes_) + ")";
            }
            if (secondsLeft > 3600) {
                long hoursLeft = (secondsLeft / 60 / 60);
                displayTime = "(" + hoursLeft + getContext().getString(hoursLeft > 1 ? R.string.g_hours : R.string.g_hours_) + ")";
            }
            // Past a day shows whole days; 90,061 s gives 1 with g_days, which has no singular
            // form here.
            if (secondsLeft > (3600 * 24)) {
                long hoursLeft = (secondsLeft / 60 / 60 / 24);
                displayTime = "(" + hoursLeft + getContext().getString(R.string.g_days) + ")";
            }
            playerDeadLine.setText(displayTime);
        }
    }


    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing; line and order are those given at build time.
        Optional.from(mListener).doIfPresent(t -> {
            mListener.onEdit(this, playerDetail, playerLine, playerOrder);
        });
    }

    /**
     * Receives the tapped slot with its details, which are null for an empty slot, plus its line
     * and order.
     */
    public interface OnPlayerViewClickListener {
        void onEdit(PlayerView2 playerView, PlayerResponse player, int line, int order);
    }

    /**
     * Collects settings and applies them to a new view in build().
     */
    public static class Builder {
        private final Context context;

        private int order;
        private int line;
        private PlayerResponse playerDetail;

        private OnPlayerViewClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOrder(int order) {
            this.order = order;
            return this;
        }

        public Builder setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder setDetail(PlayerResponse playerDetail) {
            this.playerDetail = playerDetail;
            return this;
        }

        public Builder setOnPlayerViewClickListener(OnPlayerViewClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public PlayerView2 build() {
            // build() does not call show(), so the new view stays invisible until its owner shows
            // it.
            PlayerView2 playerView = new PlayerView2(context);
            playerView.setOnPlayerClickListener(clickListener);
            playerView.setDetail(playerDetail);
            playerView.setOrder(order);
            playerView.setLine(line);
            return playerView;
        }
    }
}
