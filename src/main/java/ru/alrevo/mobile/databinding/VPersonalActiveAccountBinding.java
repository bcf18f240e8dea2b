/*
 * Binds an active-account layout whose content is inflated into a container given by the caller,
 * giving typed access to two buttons, four text views and one CurrencyTextView. inflate attaches
 * the content to parent and then binds parent, so getRoot returns the caller's container and not a
 * view created here. bind checks the seven ids in a fixed order and builds the binding only when
 * every one is found. The first absent id is named in a NullPointerException.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.common.widget.CurrencyTextView;
import ru.alrevo.mobile.R;

public final class VPersonalActiveAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnActiveAccFunds;

  @NonNull
  public final Button btnActiveAccOpen;

  @NonNull
  public final TextView tvAccId;

  @NonNull
  public final TextView tvAccType;

  @NonNull
  public final TextView tvAccTypeIsDemo;

  /**
   * Declared as CurrencyTextView, so the view with the tv_funds id must be of that class or a
   * subclass; findChildViewById returns it unchecked, and a view of another class would fail with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CurrencyTextView tvFunds;

  @NonNull
  public final TextView tvTitle;

  private VPersonalActiveAccountBinding(@NonNull View rootView,
      @NonNull Button btnActiveAccFunds, @NonNull Button btnActiveAccOpen,
      @NonNull TextView tvAccId, @NonNull TextView tvAccType,
      @NonNull TextView tvAccTypeIsDemo, @NonNull CurrencyTextView tvFunds,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActiveAccFunds = btnActiveAccFunds;
    this.btnActiveAccOpen = btnActiveAccOpen;
    this.tvAccId = tvAccId;
    this.tvAccType = tvAccType;
    this.tvAccTypeIsDemo = tvAccTypeIsDemo;
    this.tvFunds = tvFunds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalActiveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches into parent as part of inflating, so calling this twice on one container adds the
    // content twice.
    inflater.inflate(R.layout.v_personal_active_account, parent);
    return bind(parent);
  }

  @NonNull
  public static VPersonalActiveAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If several views are absent, the one named is the first in this order: the funds button, the
    // open button, then the account id, type, demo, funds and title text views.
    missingId: {
      id = R.id.btn_active_acc_funds;
      Button btnActiveAccFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveAccFunds == null) {
        break missingId;
      }

      id = R.id.btn_active_acc_open;
      Button btnActiveAccOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveAccOpen == null) {
        break missingId;
      }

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

      id = R.id.tv_acc_type_is_demo;
      TextView tvAccTypeIsDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccTypeIsDemo == null) {
        break missingId;
      }

      id = R.id.tv_funds;
      CurrencyTextView tvFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvFunds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VPersonalActiveAccountBinding(rootView, btnActiveAccFunds, btnActiveAccOpen,
          tvAccId, tvAccType, tvAccTypeIsDemo, tvFunds, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
