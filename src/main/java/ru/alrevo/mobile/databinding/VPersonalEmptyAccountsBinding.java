/*
 * Gives typed access to the button, icon and title of the empty-accounts layout. inflate puts the
 * layout into the caller's parent and delegates to bind, which looks up each child id beneath that
 * parent. bind returns a binding only when every view exists, and otherwise throws with the
 * missing id's resource name.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalEmptyAccountsBinding implements ViewBinding {
    /**
     * Whatever view bind received; after inflate, the parent given by the caller.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button buttonOpenAcc;

    @NonNull
    public final AppCompatImageView imageViewIcon;

    @NonNull
    public final TextView textViewTitle;

    private VPersonalEmptyAccountsBinding(@NonNull View rootView, @NonNull Button buttonOpenAcc,
            @NonNull AppCompatImageView imageViewIcon, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonOpenAcc = buttonOpenAcc;
        this.imageViewIcon = imageViewIcon;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalEmptyAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with message "parent" when no parent is supplied.
        Objects.requireNonNull(parent, "parent");
        // The inflated views become children of parent, and parent is what bind searches.
        inflater.inflate(R.layout.v_personal_empty_accounts, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalEmptyAccountsBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block means the view for the current value of id was not found.
        missingId: {
            id = R.id.buttonOpenAcc;
            Button buttonOpenAcc = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenAcc == null) {
                break missingId;
            }

            id = R.id.imageViewIcon;
            // The generic lookup is cast to AppCompatImageView at this assignment, so a view of
            // another class with this id causes a ClassCastException instead of the missing-view
            // error.
            AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups have succeeded.
            return new VPersonalEmptyAccountsBinding(rootView, buttonOpenAcc, imageViewIcon,
                    textViewTitle);
        }
        // For example, a layout without buttonOpenAcc stops at the first check, and the message
        // names R.id.buttonOpenAcc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
