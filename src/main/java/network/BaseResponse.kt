/*
 * Base for Moshi-parsed responses: subclasses inherit nullable success, text and error fields.
 */
package network

import com.squareup.moshi.Json

abstract class BaseResponse {

    @Json(name = "success")
    var success: Boolean? = null

    @Json(name = "text")
    var text: String? = null

    @Json(name = "error")
    var error: String? = null

}
