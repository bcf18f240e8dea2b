/*
 * Adds a toolbar to BaseMvpFragment, built each time the fragment's view is created and dropped
 * when that view is destroyed. The manager is made before super.onViewCreated, so it exists by the
 * time the presenter gets viewCreated. The toolbar is looked up by the builder's id under
 * getMainView.
 */
package ru.alrevo.mobile.arch.mvp.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder;
import ru.alrevo.mobile.arch.components.toolbar.ToolbarHolder;
import ru.alrevo.mobile.arch.components.toolbar.ToolbarManager;
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter;
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter;

/**
 * A fragment whose toolbar is described by its MvpToolbarPresenter. toolbarManager is null until
 * the view is created, and when the presenter has no toolbar.
 */
public abstract class MvpToolbarFragment<VB extends ViewBinding> extends BaseMvpFragment<VB> implements ToolbarHolder {

    @Nullable
    private ToolbarManager toolbarManager;

    @Nullable
    public ToolbarManager getToolbarManager() {
        return toolbarManager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MvpPresenter<? super MvpView> presenter = getPresenter();
        if (presenter instanceof MvpToolbarPresenter) {
            // getPresenter is already set, since onCreate precedes onViewCreated. A presenter that
            // is not an MvpToolbarPresenter leaves toolbarManager null.
            toolbarManager = createToolbarManager(((MvpToolbarPresenter<?>) presenter).getToolbarBuilder());
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cleared so a manager built from the old view's toolbar does not outlive that view; the
        // next onViewCreated builds a fresh one.
        toolbarManager = null;
        super.onDestroyView();
    }

    @NonNull
    @Override
    public ToolbarManager createToolbarManager(ToolbarBuilder builder) {
        // If no view has the builder's toolbar id, the null from findViewById is passed to apply
        // unchanged.
        Toolbar toolbar = getMainView().findViewById(builder.getToolbarId());
        return builder.apply(toolbar);
    }
}
