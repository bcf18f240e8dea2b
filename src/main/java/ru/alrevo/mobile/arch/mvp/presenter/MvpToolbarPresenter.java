package ru.alrevo.mobile.arch.mvp.presenter;

import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder;
import ru.alrevo.mobile.arch.mvp.view.MvpView;

/**
 * A presenter whose screen has a toolbar; the view builds it from getToolbarBuilder once its
 * layout exists.
 */
public abstract class MvpToolbarPresenter<V extends MvpView> extends BaseMvpPresenter<V> {

    public abstract ToolbarBuilder getToolbarBuilder();
}
