/*
 * Builds a holder for rsi_level_input_view, a CheckBox paired with a ValueInputView. inflate
 * inflates the layout directly into a required parent and binds that parent as root. bind checks
 * checkbox first, then valueInputView, and throws, naming whichever is missing first.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView;

public final class RsiLevelInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ValueInputView valueInputView;

  private RsiLevelInputViewBinding(@NonNull View rootView, @NonNull CheckBox checkbox,
      @NonNull ValueInputView valueInputView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.valueInputView = valueInputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RsiLevelInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // requireNonNull makes a null parent fail immediately with the message "parent". The returned
    // binding's root is parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.rsi_level_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RsiLevelInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // The generic result is cast to CheckBox on assignment, so a view with this id of another
      // class throws ClassCastException rather than the missing-view exception.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.valueInputView;
      ValueInputView valueInputView = ViewBindings.findChildViewById(rootView, id);
      if (valueInputView == null) {
        break missingId;
      }

      return new RsiLevelInputViewBinding(rootView, checkbox, valueInputView);
    }
    // For example, if checkbox exists but valueInputView does not, id is R.id.valueInputView and
    // its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
