/*
 * Turns a successful login response into local state: it stores the account and auth token, then
 * the user's workouts, scores, favourites and best scores, and records the email as the last
 * signed-in user. Workouts must be inserted before scores, because scores are linked to workouts
 * through the local keys that insertion returns. Favourite flags and best scores are computed in
 * coroutines launched on the caller's scope. The token is returned without waiting for those jobs
 * to finish.
 */
package com.ixnoro.repository.auth

import com.ixnoro.api.auth.network_responses.LoginResponse
import com.ixnoro.api.main.network_responses.ScoreDetailResponse
import com.ixnoro.api.main.network_responses.WodDetailResponse
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.PreferenceKeys
import com.ixnoro.models.AccountProperties
import com.ixnoro.models.AuthToken
import com.ixnoro.models.Score
import com.ixnoro.models.ServerPkMap
import com.ixnoro.models.Wod
import com.ixnoro.util.ConvertUtils
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun AuthRepository.handleSuccessLoginAndGetAuthToken(data: LoginResponse, coroutineScope: CoroutineScope): AuthToken {
    // A non-blank error message from the server aborts the login before anything is written
    // locally, and that message becomes the exception text.
    if(!data.errorMessage.isNullOrBlank()) {
        throw Exception(data.errorMessage)
    }
    if(data.response.equals(ErrorHandling.GENERIC_AUTH_ERROR)){
        throw Exception(ErrorHandling.ERROR_SOMETHING_WENT_WRONG_CANT_LOGIN)
    }

    // Runs first, so an account or token insert failure throws before any workouts or scores are
    // stored.
    val authToken = insertAccountAndAuthToken(data)

    val listOfWodsToBeInserted = createWodList(data.init_data.myWods)
    // Each returned entry pairs a workout's server key with its new local key. It also carries the
    // score type that initWodBestScore reads.
    val mapList = wodsDao.insertAllAndReturnMap(listOfWodsToBeInserted)
    // server wod pk -> local db wod pk
    val serverToLocalWodPk = mapList.map { it.server_wod_pk to it.local_db_wod_pk }.toMap()

    // One job is launched per favourite and none are awaited. These jobs may still be running when
    // the token is returned.
    data.init_data.favoritesWodsId.forEach { favoriteWod ->
        coroutineScope.launch {
            wodsDao.initFavoriteWodByServer(favoriteWod.id)
        }
    }
    val listOfScoresToBeInserted = createScoreList(data.init_data.scores, serverToLocalWodPk)

    // Scores must be stored before initWodBestScore runs, because it reads them back to find each
    // workout's best result.
    scoresDao.insertAll(listOfScoresToBeInserted)

    initWodBestScore(mapList, coroutineScope)

    saveAuthenticatedUserToPrefs(data.email)

    return authToken
}

suspend fun AuthRepository.insertAccountAndAuthToken(data: LoginResponse): AuthToken {
    val accountProperties = AccountProperties(
        data.pk,
        data.email,
        data.username,
        data.image,
        data.gender,
        ConvertUtils.convertServerStringDateToLong(data.age),
        data.height,
        data.weight,
        data.isPremium,
        Calendar.getInstance().timeInMillis
    )
    val authToken = AuthToken(data.pk,data.token)

    val accountRowId = accountPropertiesDao.insertAndReplace(accountProperties)
    val authTokenRowId = authTokenDao.insert(authToken)
    // A negative row id from either insert is treated as failure, and the login is aborted.
    if(accountRowId < 0 || authTokenRowId < 0) {
        throw Exception(ErrorHandling.ERROR_SOMETHING_WENT_WRONG_TRY_LOGIN)
    }
    return authToken
}

private fun createWodList(listMyWods: List<WodDetailResponse>): ArrayList<Wod> {
    val listOfWodsToReturn = arrayListOf<Wod>()
    listMyWods.forEach { networkObject ->
        listOfWodsToReturn.add(
            Wod(
                local_db_wod_pk = 0,
                server_wod_pk = networkObject.pk,
                creatorPk = networkObject.creatorId,
                wodName = networkObject.wodName,
                wodCategory = networkObject.wodCategory,
                wodScoreType = networkObject.wodScoreType,
                arrExercises = networkObject.arrExercises,
                wodDescIntro = networkObject.wodDescIntro,
                notes = networkObject.notes
            )
        )
    }
    return listOfWodsToReturn
}

private fun createScoreList(listScores: List<ScoreDetailResponse>, pkMap: Map<Int, Int>): ArrayList<Score> {
    val listOfScoresToReturn = arrayListOf<Score>()

    listScores.forEach { networkObject ->
        val localWodPk = pkMap.get(networkObject.parent_wod_pk) ?: 0
        if (localWodPk > 0){
            listOfScoresToReturn.add(
                Score(
                    db_score_pk = 0,
                    db_parent_wod_pk = localWodPk,
                    server_score_pk = networkObject.server_pk,
                    server_parent_wod_pk = networkObject.parent_wod_pk,
                    syncServerFlag = false,
                    score = networkObject.score,
                    scale = networkObject.scale,
                    notes = networkObject.notes,
                    date = ConvertUtils.convertServerStringDateToLong(networkObject.date),
                    rm_num = networkObject.rm_num
                )
            )
        }
        else{
            Timber.tag("AppDebug").e("AuthRepository: createScoreList: error with hashMap server-local pk's table for ${networkObject}")
        }
    }
    return listOfScoresToReturn
}

suspend fun AuthRepository.initWodBestScore(
    mapList: List<ServerPkMap>,
    coroutineScope: CoroutineScope
){
    mapList.forEach { serverMap ->
        coroutineScope.launch {
            // score type 0 means lower is better
            val bestWodScore: Double? = if (serverMap.wodScoreType != Constants.WOD_SCORE_TYPE_FOR_TIME){
                scoresDao.getHighestScoreByWodId(serverMap.local_db_wod_pk)
            } else{
                scoresDao.getLowestScoreByWodId(serverMap.local_db_wod_pk)
            }
            // A missing or zero result leaves the workout's stored best score unchanged.
            if(bestWodScore != 0.0 && bestWodScore != null){
                wodsDao.updateWodBestScore(serverMap.local_db_wod_pk, bestWodScore)
            }
        }
    }
}

fun AuthRepository.saveAuthenticatedUserToPrefs(email: String) {
    // The email is written under the previous-user key so it can be read back after login.
    sharedPrefsEditor.putString(PreferenceKeys.PREVIOUS_AUTH_USER, email)
    sharedPrefsEditor.apply()
}
