/*
 * Analytics names for stories events: the category, value keys, event actions, and value strings
 * for user state and slide direction.
 */
package ru.alrevo.mobile.content.a_stories

object StoriesEvent {
    const val CATEGORY = "Stories"

    const val SLIDE_DIRECTION = "direction"

    const val USER_STATE = "user_state"
    const val STORY_NAME = "story_name"
    const val TARGET_ACTION = "target_action"

    const val SLIDE = "app_stories_slide"
    const val INSIDE_SLIDE = "app_stories_slide_inside"
    const val ACTION_CLICKED = "app_stories_target_action_clicked"

    const val UNAUTHORIZED = "unauthorized"
    const val AUTHORIZED = "authorized"

    const val START = "start"
    const val END = "end"
}
