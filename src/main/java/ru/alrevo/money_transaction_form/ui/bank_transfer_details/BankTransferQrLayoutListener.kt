/*
 * Draws a QR code sized to a view once it has been laid out. On its first layout change it
 * unregisters itself, encodes the content with ZXing at the view's measured size, and paints the
 * matrix into a bitmap. The bitmap is shown in the dialog's image view and passed to the fragment
 * to save.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import ru.alrevo.accountComponent.databinding.FgDlgQrCodeBinding

class BankTransferQrLayoutListener(
    private val writer: QRCodeWriter,
    private val content: String,
    private val binding: FgDlgQrCodeBinding,
    private val fragment: BankTransferDetailsFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first means the encoding and drawing run once, not on every later layout
        // pass.
        view.removeOnLayoutChangeListener(this)
        // Matrix and bitmap share this size, so each matrix cell maps to exactly one pixel.
        val width = view.measuredWidth
        val height = view.measuredHeight

        val bitMatrix = writer.encode(
            content,
            BarcodeFormat.QR_CODE,
            width,
            height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        )

        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        (0 until width).forEach { column ->
            (0 until height).forEach { row ->
                bmp.setPixel(column, row, if (bitMatrix[column, row]) Color.BLACK else Color.WHITE)
            }
        }
        binding.ivQrCode.setImageBitmap(bmp)
        fragment.saveBitmap(bmp)
    }
}
