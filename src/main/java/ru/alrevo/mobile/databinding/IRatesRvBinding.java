/*
 * Gives typed fields for the views of the rates list row layout, so callers use a field instead of
 * looking each widget up by id. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up every required child by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. Every field is
 * final and is set only by the private constructor, which only bind calls, so one binding refers
 * to one tree for its whole life.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IRatesRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFlag;

  @NonNull
  public final FrameLayout containerFlagDouble;

  @NonNull
  public final CardView containerFlagFirst;

  @NonNull
  public final CardView containerFlagSecond;

  @NonNull
  public final ToggleButton favorite;

  @NonNull
  public final ToggleButton favoriteDouble;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView flagFirst;

  @NonNull
  public final ImageView flagSecond;

  /**
   * bind requires this guideline like any other child, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ToggleButton toggleRate;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views it has
   * already checked for null.
   */
  private IRatesRvBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerFlag,
      @NonNull FrameLayout containerFlagDouble, @NonNull CardView containerFlagFirst,
      @NonNull CardView containerFlagSecond, @NonNull ToggleButton favorite,
      @NonNull ToggleButton favoriteDouble, @NonNull ImageView flag, @NonNull ImageView flagFirst,
      @NonNull ImageView flagSecond, @NonNull Guideline guideline2,
      @NonNull ToggleButton toggleRate, @NonNull TextView tvDiff, @NonNull TextView tvRate,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.containerFlag = containerFlag;
    this.containerFlagDouble = containerFlagDouble;
    this.containerFlagFirst = containerFlagFirst;
    this.containerFlagSecond = containerFlagSecond;
    this.favorite = favorite;
    this.favoriteDouble = favoriteDouble;
    this.flag = flag;
    this.flagFirst = flagFirst;
    this.flagSecond = flagSecond;
    this.guideline2 = guideline2;
    this.toggleRate = toggleRate;
    this.tvDiff = tvDiff;
    this.tvRate = tvRate;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IRatesRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IRatesRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but it is never attached
    // here; the attach happens on the next line so that the inflated root, not the parent, is what
    // comes back.
    View root = inflater.inflate(R.layout.i_rates_rv, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root itself, because that root is the view the layout describes.
    return bind(root);
  }

  @NonNull
  public static IRatesRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block: each break jumps past the return to the throw below it, with id holding
    // the last id assigned. For example, if tv_diff exists but tv_rate does not, id equals
    // R.id.tv_rate when control leaves the block.
    missingId: {
      id = R.id.container_flag;
      // The generic lookup takes its type from the assigned variable, so a view of another class
      // under this id fails with ClassCastException rather than returning null.
      FrameLayout containerFlag = ViewBindings.findChildViewById(rootView, id);
      if (containerFlag == null) {
        break missingId;
      }

      id = R.id.container_flag_double;
      FrameLayout containerFlagDouble = ViewBindings.findChildViewById(rootView, id);
      if (containerFlagDouble == null) {
        break missingId;
      }

      id = R.id.container_flag_first;
      CardView containerFlagFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFlagFirst == null) {
        break missingId;
      }

      id = R.id.container_flag_second;
      CardView containerFlagSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerFlagSecond == null) {
        break missingId;
      }

      id = R.id.favorite;
      ToggleButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_double;
      ToggleButton favoriteDouble = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDouble == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag_first;
      ImageView flagFirst = ViewBindings.findChildViewById(rootView, id);
      if (flagFirst == null) {
        break missingId;
      }

      id = R.id.flag_second;
      ImageView flagSecond = ViewBindings.findChildViewById(rootView, id);
      if (flagSecond == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.toggle_rate;
      ToggleButton toggleRate = ViewBindings.findChildViewById(rootView, id);
      if (toggleRate == null) {
        break missingId;
      }

      id = R.id.tv_diff;
      TextView tvDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast happens only after all fourteen children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new IRatesRvBinding((ConstraintLayout) rootView, containerFlag, containerFlagDouble,
          containerFlagFirst, containerFlagSecond, favorite, favoriteDouble, flag, flagFirst,
          flagSecond, guideline2, toggleRate, tvDiff, tvRate, tvSymbol);
    }
    // The numeric id becomes its full resource name for the message, in package:type/entry form,
    // for example "ru.alrevo.mobile:id/container_flag".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is ever reported, even when several are absent. Java keeps labels
    // in a separate namespace, so the local string may share the name missingId with the block
    // label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
