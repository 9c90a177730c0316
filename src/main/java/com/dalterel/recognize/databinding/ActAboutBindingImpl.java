/*
 * Concrete binding for the about layout. mapBindings walks the inflated tree once and fills a slot
 * array: index 0 is the root ConstraintLayout and indices 1 to 6 come from viewIdMap. The private
 * constructor casts those slots into the parent's view parameters. No variables or observables are
 * bound, so the only state is dirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;

public class ActAboutBindingImpl extends ActAboutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Each number must
        // match the index cast in the private constructor; for example, about_back_button goes to
        // slot 4, which becomes the backButton argument.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_layout, 1);
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.about_back_button, 4);
        viewIdMap.put(R.id.about_title_text, 5);
        viewIdMap.put(R.id.link_text, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActAboutBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                               @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids mapped above.
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        root,
                        7,
                        null,
                        viewIdMap));
    }

    private ActAboutBindingImpl(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[5],
                (TextView) bindings[3],
                (AppCompatTextView) bindings[6]);
        // initialize the rootLayout (bindings of ConstraintLayout)
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it. setRootTag then records this binding
        // on the root view so it can be looked up from that view.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, after every field is assigned. It marks the binding dirty and schedules its
        // first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 held before
            // invalidateAll runs.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the flag. hasPendingBindings
            // stays false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
