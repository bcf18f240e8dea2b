/*
 * Binds the divider, account id, account type and amount views of the trading-account list item
 * layout. inflate attaches the layout to the given parent and calls bind on that parent. bind
 * resolves the four ids in order and returns a binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

import ru.alrevo.common.widget.CurrencyTextView;
import ru.alrevo.mobile.R;

public final class VPersonalTradingAccountListItemBinding implements ViewBinding {
    /**
     * After inflate this is the caller's parent, not a root created for the item.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView tvAccId;

    @NonNull
    public final TextView tvAccType;

    @NonNull
    public final CurrencyTextView tvAmount;

    private VPersonalTradingAccountListItemBinding(@NonNull View rootView,
            @NonNull View dividerView, @NonNull TextView tvAccId, @NonNull TextView tvAccType,
            @NonNull CurrencyTextView tvAmount) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.tvAccId = tvAccId;
        this.tvAccType = tvAccType;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalTradingAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before any inflation.
        Objects.requireNonNull(parent, "parent");
        // Because the views are attached to parent, each call adds another set of children to it,
        // and bind returns the first match for each id beneath it.
        inflater.inflate(R.layout.v_personal_trading_account_list_item, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalTradingAccountListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider_view;
            // Any view class with divider_view is accepted, since the field is a plain View.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.tv_acc_id;
            TextView tvAccId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccId == null) {
                break missingId;
            }

            id = R.id.tv_acc_type;
            TextView tvAccType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccType == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            // If the view with this id is not a CurrencyTextView, the cast at this assignment
            // throws ClassCastException.
            CurrencyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // All four views were found.
            return new VPersonalTradingAccountListItemBinding(rootView, dividerView, tvAccId,
                    tvAccType, tvAmount);
        }
        // For example, if divider_view and tv_amount are both missing, the lookup stops at the
        // first one and only R.id.divider_view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
