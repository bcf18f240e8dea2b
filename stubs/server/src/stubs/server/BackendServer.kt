// Stand-in backend for running the app here: one local server (OkHttp's mockwebserver) answering the
// app's REST API (main API /6/, notifier /notifier/v1/, mobstat /8/, check-version, web pages) and
// WebSockets from the in-memory BackendState. Start: see main() below.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID
import javax.imageio.ImageIO
import okhttp3.HttpUrl
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** One request as the routes see it: path parameters, query, form or JSON fields, session. */
class Call(
    val server: BackendServer,
    val request: RecordedRequest,
    val url: HttpUrl,
    val params: List<String>,
) {
    val state get() = server.state
    val bodyBytes: ByteArray = request.body.readByteArray()
    val contentType = request.getHeader("Content-Type").orEmpty()
    val fields: Map<String, String> = when {
        contentType.startsWith("application/x-www-form-urlencoded") -> parseForm(String(bodyBytes))
        contentType.startsWith("application/json") && bodyBytes.isNotEmpty() ->
            JsonParser.parseString(String(bodyBytes)).takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                ?.associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }.orEmpty()
        contentType.startsWith("multipart/form-data") -> multipartParts().filter { it.fileName == null }.associate { it.name to String(it.content) }
        else -> emptyMap()
    }
    val sessionId: String? = request.getHeader("Cookie")?.split(';')?.map { it.trim() }
        ?.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')
    val session: Session? get() = sessionId?.let { state.sessions[it] }
    /** The signed-in user, or null when the session is absent, expired or still at the second step. */
    val user: User? get() = session?.takeIf { it.authorized }?.let { state.users.firstOrNull { user -> user.clientId == it.clientId } }
    val setCookies = mutableListOf<String>()

    fun query(name: String): String? = url.queryParameter(name)
    fun field(name: String): String? = fields[name]?.takeIf { it.isNotEmpty() } ?: query(name)?.takeIf { it.isNotEmpty() }

    /** Starts a session for [clientId] and sends its cookie with the answer. */
    fun startSession(clientId: String, authorized: Boolean): Session {
        val session = Session(UUID.randomUUID().toString(), clientId, authorized)
        state.sessions[session.id] = session
        setCookies += "$SESSION_COOKIE=${session.id}; Path=/; HttpOnly"
        return session
    }

    fun endSession() {
        sessionId?.let { state.sessions.remove(it) }
        setCookies += "$SESSION_COOKIE=; Path=/; Max-Age=0"
    }

    class Part(val name: String, val fileName: String?, val contentType: String?, val content: ByteArray)

    fun multipartParts(): List<Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyList()
        val text = String(bodyBytes, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val content = chunk.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = head.lines().firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }?.substringAfter(':')?.trim()
            Part(name, fileName, type, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}

/** A route answers [method] requests whose path (after the API prefix and locale) matches [pattern]. */
class Route(val method: String, val pattern: Regex, val signedIn: Boolean, val handler: (Call) -> MockResponse) {
    /** Fields each of its answers carries, a refusal for want of a session included. */
    var always: Map<String, Any?> = emptyMap()
}

class BackendServer(val state: BackendState) {
    val server = MockWebServer()
    val gson = Gson()

    /** Main API routes (paths after /6/ and an optional locale segment). */
    val apiRoutes = mutableListOf<Route>()
    /** Notifier routes (paths after /notifier/v1/{lang}/client/). */
    val notifierRoutes = mutableListOf<Route>()
    /** Mobstat routes (paths after /8/). */
    val mobstatRoutes = mutableListOf<Route>()
    /** The card processor's wallet API (PayNetworkModule's payture host, set to this server). */
    val paytureRoutes = mutableListOf<Route>()
    /** WebSocket hook: a path prefix mapped to the listener that serves an upgraded socket there. */
    val webSockets = mutableMapOf<String, (RecordedRequest) -> WebSocketListener>()
    /** The quotes market (ContentRoutes) that the rates socket and the trading gateways share. */
    var market: Market? = null
    /** The trading side (TradingRoutes): the accounts' books that the gateways and trading routes share. */
    lateinit var trading: Trading

    /** The port, read at the start: MockWebServer's getter takes the lock that shutdown() holds while it waits for the requests in hand. */
    @Volatile var port = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        clientRoutes(this)
        moneyRoutes(this)
        contentRoutes(this)
        tradingRoutes(this)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
    }

    fun start(port: Int = 0): BackendServer = apply { server.start(InetAddress.getByName("127.0.0.1"), port); this.port = server.port }

    fun shutdown() {
        market?.stop()
        server.shutdown()
    }

    fun api(method: String, path: String, signedIn: Boolean = true, always: Map<String, Any?> = emptyMap(), handler: (Call) -> MockResponse) {
        apiRoutes += Route(method, pathPattern(path), signedIn, handler).also { it.always = always }
    }

    fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        webSockets.entries.firstOrNull { path.startsWith(it.key) }?.let { return MockResponse().withWebSocketUpgrade(it.value(request)) }
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        return synchronized(state) {
            when {
                segments.firstOrNull() == API_VERSION -> route(apiRoutes, request, url, segments.drop(1).let { if (it.firstOrNull()?.let(::isLocale) == true) it.drop(1) else it })
                segments.take(2) == listOf("notifier", "v1") -> route(notifierRoutes, request, url, segments.drop(4))
                segments.firstOrNull() == MOBSTAT_VERSION -> route(mobstatRoutes, request, url, segments.drop(1))
                segments.firstOrNull() == "vwapi" -> route(paytureRoutes, request, url, segments)
                segments.size == 3 && isLocale(segments[0]) && segments[1] == "mobile" -> checkVersion(url)
                else -> webPage(request, url, segments)
            }
        }
    }

    private fun route(routes: List<Route>, request: RecordedRequest, url: HttpUrl, rest: List<String>): MockResponse {
        val path = rest.joinToString("/") { URLDecoder.decode(it, "UTF-8") }
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            val call = Call(this, request, url, match.groupValues.drop(1))
            if (route.signedIn && call.user == null) {
                val expired = call.sessionId != null && call.session == null
                return json(call, error(if (expired) "session_expired" else "access_denied", "Please sign in") + route.always, 403)
            }
            return route.handler(call)
        }
        return MockResponse().setResponseCode(404).setBody(gson.toJson(mapOf("success" to false, "error" to "not_found", "text" to "No such endpoint: ${request.method} /$path")))
    }

    /** mobile/check-version: this server serves any app version. */
    private fun checkVersion(url: HttpUrl) = MockResponse().setHeader("Content-Type", JSON)
        .setBody(gson.toJson(mapOf("success" to true, "result" to mapOf("code" to "VERSION_OK", "title" to "", "description" to "", "buttonTitle" to "")) + mapOf("app_source" to url.queryParameter("app_source"))))

    /** The web views' pages: a plain page naming the path and, when signed in, the client; images (flags, icons) as a plain square. */
    private fun webPage(request: RecordedRequest, url: HttpUrl, segments: List<String>): MockResponse {
        val extension = segments.lastOrNull()?.substringAfterLast('.', "")?.lowercase()
        if (extension == "png" || extension == "jpg") {
            val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { color = Color(0x3F51B5); fillRect(0, 0, 16, 16) } }
            val bytes = ByteArrayOutputStream().also { ImageIO.write(image, if (extension == "png") "png" else "jpg", it) }.toByteArray()
            return MockResponse().setHeader("Content-Type", "image/$extension").setBody(Buffer().write(bytes))
        }
        val cookie = request.getHeader("Cookie").orEmpty()
        val client = state.sessions.values.firstOrNull { it.authorized && cookie.contains(it.id) }
            ?.let { session -> state.users.firstOrNull { it.clientId == session.clientId } }
        val title = segments.joinToString(" / ").ifEmpty { "Home" }
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
            "<html><head><title>$title</title></head><body><h1>$title</h1>" +
                (client?.let { "<p>Client ${it.clientId}: ${it.firstName} ${it.lastName}</p>" } ?: "") +
                "<p>${url.encodedQuery.orEmpty()}</p></body></html>"
        )
    }

    fun json(call: Call, body: Any?, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", JSON).setBody(gson.toJson(body)).apply { call.setCookies.forEach { addHeader("Set-Cookie", it) } }

    companion object {
        const val API_VERSION = "6"
        const val MOBSTAT_VERSION = "8"
        const val JSON = "application/json; charset=utf-8"

        fun isLocale(segment: String) = segment.matches(Regex("[a-z]{2}(-[a-z]{2,4})?"))

        /** "accounts/{platformType}/{accountId}/activated" → a regex with one group per {name}. */
        fun pathPattern(path: String) = Regex(path.trim('/').split('/').joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) })
    }
}

const val SESSION_COOKIE = "sid"

fun ok(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf("success" to true, "error" to "", "text" to "") + pairs

fun error(code: String, text: String, vararg pairs: Pair<String, Any?>): Map<String, Any?> =
    mapOf("success" to false, "error" to code, "errorCode" to code, "text" to text) + pairs

fun parseForm(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

/**
 * Starts the server on 127.0.0.1. Arguments: [port] [seed file]; defaults 8089 and stubs/server/seed.json.
 * Prints the URLs and the CUSTOM environment settings that point the app here.
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: System.getProperty("stubs.server.port")?.toInt() ?: 8089
    val seed = File(args.getOrNull(1) ?: System.getProperty("stubs.server.seed") ?: BackendState.DEFAULT_SEED)
    val backend = BackendServer(BackendState.load(seed)).start(port)
    val hostPort = "127.0.0.1:${backend.port}"
    println("Stand-in backend on ${backend.baseUrl}")
    println("  main API   ${backend.baseUrl}/${BackendServer.API_VERSION}/")
    println("  notifier   ${backend.baseUrl}/notifier/v1/{lang}/client/")
    println("  mobstat    ${backend.baseUrl}/${BackendServer.MOBSTAT_VERSION}/")
    println("  rates ws   ws://$hostPort${BackendState.RATES_SOCKET_PATH}")
    println("  MT5 ws     ws://$hostPort${Trading.MT5_PATH}, MT4 ws ws://$hostPort${Trading.MT4_PATH} (tokens: accounts/{number}/{isDemo}/token, accounts/free/token)")
    println("CUSTOM environment (PREF_CUSTOM_ENVIRONMENT_URLS): " + backend.gson.toJson(BackendState.customEnvironment(hostPort)))
    println("Users: " + backend.state.users.joinToString { "${it.login} / ${it.password} (PIN ${it.pinCode})" })
    Runtime.getRuntime().addShutdownHook(Thread { backend.shutdown() })
    Thread.currentThread().join()
}
