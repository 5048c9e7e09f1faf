// Part of the backend replacement (see BackendServer.kt): request body parsing for the small
// in-memory stand-in of the app's backend. Not the real service.
package backend

import java.net.URLDecoder

/** One part of a multipart/form-data body; [data] holds the raw bytes (binary-safe). */
class Part(val name: String, val filename: String?, val data: ByteArray) {
    val text: String get() = String(data, Charsets.UTF_8)
}

/** Parses an application/x-www-form-urlencoded body into a name -> value map (last value wins). */
fun parseForm(body: ByteArray): Map<String, String> {
    val text = String(body, Charsets.UTF_8)
    if (text.isBlank()) return emptyMap()
    return text.split('&').filter { it.isNotEmpty() }.associate { pair ->
        val i = pair.indexOf('=')
        val key = if (i < 0) pair else pair.substring(0, i)
        val value = if (i < 0) "" else pair.substring(i + 1)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}

/**
 * Parses a multipart/form-data body. The boundary comes from the Content-Type header; part
 * contents are sliced from the raw bytes, so binary parts (images) arrive unchanged.
 */
fun parseMultipart(contentType: String?, body: ByteArray): List<Part> {
    val boundary = Regex("boundary=(\"?)([^\";]+)\\1").find(contentType ?: "")?.groupValues?.get(2)
        ?: throw HttpError(400, "Expected a multipart/form-data body with a boundary.")
    val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val nextDelimiter = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
    val crlf = "\r\n".toByteArray(Charsets.ISO_8859_1)
    val parts = mutableListOf<Part>()
    var pos = indexOf(body, delimiter, 0)
    if (pos < 0) throw HttpError(400, "Malformed multipart body.")
    pos += delimiter.size
    while (true) {
        // "--" right after a delimiter closes the body.
        if (pos + 1 < body.size && body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) break
        var eol = indexOf(body, crlf, pos)
        if (eol < 0) throw HttpError(400, "Malformed multipart body.")
        pos = eol + 2
        val headers = mutableMapOf<String, String>()
        while (true) {
            eol = indexOf(body, crlf, pos)
            if (eol < 0) throw HttpError(400, "Malformed multipart body.")
            val line = String(body, pos, eol - pos, Charsets.UTF_8)
            pos = eol + 2
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
        }
        val end = indexOf(body, nextDelimiter, pos)
        if (end < 0) throw HttpError(400, "Malformed multipart body.")
        val disposition = headers["content-disposition"] ?: ""
        val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            ?: throw HttpError(400, "Multipart part without a name.")
        val filename = Regex("(?:^|;)\\s*filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        parts += Part(name, filename, body.copyOfRange(pos, end))
        pos = end + nextDelimiter.size
    }
    return parts
}

private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
    outer@ for (i in from..haystack.size - needle.size) {
        for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}
