/*
 * Lays out football lineup slots as a wrapping flex grid of PlayerView2 children, one row per
 * formation line, with the forwards first and the goalkeeper last. The formation array holds the
 * slot count of each of the four rows, and the players array holds each slot's occupant in the
 * same row-major order, so slot index, player index and child index agree. Setting the formation
 * or players changes no views; notifyPlayerChange builds them, and since building only appends,
 * prepare() clears children and slots before a rebuild. Slot clicks come back through onEdit and
 * go to the edit callback with the row number flipped.
 */
package com.renvato.customizes.lineupV2;

import android.content.Context;
import android.util.AttributeSet;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zenvelio.util.ScreenUtils;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.function.TriConsumer;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineupView2 extends FlexboxLayout implements PlayerView2.OnPlayerViewClickListener {

    private static final int ROW = 4;
    /**
     * Column count assumed before any formation is set, so each slot starts with a fifth of the
     * usable width.
     */
    private static final int COLLUM = 5;

    /**
     * Eleven slots; a formation such as 4-4-2 fills exactly that many, ten outfield plus the
     * goalkeeper row.
     */
    public static final int MAX_PLAYER_VIEW = 11;

    private Context mContext;
    private int screenWidth;
    private int playerWidth, playerPadding;

    /**
     * Slot counts per row, index 0 the forwards and 3 the goalkeeper; all zero until a formation
     * is set, so an early build adds no views.
     */
    private int[] formation = {0, 0, 0, 0};
    private PlayerResponse[] players = new PlayerResponse[MAX_PLAYER_VIEW];

    private TriConsumer<PlayerResponse, Integer, Integer> editCallback;


    public LineupView2(Context context) {
        this(context, null);
    }

    public LineupView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineupView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;

        // set display param.
        setFlexWrap(FlexWrap.WRAP);
        setAlignItems(AlignItems.CENTER);
        setJustifyContent(JustifyContent.SPACE_AROUND);

        // Usable row width is the screen width less 32dp; it is later divided among the widest
        // row's slots to cap each slot's width.
        screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
        playerWidth = screenWidth / COLLUM;
        playerPadding = SizeUtils.dp2px(3);

        // preload.
        prepare();
        calculatorPlayerWidth(COLLUM);
        // With the all-zero starting formation this adds no slot views yet.
        setPlaceHolder(context);
    }

    private void setPlaceHolder(Context context) {
        int totalOfPlayer = 0;
        for (int rowIndex = 0; rowIndex < ROW; rowIndex++) {
            int numberOfColumInRow = formation[rowIndex];
            for (int colIndex = 1; colIndex < numberOfColumInRow + 1; colIndex++) {
                // Slots past the end of a shorter players array are drawn empty instead of
                // failing.
                PlayerResponse player = players.length == 0 || players.length <= totalOfPlayer ? null : players[totalOfPlayer];
                PlayerView2 playerView = createPlayerView(context, player, colIndex, rowIndex);
                addView(playerView);

                //set layout param.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(playerView.getLayoutParams());
                layoutParams.setMaxWidth(playerWidth);
                // The first slot of each row gets wrap-before, forcing each formation row onto its
                // own flex line whatever the widths.
                setFlexItemAttributes(playerPadding, layoutParams, colIndex == 1);
                playerView.setLayoutParams(layoutParams);
                playerView.show();
                totalOfPlayer += 1;
            }
        }
    }

    public void setFormation(String formation) {
        try {
            String[] formationSplit = formation.split("-"); //Ex: 4-4-2
            int[] formationLine = new int[ROW];
            int maxColum = 0;
            // lines are stored in reverse order, the last row is the gk
            for (int index = 0; index < formationSplit.length; index++) {
                int value = Integer.parseInt(formationSplit[index]);
                // For "4-4-2" this gives {2,4,4,1}: the last group goes to row 0 and the first to
                // row 2, while row 3 is always the single goalkeeper.
                formationLine[2 - index] = value;
                maxColum = value > maxColum ? value : maxColum;
            }
            formationLine[3] = 1;

            setFormation(formationLine);
            // The widest row sets the slot width; with 4-4-2, maxColum is 4, so each slot gets a
            // quarter of the row width.
            calculatorPlayerWidth(maxColum);

        } catch (Exception e) {
            // A non-numeric group, or a fourth group (index 2 - 3 is negative), ends here with the
            // formation and width left unchanged.
            LogUtils.e("could not set formation", e);
        }
    }

    public void setFormation(int[] formation) {
        // Stores the array itself, which getPosition and setPlaceHolder index as rows 0 to 3;
        // views change only on notifyPlayerChange.
        this.formation = formation;
    }

    public int[] getFormation() {
        return formation;
    }

    public void setEmptyFormation() {
        this.formation = new int[]{0, 0, 0, 0};
    }

    public PlayerView2 addPlayer(PlayerResponse player, int line, Integer order) {
        int position = getPosition(null, ROW - 1 - line, order);
        if (position != -1) {
            return setPlayer(player, position);
        }
        return null;
    }

    /**
     * Position indexes both the players array and the child views, so the slot views must already
     * be built by notifyPlayerChange.
     */
    public PlayerView2 setPlayer(PlayerResponse player, int position) {
        players[position] = player;

        PlayerView2 playerView = (PlayerView2) getChildAt(position);
        playerView.setDetail(player);
        playerView.show();
        return playerView;
    }

    /**
     * A non-null array is kept by reference, so prepare() and setPlayer later write into the
     * caller's array.
     */
    public void setPlayers(PlayerResponse[] players) {
        if (players == null) {
            this.players = new PlayerResponse[MAX_PLAYER_VIEW];
        } else
            this.players = players;
    }

    public void setPlayers(List<PlayerResponse> responses) {
        if (responses == null) {
            this.players = new PlayerResponse[MAX_PLAYER_VIEW];
        } else {
            for (PlayerResponse response : responses) {
                // Main position is flipped like addPlayer's line and a missing order becomes -1;
                // entries matching no slot are skipped, and earlier entries in other slots stay.
                int position = getPosition(response, ROW - 1 - response.getMainPosition(), response.getOrder() == null ? -1 : response.getOrder());
                if (position >= 0 && position < players.length) {
                    players[position] = response;
                }
            }
        }
    }

    public List<PlayerResponse> getPlayers() {
        if (players == null) {
            return new ArrayList<>();
        }

        // Returns a copy with one entry per slot, null for empty ones.
        return new ArrayList<>(Arrays.asList(players));
    }

    public void setEditCallback(TriConsumer<PlayerResponse, Integer, Integer> editCallback) {
        this.editCallback = editCallback;
    }

    public void notifyPlayerChange() {
        // Appends a fresh set of slot views built from the current formation and players.
        setPlaceHolder(mContext);
        invalidate();
    }

    /**
     * @return position from the formation matrix. count from Forwarder to GK.
     */
    private int getPosition(PlayerResponse player, int row, Integer order) {
        // The row's first slot is the sum of the rows above it; with {2,4,4,1}, row 2 starts at 6
        // and order 3 walks to 8. An order outside 1..formation[row] gives -1.
        int startPosition = 0;

        for (int i = 0; i < row; i++) {
            startPosition += formation[i];
        }

        for (int i = 1; i <= formation[row]; i++) {
            if (order != -1) {
                if (i == order)
                    return startPosition;

            } else {
                // With order -1, a slot matches only if the player's own order equals order, which
                // returns the row's first slot.
                if (player != null && player.getOrder() != null && player.getOrder().equals(order)) {
                    return startPosition;
                }
            }
            startPosition += 1;
        }
        return -1;
    }


    private PlayerView2 createPlayerView(Context context, PlayerResponse playerResponse, int order, int line) {
        return new PlayerView2.Builder(context)
                .setLine(line)
                .setOrder(order)
                .setDetail(playerResponse)
                .setOnPlayerViewClickListener(this)
                .build();
    }


    /**
     * Equal side margins plus grow and shrink of 1 let a row's slots share leftover space up to
     * their max width.
     */
    private void setFlexItemAttributes(int playerPedding, LayoutParams lp, boolean isFirstItemInRow) {
        lp.setMargins(playerPedding, 0, playerPedding, 0);
        lp.setFlexGrow(1);
        lp.setFlexShrink(1);
        lp.setWrapBefore(isFirstItemInRow);
    }

    private void calculatorPlayerWidth(int maxColum) {
        playerWidth = screenWidth / maxColum;
    }


    /**
     * Removes every child and nulls each slot of the current array in place, so the next
     * notifyPlayerChange starts from empty.
     */
    public void prepare() {
        removeAllViews();
        for (int k = 0, numOfPlayer = players.length; k < numOfPlayer; k++) {
            players[k] = null;
        }
    }

    @Override
    public void onEdit(PlayerView2 playerView, PlayerResponse player, int line, int order) {
        if (editCallback != null) {
            editCallback.accept(player, ROW - 1 - line, order);
        }
    }
}
