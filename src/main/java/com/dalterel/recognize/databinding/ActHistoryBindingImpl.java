/*
 * Concrete binding for the history layout. mapBindings fills eight slots, with the root
 * ConstraintLayout at 0 and seven id-mapped views at 1 to 7. The private constructor casts them
 * into the parent. Because nothing is bound, dirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalterel.recognize.R;
import com.dalterel.recognize.view.TestView;

public class ActHistoryBindingImpl extends ActHistoryBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // empty_text is slot 5 and chart_view is slot 6. The parent takes the chart first, so the
        // constructor casts slot 6 before slot 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.top_bar, 3);
        viewIdMap.put(R.id.bottom_bar, 4);
        viewIdMap.put(R.id.empty_text, 5);
        viewIdMap.put(R.id.chart_view, 6);
        viewIdMap.put(R.id.pager, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActHistoryBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                 @NonNull View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        root,
                        8,
                        null,
                        viewIdMap));
    }

    private ActHistoryBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Each cast pairs a slot with the parent parameter of that view's type. Swapping
        // bindings[6] and bindings[5] would cast the TextView to TestView and throw
        // ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[4],
                (TestView) bindings[6],
                (TextView) bindings[5],
                (ViewPager2) bindings[7]);
        // initialize the rootLayout (bindings of ConstraintLayout)
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag and registers this binding on the root view.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // Schedules the first rebind only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change never calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no expressions are bound.
            this.dirtyFlags = 0;
        }
    }

}
