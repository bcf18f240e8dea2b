/*
 * Binds a text-entry field whose root is a TextInputLayout containing a TextInputEditText. inflate
 * creates that root, optionally adds it to parent, and passes it to bind, which finds the edit
 * text by id and reuses the root for textInputLayout. textInputLayout and getRoot therefore refer
 * to the same object, so changes through either affect one view.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class ViewRegfullInputLayoutBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final TextInputEditText editText;

    /**
     * Not looked up by id: bind assigns it the root view itself.
     */
    @NonNull
    public final TextInputLayout textInputLayout;

    private ViewRegfullInputLayoutBinding(@NonNull TextInputLayout rootView,
            @NonNull TextInputEditText editText, @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.editText = editText;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRegfullInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegfullInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_regfull_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegfullInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            // Only the edit text can be missing; if it is, the exception names R.id.editText.
            if (editText == null) {
                break missingId;
            }

            // Throws ClassCastException rather than the missing-view error if the root is not a
            // TextInputLayout.
            TextInputLayout textInputLayout = (TextInputLayout) rootView;

            return new ViewRegfullInputLayoutBinding((TextInputLayout) rootView, editText, textInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
