/*
 * Sealed set of events for score editing: update edit fields, save a new score, delete a score, or
 * None; because the set is closed, a `when` over it can be exhaustive.
 */
package com.ixnoro.ui.woddetails.state

sealed  class WodDetailsStateEvent{

    data class UpdateScoreEvent(
            val updateFields: WodDetailsViewState.EditScoreFields,
    ): WodDetailsStateEvent()

    data class SaveNewScoreEvent(
            val inputScore: Double?,
            val scoreDate: Long?,
            val scoreNotes: String?,
            val scaleType: Int,
    ): WodDetailsStateEvent()

    data class DeleteScoreEvent(
            val scoreId: Int?,
            val scoreServerId: Int?,
    ): WodDetailsStateEvent()

    object None: WodDetailsStateEvent()
}
