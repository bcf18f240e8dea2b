/*
 * Binds the search field of an expandable list: an AutoCompleteTextView for typed input and the
 * TextInputLayout around it, both found under a parent that the layout is inflated into. inflate
 * attaches the layout's views to parent and passes parent to bind, so getRoot yields the parent.
 * bind checks the input first and the layout second, stopping at the first that is absent.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class ViewExpandableSearchListFieldBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AutoCompleteTextView etSpinnerSearch;
    @NonNull
    public final TextInputLayout spinnerSearch;

    private ViewExpandableSearchListFieldBinding(@NonNull View rootView,
            @NonNull AutoCompleteTextView etSpinnerSearch,
            @NonNull TextInputLayout spinnerSearch) {
        this.rootView = rootView;
        this.etSpinnerSearch = etSpinnerSearch;
        this.spinnerSearch = spinnerSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpandableSearchListFieldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent; the binding therefore cannot be created without a
        // parent to hold them.
        inflater.inflate(R.layout.view_expandable_search_list_field, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewExpandableSearchListFieldBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup failed; id then names that view, for example
        // spinnerSearch when only the input was found, and is turned into a resource name for the
        // exception.
        missingId: {
            id = R.id.etSpinnerSearch;
            AutoCompleteTextView etSpinnerSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSpinnerSearch != null) {
                id = R.id.spinnerSearch;
                TextInputLayout spinnerSearch = ViewBindings.findChildViewById(rootView, id);
                if (spinnerSearch != null) {
                    return new ViewExpandableSearchListFieldBinding((View) rootView, etSpinnerSearch, spinnerSearch);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
