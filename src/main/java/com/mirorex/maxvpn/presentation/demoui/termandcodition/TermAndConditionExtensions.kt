/*
 * Helpers for the terms screen: exitApp closes the activity and ends the process, and makeLinks
 * turns listed substrings of a TextView into tappable links. makeLinks copies the view's text into
 * a SpannableString and attaches one underlined ClickableSpan per label and listener. It then sets
 * the spanned copy back as the text.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kotlin.system.exitProcess

/**
 * exitProcess does not return; any throwable from finishing or exiting is swallowed.
 */
fun FragmentActivity.exitApp() {
    try {
        finish()
        exitProcess(0)
    } catch (throwable: Throwable) {
        throwable.printStackTraceIfDebug()
    }
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    // Spans go on this copy while indexOf reads the view's current text; both hold the same
    // characters until setText below.
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // linkColor is the TextView's link text colour, so links stand out from body text
                // without any colour being hard-coded here.
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Collapses the selection so the tapped span does not stay highlighted.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Searches past the previous match, so repeated labels map to successive occurrences: in
        // "a b a", two "a" links span 0 and 4. Each label must occur in the text.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without this movement method the spans receive no taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE keeps the stored text a Spannable, which the cast in onClick depends on.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun Throwable.printStackTraceIfDebug() {
}
