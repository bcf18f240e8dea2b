package ru.alrevo.mobile.arch.mvp.dialog;

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter;

/**
 * Presenter of a dialog; showed is reported each time the dialog comes on screen.
 */
public interface MvpDlgPresenter<V extends MvpDlgView> extends MvpPresenter<V> {

    void showed();
}
