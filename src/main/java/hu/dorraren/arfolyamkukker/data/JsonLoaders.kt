/*
 * Reads raw Android resources that are looked up by name and parses each one as a JSON array of
 * strings. Both loaders resolve a resource id from the package name and pass the opened stream to
 * stringListLoader. That function reads the stream as UTF-8 text, closes it, and converts the text
 * with Gson.
 */
package hu.dorraren.arfolyamkukker.data

import android.content.Context

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

fun loadSymbols(context: Context): List<String> {
    // getIdentifier returns 0 when no raw resource has this name, and openRawResource then throws
    // Resources.NotFoundException.
    val ist = context.resources.openRawResource(context.resources.getIdentifier("symbols", "raw", context.packageName))
    return stringListLoader(ist)
}

fun loadHolyDays(context: Context): List<String> {
    val ist = context.resources.openRawResource(context.resources.getIdentifier("unnepnapok", "raw", context.packageName))
    return stringListLoader(ist)
}

fun stringListLoader(ist: InputStream): List<String> {
    val writer: Writer = StringWriter()
    val buffer = CharArray(1024)
    try {
        val reader: Reader = BufferedReader(
            InputStreamReader(ist, "UTF-8")
        )
        var n: Int
        // Each pass reads at most 1024 chars until read returns -1, so a 2500-char file takes
        // three passes of 1024, 1024 and 452.
        while (reader.read(buffer).also { n = it } != -1) {
            writer.write(buffer, 0, n)
        }
    } finally {
        ist.close()
    }
    val jsonString = writer.toString()
    return Gson().fromJson(jsonString, Array<String>::class.java).toList()
}
