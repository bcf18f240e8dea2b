/*
 * Ties a Material bottom sheet to an MvpDlgPresenter. onCreate takes the presenter from the
 * subclass and reports attached then created. onStart reports showed each time the sheet starts,
 * and onStop reports paused, stopped and detached together. navigateBack cancels the sheet.
 */
package ru.alrevo.mobile.arch.mvp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.alrevo.common.LayoutHolder;

/**
 * A bottom sheet with the layout getLayoutId names and a presenter. initComponent runs before the
 * layout is set, and the presenter is attached before a subclass's onCreate goes on.
 */
public abstract class BaseMvpBottomSheetDialog extends BottomSheetDialog implements MvpDlgView, LayoutHolder {

    @Nullable
    private MvpDlgPresenter<MvpDlgView> presenter;

    public BaseMvpBottomSheetDialog(Context context) {
        super(context);
    }

    protected abstract void initComponent();

    protected abstract MvpDlgPresenter<MvpDlgView> getMvpPresenter();

    protected <T extends View> T bindView(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // presenter is set only here, so before onCreate has run the null checks in onStart and
        // onStop skip it.
        presenter = getMvpPresenter();
        presenter.attached(this);
        presenter.created();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.showed();
        }
    }

    @Override
    protected void onStop() {
        if (presenter != null) {
            presenter.paused();
            presenter.stopped();
            // On a BaseMvpPresenter, detached clears the attached view, while this field still
            // holds the presenter.
            presenter.detached();
        }
        super.onStop();
    }

    @Override
    public void navigateBack() {
        // cancel goes through the dialog's cancel path, so a cancel listener runs as it would for
        // back or a touch outside.
        cancel();
    }
}
