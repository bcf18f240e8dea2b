/*
 * Holds typed references to the warning image and warning text of a layout that is inflated
 * directly into a caller-supplied parent. inflate attaches the layout's views to that parent and
 * passes the parent to bind, so getRoot returns the parent rather than a separate root view. bind
 * looks up each required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class ViewDataConfirmationWarningInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView imageViewWarning;
    @NonNull
    public final TextView textViewWarningInfo;

    private ViewDataConfirmationWarningInfoBinding(@NonNull View rootView,
            @NonNull ImageView imageViewWarning, @NonNull TextView textViewWarningInfo) {
        this.rootView = rootView;
        this.imageViewWarning = imageViewWarning;
        this.textViewWarningInfo = textViewWarningInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDataConfirmationWarningInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why bind runs on
        // parent afterwards.
        inflater.inflate(R.layout.view_data_confirmation_warning_info, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDataConfirmationWarningInfoBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id currently being checked, so breaking out leaves it on the missing view;
        // if the image is found but the text is not, the message names textViewWarningInfo.
        missingId: {
            id = R.id.imageViewWarning;
            ImageView imageViewWarning = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWarning != null) {
                id = R.id.textViewWarningInfo;
                TextView textViewWarningInfo = ViewBindings.findChildViewById(rootView, id);
                if (textViewWarningInfo != null) {
                    return new ViewDataConfirmationWarningInfoBinding((View) rootView, imageViewWarning, textViewWarningInfo);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
