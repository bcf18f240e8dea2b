/*
 * Binds a registration agreement section, made of a CheckBox, a ConstraintLayout container and an
 * ImageView, that is inflated directly into a caller's parent. The only inflate method requires a
 * parent and binds against it, so the binding's root is that parent rather than a view of its own.
 * bind can also be called on a parent that already holds these views.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class SdkVRegAgreementBinding implements ViewBinding {
    /**
     * Typed as View because the root is whatever container was passed in, not a fixed layout type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckBox chbAgreement;

    @NonNull
    public final ConstraintLayout checkedAgreementContainer;

    @NonNull
    public final ImageView imgPersonalData;

    private SdkVRegAgreementBinding(@NonNull View rootView, @NonNull CheckBox chbAgreement,
            @NonNull ConstraintLayout checkedAgreementContainer,
            @NonNull ImageView imgPersonalData) {
        this.rootView = rootView;
        this.chbAgreement = chbAgreement;
        this.checkedAgreementContainer = checkedAgreementContainer;
        this.imgPersonalData = imgPersonalData;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVRegAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails fast here with the message parent, before any inflation, since the
        // views have nowhere else to go.
        Objects.requireNonNull(parent, "parent");
        // The layout's views are added straight into the parent, which becomes the root.
        inflater.inflate(R.layout.sdk_v_reg_agreement, parent);
        // The search covers the whole parent, so if it already holds another view with one of
        // these ids, that view can be bound instead of the newly added one.
        return bind(parent);
    }

    @NonNull
    public static SdkVRegAgreementBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // The checks run in the order checkbox, container, image; the first absent view is the one
        // reported.
        missingId: {
            id = R.id.chbAgreement;
            CheckBox chbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (chbAgreement == null) {
                break missingId;
            }

            id = R.id.checkedAgreementContainer;
            ConstraintLayout checkedAgreementContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkedAgreementContainer == null) {
                break missingId;
            }

            id = R.id.imgPersonalData;
            ImageView imgPersonalData = ViewBindings.findChildViewById(rootView, id);
            if (imgPersonalData == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new SdkVRegAgreementBinding(rootView, chbAgreement, checkedAgreementContainer,
                    imgPersonalData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
