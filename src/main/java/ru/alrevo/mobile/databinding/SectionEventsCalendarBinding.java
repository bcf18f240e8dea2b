/*
 * Binds section_events_calendar: a RelativeLayout root with two containers, a card, an included
 * header, a flag image, an included skeleton, three text views, a ViewPager and a
 * PageIndicatorView. bind performs eleven id lookups in a fixed order, wrapping head and
 * skg_container in their own bindings as soon as each is found. It stops at the first null with a
 * NullPointerException naming that id. Only when every view is present is the root cast and all
 * twelve constructor arguments set, so no field of a returned binding is null.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import ru.alrevo.mobile.R;

public final class SectionEventsCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerBottom;

  /**
   * Also a RelativeLayout, but found by id under the root, whereas getRoot() returns the root
   * itself.
   */
  @NonNull
  public final RelativeLayout containerTop;

  @NonNull
  public final CardView cvSectionEc;

  /**
   * Nested binding; the header's title and button are reached through head, not duplicated here.
   */
  @NonNull
  public final SectionMainHeadBinding head;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final VSkeletonBinding skgContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTimeLapse;

  /**
   * The pager and the indicator below are found separately by their own ids; nothing in this class
   * links the two.
   */
  @NonNull
  public final ViewPager vpCalEvents;

  /**
   * Page indicator from the com.rd library, stored exactly as found.
   */
  @NonNull
  public final PageIndicatorView vpiCalEvents;

  private SectionEventsCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerBottom, @NonNull RelativeLayout containerTop,
      @NonNull CardView cvSectionEc, @NonNull SectionMainHeadBinding head,
      @NonNull ImageView imgFlag, @NonNull VSkeletonBinding skgContainer,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvTimeLapse,
      @NonNull ViewPager vpCalEvents, @NonNull PageIndicatorView vpiCalEvents) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.containerTop = containerTop;
    this.cvSectionEc = cvSectionEc;
    this.head = head;
    this.imgFlag = imgFlag;
    this.skgContainer = skgContainer;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvTimeLapse = tvTimeLapse;
    this.vpCalEvents = vpCalEvents;
    this.vpiCalEvents = vpiCalEvents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionEventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionEventsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.section_events_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionEventsCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_bottom;
      // This is the first lookup, so when container_bottom is missing the exception names it even
      // if later views are also missing.
      FrameLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_top;
      RelativeLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.cv_section_ec;
      CardView cvSectionEc = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionEc == null) {
        break missingId;
      }

      id = R.id.head;
      // Looked up as a plain View, since the include is represented by the SectionMainHeadBinding
      // built just below.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Throws from inside the nested bind if the header lacks btn_more, sk_btn_more or
      // tv_section_name, ending binding before img_flag is checked.
      SectionMainHeadBinding binding_head = SectionMainHeadBinding.bind(head);

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.skg_container;
      View skgContainer = ViewBindings.findChildViewById(rootView, id);
      if (skgContainer == null) {
        break missingId;
      }
      // Wrapped immediately, so a fault inside the skeleton include is reported before textView2
      // is looked up.
      VSkeletonBinding binding_skgContainer = VSkeletonBinding.bind(skgContainer);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_time_lapse;
      TextView tvTimeLapse = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLapse == null) {
        break missingId;
      }

      id = R.id.vp_cal_events;
      // The pager and its indicator are the last two lookups, so a layout missing both reports
      // vp_cal_events.
      ViewPager vpCalEvents = ViewBindings.findChildViewById(rootView, id);
      if (vpCalEvents == null) {
        break missingId;
      }

      id = R.id.vpi_cal_events;
      PageIndicatorView vpiCalEvents = ViewBindings.findChildViewById(rootView, id);
      if (vpiCalEvents == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last; a root of another type passes every lookup and
      // then fails with ClassCastException.
      return new SectionEventsCalendarBinding((RelativeLayout) rootView, containerBottom,
          containerTop, cvSectionEc, binding_head, imgFlag, binding_skgContainer, textView2,
          textView3, tvTimeLapse, vpCalEvents, vpiCalEvents);
    }
    // id holds whichever lookup last ran, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
