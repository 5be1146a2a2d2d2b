package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An uploaded file: the stored name to send back in forms, and where to load it from.
 */
public class UploadResponse implements Serializable {

	@JsonProperty("file_machine_name")
	private String fileMachineName;

	@JsonProperty("path")
	private String path;

	public String getFileMachineName() {
		return fileMachineName;
	}

	public String getPath() {
		return path;
	}
}
