package ru.alrevo.mobile.arch.mvp.presenter;

import androidx.annotation.Nullable;

import ru.alrevo.mobile.arch.mvp.view.MvpView;

/**
 * Presenter side of a screen. The view reports its lifecycle in this order: attached, created,
 * viewCreated, resumed / paused, stopped, destroyView, detached.
 */
public interface MvpPresenter<V extends MvpView> {

    void attached(V view);

    void detached();

    void created();

    void viewCreated();

    void resumed();

    void paused();

    void stopped();

    void destroyView();

    /**
     * @return true if the presenter handled the back press itself
     */
    boolean onBackPressed();

    /**
     * Null while no view is attached.
     */
    @Nullable
    V getView();
}
