/*
 * Holds the component instance given at construction and forwards each UniEvent it receives, along
 * with that instance, to gen_onChooseInvoiceTitle_fn on the button.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class GenUniModulesCoolUnixComponentsClButtonClButtonOnChooseInvoiceTitleHandler: (UniEvent) -> Unit {
    constructor(instance: ComponentInternalInstance) {
        this.instance = instance
    }
    override fun invoke(event: UniEvent) {
        return GenUniModulesCoolUnixComponentsClButtonClButton.gen_onChooseInvoiceTitle_fn(instance, event)
    }
    private val instance: ComponentInternalInstance
}
