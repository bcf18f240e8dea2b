/*
 * Forwards accepted push messages to current subscribers of messages(). The PublishRelay keeps
 * none, so messages accepted before anyone subscribes are lost.
 */
package ru.alrevo.mobile.push

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.alrevo.mobile.push.entity.PushMessage

class PushMessagesRelay {

    private val acceptedRelay = PublishRelay.create<PushMessage>()

    fun accept(message: PushMessage) {
        acceptedRelay.accept(message)
    }

    fun messages(): Observable<out PushMessage> {
        return acceptedRelay
    }

}
