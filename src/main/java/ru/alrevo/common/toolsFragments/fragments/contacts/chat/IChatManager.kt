package ru.alrevo.common.toolsFragments.fragments.contacts.chat

import android.app.Activity

/**
 * The support chat: it is set up with [initiateChat] and shown with [openChatActivity].
 */
interface IChatManager {

    /**
     * Departments the user can pick when a chat starts.
     */
    var departments: List<String>

    fun initiateChat()

    fun openChatActivity(activity: Activity)
}
