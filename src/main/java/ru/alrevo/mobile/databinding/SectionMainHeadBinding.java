/*
 * Binds section_main_head, whose root is a SkeletonViewGroup holding a Button, a SkeletonView and
 * a TextView. Besides being inflated on its own, bind is called on the included head view by the
 * section bindings that have one. Its checks on btn_more, sk_btn_more and tv_section_name
 * therefore run whenever those sections are bound. The first missing id produces a
 * NullPointerException with that id's name.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

import ru.alrevo.mobile.R;

public final class SectionMainHeadBinding implements ViewBinding {
  /**
   * Typed as the skeleton library's SkeletonViewGroup, because bind casts the root to it.
   */
  @NonNull
  private final SkeletonViewGroup rootView;

  @NonNull
  public final Button btnMore;

  /**
   * A separate view from btnMore with its own id, sk_btn_more; both must exist for binding to
   * succeed.
   */
  @NonNull
  public final SkeletonView skBtnMore;

  @NonNull
  public final TextView tvSectionName;

  private SectionMainHeadBinding(@NonNull SkeletonViewGroup rootView, @NonNull Button btnMore,
      @NonNull SkeletonView skBtnMore, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.skBtnMore = skBtnMore;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public SkeletonViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.section_main_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_more, sk_btn_more, then tv_section_name, and only the first missing one is
   * reported.
   */
  @NonNull
  public static SectionMainHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.sk_btn_more;
      SkeletonView skBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (skBtnMore == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // With a head view of another type, for example a plain layout reused under the same id,
      // this cast throws ClassCastException inside the calling section's bind.
      return new SectionMainHeadBinding((SkeletonViewGroup) rootView, btnMore, skBtnMore,
          tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
