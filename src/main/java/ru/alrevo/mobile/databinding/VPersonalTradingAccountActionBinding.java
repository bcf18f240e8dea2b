/*
 * Binds a divider and three text views from the trading-account action layout. inflate places the
 * layout inside the given parent and passes that parent to bind. bind resolves the four ids in a
 * fixed order and returns a binding only when all of them are present; otherwise it throws with
 * the resource name of the first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalTradingAccountActionBinding implements ViewBinding {
    /**
     * The root that bind searched, which after inflate is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView tvActionTitle;

    @NonNull
    public final TextView tvActionValue;

    @NonNull
    public final TextView tvChangeTitle;

    private VPersonalTradingAccountActionBinding(@NonNull View rootView,
            @NonNull View dividerView, @NonNull TextView tvActionTitle,
            @NonNull TextView tvActionValue, @NonNull TextView tvChangeTitle) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.tvActionTitle = tvActionTitle;
        this.tvActionValue = tvActionValue;
        this.tvChangeTitle = tvChangeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalTradingAccountActionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // Attaching to parent means bind must search parent, because no separate root view is
        // returned.
        inflater.inflate(R.layout.v_personal_trading_account_action, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalTradingAccountActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider_view;
            // Typed as plain View, so any view class carrying divider_view is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The title and value lookups that follow also break on null, so a missing view stops
            // the sequence at that point.
            id = R.id.tv_action_title;
            TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTitle == null) {
                break missingId;
            }

            id = R.id.tv_action_value;
            TextView tvActionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvActionValue == null) {
                break missingId;
            }

            id = R.id.tv_change_title;
            TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTitle == null) {
                break missingId;
            }

            // All four views were found.
            return new VPersonalTradingAccountActionBinding(rootView, dividerView, tvActionTitle,
                    tvActionValue, tvChangeTitle);
        }
        // For example, if tv_action_value is the first view that cannot be found, the message
        // names R.id.tv_action_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
