package ru.alrevo.common;

/**
 * Names the layout a screen or an adapter row inflates. Declared in Java so Kotlin callers can read
 * it both as getLayoutId() and as the layoutId property.
 */
public interface LayoutHolder {
    int getLayoutId();
}
