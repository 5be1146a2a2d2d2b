package com.renvato.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.TeamResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list ("data"). Some lists also carry extra values:
 * the caller's team (rankings), the game week or round shown, and the trade request quota.
 */
public class PagingResponse<T> implements Serializable {

	@JsonProperty("data")
	private List<T> data;

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("gameweek")
	private GameWeekResponse gameweek;

	@JsonProperty("round")
	private int round;

	@JsonProperty("total_round")
	private long totalRound;

	@JsonProperty("current_trade_request")
	private int currentTradeRequest;

	@JsonProperty("max_trade_request")
	private int maxTradeRequest;

	@JsonProperty("pending_trade_request")
	private int pendingTradeRequest;

	public List<T> getData() {
		return data;
	}

	public TeamResponse getTeam() {
		return team;
	}

	public GameWeekResponse getGameweek() {
		return gameweek;
	}

	public int getRound() {
		return round;
	}

	public long getTotalRound() {
		return totalRound;
	}

	public int getCurrentTradeRequest() {
		return currentTradeRequest;
	}

	public int getMaxTradeRequest() {
		return maxTradeRequest;
	}

	public int getPendingTradeRequest() {
		return pendingTradeRequest;
	}

	/**
	 * Trade requests the team may still send: the maximum less those sent and those pending,
	 * never below 0, e.g. max 3, current 1, pending 1 gives "1/3".
	 */
	public String getTradeRequestLeftDisplay() {
		int left = Math.max(0, maxTradeRequest - currentTradeRequest - pendingTradeRequest);
		return left + "/" + maxTradeRequest;
	}
}
