/*
 * An exception with no message or cause, so only its type carries meaning.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.invest

class UnauthorizedException : Exception()
