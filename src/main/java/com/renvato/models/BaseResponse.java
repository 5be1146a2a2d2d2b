/*
 * Generic holder that Jackson fills field by field from the annotated keys; the type the caller
 * asks Jackson for decides what T becomes when "data" is parsed.
 */
package com.renvato.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Envelope of every API answer: "success" tells whether "data" holds the result; otherwise
 * "message" says why.
 */
public class BaseResponse<T> implements Serializable {

	@JsonProperty("success")
	private boolean success;

	@JsonProperty("data")
	private T response;

	/**
	 * Has no setter, so only parsing sets it.
	 */
	@JsonProperty("message")
	private String message;

	/**
	 * Kept untyped, so Jackson turns a JSON object found here into a map.
	 */
	@JsonProperty("meta")
	private Object meta;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public T getResponse() {
		return response;
	}

	public void setResponse(T response) {
		this.response = response;
	}

	public String getMessage() {
		return message;
	}

	public Object getMeta() {
		return meta;
	}

	public void setMeta(Object meta) {
		this.meta = meta;
	}
}
