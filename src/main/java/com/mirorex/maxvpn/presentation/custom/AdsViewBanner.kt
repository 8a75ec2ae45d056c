/*
 * A vertical, centered LinearLayout holding one FrameLayout slot for an empty-screen banner. Every
 * constructor runs init, which creates the slot hidden. showEmptyAd hands the slot to AdsModule
 * only when the build's SHOW_AD flag is on, and hideEmptyAd empties the slot and hides it again.
 */
package com.mirorex.maxvpn.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mirorex.maxvpn.BuildConfig
import com.mirorex.maxvpn.R
import com.obralix.ads.AdsModule

class AdsViewBanner : LinearLayout {
    private var mAdContainer: FrameLayout? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    /**
     * With a null context no slot is created, so mAdContainer stays null and both showEmptyAd and
     * hideEmptyAd do nothing.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context == null) {
            return
        }
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyAdView)

        val adContainer = FrameLayout(getContext())
        mAdContainer = adContainer
        adContainer.setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(adContainer)
        // Starts GONE, and this class never makes it visible; any showing is left to the AdsModule
        // call in showEmptyAd.
        adContainer.visibility = GONE

        array.recycle()
    }

    fun showEmptyAd() {
        mAdContainer?.let {
            if (BuildConfig.SHOW_AD) {
                AdsModule.getInstance().showBannerEmptyScreen(it)
            } else {
                it.visibility = GONE
            }
        }
    }

    fun hideEmptyAd() {
        mAdContainer?.let {
            it.removeAllViews()
            it.visibility = GONE
        }
    }
}
