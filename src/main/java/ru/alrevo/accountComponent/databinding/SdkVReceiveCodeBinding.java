/*
 * Binds a code-entry form laid out in a ConstraintLayout, made of a MaterialButton, a
 * TextInputEditText and a TextInputLayout. Both inflate methods build the layout and pass it to
 * bind. bind resolves all three by id in a fixed order and either builds the binding or throws,
 * naming the first missing id.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class SdkVReceiveCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnReceiveCode;

    @NonNull
    public final TextInputEditText etCode;

    @NonNull
    public final TextInputLayout tilCode;

    private SdkVReceiveCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnReceiveCode, @NonNull TextInputEditText etCode,
            @NonNull TextInputLayout tilCode) {
        this.rootView = rootView;
        this.btnReceiveCode = btnReceiveCode;
        this.etCode = etCode;
        this.tilCode = tilCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdkVReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the returned view is the form's own root. If attachToParent is true,
        // the parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.sdk_v_receive_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdkVReceiveCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // The order is button, then edit text, then input layout; with etCode and tilCode both
        // absent, the message names etCode.
        missingId: {
            id = R.id.btnReceiveCode;
            MaterialButton btnReceiveCode = ViewBindings.findChildViewById(rootView, id);
            if (btnReceiveCode == null) {
                break missingId;
            }

            id = R.id.etCode;
            TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tilCode;
            TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
            if (tilCode == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes last, so a root of another type is detected only
            // after all three children were found.
            return new SdkVReceiveCodeBinding((ConstraintLayout) rootView, btnReceiveCode, etCode,
                    tilCode);
        }
        // id still holds the lookup that returned null, because each step assigns id before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
