/*
 * A plain AppCompatImageView subclass; JvmOverloads supplies the context-only and inflation
 * constructors.
 */
package com.dalterel.recognize.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageViewPlus @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
