/*
 * Binds the single currency text view of the trading-account funds layout. inflate attaches the
 * layout to the caller's parent and passes that parent to bind. bind looks up tv_funds and either
 * wraps it with the root or throws with the id's resource name.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.common.widget.CurrencyTextView;
import ru.alrevo.mobile.R;

public final class VPersonalTradingAccountFundsBinding implements ViewBinding {
    /**
     * The parent from inflate, or the view passed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CurrencyTextView tvFunds;

    private VPersonalTradingAccountFundsBinding(@NonNull View rootView,
            @NonNull CurrencyTextView tvFunds) {
        this.rootView = rootView;
        this.tvFunds = tvFunds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalTradingAccountFundsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with message "parent" when parent is null.
        Objects.requireNonNull(parent, "parent");
        // The layout's views are added to parent, which then serves as the root for the lookup.
        inflater.inflate(R.layout.v_personal_trading_account_funds, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalTradingAccountFundsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_funds;
            // If the view with this id is not a CurrencyTextView, the cast at this assignment
            // throws ClassCastException.
            CurrencyTextView tvFunds = ViewBindings.findChildViewById(rootView, id);
            if (tvFunds == null) {
                break missingId;
            }

            // tv_funds was found.
            return new VPersonalTradingAccountFundsBinding(rootView, tvFunds);
        }
        // The only id that can be reported here is R.id.tv_funds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
