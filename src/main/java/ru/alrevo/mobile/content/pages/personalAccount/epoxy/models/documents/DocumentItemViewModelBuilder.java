/*
 * Declares the chained setter surface for one document row in an Epoxy list. Every method returns
 * the builder, so calls can be strung together. The id overloads give the row its identity, the
 * on* methods attach lifecycle and visibility callbacks, and document plus the two listeners carry
 * the row's data. DocumentItemViewModel_ implements it, so the same chain works on that class.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.documents;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.Document;

@EpoxyBuildScope
public interface DocumentItemViewModelBuilder {

  DocumentItemViewModelBuilder id(long id);

  DocumentItemViewModelBuilder id(long id0, long id1);

  DocumentItemViewModelBuilder id(CharSequence key);

  DocumentItemViewModelBuilder id(CharSequence key, long id);

  DocumentItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DocumentItemViewModelBuilder id(Number... ids);

  DocumentItemViewModelBuilder onBind(
      OnModelBoundListener<DocumentItemViewModel_, DocumentItemView> listener);

  DocumentItemViewModelBuilder onUnbind(
      OnModelUnboundListener<DocumentItemViewModel_, DocumentItemView> listener);

  DocumentItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DocumentItemViewModel_, DocumentItemView> listener);

  DocumentItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DocumentItemViewModel_, DocumentItemView> listener);

  DocumentItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Document is required: the implementing model rejects null here and throws when added to a
   * controller without one.
   */
  DocumentItemViewModelBuilder document(Document document);

  /**
   * The camera and gallery callbacks receive the Document they act on, and either may be left
   * unset.
   */
  DocumentItemViewModelBuilder cameraListener(Function1<? super Document, Unit> cameraListener);

  DocumentItemViewModelBuilder galleryListener(Function1<? super Document, Unit> galleryListener);
}
