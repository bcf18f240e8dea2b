/*
 * Binds a layout that consists of a single RadioButton, so the root and radioButton are the same
 * view. inflate creates the button without attaching it, adds it to parent on request, and bind
 * wraps it by casting; no child lookup happens.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;

public final class ViewRegfullRadioButtonBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    /**
     * Same object as rootView; bind passes the one cast button to both fields.
     */
    @NonNull
    public final RadioButton radioButton;

    private ViewRegfullRadioButtonBinding(@NonNull RadioButton rootView,
            @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRegfullRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegfullRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_regfull_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegfullRadioButtonBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would be stored
        // silently; a root that is not a RadioButton fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RadioButton radioButton = (RadioButton) rootView;

        return new ViewRegfullRadioButtonBinding((RadioButton) rootView, radioButton);
    }
}
