/*
 * Binds a card layout holding like and dislike buttons, a close image and two text views to typed
 * fields, so callers reach each child without their own lookups. Either inflate overload builds
 * the view tree from R.layout.section_rate_the_app and hands its root to bind. bind resolves each
 * required child once and throws if any is absent. The root card is exposed both through getRoot
 * and through the public card field, which hold the same object.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class SectionRateTheAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnLike;

  /**
   * Same object as rootView: bind casts the root itself to CardView rather than looking up a
   * child, so anything done to card is done to the root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final Button tvBtnDislike;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvRateApp;

  private SectionRateTheAppBinding(@NonNull CardView rootView, @NonNull Button btnLike,
      @NonNull CardView card, @NonNull ImageView imgBtnClose, @NonNull Button tvBtnDislike,
      @NonNull TextView tvOpinion, @NonNull TextView tvRateApp) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.card = card;
    this.imgBtnClose = imgBtnClose;
    this.tvBtnDislike = tvBtnDislike;
    this.tvOpinion = tvOpinion;
    this.tvRateApp = tvRateApp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRateTheAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; attaching is done on the next
    // line, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.section_rate_the_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRateTheAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_like;
      Button btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // The root doubles as the card field; if the layout's root is not a CardView, this cast
      // throws ClassCastException before the remaining lookups run.
      CardView card = (CardView) rootView;

      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_dislike;
      Button tvBtnDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDislike == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_rate_app;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      return new SectionRateTheAppBinding((CardView) rootView, btnLike, card, imgBtnClose,
          tvBtnDislike, tvOpinion, tvRateApp);
    }
    // Reached only through a break, when id holds the first missing view's ID; for example, with
    // no tv_opinion in the layout the message names tv_opinion, and tv_rate_app is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
