/*
 * Binds a dropdown field whose root is a TextInputLayout wrapping an AutoCompleteTextView. inflate
 * builds the root with parent only for layout parameters, adds it to parent when attachToParent is
 * true, and passes the new root to bind. bind requires the root to be a TextInputLayout, since it
 * casts it, and throws naming autoCompleteTextView if that child is absent.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class ViewRegfullDropdownLayoutBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final AutoCompleteTextView autoCompleteTextView;

    private ViewRegfullDropdownLayoutBinding(@NonNull TextInputLayout rootView,
            @NonNull AutoCompleteTextView autoCompleteTextView) {
        this.rootView = rootView;
        this.autoCompleteTextView = autoCompleteTextView;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRegfullDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegfullDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned here rather than parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.view_regfull_dropdown_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegfullDropdownLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.autoCompleteTextView;
            AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            // A missing child breaks out of the block; the cast on the root below is only reached
            // once the child exists.
            if (autoCompleteTextView == null) {
                break missingId;
            }

            return new ViewRegfullDropdownLayoutBinding((TextInputLayout) rootView, autoCompleteTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
