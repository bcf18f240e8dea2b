package ru.alrevo.common.mvpir

/**
 * The view side of a presenter; each screen's interface adds what its presenter calls.
 */
interface IView
