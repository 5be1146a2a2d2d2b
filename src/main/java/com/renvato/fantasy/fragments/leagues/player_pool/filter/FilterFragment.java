/*
 * Builds two single-choice lists. The four positions are made here, and the clubs are requested
 * from the presenter once the fragment is initialised. The position and club keys passed in are
 * preselected. The club preselection happens only in displayClubs, because no club rows exist
 * before the clubs arrive. On apply, the selected keys are read back from the adapters and sent on
 * the bus, then the activity finishes. When the position block is hidden, no position is sent.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.filter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.FilterGlobalAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.PlayerQueryEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.RealClubResponse;
import com.renvato.utilities.PlayerUtils;

import java.util.List;

/**
 * Filter of a player list by position and club (one of each, or none). The choice goes back on
 * the bus as a PlayerQueryEvent from the caller's name: the club, and the position as its query.
 */
public class FilterFragment extends BaseMvpFragment<IFilterView, IFilterPresenter<IFilterView>> implements IFilterView {
    private static final String KEY_FROM = "key_from";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_CLUBS = "key_clubs";
    private static final String KEY_HIDE_POSITION = "key_hide_position";
    /**
     * Position rows get the keys 0 to 3, the same numbers the position text is looked up by.
     */
    private static final int POSITIONS = 4;

    ExtTextView tvHeader;
    RecyclerView rvFilterByPosition;
    RecyclerView rvFilterByClub;
    ExtTextView tvApplyFilter;
    View filterPosition;

    private FilterGlobalAdapter positionAdapter;
    private FilterGlobalAdapter clubAdapter;

    /**
     * @param hidePosition true where the caller already fixes the position
     */
    public static Bundle newBundle(String from, String position, String clubs, boolean hidePosition) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FROM, from);
        bundle.putString(KEY_POSITION, position);
        bundle.putString(KEY_CLUBS, clubs);
        bundle.putBoolean(KEY_HIDE_POSITION, hidePosition);
        return bundle;
    }

    @Override
    public IFilterPresenter<IFilterView> createPresenter() {
        return new FilterPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.filter_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.playerpool_filter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // The visibility set here is read again in onApplyFilter: while the block is hidden, any
        // preselected position is left out of the event.
        filterPosition.setVisibility(args.getBoolean(KEY_HIDE_POSITION) ? View.GONE : View.VISIBLE);
        positionAdapter = new FilterGlobalAdapter(0, requireContext(), this::selectOne);
        clubAdapter = new FilterGlobalAdapter(1, requireContext(), this::selectOne);
        for (int position = 0; position < POSITIONS; position++) {
            positionAdapter.getDataSet().add(new ExtKeyValuePair(String.valueOf(position),
                    PlayerUtils.getPositionText(requireContext(), position, true)));
        }
        // The passed position is matched against the row keys built above, so it has to be one of
        // the strings 0 to 3.
        String selected = args.getString(KEY_POSITION);
        if (selected != null) {
            positionAdapter.setSelectedByKey(selected);
        }
        rvFilterByPosition.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvFilterByPosition.setAdapter(positionAdapter);
        rvFilterByClub.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvFilterByClub.setAdapter(clubAdapter);
    }

    @Override
    protected void initialized() {
        presenter.getRealClubs();
    }

    /**
     * One choice per list: a tap selects the row, a tap on the selected row clears it.
     */
    private void selectOne(FilterGlobalAdapter adapter, ExtKeyValuePair pair) {
        // Read before clearAllSelected, which resets this row too. Read afterwards it would always
        // be true, and the selected row could never be cleared.
        boolean select = !pair.isSelected();
        adapter.clearAllSelected();
        pair.setSelected(select);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void displayClubs(List<RealClubResponse> clubResponses) {
        // Cleared first, so a repeated load replaces the clubs instead of listing them twice.
        clubAdapter.getDataSet().clear();
        for (RealClubResponse club : clubResponses) {
            clubAdapter.getDataSet().add(new ExtKeyValuePair(String.valueOf(club.getId()), club.getName()));
        }
        // Club rows are keyed by club id written as a string, so the passed value has to be an id
        // in that form to be preselected.
        String clubs = requireArguments().getString(KEY_CLUBS);
        if (clubs != null) {
            clubAdapter.setSelectedByKey(clubs);
        }
        clubAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the key of the first selected row, or null when none is selected; selectOne keeps at
     * most one selected.
     */
    private static String selectedKey(FilterGlobalAdapter adapter) {
        for (ExtKeyValuePair pair : adapter.getDataSet()) {
            if (pair.isSelected()) {
                return pair.getKey();
            }
        }
        return null;
    }

    void onApplyFilter() {
        // The caller's name from the bundle travels back with the choice. A null club or query
        // means nothing was picked in that list.
        bus.send(new PlayerQueryEvent.Builder()
                .tag(0)
                .from(requireArguments().getString(KEY_FROM))
                .club(selectedKey(clubAdapter))
                .query(filterPosition.getVisibility() == View.VISIBLE ? selectedKey(positionAdapter) : null)
                .build());
        mActivity.finish();
    }
}
