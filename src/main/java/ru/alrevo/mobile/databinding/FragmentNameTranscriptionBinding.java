/*
 * Binds the fragment_name_transcription layout, whose root is a LinearLayout, to a proceed button,
 * two AppCompatEditText fields and two TextInputLayout fields. inflate creates the hierarchy and
 * calls bind. bind finds the five views in a fixed order and builds the instance only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.mobile.R;

public final class FragmentNameTranscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final TextInputLayout tilOrFirstName;

  @NonNull
  public final TextInputLayout tilOrLastName;

  /**
   * etFirstName and etLastName share a type, as do tilOrFirstName and tilOrLastName, so swapping
   * either pair would still compile. The parameter order must stay in step with the call in bind.
   */
  private FragmentNameTranscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull AppCompatEditText etFirstName,
      @NonNull AppCompatEditText etLastName, @NonNull TextInputLayout tilOrFirstName,
      @NonNull TextInputLayout tilOrLastName) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.tilOrFirstName = tilOrFirstName;
    this.tilOrLastName = tilOrLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameTranscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameTranscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below decides attachment. attachToParent true
    // with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_name_transcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameTranscriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides what is reported. If both etLastName and tilOrLastName
      // were missing, the message would name etLastName.
      id = R.id.btnProceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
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

      // The cast comes last, so a root that is not a LinearLayout still passes all five lookups
      // before failing with ClassCastException.
      return new FragmentNameTranscriptionBinding((LinearLayout) rootView, btnProceed, etFirstName,
          etLastName, tilOrFirstName, tilOrLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
