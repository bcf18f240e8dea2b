/*
 * Shows a dialog that can't be cancelled, with a title and one button per answer of a Question
 * given through setQuestion. The buttons are built inside onCreateView, so setQuestion must be
 * called first. The question is not kept in arguments or saved state, so a recreated dialog shows
 * no buttons.
 */
package ru.alrevo.personal_account.regfull.full_risk_understanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import ru.alrevo.accountComponent.databinding.DialogFullRiskUnderstandingBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.regfull.entity.AnswerActionType
import ru.alrevo.personal_account.regfull.entity.Question

class FullRiskUnderstandingDialog : DialogFragment()  {

    private lateinit var binding: DialogFullRiskUnderstandingBinding

    private var riskUnderstandingQuestion: Question? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFullRiskUnderstandingBinding.inflate(inflater, container, false)
        setupViews()
        // Back presses and outside taps are ignored, so the answer buttons are the only way out.
        isCancelable = false
        return binding.root
    }

    fun setQuestion(question: Question) {
        riskUnderstandingQuestion = question
    }

    private fun setupViews() {
        riskUnderstandingQuestion?.let { question ->
            binding.tvTitle.setText(question.label)
            // The array is sized to the answer count and filled by sorted index. For example,
            // sequences 2 and 1 put the sequence-1 button's id first, so the flow lays the buttons
            // out in that order.
            val buttonIds = IntArray(question.answers.size)
            question.answers.sortedBy { it.sequence }.forEachIndexed { index, answer ->
                val btn = MaterialButton(requireContext())
                btn.setText(answer.answerText)
                btn.id = View.generateViewId()
                buttonIds[index] = btn.id
                btn.setOnClickListener {
                    // Any action other than CLOSE or TRADING leaves the button inert.
                    when (answer.action) {
                        AnswerActionType.CLOSE -> {
                            this.dismiss()
                        }
                        // Tracks the answer's analytics code at high priority, then finishes the
                        // host activity. A detached dialog has no activity, so it only tracks.
                        AnswerActionType.TRADING -> {
                            ATrack.track(
                                TrackerEvent(
                                    RegEvent.KEY,
                                    answer.analyticsEventCode,
                                    EPriority.HIGH
                                )
                            )
                            this.activity?.finish()
                        }
                        else -> {}
                    }
                }
                binding.layoutButtons.addView(btn)
            }
            binding.flowButtons.referencedIds = buttonIds
        }
    }
}
