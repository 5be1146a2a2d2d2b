/*
 * Holds only an image path, filled by Jackson from "path"; IntroResponse uses it for its list of
 * pages.
 */
package com.renvato.models.responses.attachment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A stored image.
 */
public class AttachmentResponse implements Serializable {

	@JsonProperty("path")
	private String path;

	public String getPath() {
		return path;
	}
}
