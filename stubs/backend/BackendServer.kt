// A small in-memory replacement of the app's backend, for tests and the start command; NOT the
// real service. It serves, on 127.0.0.1, exactly the endpoints, fields and messages that the app's
// Retrofit interfaces (com.ixnoro.api) call and read, and keeps users, tokens, workouts, scores,
// favourites and profile images in memory. No mail is sent: registration prints the confirmation
// link and keeps it readable (confirmationLinkFor). Purchase validation always refuses.
// Uses only the JDK HTTP server and Gson.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A request the server refuses with [status] and [message] as the plain-text body. */
class HttpError(val status: Int, message: String) : Exception(message)

class BackendServer {

    private class User(val pk: Int, val email: String, var password: String?, var confirmed: Boolean, var username: String) {
        var image: String? = null
        var token: String? = null
    }

    private class OwnWod(val pk: Int, val owner: Int, var name: String, var category: Int, var scoreType: Int,
                         var exercises: String, var desc: String, var notes: String)

    private class ScoreRec(val pk: Int, val owner: Int, val parent: Int, var score: Double, var scale: Int,
                           var notes: String, var date: Long, var rmNum: Int)

    private class RowError(message: String) : Exception(message)
    private class Reply(val status: Int, val type: String, val body: ByteArray)

    private val assetsDir = File("src/main/assets")
    private val lock = Any()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val users = LinkedHashMap<String, User>()          // lower-case e-mail -> user
    private val keys = HashMap<String, String>()               // confirmation key -> lower-case e-mail
    private val links = LinkedHashMap<String, String>()        // e-mail -> confirmation link
    private val wods = LinkedHashMap<Int, OwnWod>()            // users' own workouts by server pk
    private val scores = LinkedHashMap<Int, ScoreRec>()
    private val favorites = HashMap<Int, MutableSet<Int>>()    // user pk -> favourite wod pks
    private val media = HashMap<String, ByteArray>()           // "<pk>/<name>" -> image bytes
    private val builtIns = HashSet<Int>()                      // Girls, Heroes (assets) and RM lifts
    private var nextUserPk = 1
    private var nextWodPk = 1000
    private var nextScorePk = 1
    private var uploads = 0
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server?.address?.port ?: throw IllegalStateException("BackendServer is not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    fun confirmationLinkFor(email: String): String? = synchronized(lock) {
        links.entries.firstOrNull { it.key.equals(email.trim(), ignoreCase = true) }?.value
    }

    /** Starts on a free port of 127.0.0.1. */
    fun start(): BackendServer {
        loadBuiltIns()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val pool = Executors.newFixedThreadPool(4)
        http.executor = pool
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // ---- built-in workouts ----------------------------------------------------------------------

    private fun loadBuiltIns() {
        builtIns.clear()
        builtIns.addAll(300..322) // RM lifts, seeded from code by the app (SeedWodsDataWorker)
        for (name in listOf("GirlsWodData.json", "HeroesWodData.json")) {
            val file = File(assetsDir, name)
            if (!file.isFile) {
                println("BackendServer: ${file.path} not found; its built-in workouts are unknown to this server")
                continue
            }
            try {
                JsonParser.parseString(file.readText()).asJsonArray.forEach { e ->
                    int(e.asJsonObject, "server_wod_pk")?.takeIf { it > 0 }?.let { builtIns.add(it) }
                }
            } catch (e: Exception) {
                println("BackendServer: can't read ${file.path}: ${e.message}")
            }
        }
        nextWodPk = maxOf(1000, (builtIns.maxOrNull() ?: 0) + 1)
    }

    // ---- HTTP plumbing ---------------------------------------------------------------------------

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val body = ex.requestBody.readBytes()
            synchronized(lock) { route(ex.requestMethod, ex.requestURI.rawPath, ex.requestHeaders, body) }
        } catch (e: HttpError) {
            text(e.status, e.message ?: "Error")
        } catch (e: Exception) {
            e.printStackTrace()
            text(500, "Server error: ${e.message}")
        }
        ex.responseHeaders.set("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
        ex.close()
    }

    private fun route(method: String, rawPath: String, headers: Headers, body: ByteArray): Reply {
        if (!rawPath.startsWith("/api/")) throw HttpError(404, "Not found.")
        val path = rawPath.removePrefix("/api/").trim('/')
        if (method == "GET" && path.startsWith("media/")) return serveMedia(path.removePrefix("media/"))
        val form by lazy { parseForm(body) }
        return when ("$method $path") {
            "POST auth/registration" -> register(form)
            "POST auth/registration/account-confirm-email" -> confirmEmail(form["key"])
            "POST auth/login" -> login(form)
            "POST auth/google" -> socialLogin(form["access_token"], "google")
            "POST auth/facebook" -> socialLogin(form["access_token"], "facebook")
            "PUT account/properties/update" -> updateAccount(auth(headers), headers.getFirst("Content-Type"), body)
            "PUT account/change_password" -> changePassword(auth(headers), form)
            "POST purchases/validate_purchase_google_play" -> validatePurchase(auth(headers), form)
            "POST wod/synclist" -> syncWods(auth(headers), body)
            "POST score/synclist" -> syncScores(auth(headers), body)
            else -> throw HttpError(404, "Not found.")
        }
    }

    private fun text(status: Int, message: String) =
        Reply(status, "text/plain; charset=utf-8", message.toByteArray(Charsets.UTF_8))

    private fun json(value: Any) =
        Reply(200, "application/json; charset=utf-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

    private fun auth(headers: Headers): User {
        val header = headers.getFirst("Authorization")?.trim()
        if (header.isNullOrEmpty()) throw HttpError(401, "Authentication credentials were not provided.")
        val token = header.removePrefix("Token").trim()
        return users.values.firstOrNull { it.token != null && it.token == token } ?: throw HttpError(401, "Invalid token.")
    }

    // ---- auth ------------------------------------------------------------------------------------

    private fun register(form: Map<String, String>): Reply {
        val email = form["email"]?.trim().orEmpty()
        val password1 = form["password1"].orEmpty()
        val password2 = form["password2"].orEmpty()
        if (!EMAIL.matches(email)) throw HttpError(400, "Enter a valid email address.")
        if (users.containsKey(email.lowercase())) throw HttpError(400, "A user is already registered with this e-mail address.")
        checkNewPassword(password1, password2)
        val user = User(nextUserPk++, email, password1, false, defaultUsername(email))
        users[email.lowercase()] = user
        val key = newToken()
        keys[key] = email.lowercase()
        val link = "${baseUrl}auth/registration/account-confirm-email/$key/"
        links[email] = link
        println("BackendServer: confirmation link for $email: $link")
        return json(mapOf("detail" to "Verification e-mail sent."))
    }

    private fun confirmEmail(key: String?): Reply {
        val user = key?.trim()?.let { keys[it] }?.let { users[it] } ?: throw HttpError(400, "Invalid confirmation key.")
        user.confirmed = true
        return json(mapOf("detail" to "ok"))
    }

    private fun login(form: Map<String, String>): Reply {
        val user = users[form["email"]?.trim()?.lowercase()]
        if (user?.password == null || user.password != form["password"]) {
            throw HttpError(400, "Unable to log in with provided credentials.")
        }
        if (!user.confirmed) throw HttpError(400, "E-mail is not verified.")
        return loginReply(user)
    }

    /** Stand-in provider tokens name the account: "google:<email>" or "facebook:<email>". */
    private fun socialLogin(accessToken: String?, provider: String): Reply {
        val email = accessToken?.trim()?.takeIf { it.startsWith("$provider:") }?.removePrefix("$provider:")?.trim()
        if (email == null || !EMAIL.matches(email)) throw HttpError(400, "Invalid $provider access token.")
        val user = users.getOrPut(email.lowercase()) { User(nextUserPk++, email, null, true, defaultUsername(email)) }
        user.confirmed = true // the provider vouches for the e-mail
        return loginReply(user)
    }

    private fun loginReply(user: User): Reply {
        if (user.token == null) user.token = newToken()
        val initData = mapOf(
            "myWods" to wods.values.filter { it.owner == user.pk }.map { w ->
                mapOf("pk" to w.pk, "wodName" to w.name, "wodCategory" to w.category, "wodScoreType" to w.scoreType,
                    "arrExercises" to w.exercises, "wodDescIntro" to w.desc, "notes" to w.notes, "creator" to w.owner)
            },
            "scores" to scores.values.filter { it.owner == user.pk }.map { s ->
                mapOf("pk" to s.pk, "score" to s.score, "scale" to s.scale, "notes" to s.notes,
                    "date" to dateString(s.date), "rm_num" to s.rmNum, "parent_wod" to s.parent)
            },
            "favoritesWodsId" to favorites[user.pk].orEmpty().sorted().map { mapOf("id" to it) }
        )
        // No gender, age, height or weight: nothing sets them here, so they stay null in the app.
        return json(mapOf(
            "pk" to user.pk, "email" to user.email, "username" to user.username, "image" to user.image,
            "is_premium" to false, // nothing ever makes a user premium here
            "response" to "Successfully authenticated.", "token" to user.token, "init_data" to initData
        ))
    }

    private fun defaultUsername(email: String): String {
        val base = email.substringBefore('@')
        var name = base
        var n = 2
        while (users.values.any { it.username.equals(name, ignoreCase = true) }) name = base + n++
        return name
    }

    private fun checkNewPassword(password: String, confirm: String) {
        if (password.length < 8) throw HttpError(400, "This password is too short. It must contain at least 8 characters.")
        if (password.all { it.isDigit() }) throw HttpError(400, "This password is entirely numeric.")
        if (password != confirm) throw HttpError(400, "The two password fields didn't match.")
    }

    private fun newToken(): String = ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    // ---- account ---------------------------------------------------------------------------------

    private fun updateAccount(user: User, contentType: String?, body: ByteArray): Reply {
        val parts = parseMultipart(contentType, body).associateBy { it.name }
        // Validate everything first, then apply, so a rejected request changes nothing.
        val username = parts["username"]?.text?.trim()
        if (username != null) {
            if (username.isEmpty()) throw HttpError(400, "Username may not be blank.")
            if (users.values.any { it !== user && it.username.equals(username, ignoreCase = true) }) {
                throw HttpError(400, "A user with that username already exists.")
            }
        }
        val image = parts["image"]
        val imageExt = image?.let { imageExtension(it.data) }
        // Only username and image are read, all that the app sends; "is_premium" in particular may make no user premium.
        username?.let { user.username = it }
        if (image != null) {
            val clean = (image.filename ?: "").substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_")
            val name = "${++uploads}_" + (if (clean.isBlank() || clean.startsWith(".")) "image.$imageExt" else clean)
            media.keys.removeIf { it.startsWith("${user.pk}/") }
            media["${user.pk}/$name"] = image.data
            user.image = "${baseUrl}media/${user.pk}/$name"
        }
        return json(mapOf("response" to "Account updated successfuly", "pk" to user.pk, "username" to user.username, "image" to user.image))
    }

    private fun imageExtension(data: ByteArray): String {
        if (data.isEmpty()) throw HttpError(400, "The submitted file is empty.")
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
        if (data.size >= 8 && data.copyOfRange(0, 8).contentEquals(png)) return "png"
        if (data.size >= 3 && data[0] == 0xFF.toByte() && data[1] == 0xD8.toByte() && data[2] == 0xFF.toByte()) return "jpg"
        throw HttpError(400, "Upload a valid image. The file you uploaded was either not an image or a corrupted image.")
    }

    private fun serveMedia(key: String): Reply {
        val data = media[key] ?: throw HttpError(404, "Not found.")
        return Reply(200, if (imageExtension(data) == "png") "image/png" else "image/jpeg", data)
    }

    private fun changePassword(user: User, form: Map<String, String>): Reply {
        if (user.password == null || user.password != form["old_password"]) throw HttpError(400, "Wrong current password.")
        checkNewPassword(form["new_password"].orEmpty(), form["confirm_new_password"].orEmpty())
        user.password = form["new_password"]
        return json(mapOf("response" to "successfully changed password"))
    }

    /** Always refuses: this server can't verify a store purchase, so the app takes its refusal path. */
    private fun validatePurchase(user: User, form: Map<String, String>): Reply = json(mapOf(
        "user_id" to user.pk,
        "is_premium" to false,
        "response" to "Error",
        "purchase_token" to form["purchase_token"].orEmpty(),
        "error_message" to "The purchase can't be verified: this server has no connection to the store."
    ))

    // ---- sync ------------------------------------------------------------------------------------

    private fun rows(body: ByteArray, listName: String): List<JsonObject> {
        val list: JsonArray = try {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject.getAsJsonArray(listName)
        } catch (e: Exception) { null } ?: throw HttpError(400, "Expected a JSON object with a \"$listName\" array.")
        return list.map { it as? JsonObject ?: throw HttpError(400, "Every \"$listName\" entry must be an object.") }
    }

    private fun syncResults(rows: List<JsonObject>, localKey: String, serverKey: String, apply: (JsonObject, Int) -> Pair<String, Int>): Reply {
        val results = rows.map { row ->
            val serverPk = int(row, serverKey) ?: -1
            val (response, pk) = try { apply(row, serverPk) } catch (e: RowError) { e.message!! to serverPk }
            mapOf("response" to response, "local_db_obj_pk" to (int(row, localKey) ?: -1), "server_obj_pk" to pk)
        }
        return json(mapOf("results" to results))
    }

    /**
     * A row of a built-in workout carries only its favourite flag. A row of the user's own workout
     * is created when it has no server pk yet, deleted when markForDelete, otherwise updated; its
     * isFavorite is applied as well.
     */
    private fun syncWods(user: User, body: ByteArray): Reply = syncResults(rows(body, "wodList"), "local_db_wod_pk", "server_wod_pk") { row, serverPk ->
        val favs = favorites.getOrPut(user.pk) { mutableSetOf() }
        val favourite = bool(row, "isFavorite")
        fun setFavourite(pk: Int) { if (favourite) favs.add(pk) else favs.remove(pk) }
        when {
            serverPk > 0 && serverPk in builtIns -> { setFavourite(serverPk); UPDATED to serverPk }
            serverPk > 0 -> {
                val wod = wods[serverPk]?.takeIf { it.owner == user.pk } ?: throw RowError("WOD not found")
                if (bool(row, "markForDelete")) {
                    wods.remove(serverPk)
                    scores.values.removeIf { it.parent == serverPk }
                    favorites.values.forEach { it.remove(serverPk) }
                    DELETED to serverPk
                } else {
                    fillWod(wod, row)
                    setFavourite(serverPk)
                    UPDATED to serverPk
                }
            }
            bool(row, "markForDelete") -> DELETED to serverPk // never reached the server: nothing to delete
            else -> {
                // The app files its own workouts under category 2, or 3 when scored as a one-rep max.
                val category = int(row, "wodCategory")?.takeIf { it == 2 || it == 3 } ?: throw RowError("Invalid WOD category.")
                val wod = OwnWod(nextWodPk, user.pk, "", category, 0, "", "", "")
                fillWod(wod, row)
                wods[nextWodPk++] = wod
                setFavourite(wod.pk)
                CREATED to wod.pk
            }
        }
    }

    private fun fillWod(wod: OwnWod, row: JsonObject) {
        val name = str(row, "wodName")?.trim()
        if (name.isNullOrEmpty()) throw RowError("WOD name is required.")
        val scoreType = int(row, "wodScoreType")
        if (scoreType == null || scoreType !in 0..2) throw RowError("Invalid WOD score type.")
        wod.name = name
        wod.scoreType = scoreType
        wod.exercises = str(row, "arrExercises").orEmpty()
        wod.desc = str(row, "wodDescIntro").orEmpty()
        wod.notes = str(row, "notes").orEmpty()
    }

    /** A score without a server pk is created, with markForDelete deleted, otherwise updated. */
    private fun syncScores(user: User, body: ByteArray): Reply = syncResults(rows(body, "scoreList"), "db_score_pk", "server_score_pk") { row, serverPk ->
        when {
            serverPk > 0 -> {
                val score = scores[serverPk]?.takeIf { it.owner == user.pk } ?: throw RowError("Score not found")
                if (bool(row, "markForDelete")) {
                    scores.remove(serverPk)
                    DELETED to serverPk
                } else {
                    fillScore(score, row)
                    UPDATED to serverPk
                }
            }
            bool(row, "markForDelete") -> DELETED to serverPk // never reached the server: nothing to delete
            else -> {
                val parent = int(row, "server_parent_wod_pk") ?: -1
                if (parent !in builtIns && wods[parent]?.owner != user.pk) throw RowError("Parent WOD not found")
                val score = ScoreRec(nextScorePk, user.pk, parent, 0.0, 0, "", 0, 0)
                fillScore(score, row)
                scores[nextScorePk++] = score
                CREATED to score.pk
            }
        }
    }

    private fun fillScore(score: ScoreRec, row: JsonObject) {
        val value = row.get("score")?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }
            ?: throw RowError("Score value is required.")
        val scale = int(row, "scale") ?: 0
        if (scale !in 0..1) throw RowError("Invalid scale.")
        score.score = value
        score.scale = scale
        score.notes = str(row, "notes").orEmpty()
        score.date = row.get("date_long")?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asLong }.getOrNull() }
            ?: System.currentTimeMillis()
        score.rmNum = int(row, "rm_num") ?: 0
    }

    companion object {
        const val CREATED = "created successfully"
        const val UPDATED = "updated successfully"
        const val DELETED = "deleted successfully"
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        private fun int(o: JsonObject, key: String): Int? =
            o.get(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() }

        private fun str(o: JsonObject, key: String): String? = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString

        private fun bool(o: JsonObject, key: String): Boolean =
            o.get(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asBoolean }.getOrNull() } ?: false

        private fun dateString(millis: Long): String = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString()
    }
}
