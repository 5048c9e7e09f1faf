package com.ixnoro.api

import backend.BackendServer
import com.ixnoro.api.auth.AuthServiceApi
import com.ixnoro.awaitValue
import com.ixnoro.di.AppModule
import com.ixnoro.util.ApiErrorResponse
import com.ixnoro.util.ApiSuccessResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Retrofit interface built from AppModule's builder answers with LiveData, for a body and for
 * the server's error text.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitBuilderTest {

    private val server = BackendServer().start()

    @Before
    fun pointAtServer() {
        System.setProperty("ixnoro.base_url", server.baseUrl)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun liveDataCallAdapterDeliversBodyAndError() {
        val api = AppModule.provideRetrofitBuilder(AppModule.provideGsonBuilder()).build()
            .create(AuthServiceApi::class.java)

        val ok = api.register("ann@example.com", "secret123", "secret123").awaitValue()
        assertEquals("Verification e-mail sent.", (ok as ApiSuccessResponse).body.detail)

        val again = api.register("ann@example.com", "secret123", "secret123").awaitValue()
        assertEquals("A user is already registered with this e-mail address.", (again as ApiErrorResponse).errorMessage)
    }
}
