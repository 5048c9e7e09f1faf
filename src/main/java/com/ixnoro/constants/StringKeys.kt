/*
 * Gathers the string keys the app shares for weight units, intent extras, WorkManager tags and
 * unique work names, bundle entries and logged event names. The code that writes a value and the
 * code that reads it must use the same constant.
 */
package com.ixnoro.constants

class StringKeys {
    companion object {

            // Weight units
        const val WEIGHT_UNIT_KG = "kg"
        const val WEIGHT_UNIT_LBS = "lb"

         // INTENT
         const val KEY_ACCOUNT_PK = "KEY_ACCOUNT_PK"
        const val IS_EDIT_WOD_ACTION_DELETE = "edit_wod_action_delete"
        const val INTENT_SELECTED_WOD_ID = "selectedWodId"
        const val INTENT_SELECTED_WOD_CAT = "selectedWodCat"
        const val INTENT_SELECTED_WOD_SCORE_TYPE = "selectedWodScoreType"
        const val INTENT_IS_SELECTED_WOD_RM = "selectedWodScoreType"
        const val INTENT_WOD_REPS_IN_ROUND= "wodRepsInRound"
        const val INTENT_WOD_CREATOR_ID= "wodCreatorId"
        const val INTENT_EMAIL_DEVELOPER_DEBUG_PREMIUM = "emailDeveloperDebugPremium"

        // Work-Manager
        const val TAG_OUTPUT_SYNC_WORK = "TAG_OUTPUT_SYNC_WORK"
        /**
         * A tag labels work requests so they can be looked up, while a unique name makes
         * WorkManager resolve a second enqueue under that name by the ExistingWorkPolicy passed
         * in.
         */
        const val TAG_OUTPUT_SYNC_WORK_MANUAL = "TAG_OUTPUT_SYNC_WORK_MANUAL"
        const val SYNC_WORK_BG_UNIQUE_KEY = " SYNC_WORK_BG"
        const val SYNC_WORK_MANUAL_UNIQUE_KEY = "SYNC_WORK_MANUAL"

        // Bundle
        const val ARGS_ACCOUNT_WEB_VIEW_URL_KEY = "account_web_view_url"
        const val LIST_LAYOUT_MANAGER_BUNDLE_KEY = "LIST_LAYOUT_MANAGER_BUNDLE_KEY"
        const val BOTTOM_NAV_BACKSTACK_KEY = "BOTTOM_NAV_BACKSTACK_KEY"

        // SAVE INSTANCE OF MY LIST LAYOUT MANAGER
        const val LAST_WOD_PAGE_INDEX_KEY = "last_wod_page_index_page"

        // LOG EVENTS
        const val LOG_EVENT_RM_PERCENT_TABLE_SHOWN = "rm_percent_table_shown"
        const val LOG_EVENT_RM_PERCENT_TABLE_PRESSED = "rm_percent_table_pressed"
    }
}
