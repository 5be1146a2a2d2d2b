/*
 * Receives month options and game-week options together, in that order, to fill the two filter
 * lists.
 */
package com.renvato.fantasy.global.league.filtter;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.views.IBaseMvpView;

import java.util.List;

interface FilterGlobalGlobalView extends IBaseMvpView {
    void displayFilterOption(List<ExtKeyValuePair> options, List<ExtKeyValuePair> options2);
}
