/*
 * Binds a birth date input, made of an AppCompatEditText and a TextInputLayout, that is inflated
 * straight into a required parent. inflate adds the views to that parent and binds against it, so
 * getRoot returns the parent. bind looks up the edit text first, then the input layout, and throws
 * naming the first one it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class SdkVRegBirthDateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatEditText etBirthDate;

    @NonNull
    public final TextInputLayout tilBirthDate;

    private SdkVRegBirthDateBinding(@NonNull View rootView, @NonNull AppCompatEditText etBirthDate,
            @NonNull TextInputLayout tilBirthDate) {
        this.rootView = rootView;
        this.etBirthDate = etBirthDate;
        this.tilBirthDate = tilBirthDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVRegBirthDateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked before inflating, so a null parent fails with the message parent rather than
        // inside the inflater.
        Objects.requireNonNull(parent, "parent");
        // The layout's views are added straight into the parent, which becomes the root.
        inflater.inflate(R.layout.sdk_v_reg_birth_date, parent);
        return bind(parent);
    }

    @NonNull
    public static SdkVRegBirthDateBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.etBirthDate;
            AppCompatEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (etBirthDate == null) {
                break missingId;
            }

            id = R.id.tilBirthDate;
            TextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (tilBirthDate == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any parent type is accepted.
            return new SdkVRegBirthDateBinding(rootView, etBirthDate, tilBirthDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If both views are missing, the message names etBirthDate, because its lookup comes first
        // and breaks out.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
