/*
 * Describes a payload as a content type, a byte length and a writeTo method that streams it into a
 * BufferedSink. The companion factories wrap a file, a String, a ByteString or a byte-array slice
 * as anonymous subclasses that write their source only when writeTo is called. String bodies are
 * first encoded to bytes and then delegated to the byte-array factory.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import okio.ByteString

abstract class PayloadBody {

    /**
     * Both flags default to false; subclasses override them to change this.
     */
    open fun isOneShot() = false

    open fun isDuplex() = false

    abstract fun contentType(): MediaType?

    abstract fun contentLength(): Long

    abstract fun writeTo(sink: BufferedSink)

    companion object Factory {

        @JvmStatic
        fun fromFile(
            contentType: MediaType?,
            file: File
        ): PayloadBody = newFileBody(file, contentType)

        @JvmStatic
        fun fromString(
            contentType: MediaType?,
            s: String
        ): PayloadBody = s.newStringBody(contentType)

        @JvmStatic
        fun fromByteString(
            contentType: MediaType?,
            string: ByteString
        ): PayloadBody = newByteStringBody(string, contentType)

        @JvmStatic
        @JvmOverloads
        fun fromByteArray(
            contentType: MediaType?,
            content: ByteArray,
            offset: Int = 0,
            byteCount: Int = content.size
        ): PayloadBody = content.newByteArrayBody(contentType, offset, byteCount)

        // The file is read lazily. contentLength reflects its size at call time, and each writeTo
        // opens a fresh source that use closes afterwards.
        fun newFileBody(file: File, contentType: MediaType?): PayloadBody =
            object : PayloadBody() {

                override fun contentType(): MediaType? =
                    contentType

                override fun contentLength(): Long =
                    file.length()

                override fun writeTo(sink: BufferedSink) {
                    file.source().use(sink::writeAll)
                }
            }

        // Charset resolution works like this: "text/plain" becomes "text/plain; charset=utf-8" and
        // is encoded as UTF-8, while a declared charset such as utf-16 is used as is. A null media
        // type still encodes as UTF-8.
        fun String.newStringBody(contentType: MediaType? = null): PayloadBody {
            var mediaType = contentType
            var charset: Charset = Charsets.UTF_8
            if (mediaType != null) {
                val resolvedCharset = mediaType.charset()
                if (resolvedCharset == null) {
                    // No charset declared: default to UTF-8 and say so in the media type.
                    mediaType = MediaType.parse("$mediaType; charset=utf-8")
                } else {
                    charset = resolvedCharset
                }
            }
            val bytes = toByteArray(charset)
            return bytes.newByteArrayBody(mediaType, 0, bytes.size)
        }

        fun newByteStringBody(string: ByteString, contentType: MediaType?): PayloadBody =
            object : PayloadBody() {

                override fun contentType() = contentType

                override fun contentLength() = string.size.toLong()

                override fun writeTo(sink: BufferedSink) {
                    sink.write(string)
                }
            }

        fun ByteArray.newByteArrayBody(
            contentType: MediaType? = null,
            offset: Int = 0,
            byteCount: Int = size
        ): PayloadBody {
            // The range is checked once, at creation, against the array size, instead of on every
            // writeTo.
            checkOffsetAndCount(size, offset, byteCount)
            return object : PayloadBody() {

                override fun contentType(): MediaType? = contentType

                override fun contentLength(): Long = byteCount.toLong()

                override fun writeTo(sink: BufferedSink) {
                    // This code keeps a reference to the array rather than copying it, so later
                    // changes to the array appear in what gets written.
                    sink.write(this@newByteArrayBody, offset, byteCount)
                }
            }
        }
    }
}
