/*
 * Binds a card button layout: the CardView root, which is also exposed as cardView, and one
 * TextView with id textView. Both inflate paths end in bind, which casts the root and then
 * resolves the text view, throwing if it is absent.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class SdkVPaymentImageCardButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textView;

    private SdkVPaymentImageCardButtonBinding(@NonNull CardView rootView,
            @NonNull CardView cardView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVPaymentImageCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdkVPaymentImageCardButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, bind receives the card rather than the parent; attaching is done by
        // hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.sdk_v_payment_image_card_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdkVPaymentImageCardButtonBinding bind(@NonNull View rootView) {
        // The root view itself is the card.
        CardView cardView = (CardView) rootView;

        // The cast above runs before any lookup, so a root that is not a CardView fails with a
        // ClassCastException even if textView is present.
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new SdkVPaymentImageCardButtonBinding((CardView) rootView, cardView, textView);
        }
        // Only one lookup can break here, so the message always names the textView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
