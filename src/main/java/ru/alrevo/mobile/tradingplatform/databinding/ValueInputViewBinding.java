/*
 * Binds a value input widget layout: a TextInputLayout with its TextInputEditText, a suffix
 * TextView, decrease and increase Buttons and a help ImageView. The layout is inflated directly
 * into the parent passed to inflate, and that parent becomes the binding's root, so the container
 * hosts the widget's views without an extra wrapper level. bind resolves all six children by id
 * and either returns a complete binding or throws, naming the first one missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * A view binding for the value input view layout.
 */
public final class ValueInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button decreaseButton;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView inputFieldSuffix;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private and called only from bind, so every instance holds all six views and none is null.
   */
  private ValueInputViewBinding(@NonNull View rootView, @NonNull Button decreaseButton,
      @NonNull ImageView helpIcon, @NonNull Button increaseButton,
      @NonNull TextInputEditText inputField, @NonNull TextView inputFieldSuffix,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.helpIcon = helpIcon;
    this.increaseButton = increaseButton;
    this.inputField = inputField;
    this.inputFieldSuffix = inputFieldSuffix;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent that was passed in, not a separate view created from the
    // layout.
    return rootView;
  }

  @NonNull
  public static ValueInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent"; without a parent the views
    // would have no container to attach to and bind would have nothing to search.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the layout's views to parent, so the bind that
    // follows searches parent for them.
    inflater.inflate(R.layout.value_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ValueInputViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run from decrease_button to input_layout. If, say, help_icon and input_field are
    // both absent, the block stops at help_icon and only that id is reported.
    missingId: {
      id = R.id.decrease_button;
      Button decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.increase_button;
      Button increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_field_suffix;
      TextView inputFieldSuffix = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldSuffix == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new ValueInputViewBinding(rootView, decreaseButton, helpIcon, increaseButton,
          inputField, inputFieldSuffix, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
