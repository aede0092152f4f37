/*
 * InsertAll holds the caller's list object itself, not a copy, so later changes show through.
 */
package event

import kr.co.pridera.block.model.AppBlockModel

/** What the app picker asks of its view model: load the installed apps, or store the checked ones. */
sealed class ListStateEvent {
    object Load : ListStateEvent()

    class InsertAll(val list: ArrayList<AppBlockModel>) : ListStateEvent()
}
