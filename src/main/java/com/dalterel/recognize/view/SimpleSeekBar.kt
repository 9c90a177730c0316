/*
 * An IndicatorSeekBar subclass with only the two-argument constructor that layout inflation uses.
 */
package com.dalterel.recognize.view

import android.content.Context
import android.util.AttributeSet
import com.warkiz.widget.IndicatorSeekBar

class SimpleSeekBar(context: Context, attrs: AttributeSet?) : IndicatorSeekBar(context, attrs)
