/*
 * Drives the v2 player-picking popup. On top of the shared popup fragment it binds its own views
 * by id and adds a back button and a value sort toggle with an animated arrow. valueDirection is
 * the shared sort state: initParams sets it to 0, toggleSort flips it, resets paging, clears the
 * list and reloads, and animateArrow reads the new value to turn the arrow. Player taps, search
 * and filter mirror the v1 popup fragment but use the v2 adapter, icon and hint.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup.v2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.adapters.v2.PlayerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailForLineupFragment;
import com.renvato.fantasy.fragments.leagues.player_pool.filter.FilterFragment;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.BasePlayerPopupFragment;

public class PlayerPopupFragment extends BasePlayerPopupFragment<IPlayerPopupView, IPlayerPopupPresenter<IPlayerPopupView>> implements IPlayerPopupView {

    /**
     * Sort arrow, assigned by the generated binding and rotated by animateArrow.
     */
    @BindView(R.id.sortValue)
    ImageView icSoft;

    @Override
    protected void bindView(View view) {
        // Fills the base class's shared view fields by hand; in this layout the search bar has the
        // id svSearch2.
        tvBank = view.findViewById(R.id.tvBank);
        rvPlayer = view.findViewById(R.id.rvPlayer);
        svSearchView = view.findViewById(R.id.svSearch2);
        tvBankLabel = view.findViewById(R.id.tvBankLabel);
    }

    @Override
    public IPlayerPopupPresenter<IPlayerPopupView> createPresenter() {
        return new PlayerPopupDataPresenter(getAppComponent());
    }

    /**
     * toggleSort flips valueDirection between 0 and 1 and reloads; the arrow then turns for the
     * new value.
     */
    @OnClick(R.id.softContainer)
    void doSoft (){
        // Swapping these two calls would turn the arrow for the old direction rather than the new
        // one.
        toggleSort();
        animateArrow();
    }

    @OnClick(R.id.imgBack) void doBack(){
        // Back closes the whole host activity rather than popping only this fragment.
        requireActivity().finish();
    }

    @Override
    protected void initParams() {
        // Starting at 0 means the first toggle moves to 1 and the arrow turns from 0 to 180
        // degrees.
        valueDirection = 0;
    }

    @Override
    protected void toggleSort(){
        // Paging restarts at page 1 and the list is emptied into a loading state before the
        // reload, so old rows never mix with newly sorted ones.
        page = 1;
        rvPlayer.clear();
        rvPlayer.startLoading();
        // Both -1 and 1 go to 0, and 0 goes to 1; any other value is left as it is. Starting from
        // -1, successive toggles give 0, 1, 0, 1.
        switch (valueDirection) {
            case -1:
                valueDirection = 0;
                break;
            case 0:
                valueDirection = 1;
                break;
            case 1:
                valueDirection = 0;
                break;
        }
        // Inherited refresh reloads the list after the state has been reset.
        refresh();
    }

    @Override
    protected void setupSearchView() {
        // Only the icon differs from the v1 search setup; the filter screen gets the same tag,
        // position and club arguments.
        svSearchView.getFilter().setImageResource(R.drawable.ic_filter_2);

        svSearchView.setFilerConsumer(v -> AloneFragmentActivity.with(PlayerPopupFragment.this)
                .parameters(FilterFragment.newBundle("PlayerPopupFragment", String.valueOf(mainPosition), filterClubs, true))
                .start(FilterFragment.class));

        svSearchView.getSearchView().setHint(R.string.pick_players_search_label);
        // The query is trimmed, so text made only of spaces becomes an empty query.
        svSearchView.setSearchConsumer(s -> onPerformSearch(s.trim()));
    }

    @Override
    protected BasePlayerAdapter getPlayerAdapter() {
        return new PlayerAdapter(getContext(),
                (response, aBoolean) -> {
                    // gamePlay 1111 opens the player-list detail. The selection value is -3 when
                    // the adapter's flag is true, otherwise 1 or 0 from getSelected().
                    if (gamePlay == 1111) {
                        PlayerDetailForLineupFragment.start(PlayerPopupFragment.this, response, -1,
                                getString(R.string.player_list),
                                league.getGameplayOption(),
                                aBoolean ? -3 : (response.getSelected() ? 1 : 0),
                                mainPosition, order);
                    } else {
                        // Other modes open the lineup detail with 8888, the game week and the
                        // "transfer" tag, passing only 1 or 0 for selection.
                        PlayerDetailForLineupFragment.start(PlayerPopupFragment.this, response, -1,
                                getString(R.string.lineup),
                                response.getSelected() ? 1 : 0,
                                8888, gameWeek, "transfer", mainPosition, -1);
                    }
                }
                , (response, integer) -> {
                    // The direct-add callback ignores its integer and sends the player to the
                    // lineup.
                    sendToLineup(response);
                });
    }

    private void animateArrow() {
        ObjectAnimator animator;
        // Direction 0 turns the arrow from 180 back to 0 degrees. Any other value, in practice 1,
        // turns it from 0 to 180.
        if (valueDirection == 0) {
            animator = ObjectAnimator.ofFloat(icSoft, "rotation", 180f, 0f);
        } else {
            animator = ObjectAnimator.ofFloat(icSoft, "rotation", 0f, 180f);
        }
        // Each tap builds a new 350 ms animator with a linear interpolator, so the arrow turns at
        // a constant rate.
        animator.setDuration(350);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    @Override
    public int getResourceId() {
        // Layout for the v2 screen, which must contain the ids bound above and in the base
        // binding.
        return R.layout.player_popup_fragment_2;
    }

}
