package com.renvato.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvato.models.responses.StatisticResponse;

import java.io.Serializable;

/**
 * A page of players together with the position counts of the team's current squad.
 */
public class ExtPagingResponse<T> extends PagingResponse<T> {

	@JsonProperty("statistic")
	private StatisticResponse statistic;

	public StatisticResponse getStatistic() {
		return statistic;
	}
}
