/*
 * Gives typed access to the funds and trade buttons of the trading-account buttons layout. inflate
 * attaches the layout to a caller-supplied parent and calls bind on it. bind finds btn_funds and
 * then btn_trade beneath that parent and throws with the id's resource name if either is missing.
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

public final class VPersonalTradingAccountButtonsBinding implements ViewBinding {
    /**
     * The view bind searched beneath; after inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnFunds;

    @NonNull
    public final Button btnTrade;

    private VPersonalTradingAccountButtonsBinding(@NonNull View rootView,
            @NonNull Button btnFunds, @NonNull Button btnTrade) {
        this.rootView = rootView;
        this.btnFunds = btnFunds;
        this.btnTrade = btnTrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalTradingAccountButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws NullPointerException("parent") before inflating if there is no parent.
        Objects.requireNonNull(parent, "parent");
        // The buttons become children of parent, so lookups search from parent.
        inflater.inflate(R.layout.v_personal_trading_account_buttons, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalTradingAccountButtonsBinding bind(@NonNull View rootView) {
        int id;
        // A break exits with id still set to the button that was not found.
        missingId: {
            id = R.id.btn_funds;
            // The first matching descendant is taken, so parent should hold only one view with
            // this id.
            Button btnFunds = ViewBindings.findChildViewById(rootView, id);
            if (btnFunds == null) {
                break missingId;
            }

            id = R.id.btn_trade;
            Button btnTrade = ViewBindings.findChildViewById(rootView, id);
            if (btnTrade == null) {
                break missingId;
            }

            // Both buttons were found.
            return new VPersonalTradingAccountButtonsBinding(rootView, btnFunds, btnTrade);
        }
        // For example, if btn_trade is missing, the message names R.id.btn_trade.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
