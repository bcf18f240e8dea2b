/*
 * Binds a radio button and a title text view from the personal leverage layout. inflate attaches
 * the layout to the given parent and then calls bind on that parent. bind checks both ids in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalLeverageBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, or any view passed directly to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RadioButton rbSelected;

    @NonNull
    public final TextView tvTitle;

    private VPersonalLeverageBinding(@NonNull View rootView, @NonNull RadioButton rbSelected,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rbSelected = rbSelected;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalLeverageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The layout's views are attached to parent, which is then used as the root to search.
        inflater.inflate(R.layout.v_personal_leverage, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalLeverageBinding bind(@NonNull View rootView) {
        int id;
        // Because id is updated before each lookup, it identifies the missing view when control
        // breaks out.
        missingId: {
            id = R.id.rb_selected;
            RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
            if (rbSelected == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both views exist at this point.
            return new VPersonalLeverageBinding(rootView, rbSelected, tvTitle);
        }
        // For example, with rb_selected present but tv_title absent, the message names
        // R.id.tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
