/*
 * Copies a stream through a fixed buffer until read returns -1 and reports the byte count;
 * readBytes uses this to load a whole stream.
 */
package io.streams

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

public inline fun InputStream.copyTo(out: OutputStream, bufferSize: Int = 8 * 1024): Long {
  var bytesCopied: Long = 0
  val buffer = ByteArray(bufferSize)
  var bytes = read(buffer)
  while (bytes >= 0) {
    out.write(buffer, 0, bytes)
    bytesCopied += bytes
    bytes = read(buffer)
  }
  return bytesCopied
}

public inline fun InputStream.readBytes(): ByteArray {
  // Capacity starts at the larger of DEFAULT_BUFFER_SIZE and available(), and the stream grows if
  // that underestimates.
  val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
  copyTo(buffer)
  return buffer.toByteArray()
}
