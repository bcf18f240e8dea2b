/*
 * Binds a layout that is a single FrameLayout with no required children. bind does no id lookups;
 * it only checks the root for null and casts it. The root is exposed through getRoot and through
 * the public field root.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class MFgRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final FrameLayout root;

  private MFgRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFgRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFgRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.m_fg_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFgRootBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null; instead it fails here with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A non-null root that is not a FrameLayout throws ClassCastException here.
    FrameLayout root = (FrameLayout) rootView;
    return new MFgRootBinding((FrameLayout) rootView, root);
  }
}
