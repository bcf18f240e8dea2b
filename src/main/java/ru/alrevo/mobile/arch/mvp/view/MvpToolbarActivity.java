/*
 * Runs an activity screen's startup in a fixed order: injection, layout, presenter attached and
 * created, toolbar, then viewCreated. Later callbacks forward resumed, paused and stopped.
 * onDestroy reports destroyView and detached together. The toolbar description comes from an
 * MvpToolbarPresenter when there is one, and createToolbarManager finds the toolbar by id in the
 * content view and hands it to the builder.
 */
package ru.alrevo.mobile.arch.mvp.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ru.alrevo.common.LayoutHolder;
import ru.alrevo.mobile.arch.components.activity.BaseActivity;
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder;
import ru.alrevo.mobile.arch.components.toolbar.ToolbarHolder;
import ru.alrevo.mobile.arch.components.toolbar.ToolbarManager;
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter;
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter;

/**
 * An activity with the layout getLayoutId names, a toolbar and a presenter. initComponent runs
 * first, so injected fields are set before the presenter is asked for.
 */
public abstract class MvpToolbarActivity extends BaseActivity implements MvpView, ToolbarHolder, LayoutHolder {

    /**
     * Set in onCreate; the null checks in later callbacks cover any call before that.
     */
    @Nullable
    private MvpPresenter<? super MvpView> presenter;

    @Nullable
    private ToolbarManager toolbarManager;

    protected abstract void initComponent();

    protected abstract MvpPresenter<? super MvpView> getMvpPresenter();

    @Nullable
    public ToolbarManager getToolbarManager() {
        return toolbarManager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        // The content view must be set before createToolbarManager, whose findViewById needs the
        // layout.
        setContentView(getLayoutId());
        presenter = getMvpPresenter();
        presenter.attached(this);
        presenter.created();
        // Only an MvpToolbarPresenter supplies a builder, and a null builder from it is treated
        // like having no such presenter, falling back to a default ToolbarBuilder.
        ToolbarBuilder builder = presenter instanceof MvpToolbarPresenter
                ? ((MvpToolbarPresenter<?>) presenter).getToolbarBuilder()
                : null;
        // A presenter without a builder leaves the toolbar to the activity's createToolbarManager.
        toolbarManager = createToolbarManager(builder != null ? builder : new ToolbarBuilder());
        // viewCreated comes last, so toolbarManager is already set when the presenter hears it.
        presenter.viewCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resumed();
        }
    }

    @Override
    protected void onPause() {
        if (presenter != null) {
            presenter.paused();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (presenter != null) {
            presenter.stopped();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroyView();
            presenter.detached();
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public ToolbarManager createToolbarManager(ToolbarBuilder builder) {
        // findViewById returns null if the layout has no view with the builder's toolbar id, and
        // apply then receives that null unchanged.
        Toolbar toolbar = findViewById(builder.getToolbarId());
        return builder.apply(toolbar);
    }

    @Override
    public void navigateBack() {
        // finish closes the activity, and the presenter then hears paused, stopped, destroyView
        // and detached through the callbacks above.
        finish();
    }
}
