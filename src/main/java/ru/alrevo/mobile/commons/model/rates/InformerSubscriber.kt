/*
 * Wraps the websocket endpoint description that an Informer carries for its subscriber.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

data class InformerSubscriber(
    val web_socket: SubscriberWs,
) : Dto
