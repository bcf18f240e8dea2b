package ru.alrevo.mobile.arch.mvp.view;

/**
 * A screen (or a part of one) driven by an MvpPresenter.
 */
public interface MvpView {

    /**
     * Leaves the screen, as the back button would.
     */
    void navigateBack();
}
