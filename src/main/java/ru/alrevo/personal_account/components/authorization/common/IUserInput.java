package ru.alrevo.personal_account.components.authorization.common;

/**
 * A presenter that knows whether the input on its screen can be sent.
 */
public interface IUserInput {

    boolean isUserInputCorrect();
}
