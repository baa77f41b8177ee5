package core

/**
 * Maps a data model to its UI model, one item or a whole list.
 */
abstract class Mapper<M, U> {
    abstract fun toUiModel(model: M): U

    open fun mapList(list: List<M>): ArrayList<U> = list.mapTo(ArrayList()) { toUiModel(it) }

    fun toUiModelList(list: List<M>): ArrayList<U> = mapList(list)
}
