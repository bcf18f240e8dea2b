/*
 * Author model whose identity is its id alone, with a helper that shows the author's avatar in an
 * ImageView.
 */
package ru.alrevo.mobile.commons.model.analytics

import android.widget.ImageView

import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.load
import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.commons.network.UrlFactory

class Author : Dto {
    var workStartDate: String? = null
    var id: Int = -1
    var firstName: String = ""
    var imgLink: String? = ""
    var imgLinkLarge: String = ""
    var lastName: String = ""
    var positionAtWork: String = ""
    var status: String = ""
    var urlAlias: String = ""

    /**
     * Joins the first and last name with one space, each passed through stringOf.
     */
    val fullName: String
        get() = "${stringOf(firstName)} ${stringOf(lastName)}"

    companion object {
        /**
         * A null author gets the bundled no_avatar placeholder; otherwise the image link is joined
         * onto the backend API url with UrlFactory.shrinkAndConcat and then loaded.
         */
        fun loadAvatar(imgView: ImageView, urlFactory: UrlFactory, author: Author?) {
            if (author != null) {
                // An author without an image link leaves the view untouched
                if (author.imgLink != null) {
                    val link = UrlFactory.shrinkAndConcat(urlFactory.getBackApiUrl(), author.imgLink!!)
                    imgView.load(link)
                }
            } else {
                imgView.setImageResource(R.drawable.no_avatar)
            }
        }
    }

    /**
     * Kept in step with equals, since both use only id: two authors with id 5 but different names
     * are equal, and so are all authors left at the default -1.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return id == (other as Author).id
    }

    override fun toString(): String {
        return "Author{author=$id}"
    }
}
