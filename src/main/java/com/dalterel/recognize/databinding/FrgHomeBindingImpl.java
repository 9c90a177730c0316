/*
 * Builds the frg_home binding. A static table assigns ten view ids to slots 1 to 10, and the
 * public constructor asks the library to collect an eleven-slot array from the view tree. The
 * private constructor casts the slots into the superclass's parameter order and keeps slot 0 as
 * the root layout. With no bound variables, pendingFlags is the only state: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FrgHomeBindingImpl extends FrgHomeBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slots follow registration order, not the superclass's parameter order, so the private
        // constructor reorders them.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.btn_close_edit, 1);//布局文件中控件的id
        viewIndexMap.put(R.id.top_layout, 2);//布局文件中控件的id
        viewIndexMap.put(R.id.right_layout, 3);//布局文件中控件的id
        viewIndexMap.put(R.id.textmark_iv, 4);//布局文件中控件的id
        viewIndexMap.put(R.id.left_layout, 5);//布局文件中控件的id
        viewIndexMap.put(R.id.right_of_edit, 6);//布局文件中控件的id
        viewIndexMap.put(R.id.save_tv, 7);//布局文件中控件的id
        viewIndexMap.put(R.id.top_line_view, 8);//布局文件中控件的id
        viewIndexMap.put(R.id.recycler_view, 9);//布局文件中控件的id
        viewIndexMap.put(R.id.switch_iv, 10);//布局文件中控件的id
    }

    @NonNull
    public final ConstraintLayout rootLayout;//布局文件中的根控件
    public long pendingFlags = -1L;

    public FrgHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root at slot 0 plus the ten registered views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    // bindings[0] is the root view, the others are the views listed in viewIndexMap
    private FrgHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, left_layout is registered at 5, so bindings[5] fills the left_layout
        // parameter and ends up in leftLayout. switch_iv at 10 ends up in imageView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[6], (ImageView) bindings[10],
                (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[2], (EasyRecyclerView) bindings[9],
                (AppCompatTextView) bindings[7], (View) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root, then setRootTag links the root view back to this
        // binding so the binding can be found from the view.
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
            // Any non-zero value, including the initial -1, counts as pending.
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
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId while storing nothing, so setting any variable reports
        // success.
        return true;
    }
}
