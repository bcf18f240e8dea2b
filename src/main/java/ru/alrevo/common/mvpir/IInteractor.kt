package ru.alrevo.common.mvpir

/**
 * Marks the business-logic side of a screen, between its presenter and the network.
 */
interface IInteractor
