/*
 * Hosts the wod details screen. onCreate inflates the layout, sets up the toolbar and copies the
 * intent extras into the activity-scoped WodDetailsViewModel. Only after that does it create the
 * navigation host, if none exists yet, and start observing session events. Those events trigger
 * either the in-app review flow or an interstitial ad. The activity also closes itself when the
 * edit screen reports a delete. A positive click on the premium dialog routes the user to the
 * premium screen.
 */
package com.ixnoro.ui.woddetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.databinding.ActivityWodDetailsBinding
import com.ixnoro.dialogs.TakeActionDialogFragment
import com.ixnoro.session.SessionEvent
import com.ixnoro.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class WodDetailsActivity : Hilt_WodDetailsActivity(), TakeActionDialogFragment.TakeActionDialogListener{
    companion object{
        /**
         * Matched in onDialogPositiveClick, where a positive click on this dialog opens the
         * premium screen.
         */
        const val TAG_DIALOG_NEED_PREMIUM = "dialog_need_premium"
        const val TAG_BOTTOM_SHEET_PERCENT_TABLE = "bottom_sheet_percentage_table"}

    //VIEW
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWodDetailsBinding.inflate(layoutInflater)
    }

    private val viewModel: WodDetailsViewModel by viewModels()


    //OVERRIDE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar()
        onRestoreInstanceState()
        // Observation starts after the ViewModel has been filled from the intent.
        subscribeObservers()
    }



    private fun subscribeObservers(){


        // The activity is the lifecycle owner, so events are delivered only while it is started,
        // and the observer is removed on destroy.
        viewModel.uiSessionEvent.observe(this, { sessionEvent ->
            Timber.tag("AppDebug").e("WodDetailsActivity: subscribeObservers: sessionEvent = $sessionEvent")
            when(sessionEvent){
                SessionEvent.REVIEW_REQUEST -> {
                    Timber.tag("AppDebug").e("WodDetailsActivity: listenToReviewRequestEvents SessionEvent = REVIEW_REQUEST >>> should show review flow!")
                    viewModel.showRequestReviewFlow(this)
                }
                SessionEvent.AD_MOB_INTERSTITIAL -> {
                    Timber.tag("AppDebug").e("WodDetailsActivity: listenToReviewRequestEvents SessionEvent = AD_MOB_INTERSTITIAL >>> should show AdMob!")
                    viewModel.showInterstitialAd()
                }
                else -> Timber.tag("AppDebug").d("WodDetailsActivity: listenToReviewRequestEvents SessionEvent = NONE")
            }

        })
    }


    //PRIVATE

    private fun setupToolbar(){

        setSupportActionBar(binding.toolbarWodDetails)

        supportActionBar?.apply {
            // A null title leaves the toolbar without text. The up arrow enabled below is handled
            // in onOptionsItemSelected.
            title = null
            elevation = 0f
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }


    private fun onRestoreInstanceState(){

        // Extras that are missing default to 0, except reps in round, which defaults to 100. A wod
        // id of 0 is treated as no workout and closes the activity.
        val wodId = intent.getIntExtra(StringKeys.INTENT_SELECTED_WOD_ID, 0)
        val wodCategory = intent.getIntExtra(StringKeys.INTENT_SELECTED_WOD_CAT, 0)
        val repsInRound = intent.getIntExtra(StringKeys.INTENT_WOD_REPS_IN_ROUND, 100)
        val scoreType = intent.getIntExtra(StringKeys.INTENT_SELECTED_WOD_SCORE_TYPE,0)
        val wodCreatorId = intent.getIntExtra(StringKeys.INTENT_WOD_CREATOR_ID, 0)

        if(wodId == 0) finish()

        viewModel.setWodId(wodId)
        viewModel.setWodCat(wodCategory)
        viewModel.setRepsInRound(repsInRound)
        viewModel.setCreatorId(wodCreatorId)
        // The score type is passed last, through the setter whose name says it also initialises
        // the RM number.
        viewModel.setWodScoreTypeAndInitRmNum(scoreType)

        // After recreation, the FragmentManager has already restored the container's fragment.
        // Creating a nav host only when none exists avoids stacking a second one and losing the
        // restored back stack.
        val navHost = supportFragmentManager.findFragmentById(R.id.wod_details_fragments_container)

        if(navHost == null){
            createNavHost()
        }
    }


    private fun createNavHost(){

        // Making the nav host the primary navigation fragment lets it take the back press before
        // the activity does.
        val navHost = NavHostFragment.create(R.navigation.nav_wod_details)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.wod_details_fragments_container,
                navHost,
                getString(R.string.WodDetailsNavHost)
            )
            .setPrimaryNavigationFragment(navHost)
            .commit()
    }




    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the system back action.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    //Edit wod activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code RC_EDIT_WOD is the edit workout result; the activity closes only when the edit
        // reports a delete.
        if(requestCode == Constants.RC_EDIT_WOD && resultCode == Activity.RESULT_OK){

            // A missing result intent or a missing extra counts as not deleted, so the activity
            // stays open.
            val isWodDeleted = data?.getBooleanExtra(StringKeys.IS_EDIT_WOD_ACTION_DELETE, false) ?: false
            if(isWodDeleted){
                finish()}
        }
    }


    override fun onDialogPositiveClick(tag: String?) {
        Timber.tag("AppDebug").e("WodDetailsActivity: onDialogPositiveClick: tag = $tag")
        // Tags other than the premium dialog's are ignored.
        when(tag){
            TAG_DIALOG_NEED_PREMIUM -> {
                navPremiumActivity()
            }
        }
    }
    override fun onDialogNegativeClick(tag: String?) {}
    override fun showProgressBar(show: Boolean) {}

}
