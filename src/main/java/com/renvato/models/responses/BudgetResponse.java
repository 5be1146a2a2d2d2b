package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A budget option for a new league: its id and the amount.
 */
public class BudgetResponse implements Serializable {

	@JsonProperty("id")
	private Integer id;

	@JsonProperty("value")
	private Long value;

	public Integer getId() {
		return id;
	}

	public Long getValue() {
		return value;
	}
}
