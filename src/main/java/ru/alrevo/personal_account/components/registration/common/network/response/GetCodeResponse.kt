/*
 * Reply to a code request: the shared Response fields plus a timer, null when the server omits it.
 */
package ru.alrevo.personal_account.components.registration.common.network.response

import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer
import ru.alrevo.personal_account.components.authorization.common.network.response.Response

class GetCodeResponse : Response() {
    var timer: Timer? = null
}
