/*
 * Declares the chained setters for a contact row model: ids, a span override, the ContactModel
 * shown by the row, and bind, unbind and visibility listeners.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel;

/**
 * Chained builder for ContactsItemViewModel_; every call returns the builder.
 */
public interface ContactsItemViewModelBuilder {
  /**
   * Numeric and string id overloads all end up as the model's single id; for example id("email",
   * 1) keys a row by both a string and a number.
   */
  ContactsItemViewModelBuilder id(long id);

  ContactsItemViewModelBuilder id(long id1, long id2);

  ContactsItemViewModelBuilder id(CharSequence key);

  ContactsItemViewModelBuilder id(CharSequence key, long id);

  ContactsItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContactsItemViewModelBuilder id(Number... ids);

  ContactsItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The row's one data attribute.
   */
  ContactsItemViewModelBuilder model(ContactModel model);

  /**
   * Listener types name the concrete model and view, so a callback can read the ContactModel and
   * reach ContactsItemView without casts.
   */
  ContactsItemViewModelBuilder onBind(OnModelBoundListener<ContactsItemViewModel_, ContactsItemView> listener);

  ContactsItemViewModelBuilder onUnbind(OnModelUnboundListener<ContactsItemViewModel_, ContactsItemView> listener);

  ContactsItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactsItemViewModel_, ContactsItemView> listener);

  ContactsItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactsItemViewModel_, ContactsItemView> listener);
}
