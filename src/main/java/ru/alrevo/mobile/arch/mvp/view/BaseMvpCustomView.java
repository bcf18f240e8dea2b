package ru.alrevo.mobile.arch.mvp.view;

import android.view.View;

import androidx.annotation.IdRes;

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter;

/**
 * A custom view over mainView, part of a hosting screen. The subclass attaches itself to the
 * presenter; this class reports the hosting lifecycle to it and detaches it at the end.
 */
public abstract class BaseMvpCustomView<V extends MvpView> implements MvpCustomView, MvpView {

    protected final View mainView;

    private final MvpPresenter<? super V> presenter;

    public BaseMvpCustomView(View mainView, MvpPresenter<? super V> presenter) {
        this.mainView = mainView;
        this.presenter = presenter;
    }

    public View getMainView() {
        return mainView;
    }

    /**
     * Null if mainView holds no view with this id.
     */
    protected <T extends View> T bindView(@IdRes int id) {
        return mainView.findViewById(id);
    }

    @Override
    public void onViewCreated() {
        presenter.created();
        presenter.viewCreated();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        presenter.resumed();
    }

    @Override
    public void onPause() {
        presenter.paused();
    }

    @Override
    public void onStop() {
        presenter.stopped();
    }

    @Override
    public void onDestroyView() {
        presenter.destroyView();
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onDetach() {
        presenter.detached();
    }

    /**
     * A part of a screen has nowhere to go back to.
     */
    @Override
    public void navigateBack() {
    }
}
