/*
 * Maps the support-contacts JSON reply: working hours, chat availability, contact entries, social
 * links and department names, each bound to its JSON key.
 */
package ru.alrevo.common.toolsFragments.network.model.contacts.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only availableTimeWeekend and socialNetworks are nullable; with no defaults, Kotlin callers must
 * pass every argument.
 */
data class ContactResponse (
    @Expose
    @SerializedName("availableTime")
    var availableTime : String,

    @Expose
    @SerializedName("availableTimeWeekend")
    var availableTimeWeekend : String?,

    @Expose
    @SerializedName("isChatAvailable")
    var isChatAvailable : Boolean,

    @Expose
    @SerializedName("contacts")
    var contacts : List<Contact>,

    @Expose
    @SerializedName("socialNetworks")
    var socialNetworks: List<SocialNetwork>?,

    @Expose
    @SerializedName("departments")
    var departments : List<String>
)
