/*
 * Keeps named component references in a reactive JSON object and reaches them by name. set hands
 * back a callback that stores a component under a name, and get, getExposed, call and open/close
 * read it back. The component must be stored before any call, open or close on that name.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

class Refs {
    var data: UTSJSONObject = reactive(UTSJSONObject())

    /**
     * Returns a closure instead of storing at once, so the name is bound now and the component
     * arrives later; a null argument overwrites the entry with null.
     */
    fun set(name: String): (com: VueComponent?) -> Unit {
        return fun(com) {
            data.set(name, com);
        }
    }

    fun get(name: String): VueComponent? {
        val com = data.get(name) as VueComponent?
        return if (isNull(com)) null else com
    }

    fun <T> getExposed(name: String, key: String): T? {
        val com = get(name);
        if (isNull(com)) return null;
        val exposed = com!!.`$exposed` as Map<String, Any>;
        if (isNull(exposed)) return null;
        return exposed.get(key) as T ;
    }

    /**
     * The result of the component's method is cast to T without a check.
     */
    fun <T> call(name: String, method: String, data: UTSJSONObject? = null): T {
        return get(name)!!.`$callMethod`(method, data) as T;
    }

    fun callMethod(name: String, method: String, data: UTSJSONObject? = null) {
        get(name)!!.`$callMethod`(method, data);
    }

    /**
     * Forwards to the component's own method named "open", passing data through unchanged.
     */
    fun open(name: String, data: UTSJSONObject? = null) {
        callMethod(name, "open", data);
    }

    fun close(name: String) {
        callMethod(name, "close");
    }
}
