package ru.alrevo.personal_account.components.registration.common.network.response

import ru.alrevo.personal_account.components.authorization.common.network.response.Response
import ru.alrevo.personal_account.components.registration.common.network.dto.Data

/**
 * The country the server finds for the client's address; data is null when it finds none.
 */
class GeoIPResponse : Response() {
    var data: Data? = null
}
