/*
 * Binds the funds and operations buttons of the trading-account fund buttons layout. inflate
 * attaches the layout to the given parent and delegates to bind on that parent. bind requires both
 * buttons and throws a NullPointerException that names the first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalTradingAccountFundButtonsBinding implements ViewBinding {
    /**
     * The view bind received, which is the caller's parent when created through inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnFunds;

    @NonNull
    public final Button btnOperations;

    private VPersonalTradingAccountFundButtonsBinding(@NonNull View rootView,
            @NonNull Button btnFunds, @NonNull Button btnOperations) {
        this.rootView = rootView;
        this.btnFunds = btnFunds;
        this.btnOperations = btnOperations;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalTradingAccountFundButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The layout's views are added to parent, and parent is what bind searches.
        inflater.inflate(R.layout.v_personal_trading_account_fund_buttons, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalTradingAccountFundButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_funds;
            // R.id.btn_funds is also used by the trading-account buttons binding, and the lookup
            // returns the first match beneath root, so the two layouts should not share one
            // parent.
            Button btnFunds = ViewBindings.findChildViewById(rootView, id);
            if (btnFunds == null) {
                break missingId;
            }

            id = R.id.btn_operations;
            Button btnOperations = ViewBindings.findChildViewById(rootView, id);
            if (btnOperations == null) {
                break missingId;
            }

            // Reached only when both lookups have succeeded.
            return new VPersonalTradingAccountFundButtonsBinding(rootView, btnFunds, btnOperations);
        }
        // For example, with btn_operations absent, id is R.id.btn_operations and its resource name
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
