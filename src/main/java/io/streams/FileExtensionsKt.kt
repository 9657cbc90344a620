/*
 * Returns text after the last dot: "a.tar.gz" gives "gz", and a dotless name returns unchanged.
 */
package io.streams

import java.io.File

fun File.fileExtension() = name.substringAfterLast(".")
