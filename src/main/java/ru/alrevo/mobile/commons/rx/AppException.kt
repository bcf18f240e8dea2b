package ru.alrevo.mobile.commons.rx

/**
 * Any business errors should extend this class to provide some user message
 */
open class AppException(message: String = "") : Throwable(message) {

}
