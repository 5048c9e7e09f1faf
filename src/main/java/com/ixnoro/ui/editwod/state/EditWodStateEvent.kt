/*
 * Lists the requests the edit screen sends to EditWodViewModel: create or update from a full view
 * state, load by id, delete by local and server ids, or None.
 */
package com.ixnoro.ui.editwod.state

sealed class EditWodStateEvent {

    data class UpdateWodEvent(
        val inputFields: EditWodViewState
    ): EditWodStateEvent()

    data class CreateNewWodEvent(
        val inputFields: EditWodViewState
    ): EditWodStateEvent()

    data class GetSelectedWodArgs(
        val wodId: Int
    ): EditWodStateEvent()

    data class DeleteWodEvent(
        val wodId: Int,
        val serverWodId: Int
    ): EditWodStateEvent()

    object None: EditWodStateEvent()
}
