/*
 * A plain BottomNavigationView subclass; JvmOverloads supplies the constructors that code and
 * layout inflation call.
 */
package com.dalterel.recognize.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationViewEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs)
