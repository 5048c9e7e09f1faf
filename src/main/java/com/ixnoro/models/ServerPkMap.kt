/*
 * Pairs a server wod key with its local database key and score type.
 */
package com.ixnoro.models

data class ServerPkMap(
        val server_wod_pk: Int,
        val local_db_wod_pk: Int,
        val wodScoreType: Int)
