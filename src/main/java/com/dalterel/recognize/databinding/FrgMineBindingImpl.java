/*
 * Builds the binding for the mine screen. A static table gives twenty-one view ids slots 1 to 21,
 * and the public constructor has the library gather a twenty-two-slot array from the view tree.
 * The private constructor casts each slot and passes it to FrgMineBinding in that class's
 * parameter order, keeping slot 0 as the root. Nothing is bound to variables, so pendingFlags
 * alone tracks whether a rebind is due.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.dalterel.recognize.R;

public class FrgMineBindingImpl extends FrgMineBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Most ids are registered in runs of a layout followed by its icon and text, such as
        // contact_layout 7, iv_contact 8 and tv_contact 9. The casts below rely on these numbers.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.mine_avatar, 1);//布局文件中控件的id
        viewIndexMap.put(R.id.mine_name_text, 2);//布局文件中控件的id
        viewIndexMap.put(R.id.mine_sub_text, 3);//布局文件中控件的id
        viewIndexMap.put(R.id.header_info_layout, 4);//布局文件中控件的id
        viewIndexMap.put(R.id.header_title_text, 5);//布局文件中控件的id
        viewIndexMap.put(R.id.header_sub_text, 6);//布局文件中控件的id
        viewIndexMap.put(R.id.contact_layout, 7);//布局文件中控件的id
        viewIndexMap.put(R.id.iv_contact, 8);//布局文件中控件的id
        viewIndexMap.put(R.id.tv_contact, 9);//布局文件中控件的id
        viewIndexMap.put(R.id.about_layout, 10);//布局文件中控件的id
        viewIndexMap.put(R.id.iv_about, 11);//布局文件中控件的id
        viewIndexMap.put(R.id.tv_about, 12);//布局文件中控件的id
        viewIndexMap.put(R.id.privacy_layout, 13);//布局文件中控件的id
        viewIndexMap.put(R.id.iv_privacy, 14);//布局文件中控件的id
        viewIndexMap.put(R.id.tv_privacy, 15);//布局文件中控件的id
        viewIndexMap.put(R.id.agreement_layout, 16);//布局文件中控件的id
        viewIndexMap.put(R.id.iv_agreement, 17);//布局文件中控件的id
        viewIndexMap.put(R.id.tv_agreement, 18);//布局文件中控件的id
        viewIndexMap.put(R.id.version_layout, 19);//布局文件中控件的id
        viewIndexMap.put(R.id.iv_version, 20);//布局文件中控件的id
        viewIndexMap.put(R.id.tv_version, 21);//布局文件中控件的id
    }

    /**
     * The root ConstraintLayout is taken from slot 0 and is not among the views passed to the
     * superclass.
     */
    @NonNull
    public final ConstraintLayout rootLayout;//布局文件中的根控件
    /**
     * The value -1 makes hasPendingBindings return true from construction until the first
     * executeBindings.
     */
    public long pendingFlags = -1L;

    public FrgMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is slot 0 for the root plus the twenty-one registered views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIndexMap));
    }

    // bindings[0] is the root view, the others are the views listed in viewIndexMap
    private FrgMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run layouts first, then mine_avatar at slot 1, then the icons, then the
        // texts, so slot order and argument order differ. For example, privacy_layout at 13 is the
        // first view argument, and mine_sub_text at 3 comes second to last.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[4], (CircleImageView) bindings[1], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[20], (TextView) bindings[2], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[18],
                (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind through requestRebind, after which executeBindings only clears
        // pendingFlags.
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
        // No observable fields are registered, so a field change never triggers a rebind.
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
        return true;
    }
}
