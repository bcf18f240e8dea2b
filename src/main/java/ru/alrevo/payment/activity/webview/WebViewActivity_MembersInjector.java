/*
 * Writes an IWebViewActivityPresenter into a WebViewActivity's presenter field. create wraps a
 * provider, injectMembers resolves it on each call, and injectPresenter assigns the result. The
 * activity must already exist, since only its field is touched.
 */
package ru.alrevo.payment.activity.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.payment.mvp.activity.IWebViewActivityPresenter;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<IWebViewActivityPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<IWebViewActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<IWebViewActivityPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Calling this again on the same activity overwrites the presenter with a newly resolved one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebViewActivity instance, IWebViewActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
