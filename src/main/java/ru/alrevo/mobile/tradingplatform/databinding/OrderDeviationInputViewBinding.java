/*
 * Builds a holder for the views of the order_deviation_input_view layout, which is inflated
 * straight into a caller-supplied parent so that the parent becomes the root. inflate requires a
 * parent, adds the layout's views to it and passes the parent to bind. bind looks up five required
 * child views by id and either returns an immutable holder of them or throws, naming the first id
 * it could not find.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView;

public final class OrderDeviationInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ValueInputView inputValue;

  @NonNull
  public final TextView title;

  private OrderDeviationInputViewBinding(@NonNull View rootView, @NonNull Button applyButton,
      @NonNull ImageView closeButton, @NonNull TextView description,
      @NonNull ValueInputView inputValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.description = description;
    this.inputValue = inputValue;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the layout is attached to parent and parent is then bound, getRoot on the result
   * returns parent itself. A null parent fails at requireNonNull before anything is inflated.
   */
  @NonNull
  public static OrderDeviationInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.order_deviation_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDeviationInputViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup returns null and breaks out
    // of the labeled block, the code after the block can therefore report exactly that view.
    int id;
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input_value;
      ValueInputView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderDeviationInputViewBinding(rootView, applyButton, closeButton, description,
          inputValue, title);
    }
    // This is reached only through a break. For example, if apply_button is found but close_button
    // is not, id still holds R.id.close_button and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
