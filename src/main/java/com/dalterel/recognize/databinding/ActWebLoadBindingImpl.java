/*
 * Binds the web-load screen's views. A static table gives each view id a slot, the public
 * constructor has the library fill a four-slot array from the view tree, and the private
 * constructor hands slots 1 to 3 to the superclass and keeps slot 0 as the root. No variables or
 * observable fields are bound, so pendingFlags is the only state: invalidateAll raises it and
 * executeBindings clears it.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;

public class ActWebLoadBindingImpl extends ActWebLoadBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slot numbers must match the casts in the private constructor: web_view is put at 3, so
        // bindings[3] is the one cast to WebView.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.iv_icon, 1);//布局文件中控件的id
        viewIndexMap.put(R.id.tv_title, 2);//布局文件中控件的id
        viewIndexMap.put(R.id.web_view, 3);//布局文件中控件的id
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;//布局文件中的根控件
    /**
     * Starts non-zero so hasPendingBindings already reports true before the constructor's
     * invalidateAll runs.
     */
    public long pendingFlags = -1L;

    public ActWebLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root at slot 0 plus the three mapped views at slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // bindings[0] is the root view, the others are the views listed in viewIndexMap
    private ActWebLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatTextView) bindings[2], (WebView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears pendingFlags without touching any view, since this layout has no expressions
            // to evaluate.
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
