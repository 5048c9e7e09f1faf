/*
 * Lets the user edit their username and profile image, feeds those edits into the activity-scoped
 * AccountViewModel, and pops back once an update succeeds. Picking an image goes from the gallery
 * to the crop screen and then to viewModel.setImageUri, with each step's result arriving in
 * onActivityResult. Typed input is pushed into the view model in onPause and the whole view state
 * is parceled in onSaveInstanceState, then restored in onCreate, so edits survive recreation. The
 * binding is only usable between onViewCreated and onDestroyView.
 */
package com.ixnoro.ui.main.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.databinding.FragmentUpdateAccountBinding
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Event
import com.ixnoro.ui.Loading
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import com.ixnoro.ui.StateError
import com.ixnoro.ui.StateSuccess
import com.ixnoro.ui.main.account.state.AccountStateEvent
import com.ixnoro.ui.main.account.state.ACCOUNT_VIEW_STATE_BUNDLE_KEY
import com.ixnoro.ui.main.account.state.AccountViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import com.bumptech.glide.RequestManager

@AndroidEntryPoint(BaseAccountFragment::class)
class UpdateAccountFragment : Hilt_UpdateAccountFragment(R.layout.fragment_update_account) {

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * activityViewModels hands back the one AccountViewModel owned by the activity, so the chosen
     * image and view state are shared with other fragments in that activity.
     */
    val viewModel: AccountViewModel by activityViewModels()
    private var _binding: FragmentUpdateAccountBinding? = null
    /**
     * Throws when read outside the view lifecycle; onPause runs before onDestroyView, so its read
     * is still valid.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Cancels any view-model jobs still running before a restored view state is applied.
        cancelActiveJobs()
        // The bundle is null on a first creation, so restoring happens only on recreation.
        savedInstanceState?.let { inState ->
            // restore ViewState
            (inState[ACCOUNT_VIEW_STATE_BUNDLE_KEY] as AccountViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }

        // handle the back pressed
        requireActivity().onBackPressedDispatcher.addCallback(this){
            // Passing this as owner ties the callback to the fragment's lifecycle, so back presses
            // are intercepted only while it is active.
            popBackToMainAccountFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because the listener and observer setup below all reach through it.
        _binding = FragmentUpdateAccountBinding.bind(view)
        setClickListeners()
        setTextInputChangeListeners()
        subscribeObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_account_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId){
            R.id.exit_view -> {
                popBackToMainAccountFragment()
                true
            }else -> super.onOptionsItemSelected(item)
        }
    }
    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    private fun setClickListeners() {
        binding.apply {
            buttonUpdateAccount.setOnClickListener {
                saveChanges()
            }

            imageProfileUpdate.setOnClickListener {
                pickFromGallery()
            }
        }
    }

    private fun setTextInputChangeListeners() {
        binding.apply {
            // The error text doubles as a validity flag: saveChanges submits only when it is null,
            // so a blank or whitespace-only username blocks the update.
            editTextInputEditAccountUsername.doAfterTextChanged {
                if(it.isNullOrBlank()){
                    usernameLayout.error = "Must field"
                }else{
                    usernameLayout.error = null
                }
            }
        }
    }

    private fun pickFromGallery(){
        // The pick result comes back in onActivityResult under GALLERY_REQUEST_CODE, and
        // EXTRA_MIME_TYPES narrows the choice to JPEG and PNG.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type="image/*"
        val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivityForResult(intent, Constants.GALLERY_REQUEST_CODE)
    }

    private fun subscribeObservers(){
        // Every state goes to the listener, the new view state is applied once through
        // getContentIfNotHandled, and the response is read with peekContent so that reading it
        // does not consume it.
        viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            stateChangeListener.onDataStateChange(dataState)
            dataState?.success?.data?.getContentIfNotHandled()?.let { viewState ->
                viewModel.setViewState(viewState)
            }

            // pop hack
            dataState?.success?.response?.peekContent()?.let {
                // Only the exact SUCCESS_ACCOUNT_UPDATED message closes the screen; any other
                // success message keeps it open.
                it.message?.let { m ->
                    if(m == SuccessHandling.SUCCESS_ACCOUNT_UPDATED){
                        popBackToMainAccountFragment()
                    }
                }
            }

        })

        // Refills the inputs whenever the view state changes, including after a restore or after
        // onPause stored the typed text.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            viewState?.updateAccountFields?.let { updateAccountFields ->
                setInputAccountFields(updateAccountFields)
            }

        })

    }

    private fun popBackToMainAccountFragment() {
        findNavController().popBackStack()
    }

    private fun setInputAccountFields(updateAccountFields: AccountViewState.UpdateAccountFields) {
        binding.apply {
            // A null username leaves the text box unchanged, while the image is reloaded every
            // time and falls back to the account icon drawable if the load fails.
            updateAccountFields.username?.let { username ->
                editTextInputEditAccountUsername.setText(username)
            }
            requestManager
                    .load(updateAccountFields.imageUri)
                    .error(R.drawable.ic_baseline_account_circle_100)
                    .into(imageProfileUpdate)
        }

    }

    /**
     * The username and the image from getImageIfUpdatedOrNull go into the event, and the four
     * middle arguments are passed as null; the keyboard is hidden even when a username error
     * blocks submission.
     */
    private fun saveChanges(){
        if(binding.usernameLayout.error == null){
            val newUsername = binding.editTextInputEditAccountUsername.text?.toString()
            viewModel.setStateEvent(
                    AccountStateEvent.UpdateAccountPropertiesEvent(
                            newUsername,
                            null,
                            null,
                            null,
                            null,
                            viewModel.getImageIfUpdatedOrNull()
                    )
            )
        }
        uiCommunicationListener.hideSoftKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cropper reports its error as the result code, so that code takes the request code's
        // place in the when below.
        if(resultCode == Activity.RESULT_OK || resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
            // For example, a gallery pick with RESULT_OK switches on GALLERY_REQUEST_CODE, while a
            // failed crop switches on CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE; a cancelled result
            // matches neither condition and is ignored.
            when(if(resultCode == Activity.RESULT_OK) requestCode else resultCode){
                Constants.GALLERY_REQUEST_CODE ->{
                    // A result without a URI shows the image error dialog instead of starting the
                    // crop.
                    data?.data?.let { uri ->
                        launchImageCrop(uri)
                    }?: showErrorDialog(ErrorHandling.ERROR_SOMETHING_WRONG_WITH_IMAGE)
                }

                // image crop intent
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE ->{
                    val result = CropImage.getActivityResult(data)
                    val resultUri = result.uri
                    // The cropped URI is kept in the view model, where onPause reads it back
                    // through getImageUri.
                    viewModel.setImageUri(resultUri)
                }

                // image crop error
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE ->{
                    showErrorDialog(ErrorHandling.ERROR_SOMETHING_WRONG_WITH_IMAGE)
                }
            }
        }
    }

    private fun launchImageCrop(uri: Uri){
        // Nothing happens when the fragment has no context; start(it, this) routes the crop result
        // back to this fragment under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        context?.let {
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(it, this)
        }
    }

    /**
     * Wraps the message in a dialog-type error state with loading off and empty success data, then
     * hands it to the same listener the observer uses, so local image errors show like other
     * errors.
     */
    private fun showErrorDialog(errorMessage: String){
        stateChangeListener.onDataStateChange(
                DataState(
                        Event(
                                StateError(
                                        Response(
                                               errorMessage,
                                               ResponseType.Dialog
                                        )
                                )
                        ),
                        Loading(false),
                        StateSuccess(
                                Event.dataEvent(null), null
                        )
                )
        )
    }


    override fun onPause() {
        Timber.tag("AppDebug").e("UpdateAccountFragment: onPause: ...")
        super.onPause()
        // get any user input
        val newUsername = binding.editTextInputEditAccountUsername.text?.toString()
        // Storing the typed username and the current image URI lets the viewState observer refill
        // both when the view is recreated.
        viewModel.setUpdateAccountFields(
                newUsername,
                viewModel.getImageUri()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.tag("AppDebug").e("UpdateAccountFragment: onSaveInstanceState: ...")
        super.onSaveInstanceState(outState)
        // Parcels the current view state under the key that onCreate reads back.
        outState.putParcelable(
                ACCOUNT_VIEW_STATE_BUNDLE_KEY,
                viewModel.getCurrentViewStateOrNew()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag("AppDebug").e("UpdateAccountFragment: onDestroyView: ...")
        // Drops the binding so the destroyed view is not held while the fragment stays on the back
        // stack.
        _binding =null
    }



}
