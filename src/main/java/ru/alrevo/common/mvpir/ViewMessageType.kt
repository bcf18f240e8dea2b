package ru.alrevo.common.mvpir

/**
 * How a view shows a message or an error it is handed.
 */
enum class ViewMessageType {
    TOAST
}
