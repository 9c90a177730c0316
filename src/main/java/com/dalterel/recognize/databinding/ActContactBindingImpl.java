/*
 * Concrete binding for the contact layout. mapBindings fills six slots: the root ConstraintLayout
 * at 0 and five id-mapped views at 1 to 5. The private constructor casts those slots into the
 * parent in its parameter order. Nothing is bound, so dirtyFlags is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports whether it is nonzero.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;

public class ActContactBindingImpl extends ActContactBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Each number is the slot the private constructor casts for that id. For example, iv_icon
        // is slot 2, which is passed as avatarView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_layout, 1);
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.contact_name_text, 4);
        viewIdMap.put(R.id.phone_text, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActContactBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                 @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        root,
                        6,
                        null,
                        viewIdMap));
    }

    private ActContactBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. Slot 4
        // (contact_name_text) comes before slot 5 (phone_text), and slot 3 (tv_title) is cast
        // last, as the TextView.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (TextView) bindings[3]);
        // initialize the rootLayout (bindings of ConstraintLayout)
        rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root tag once mapping is done and attaches this binding to the root view.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // Must come after every field is set, because it schedules a rebind of this instance.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at -1, so this is true even before the first invalidateAll.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing a value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole execution step, since no expressions
            // are bound.
            this.dirtyFlags = 0;
        }
    }

}
