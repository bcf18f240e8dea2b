/*
 * Assembles the signal-center object graph from a SignalCenterModule and exposes a provider of
 * SignalCenterViewModel. The builder takes the module, or creates a default one when none is set,
 * and the component wires module-backed factories into a chain. The SDK feeds the network config,
 * HTTP client and session handler; the client and config feed Retrofit; Retrofit feeds the
 * service; the service and handler feed the use case, which feeds the view model. Retrofit, the
 * service and the use case are wrapped in DoubleCheck, so each is created once per component
 * instance and then shared.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalCenterService;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain.SignalCenterUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain.SignalCenterUseCaseImpl;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain.SignalCenterUseCaseImpl_Factory;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel_Factory;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class DaggerSignalCenterComponent {
  private DaggerSignalCenterComponent() {
  }

  public static SignalCenterComponent.Builder builder() {
    return new Builder();
  }

  public static SignalCenterComponent create() {
    return new Builder().build();
  }

  private static final class Builder implements SignalCenterComponent.Builder {
    private SignalCenterModule signalCenterModule;

    @Override
    public Builder documentCenterModule(SignalCenterModule signalCenterModule) {
      // A null module fails here with NullPointerException rather than later inside a factory.
      this.signalCenterModule = Preconditions.checkNotNull(signalCenterModule);
      return this;
    }

    @Override
    public SignalCenterComponent build() {
      // When no module is supplied the builder makes a default one, so create() gives the same
      // wiring as builder().build() with no module.
      if (signalCenterModule == null) {
        this.signalCenterModule = new SignalCenterModule();
      }
      return new SignalCenterComponentImpl(signalCenterModule);
    }
  }

  private static final class SignalCenterComponentImpl implements SignalCenterComponent {
    private final SignalCenterComponentImpl signalCenterComponentImpl = this;

    private Provider<AlrevoSdk> providesAlrevoSdkProvider;

    private Provider<AccountNetConfig> provideNetworkInfoProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SignalCenterService> provideSignalCenterServiceProvider;

    private Provider<SessionExpiredHandler> providesSessionExpiredHandlerProvider;

    private Provider<SignalCenterUseCaseImpl> signalCenterUseCaseImplProvider;

    private Provider<SignalCenterUseCase> bindSignalCenterUseCaseProvider;

    private Provider<SignalCenterViewModel> signalCenterViewModelProvider;

    private SignalCenterComponentImpl(SignalCenterModule signalCenterModuleParam) {
      initialize(signalCenterModuleParam);

    }

    /**
     * The suppression covers the raw Provider cast that binds the implementation provider to the
     * use-case interface.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SignalCenterModule signalCenterModuleParam) {
      this.providesAlrevoSdkProvider = SignalCenterModule_ProvidesAlrevoSdkFactory.create(signalCenterModuleParam);
      this.provideNetworkInfoProvider = SignalCenterModule_ProvideNetworkInfoFactory.create(signalCenterModuleParam, providesAlrevoSdkProvider);
      this.providesOkHttpClientProvider = SignalCenterModule_ProvidesOkHttpClientFactory.create(signalCenterModuleParam, providesAlrevoSdkProvider);
      // Because Retrofit is memoized, the HTTP client and network config are requested only on its
      // first get(), even though their own providers are unscoped.
      this.provideRetrofitProvider = DoubleCheck.provider(SignalCenterModule_ProvideRetrofitFactory.create(signalCenterModuleParam, providesOkHttpClientProvider, provideNetworkInfoProvider));
      this.provideSignalCenterServiceProvider = DoubleCheck.provider(SignalCenterModule_ProvideSignalCenterServiceFactory.create(signalCenterModuleParam, provideRetrofitProvider));
      this.providesSessionExpiredHandlerProvider = SignalCenterModule_ProvidesSessionExpiredHandlerFactory.create(signalCenterModuleParam, providesAlrevoSdkProvider);
      this.signalCenterUseCaseImplProvider = SignalCenterUseCaseImpl_Factory.create(provideSignalCenterServiceProvider, providesSessionExpiredHandlerProvider);
      // The cast lets the memoized SignalCenterUseCaseImpl provider serve as
      // Provider<SignalCenterUseCase>, so every view model from this component shares one use-case
      // instance.
      this.bindSignalCenterUseCaseProvider = DoubleCheck.provider((Provider) signalCenterUseCaseImplProvider);
      this.signalCenterViewModelProvider = SignalCenterViewModel_Factory.create(bindSignalCenterUseCaseProvider);
    }

    @Override
    public Provider<SignalCenterViewModel> signalCenterViewModel() {
      return signalCenterViewModelProvider;
    }
  }
}
