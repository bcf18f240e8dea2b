/*
 * Makes the section view contract the pager item view contract, adding no members.
 */
package ru.alrevo.mobile.content.pages.today.sections.events_calendar

import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ViewVpItemEC

interface ViewSectionEC : ViewVpItemEC
