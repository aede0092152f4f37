package kr.co.pridera.block.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.inject.AppCheckConfig
import logging.Logger
import app.result.PreferencesHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kr.co.pridera.block.MainApplication

/**
 * Asks for ad consent on start, then either opens the main screen at once or waits two seconds and
 * shows the application's app open ad before opening it.
 */
class SplashActivity : SplashBaseActivity() {
    private var countDownTimer: CountDownTimer? = null

    // The number of seconds left on the countdown before the app open ad is shown.
    private var secondsLeft: Long = 0
    /**
     * Set on the first initAds call so that later calls return early.
     */
    private val initStarted = AtomicBoolean(false)

    private fun openMainActivity() {
        val intent: Intent?
        intent = Intent(this@SplashActivity, MainActivity::class.java)
        // The finish call below closes the splash, so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /** Create a new CountdownTimer that will tick every second. */
    private inner class SplashCountdown(millisInFuture: Long, private val activity: SplashActivity) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // toSeconds truncates, so adding one rounds up: 1500 ms left gives 1 + 1 = 2 seconds.
            secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
        }

        override fun onFinish() {
            secondsLeft = 0
            val application = activity.application as MainApplication
            // The main screen opens only from this callback, once the application reports that
            // showing the ad is complete.
            application.showAdIfAvailable(activity, SplashAdCallback(activity))
        }

        internal inner class SplashAdCallback(private val activity: SplashActivity) :
            MainApplication.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                Logger.log(Logger.tag(this), "onShowAdComplete")
                activity.openMainActivity()
            }
        }
    }

    private fun startCountdown(delay: Long) {
        countDownTimer = SplashCountdown(delay, this)
        countDownTimer!!.start()
    }

    private fun initAds() {
        // getAndSet returns the old value, so only the first caller sees false and goes on.
        if (initStarted.getAndSet(true)) {
            return // 이미 시작됨
        }

        MobileAds.initialize(this) { }

        val application = application as MainApplication
        application.loadAppOpenAd(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        val consentManager = ConsentManager.getInstance(this)
        consentManager.requestConsent(this) { e ->
            if (!shouldShowSplashAd()) {
                openMainActivity()
                return@requestConsent
            }
            // Restarting the count at 1 keeps the next two launches ad-free, because counts 1 and
            // 2 never pass the threshold.
            resetLaunchCount()
            startCountdown(2000)

            // A consent error is only logged: the countdown already runs, and ads still load below
            // if consent allows them.
            if (e != null) {
                Logger.log(
                    Logger.tag(activity),
                    String.format("%s: %s", e.errorCode, e.message)
                )
            }
            if (ConsentManager.getInstance(activity).canRequestAds()) {
                initAds()
            }
        }
    }

    override fun onDestroy() {
        // A splash closed during the countdown neither shows the ad nor opens the main screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    fun shouldShowSplashAd(): Boolean {
        val currentRun: Int = PreferencesHolder.instance.getInt(AppCheckConfig.getOpeningPopupKey(), 1)
        PreferencesHolder.instance.putInt(AppCheckConfig.getOpeningPopupKey(), currentRun + 1)
        // Launch counts 1 and 2 never pass the random 2..5, and a count of 6 or more always does;
        // for example, count 4 shows the ad if the draw is 2 or 3.
        return currentRun > (2..5).random()
    }


    lateinit var adRequest: AdRequest

    /** 실행 횟수 초기화 */
    fun resetLaunchCount() {
        PreferencesHolder.instance.putInt(AppCheckConfig.getOpeningPopupKey(), 1)
    }
}
