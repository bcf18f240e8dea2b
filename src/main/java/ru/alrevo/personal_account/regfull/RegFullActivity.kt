package ru.alrevo.personal_account.regfull

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.personal_account.regfull.dynamic_screen.RegFullFragment

/**
 * The full questionnaire: one RegFullFragment per screen of questions, in screen order. Finishes
 * with RESULT_OK once the questionnaire is complete (or already was), RESULT_CANCELED otherwise.
 */
class RegFullActivity : AppCompatActivity() {

    /**
     * Where the questionnaire is opened from; passed as the "arg_reg_full_type" extra.
     */
    enum class RegFullType {
        AFTER_REG_MY,
        BEFORE_DEPOSIT,
        BEFORE_OPEN_ACCOUNT
    }

    // Created here first, so the screens' activityViewModels() find this instance in the store.
    private val viewModel: RegFullVewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ComponentHolder.getRegFullComponent().regFullViewModel().get() as T
        }
    }

    private var screenNumbers: List<Int> = emptyList()
    private var currentScreenIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentScreenIndex = supportFragmentManager.backStackEntryCount
        setContentView(R.layout.activity_reg_full)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { onBackPressed() }
        }
        setResult(Activity.RESULT_CANCELED)

        val progress = findViewById<ProgressBar>(R.id.pb_reg_full)
        viewModel.progressLiveData.observe(this) { inProgress ->
            progress.visibility = if (inProgress) View.VISIBLE else View.GONE
        }
        viewModel.regFullCompletedLiveData.observe(this) { completed ->
            if (completed) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.questionsMapLiveData.observe(this) { questions ->
            screenNumbers = questions.keys.sorted()
            // A recreated activity keeps the screens the fragment manager restored.
            if (savedInstanceState == null && supportFragmentManager.fragments.isEmpty()) {
                currentScreenIndex = 0
                showScreen(addToBackStack = false)
            }
        }
        supportFragmentManager.addOnBackStackChangedListener {
            currentScreenIndex = supportFragmentManager.backStackEntryCount
        }
    }

    /**
     * Opens the next screen of questions; back returns to the previous one.
     */
    fun navigateToNextScreen() {
        if (currentScreenIndex + 1 >= screenNumbers.size) return
        currentScreenIndex++
        showScreen(addToBackStack = true)
    }

    private fun showScreen(addToBackStack: Boolean) {
        if (screenNumbers.isEmpty()) return
        val fragment = RegFullFragment.newInstance(
            screenNumbers[currentScreenIndex],
            currentScreenIndex == screenNumbers.lastIndex
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_reg_full_container, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) ComponentHolder.destroyRegFullComponent()
    }
}
