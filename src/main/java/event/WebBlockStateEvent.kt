/*
 * Adding takes only the typed text, and deleting takes a whole stored AppBlockModel; neither event
 * class defines equality.
 */
package event

import kr.co.pridera.block.model.AppBlockModel

/** What the site list asks of its view model: load the sites, add one or delete one. */
sealed class WebBlockStateEvent {
    object LoadData : WebBlockStateEvent()

    class InsertBlock(val url: String) : WebBlockStateEvent()

    class DeleteBlock(val block: AppBlockModel) : WebBlockStateEvent()
}
