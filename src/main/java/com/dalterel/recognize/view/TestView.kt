/*
 * A plain View subclass with constructors for both code and layout inflation.
 */
package com.dalterel.recognize.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
