package com.renvato.models.responses.stats;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.renvato.models.responses.PlayerResponse;

/**
 * One row of the player statistics list: either a section header naming a stat key, or a player.
 * The first and last player of a section are flagged so the list can round its ends.
 */
public class StatResponse extends JSectionEntity {
	private final boolean header;
	private final boolean showViewAll;
	private boolean startSection;
	private boolean endSection;
	private PlayerResponse player;
	private String headerLabel;

	/**
	 * A player row.
	 */
	public StatResponse(boolean header, boolean showViewAll, boolean endSection, PlayerResponse player) {
		this.header = header;
		this.showViewAll = showViewAll;
		this.endSection = endSection;
		this.player = player;
	}

	/**
	 * A header row for the stat key headerLabel. sectionIndex is accepted for the caller's layout
	 * and not kept: a header has no section ends.
	 */
	public StatResponse(boolean header, boolean showViewAll, int sectionIndex, String headerLabel) {
		this.header = header;
		this.showViewAll = showViewAll;
		this.headerLabel = headerLabel;
	}

	@Override
	public boolean isHeader() {
		return header;
	}

	public boolean isShowViewAll() {
		return showViewAll;
	}

	public boolean isStartSection() {
		return startSection;
	}

	public void setStartSection(boolean startSection) {
		this.startSection = startSection;
	}

	public boolean isEndSection() {
		return endSection;
	}

	public void setEndSection(boolean endSection) {
		this.endSection = endSection;
	}

	public PlayerResponse getPlayer() {
		return player;
	}

	public String getHeaderLabel() {
		return headerLabel;
	}
}
