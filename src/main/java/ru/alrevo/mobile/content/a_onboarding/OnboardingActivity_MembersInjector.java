/*
 * Injects two fields of OnboardingActivity, the SDK object and the feature toggles, from providers
 * supplied through create or the constructor. injectMembers resolves both providers on every call
 * and assigns the results through the static inject methods, the SDK first.
 */
package ru.alrevo.mobile.content.a_onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

/**
 * Dagger members injector for OnboardingActivity. It writes two fields directly, so alrevoSdk and
 * featureToggles must stay visible to this package.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    private final Provider<AlrevoSdk> alrevoSdkProvider;

    private final Provider<FeatureToggles> featureTogglesProvider;

    public OnboardingActivity_MembersInjector(Provider<AlrevoSdk> alrevoSdkProvider,
                                              Provider<FeatureToggles> featureTogglesProvider) {
        this.alrevoSdkProvider = alrevoSdkProvider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    public static MembersInjector<OnboardingActivity> create(Provider<AlrevoSdk> alrevoSdkProvider,
                                                             Provider<FeatureToggles> featureTogglesProvider) {
        return new OnboardingActivity_MembersInjector(alrevoSdkProvider, featureTogglesProvider);
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        // Both fields are set on each call, so injecting the same activity twice replaces the
        // earlier values with fresh provider results.
        injectAlrevoSdk(instance, alrevoSdkProvider.get());
        injectFeatureToggles(instance, featureTogglesProvider.get());
    }

    /**
     * A direct field assignment with no check, so a test can call it to set only the SDK.
     */
    public static void injectAlrevoSdk(OnboardingActivity instance, AlrevoSdk alrevoSdk) {
        instance.alrevoSdk = alrevoSdk;
    }

    public static void injectFeatureToggles(OnboardingActivity instance,
                                            FeatureToggles featureToggles) {
        instance.featureToggles = featureToggles;
    }
}
