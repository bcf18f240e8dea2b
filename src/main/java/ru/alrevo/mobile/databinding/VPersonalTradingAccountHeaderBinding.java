/*
 * Binds the trading-account header, whose root is a LinearLayout, plus the two text views inside
 * it. Unlike the other bindings, inflate creates a new root from the layout and attaches it to the
 * parent only on request. bind treats the root view itself as the header layout, so that layout
 * needs no lookup. It then finds the id and type text views beneath it and throws with the first
 * missing id's resource name.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VPersonalTradingAccountHeaderBinding implements ViewBinding {
    /**
     * The same object as llTradingAccHeader; getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTradingAccHeader;

    @NonNull
    public final TextView tvAccId;

    @NonNull
    public final TextView tvAccType;

    private VPersonalTradingAccountHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTradingAccHeader, @NonNull TextView tvAccId,
            @NonNull TextView tvAccType) {
        this.rootView = rootView;
        this.llTradingAccHeader = llTradingAccHeader;
        this.tvAccId = tvAccId;
        this.tvAccType = tvAccType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalTradingAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout parameters from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VPersonalTradingAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so the inflater returns the new root rather than parent;
        // parent, when given, still supplies the layout parameters for that root.
        View root = inflater.inflate(R.layout.v_personal_trading_account_header, parent, false);
        // When attachToParent is true, parent must be non-null, because the add is done here by
        // hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VPersonalTradingAccountHeaderBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if rootView is not a LinearLayout. The child lookups
        // search only below rootView, so the root itself is taken directly.
        LinearLayout llTradingAccHeader = (LinearLayout) rootView;

        int id;
        missingId: {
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

            // The header layout is passed twice, once as the root and once as the named field.
            return new VPersonalTradingAccountHeaderBinding(llTradingAccHeader, llTradingAccHeader,
                    tvAccId, tvAccType);
        }
        // For example, if tv_acc_type is missing, the message names R.id.tv_acc_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
