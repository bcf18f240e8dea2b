package ru.alrevo.common.mvpir;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of a view. Declared in Java so implementations may take the params map with either
 * nullable or non-null values.
 */
public interface IPresenter<V> {

    void attachView(V view, Map<String, Object> params);

    /**
     * Attaches the view without params.
     */
    default void attachView(V view) {
        attachView(view, new HashMap<>());
    }

    void detachView();
}
