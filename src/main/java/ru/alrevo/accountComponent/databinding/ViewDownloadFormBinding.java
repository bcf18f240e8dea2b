/*
 * Gives typed access to the single download-form text view of a layout inflated into a
 * caller-supplied parent. inflate attaches the views to parent and binds against parent, so the
 * binding's root is that parent; bind fails with an exception naming the id when the text view is
 * not found under the given root.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.alrevo.accountComponent.R;

public final class ViewDownloadFormBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final MaterialTextView tvDownloadForm;

    private ViewDownloadFormBinding(@NonNull View rootView,
            @NonNull MaterialTextView tvDownloadForm) {
        this.rootView = rootView;
        this.tvDownloadForm = tvDownloadForm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDownloadFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front because the views are attached to it and later found
        // through it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_download_form, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDownloadFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDownloadForm;
            MaterialTextView tvDownloadForm = ViewBindings.findChildViewById(rootView, id);
            // A missing view skips the constructor and falls to the error below, where id still
            // holds R.id.tvDownloadForm.
            if (tvDownloadForm == null) {
                break missingId;
            }

            return new ViewDownloadFormBinding((View) rootView, tvDownloadForm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
