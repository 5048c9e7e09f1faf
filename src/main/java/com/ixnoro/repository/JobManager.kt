package com.ixnoro.repository

import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Keeps a repository's running jobs by method name, so a new request replaces the previous one
 * of its kind and a screen can cancel everything it started.
 */
open class JobManager(private val className: String) {

    private val jobs: HashMap<String, Job> = HashMap()

    fun addJob(methodName: String, job: Job) {
        // Cancelling first keeps at most one job per method name and stops the older one.
        cancelJob(methodName)
        jobs[methodName] = job
    }

    fun cancelJob(methodName: String) {
        jobs.remove(methodName)?.cancel()
    }

    fun cancelActiveJobs() {
        for ((methodName, job) in jobs) {
            if (job.isActive) {
                Timber.tag("AppDebug").d("$className: cancelling job in method: $methodName")
                job.cancel()
            }
        }
        // Finished jobs are dropped too, so the map is empty afterwards.
        jobs.clear()
    }
}
