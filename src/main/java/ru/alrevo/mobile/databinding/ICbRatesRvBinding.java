/*
 * Binds the i_cb_rates_rv layout to typed public fields: a ConstraintLayout root holding a
 * CardView, an ImageView and four text views. inflate creates the view tree and hands its root to
 * bind. bind finds each child by id and constructs the binding only if all six exist; otherwise it
 * throws an exception that names the missing view.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class ICbRatesRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView currencyDescription;

  @NonNull
  public final TextView currentRate;

  @NonNull
  public final TextView dynamics;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView zoneName;

  private ICbRatesRvBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView4,
      @NonNull TextView currencyDescription, @NonNull TextView currentRate,
      @NonNull TextView dynamics, @NonNull ImageView imgFlag, @NonNull TextView zoneName) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.currencyDescription = currencyDescription;
    this.currentRate = currentRate;
    this.dynamics = dynamics;
    this.imgFlag = imgFlag;
    this.zoneName = zoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ICbRatesRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ICbRatesRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the inflated root, not parent, but the root
    // still gets layout params from parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.i_cb_rates_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ICbRatesRvBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // The lookup order decides which id is reported. If both dynamics and img_flag are missing,
    // the break happens at dynamics, so only dynamics is named.
    missingId: {
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.currency_description;
      TextView currencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (currencyDescription == null) {
        break missingId;
      }

      id = R.id.current_rate;
      TextView currentRate = ViewBindings.findChildViewById(rootView, id);
      if (currentRate == null) {
        break missingId;
      }

      id = R.id.dynamics;
      TextView dynamics = ViewBindings.findChildViewById(rootView, id);
      if (dynamics == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.zone_name;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ICbRatesRvBinding((ConstraintLayout) rootView, cardView4, currencyDescription,
          currentRate, dynamics, imgFlag, zoneName);
    }
    // id is definitely assigned here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
