/*
 * Turns a Document into a full-width DocumentItemView row for an Epoxy controller. Setters call
 * onMutation before storing their value, and addTo insists that document was set. The bind methods
 * push document and both listeners onto the view, and the overload given a previous model re-sends
 * only what differs from it. equals and hashCode compare the document by value but listeners only
 * by whether they are present. unbind strips the listeners from the view, and reset empties every
 * field.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.documents;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.Document;

public class DocumentItemViewModel_ extends EpoxyModel<DocumentItemView>
    implements GeneratedModel<DocumentItemView>, DocumentItemViewModelBuilder {
  private OnModelBoundListener<DocumentItemViewModel_, DocumentItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DocumentItemViewModel_, DocumentItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DocumentItemViewModel_, DocumentItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DocumentItemViewModel_, DocumentItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by document(...), checked in addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private Document document;

  /**
   * Listeners default to null and are forwarded to the view unchanged when bound.
   */
  private Function1<? super Document, Unit> cameraListener = null;

  private Function1<? super Document, Unit> galleryListener = null;

  /**
   * Adds the model first, then throws IllegalStateException if bit 0 shows document(...) was never
   * called.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setDocument");
    }
  }

  @Override
  public DocumentItemView buildView(ViewGroup parent) {
    // Each row gets a fresh view that fills the parent's width and wraps its content's height.
    DocumentItemView v = new DocumentItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DocumentItemView object, final int position) {
    // Throws if a setter changed this model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DocumentItemView object) {
    // Document goes onto the view before the listeners, and gallery before camera.
    super.bind(object);
    object.setDocument(document);
    object.setGalleryListener(galleryListener);
    object.setCameraListener(cameraListener);
  }

  @Override
  public void bind(final DocumentItemView object, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, every prop is bound from scratch.
    if (!(previousModel instanceof DocumentItemViewModel_)) {
      bind(object);
      return;
    }
    DocumentItemViewModel_ that = (DocumentItemViewModel_) previousModel;
    super.bind(object);
    // Document is compared with equals, so an equal but distinct instance skips setDocument.
    if (document != null ? !document.equals(that.document) : that.document != null) {
      object.setDocument(document);
    }
    // A listener is re-sent only when it flips between null and non-null, so a different non-null
    // lambda replacing an earlier one is not pushed to the view.
    if ((galleryListener == null) != (that.galleryListener == null)) {
      object.setGalleryListener(galleryListener);
    }
    if ((cameraListener == null) != (that.cameraListener == null)) {
      object.setCameraListener(cameraListener);
    }
  }

  @Override
  public void handlePostBind(final DocumentItemView object, int position) {
    // The bound callback runs before the second state check, so a callback that mutates this model
    // makes that check fail; useProp comes last, once all props are on the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProp();
  }

  @Override
  public DocumentItemViewModel_ onBind(
      OnModelBoundListener<DocumentItemViewModel_, DocumentItemView> listener) {
    // Every setter here calls onMutation before it changes a field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DocumentItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Dropping both listeners lets a recycled view stop invoking this model's callbacks; the
    // document stays on the view until the next bind.
    object.setCameraListener(null);
    object.setGalleryListener(null);
  }

  @Override
  public DocumentItemViewModel_ onUnbind(
      OnModelUnboundListener<DocumentItemViewModel_, DocumentItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DocumentItemView object) {
    // The registered listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DocumentItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DocumentItemViewModel_, DocumentItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DocumentItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DocumentItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DocumentItemViewModel_, DocumentItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DocumentItemViewModel_ document(Document document) {
    // Because null is refused, a set bit 0 means a non-null document until reset.
    if (document == null) {
      throw new IllegalArgumentException("document cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.document = document;
    return this;
  }

  /**
   * Returns the stored document, which is null before document(...) or after reset.
   */
  public Document document() {
    return document;
  }

  @Override
  public DocumentItemViewModel_ cameraListener(
      Function1<? super Document, Unit> cameraListener) {
    onMutation();
    this.cameraListener = cameraListener;
    return this;
  }

  public Function1<? super Document, Unit> cameraListener() {
    return cameraListener;
  }

  @Override
  public DocumentItemViewModel_ galleryListener(
      Function1<? super Document, Unit> galleryListener) {
    onMutation();
    this.galleryListener = galleryListener;
    return this;
  }

  public Function1<? super Document, Unit> galleryListener() {
    return galleryListener;
  }

  @Override
  public DocumentItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DocumentItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DocumentItemViewModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public DocumentItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DocumentItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DocumentItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DocumentItemViewModel_ layout(int layoutRes) {
    // Views come from buildView in code, so any layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DocumentItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DocumentItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DocumentItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DocumentItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes each row fill a whole grid line, for example all 3 spans of a
    // 3-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout; buildView supplies the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public DocumentItemViewModel_ reset() {
    // Clears the listeners, the assigned-attribute bits and all props before the base reset, so a
    // reused model must be given a document again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    document = null;
    cameraListener = null;
    galleryListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DocumentItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DocumentItemViewModel_ that = (DocumentItemViewModel_) o;
    // Lifecycle listeners count only by presence: two models with different non-null listeners
    // still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Document equality decides whether the diff sees this row's content as changed.
    if (document != null ? !document.equals(that.document) : that.document != null) {
      return false;
    }
    // Camera and gallery listeners likewise compare only by being null or not.
    if ((cameraListener == null) != (that.cameraListener == null)) {
      return false;
    }
    if ((galleryListener == null) != (that.galleryListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding 1 or 0 and the document its own hash. With only
    // the document set, the result is the base hash times 31^7 plus the document hash times 961,
    // since that hash is folded in before the last two multiplications by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (document != null ? document.hashCode() : 0);
    result = 31 * result + (cameraListener != null ? 1 : 0);
    result = 31 * result + (galleryListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the document is printed, followed by the base model's description.
    return "DocumentItemViewModel_{"
        + "document_Document=" + document
        + "}"
        + super.toString();
  }
}
