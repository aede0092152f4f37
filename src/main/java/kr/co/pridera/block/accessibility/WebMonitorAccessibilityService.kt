/*
 * Watches accessibility events from browsers and, when an address bar shows a URL on the block
 * list, clears that bar and opens a restriction window for the matching entry.
 * onAccessibilityEvent hands each event to handleEvent, which stops unless the permission, the
 * service switch and the unique work all allow checking. It then looks up the browser's
 * address-bar nodes on the main thread and compares their text with each block-list URL. A match
 * goes to launchWebRestrictScreen, which sets the shared AppCheckConfig enabled flag and then
 * starts RestrictWindows. While that flag is set, new events are ignored.
 */
package kr.co.pridera.block.accessibility

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.inject.AppCheckConfig
import javax.inject.Inject
import logging.Logger
import app.repository.WebRepository
import app.restrict.RestrictWindows
import app.result.DateUtils
import app.result.PermissionUtil
import app.result.PreferencesHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.pridera.block.model.AppBlockModel

class WebMonitorAccessibilityService : InjectableAccessibilityService() {

    val tag = "WebMonitorAccessibilityService"
    /**
     * Coroutine scope for the service's background work. It runs on the IO dispatcher and is
     * cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @Inject
    lateinit var webRepository: WebRepository

    // Strips scheme, mobile and www prefixes and a trailing slash so URLs can be compared.
    private fun stripWebPrefix(rawUrl: String): String = try {
        var temp = rawUrl
        temp = temp.replace("http://m.", "")
        temp = temp.replace("https://m.", "")
        temp = temp.replace("http://", "")
        temp = temp.replace("https://", "")
        temp = temp.replace("www.", "")
        // An empty string makes the index -1, which throws; the catch then returns rawUrl
        // unchanged.
        if (temp[temp.length - 1] == '/') temp = temp.substring(0, temp.length - 1)
        temp
    } catch (ex: Exception) {
        Logger.exception(tag, ex)
        rawUrl
    }


    override fun onServiceConnected() {
        super.onServiceConnected()

    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun handleEvent(event: AccessibilityEvent) {
        Logger.debug(tag, "Catch Event : $event")
        Logger.debug(tag, "Catch Event Package Name : ${event.packageName}")
        Logger.debug(tag, "Catch Event getSource : ${event.source}")

        try {
            val workManager = WorkManager.getInstance(applicationContext)
            // get() waits synchronously for the info on the unique work named by the app-check
            // key.
            val foreWorker = workManager.getWorkInfosForUniqueWork(AppCheckConfig.getAppCheckKey()).get()

            // The switch counts as on when the key was never stored.
            val webSwitchOnOff =
                PreferencesHolder.instance.getBoolean(AppCheckConfig.getServiceSwitchKey(), true)

            Logger.debug(tag, "foreWorker : $foreWorker")

            val hasPermission = PermissionUtil.hasPermission(this)
            if (!hasPermission) {
                Logger.debug(tag, "웹 체크 false")
                return
            }

            if (!webSwitchOnOff) {
                Logger.debug(tag, "서비스 체크 false")
                return
            }

            if (foreWorker.size == 0) {
                Logger.debug(tag, "워커 사이즈 0")
                return
            }

            // Only the first WorkInfo of the unique work is checked; ENQUEUED, RUNNING and SUCCEEDED let
            // processing continue.
            if (foreWorker[0].state == WorkInfo.State.FAILED
                || foreWorker[0].state == WorkInfo.State.CANCELLED
                || foreWorker[0].state == WorkInfo.State.BLOCKED
            ) {
                Logger.debug(tag, "실행중인 워커 없음 Failed or Cancelled or Blocked")
                return
            }

            val nodeInfo = event.source

            if (nodeInfo != null) {
                // The node search and its actions run on the main dispatcher inside the IO scope.
                scope.launch {
                    withContext(Dispatchers.Main) {
                        // The flag is set while a restriction screen is being shown, so later
                        // events are dropped here.
                        if (AppCheckConfig.isEnabled()) return@withContext

                        AppCheckConfig.getBrowsers().forEach { browserInfo ->
                            if (browserInfo.packageName == nodeInfo.packageName.toString()) {

                                // viewId is a comma-separated list of resource names. For example,
                                // "url_bar,search" in package p yields lookups for "p:id/url_bar"
                                // and "p:id/search", and the results are merged.
                                val addressBar =
                                    browserInfo.viewId.split(',').flatMap { nodeInfo.findAccessibilityNodeInfosByViewId("${nodeInfo.packageName.toString()}:id/$it") }

                                addressBar.forEach { node ->

                                    node.text?.let { nodeText ->
                                        val isUrl =
                                            Patterns.WEB_URL.matcher(nodeText.toString()).matches()
                                        if (!isUrl) return@let

                                        val webRestrictUrl = webRepository.getWebBlock()

                                        webRestrictUrl.forEach { repoUrl ->
                                            if (urlMatches(nodeText.toString(), repoUrl.url) &&
                                                (
                                                        browserInfo.packageName.startsWith("org.mozilla.firefox")
                                                                || node.className == "android.widget.EditText"
                                                        )
                                            ) {
                                                // Several entries may match the same node, but the
                                                // synchronized check lets only the first call
                                                // continue.
                                                launchWebRestrictScreen(node, repoUrl)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {
            Logger.exception(tag, e)
        }

        Logger.debug(
            tag,
            "========================================================================="
        )
    }


    private fun launchWebRestrictScreen(
        node: AccessibilityNodeInfo,
        item: AppBlockModel
    ) {
        scope.launch {
            withContext(Dispatchers.Default) {
                try {
                    // Set before the screen is shown, so events arriving meanwhile stop at the
                    // isEnabled checks; the lock lets only one concurrent call through.
                    synchronized(AppCheckConfig::class.java) {
                        if (AppCheckConfig.isEnabled()) return@withContext
                        AppCheckConfig.setEnabled(true)
                    }

                    DateUtils.instance.extractHost(node.text.toString())

                    // Replace the address bar content with a blank page; go back if that fails.
                    withContext(Dispatchers.Main) {
                        // Only API 30 and above focuses the field, clicks it and replaces its text
                        // with about:blank.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val arguments = Bundle()
                            arguments.putCharSequence(
                                AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE,
                                "about:blank"
                            )
                            node.performAction(AccessibilityNodeInfo.ACTION_FOCUS)
                            node.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                            val bRet = node.performAction(
                                AccessibilityNodeInfo.ACTION_SET_TEXT,
                                arguments
                            )
                            // If setting the text fails, a global back action leaves the page
                            // instead.
                            if (!bRet) performGlobalAction(GLOBAL_ACTION_BACK)
                        } else {
                            val arguments = Bundle()
                            arguments.putCharSequence(
                                AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE,
                                "about:blank"
                            )
                        }
                    }

                    // The restriction window opens after the address bar has been handled, on the
                    // Default dispatcher.
                    applyBlockModel(item)
                } catch (e: Exception) {
                    Logger.exception(tag, e)
                }
            }
        }
    }

    private fun urlMatches(url: String, entryUrl: String): Boolean = try {
        val strippedUrl = stripWebPrefix(url)
        val strippedEntryUrl = stripWebPrefix(entryUrl)
        strippedUrl.contains(strippedEntryUrl)
    } catch (e: Exception) {
        Logger.exception(tag, e)
        false
    }

    private suspend fun applyBlockModel(
        item: AppBlockModel
    ) {
        // A new RestrictWindows is built from the service context for each block and started with
        // the matched entry.
        val window = RestrictWindows(this)
        window.start(item)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug(tag, "WebMonitorAccessibilityService - onStartCommand")

        // Asks the system to restart the service with the last intent if it is killed.
        return START_REDELIVER_INTENT
    }

    override fun onInterrupt() {
        Logger.error(tag, "OnInterrupt")
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Every event, whatever its type, goes through the same checks.
        handleEvent(event)
    }
}
