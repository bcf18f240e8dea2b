/*
 * Carries one social-network entry from the contacts reply: network name and link.
 */
package ru.alrevo.common.toolsFragments.network.model.contacts.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so instances compare by identity.
 */
class SocialNetwork(

    @Expose
    @SerializedName("network")
    var network: String,

    @Expose
    @SerializedName("link")
    var link:String
)
