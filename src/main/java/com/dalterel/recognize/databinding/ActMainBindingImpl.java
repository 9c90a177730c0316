/*
 * Concrete binding for the main layout. mapBindings fills four slots, with the root
 * ConstraintLayout at 0 and three id-mapped views at 1 to 3. The private constructor casts those
 * slots into the parent. dirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;
import com.dalterel.recognize.view.BottomNavigationViewEx;
import com.dalterel.recognize.view.CostomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActMainBindingImpl extends ActMainBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // content_pager is slot 1, main_avatar_image slot 2 and bottom_nav slot 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_pager, 1);
        viewIdMap.put(R.id.main_avatar_image, 2);
        viewIdMap.put(R.id.bottom_nav, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActMainBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                              @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        root,
                        4,
                        null,
                        viewIdMap));
    }

    private ActMainBindingImpl(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The slots are cast in descending order, 3 then 2 then 1, to match the parent's
        // bottomNav, avatarImage, contentPager parameters.
        super(
                bindingComponent,
                root,
                0,
                (BottomNavigationViewEx) bindings[3],
                (CircleImageView) bindings[2],
                (CostomViewPager) bindings[1]);
        // initialize the rootLayout (bindings of ConstraintLayout)
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag and stores this binding on the root view for lookup.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // Comes after rootLayout is assigned, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, including the starting value of -1.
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
        // No observable fields exist, so nothing triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that runs, since no expressions are bound.
            this.dirtyFlags = 0;
        }
    }

}
