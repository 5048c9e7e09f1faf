package com.ixnoro.session

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.workDataOf
import com.ixnoro.constants.StringKeys
import com.ixnoro.models.AuthToken
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.persistance.AuthTokenDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The logged-in user's session: the cached token that the screens follow (null means logged out),
 * the network check and the user's premium flag.
 */
@Singleton
class SessionManager @Inject constructor(
    @ApplicationContext val context: Context,
    private val accountPropertiesDao: AccountPropertiesDao
) {

    /**
     * Has no value at first. cachedToken.value still reads null then, the same as logged out.
     */
    private val _cachedToken = MutableLiveData<AuthToken?>()

    val cachedToken: LiveData<AuthToken?>
        get() = _cachedToken

    // Work input carrying the logged-in account's pk for the sync workers.
    val accountPkAsData: Data
        get() = workDataOf(StringKeys.KEY_ACCOUNT_PK to (cachedToken.value?.account_pk ?: -1))

    /**
     * Sets even an equal token, so observers hear it again; login skips equal ones. LiveData's
     * setter needs the main thread.
     */
    fun setCachedTokenValue(token: AuthToken) {
        _cachedToken.value = token
    }

    fun login(newValue: AuthToken) {
        if (_cachedToken.value != newValue) {
            _cachedToken.value = newValue
        }
    }

    // The stored tokens' DAO, which the manager's constructor (see SessionManager_Factory) doesn't take.
    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface AuthTokenDaoEntryPoint {
        fun authTokenDao(): AuthTokenDao
    }

    // Clears the user's local data and stored token, then the cached token, which sends the screens back to login.
    fun logout() {
        // The pk is read now, before the coroutine clears the cached token.
        val pk = cachedToken.value?.account_pk
        CoroutineScope(IO).launch {
            try {
                // With no cached token there is no stored token to nullify, but the cached data is
                // still cleared.
                pk?.let { EntryPointAccessors.fromApplication(context, AuthTokenDaoEntryPoint::class.java).authTokenDao().nullifyToken(it) }
                accountPropertiesDao.clearUserCacheData()
            } catch (e: Exception) {
                Timber.tag("AppDebug").e(e, "SessionManager: logout: ")
            }
            // Setting a LiveData value needs the main thread.
            withContext(Main) { _cachedToken.value = null }
        }
    }

    suspend fun isPremiumUser(): Boolean {
        // With no cached token this answers false without reading the database.
        val pk = cachedToken.value?.account_pk ?: return false
        return accountPropertiesDao.isAccountPremium(pk)
    }

    fun isConnectedToTheInternet(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or any exception, counts as offline.
        return try {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        } catch (e: Exception) {
            Timber.tag("AppDebug").e("SessionManager: isConnectedToTheInternet: $e")
            false
        }
    }
}
