/*
 * Supplies NetworkConnectionStateSourceImpl objects for dependency injection: each get() call
 * takes a Context from the held provider and passes it through newInstance to the constructor, so
 * every call builds a new object.
 */
package ru.alrevo.mobile.commons.network.statuscheck;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionStateSourceImpl_Factory implements Factory<NetworkConnectionStateSourceImpl> {
    private final Provider<Context> contextProvider;

    public NetworkConnectionStateSourceImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkConnectionStateSourceImpl get() {
        return newInstance(contextProvider.get());
    }

    public static NetworkConnectionStateSourceImpl_Factory create(Provider<Context> contextProvider) {
        return new NetworkConnectionStateSourceImpl_Factory(contextProvider);
    }

    /**
     * Builds straight from a ready Context, without going through a provider.
     */
    public static NetworkConnectionStateSourceImpl newInstance(Context context) {
        return new NetworkConnectionStateSourceImpl(context);
    }
}
