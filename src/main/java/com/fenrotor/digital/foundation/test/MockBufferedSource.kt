/*
 * Stands in for an okio BufferedSource in tests. Every method ignores its arguments, returns a
 * fixed value (zero, false, null, or an empty string, array or ByteString) and keeps no state
 * between calls. No bytes are ever consumed or produced, so code under test sees a source that
 * reports it is not exhausted, yet each read yields nothing.
 */
package com.fenrotor.digital.foundation.test

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.Options
import okio.Sink
import okio.Timeout

class MockBufferedSource : BufferedSource {
    /**
     * In okio a return of -1 means not found. Every indexOf and indexOfElement here returns 0,
     * which a caller reads as a match at the very start.
     */
    override fun indexOfElement(targetBytes: ByteString): Long = 0

    override fun indexOfElement(targetBytes: ByteString, fromIndex: Long): Long = 0

    /**
     * A new empty Buffer is built on each access, so anything written to it is gone by the next
     * call. buffer() below behaves the same way.
     */
    override val buffer: Buffer
        get() = Buffer()

    override fun indexOf(bytes: ByteString): Long = 0

    override fun indexOf(bytes: ByteString, fromIndex: Long): Long = 0

    override fun readShortLe(): Short = 0

    override fun isOpen(): Boolean = false

    override fun readLong(): Long = 0

    override fun readLongLe(): Long = 0

    override fun read(sink: Buffer, byteCount: Long): Long = 0

    override fun readByteArray(byteCount: Long): ByteArray = byteArrayOf()

    override fun readByteString(): ByteString = ByteString.EMPTY

    override fun readByteString(byteCount: Long): ByteString = ByteString.EMPTY

    override fun rangeEquals(offset: Long, bytes: ByteString, bytesOffset: Int, byteCount: Int): Boolean = false

    override fun rangeEquals(offset: Long, bytes: ByteString): Boolean = false

    override fun readInt(): Int = 0

    override fun readUtf8(): String = ""

    override fun readUtf8CodePoint(): Int = 0

    override fun readByteArray(): ByteArray = byteArrayOf()

    override fun readShort(): Short = 0

    override fun buffer(): Buffer = Buffer()

    override fun indexOf(b: Byte): Long = 0

    override fun indexOf(b: Byte, fromIndex: Long): Long = 0

    override fun indexOf(b: Byte, fromIndex: Long, toIndex: Long): Long = 0

    override fun readDecimalLong(): Long = 0

    override fun read(sink: ByteArray): Int = 0

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int = 0

    override fun readIntLe(): Int = 0

    /**
     * In okio, null is the end-of-input result for this method, so line-reading loops stop at
     * once. The strict variants below return an empty line instead.
     */
    override fun readUtf8Line(): String? = null

    override fun readUtf8LineStrict(): String = ""

    override fun readUtf8LineStrict(limit: Long): String = ""

    override fun read(sink: ByteBuffer?): Int = 0

    override fun readString(byteCount: Long, charset: Charset): String = ""

    override fun readString(charset: Charset): String = ""

    override fun readUtf8(byteCount: Long): String = ""

    override fun readHexadecimalUnsignedLong(): Long = 0

    override fun readFully(sink: ByteArray) {}

    override fun skip(byteCount: Long) {}

    override fun exhausted(): Boolean = false

    override fun readFully(sink: Buffer, byteCount: Long) {}

    /**
     * The single-byte read of this stream always yields 0, a zero byte, and never -1.
     */
    override fun inputStream(): InputStream = object : InputStream() {
        override fun read(): Int = 0
    }

    override fun close() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun readAll(sink: Sink): Long = 0

    override fun request(byteCount: Long): Boolean = false

    override fun select(options: Options): Int = 0

    /**
     * Returns this same instance rather than an independent peek source. The two behave alike only
     * because nothing is ever consumed.
     */
    override fun peek(): BufferedSource = this

    override fun readByte(): Byte = 0

    override fun require(byteCount: Long) {}
}
