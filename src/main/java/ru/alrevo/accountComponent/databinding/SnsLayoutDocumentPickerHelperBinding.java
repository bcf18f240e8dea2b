/*
 * Gives typed access to a LinearLayout-rooted block with three text views and a FrameLayout. Both
 * inflate overloads lead to one path that inflates a new root, attaches it to the parent when
 * asked and hands it to bind. bind finds the four children by id in a fixed order, throws naming
 * the first one missing, and casts the root to LinearLayout once all are present.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class SnsLayoutDocumentPickerHelperBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelperBrief;

  @NonNull
  public final TextView tvHelperDetails;

  @NonNull
  public final TextView tvHelperTitle;

  /**
   * Exposed as a FrameLayout, so callers can place other views inside this container.
   */
  @NonNull
  public final FrameLayout vgHelperDetailsFrame;

  private SnsLayoutDocumentPickerHelperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHelperBrief, @NonNull TextView tvHelperDetails,
      @NonNull TextView tvHelperTitle, @NonNull FrameLayout vgHelperDetailsFrame) {
    this.rootView = rootView;
    this.tvHelperBrief = tvHelperBrief;
    this.tvHelperDetails = tvHelperDetails;
    this.tvHelperTitle = tvHelperTitle;
    this.vgHelperDetailsFrame = vgHelperDetailsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsLayoutDocumentPickerHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsLayoutDocumentPickerHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size the root for it, while false keeps the root unattached
    // until the step below.
    View root = inflater.inflate(R.layout.sns_layout_document_picker_helper, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsLayoutDocumentPickerHelperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run brief, details, title, frame, and each stores its id before searching. If the
    // brief and details views exist but the title does not, id remains R.id.tv_helper_title and
    // the frame is never looked up.
    missingId: {
      id = R.id.tv_helper_brief;
      TextView tvHelperBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperBrief == null) {
        break missingId;
      }

      id = R.id.tv_helper_details;
      TextView tvHelperDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperDetails == null) {
        break missingId;
      }

      id = R.id.tv_helper_title;
      TextView tvHelperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperTitle == null) {
        break missingId;
      }

      id = R.id.vg_helper_details_frame;
      FrameLayout vgHelperDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (vgHelperDetailsFrame == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new SnsLayoutDocumentPickerHelperBinding((LinearLayout) rootView, tvHelperBrief,
          tvHelperDetails, tvHelperTitle, vgHelperDetailsFrame);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
