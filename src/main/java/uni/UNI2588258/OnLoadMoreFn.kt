/*
 * Wraps the loadMore function as a no-argument callback object.
 */
package uni.UNI2588258

open class OnLoadMoreFn : () -> Unit {
	private var loadMore: () -> Unit;
	constructor(loadMore: () -> Unit) {
		this.loadMore = loadMore;
	}
	override operator fun invoke() {
		this.loadMore();
	}
}
