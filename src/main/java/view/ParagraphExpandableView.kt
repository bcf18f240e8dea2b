/*
 * Shows a title and a body paragraph that collapses to three lines once it turns out to be longer,
 * with a tappable action text that expands or collapses it. State starts at NONE, with no line
 * limit and the action hidden. onLayout switches to SHOW_MORE when the measured body exceeds three
 * lines, and each tap on the action alternates between SHOW_MORE and SHOW_LESS. changeState maps
 * the current state to the body's line limit and to the action's text and visibility.
 */
package view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavia.core.R
import com.zensavia.core.databinding.ViewParagraphExpandableBinding

class ParagraphExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ViewParagraphExpandableBinding =
        ViewParagraphExpandableBinding.inflate(LayoutInflater.from(context), this, true)

    private var state: ParagraphExpandableState = ParagraphExpandableState.NONE
    private var actionTextOne: CharSequence = ""
    private var actionTextTwo: CharSequence = ""
    /**
     * When true, the body is never collapsed, so it stays in NONE with the action hidden.
     */
    private var isSimpleMode: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParagraphExpandableView)
        val title = typedArray.getText(R.styleable.ParagraphExpandableView_title)
        val body = typedArray.getText(R.styleable.ParagraphExpandableView_body)
        isSimpleMode = typedArray.getBoolean(R.styleable.ParagraphExpandableView_isSimpleMode, false)
        actionTextOne = typedArray.getText(R.styleable.ParagraphExpandableView_actionTextOne) ?: ""
        actionTextTwo = typedArray.getText(R.styleable.ParagraphExpandableView_actionTextTwo) ?: ""

        state = ParagraphExpandableState.NONE

        binding.tvTitle.text = title
        binding.tvBody.text = body
        // The action is visible only in SHOW_MORE or SHOW_LESS, so taps alternate between those
        // two states. SHOW_MORE shows actionTextOne and SHOW_LESS shows actionTextTwo.
        binding.tvAction.setOnClickListener {
            state = if (state == ParagraphExpandableState.SHOW_MORE)
                ParagraphExpandableState.SHOW_LESS
            else
                ParagraphExpandableState.SHOW_MORE
            changeState(actionTextOne, actionTextTwo)
        }
        changeState(actionTextOne, actionTextTwo)

        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Collapse the body once its line count is known and exceeds the collapsed limit
        val bodyLines = binding.tvBody.lineCount
        // Example: a body that lays out to 5 lines gives 5 > 3, so it drops to 3 lines and
        // actionTextOne appears. The check runs only while in NONE, so later layouts, including
        // those after setBody, never collapse the body again or reset the state.
        if (state == ParagraphExpandableState.NONE &&
            !isSimpleMode &&
            bodyLines > ParagraphExpandableState.SHOW_MORE.maxLines
        ) {
            state = ParagraphExpandableState.SHOW_MORE
            changeState(actionTextOne, actionTextTwo)
        }
    }

    private fun changeState(actionTextOne: CharSequence, actionTextTwo: CharSequence) {
        binding.apply {
            when (state) {
                ParagraphExpandableState.NONE -> {
                    tvBody.maxLines = ParagraphExpandableState.NONE.maxLines
                    tvAction.visibility = GONE
                }
                ParagraphExpandableState.SHOW_MORE -> {
                    tvBody.maxLines = ParagraphExpandableState.SHOW_MORE.maxLines
                    tvAction.text = actionTextOne
                    tvAction.visibility = VISIBLE
                }
                ParagraphExpandableState.SHOW_LESS -> {
                    tvBody.maxLines = ParagraphExpandableState.SHOW_LESS.maxLines
                    tvAction.text = actionTextTwo
                    tvAction.visibility = VISIBLE
                }
            }
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setBody(body: String) {
        binding.tvBody.text = body
    }

    enum class ParagraphExpandableState(val maxLines: Int) {
        NONE(Int.MAX_VALUE),
        SHOW_MORE(3),
        SHOW_LESS(Int.MAX_VALUE),
    }
}
