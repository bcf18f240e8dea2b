/*
 * Gives typed, non-null access to the views of the fragment_environments layout. Both inflate
 * overloads inflate that layout and hand the result to bind. bind looks up 28 child views by id in
 * a fixed order and, only when every one is found, passes them with the root to the private
 * constructor. The constructor just stores them in final fields, so an instance exists only when
 * all views were found and the root was a ConstraintLayout. A missing view ends bind with a
 * NullPointerException naming the first id that was not found.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class FragmentEnvironmentsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. It is the same object bind received, cast to
   * ConstraintLayout, and never the parent passed to inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from a successful bind
   * lookup, so none is null on any instance. Each holds the view whose R.id entry has the same
   * name as the field.
   */
  @NonNull
  public final Button applyButton;

  @NonNull
  public final EditText backApiVersionEditText;

  @NonNull
  public final TextView backApiVersionTitle;

  @NonNull
  public final EditText backHostEditText;

  @NonNull
  public final TextView backHostTitle;

  @NonNull
  public final EditText backProtocolEditText;

  @NonNull
  public final TextView backProtocolTitle;

  /**
   * bind looks up these three buttons and layoutEnvButtons each by its own id under the root, not
   * through one another. The binding therefore does not depend on which container in the layout
   * holds the buttons.
   */
  @NonNull
  public final Button buttonProd;

  @NonNull
  public final Button buttonRc;

  @NonNull
  public final Button buttonTrunk;

  @NonNull
  public final TextView debugEnvDescription;

  @NonNull
  public final TextView envTitleTextView;

  @NonNull
  public final Spinner environmentsSpinner;

  @NonNull
  public final LinearLayout layoutEnvButtons;

  @NonNull
  public final EditText mobStatHostEditText;

  @NonNull
  public final TextView mobStatHostTitle;

  @NonNull
  public final EditText mobStatProtocolEditText;

  @NonNull
  public final TextView mobStatProtocolTitle;

  @NonNull
  public final EditText mobStatVersionEditText;

  @NonNull
  public final TextView mobStatVersionTitle;

  @NonNull
  public final EditText notifyApiUrlEditText;

  @NonNull
  public final TextView notifyApiUrlTitle;

  @NonNull
  public final EditText notifyApiVersionEditText;

  @NonNull
  public final TextView notifyApiVersionTitle;

  @NonNull
  public final EditText peronalAccountEditText;

  @NonNull
  public final TextView personalAccountTitle;

  @NonNull
  public final EditText webViewEditText;

  @NonNull
  public final TextView webViewTitle;

  /**
   * Private, so bind is the only way to build an instance. It checks nothing itself and relies on
   * bind having found every argument. Many parameters share a type (ten EditTexts, twelve
   * TextViews, four Buttons), so two swapped arguments would still compile and silently bind the
   * wrong views. The order here must stay in step with the call at the end of bind.
   */
  private FragmentEnvironmentsBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull EditText backApiVersionEditText, @NonNull TextView backApiVersionTitle,
      @NonNull EditText backHostEditText, @NonNull TextView backHostTitle,
      @NonNull EditText backProtocolEditText, @NonNull TextView backProtocolTitle,
      @NonNull Button buttonProd, @NonNull Button buttonRc, @NonNull Button buttonTrunk,
      @NonNull TextView debugEnvDescription, @NonNull TextView envTitleTextView,
      @NonNull Spinner environmentsSpinner, @NonNull LinearLayout layoutEnvButtons,
      @NonNull EditText mobStatHostEditText, @NonNull TextView mobStatHostTitle,
      @NonNull EditText mobStatProtocolEditText, @NonNull TextView mobStatProtocolTitle,
      @NonNull EditText mobStatVersionEditText, @NonNull TextView mobStatVersionTitle,
      @NonNull EditText notifyApiUrlEditText, @NonNull TextView notifyApiUrlTitle,
      @NonNull EditText notifyApiVersionEditText, @NonNull TextView notifyApiVersionTitle,
      @NonNull EditText peronalAccountEditText, @NonNull TextView personalAccountTitle,
      @NonNull EditText webViewEditText, @NonNull TextView webViewTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backApiVersionEditText = backApiVersionEditText;
    this.backApiVersionTitle = backApiVersionTitle;
    this.backHostEditText = backHostEditText;
    this.backHostTitle = backHostTitle;
    this.backProtocolEditText = backProtocolEditText;
    this.backProtocolTitle = backProtocolTitle;
    this.buttonProd = buttonProd;
    this.buttonRc = buttonRc;
    this.buttonTrunk = buttonTrunk;
    this.debugEnvDescription = debugEnvDescription;
    this.envTitleTextView = envTitleTextView;
    this.environmentsSpinner = environmentsSpinner;
    this.layoutEnvButtons = layoutEnvButtons;
    this.mobStatHostEditText = mobStatHostEditText;
    this.mobStatHostTitle = mobStatHostTitle;
    this.mobStatProtocolEditText = mobStatProtocolEditText;
    this.mobStatProtocolTitle = mobStatProtocolTitle;
    this.mobStatVersionEditText = mobStatVersionEditText;
    this.mobStatVersionTitle = mobStatVersionTitle;
    this.notifyApiUrlEditText = notifyApiUrlEditText;
    this.notifyApiUrlTitle = notifyApiUrlTitle;
    this.notifyApiVersionEditText = notifyApiVersionEditText;
    this.notifyApiVersionTitle = notifyApiVersionTitle;
    this.peronalAccountEditText = peronalAccountEditText;
    this.personalAccountTitle = personalAccountTitle;
    this.webViewEditText = webViewEditText;
    this.webViewTitle = webViewTitle;
  }

  /**
   * Returns the stored ConstraintLayout. The narrower return type lets callers use layout-specific
   * methods without casting from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are not applied until something
   * adds it to a parent.
   */
  @NonNull
  public static FragmentEnvironmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create layout params from the root's layout_
    // attributes. attachToRoot is always false here, so attachment happens, if at all, through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_environments, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on parent
    // directly. With a null parent this throws a NullPointerException after inflation has already
    // happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so the returned binding's root is the
    // inflated view and never parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a ConstraintLayout that contains
   * every required id somewhere below it.
   */
  @NonNull
  public static FragmentEnvironmentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block is a single failure exit. Any break skips the return at its end and falls
    // through to the exception after the block, with id still holding the id that failed.
    missingId: {
      // findChildViewById returns null when no view under the root has this id. Its result takes
      // the type of the variable it is assigned to, so a view of another class under this id
      // throws ClassCastException here instead of reaching the null check.
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.backApiVersionEditText;
      EditText backApiVersionEditText = ViewBindings.findChildViewById(rootView, id);
      if (backApiVersionEditText == null) {
        break missingId;
      }

      id = R.id.backApiVersionTitle;
      TextView backApiVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (backApiVersionTitle == null) {
        break missingId;
      }

      id = R.id.backHostEditText;
      EditText backHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (backHostEditText == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so only the first absent view is reported. For
      // example, if backHostTitle and webViewTitle were both missing, bind would break here and
      // name backHostTitle, and webViewTitle would never be tried.
      id = R.id.backHostTitle;
      TextView backHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (backHostTitle == null) {
        break missingId;
      }

      id = R.id.backProtocolEditText;
      EditText backProtocolEditText = ViewBindings.findChildViewById(rootView, id);
      if (backProtocolEditText == null) {
        break missingId;
      }

      id = R.id.backProtocolTitle;
      TextView backProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (backProtocolTitle == null) {
        break missingId;
      }

      id = R.id.buttonProd;
      Button buttonProd = ViewBindings.findChildViewById(rootView, id);
      if (buttonProd == null) {
        break missingId;
      }

      id = R.id.buttonRc;
      Button buttonRc = ViewBindings.findChildViewById(rootView, id);
      if (buttonRc == null) {
        break missingId;
      }

      id = R.id.buttonTrunk;
      Button buttonTrunk = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrunk == null) {
        break missingId;
      }

      id = R.id.debugEnvDescription;
      TextView debugEnvDescription = ViewBindings.findChildViewById(rootView, id);
      if (debugEnvDescription == null) {
        break missingId;
      }

      id = R.id.envTitleTextView;
      TextView envTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (envTitleTextView == null) {
        break missingId;
      }

      // As with every lookup, the declared type matters. If the view with this id is not a Spinner
      // or a subclass of Spinner, bind fails with ClassCastException rather than with the
      // missing-view message.
      id = R.id.environmentsSpinner;
      Spinner environmentsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (environmentsSpinner == null) {
        break missingId;
      }

      id = R.id.layoutEnvButtons;
      LinearLayout layoutEnvButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnvButtons == null) {
        break missingId;
      }

      id = R.id.mobStatHostEditText;
      EditText mobStatHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobStatHostEditText == null) {
        break missingId;
      }

      id = R.id.mobStatHostTitle;
      TextView mobStatHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobStatHostTitle == null) {
        break missingId;
      }

      id = R.id.mobStatProtocolEditText;
      EditText mobStatProtocolEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobStatProtocolEditText == null) {
        break missingId;
      }

      id = R.id.mobStatProtocolTitle;
      TextView mobStatProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobStatProtocolTitle == null) {
        break missingId;
      }

      id = R.id.mobStatVersionEditText;
      EditText mobStatVersionEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobStatVersionEditText == null) {
        break missingId;
      }

      id = R.id.mobStatVersionTitle;
      TextView mobStatVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobStatVersionTitle == null) {
        break missingId;
      }

      id = R.id.notifyApiUrlEditText;
      EditText notifyApiUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (notifyApiUrlEditText == null) {
        break missingId;
      }

      id = R.id.notifyApiUrlTitle;
      TextView notifyApiUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyApiUrlTitle == null) {
        break missingId;
      }

      id = R.id.notifyApiVersionEditText;
      EditText notifyApiVersionEditText = ViewBindings.findChildViewById(rootView, id);
      if (notifyApiVersionEditText == null) {
        break missingId;
      }

      id = R.id.notifyApiVersionTitle;
      TextView notifyApiVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyApiVersionTitle == null) {
        break missingId;
      }

      id = R.id.peronalAccountEditText;
      EditText peronalAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (peronalAccountEditText == null) {
        break missingId;
      }

      id = R.id.personalAccountTitle;
      TextView personalAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountTitle == null) {
        break missingId;
      }

      id = R.id.webViewEditText;
      EditText webViewEditText = ViewBindings.findChildViewById(rootView, id);
      if (webViewEditText == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all 28 views were found.
      id = R.id.webViewTitle;
      TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // passes every lookup and then throws ClassCastException on this line.
      return new FragmentEnvironmentsBinding((ConstraintLayout) rootView, applyButton,
          backApiVersionEditText, backApiVersionTitle, backHostEditText, backHostTitle,
          backProtocolEditText, backProtocolTitle, buttonProd, buttonRc, buttonTrunk,
          debugEnvDescription, envTitleTextView, environmentsSpinner, layoutEnvButtons,
          mobStatHostEditText, mobStatHostTitle, mobStatProtocolEditText, mobStatProtocolTitle,
          mobStatVersionEditText, mobStatVersionTitle, notifyApiUrlEditText, notifyApiUrlTitle,
          notifyApiVersionEditText, notifyApiVersionTitle, peronalAccountEditText,
          personalAccountTitle, webViewEditText, webViewTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, which is more readable in a crash report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Code that wants to
    // handle a failed bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
