/*
 * Runs the sign-up screen. It reads an email and two password inputs, refuses to submit while any
 * of them is blank, and sends a RegisterAttemptEvent to the activity-scoped AuthViewModel. Two
 * LiveData observers close the loop: an error from dataState is shown on the matching input
 * layout, and a confirm-email-sent success swaps the form for a sliding confirmation panel.
 * viewState writes saved RegistrationFields back into the inputs. The fragment saves those fields
 * whenever its view is destroyed or the confirmation appears, so typed text survives navigation.
 */
package com.ixnoro.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnoro.R
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.ui.BaseActivity
import com.ixnoro.ui.auth.state.AuthStateEvent
import com.ixnoro.ui.auth.state.RegistrationFields
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseAuthFragment::class)
class RegisterFragment :
    Hilt_RegisterFragment(R.layout.fragment_register)
{
    /**
     * Scoped to the hosting activity, so this instance and its LiveData are shared with any
     * fragment of that activity that uses activityViewModels(), and they outlive this fragment's
     * view.
     */
    val viewModel: AuthViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before onViewCreated attaches any observer.
        viewModel.cancelActiveJobs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AuthActivity).setAppBarTitle(getString(R.string.sign_up))
        // Without this, the fragment is not offered menu item callbacks, and onOptionsItemSelected
        // would never see the up button.
        setHasOptionsMenu(true)
        setClickListeners()
        // Listeners are attached before the observers. When the viewState observer restores text
        // with setText, the TextWatchers fire and clear that field's error.
        subscribeObservers()

        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed. While it is active, it replaces the default back
        // handling with popStackBack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popStackBack()
        }
    }

    /**
     * Only the up arrow (android.R.id.home) is handled here, and returning true consumes it. Any
     * other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                popStackBack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    fun subscribeObservers() {

        // Both branches are checked on every emission. A success message other than
        // SUCCESS_CONFIRM_EMAIL_ADDRESS_SENT does nothing, and an error message goes to
        // setErrorFieldsText.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            dataState?.success?.response?.peekContent()?.let {
                it.message?.let { resMessage ->
                    when(resMessage){
                        SuccessHandling.SUCCESS_CONFIRM_EMAIL_ADDRESS_SENT -> {
                            onConfirmEmailLinkSent()
                        }
                    }
                }
            }

            dataState?.error?.peekContent()?.response?.let {
                it.message?.let { resMessage ->
                    setErrorFieldsText(resMessage)
                }
            }

        })

        // Each field is written only when it is non-null, so a null leaves that input as the user
        // left it.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            // Handle view data
            viewState.registrationFields?.let { registrationFields ->
               registrationFields.registration_email?.let {email->
                   requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_email).setText(email)
               }
                registrationFields.registration_password?.let {password->
                    requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password).setText(password)
                }
                registrationFields.registration_confirm_password?.let {confirm_password->
                    requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password_confirm).setText(confirm_password)
                }
            }
        })
    }

    /**
     * Shows a known RegistrationFields.FieldErrors message on the layout it belongs to. Any other
     * string matches no branch and is dropped without showing anything.
     */
    private fun setErrorFieldsText(msg : String){
        when(msg){
            RegistrationFields.FieldErrors.NOT_VALID_EMAIL ->{
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_email).apply {
                    error = msg
                }
            }
            RegistrationFields.FieldErrors.PASSWORD_DONT_MATCH -> {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password_confirm).apply {
                    error = msg
                }
            }
            // Both password rules target the same layout, so whichever error arrives last is the
            // one displayed.
            RegistrationFields.FieldErrors.PASSWORD_ENTIRELY_NUMERIC -> {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password).apply {
                    error = msg
                }
            }
            RegistrationFields.FieldErrors.PASSWORD_CONTAINS_8_CHARS -> {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password).apply {
                    error = msg
                }
            }
        }
    }

    /**
     * Each input gets a TextWatcher that clears only its own layout's error on every text change,
     * so a marked field unmarks on the first keystroke.
     */
    private fun setClickListeners(){
        requireView().findViewById<AppCompatButton>(R.id.register_button).setOnClickListener {
            register()
        }
        requireView().findViewById<MaterialButton>(R.id.return_to_launcher_fragment).setOnClickListener {
            findNavController().popBackStack()
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_email).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_email).apply {
                    error = null
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password).apply {
                    error = null
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password_confirm).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password_confirm).apply {
                    error = null
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun resetAllErrorFields(){
        requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_email).apply {
            error = null
        }
        requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password).apply {
            error = null
        }
        requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password_confirm).apply {
            error = null
        }
    }

    private fun register(){
        if (!isThereBlankField()){ // if nothing is left empty
            resetAllErrorFields()
            val email = requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_email).text.toString().lowercase()
            val password = requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password).text.toString()
            val confirm_password = requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password_confirm).text.toString()
            viewModel.setStateEvent(
                AuthStateEvent.RegisterAttemptEvent(
                    email = email,
                    password = password,
                    confirm_password = confirm_password)
            )
        }
        (activity as BaseActivity).hideSoftKeyboard()
    }

    private fun isThereBlankField()
            : Boolean {
        var isThereBlankInput = false

        requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_email).text.let { editable ->
            if (editable.isNullOrBlank()){
                isThereBlankInput = true
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_email).apply {
                    error = " " // marks the field without showing a message
                }
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password).text.let { editable ->
            if (editable.isNullOrBlank()){
                isThereBlankInput = true
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password).apply {
                    error = " "
                }
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password_confirm).text.let { editable ->
            if (editable.isNullOrBlank()){
                isThereBlankInput = true
                requireView().findViewById<TextInputLayout>(R.id.input_layout_registration_password_confirm).apply {
                    error = " "
                }
            }
        }
        return isThereBlankInput
    }

    /**
     * Saves the typed fields before hiding the form, so the view model keeps them for later
     * restoration. INVISIBLE hides the form but keeps its layout space. The title gets the value
     * of viewModel.getRegistrationEmail() formatted into confirm_email_address_sent.
     */
    private fun onConfirmEmailLinkSent(){
        saveRegistrationFieldsViewState()

        requireView().findViewById<View>(R.id.registration_fields_container).apply {
            visibility = View.INVISIBLE
        }
        requireView().findViewById<TextView>(R.id.confirm_email_sent_title)?.apply {
            text = getString(R.string.confirm_email_address_sent, viewModel.getRegistrationEmail())
        }
        // Slide the confirmation container in from the right
        val animate = TranslateAnimation(
            requireView().findViewById<LinearLayout>(R.id.confirm_email_sent_container).width.toFloat(),  // fromXDelta
            0F,  // toXDelta
            0F,  // fromYDelta
            0F // toYDelta
        )
        // The panel starts offset to the right by its own width and moves to its laid-out position
        // over 500 ms. With a width of 1080 px, it begins 1080 px to the right of its final place.
        animate.duration = 500
        requireView().findViewById<LinearLayout>(R.id.confirm_email_sent_container).startAnimation(animate)

        // Set visible right after the animation starts, so when the panel first appears it is
        // already at its offset start.
        requireView().findViewById<LinearLayout>(R.id.confirm_email_sent_container).apply {
            visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saving here lets the viewState observer refill the inputs when the view is created
        // again.
        saveRegistrationFieldsViewState()

    }

    /**
     * Stores the raw text of all three inputs, with blanks saved as empty strings. Unlike
     * register, this does not lowercase the email.
     */
    private fun saveRegistrationFieldsViewState(){
        val registrationEmail = requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_email).text.toString()
        val registrationPassword = requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password).text.toString()
        val registrationConfirmPassword = requireView().findViewById<TextInputEditText>(R.id.edit_text_registration_input_password_confirm).text.toString()

        viewModel.setRegistrationFields(RegistrationFields(
            registration_email = registrationEmail,
            registration_password = registrationPassword,
            registration_confirm_password = registrationConfirmPassword
        ))
    }

    /**
     * Shared by the system back button and the up arrow. It pops the nav back stack, then sets the
     * hosting AuthActivity's title back to the welcome string.
     */
    private fun popStackBack(){
        findNavController().popBackStack()
        (activity as AuthActivity).setAppBarTitle(getString(R.string.welcome))
    }


}
