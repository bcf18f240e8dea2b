package ru.alrevo.mobile.arch.mvp.view;

/**
 * A part of a screen with its own presenter. The hosting fragment forwards its lifecycle.
 */
public interface MvpCustomView {

    void onViewCreated();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onViewDestroyed();

    void onDetach();
}
