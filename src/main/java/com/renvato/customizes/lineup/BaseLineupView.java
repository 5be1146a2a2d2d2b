/*
 * Declares the contract for a lineup of player views of type V. A lineup is filled from an array
 * of players and a formation, given either as a string or as an int array. It switches how players
 * are shown and which edits are allowed. Add, edit, remove and info actions are reported through
 * callbacks that carry a player or a view plus two integers.
 */
package com.renvato.customizes.lineup;

import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.function.TriConsumer;

import java.util.ArrayList;

import java8.util.function.Consumer;

public interface BaseLineupView<V extends BasePlayerView> {

    ArrayList<PlayerResponse> getPlayersList();

    void setupLineup(PlayerResponse[] players, String formation);
    void setupLineup(PlayerResponse[] players, int[] formationStructure);

    void setAddable(boolean addable);
    void setEditable(boolean editable);
    void setRemovable(boolean removable);

    void setDisplayPoint(boolean display);
    void setDisplayH2HName(boolean display);

    void setDisplayClub(boolean display);
    void setShowTransferValues(boolean showTransferValues);
    void displayByName(boolean displayByName);

    /**
     * Unlike the edit, remove and info callbacks, the add callback passes the player view V rather
     * than a PlayerResponse.
     */
    void setAddCallback(TriConsumer<V, Integer, Integer> addCallback);
    void setEditCallback(TriConsumer<PlayerResponse, Integer, Integer> editCallback);
    void setRemoveCallback(TriConsumer<PlayerResponse, Integer, Integer> removeCallback);
    void setInfoCallback(TriConsumer<PlayerResponse, Integer, Integer> infoCallback);

    void setPlayers(PlayerResponse[] players);
    void setEmptyFormation();
    void setFormation(String formation);

    int getOrder(int position);
    V getPlayerView(int position, int order);
    /**
     * order is a boxed Integer, so null can be passed here, unlike the int order taken by
     * getPlayerView and removePlayer.
     */
    V addPlayer(PlayerResponse playerResponse, int position, Integer order);
    void removePlayer(PlayerResponse playerResponse, int order);

    void setContentClickCallBack(Consumer<PlayerResponse> callback);
    boolean isFullPosition(int position);
    boolean isSetupComplete();
    void justifyContent(int gravity);

    void notifyDataSetChanged();
}
