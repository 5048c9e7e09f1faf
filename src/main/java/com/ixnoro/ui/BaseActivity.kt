/*
 * Turns DataState and UIMessage values into the progress bar, toasts and dialogs, and implements
 * the keyboard helpers that child fragments call. Responses are read through their Events, so a
 * state delivered again, for example after rotation, doesn't repeat a toast or dialog.
 */
package com.ixnoro.ui

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.ixnoro.R
import com.ixnoro.ui.premium.PremiumActivity

/**
 * The activities' common part: the progress bar follows a request's loading flag, its messages are
 * shown by their ResponseType, and child screens route dialogs and the keyboard through here.
 */
abstract class BaseActivity : AppCompatActivity(), DataStateChangeListener, UICommunicationListener {

    abstract override fun showProgressBar(show: Boolean)

    /**
     * A null state is ignored. Otherwise the progress bar follows the loading flag, and a success
     * response and an error in the same state are each shown once.
     */
    override fun onDataStateChange(dataState: DataState<*>?) {
        dataState?.let {
            showProgressBar(it.loading.isLoading)
            it.success?.response?.getContentIfNotHandled()?.let { response -> handleStateResponse(response, false) }
            it.error?.getContentIfNotHandled()?.let { stateError -> handleStateResponse(stateError.response, true) }
        }
    }

    private fun handleStateResponse(response: Response, isError: Boolean) {
        // A response without a message shows nothing, whatever its type.
        val message = response.message ?: return
        when (response.responseType) {
            is ResponseType.Toast -> displayToast(this, message)
            is ResponseType.Dialog -> if (isError) displayErrorDialog(this, message) else displayInfoDialog(this, message)
            is ResponseType.None -> {}
        }
    }

    override fun onUIMessageReceived(uiMessage: UIMessage) {
        // Binding the type lets the AreYouSureDialog branch read its title, body, button text and
        // callback.
        when (val type = uiMessage.uiMessageType) {
            is UIMessageType.Toast -> displayToast(this, uiMessage.message)
            is UIMessageType.Dialog -> displayInfoDialog(this, uiMessage.message)
            is UIMessageType.AreYouSureDialog -> MaterialDialog(this).show {
                type.title?.let { title(text = it) }
                // A null body falls back to the UIMessage's own message.
                message(text = type.body ?: uiMessage.message)
                positiveButton(text = type.posBtnText) { type.callback.proceed() }
                negativeButton(R.string.text_cancel) { type.callback.cancel() }
            }
            is UIMessageType.None -> {}
        }
    }

    override fun showSoftKeyboard(editText: EditText) {
        // The keyboard opens only if the field actually took focus.
        if (editText.requestFocus()) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun hideSoftKeyboard() {
        // With nothing focused there is no window token, so nothing is hidden.
        currentFocus?.let { view ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun navPremiumActivity() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }
}
