/*
 * A plain ViewPager subclass; JvmOverloads supplies the context-only and inflation constructors.
 */
package com.dalterel.recognize.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CostomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
