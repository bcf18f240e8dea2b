/*
 * Dagger Factory for the form-filling view model: get() resolves both providers and passes the
 * values to newInstance, which is the only place in this class that calls the FormFillingViewModel
 * constructor, so the provider path and the direct path build the object the same way.
 */
package ru.alrevo.money_transaction_form.ui.field.filling;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;

/**
 * Supplies a FormFillingViewModel; the context and the field list repository are fetched from
 * their providers each time get() runs.
 */
public final class FormFillingViewModel_Factory implements Factory<FormFillingViewModel> {
  /**
   * Providers are stored instead of their values, so nothing is resolved until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FieldListRepository> repositoryProvider;

  public FormFillingViewModel_Factory(Provider<Context> contextProvider,
      Provider<FieldListRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FormFillingViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it wraps the same two providers and resolves nothing.
   */
  public static FormFillingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FieldListRepository> repositoryProvider) {
    return new FormFillingViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Builds the view model from values the caller has already resolved, without using any provider.
   */
  public static FormFillingViewModel newInstance(Context context,
      FieldListRepository repository) {
    return new FormFillingViewModel(context, repository);
  }
}
