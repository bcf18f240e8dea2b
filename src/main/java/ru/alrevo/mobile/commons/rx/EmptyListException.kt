package ru.alrevo.mobile.commons.rx

/**
 * Thrown when list/collection is empty while it shouldn't be
 */
class EmptyListException : AppException() {

}
