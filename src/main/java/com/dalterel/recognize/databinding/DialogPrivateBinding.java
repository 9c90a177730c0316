/*
 * Implements ViewBinding with no view fields of its own, and its getRoot returns null.
 */
package com.dalterel.recognize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPrivateBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
