/*
 * Declares the operations one HTTP exchange needs from a transport: writing request headers,
 * streaming a request body through a sink, flushing and finishing the request, reading response
 * headers, reporting content length and opening a response body source; cancel aborts the
 * exchange.
 */
package app.http

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
interface ExchangeCodec {
    fun connection(): RealConnection

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    /**
     * The builder is nullable, so callers must handle a null result for the given expectContinue
     * flag rather than assume a response is always returned.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun contentLength(response: Response): Long

    @Throws(IOException::class)
    fun openResponseBodySource(response: Response): Source

    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    fun cancel()
}
