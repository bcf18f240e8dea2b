/*
 * Presenter base for bottom-sheet dialogs that adds a third subscription bag, dismissDisposable.
 * detached empties it before the base clears destroyDisposable and drops the view, and showed does
 * nothing by default.
 */
package ru.alrevo.mobile.arch.mvp.dialog;

import io.reactivex.disposables.CompositeDisposable;
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter;

/**
 * dismissDisposable is cleared when the dialog is dismissed, which detaches it.
 */
public abstract class BaseMvpBottomSheetPresenter<V extends MvpDlgView> extends BaseMvpPresenter<V>
        implements MvpDlgPresenter<V> {

    protected final CompositeDisposable dismissDisposable = new CompositeDisposable();

    @Override
    public void detached() {
        dismissDisposable.clear();
        super.detached();
    }

    @Override
    public void showed() {
    }
}
