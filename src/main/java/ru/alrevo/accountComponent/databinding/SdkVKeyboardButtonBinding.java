/*
 * Binds a keypad key layout whose RelativeLayout root holds an ImageView and a TextView. Both
 * inflate methods build the layout and hand it to bind. bind resolves the two children by id
 * before building the object, so a binding exists only when both were found.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class SdkVKeyboardButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView keyboardButtonImageview;

    @NonNull
    public final TextView keyboardButtonTextview;

    /**
     * Holds the same object as rootView; the key's root layout is exposed under this second name
     * as well.
     */
    @NonNull
    public final RelativeLayout pinCodeKeyboardButtonRipple;

    private SdkVKeyboardButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView keyboardButtonImageview, @NonNull TextView keyboardButtonTextview,
            @NonNull RelativeLayout pinCodeKeyboardButtonRipple) {
        this.rootView = rootView;
        this.keyboardButtonImageview = keyboardButtonImageview;
        this.keyboardButtonTextview = keyboardButtonTextview;
        this.pinCodeKeyboardButtonRipple = pinCodeKeyboardButtonRipple;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdkVKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the returned view is the key layout itself. When attaching, the parent
        // must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.sdk_v_keyboard_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdkVKeyboardButtonBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // The image is looked up before the text, so if both are missing the message names
        // keyboard_button_imageview.
        missingId: {
            id = R.id.keyboard_button_imageview;
            ImageView keyboardButtonImageview = ViewBindings.findChildViewById(rootView, id);
            if (keyboardButtonImageview == null) {
                break missingId;
            }

            id = R.id.keyboard_button_textview;
            TextView keyboardButtonTextview = ViewBindings.findChildViewById(rootView, id);
            if (keyboardButtonTextview == null) {
                break missingId;
            }

            // The root is cast directly rather than searched for by id, so a root that is not a
            // RelativeLayout throws a ClassCastException here, before the constructor runs.
            RelativeLayout pinCodeKeyboardButtonRipple = (RelativeLayout) rootView;

            return new SdkVKeyboardButtonBinding((RelativeLayout) rootView, keyboardButtonImageview,
                    keyboardButtonTextview, pinCodeKeyboardButtonRipple);
        }
        // This is reached only after a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
