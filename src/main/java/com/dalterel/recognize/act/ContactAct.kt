/*
 * Shows the contact layout and registers no listeners; onClicks stays empty because nothing on
 * this screen reports clicks to the activity.
 */
package com.dalterel.recognize.act

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalterel.recognize.R
import com.dalterel.recognize.databinding.ActContactBinding

class ContactAct : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActContactBinding>(this, R.layout.act_contact)
    }

    override fun onClicks(v: View?) {
    }
}
