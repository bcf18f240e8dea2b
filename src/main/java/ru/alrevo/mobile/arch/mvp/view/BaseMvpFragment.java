/*
 * Connects a view-binding fragment to an MvpPresenter and routes system back through it. onAttach
 * runs initComponent. onCreate asks getMvpPresenter and reports attached and created, and later
 * callbacks forward viewCreated, resumed, paused, stopped, destroyView and, in onDestroy,
 * detached. On the way up, super is called before the presenter is told; on the way down, the
 * presenter is told first. The back callback lives as long as each view and hands the press to the
 * activity's dispatcher when the presenter leaves it unhandled.
 */
package ru.alrevo.mobile.arch.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.arch.components.fragment.BaseFragment;
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter;

/**
 * A fragment driven by the presenter that getMvpPresenter returns. It is asked once, after
 * initComponent has injected the fragment, and is told every lifecycle step of the fragment.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding> extends BaseFragment<VB> implements MvpView {

    /**
     * Null before onCreate, and every forwarder checks it, so callbacks outside that span do
     * nothing.
     */
    @Nullable
    private MvpPresenter<? super MvpView> presenter;

    /**
     * System back goes to onBackPressed first; what it leaves unhandled goes on to the activity.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (!BaseMvpFragment.this.onBackPressed()) {
                dispatchBackToActivity();
            }
        }
    };

    protected abstract void initComponent();

    protected abstract MvpPresenter<? super MvpView> getMvpPresenter();

    @Nullable
    protected MvpPresenter<? super MvpView> getPresenter() {
        return presenter;
    }

    /**
     * The layout is inflated through the view binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs in onAttach, before onCreate, so getMvpPresenter can already return what
        // initComponent injected.
        initComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getMvpPresenter();
        // No null check here: getMvpPresenter must not return null, or this line throws
        // NullPointerException.
        presenter.attached(this);
        presenter.created();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to getViewLifecycleOwner, the callback is removed when the view is destroyed and
        // added again for each new view. It only receives presses while that view is at least
        // started.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        if (presenter != null) {
            presenter.viewCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resumed();
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            // The presenter is told before super.onPause, the reverse of the order used in
            // onResume.
            presenter.paused();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.stopped();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // detached comes in onDestroy, not onDestroyView, so the presenter keeps this fragment
            // as its view while the view is destroyed and recreated.
            presenter.detached();
        }
        super.onDestroy();
    }

    /**
     * @return true if the back press was handled here
     */
    public boolean onBackPressed() {
        // With no presenter, the press counts as unhandled and goes on to the activity.
        return presenter != null && presenter.onBackPressed();
    }

    @Override
    public void navigateBack() {
        // Performs a system back with this fragment's callback turned off. Going through
        // backPressedCallback instead would call the presenter's onBackPressed, which in
        // BaseMvpPresenter calls navigateBack again.
        dispatchBackToActivity();
    }

    public void popBackStack() {
        // findNavController throws IllegalStateException if this fragment is not hosted under a
        // NavHostFragment.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
    }

    private void dispatchBackToActivity() {
        // Disabling first keeps the dispatcher from calling this same callback again. For example,
        // the presenter returns false, the dispatcher skips this callback and reaches the next
        // enabled one or the activity's default back, and then re-enabling restores handling for
        // the next press.
        backPressedCallback.setEnabled(false);
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
        backPressedCallback.setEnabled(true);
    }
}
