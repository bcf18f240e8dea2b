/*
 * Supplies a HistoryBottomSheetDialog with its history presenter. injectMembers pulls one
 * IPayHistoryFragmentPresenter from the held provider and hands it to injectPresenter, which
 * writes it straight into the dialog's presenter field.
 */
package ru.alrevo.payment.fragment.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragmentPresenter;

public final class HistoryBottomSheetDialog_MembersInjector implements MembersInjector<HistoryBottomSheetDialog> {
  /**
   * Queried once per injectMembers call; whether repeated calls yield the same presenter depends
   * on how this provider was bound.
   */
  private final Provider<IPayHistoryFragmentPresenter> presenterProvider;

  public HistoryBottomSheetDialog_MembersInjector(
      Provider<IPayHistoryFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryBottomSheetDialog> create(
      Provider<IPayHistoryFragmentPresenter> presenterProvider) {
    return new HistoryBottomSheetDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryBottomSheetDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HistoryBottomSheetDialog instance,
      IPayHistoryFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
