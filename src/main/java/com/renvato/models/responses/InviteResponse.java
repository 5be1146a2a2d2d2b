/*
 * Carries only the receiver's id, matching FriendResponse's Integer id; it is null if the key is
 * absent.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An invitation sent to a friend.
 */
public class InviteResponse implements Serializable {

	@JsonProperty("receiver_id")
	private Integer receiverId;

	public Integer getReceiverId() {
		return receiverId;
	}
}
