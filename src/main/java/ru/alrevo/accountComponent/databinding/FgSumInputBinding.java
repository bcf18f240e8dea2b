/*
 * Binds the fg_sum_input layout, a LinearLayout root holding currency spinners, from and to
 * destination selectors, a sum field, transaction detail, warning, progress and error views, to
 * typed fields so a screen can drive them without repeated ID lookups. Both inflate overloads
 * build the tree and pass it to bind. bind resolves nineteen child IDs in a fixed order, throws on
 * the first absent one, and otherwise hands every reference to the private constructor. Several of
 * these view classes come from the money_transaction_form sum view package, and the instance holds
 * only view references.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;
import ru.alrevo.money_transaction_form.ui.sum.view.DestinationSelectorView;
import ru.alrevo.money_transaction_form.ui.sum.view.StatefulSpinner;
import ru.alrevo.money_transaction_form.ui.sum.view.TransactionSumDetailsView;
import ru.alrevo.money_transaction_form.ui.sum.view.WarningView;

public final class FgSumInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class may sit under bg_transaction_progress_bar_view without
   * breaking bind.
   */
  @NonNull
  public final View bgTransactionProgressBarView;

  @NonNull
  public final EpoxyRecyclerView defaultSumList;

  @NonNull
  public final DestinationSelectorView fromDestinationSelector;

  @NonNull
  public final TextView limitationsTextView;

  /**
   * Bound as a FrameLayout container, not a ProgressBar. The view under main_progress_bar must be
   * a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout mainProgressBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final StatefulSpinner spinnerFromCurrency;

  @NonNull
  public final StatefulSpinner spinnerToCurrency;

  /**
   * This ScrollView is found below the root, not the root itself, which is a LinearLayout.
   */
  @NonNull
  public final ScrollView sumContentContent;

  @NonNull
  public final TextInputEditText sumInputField;

  @NonNull
  public final TextInputLayout sumInputLayout;

  @NonNull
  public final DestinationSelectorView toDestinationSelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TransactionSumDetailsView transactionDetails;

  @NonNull
  public final ConstraintLayout transactionInfoContainer;

  @NonNull
  public final ProgressBar transactionProgressBar;

  @NonNull
  public final TextView tvTransactionError;

  @NonNull
  public final TextView tvTransactionRefresh;

  @NonNull
  public final WarningView warningView;

  /**
   * Arguments are stored exactly as passed. Three are TextViews, two are StatefulSpinners and two
   * are DestinationSelectorViews, so a swapped pair in the call from bind would compile yet expose
   * the wrong views.
   */
  private FgSumInputBinding(@NonNull LinearLayout rootView,
      @NonNull View bgTransactionProgressBarView, @NonNull EpoxyRecyclerView defaultSumList,
      @NonNull DestinationSelectorView fromDestinationSelector,
      @NonNull TextView limitationsTextView, @NonNull FrameLayout mainProgressBar,
      @NonNull Button nextButton, @NonNull StatefulSpinner spinnerFromCurrency,
      @NonNull StatefulSpinner spinnerToCurrency, @NonNull ScrollView sumContentContent,
      @NonNull TextInputEditText sumInputField, @NonNull TextInputLayout sumInputLayout,
      @NonNull DestinationSelectorView toDestinationSelector, @NonNull Toolbar toolbar,
      @NonNull TransactionSumDetailsView transactionDetails,
      @NonNull ConstraintLayout transactionInfoContainer,
      @NonNull ProgressBar transactionProgressBar, @NonNull TextView tvTransactionError,
      @NonNull TextView tvTransactionRefresh, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.bgTransactionProgressBarView = bgTransactionProgressBarView;
    this.defaultSumList = defaultSumList;
    this.fromDestinationSelector = fromDestinationSelector;
    this.limitationsTextView = limitationsTextView;
    this.mainProgressBar = mainProgressBar;
    this.nextButton = nextButton;
    this.spinnerFromCurrency = spinnerFromCurrency;
    this.spinnerToCurrency = spinnerToCurrency;
    this.sumContentContent = sumContentContent;
    this.sumInputField = sumInputField;
    this.sumInputLayout = sumInputLayout;
    this.toDestinationSelector = toDestinationSelector;
    this.toolbar = toolbar;
    this.transactionDetails = transactionDetails;
    this.transactionInfoContainer = transactionInfoContainer;
    this.transactionProgressBar = transactionProgressBar;
    this.tvTransactionError = tvTransactionError;
    this.tvTransactionRefresh = tvTransactionRefresh;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSumInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false. The explicit addView
    // below runs just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_sum_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSumInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This is the first check, and lookups stop at the first null. A layout missing both this
      // view and warning_view reports only bg_transaction_progress_bar_view.
      id = R.id.bg_transaction_progress_bar_view;
      View bgTransactionProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (bgTransactionProgressBarView == null) {
        break missingId;
      }

      id = R.id.default_sum_list;
      EpoxyRecyclerView defaultSumList = ViewBindings.findChildViewById(rootView, id);
      if (defaultSumList == null) {
        break missingId;
      }

      // The from and to selectors share the class DestinationSelectorView and differ only by ID,
      // so renaming either ID in the layout must be matched here.
      id = R.id.from_destination_selector;
      DestinationSelectorView fromDestinationSelector = ViewBindings.findChildViewById(rootView, id);
      if (fromDestinationSelector == null) {
        break missingId;
      }

      id = R.id.limitationsTextView;
      TextView limitationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitationsTextView == null) {
        break missingId;
      }

      id = R.id.main_progress_bar;
      FrameLayout mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The two StatefulSpinner views are likewise told apart only by their IDs,
      // spinnerFromCurrency and spinnerToCurrency.
      id = R.id.spinnerFromCurrency;
      StatefulSpinner spinnerFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromCurrency == null) {
        break missingId;
      }

      id = R.id.spinnerToCurrency;
      StatefulSpinner spinnerToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToCurrency == null) {
        break missingId;
      }

      id = R.id.sum_content_content;
      ScrollView sumContentContent = ViewBindings.findChildViewById(rootView, id);
      if (sumContentContent == null) {
        break missingId;
      }

      id = R.id.sum_input_field;
      // The view under sum_input_field must be a TextInputEditText or subclass. A plain EditText
      // there fails the assignment with ClassCastException rather than the missing-view error.
      TextInputEditText sumInputField = ViewBindings.findChildViewById(rootView, id);
      if (sumInputField == null) {
        break missingId;
      }

      id = R.id.sum_input_layout;
      TextInputLayout sumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumInputLayout == null) {
        break missingId;
      }

      id = R.id.to_destination_selector;
      DestinationSelectorView toDestinationSelector = ViewBindings.findChildViewById(rootView, id);
      if (toDestinationSelector == null) {
        break missingId;
      }

      // This Toolbar is the androidx appcompat class, so a platform android.widget.Toolbar under
      // this ID would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transaction_details;
      TransactionSumDetailsView transactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetails == null) {
        break missingId;
      }

      // The info container is a ConstraintLayout, separate from the LinearLayout root. Its
      // presence is checked like any leaf view.
      id = R.id.transaction_info_container;
      ConstraintLayout transactionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoContainer == null) {
        break missingId;
      }

      id = R.id.transaction_progress_bar;
      ProgressBar transactionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_transaction_error;
      TextView tvTransactionError = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionError == null) {
        break missingId;
      }

      id = R.id.tv_transaction_refresh;
      TextView tvTransactionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionRefresh == null) {
        break missingId;
      }

      id = R.id.warning_view;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen lookups succeed. A root of
      // another type throws ClassCastException here, after every child was found.
      return new FgSumInputBinding((LinearLayout) rootView, bgTransactionProgressBarView,
          defaultSumList, fromDestinationSelector, limitationsTextView, mainProgressBar, nextButton,
          spinnerFromCurrency, spinnerToCurrency, sumContentContent, sumInputField, sumInputLayout,
          toDestinationSelector, toolbar, transactionDetails, transactionInfoContainer,
          transactionProgressBar, tvTransactionError, tvTransactionRefresh, warningView);
    }
    // id still holds the value set just before the failed lookup, because each assignment directly
    // precedes its lookup. So the message names the missing view and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
