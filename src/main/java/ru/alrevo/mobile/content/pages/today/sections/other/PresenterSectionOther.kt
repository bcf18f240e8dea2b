/*
 * Joins the MVP presenter contract for ViewSectionOther with a section presenter that takes items
 * of any type.
 */
package ru.alrevo.mobile.content.pages.today.sections.other

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.content.pages.today.sections.SectionPresenter

interface PresenterSectionOther : MvpPresenter<ViewSectionOther>, SectionPresenter<Any>
