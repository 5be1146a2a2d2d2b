/*
 * Bottom-sheet dialog that lists matches grouped by week under a round title. Callers set it up
 * with the chained setters setRound and setMatchList before it is shown. onViewCreated then fills
 * the title and gives the list to the adapter created in onCreate. When shown, the sheet opens
 * fully expanded with a peek height of the whole display. The close icon dismisses it.
 */
package com.renvato.fantasy.global.bottomSheet;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.fantasy.R;
import com.renvato.models.responses.RealMatch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class MatchWeekBottomSheet extends BottomSheetDialogFragment {
	@BindView(R.id.matchWeekTitle)
	TextView mTitle;

	@BindView(R.id.matchWeekFightRcv)
	RecyclerView mMatchWeekRcv;

	private MatchWeekAdapter matchWeekAdapter;

	/**
	 * 0 stands for no round, and the title then gets an empty string.
	 */
	private int round;

	/**
	 * Read once in onViewCreated, so calling setMatchList after the view exists does not refresh
	 * the list.
	 */
	private List<RealMatch> realMatchLists;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs once per fragment instance, while onCreateView can run again. Creating the
		// adapter here keeps one adapter across view recreation.
		matchWeekAdapter = new MatchWeekAdapter();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.match_week_dialog_fragment, container, false);
		// Fills the @BindView fields and the close click handler through
		// MatchWeekBottomSheet_ViewBinding.
		ButterKnife.bind(this, view);
		return view;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		// The sheet container is only looked up once the dialog is shown, so its behaviour is set
		// up in the show listener.
		dialog.setOnShowListener(dialogInterface -> {
			BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
			FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
			BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
			// Resources.getSystem() gives the full display height, so the peek height covers the
			// screen. Together with STATE_EXPANDED, the sheet opens fully instead of part way.
			int metricsHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
			behavior.setPeekHeight(metricsHeight);
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		});
		return dialog;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// For example, round 3 puts "3" into the title format, and round 0 puts in "".
		mTitle.setText(getString(R.string.match_week_title_format, round == 0 ? "" : String.valueOf(round)));
		mMatchWeekRcv.setHasFixedSize(true);
		mMatchWeekRcv.setAdapter(matchWeekAdapter);

		// With nested scrolling off, scrolling the list is not passed on to the bottom sheet as
		// nested scroll events.
		ViewCompat.setNestedScrollingEnabled(mMatchWeekRcv, false);
		// A null or empty list leaves the adapter with no items.
		if (!CollectionUtils.isNullOrEmpty(realMatchLists))
			matchWeekAdapter.setNewInstance(realMatchLists);
	}

	@OnClick(R.id.matchWeekIconClose)
	public void doCloseDialog() {
		// getDialog() can be null, so dismiss is only called when a dialog exists.
		Optional.from(getDialog()).doIfPresent(Dialog::dismiss);
	}

	/**
	 * Returns this so it can be chained with setMatchList.
	 */
	public MatchWeekBottomSheet setRound(int id) {
		round = id;
		return this;
	}

	public MatchWeekBottomSheet setMatchList(List<RealMatch> requests) {
		realMatchLists = requests;
		return this;
	}
}
