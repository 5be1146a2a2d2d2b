/*
 * Intro settings parsed by Jackson: a flag for whether the intro is shown, and the pages, each an
 * AttachmentResponse carrying only an image path.
 */
package com.renvato.models.responses.intro;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvato.models.responses.attachment.AttachmentResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Whether the intro is shown, and its pages.
 */
public class IntroResponse implements Serializable {

	@JsonProperty("active")
	private boolean active;

	@JsonProperty("images")
	private List<AttachmentResponse> images;

	public boolean getActive() {
		return active;
	}

	public List<AttachmentResponse> getImages() {
		return images;
	}
}
