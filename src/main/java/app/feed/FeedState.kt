/*
 * Lists the kinds of feed entries: a wrapped data item, an ad slot, a recommended app, or an empty
 * marker.
 */
package app.feed

import mini.moon.recommendation.ItemRecommendedApp
import java.util.UUID

sealed class FeedState<T> {

    data class Item<T>(val data: T) : FeedState<T>()

    /**
     * Each default id is a fresh random UUID, so two default ads are still distinct data-class
     * values.
     */
    data class Ad<T>(val id: String = UUID.randomUUID().toString()) : FeedState<T>()

    data class App<T>(val id: String = UUID.randomUUID().toString(),val info: ItemRecommendedApp) : FeedState<T>()

    class Empty<T> : FeedState<T>()
}
