/*
 * Concrete binding for the splash layout, which holds only the root ConstraintLayout. mapBindings
 * is given a single slot and no id map, so index 0 is the only entry. dirtyFlags is the sole
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.dalterel.recognize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActSplashBindingImpl extends ActSplashBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActSplashBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                @NonNull View root) {
        // One slot with a null id map, so only the root is collected.
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        root,
                        1,
                        null,
                        null));
    }

    private ActSplashBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(
                bindingComponent,
                root,
                0);
        // initialize the rootLayout (bindings of ConstraintLayout)
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag and ties this binding to the root view.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs after rootLayout is set, marking the binding dirty and requesting the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, when the flag is -1, until executeBindings resets it.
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
        // No observable fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no expressions exist in this layout.
            this.dirtyFlags = 0;
        }
    }

}
