package ru.alrevo.common.mvpir;

/**
 * A presenter that also follows the lifecycle of the screen that hosts its view.
 */
public interface LifeCyclePresenter<V> extends IPresenter<V> {

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
