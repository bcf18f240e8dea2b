/*
 * Gives typed, non-null access to the twelve views of the i_personal_main_transitory_skeleton
 * layout: eleven SkeletonView fields and one Space. Unlike the trading skeleton, it has no Button.
 * inflate puts the layout's views directly into the caller's parent and binds that parent as the
 * root. bind checks each id in declaration order and throws on the first one that is absent, so a
 * returned binding always has every field filled.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rmiri.skeleton.SkeletonView;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class IPersonalMainTransitorySkeletonBinding implements ViewBinding {
  /**
   * Set to the parent when created through inflate, so getRoot returns the caller's container
   * rather than a view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SkeletonView scTransitoryBtnMore;

  @NonNull
  public final SkeletonView scTransitoryItemFirstLine;

  @NonNull
  public final SkeletonView scTransitoryItemSecondLine;

  @NonNull
  public final SkeletonView scTransitoryItemThirdLine;

  @NonNull
  public final SkeletonView scTransitoryPagerFirstAmount;

  @NonNull
  public final SkeletonView scTransitoryPagerFirstTitle;

  @NonNull
  public final SkeletonView scTransitoryPagerSecondAmount;

  @NonNull
  public final SkeletonView scTransitoryPagerSecondTitle;

  @NonNull
  public final SkeletonView scTransitoryPagerThirdAmount;

  @NonNull
  public final SkeletonView scTransitoryPagerThirdTitle;

  @NonNull
  public final SkeletonView scTransitoryTitle;

  /**
   * Uses R.id.space, the same id the trading skeleton binds. If both layouts share one parent, the
   * first match in child order is the one found.
   */
  @NonNull
  public final Space space;

  /**
   * Reachable only from bind, after every lookup has succeeded. The constructor stores the
   * references and nothing more.
   */
  private IPersonalMainTransitorySkeletonBinding(@NonNull View rootView,
      @NonNull SkeletonView scTransitoryBtnMore, @NonNull SkeletonView scTransitoryItemFirstLine,
      @NonNull SkeletonView scTransitoryItemSecondLine,
      @NonNull SkeletonView scTransitoryItemThirdLine,
      @NonNull SkeletonView scTransitoryPagerFirstAmount,
      @NonNull SkeletonView scTransitoryPagerFirstTitle,
      @NonNull SkeletonView scTransitoryPagerSecondAmount,
      @NonNull SkeletonView scTransitoryPagerSecondTitle,
      @NonNull SkeletonView scTransitoryPagerThirdAmount,
      @NonNull SkeletonView scTransitoryPagerThirdTitle, @NonNull SkeletonView scTransitoryTitle,
      @NonNull Space space) {
    this.rootView = rootView;
    this.scTransitoryBtnMore = scTransitoryBtnMore;
    this.scTransitoryItemFirstLine = scTransitoryItemFirstLine;
    this.scTransitoryItemSecondLine = scTransitoryItemSecondLine;
    this.scTransitoryItemThirdLine = scTransitoryItemThirdLine;
    this.scTransitoryPagerFirstAmount = scTransitoryPagerFirstAmount;
    this.scTransitoryPagerFirstTitle = scTransitoryPagerFirstTitle;
    this.scTransitoryPagerSecondAmount = scTransitoryPagerSecondAmount;
    this.scTransitoryPagerSecondTitle = scTransitoryPagerSecondTitle;
    this.scTransitoryPagerThirdAmount = scTransitoryPagerThirdAmount;
    this.scTransitoryPagerThirdTitle = scTransitoryPagerThirdTitle;
    this.scTransitoryTitle = scTransitoryTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IPersonalMainTransitorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent". The views need
    // a container to be added to, and that container is the root handed to bind.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root with no attach flag attaches the inflated views to parent in this
    // single call.
    inflater.inflate(R.layout.i_personal_main_transitory_skeleton, parent);
    // Binds against parent, so the lookups can also reach any other views that parent already
    // holds.
    return IPersonalMainTransitorySkeletonBinding.bind(parent);
  }

  @NonNull
  public static IPersonalMainTransitorySkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, the break jumps past the return with id still set to the id that failed.
    // Reaching the return means all twelve ids were found.
    missingId: {
      id = R.id.sc_transitory_btn_more;
      // findChildViewById returns null when no descendant of rootView carries the id. That null
      // triggers the break below.
      SkeletonView scTransitoryBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryBtnMore == null) {
        break missingId;
      }

      id = R.id.sc_transitory_item_first_line;
      SkeletonView scTransitoryItemFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryItemFirstLine == null) {
        break missingId;
      }

      id = R.id.sc_transitory_item_second_line;
      SkeletonView scTransitoryItemSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryItemSecondLine == null) {
        break missingId;
      }

      id = R.id.sc_transitory_item_third_line;
      SkeletonView scTransitoryItemThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryItemThirdLine == null) {
        break missingId;
      }

      id = R.id.sc_transitory_pager_first_amount;
      SkeletonView scTransitoryPagerFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryPagerFirstAmount == null) {
        break missingId;
      }

      id = R.id.sc_transitory_pager_first_title;
      SkeletonView scTransitoryPagerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryPagerFirstTitle == null) {
        break missingId;
      }

      id = R.id.sc_transitory_pager_second_amount;
      SkeletonView scTransitoryPagerSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryPagerSecondAmount == null) {
        break missingId;
      }

      id = R.id.sc_transitory_pager_second_title;
      SkeletonView scTransitoryPagerSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryPagerSecondTitle == null) {
        break missingId;
      }

      id = R.id.sc_transitory_pager_third_amount;
      SkeletonView scTransitoryPagerThirdAmount = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryPagerThirdAmount == null) {
        break missingId;
      }

      id = R.id.sc_transitory_pager_third_title;
      SkeletonView scTransitoryPagerThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryPagerThirdTitle == null) {
        break missingId;
      }

      id = R.id.sc_transitory_title;
      SkeletonView scTransitoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTransitoryTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new IPersonalMainTransitorySkeletonBinding(rootView, scTransitoryBtnMore,
          scTransitoryItemFirstLine, scTransitoryItemSecondLine, scTransitoryItemThirdLine,
          scTransitoryPagerFirstAmount, scTransitoryPagerFirstTitle, scTransitoryPagerSecondAmount,
          scTransitoryPagerSecondTitle, scTransitoryPagerThirdAmount, scTransitoryPagerThirdTitle,
          scTransitoryTitle, space);
    }
    // Example: if the first four item and pager views exist but sc_transitory_pager_first_title
    // does not, id holds that id here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named. Views later in the order are never
    // checked once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
