/*
 * Seeds the local wods database as a background WorkManager job. doWork gathers workouts from
 * three sources, two JSON asset files parsed with Gson and a hardcoded list of one-rep-max lifts.
 * It appends each source's workouts to one shared list, with every append done inside a
 * synchronized block on that list. It then passes the combined list to the DAO in a single
 * insertAll call on the IO dispatcher. Any exception during loading or inserting becomes
 * Result.failure, so nothing is inserted unless all three sources load without throwing.
 */
package com.ixnoro.workers

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.ixnoro.constants.Constants
import com.ixnoro.models.Wod
import com.ixnoro.persistance.WodsDao
import com.ixnoro.util.ConvertUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * WorkManager supplies the assisted context and params, while Hilt injects wodsDao; doWork is the
 * only entry point that touches the database.
 */
class SeedWodsDataWorker @WorkerInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    internal val wodsDao: WodsDao
    ) : CoroutineWorker(context, params) {

    /**
     * Loading must fully finish before insertion starts: the Default-dispatcher withContext
     * returns only after all three launched children complete, and a throwing child cancels its
     * siblings and rethrows into the catch below.
     */
    override suspend fun doWork(): Result {
        Timber.tag("AppDebug").e("SeedWodsDataWorker: doWork(): start.. ")

        // A plain ArrayList is not thread-safe, so every write from the three coroutines goes
        // through synchronized(allData).
        val allData = ArrayList<Wod>()
        try {
            // load all categories in parallel; the shared list is guarded by its own lock
            withContext(Dispatchers.Default) {
                // The lock is held for the whole getWodListByCatId call, not only the addAll, so
                // each category loads and appends as one step. The order of categories in allData
                // depends on which coroutine takes the lock first, so the list order can differ
                // between runs.
                launch {
                    synchronized(allData) { allData.addAll(getWodListByCatId(Constants.WOD_CAT_GIRLS)) }
                }
                launch{
                    synchronized(allData) { allData.addAll(getWodListByCatId(Constants.WOD_CAT_HEROES)) }
                }
                launch{
                    synchronized(allData) { allData.addAll(getWodListByCatId(Constants.WOD_CAT_RM)) }
                }
            }

            // then add all to db
            withContext(Dispatchers.IO) {
                // Runs only after all three categories are in allData, so the DAO receives the
                // full seed set in one call.
                wodsDao.insertAll(allData)
            }

        } catch (e: Exception) {
            Timber.tag("AppDebug").e( e, "SeedWodsDataWorker: doWork: Error seeding database")
            // Covers asset IO errors, Gson parse errors, the unknown-category exception and DAO
            // failures alike; the work is reported as failed rather than partially succeeded.
            return Result.failure()
        }

        Timber.tag("AppDebug").e("SeedWodsDataWorker: doWork(): Done.. ")
        // Reached only when insertAll returned without throwing.
        return Result.success()
    }



    /**
     * Maps a category constant to its data source: two categories come from JSON assets and the RM
     * category comes from the in-code list. Any other id throws IndexOutOfBoundsException, which
     * doWork turns into Result.failure.
     */
    internal fun getWodListByCatId(catId: Int): ArrayList<Wod> {
        return when (catId) {
            Constants.WOD_CAT_GIRLS -> getWodListFromJsonAsset(Constants.GIRLS_WODS_DATA_FILENAME)
            Constants.WOD_CAT_HEROES -> getWodListFromJsonAsset(Constants.HEROES_WODS_DATA_FILENAME)
            Constants.WOD_CAT_RM -> getRmWodStatic()
            else -> throw IndexOutOfBoundsException()
        }
    }

    /*
        Read Json asset and convert it to wod list
     */
    @Throws(IOException::class)
    private fun getWodListFromJsonAsset(fileName: String): ArrayList<Wod> {
        // Filled from the parsed asset, then post-processed in place before it is returned.
        val arrWods = ArrayList<Wod>()

        val context = applicationContext
        // Both use blocks close the reader and the asset stream even when parsing throws; a
        // missing asset file raises IOException to the caller.
        context.assets.open(fileName).use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val wodListType = object : TypeToken<List<Wod>>() { }.type
                // The TypeToken keeps the List<Wod> element type at runtime so Gson builds Wod
                // objects instead of generic maps.
                val wodList: List<Wod> = Gson().fromJson(jsonReader, wodListType)

                arrWods.addAll(wodList)
            }
        }

        // Only AMRAP workouts get repsInRound, computed from their exercise list after parsing.
        // Workouts of any other score type keep whatever value Gson produced.
        for(wod in arrWods){
            if(wod.wodScoreType == Constants.WOD_SCORE_TYPE_AMRAP){
                wod.repsInRound = ConvertUtils.getAmrapRepsInRound(wod.arrExercises)
            }
        }


        return arrWods
    }


    /**
     * Builds the fixed one-rep-max catalogue in code rather than from an asset. Every entry passes
     * 0 and null positionally, uses a distinct second argument from 300 to 322 (23 entries), and
     * has the RM category and RM score type.
     */
    private fun getRmWodStatic(): ArrayList<Wod> {
        val arrWods = ArrayList<Wod>()
        arrWods.add(
            Wod(
                0,
                300,
                null,
                wodName = "Back Squat",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                301,
                null,
                wodName = "Front Squat",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                302,
                null,
                wodName = "Overhead Squat",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                303,
                null,
                wodName = "Deadlift",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        // Same pattern as the entries around it: only the second argument and wodName differ
        // between entries.
        arrWods.add(
            Wod(
                0,
                304,
                null,
                wodName = "Sumo deadlift",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                305,
                null,
                wodName = "Romanian deadlift",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )
        arrWods.add(
            Wod(
                0,
                306,
                null,
                wodName = "Bench Press",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                307,
                null,
                wodName = "Floor Press",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )
        arrWods.add(
            Wod(
                0,
                308,
                null,
                wodName = "Shoulder Press",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )
        arrWods.add(
            Wod(
                0,
                309,
                null,
                wodName = "Push Press",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )
        arrWods.add(
            Wod(
                0,
                310,
                null,
                wodName = "Jerk",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )
        // Entries stay in ascending order of the second argument, one per lift, so the next value
        // after this one is 312.
        arrWods.add(
            Wod(
                0,
                311,
                null,
                wodName = "Thruster",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                312,
                null,
                wodName = "Power Clean",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                313,
                null,
                wodName = "Squat Clean",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                314,
                null,
                wodName = "Clean&Jerk",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                315,
                null,
                wodName = "Power Snatch",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                316,
                null,
                wodName = "Squat Snatch",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                317,
                null,
                wodName = "Weighted Push-Ups",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                318,
                null,
                wodName = "Weighted Pull-Ups",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                319,
                null,
                wodName = "Weighted Dips",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                320,
                null,
                wodName = "Weighted Ring Dips",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )

        arrWods.add(
            Wod(
                0,
                321,
                null,
                wodName = "Weighted Muscle-Ups",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
        )


        // Final entry, with 322 as the highest second argument in the list; appending a lift means
        // continuing from 323 to keep the values distinct.
        arrWods.add(
            Wod(
                0,
            322,
                null,
                wodName = "Bent-over row",
                wodCategory = Constants.WOD_CAT_RM,
                wodScoreType = Constants.WOD_SCORE_TYPE_RM)
            )

        // The list is built fresh on each call, so doWork receives new Wod instances every run.
        return arrWods
    }







}
