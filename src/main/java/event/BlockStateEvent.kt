/*
 * Load is a singleton, while Insert and Delete are plain classes, so two events with the same
 * model still differ.
 */
package event

import kr.co.pridera.block.model.AppBlockModel

/** What the home screen asks of its view model: load, add or delete a block. */
sealed class BlockStateEvent {
    object Load : BlockStateEvent()

    class Insert(val model: AppBlockModel) : BlockStateEvent()

    class Delete(val model: AppBlockModel) : BlockStateEvent()
}
