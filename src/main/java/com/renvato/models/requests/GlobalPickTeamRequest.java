package com.renvato.models.requests;

import com.google.gson.Gson;

/**
 * One filter of a pitch-view request: "rela"."property" "operator" "value", e.g. the team round's
 * formation equal to "4-4-2", optionally limited to one game week. toJson() gives the text that
 * callers put into the "filter" list.
 */
public class GlobalPickTeamRequest {
	private final String property;
	private final String operator;
	private final String value;
	private final String rela;
	private final String gameweek;

	private GlobalPickTeamRequest(Builder builder) {
		this.property = builder.property;
		this.operator = builder.operator;
		this.value = builder.value;
		this.rela = builder.rela;
		this.gameweek = builder.gameWeek;
	}

	/**
	 * E.g. {"property":"formation","operator":"eq","value":"4-4-2","rela":"team_round","gameweek":"5"};
	 * a game week never set is left out.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}

	public static class Builder {
		private String property;
		private String operator;
		private String value;
		private String rela;
		private String gameWeek;

		public Builder setProperty(String property) {
			this.property = property;
			return this;
		}

		public Builder setOperator(String operator) {
			this.operator = operator;
			return this;
		}

		public Builder setValue(String value) {
			this.value = value;
			return this;
		}

		public Builder setRela(String rela) {
			this.rela = rela;
			return this;
		}

		public Builder setGameWeek(String gameWeek) {
			this.gameWeek = gameWeek;
			return this;
		}

		public GlobalPickTeamRequest build() {
			return new GlobalPickTeamRequest(this);
		}
	}
}
