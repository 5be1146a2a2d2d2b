package com.renvato.models.responses;

import android.content.Context;

import java.util.List;

/**
 * The real matches of one day, for the match list.
 */
public class RealMatch {

	private String date;

	private List<RealMatchResponse> responses;

	public RealMatch(String date, List<RealMatchResponse> responses) {
		this.date = date;
		this.responses = responses;
	}

	public List<RealMatchResponse> getResponses() {
		return responses;
	}

	/**
	 * The day as the match list heads it; the date is already formatted by the presenter.
	 */
	public String getDateFormat(Context context) {
		return date;
	}
}
