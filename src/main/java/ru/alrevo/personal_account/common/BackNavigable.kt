package ru.alrevo.personal_account.common

/**
 * Marks a step that is pushed onto the back stack, so back returns to the step before it; any other
 * step replaces the stack.
 */
interface BackNavigable
