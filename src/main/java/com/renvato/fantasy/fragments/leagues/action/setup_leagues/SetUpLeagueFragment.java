/*
 * One form both creates and edits a league. A bundle without a league leaves mLeague null (create
 * mode); a league is copied into the widgets by fillView and later sent with updateLeague instead
 * of createLeague. The gameplay choice decides which fields show, which isValid checks and which
 * the request carries: draft uses trade review, draft time and seconds per pick, while transfer
 * uses team setup time. Team counts and pick times come from fixed lists in a key/value dialog,
 * and times from a date dialog followed by a time dialog. Changing the team count clears the
 * budget choice and asks the presenter for budgets again, which arrive in displayBudgets.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_leagues;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.radiobutton.ExtRadioButton;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.GalleryUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.BudgetAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.customizes.labels.LabelView;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.action.setup_teams.SetupTeamFragment;
import com.renvato.models.requests.LeagueRequest;
import com.renvato.models.responses.BudgetResponse;
import com.renvato.models.responses.LeagueResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import java8.util.function.Consumer;

/**
 * Creates a private league, or edits the one passed in. Settings a league cannot change once it
 * is under way (viewsOngoing) are locked when editing a started league.
 */
public class SetUpLeagueFragment extends BaseMvpFragment<ISetupLeagueView, ISetUpLeaguePresenter<ISetupLeagueView>> implements ISetupLeagueView {
    /**
     * These strings are the values put into LeagueRequest and compared against the league being
     * edited.
     */
    public static final String GAMEPLAY_TRANSFER = "transfer";
    public static final String GAMEPLAY_DRAFT = "draft";
    public static final String TYPE_OPEN = "open";
    public static final String TYPE_PRIVATE = "private";
    public static final String SCORING_REGULAR = "regular";
    public static final String SCORING_POINT_PER_STATS = "point_per_stats";
    /** League status before its owner starts it; settings stay editable only then. */
    public static final int STATUS_WAITING = 2;
    /**
     * Arguments key for the serialized league. Its absence means create mode.
     */
    private static final String KEY_LEAGUE = "key_league";
    /**
     * The shape written into the draft, team setup and start time fields.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * The only team counts offered in the number-of-users dialog.
     */
    private static final int[] NUMBER_OF_USERS = {4, 6, 8, 10, 12, 14, 16, 18, 20};
    /**
     * Draft pick time choices in seconds. Each one is shown through leagues_format_seconds.
     */
    private static final int[] SECONDS_PER_PICK = {30, 60, 90, 120};

    ExtTextView tvHeader;
    EditTextApp etLeagueName;
    CircleImageViewApp ivImagePick;
    RadioGroup rgLeagueType;
    ExtRadioButton rbOpenLeague;
    ExtRadioButton rbPrivateLeague;
    LabelView lvGamePlayOption;
    LinearLayout llTransfer;
    LinearLayout llDraft;
    LabelView lvNumberOfUsers;
    EditTextApp etNumberOfUser;
    LabelView lvBudgetOption;
    RecyclerView rvBudgetOption;
    LinearLayout llTradeReview;
    LabelView lvTradeReviewSetting;
    RadioGroup rgTradeReviewSetting;
    ExtRadioButton rbNoTradeReview;
    ExtRadioButton rbTradeReviewCreator;
    ExtRadioButton rbTradeReviewUsers;
    LabelView lvScoringSystem;
    RadioGroup rgScoringSystem;
    ExtRadioButton rbRegular;
    ExtRadioButton rbPointPerStats;
    LabelView lvDraftTime;
    EditTextApp etDraftTime;
    LabelView lvTimePerDraftPick;
    EditTextApp etTimePerDraftPick;
    LabelView lvTeamSetupTime;
    EditTextApp etTeamSetupTime;
    LabelView lvStartTime;
    EditTextApp etStartTime;
    EditTextApp etDescription;
    ExtTextView tvCreateLeague;
    View vKeyBoard;
    View[] viewsOngoing;

    private LeagueResponse mLeague;
    private BudgetAdapter mBudgetAdapter;
    /**
     * The form starts in transfer mode unless fillView finds a draft league.
     */
    private String mGameplayOption = GAMEPLAY_TRANSFER;
    /**
     * Stays null until a count is chosen or filled from the league. choose then opens its dialog
     * with nothing preselected.
     */
    private Integer mNumberOfUser;
    private Integer mSecondsPerPick;
    /**
     * Set only when an image is picked here. When editing without picking one, the request goes
     * out with a null logo.
     */
    private File mLogo;

    /**
     * A null league opens the screen to create one; otherwise the league is edited.
     */
    public static Bundle newBundle(LeagueResponse league) {
        Bundle bundle = new Bundle();
        if (league != null) {
            bundle.putSerializable(KEY_LEAGUE, league);
        }
        return bundle;
    }

    @Override
    public ISetUpLeaguePresenter<ISetupLeagueView> createPresenter() {
        return new SetUpLeaguePresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.setup_league_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.leagues_title;
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key, mLeague stays null and the screen creates a new league.
        if (getArguments() != null && getArguments().containsKey(KEY_LEAGUE)) {
            mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        mBudgetAdapter = new BudgetAdapter(getContext());
        rvBudgetOption.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvBudgetOption.setAdapter(mBudgetAdapter);
        // Defaults are set before fillView, so an edited league overrides them. A trade review
        // value fillView does not recognise keeps the no-review default.
        rbOpenLeague.setChecked(true);
        rbNoTradeReview.setChecked(true);
        rbRegular.setChecked(true);
        tvHeader.setText(mLeague == null ? R.string.leagues_create_new_league : R.string.leagues_edit_league);
        tvCreateLeague.setText(mLeague == null ? R.string.leagues_create_league : R.string.leagues_update_league);
        if (mLeague != null) {
            fillView(mLeague);
        }
        // Runs after fillView so the visible fields match the loaded league's gameplay.
        selectGameplay(mGameplayOption);
    }

    private void fillView(LeagueResponse league) {
        etLeagueName.setContent(league.getName());
        etDescription.setContent(league.getDescription());
        (TYPE_PRIVATE.equals(league.getLeagueType()) ? rbPrivateLeague : rbOpenLeague).setChecked(true);
        // Any value other than "draft", null included, is read as transfer.
        mGameplayOption = GAMEPLAY_DRAFT.equals(league.getGameplayOption()) ? GAMEPLAY_DRAFT : GAMEPLAY_TRANSFER;
        mNumberOfUser = league.getNumberOfUser();
        etNumberOfUser.setContent(String.valueOf(mNumberOfUser));
        // The league's budget is marked as selected before its budget list is requested.
        mBudgetAdapter.setSelectedId(league.getBudgetId());
        presenter.getBudgets(mNumberOfUser);
        // Only "creator" and "users" change the radio group. Anything else keeps rbNoTradeReview,
        // checked in initialized.
        if ("creator".equals(league.getTradeReview())) {
            rbTradeReviewCreator.setChecked(true);
        } else if ("users".equals(league.getTradeReview())) {
            rbTradeReviewUsers.setChecked(true);
        }
        (SCORING_POINT_PER_STATS.equals(league.getScoringSystem()) ? rbPointPerStats : rbRegular).setChecked(true);
        etDraftTime.setContent(league.getDraftTime());
        mSecondsPerPick = league.getTimePerDraftPick();
        // A null pick time leaves the field empty, which isValid counts as missing for a draft
        // league.
        etTimePerDraftPick.setContent(mSecondsPerPick == null ? "" : getString(R.string.leagues_format_seconds, mSecondsPerPick));
        etTeamSetupTime.setContent(league.getTeamSetupTime());
        etStartTime.setContent(league.getStartTime());
        Optional.from(league.getLogo()).doIfPresent(logo -> ivImagePick.setImageUri(logo));
        // Once a league is under way its rules stay as they are.
        if (!league.equalsStatus(STATUS_WAITING)) {
            // Only leagues whose status is not STATUS_WAITING get these views disabled.
            for (View view : viewsOngoing) {
                view.setEnabled(false);
            }
        }
    }

    void onClickImagePick() {
        GalleryUtils.pickFromGallery(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries a data URI is taken as the picked image. A cancelled pick
        // keeps the earlier logo.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The file is what the request uploads; the preview uses the URI string.
            mLogo = UriUtils.uri2File(uri);
            ivImagePick.setImageUri(uri.toString());
        }
    }

    void onInfoClick(View view) {
        int info;
        // Maps the tapped label to its help text. The default case covers the start time label and
        // any other id.
        switch (view.getId()) {
            case R.id.lvLeagueType:
                info = R.string.leagues_info_league_type;
                break;
            case R.id.lvGamePlayOption:
                info = R.string.leagues_info_gameplay_option;
                break;
            case R.id.lvNumberOfUsers:
                info = R.string.leagues_info_number_of_users;
                break;
            case R.id.lvBudgetOption:
                info = R.string.leagues_info_budget_option;
                break;
            case R.id.lvTradeReviewSetting:
                info = R.string.leagues_info_trade_review;
                break;
            case R.id.lvScoringSystem:
                info = R.string.leagues_info_scoring_system;
                break;
            case R.id.lvDraftTime:
                info = R.string.leagues_info_draft_time;
                break;
            case R.id.lvTimePerDraftPick:
                info = R.string.leagues_info_time_per_draft_pick;
                break;
            case R.id.lvTeamSetupTime:
                info = R.string.leagues_info_team_setup_time;
                break;
            default:
                info = R.string.leagues_info_start_time;
        }
        showMessage(getString(info));
    }

    void onClickGamePlayOption() {
        hideKeyboard();
    }

    void onClickTransfer() {
        selectGameplay(GAMEPLAY_TRANSFER);
    }

    void onClickDraft() {
        selectGameplay(GAMEPLAY_DRAFT);
    }

    // Draft leagues pick players in turns and trade them; transfer leagues set their teams up.
    private void selectGameplay(String gameplayOption) {
        mGameplayOption = gameplayOption;
        // Example: "draft" marks llDraft as selected and shows trade review, draft time and pick
        // time, while hiding team setup time. "transfer" does the opposite.
        boolean draft = GAMEPLAY_DRAFT.equals(gameplayOption);
        llDraft.setSelected(draft);
        llTransfer.setSelected(!draft);
        int draftOnly = draft ? View.VISIBLE : View.GONE;
        llTradeReview.setVisibility(draftOnly);
        lvDraftTime.setVisibility(draftOnly);
        etDraftTime.setVisibility(draftOnly);
        lvTimePerDraftPick.setVisibility(draftOnly);
        etTimePerDraftPick.setVisibility(draftOnly);
        lvTeamSetupTime.setVisibility(draft ? View.GONE : View.VISIBLE);
        etTeamSetupTime.setVisibility(draft ? View.GONE : View.VISIBLE);
    }

    void onClickNumberOfUser() {
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        for (int number : NUMBER_OF_USERS) {
            pairs.add(new ExtKeyValuePair(String.valueOf(number), String.valueOf(number)));
        }
        choose(pairs, mNumberOfUser, pair -> {
            // The key is the bare number; the value is the shown text, which for team counts is
            // the same number.
            mNumberOfUser = Integer.parseInt(pair.getKey());
            etNumberOfUser.setContent(pair.getValue());
            // The budgets on offer depend on the number of teams.
            mBudgetAdapter.setSelectedId(null);
            presenter.getBudgets(mNumberOfUser);
        });
    }

    void onClickBudgetOption() {
        hideKeyboard();
    }

    void onClickTradeReviewSetting() {
        hideKeyboard();
    }

    void onClickScoringSystem() {
        hideKeyboard();
    }

    void onClickDraftTime() {
        pickDateTime(etDraftTime);
    }

    void onClickTimePerDraftPick() {
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        for (int seconds : SECONDS_PER_PICK) {
            pairs.add(new ExtKeyValuePair(String.valueOf(seconds), getString(R.string.leagues_format_seconds, seconds)));
        }
        choose(pairs, mSecondsPerPick, pair -> {
            mSecondsPerPick = Integer.parseInt(pair.getKey());
            etTimePerDraftPick.setContent(pair.getValue());
        });
    }

    void onClickTeamSetupTime() {
        pickDateTime(etTeamSetupTime);
    }

    void onClickStartTime() {
        pickDateTime(etStartTime);
    }

    void onClickCreateLeague() {
        hideKeyboard();
        if (!isValid()) {
            return;
        }
        LeagueRequest request = new LeagueRequest();
        // Trimmed only after isValid has rejected empty names.
        request.setName(etLeagueName.getContent().trim());
        request.setLeagueType(rbPrivateLeague.isChecked() ? TYPE_PRIVATE : TYPE_OPEN);
        request.setGameplayOption(mGameplayOption);
        request.setNumberOfUser(mNumberOfUser);
        request.setBudgetId(mBudgetAdapter.getSelectedId());
        request.setScoringSystem(rbPointPerStats.isChecked() ? SCORING_POINT_PER_STATS : SCORING_REGULAR);
        // Only the fields of the chosen mode are filled, so text left in hidden fields from the
        // other mode is not sent.
        if (GAMEPLAY_DRAFT.equals(mGameplayOption)) {
            // Example: neither creator nor users checked sends "none".
            request.setTradeReview(rbTradeReviewCreator.isChecked() ? "creator" : rbTradeReviewUsers.isChecked() ? "users" : "none");
            request.setDraftTime(etDraftTime.getContent());
            request.setTimePerDraftPick(mSecondsPerPick);
        } else {
            request.setTeamSetupTime(etTeamSetupTime.getContent());
        }
        request.setStartTime(etStartTime.getContent());
        request.setDescription(etDescription.getContent().trim());
        // Null unless a new image was picked on this screen.
        request.setLogo(mLogo);
        // mLeague decides between creating a league and updating the one being edited.
        if (mLeague == null) {
            presenter.createLeague(request);
        } else {
            presenter.updateLeague(mLeague.getId(), request);
        }
    }

    // Every required field is checked, so each one left empty shows its error at once.
    private boolean isValid() {
        boolean valid = !etLeagueName.isEmpty(mActivity);
        valid &= !etNumberOfUser.isEmpty(mActivity);
        if (GAMEPLAY_DRAFT.equals(mGameplayOption)) {
            valid &= !etDraftTime.isEmpty(mActivity);
            valid &= !etTimePerDraftPick.isEmpty(mActivity);
        } else {
            valid &= !etTeamSetupTime.isEmpty(mActivity);
        }
        valid &= !etStartTime.isEmpty(mActivity);
        // The budget is checked only once every field passes, so its message does not pile on top
        // of field errors.
        if (valid && mBudgetAdapter.getSelectedId() == null) {
            showMessage(getString(R.string.leagues_message_choose_budget));
            return false;
        }
        return valid;
    }

    /**
     * The current value is preselected in the dialog as a string. The consumer runs with the
     * chosen pair.
     */
    private void choose(List<ExtKeyValuePair> pairs, Integer current, Consumer<ExtKeyValuePair> consumer) {
        hideKeyboard();
        ExtKeyValuePairDialogFragment.newInstance()
                .setValue(current == null ? null : String.valueOf(current))
                .setExtKeyValuePairs(pairs)
                .setOnSelectedConsumer(consumer)
                .show(getChildFragmentManager(), null);
    }

    private void pickDateTime(EditTextApp target) {
        hideKeyboard();
        // One Calendar starting at the current moment is shared by both dialogs. The time dialog
        // opens only after a date is set, so cancelling the date leaves the field unchanged. The
        // month from the date picker is 0-based, like Calendar's, so it is passed on as is.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(requireContext(), (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Locale.US keeps the digits and the yyyy-MM-dd HH:mm shape the same whatever the
                // device language.
                target.setContent(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void hideKeyboard() {
        // With nothing focused, there is no keyboard window to hide.
        View focus = mActivity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
            InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void updateSuccess(LeagueResponse response) {
        // The event is sent and the screen closed only after the user taps OK on the message.
        showMessage(getString(R.string.leagues_update_league_successfully), R.string.ok, v -> {
            bus.send(new LeagueEvent(0, response));
            Optional.from(mActivity).doIfPresent(Activity::finish);
        });
    }

    @Override
    public void openCreateTeam(LeagueResponse response) {
        // The bus gets the new league before the screen moves on to team setup.
        bus.send(new LeagueEvent(3, response));
        AloneFragmentActivity.with(this)
                .parameters(SetupTeamFragment.newBundle(response, null))
                .start(SetupTeamFragment.class);
        // Finishing here means going back from team setup skips this form.
        Optional.from(mActivity).doIfPresent(Activity::finish);
    }

    @Override
    public void displayBudgets(List<BudgetResponse> responses) {
        // A null response shows an empty budget list.
        mBudgetAdapter.setDataSet(responses == null ? new ArrayList<>() : responses);
    }
}
