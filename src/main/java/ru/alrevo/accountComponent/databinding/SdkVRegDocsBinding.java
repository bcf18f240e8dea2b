/*
 * Binds a bottom-sheet document list layout whose LinearLayout root also serves as bottomSheet and
 * holds an ImageView, a RecyclerView and a FrameLayout. Both inflate methods pass the root to
 * bind. bind casts the root, resolves the three children by id and only then builds the binding.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class SdkVRegDocsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as the root, kept under this second name.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ImageView btnSelector;

    @NonNull
    public final RecyclerView rvRegDocs;

    @NonNull
    public final FrameLayout selectorContainer;

    private SdkVRegDocsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
            @NonNull ImageView btnSelector, @NonNull RecyclerView rvRegDocs,
            @NonNull FrameLayout selectorContainer) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.btnSelector = btnSelector;
        this.rvRegDocs = rvRegDocs;
        this.selectorContainer = selectorContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVRegDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdkVRegDocsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the returned view is the LinearLayout itself; attaching is done
        // manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.sdk_v_reg_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdkVRegDocsBinding bind(@NonNull View rootView) {
        // The root view itself is the bottom sheet.
        LinearLayout bottomSheet = (LinearLayout) rootView;

        // The cast above runs before any lookup, so a root that is not a LinearLayout throws a
        // ClassCastException instead of the missing-view message.
        int id;
        // The lookups run in the order button, list, container; with rvRegDocs and
        // selectorContainer both absent, only rvRegDocs is named.
        missingId: {
            id = R.id.btnSelector;
            ImageView btnSelector = ViewBindings.findChildViewById(rootView, id);
            if (btnSelector == null) {
                break missingId;
            }

            id = R.id.rvRegDocs;
            RecyclerView rvRegDocs = ViewBindings.findChildViewById(rootView, id);
            if (rvRegDocs == null) {
                break missingId;
            }

            id = R.id.selectorContainer;
            FrameLayout selectorContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectorContainer == null) {
                break missingId;
            }

            return new SdkVRegDocsBinding((LinearLayout) rootView, bottomSheet, btnSelector,
                    rvRegDocs, selectorContainer);
        }
        // Only a break reaches here, so id is the first child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
