/*
 * Lays out a football lineup as a vertical stack of horizontal rows built from an int formation,
 * keeps a flat players array aligned slot by slot with those rows, and forwards each slot's clicks
 * to callbacks. setupLineup, or setFormation and setPlayers followed by notifyDataSetChanged, sets
 * this state, and build turns it into views. The lines list is the live index that lookups,
 * addPlayer and removePlayer work on. Display flags are stored so views made by later builds get
 * them, and each setter also pushes the value to the views already built. Subclasses supply the
 * slot view and an optional separator view for each line.
 */
package com.renvato.customizes.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.function.TriConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.function.Consumer;

/**
 * A pitch: one row of player slots per line, the front line on top. formation[i] is the number of
 * slots of line i (line 0 attackers … line 3 goalkeepers), so a player position p (0 goalkeeper …
 * 3 attacker) sits on line formation.length - 1 - p. "4-4-2" gives {2, 4, 4, 1}. Orders start at 1
 * within a line; the players array holds the slots line by line. A slot view holds its line (its
 * background follows it); the callbacks get the player position.
 */
public abstract class BaseLineupViewImpl<V extends BasePlayerView> extends LinearLayout implements BaseLineupView<V> {

    /**
     * Four lines with no slots, so a build before any formation is set gives four empty rows, plus
     * any separators.
     */
    protected int[] formation = {0, 0, 0, 0};
    /**
     * Starts empty rather than null, and setPlayers keeps it non-null, so build and Arrays.fill
     * can use it without a check.
     */
    protected PlayerResponse[] players = new PlayerResponse[0];
    /**
     * One list per line, in the same order as the rows, so the list index is the line number; it
     * is replaced only by build.
     */
    protected final List<List<V>> lines = new ArrayList<>();

    /**
     * These flags are read by applySettings when a build makes new slot views; displayByName is on
     * and justifyContent is centred by default.
     */
    protected boolean addable;
    protected boolean editable;
    protected boolean removable;
    protected boolean displayPoint;
    protected boolean displayH2HName;
    protected boolean displayClub;
    protected boolean showTransferValues;
    protected boolean displayByName = true;
    protected int justifyContent = Gravity.CENTER;

    /**
     * addCallback receives the slot view, the others receive the player; all of them receive the
     * player position and then the order.
     */
    protected TriConsumer<V, Integer, Integer> addCallback;
    protected TriConsumer<PlayerResponse, Integer, Integer> editCallback;
    protected TriConsumer<PlayerResponse, Integer, Integer> removeCallback;
    protected TriConsumer<PlayerResponse, Integer, Integer> infoCallback;
    protected Consumer<PlayerResponse> contentClickCallBack;

    public BaseLineupViewImpl(Context context) {
        this(context, null);
    }

    public BaseLineupViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLineupViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the superclass constructor, so a subclass override of initView runs before
        // that subclass's own field initializers.
        initView(context);
    }

    protected void initView(Context context) {
        setOrientation(VERTICAL);
    }

    /** A new, empty player view for one slot. */
    protected abstract BasePlayerView getPlayerView(Context context);

    /** The view shown above line index, or null for none. */
    protected abstract View getSplitViewLine(Context context, int index);

    @Override
    public void setupLineup(PlayerResponse[] players, String formation) {
        // The formation must be parsed before build, because build reads both the formation and
        // the players.
        setFormation(formation);
        setPlayers(players);
        build();
    }

    @Override
    public void setupLineup(PlayerResponse[] players, int[] formationStructure) {
        // The array is stored as given, without a copy, and must not be null because build reads
        // its length.
        this.formation = formationStructure;
        setPlayers(players);
        build();
    }

    @Override
    public void setFormation(String formation) {
        // Reverses the parts so the front line comes first and appends a goalkeeper line of one
        // slot; "3-5-2" gives {2, 5, 3, 1}. trim allows spaces around the numbers, while a
        // non-numeric or empty part makes parseInt throw NumberFormatException.
        String[] parts = formation.split("-");
        int[] structure = new int[parts.length + 1];
        for (int i = 0; i < parts.length; i++) {
            structure[parts.length - 1 - i] = Integer.parseInt(parts[i].trim());
        }
        structure[parts.length] = 1;
        this.formation = structure;
    }

    @Override
    public void setEmptyFormation() {
        // Only resets the formation; the rows change at the next build.
        this.formation = new int[]{0, 0, 0, 0};
    }

    @Override
    public void setPlayers(PlayerResponse[] players) {
        // A null array becomes an empty one; when the array is shorter than the number of slots,
        // build leaves the remaining slots empty.
        this.players = players != null ? players : new PlayerResponse[0];
    }

    /** Empties the lineup and rebuilds its slots for the current formation; players are then added. */
    @Override
    public void notifyDataSetChanged() {
        // This clears, in place, the very array passed to setPlayers or setupLineup, so the
        // caller's entries also become null.
        Arrays.fill(players, null);
        build();
    }

    /** Builds the slot views from the formation and the players. */
    @SuppressWarnings("unchecked")
    private void build() {
        // Removes every row and separator along with their listeners, so each build starts from
        // nothing.
        removeAllViews();
        lines.clear();
        Context context = getContext();
        // index walks the slots line by line, the same layout slotIndex computes, so
        // players[index] lands in the matching slot.
        int index = 0;
        for (int line = 0; line < formation.length; line++) {
            // Any separator goes directly above its row, so the children alternate between
            // separator and row.
            View split = getSplitViewLine(context, line);
            if (split != null) addView(split);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(justifyContent);
            List<V> views = new ArrayList<>();
            // A line with 0 slots still produces an empty row.
            for (int order = BasePlayerView.ORDER_MINIMUM; order <= formation[line]; order++) {
                // The cast is unchecked, so the subclass must return a V from getPlayerView.
                V view = (V) getPlayerView(context);
                view.setPosition(line);
                view.setOrder(order);
                applySettings(view);
                // Players beyond the total number of slots are ignored, and slots beyond the end
                // of the array stay empty.
                view.setPlayer(index < players.length ? players[index] : null);
                row.addView((View) view);
                views.add(view);
                index++;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            lines.add(views);
        }
    }

    private void applySettings(V view) {
        view.setAddable(addable);
        view.setEditable(editable);
        view.setRemovable(removable);
        view.setDisplayPoint(displayPoint);
        view.setDisplayH2HName(displayH2HName);
        view.setDisplayClub(displayClub);
        view.setDisplayNameValues(showTransferValues);
        view.displayName(displayByName);
        view.setOnPlayerViewClickListener(new OnPlayerViewClickListener<V>() {
            @Override
            public void onContentClick(V v, PlayerResponse player, int position, int order) {
                // Only this callback drops clicks on empty slots; the other callbacks pass the
                // player through exactly as the view gives it.
                if (contentClickCallBack != null && player != null) contentClickCallBack.accept(player);
            }

            @Override
            public void onClickPlayer(V v, PlayerResponse player, int position, int order) {
                if (infoCallback != null) infoCallback.accept(player, formation.length - 1 - position, order);
            }

            @Override
            public void onRemove(V v, PlayerResponse player, int position, int order) {
                if (removeCallback != null) removeCallback.accept(player, formation.length - 1 - position, order);
            }

            @Override
            public void onEdit(V v, PlayerResponse player, int position, int order) {
                if (editCallback != null) editCallback.accept(player, formation.length - 1 - position, order);
            }

            @Override
            public void onAddPlayer(V v, int position, int order) {
                if (addCallback != null) addCallback.accept(v, formation.length - 1 - position, order);
            }
        });
    }

    private List<V> line(int position) {
        // An unknown position yields an empty list instead of null; position 4 with four lines
        // gives line -1 and so an empty list.
        int line = formation.length - 1 - position;
        return line >= 0 && line < lines.size() ? lines.get(line) : new ArrayList<>();
    }

    private int slotIndex(int position, int order) {
        int line = formation.length - 1 - position;
        int index = 0;
        for (int i = 0; i < line; i++) index += formation[i];
        return index + order - BasePlayerView.ORDER_MINIMUM;
    }

    @Override
    public V getPlayerView(int position, int order) {
        List<V> views = line(position);
        int i = order - BasePlayerView.ORDER_MINIMUM;
        // Returns null for an unknown position or for an order outside the line.
        return i >= 0 && i < views.size() ? views.get(i) : null;
    }

    /** The first free order of the position's line, or NONE_ORDER when it is full. */
    @Override
    public int getOrder(int position) {
        // Scans the line from left to right; an unknown position has an empty line and so also
        // gets NONE_ORDER.
        for (V view : line(position)) {
            if (view.getPlayer() == null) return view.getOrder();
        }
        return BasePlayerView.NONE_ORDER;
    }

    @Override
    public V addPlayer(PlayerResponse playerResponse, int position, Integer order) {
        // A null order, or one below ORDER_MINIMUM, picks the first free slot. An explicit order
        // overwrites whatever player that slot held, and does not clear the same player from any
        // other slot.
        int slotOrder = order == null || order < BasePlayerView.ORDER_MINIMUM ? getOrder(position) : order;
        V view = getPlayerView(position, slotOrder);
        if (view == null) return null;
        int index = slotIndex(position, slotOrder);
        // If players is shorter than the number of slots, only the view is updated and the array
        // is not grown.
        if (index < players.length) players[index] = playerResponse;
        view.setPlayer(playerResponse);
        return view;
    }

    /** Empties the slot holding this player, wherever it is. */
    @Override
    public void removePlayer(PlayerResponse playerResponse, int order) {
        if (playerResponse == null) return;
        for (int i = 0; i < players.length; i++) {
            // Players are matched by getId, so every slot holding that id is emptied, both in the
            // array and in the views.
            if (players[i] != null && players[i].getId() == playerResponse.getId()) players[i] = null;
        }
        for (List<V> views : lines) {
            for (V view : views) {
                if (view.getPlayer() != null && view.getPlayer().getId() == playerResponse.getId()) {
                    view.setPlayer(null);
                }
            }
        }
    }

    @Override
    public boolean isFullPosition(int position) {
        // Also returns true for an unknown position, because getOrder gives NONE_ORDER for it.
        return getOrder(position) == BasePlayerView.NONE_ORDER;
    }

    @Override
    public boolean isSetupComplete() {
        // Returns false before the first build. A built formation with no slots at all, such as
        // {0, 0, 0, 0}, has four empty lines and therefore returns true.
        if (lines.isEmpty()) return false;
        for (List<V> views : lines) {
            for (V view : views) {
                if (view.getPlayer() == null) return false;
            }
        }
        return true;
    }

    @Override
    public ArrayList<PlayerResponse> getPlayersList() {
        // A new list in row order, front line first and left to right, with empty slots skipped.
        ArrayList<PlayerResponse> list = new ArrayList<>();
        for (List<V> views : lines) {
            for (V view : views) {
                if (view.getPlayer() != null) list.add(view.getPlayer());
            }
        }
        return list;
    }

    /** The players on the pitch, as getPlayersList. */
    public List<PlayerResponse> getPlayers() {
        return getPlayersList();
    }

    /** Gravity of the players within each line. */
    @Override
    public void justifyContent(int gravity) {
        // Stored for rows made by later builds and applied now to every LinearLayout child, which
        // includes any separator that is a LinearLayout.
        this.justifyContent = gravity;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LinearLayout) ((LinearLayout) child).setGravity(gravity);
        }
    }

    /**
     * Takes a Flexbox JustifyContent value (0 start, 1 end, 2 centre, 3-5 spaced); the spaced ones
     * are shown centred.
     */
    public void setJustifyContent(int justifyContent) {
        justifyContent(justifyContent == 0 ? Gravity.START : justifyContent == 1 ? Gravity.END : Gravity.CENTER);
    }

    @Override
    public void setAddable(boolean addable) {
        // Like the other flag setters below, this stores the value for future builds and then
        // pushes it to the views that already exist.
        this.addable = addable;
        forEachView(v -> v.setAddable(addable));
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        forEachView(v -> v.setEditable(editable));
    }

    @Override
    public void setRemovable(boolean removable) {
        this.removable = removable;
        forEachView(v -> v.setRemovable(removable));
    }

    @Override
    public void setDisplayPoint(boolean display) {
        this.displayPoint = display;
        forEachView(v -> v.setDisplayPoint(display));
    }

    @Override
    public void setDisplayH2HName(boolean display) {
        this.displayH2HName = display;
        forEachView(v -> v.setDisplayH2HName(display));
    }

    @Override
    public void setDisplayClub(boolean display) {
        this.displayClub = display;
        forEachView(v -> v.setDisplayClub(display));
    }

    @Override
    public void setShowTransferValues(boolean showTransferValues) {
        this.showTransferValues = showTransferValues;
        // This flag is forwarded as setDisplayNameValues, both here and in applySettings.
        forEachView(v -> v.setDisplayNameValues(showTransferValues));
    }

    @Override
    public void displayByName(boolean displayByName) {
        this.displayByName = displayByName;
        forEachView(v -> v.displayName(displayByName));
    }

    @Override
    public void setAddCallback(TriConsumer<V, Integer, Integer> addCallback) {
        // The listeners read the callback fields at click time, so callbacks set after build take
        // effect without a rebuild.
        this.addCallback = addCallback;
    }

    @Override
    public void setEditCallback(TriConsumer<PlayerResponse, Integer, Integer> editCallback) {
        this.editCallback = editCallback;
    }

    @Override
    public void setRemoveCallback(TriConsumer<PlayerResponse, Integer, Integer> removeCallback) {
        this.removeCallback = removeCallback;
    }

    @Override
    public void setInfoCallback(TriConsumer<PlayerResponse, Integer, Integer> infoCallback) {
        this.infoCallback = infoCallback;
    }

    @Override
    public void setContentClickCallBack(Consumer<PlayerResponse> callback) {
        this.contentClickCallBack = callback;
    }

    /**
     * Reaches only the views from the latest build.
     */
    private void forEachView(Consumer<V> action) {
        for (List<V> views : lines) {
            for (V view : views) action.accept(view);
        }
    }
}
