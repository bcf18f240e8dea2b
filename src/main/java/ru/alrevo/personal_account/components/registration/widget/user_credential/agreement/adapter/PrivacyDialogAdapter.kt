/*
 * Binds each PdfDocument to an i_reg_documents row: the icon is tinted with sdk_primary using
 * SRC_ATOP, and the label shows the document name. Both views are looked up with safe calls, so a
 * row missing either view simply skips that part.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.agreement.adapter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.alrevo.accountComponent.R
import ru.alrevo.common.adapters.BaseListAdapter
import ru.alrevo.common.injection.components.colorFrom
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocument

class PrivacyDialogAdapter : BaseListAdapter<View, PdfDocument>() {

    override fun getLayoutId(): Int = R.layout.i_reg_documents

    override fun bindView(view: View, item: PdfDocument) {
        val image = view.findViewById<ImageView>(R.id.imgDocImage)
        image?.setColorFilter(colorFrom(view.context, R.color.sdk_primary), PorterDuff.Mode.SRC_ATOP)
        view.findViewById<TextView>(R.id.tvDocName)?.text = item.name
    }
}
