/*
 * Binds an agreement row whose root is a LinearLayout holding a CheckBox and a TextView. Unlike
 * the parent-attached bindings, inflate here always creates its own root without attaching it,
 * then adds it to parent only when asked, so getRoot returns the LinearLayout itself. bind casts
 * the given root to LinearLayout and finds the check box before the text.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class ViewRegfullAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView textView;

    private ViewRegfullAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkbox, @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRegfullAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters from the root element are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegfullAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout parameters for parent
        // without adding the view; addView below then does the attaching, so it happens at most
        // once.
        View root = inflater.inflate(R.layout.view_regfull_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegfullAgreementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox != null) {
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new ViewRegfullAgreementBinding((LinearLayout) rootView, checkbox, textView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
