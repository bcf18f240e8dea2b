package ru.alrevo.mobile.arch.mvp.dialog;

import ru.alrevo.mobile.arch.mvp.view.MvpView;

/**
 * A view shown as a dialog.
 */
public interface MvpDlgView extends MvpView {
}
