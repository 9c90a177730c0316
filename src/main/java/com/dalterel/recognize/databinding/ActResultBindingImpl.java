/*
 * Concrete binding for the result layout. mapBindings fills five slots, with the root
 * ConstraintLayout at 0 and four id-mapped views at 1 to 4. The private constructor casts the
 * slots in order into the parent. With nothing bound, dirtyFlags is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalterel.recognize.R;
import com.dalterel.recognize.view.TestView;

public class ActResultBindingImpl extends ActResultBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Here the slot numbers match the parent's parameter order, so bindings[1] through
        // bindings[4] are cast in sequence.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.chart_view, 3);
        viewIdMap.put(R.id.pager, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActResultBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                @NonNull View root) {
        // Five slots: the root plus the four ids mapped above.
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        root,
                        5,
                        null,
                        viewIdMap));
    }

    private ActResultBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TestView) bindings[3],
                (ViewPager2) bindings[4]);
        // initialize the rootLayout (bindings of ConstraintLayout)
        rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag that mapping used on the root and records this binding on the root view.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // Schedules the first rebind after all fields exist.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports pending work.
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
        // No observable fields are registered, so no change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because nothing is bound.
            this.dirtyFlags = 0;
        }
    }

}
