package uni.UNI2588258

/**
 * Passes the link straight through to the page.
 */
internal class GenPagesLoginLoginOpenLink(private val receiver: GenPagesLoginLogin) : Function1<String, Unit> {
    override fun invoke(url: String) {
        receiver.gen_openLink_fn(url)
    }
}
