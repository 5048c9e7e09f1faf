/*
 * Preferences screen with two toggle groups that mirror values the view model reads and saves: the
 * weight unit and the default score sort. The stored values are checked before the listeners are
 * added, so restoring the checked state does not write the value back.
 */
package com.ixnoro.ui.main.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixnoro.R
import com.ixnoro.constants.StringKeys
import com.ixnoro.databinding.FragmentAccountPreferencesBinding
import com.ixnoro.persistance.ScoresQueryUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The weight unit (kg or lb) and the default score sort (by score or by date), kept on the device.
 */
@AndroidEntryPoint(BaseAccountFragment::class)
class PreferencesFragment : Hilt_PreferencesFragment(R.layout.fragment_account_preferences) {

    private val viewModel: AccountViewModel by activityViewModels()
    private val binding by viewBinding(FragmentAccountPreferencesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toggleButtonUnits.check(
                if (viewModel.getPrefWeightUnit() == StringKeys.WEIGHT_UNIT_LBS) buttonUnitLbs.id else buttonUnitKg.id
            )
            toggleButtonGroupScoreSort.check(
                if (viewModel.getSortScoreBy() == ScoresQueryUtils.SCORES_FILTER_BY_DATE) buttonByScoreDate.id else buttonByScoreBest.id
            )
            toggleButtonUnits.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) viewModel.saveWeightUnits(
                    if (checkedId == buttonUnitLbs.id) StringKeys.WEIGHT_UNIT_LBS else StringKeys.WEIGHT_UNIT_KG
                )
            }
            toggleButtonGroupScoreSort.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) viewModel.saveSortScoreBy(
                    if (checkedId == buttonByScoreDate.id) ScoresQueryUtils.SCORES_FILTER_BY_DATE else ScoresQueryUtils.SCORES_FILTER_BY_SCORE
                )
            }
        }
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }
}
