package ru.alrevo.mobile.arch.mvp.presenter;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import ru.alrevo.mobile.arch.mvp.view.MvpView;

/**
 * Keeps the attached view and its subscription bags: pauseDisposable is cleared when the view
 * pauses, stopDisposable when it stops, destroyDisposable when it is detached.
 */
public abstract class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {

    protected final CompositeDisposable pauseDisposable = new CompositeDisposable();

    protected final CompositeDisposable stopDisposable = new CompositeDisposable();

    protected final CompositeDisposable destroyDisposable = new CompositeDisposable();

    @Nullable
    private V view;

    @Override
    public void attached(V view) {
        this.view = view;
    }

    @Override
    public void detached() {
        destroyDisposable.clear();
        view = null;
    }

    @Override
    public void created() {
    }

    @Override
    public void viewCreated() {
    }

    @Override
    public void resumed() {
    }

    @Override
    public void paused() {
        pauseDisposable.clear();
    }

    @Override
    public void stopped() {
        stopDisposable.clear();
    }

    @Override
    public void destroyView() {
    }

    /**
     * By default the view is left, so a toolbar back arrow bound to this method closes the screen.
     */
    @Override
    public boolean onBackPressed() {
        if (view != null) {
            view.navigateBack();
        }
        return true;
    }

    @Nullable
    @Override
    public V getView() {
        return view;
    }
}
