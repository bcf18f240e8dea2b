/*
 * Sets WebViewFragment's two lateinit properties, the WebView and the presenter, from their
 * providers. injectMembers reads the WebView provider first and then the presenter provider. It
 * writes each value through a static setter that assigns the Kotlin property's backing field,
 * which lateinit exposes with the property's visibility.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.ui.web_view.MWebView;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<MWebView> webViewProvider;

  private final Provider<IWebViewPresenter> presenterImplProvider;

  public WebViewFragment_MembersInjector(Provider<MWebView> webViewProvider, Provider<IWebViewPresenter> presenterImplProvider) {
    this.webViewProvider = webViewProvider;
    this.presenterImplProvider = presenterImplProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<MWebView> webViewProvider, Provider<IWebViewPresenter> presenterImplProvider) {
    return new WebViewFragment_MembersInjector(webViewProvider, presenterImplProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectWebView(instance, webViewProvider.get());
    injectPresenterImpl(instance, presenterImplProvider.get());
  }

  /**
   * Until this assignment runs, the fragment's onViewCreated would throw when it reads
   * webView.parent.
   */
  public static void injectWebView(WebViewFragment instance, MWebView webView) {
    instance.webView = webView;
  }

  public static void injectPresenterImpl(WebViewFragment instance, IWebViewPresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
