/*
 * Shows a blocking overlay over other apps for an AppBlockModel, together with a count of how many
 * blocks were logged that day. start sets the started flag and hands off to launchSetup.
 * launchSetup resolves Hilt dependencies and, on the main dispatcher, logs the block, fills the
 * texts, posts a notification, loads an ad and attaches the view. The close button clears the
 * flag, disables AppCheckConfig and detaches the same view.
 */
package app.restrict

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.inject.AppCheckConfig
import logging.Logger
import app.repository.WebRepository
import app.result.NotificationHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.pridera.block.R
import kr.co.pridera.block.model.AppBlockModel

class RestrictWindows(val context: Context) {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Inflated once with no parent, and each setup writes into this same view instance.
     */
    private val view = inflater.inflate(R.layout.activity_restrict, null)

    /**
     * Set to true by start and to false only by the close button.
     */
    private var started = false

    /**
     * Hilt entry point that launchSetup resolves from the application context to reach the
     * repository, notifier and ad request.
     */
    interface RestrictDependencies {
        val blockRepository: WebRepository
        val notifier: NotificationHelper

        val adRequest: AdRequest
    }

    val isStarted get() = started

    private fun addViewToWindow() {
        try {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // The window is 80 pixels shorter than the screen and anchored at the top; a
            // 2400-pixel-high display gives a 2320-pixel window.
            val searchBarHeight = metrics.heightPixels - 80
            val param = when {
                // Below Android O the overlay uses TYPE_PHONE, and from O on
                // TYPE_APPLICATION_OVERLAY. FLAG_NOT_TOUCH_MODAL lets touches outside the window
                // pass to windows behind it.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O ->
                    WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        searchBarHeight,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        PixelFormat.TRANSLUCENT
                    )
                else ->
                    WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        searchBarHeight,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        PixelFormat.TRANSLUCENT
                    )
            }
            param.gravity = Gravity.TOP or Gravity.LEFT
            windowManager.addView(view, param)
        } catch (e: Exception) {
            // Any failure to attach is logged and swallowed, so the overlay stays hidden while
            // started remains true.
            Logger.error(Logger.tagOf(this), e)
        }
    }

    private fun onCloseClicked() {
        started = false
        if (view != null) {
            // Checking is turned off before the overlay is detached.
            AppCheckConfig.setEnabled(false)
            windowManager.removeView(view)
        }
    }

    private suspend fun launchSetup(block: AppBlockModel) {
        try {
            val deps =
                EntryPointAccessors.fromApplication(context, RestrictDependencies::class.java)
            // The coroutine runs on the main thread, where views may be touched, so launchSetup
            // returns before the overlay appears. The catch below only covers getting deps and
            // launching; failures inside the coroutine never reach it.
            CoroutineScope(Dispatchers.Main).launch {
                // The returned day count feeds both the notification and the subtitle.
                val count = deps.blockRepository.insertLogAndGetDayCount(block)
                view.findViewById<Button>(R.id.btn_close).setOnClickListener {
                    onCloseClicked()
                }

                val textv = view.findViewById<TextView>(R.id.txtv_restrcit_url)
                val subtitlev = view.findViewById<TextView>(R.id.txtv_subtitle)

                // Type 0 shows the URL, and every other type shows the title.
                val title = when (block.type) {
                    0 -> block.url
                    else -> block.title
                }
                textv.text = title
                // With title "a.com" and count 3, the text is "a.com - 3" followed by the
                // notification_blocked string.
                deps.notifier.showNotification("$title - $count${context.getString(R.string.notification_blocked)}")
                subtitlev.text =
                    context.getString(
                        R.string.restrict_str,
                        count
                    )
                subtitlev.visibility = View.VISIBLE

                // ads
                MobileAds.initialize(context)
                val req = deps.adRequest
                view.findViewById<AdView>(R.id.ad_view).loadAd(req)
                // Attached last, so the window appears with its texts already set and the ad
                // requested.
                addViewToWindow()
            }
        } catch (e: Exception) {
            Logger.error(Logger.tagOf(this), e)
        }
    }


    suspend fun start(block: AppBlockModel) {
        // The flag is set before setup runs, so isStarted reports true even if setup later fails.
        started = true
        launchSetup(block)
    }
}
