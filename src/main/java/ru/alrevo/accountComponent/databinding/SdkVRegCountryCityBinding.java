/*
 * Binds a registration section holding two AppCompatSpinner views, spCountry and
 * spCountryOfResidence, that is inflated into a caller-supplied parent, which then serves as the
 * root. Both inflate and direct calls to bind resolve the two spinners by id, spCountry first. The
 * binding is built only when both spinners exist.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class SdkVRegCountryCityBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatSpinner spCountry;

    @NonNull
    public final AppCompatSpinner spCountryOfResidence;

    private SdkVRegCountryCityBinding(@NonNull View rootView, @NonNull AppCompatSpinner spCountry,
            @NonNull AppCompatSpinner spCountryOfResidence) {
        this.rootView = rootView;
        this.spCountry = spCountry;
        this.spCountryOfResidence = spCountryOfResidence;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVRegCountryCityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front, since this layout is only ever inflated into an
        // existing container.
        Objects.requireNonNull(parent, "parent");
        // The layout's views are added straight into the parent, which becomes the root.
        inflater.inflate(R.layout.sdk_v_reg_country_city, parent);
        return bind(parent);
    }

    @NonNull
    public static SdkVRegCountryCityBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // If both spinners are missing, the lookup stops at spCountry, and that is the id
        // reported.
        missingId: {
            id = R.id.spCountry;
            AppCompatSpinner spCountry = ViewBindings.findChildViewById(rootView, id);
            if (spCountry == null) {
                break missingId;
            }

            id = R.id.spCountryOfResidence;
            AppCompatSpinner spCountryOfResidence = ViewBindings.findChildViewById(rootView, id);
            if (spCountryOfResidence == null) {
                break missingId;
            }

            // The parent is kept as a plain View, so no root type check happens here.
            return new SdkVRegCountryCityBinding(rootView, spCountry, spCountryOfResidence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
