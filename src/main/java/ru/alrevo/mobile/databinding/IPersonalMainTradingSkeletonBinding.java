/*
 * Gives typed, non-null access to the fifteen views that the i_personal_main_trading_skeleton
 * layout must contain: one Button, thirteen SkeletonView fields and one Space. inflate adds the
 * layout's views straight into a parent supplied by the caller, then passes that parent to bind,
 * so the parent itself becomes the root. bind also works on any existing view tree. It looks up
 * each id in a fixed order and either returns a fully populated binding or throws an error that
 * names the first id it could not find.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rmiri.skeleton.SkeletonView;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class IPersonalMainTradingSkeletonBinding implements ViewBinding {
  /**
   * Root returned by getRoot. When the binding comes from inflate, this is the parent passed in,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The only Button among the bound views. It is also the first id that bind looks up.
   */
  @NonNull
  public final Button btnMore;

  @NonNull
  public final SkeletonView scTradingBtnMore;

  @NonNull
  public final SkeletonView scTradingItemFirstLine;

  @NonNull
  public final SkeletonView scTradingItemSecondLine;

  @NonNull
  public final SkeletonView scTradingLeftTab;

  @NonNull
  public final SkeletonView scTradingPagerFirstAmount;

  @NonNull
  public final SkeletonView scTradingPagerFirstDesc;

  @NonNull
  public final SkeletonView scTradingPagerFirstTitle;

  @NonNull
  public final SkeletonView scTradingPagerSecondAmount;

  @NonNull
  public final SkeletonView scTradingPagerSecondDesc;

  @NonNull
  public final SkeletonView scTradingPagerSecondTitle;

  @NonNull
  public final SkeletonView scTradingRightTab;

  @NonNull
  public final SkeletonView scTradingTabLine;

  @NonNull
  public final SkeletonView scTradingTitle;

  /**
   * Found through the shared id R.id.space, which the transitory skeleton binding also uses.
   */
  @NonNull
  public final Space space;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores the references.
   */
  private IPersonalMainTradingSkeletonBinding(@NonNull View rootView, @NonNull Button btnMore,
      @NonNull SkeletonView scTradingBtnMore, @NonNull SkeletonView scTradingItemFirstLine,
      @NonNull SkeletonView scTradingItemSecondLine, @NonNull SkeletonView scTradingLeftTab,
      @NonNull SkeletonView scTradingPagerFirstAmount, @NonNull SkeletonView scTradingPagerFirstDesc,
      @NonNull SkeletonView scTradingPagerFirstTitle,
      @NonNull SkeletonView scTradingPagerSecondAmount,
      @NonNull SkeletonView scTradingPagerSecondDesc,
      @NonNull SkeletonView scTradingPagerSecondTitle, @NonNull SkeletonView scTradingRightTab,
      @NonNull SkeletonView scTradingTabLine, @NonNull SkeletonView scTradingTitle,
      @NonNull Space space) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.scTradingBtnMore = scTradingBtnMore;
    this.scTradingItemFirstLine = scTradingItemFirstLine;
    this.scTradingItemSecondLine = scTradingItemSecondLine;
    this.scTradingLeftTab = scTradingLeftTab;
    this.scTradingPagerFirstAmount = scTradingPagerFirstAmount;
    this.scTradingPagerFirstDesc = scTradingPagerFirstDesc;
    this.scTradingPagerFirstTitle = scTradingPagerFirstTitle;
    this.scTradingPagerSecondAmount = scTradingPagerSecondAmount;
    this.scTradingPagerSecondDesc = scTradingPagerSecondDesc;
    this.scTradingPagerSecondTitle = scTradingPagerSecondTitle;
    this.scTradingRightTab = scTradingRightTab;
    this.scTradingTabLine = scTradingTabLine;
    this.scTradingTitle = scTradingTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IPersonalMainTradingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation. The
    // parent is both where the views go and the root that is handed to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // addView call is needed afterwards.
    inflater.inflate(R.layout.i_personal_main_trading_skeleton, parent);
    // bind searches all of parent's descendants in child order and binds the first match for each
    // id. So parent should hold only one copy of these ids.
    return IPersonalMainTradingSkeletonBinding.bind(parent);
  }

  @NonNull
  public static IPersonalMainTradingSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being tried. When a lookup returns null, the break leaves
    // the block with id still naming the missing view. The return inside the block is reached only
    // when all fifteen lookups succeed.
    missingId: {
      id = R.id.btn_more;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches. Each null check below tests for exactly that.
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.sc_trading_btn_more;
      SkeletonView scTradingBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (scTradingBtnMore == null) {
        break missingId;
      }

      id = R.id.sc_trading_item_first_line;
      SkeletonView scTradingItemFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (scTradingItemFirstLine == null) {
        break missingId;
      }

      id = R.id.sc_trading_item_second_line;
      SkeletonView scTradingItemSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (scTradingItemSecondLine == null) {
        break missingId;
      }

      id = R.id.sc_trading_left_tab;
      SkeletonView scTradingLeftTab = ViewBindings.findChildViewById(rootView, id);
      if (scTradingLeftTab == null) {
        break missingId;
      }

      id = R.id.sc_trading_pager_first_amount;
      SkeletonView scTradingPagerFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (scTradingPagerFirstAmount == null) {
        break missingId;
      }

      id = R.id.sc_trading_pager_first_desc;
      SkeletonView scTradingPagerFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (scTradingPagerFirstDesc == null) {
        break missingId;
      }

      id = R.id.sc_trading_pager_first_title;
      SkeletonView scTradingPagerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTradingPagerFirstTitle == null) {
        break missingId;
      }

      id = R.id.sc_trading_pager_second_amount;
      SkeletonView scTradingPagerSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (scTradingPagerSecondAmount == null) {
        break missingId;
      }

      id = R.id.sc_trading_pager_second_desc;
      SkeletonView scTradingPagerSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (scTradingPagerSecondDesc == null) {
        break missingId;
      }

      id = R.id.sc_trading_pager_second_title;
      SkeletonView scTradingPagerSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTradingPagerSecondTitle == null) {
        break missingId;
      }

      id = R.id.sc_trading_right_tab;
      SkeletonView scTradingRightTab = ViewBindings.findChildViewById(rootView, id);
      if (scTradingRightTab == null) {
        break missingId;
      }

      id = R.id.sc_trading_tab_line;
      SkeletonView scTradingTabLine = ViewBindings.findChildViewById(rootView, id);
      if (scTradingTabLine == null) {
        break missingId;
      }

      id = R.id.sc_trading_title;
      SkeletonView scTradingTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTradingTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new IPersonalMainTradingSkeletonBinding(rootView, btnMore, scTradingBtnMore,
          scTradingItemFirstLine, scTradingItemSecondLine, scTradingLeftTab,
          scTradingPagerFirstAmount, scTradingPagerFirstDesc, scTradingPagerFirstTitle,
          scTradingPagerSecondAmount, scTradingPagerSecondDesc, scTradingPagerSecondTitle,
          scTradingRightTab, scTradingTabLine, scTradingTitle, space);
    }
    // Example: if btn_more is found but sc_trading_btn_more is not, id still equals
    // R.id.sc_trading_btn_more here. The message then ends with that view's full resource name in
    // package:type/entry form. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means every public field is non-null on any
    // binding that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
