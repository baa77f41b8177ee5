/*
 * Single-method sink that receives an optional EmptyAdData value.
 */
package app.ads2

interface DataConsumer {

    fun consume(data: EmptyAdData?)

}
