package ru.alrevo.personal_account.common.state_observer;

import io.reactivex.Observable;

/**
 * Reports the client's authorisation state as it changes. Declared in Java so Kotlin callers can
 * read it both as getAuthObserver() and as the authObserver property.
 */
public interface AuthStateObserver {

    Observable<AuthState> getAuthObserver();
}
