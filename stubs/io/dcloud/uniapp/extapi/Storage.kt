// Stand-in for the uni-app x runtime (io.dcloud.uniapp.extapi): uni storage. A key/value store kept in
// memory; when the system property `uni.storage.file` names a file, it is loaded from there at first
// use and rewritten (as one JSON object) after every change, so a later start sees what was stored.
package io.dcloud.uniapp.extapi

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import java.io.File

private val storage: MutableMap<String, Any?> by lazy {
    val map = LinkedHashMap<String, Any?>()
    storageFile()?.takeIf { it.isFile }?.readText()?.let { JSON.parseObject(it)?.toMap()?.let(map::putAll) }
    map
}

private fun storageFile(): File? = System.getProperty("uni.storage.file")?.takeIf { it.isNotEmpty() }?.let(::File)

private fun persist() {
    val file = storageFile() ?: return
    val obj = UTSJSONObject()
    storage.forEach { (k, v) -> obj[k] = v }
    file.absoluteFile.parentFile?.mkdirs()
    file.writeText(JSON.stringify(obj))
}

fun getStorageSync(key: String): Any? = storage[key]

fun setStorageSync(key: String, data: Any?) {
    storage[key] = data
    persist()
}

fun removeStorageSync(key: String) {
    storage.remove(key)
    persist()
}

fun clearStorageSync() {
    storage.clear()
    persist()
}
