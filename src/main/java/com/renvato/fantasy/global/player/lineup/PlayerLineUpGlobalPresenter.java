/*
 * Keeps running team-value and bank totals for the lineup screen and hands them to the subclass
 * through displayBudget. A calculatorBudget call with type 0 seeds the bank from the team's
 * current budget and adds every listed player's transfer value to the team value. With a pick
 * player, type 1 moves that player's value from the bank to the team and type 2 moves it back.
 * Totals accumulate across calls, so resetValues must come before a fresh type 0 call, as the
 * fragment's setLineup does.
 */
package com.renvato.fantasy.global.player.lineup;

import com.zenvelio.collection.CollectionUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public abstract class PlayerLineUpGlobalPresenter<V extends IPlayerLineUpGlobalView> extends BaseDataPresenter<V>
        implements IPlayerLineUpGlobalPresenter<V> {

    /**
     * Values of calculatorBudget's type argument.
     */
    public static final int CREATE_TEAM_VALUES = 0;
    public static final int PLUSH_TEAM_VALUES = 1;
    public static final int MINUS_TEAM_VALUES = 2;

    protected Long mTotalTeamValues = 0L;
    protected Long mTotalBankValues = 0L;

    public PlayerLineUpGlobalPresenter(AppComponent serviceComponent) {
        super(serviceComponent);
    }

    @Override
    public void calculatorBudget(List<PlayerResponse> playerResponseList, TeamResponse teamResponse, PlayerResponse pickPlayer, int type) {
        //in case we just pick team, then assign value to budget
        if (type == CREATE_TEAM_VALUES) {
            if (teamResponse != null) {
                // A null team leaves the bank total unchanged.
                mTotalBankValues = teamResponse.getCurrentBudget();
            }

            if (!CollectionUtils.isNullOrEmpty(playerResponseList)) {
                for (PlayerResponse item : playerResponseList) {
                    // Adds to the existing total rather than replacing it.
                    mTotalTeamValues += item.getTransferValue();
                }
            }
        }

        //control the budget with player exchange
        if (pickPlayer != null) {
            // Example: a team value of 80,000,000 and a bank of 20,000,000, with a 6,000,000 pick
            // of type 1, gives 86,000,000 and 14,000,000; type 2 reverses it, and the sum stays
            // 100,000,000.
            if (type == PLUSH_TEAM_VALUES) {
                mTotalTeamValues += pickPlayer.getTransferValue();
                mTotalBankValues -= pickPlayer.getTransferValue();
            } else if (type == MINUS_TEAM_VALUES) {
                mTotalTeamValues -= pickPlayer.getTransferValue();
                mTotalBankValues += pickPlayer.getTransferValue();
            }
        }

        //update team view
        displayBudget(teamResponse);
    }

    protected abstract void displayBudget(TeamResponse teamResponse);

    @Override
    public long getTotalTeamValues() {
        return mTotalTeamValues;
    }

    @Override
    public long getTotalBankValues() {
        return mTotalBankValues;
    }

    @Override
    public void resetValues() {
        // Zeroes both totals so that the next type 0 call starts fresh.
        mTotalTeamValues = mTotalBankValues = 0L;
    }
}
