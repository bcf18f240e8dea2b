/*
 * Binds a login button, an icon and a title of a layout whose views are inflated straight into a
 * container the caller supplies. inflate attaches the layout to that parent and calls bind on the
 * parent, so the binding's root is the caller's container and not a new view. bind looks up the
 * three children in order and throws, naming the id, at the first that is absent.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalWelcomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * The icon is typed as AppCompatImageView. A view under iv_icon of a plainer type makes the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private VPersonalWelcomeBinding(@NonNull View rootView, @NonNull Button btnLogin,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked before inflating because the views need a container and bind uses that
    // same parent as its root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_personal_welcome, parent);
    return bind(parent);
  }

  @NonNull
  public static VPersonalWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is btn_login, iv_icon, tv_title. The first null result stops the search, so only
    // one missing id is ever reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VPersonalWelcomeBinding(rootView, btnLogin, ivIcon, tvTitle);
    }
    // id is the id whose lookup returned null, and it is turned into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
