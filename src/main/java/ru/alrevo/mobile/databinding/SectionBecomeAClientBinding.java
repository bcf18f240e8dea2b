/*
 * Binds the section_become_a_client layout, a CardView root holding a button and two text views.
 * bind checks btn_more, textView9 and tv_section_name in that order and throws a
 * NullPointerException naming the first one missing. The card field is not looked up; it is taken
 * from the root itself. Both inflate overloads end in bind, so every route enforces the same
 * checks.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class SectionBecomeAClientBinding implements ViewBinding {
  /**
   * Same object as card; getRoot() and card both give the one CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMore;

  /**
   * Filled by casting the root, so it can never be missing, only of the wrong type.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvSectionName;

  private SectionBecomeAClientBinding(@NonNull CardView rootView, @NonNull Button btnMore,
      @NonNull CardView card, @NonNull TextView textView9, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.card = card;
    this.textView9 = textView9;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBecomeAClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBecomeAClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.section_become_a_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBecomeAClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // This cast sits between lookups. With a non-CardView root and btn_more present,
      // ClassCastException is thrown here before textView9 and tv_section_name are checked.
      CardView card = (CardView) rootView;

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // Casting the same root again cannot fail once the cast above has succeeded.
      return new SectionBecomeAClientBinding((CardView) rootView, btnMore, card, textView9,
          tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
