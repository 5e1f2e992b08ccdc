package uni.UNI2588258

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Shows a toast; complete runs once the toast's duration (1500 ms by default) has passed.
 */
open class Toast {
    fun show(options: ShowToastOptions, complete: (() -> Unit)? = null) {
        showToast(options)
        if (complete != null) {
            // complete fires after the delay even if another toast has replaced this one.
            setTimeout(fun() {
                complete()
            }, options.duration ?: 1500)
        }
    }
}

val toast = Toast()

/**
 * Without the JvmName this would clash with the getter generated for toast.
 */
@JvmName("toastInstance")
fun getToast(): Toast {
    return toast
}
