/*
 * Carries the resource ids one story page shows; nullable ids mark optional parts of the page.
 */
package ru.alrevo.mobile.commons.ui.stories.view

data class StoryPageViewProps(
    val titleRes: Int,
    val descriptionRes: Int?,
    val imageRes: Int,
    val backgroundImageRes: Int?,
    val buttonTextRes: Int?,
    val descriptionsArray:Int? = null
)
