/*
 * Exposes the open-account button, icon and title of the no-accounts layout as typed fields.
 * inflate attaches the layout to a non-null parent and lets bind search that parent. bind looks up
 * btn_open_acc, iv_icon and tv_title in that order, and throws on the first one that is missing.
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

public final class VPersonalNoAccountsBinding implements ViewBinding {
    /**
     * The view that bind searched beneath, which after inflate is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnOpenAcc;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private VPersonalNoAccountsBinding(@NonNull View rootView, @NonNull Button btnOpenAcc,
            @NonNull AppCompatImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOpenAcc = btnOpenAcc;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalNoAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with message "parent" before anything is inflated when parent is null.
        Objects.requireNonNull(parent, "parent");
        // The views join parent, so parent becomes the binding's root.
        inflater.inflate(R.layout.v_personal_no_accounts, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalNoAccountsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup, which is the failing one whenever the
        // block is left by a break.
        missingId: {
            id = R.id.btn_open_acc;
            Button btnOpenAcc = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenAcc == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            // If the view with this id is not an AppCompatImageView, the cast at this assignment
            // throws ClassCastException.
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all three views have been found.
            return new VPersonalNoAccountsBinding(rootView, btnOpenAcc, ivIcon, tvTitle);
        }
        // For example, if iv_icon is absent, id is R.id.iv_icon and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
