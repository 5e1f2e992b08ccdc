/*
 * Keeps an ordered list of string key/value pairs that can be built from a query string, an array
 * of pairs or a JSON object, then read, changed and written back as a query string. Every method
 * reads or replaces the single _params array. append keeps duplicates, so get returns only the
 * first match. Parsing runs each piece through decode and toString runs each through encode, so
 * spaces travel as '+'.
 */
package uni.UNI2588258

import io.dcloud.uts.*

open class URLSearchParams : UTSValueIterable<Any>, IURLSearchParams {
    private var _params: UTSArray<UTSArray<String>> = UTSArray()

    constructor(init: Any? = null) {
        if (init != null) {
            if (UTSAndroid.`typeof`(init) == "string") {
                this.parseString(init as String);
                return;
            }
            // Only inner arrays with at least two elements become pairs. Extra elements and
            // non-array items are dropped, so [["a",1],["b"]] yields just a=1.
            if (UTSArray.isArray(init)) {
                (init as UTSArray<*>).forEach{item ->
                    if (UTSArray.isArray(item)) {
                        val pair = item as UTSArray<Any>
                        if (pair.length > 1) {
                            this.append("" + pair[0].toString(10), "" + pair[1].toString(10));
                        }
                    }
                }
                return;
            }
            if (UTSAndroid.`typeof`(init) == "object") {
                (init as UTSJSONObject).toMap().forEach({ value: Any?, key: String ->
                    this.append(key, "" + (value ?: "").toString(10));
                });
            }
        }
    }

    override fun valueIterator(): UTSIterator<Any> {
        var i: Number = 0;
        // The array is captured once, so an iterator made before a delete or set keeps walking the
        // old array.
        val array = this._params;
        return UTSIterator<Any> {
            if (i < array.length) {
                val value = array[i++];
                UTSIteratorResult(false, value)
            } else {
                UTSIteratorResult(true, null)
            }
        }
    }

    private fun parseString(reassignedQuery: String) {
        var query = reassignedQuery;
        if (query.startsWith("?", false)) {
            query = query.slice(1);
        }
        query.split("&").forEach{ pairStr ->
            val pair = pairStr.split("=").map<String?>({ item ->
                this.decode(item)
            })
            // Pieces with an empty key, as from '&&', are skipped. A piece with no '=' gets an
            // empty value, so '?a=1&b' gives (a,'1') and (b,'').
            if (pair[0] != null && (pair[0] as String).isNotEmpty()) {
                this.append(pair[0] as String, if (pair.length > 1) {
                    (pair[1] as String)
                } else {
                    ""
                })
            }
        }
    }

    private fun encode(str: String):String? {
        val encoded = encodeURIComponent(str);
        return encoded
        ?.replace(UTSRegExp("%20","g"), "+")
        ?.replace(UTSRegExp("%21","g"), "!")
        ?.replace(UTSRegExp("%27","g"), "'")
        ?.replace(UTSRegExp("%28","g"), "(")
        ?.replace(UTSRegExp("%29","g"), ")")
        ?.replace(UTSRegExp("%2A","g"), "*")
        ?.replace(UTSRegExp("%2D","g"), "-")
        ?.replace(UTSRegExp("%5F","g"), "_")
        ?.replace(UTSRegExp("%2E","g"), ".")
        ?.replace(UTSRegExp("%7E","g"), "~");
    }
    
    private fun decode(str: String):String? {
        // '+' is swapped for a space before percent-decoding so that an encoded plus survives:
        // 'a+b%2B' becomes 'a b+'.
        return decodeURIComponent(str.replace(UTSRegExp("\\+","g"), " "))
    }

    override fun append(key: String, value: String) {
        this._params.push(_uA("" + key, "" + value));
    }

    override fun delete(key: String) {
        val k = "" + key;
        // Removes every pair with this key by swapping in a new array.
        this._params = this._params.filter({ item ->
            item[0] != k
        });
    }

    override fun get(key: String):String? {
        val element = this._params.find({ item ->
            item[0] == "" + key
        });
        if (element != null) {
            return element[1];
        }
        return null;
    }
    
    override fun getAll(key: String):UTSArray<String> {
        return this._params.filter({ item -> item[0] == "" + key })
            .map({ item -> item[1] });
    }

    override fun has(key: String):Boolean {
        return this._params.some({ item -> item[0] == "" + key });
    }

    override fun set(key: String, value: String) {
        // Deleting first collapses duplicates and moves the key to the end: a=1&b=2&a=3 with
        // set("a","9") becomes b=2&a=9.
        this.delete(key);
        this.append(key, value);
    }

    private fun _toString():String {
        // No leading '?' is added, and an empty list gives an empty string.
        return this._params.map({ item: UTSArray<String> ->
            this.encode(item[0]) + "=" + this.encode(item[1]);
        }).join("&");
    }

    override fun toString():String {
        return this._toString()
    }

    override val size: Number
        get() = this._params.length

    override fun forEach(callback: (String, String, IURLSearchParams) -> Unit, thisArg: Any?) {
        // The callback gets the value before the key.
        this._params.forEach({ item: UTSArray<String> ->
            callback(item[1], item[0], this);
        });
    }

    override fun entries():UTSArray<UTSArray<String>> {
        // Returns the internal array itself. A later delete or set replaces it, so the returned
        // array stops tracking changes.
        return this._params;
    }

    override fun sort() {
        this._params.sort();
    }

    override fun values():UTSArray<String> {
        return this._params.map({ item -> item[1] });
    }

    override fun keys():UTSArray<String> {
        return this._params.map({ item -> item[0] });
    }
}
