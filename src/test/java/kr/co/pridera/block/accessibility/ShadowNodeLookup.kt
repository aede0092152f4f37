/*
 * Lets hand-built accessibility node trees answer lookups by view id, so the service under test
 * can find an address bar beneath a window node.
 */
package kr.co.pridera.block.accessibility

import android.view.accessibility.AccessibilityNodeInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAccessibilityNodeInfo

/**
 * Robolectric's node has no window connection, so a node finds its children by view id here, as
 * the system finds them in a browser's window.
 */
@Implements(AccessibilityNodeInfo::class)
class ShadowNodeLookup : ShadowAccessibilityNodeInfo() {
    @RealObject
    private lateinit var node: AccessibilityNodeInfo

    /**
     * Only direct children are searched, and ids must match exactly. A node with no children
     * returns an empty list.
     */
    @Implementation
    fun findAccessibilityNodeInfosByViewId(viewId: String): List<AccessibilityNodeInfo> =
        (0 until node.childCount).map { node.getChild(it) }.filter { it.viewIdResourceName == viewId }
}
