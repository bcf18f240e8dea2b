/*
 * Draws one payment-type tile in a RecyclerView and handles taps on it. bind stores the model and
 * click listener in lateinit fields, then sets margins by position, resizes the tile so three
 * tiles fit the screen width, wires the click handler and applies the checked or unchecked look.
 * The click lambda reads the model field when the tap happens, so after a rebind it acts on the
 * newest model. A tap only ever sets isChecked to true here, and the listener is told of every
 * accepted tap.
 */
package ru.alrevo.payment.holder

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.drawableFrom
import ru.alrevo.payment.activity.main.TypesClickListener
import ru.alrevo.payment.common.dpToPx
import ru.alrevo.payment.model.view_model.PaymentType
import ru.alrevo.payment.model.view_model.RecyclerViewModel

class PaymentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by bind. Reading it before bind throws UninitializedPropertyAccessException, and
     * setDrawables and the click handler both read it.
     */
    lateinit var model: RecyclerViewModel
    lateinit var listener: TypesClickListener

    fun bind(model: RecyclerViewModel, position: Int, listener: TypesClickListener, last: Boolean) {
        this.listener = listener
        this.model = model

        val linearLayout = itemView.findViewById<View>(R.id.ll_payment_item) as ConstraintLayout
        val imageView = itemView.findViewById<ImageView>(R.id.iv_payment_item)
        val textView = itemView.findViewById<TextView>(R.id.tv_payment_type)

        calcWidth(position, linearLayout, last, imageView)
        initListener(linearLayout, imageView, textView)
        setDrawables(imageView, linearLayout, textView)

        textView.setText(model.type.displayName)
    }

    private fun setDrawables(imageView: ImageView, linearLayout: View, textView: TextView) {
        // A checked tile gets the active background, the primary text colour and the type's
        // checked icon. Any other tile gets the disabled background, white text and the disabled
        // icon.
        if (model.isChecked) {
            textView.setTextColor(itemView.context.resources.getColor(R.color.sdk_primary))
            linearLayout.background = drawableFrom(itemView.context, R.drawable.bg_payment_type_active)
            imageView.setImageDrawable(drawableFrom(itemView.context, model.type.iconChecked))
        } else {
            textView.setTextColor(itemView.context.resources.getColor(R.color.sdk_white))
            linearLayout.background = drawableFrom(itemView.context, R.drawable.bg_payment_type_disable)
            imageView.setImageDrawable(drawableFrom(itemView.context, model.type.iconDisabled))
        }
    }

    private fun initListener(linearLayout: ConstraintLayout, imageView: ImageView, textView: TextView) {
        linearLayout.setOnClickListener {
            // OTHER is reported to the listener on every tap and is never marked checked.
            if (model.type == PaymentType.OTHER) {
                listener.typeClick(model)
            } else {
                if (!model.isChecked) {//Проверка на то, что выбранный виджет действительно поменял свое состояние
                    // The flag is set before the listener is called, so the listener already sees
                    // the model as checked. The tile is then redrawn at once, without waiting for
                    // a rebind.
                    model.isChecked = true
                    listener.typeClick(model)
                    setDrawables(imageView, linearLayout, textView)
                }
            }
        }
    }

    private fun calcWidth(position: Int, linearLayout: ConstraintLayout, last: Boolean, imageView: ImageView) {
        // Position 0 is tested before last, so a one-item list gets the first-item margins: 16 dp
        // on the left and 4 dp on the right.
        if (position == 0) {
            val params = linearLayout.layoutParams as RecyclerView.LayoutParams
            params.setMargins(dpToPx(16), params.topMargin, dpToPx(4), params.bottomMargin)
            linearLayout.layoutParams = params
        } else if (last) {
            val params = linearLayout.layoutParams as RecyclerView.LayoutParams
            params.setMargins(dpToPx(4), params.topMargin, dpToPx(16), params.bottomMargin)
            linearLayout.layoutParams = params

        } else {
            val params = linearLayout.layoutParams as RecyclerView.LayoutParams
            params.setMargins(dpToPx(4), params.topMargin, dpToPx(4), params.bottomMargin)
            linearLayout.layoutParams = params
        }

        // Ширина экрана без 48 дп отступов делится на три элемента, высота меняется пропорционально
        val width = (getScreenWidth(itemView.context) - dpToPx(8 * 2 * 3)) / 3
        // Height is scaled to keep the current aspect ratio. For example, a 1080 px screen where
        // dpToPx(48) returns 144 gives a width of 312. Params of 100 x 60 then give 312 / 100 * 60
        // = 187.2, which is truncated to 187.
        val tmp = width.toDouble() / linearLayout.layoutParams.width * linearLayout.layoutParams.height
        linearLayout.layoutParams.width = width
        linearLayout.layoutParams.height = tmp.toInt()


        // Only OTHER gets a fixed 24 dp icon size.
        if (model.type == PaymentType.OTHER) {
            imageView.layoutParams.width = dpToPx(24)
            imageView.layoutParams.height = dpToPx(24)
        }
    }

    private fun getScreenWidth(context: Context): Int {
        // Returns the default display's width in pixels, read through WindowManager.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }
}
