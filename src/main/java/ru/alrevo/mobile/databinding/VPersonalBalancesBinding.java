/*
 * Keeps direct references to the eight widgets of the personal balances layout, so callers do not
 * have to look them up again. inflate adds the layout's children straight into a parent supplied
 * by the caller and hands that parent to bind. bind finds each widget by id beneath the parent and
 * either builds the binding or throws, naming the first id it could not find. The constructor is
 * private and only bind calls it, so every public field holds a view that was found, and getRoot
 * returns whatever view bind was given.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalBalancesBinding implements ViewBinding {
    /**
     * The view that bind searched from; after inflate this is the caller's parent, not a view
     * created by this class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnActionBonus;

    @NonNull
    public final LinearLayout llBalance;

    @NonNull
    public final LinearLayout llBonus;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceBonus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleBonus;

    private VPersonalBalancesBinding(@NonNull View rootView, @NonNull Button btnAction,
            @NonNull Button btnActionBonus, @NonNull LinearLayout llBalance,
            @NonNull LinearLayout llBonus, @NonNull TextView tvBalance,
            @NonNull TextView tvBalanceBonus, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleBonus) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnActionBonus = btnActionBonus;
        this.llBalance = llBalance;
        this.llBonus = llBonus;
        this.tvBalance = tvBalance;
        this.tvBalanceBonus = tvBalanceBonus;
        this.tvTitle = tvTitle;
        this.tvTitleBonus = tvTitleBonus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalBalancesBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails at once with a NullPointerException whose message is "parent",
        // rather than letting bind be handed null later.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this inflate overload attaches the inflated views to parent and
        // returns parent, so the returned view is not kept.
        inflater.inflate(R.layout.v_personal_balances, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalBalancesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so when a break leaves the block, id still
        // names the view that was missing. Lookups run in field order, so when several views are
        // missing only the first in this order is reported.
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_action_bonus;
            Button btnActionBonus = ViewBindings.findChildViewById(rootView, id);
            if (btnActionBonus == null) {
                break missingId;
            }

            id = R.id.ll_balance;
            LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
            if (llBalance == null) {
                break missingId;
            }

            id = R.id.ll_bonus;
            LinearLayout llBonus = ViewBindings.findChildViewById(rootView, id);
            if (llBonus == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance_bonus;
            TextView tvBalanceBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceBonus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_bonus;
            TextView tvTitleBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBonus == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new VPersonalBalancesBinding(rootView, btnAction, btnActionBonus, llBalance,
                    llBonus, tvBalance, tvBalanceBonus, tvTitle, tvTitleBonus);
        }
        // For example, if btn_action is found but btn_action_bonus is not, id holds
        // R.id.btn_action_bonus and the message ends with that id's full resource name, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
