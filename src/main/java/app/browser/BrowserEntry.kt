package app.browser

/** A browser's package and the view id of its address bar; several ids are joined by a comma. */
data class BrowserEntry(val packageName: String, val viewId: String)
