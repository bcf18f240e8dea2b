/*
 * Gives typed access to a layout made of two text inputs, each an edit text inside a
 * TextInputLayout wrapper. inflate places the layout's views straight into a caller-supplied
 * parent and then binds that parent, so the parent becomes the binding's root. bind looks up the
 * four views by id in a fixed order and throws at the first one it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class SdkVRegFlonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etOrFirstName;

  @NonNull
  public final AppCompatEditText etOrLastName;

  @NonNull
  public final TextInputLayout tilOrFirstName;

  @NonNull
  public final TextInputLayout tilOrLastName;

  private SdkVRegFlonBinding(@NonNull View rootView, @NonNull AppCompatEditText etOrFirstName,
      @NonNull AppCompatEditText etOrLastName, @NonNull TextInputLayout tilOrFirstName,
      @NonNull TextInputLayout tilOrLastName) {
    this.rootView = rootView;
    this.etOrFirstName = etOrFirstName;
    this.etOrLastName = etOrLastName;
    this.tilOrFirstName = tilOrFirstName;
    this.tilOrLastName = tilOrLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkVRegFlonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check has to come first because the layout is attached to parent and then searched
    // through parent, so a null parent would leave nothing to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent. Its return value is ignored
    // because bind then searches parent itself.
    inflater.inflate(R.layout.sdk_v_reg_flon, parent);
    return bind(parent);
  }

  @NonNull
  public static SdkVRegFlonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that is
    // missing. For example, if etOrFirstName is found and etOrLastName is not, id is
    // R.id.etOrLastName. A full match returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.etOrFirstName;
      AppCompatEditText etOrFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etOrFirstName == null) {
        break missingId;
      }

      id = R.id.etOrLastName;
      AppCompatEditText etOrLastName = ViewBindings.findChildViewById(rootView, id);
      if (etOrLastName == null) {
        break missingId;
      }

      id = R.id.tilOrFirstName;
      TextInputLayout tilOrFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilOrFirstName == null) {
        break missingId;
      }

      id = R.id.tilOrLastName;
      TextInputLayout tilOrLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilOrLastName == null) {
        break missingId;
      }

      return new SdkVRegFlonBinding(rootView, etOrFirstName, etOrLastName, tilOrFirstName,
          tilOrLastName);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
