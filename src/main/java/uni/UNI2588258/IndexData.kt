/*
 * Holds the data for an index screen as three arrays of JSON objects: banner entries, icon entries
 * and a list grouped into inner arrays. __v_create wraps this same instance in an
 * IndexDataReactiveObject.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class IndexData (
    banner_data: UTSArray<UTSJSONObject>,
    icon_data: UTSArray<UTSJSONObject>,
    list_data: UTSArray<UTSArray<UTSJSONObject>>
) : UTSReactiveObject() {
    /** 轮播图列表 */
    @JsonNotNull
    open var banner_data: UTSArray<UTSJSONObject> = banner_data;

    /** icon列表 */
    @JsonNotNull
    open var icon_data: UTSArray<UTSJSONObject> = icon_data;

    /** 列表 */
    @JsonNotNull
    open var list_data: UTSArray<UTSArray<UTSJSONObject>> = list_data;
    
    /**
     * Unlike the initializers above, which fill the backing fields directly, these assignments go
     * through the open setters, so an overriding subclass's setter runs during construction.
     */
    init {
        this.banner_data = banner_data
        this.icon_data = icon_data
        this.list_data = list_data
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return IndexDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
