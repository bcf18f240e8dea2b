package ru.alrevo.mobile.arch.mvp.dialog;

import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter;

public abstract class BaseMvpBottomSheetPresenter<V extends MvpDlgView> extends BaseMvpPresenter<V>
        implements MvpDlgPresenter<V> {

    @Override
    public void showed() {
    }
}
