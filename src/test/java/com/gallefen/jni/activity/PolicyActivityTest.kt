/*
 * Robolectric checks on the policy screen, which gets a DataLoader id through the preLoaderId
 * extra. A task is started with DataLoader.load, the screen opened with its id, and the main
 * looper run by hand so the loader's posted delivery and the dialog's timers fire at chosen times.
 */
package com.gallefen.jni.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.agent.oppo.lib.R
import com.jeremyliao.dataloader.DataLoader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class PolicyActivityTest {
    private val looper = shadowOf(Looper.getMainLooper())

    private fun open(id: Int) = Robolectric.buildActivity(PolicyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PolicyActivity::class.java).putExtra("preLoaderId", id))

    /** Waits up to 1 s for the loader's text. */
    private fun text(activity: Activity): String {
        val view = activity.findViewById<TextView>(R.id.htmlTextView)
        // Up to 100 passes of 10 ms; each idles the main looper so the result posted from the
        // loader's worker thread can be delivered.
        for (i in 1..100) if (view.text.isEmpty()) Thread.sleep(10).also { looper.idle() }
        return view.text.toString().trim()
    }

    @Test
    fun showsLoadedPolicyWithLoadingDialogOnItsTimers() {
        // not made visible: its frames would move the clock on
        val activity = open(DataLoader.load { "<h2>隐私政策</h2><p><b>收集</b>：无</p>" }).create().start().resume().get()
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tv_title2).text)
        // No dialog just after resume, yet one is showing after 10 ms, so it is put up on a short
        // delay.
        assertNull(activity.fragmentManager.findFragmentByTag("AndroidLoadingDialog"))
        looper.idleFor(Duration.ofMillis(10))
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing && shadowOf(dialog).isCancelableOnTouchOutside)
        assertEquals("数据载入中...", shadowOf(dialog).message)
        looper.idleFor(Duration.ofMillis(1900))
        assertTrue(dialog.isShowing)
        // Still up at 10 + 1900 = 1910 ms and gone by 2110 ms, so it is dismissed on a timer near
        // two seconds.
        looper.idleFor(Duration.ofMillis(200))
        assertFalse(dialog.isShowing)
        // The h2 and p blocks come out separated by a blank line, and the b tag leaves only its
        // text.
        assertEquals("隐私政策\n\n收集：无", text(activity))
    }

    @Test
    fun withoutLoaderIdStaysUpWithEmptyText() {
        val activity = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        assertEquals("", text(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun dataGoesToLiveScreensOnlyAndAtOnceOnceArrived() {
        val gate = CountDownLatch(1)
        val id = DataLoader.load { gate.await(); "<p>政策</p>" }
        // The gate holds the task, so both screens register before any data exists; the destroyed
        // one must get nothing.
        val destroyed = open(id).setup().destroy().get()
        val live = open(id).setup()
        gate.countDown()
        assertEquals("政策", text(live.get()))
        assertEquals("", text(destroyed))
        // A screen opened after arrival gets the data at once from what the loader kept.
        assertEquals("政策", text(open(id).setup().get()))
        // leaving with the dialog up
        live.pause().stop().saveInstanceState(Bundle())
        // Lets the dialog's timers run after state is saved; the test passes only if nothing
        // throws.
        looper.idleFor(Duration.ofSeconds(2))
    }
}
