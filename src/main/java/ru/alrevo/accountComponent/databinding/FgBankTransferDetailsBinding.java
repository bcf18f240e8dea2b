/*
 * Binds the views of the fg_bank_transfer_details layout, which has a ConstraintLayout root, to
 * non-null fields. There are sixteen of them: a toolbar, title, description and request-number
 * texts, the invoice and QR-code images with their download texts, three ConstraintLayout Groups,
 * a progress bar with a background view, a frame and an Epoxy list for messengers, and a next
 * text. Either inflate overload builds the tree and passes it to bind. bind finds each child by id
 * in a fixed order and passes them all to the private constructor, or throws naming the first id
 * it could not find. Each instance wraps the one tree it was bound to.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.accountComponent.R;

public final class FgBankTransferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one view shows or hides a set of views together. Which views it covers is set in the layout
   * XML, not here.
   */
  @NonNull
  public final Group invoiceViewGroup;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Found under the underscored id loader_group, and likewise a Group, so it toggles whatever
   * views the layout lists for it in one step.
   */
  @NonNull
  public final Group loaderGroup;

  @NonNull
  public final FrameLayout messengersContainer;

  @NonNull
  public final TextView next;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so only View methods are available on it. It is found under
   * progress_bar_background.
   */
  @NonNull
  public final View progressBarBackground;

  /**
   * Another Group, so setting its visibility also changes the views it references in the layout.
   */
  @NonNull
  public final Group qrCodeViewGroup;

  /**
   * An EpoxyRecyclerView from Airbnb's Epoxy library, so its items are supplied through Epoxy
   * models or controllers rather than a plain RecyclerView adapter.
   */
  @NonNull
  public final EpoxyRecyclerView rvMessengers;

  /**
   * This is the androidx.appcompat Toolbar, as the import shows, not android.widget.Toolbar. Code
   * that passes it on must expect that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final TextView tvDownloadQrCode;

  @NonNull
  public final TextView tvRequestNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus all sixteen child views. Only bind calls it, after every lookup succeeded,
   * so no public field is null.
   */
  private FgBankTransferDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group invoiceViewGroup, @NonNull ImageView ivPdf, @NonNull ImageView ivQrCode,
      @NonNull Group loaderGroup, @NonNull FrameLayout messengersContainer, @NonNull TextView next,
      @NonNull ProgressBar progressBar, @NonNull View progressBarBackground,
      @NonNull Group qrCodeViewGroup, @NonNull EpoxyRecyclerView rvMessengers,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvDownloadInvoice, @NonNull TextView tvDownloadQrCode,
      @NonNull TextView tvRequestNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.invoiceViewGroup = invoiceViewGroup;
    this.ivPdf = ivPdf;
    this.ivQrCode = ivQrCode;
    this.loaderGroup = loaderGroup;
    this.messengersContainer = messengersContainer;
    this.next = next;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.qrCodeViewGroup = qrCodeViewGroup;
    this.rvMessengers = rvMessengers;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvDownloadQrCode = tvDownloadQrCode;
    this.tvRequestNumber = tvRequestNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgBankTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgBankTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. With attachToParent true it must
    // be non-null, since the root is then added to it.
    View root = inflater.inflate(R.layout.fg_bank_transfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgBankTransferDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The sixteen lookups below run in this order, and the first null result jumps past the return
    // to the exception. For example, if everything up to loader_group exists but
    // messengersContainer does not, id holds R.id.messengersContainer and the remaining eleven
    // views are not searched.
    missingId: {
      id = R.id.invoiceViewGroup;
      Group invoiceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceViewGroup == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // This id and the two progress_bar ids below are underscored, while the field names are
      // camel case.
      id = R.id.loader_group;
      Group loaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (loaderGroup == null) {
        break missingId;
      }

      id = R.id.messengersContainer;
      FrameLayout messengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (messengersContainer == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of a different class at this id makes the
      // assignment throw ClassCastException rather than taking the missing-view path.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.qrCodeViewGroup;
      Group qrCodeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeViewGroup == null) {
        break missingId;
      }

      // Epoxy's list type must match the layout's declared class, or the assignment throws
      // ClassCastException.
      id = R.id.rvMessengers;
      EpoxyRecyclerView rvMessengers = ViewBindings.findChildViewById(rootView, id);
      if (rvMessengers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDownloadInvoice;
      TextView tvDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.tvDownloadQrCode;
      TextView tvDownloadQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadQrCode == null) {
        break missingId;
      }

      id = R.id.tvRequestNumber;
      TextView tvRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the argument order has to match the
      // constructor's parameters.
      return new FgBankTransferDetailsBinding((ConstraintLayout) rootView, invoiceViewGroup, ivPdf,
          ivQrCode, loaderGroup, messengersContainer, next, progressBar, progressBarBackground,
          qrCodeViewGroup, rvMessengers, toolbar, tvDescription, tvDownloadInvoice,
          tvDownloadQrCode, tvRequestNumber, tvTitle);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
