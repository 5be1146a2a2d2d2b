/*
 * Runs a screen's lifecycle and relays it to the presenter and to RxLifecycle. onAttach takes the
 * host activity and injects the modules, onCreate builds the presenter and feeds it arguments and
 * saved state, onCreateView inflates and binds the layout, and onViewCreated attaches the
 * presenter. Resume and visibility changes both go through runInitialized, so a screen's first
 * load waits until its view exists and it is shown. Teardown mirrors set-up: the view's end
 * detaches the presenter and resets the initialisation flag, and the fragment's end destroys the
 * presenter. Each callback also pushes its FragmentEvent into one subject that the bind methods
 * read.
 */
package com.renvato.common.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.renvato.application.AppContext;
import com.renvato.common.activities.BaseAppCompatActivity;
import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.di.AppComponent;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;
import com.renvato.interactors.service.IApiService;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import java8.util.function.Consumer;

/**
 * Base of every screen: inflates {@link #getResourceId()}, binds its views, attaches the presenter
 * from {@link #createPresenter()} while the view lives, and serves its lifecycle to RxLifecycle.
 */
public abstract class BaseMvpFragment<V extends IBaseMvpView, P extends IBaseDataPresenter<V>> extends Fragment
        implements IBaseMvpView, IBaseFragment, IResourceFragment {
    @Inject
    protected RxBus<IEvent> bus;
    @Inject
    protected IDataModule dataModule;
    @Inject
    protected IDbModule dbModule;
    @Inject
    protected IApiService apiService;

    /**
     * Created once per fragment instance in onCreate, so it outlives each view: attached in
     * onViewCreated, detached in onDestroyView, destroyed in onDestroy.
     */
    protected P presenter;
    /**
     * Set in onAttach by casting the host, so a host that is not a BaseAppCompatActivity fails
     * there with a ClassCastException.
     */
    protected BaseAppCompatActivity mActivity;
    /**
     * Holds the onEvent subscriptions; it is only cleared in onDestroy, and subscriptions bound to
     * DESTROY_VIEW end earlier through their lifecycle transformer.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /** 1: to be initialised again when next shown; 2: initialised (set by initialized()). */
    protected int fragmentState;

    /**
     * A BehaviorSubject replays the latest event, so a transformer made mid-life, such as by
     * bindToLifecycle, knows which state the fragment is in now.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Null whenever no loading dialog is showing; showLoading uses this as its flag.
     */
    private Dialog loadingDialog;
    /**
     * Reset in onDestroyView, so a view created again, e.g. on return from the back stack, runs
     * initialized once more.
     */
    private boolean initializedDone;

    public abstract P createPresenter();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseAppCompatActivity) context;
        // The raw cast lets one inject method on the component serve every subclass whatever its
        // type arguments; Dagger then fills the fields declared in this base class.
        getAppComponent().inject((BaseMvpFragment) this);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are handed over first and saved state after, so restoreInstanceState can
        // overwrite what processArguments set.
        presenter = createPresenter();
        presenter.processArguments(getArguments());
        if (savedInstanceState != null) {
            presenter.restoreInstanceState(savedInstanceState);
        }
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getResourceId(), container, false);
        bindButterKnife(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the view only once it is inflated and bound; the unchecked cast
        // assumes the subclass implements V.
        presenter.attachView((V) this);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // Emitted before runInitialized, so streams started in initialized see RESUME as the
        // current event.
        runInitialized();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists or while paused; then the next onResume
        // performs the check instead.
        if (isResumed()) {
            runInitialized();
        }
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before the super call, so bound streams end while the
        // fragment is still in its earlier state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the presenter is only set once onCreate has run.
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Order matters: view-bound streams end first, then the loading dialog is closed, then the
        // presenter drops the view and clears its own subscriptions.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        showLoading(false);
        presenter.detachView();
        initializedDone = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // clear rather than dispose leaves the composite usable if the instance is created again.
        mCompositeDisposable.clear();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    /**
     * Runs once per view, when the screen is first resumed while shown to the user (a pager page
     * that is out of sight waits until it is shown). The views and the subclass's own set-up from
     * onViewCreated are there by then.
     */
    @SuppressWarnings("deprecation")
    private void runInitialized() {
        // Example: first resume while shown, initializedDone false, so initialized runs; later
        // resumes skip it unless a subclass sets fragmentState to 1. An override of initialized
        // that skips the super call leaves fragmentState at 1, and initialized then runs on every
        // resume.
        if ((!initializedDone || fragmentState == 1) && getView() != null && getUserVisibleHint()) {
            initializedDone = true;
            initialized();
        }
    }

    /**
     * Hook for a screen's first loading; see runInitialized.
     */
    protected void initialized() {
        fragmentState = 2;
    }

    /**
     * Receives the bus's events of the given type on the main thread; a subscription made while the
     * view exists ends with the view, one made before it ends with the fragment.
     */
    protected <E extends IEvent> void onEvent(Class<E> type, Consumer<E> action) {
        // The end is chosen when subscribing: called from onCreate (no view yet) the stream lasts
        // until DESTROY; called from onViewCreated it lasts until DESTROY_VIEW.
        FragmentEvent end = getView() != null ? FragmentEvent.DESTROY_VIEW : FragmentEvent.DESTROY;
        // observeOn moves delivery to the main thread, so the action may touch views.
        mCompositeDisposable.add(bus.toObservable(type)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<E>bindUntilEvent(end))
                .subscribe(action::accept));
    }

    @Override
    public void bindButterKnife(@NonNull View parentView) {
        ButterKnife.bind(this, parentView);
    }

    /**
     * Called by the host once the screen is in place: shows the screen's title in the toolbar.
     * Screens add their own toolbar set-up after the super call.
     */
    @CallSuper
    @Override
    public void initToolbar(@NonNull ActionBar actionBar) {
        String title = getTitleString();
        if (TextUtils.isEmpty(title)) {
            // Example: getTitleString null and getTitleId 0 gives "", which clears the toolbar
            // title rather than keeping the previous screen's.
            title = getTitleId() != 0 ? getString(getTitleId()) : "";
        }
        mActivity.setToolbarTitle(title);
    }

    @Override
    public AppComponent getAppComponent() {
        return getAppContext().getComponent();
    }

    @Override
    public AppContext getAppContext() {
        // requireContext throws when the fragment is not attached.
        return (AppContext) requireContext().getApplicationContext();
    }

    /**
     * The title's string resource, 0 for none.
     */
    @Override
    public int getTitleId() {
        return 0;
    }

    /**
     * The title as text, null for none (then {@link #getTitleId()} is used).
     */
    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void showMessage(String message) {
        // One OK button that only closes the box.
        showMessage(message, android.R.string.ok, null);
    }

    @Override
    public void showMessage(String message, int btnTitleRes, Consumer<Void> consumer) {
        showDialog(message, btnTitleRes, 0, consumer, null);
    }

    @Override
    public void showMessage(int messageRes, int btnTitleRes, Consumer<Void> consumer) {
        showDialog(getString(messageRes), btnTitleRes, 0, consumer, null);
    }

    @Override
    public void showMessage(String message, int btnTitleRes, int btnCancelTitleRes, Consumer<Void> consumer, Consumer<Void> cancelConsumer) {
        showDialog(message, btnTitleRes, btnCancelTitleRes, consumer, cancelConsumer);
    }

    @Override
    public void showMessage(int messageRes, int btnTitleRes, int btnCancelTitleRes, Consumer<Void> consumer, Consumer<Void> cancelConsumer) {
        showDialog(getString(messageRes), btnTitleRes, btnCancelTitleRes, consumer, cancelConsumer);
    }

    /**
     * A message box; a button with no consumer just closes it.
     */
    private void showDialog(String message, int btnTitleRes, int btnCancelTitleRes, Consumer<Void> consumer, Consumer<Void> cancelConsumer) {
        // Not attached: the message is dropped silently.
        if (getContext() == null) return;
        // Not cancelable, so back or a touch outside cannot close it; only the buttons do, and
        // each passes null to its Consumer of Void.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btnTitleRes, (dialog, which) -> {
                    dialog.dismiss();
                    if (consumer != null) consumer.accept(null);
                });
        // A cancel resource of 0 means a single button, as every overload without a cancel
        // resource passes.
        if (btnCancelTitleRes != 0) {
            builder.setNegativeButton(btnCancelTitleRes, (dialog, which) -> {
                dialog.dismiss();
                if (cancelConsumer != null) cancelConsumer.accept(null);
            });
        }
        builder.show();
    }

    @Override
    public RxBus<IEvent> getRxBus() {
        return bus;
    }

    @Override
    public void showLoading(boolean show) {
        // A second show(true) while one is open is ignored, and show(false) with none open does
        // nothing, so calls need not be paired exactly.
        if (show && loadingDialog == null && getContext() != null) {
            loadingDialog = new Dialog(requireContext());
            loadingDialog.setCancelable(false);
            // The dialog's whole content is a bare ProgressBar.
            loadingDialog.setContentView(new ProgressBar(requireContext()));
            loadingDialog.show();
        } else if (!show && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Screens with a paging list show their own footer; others show the loading indicator.
     */
    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        showLoading(isVisible);
    }

    @Override
    public BaseAppCompatActivity getAppActivity() {
        return mActivity;
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() gives callers a read-only stream, so events can only be pushed by these
        // callbacks.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycle maps the current event to its counterpart, e.g. CREATE_VIEW ends at
        // DESTROY_VIEW and RESUME at PAUSE; subscribing after DETACH fails with its
        // OutsideLifecycleException.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
