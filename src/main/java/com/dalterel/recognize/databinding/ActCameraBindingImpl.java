/*
 * Concrete binding for the camera layout. mapBindings fills a seventeen-slot array, with the root
 * ConstraintLayout at 0 and sixteen id-mapped views at 1 to 16. The private constructor casts
 * those slots, in parameter order, into the parent. With no variables or observables, the
 * binding's only state is dirtyFlags, which invalidateAll sets to 1, executeBindings clears and
 * hasPendingBindings tests.
 */
package com.dalterel.recognize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;
import com.dalterel.recognize.view.SimpleSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActCameraBindingImpl extends ActCameraBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot numbers follow this map, not the parent's parameter order. For example,
        // gallery_button is slot 14 and becomes the third view argument, galleryButton.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.preview_view, 1);
        viewIdMap.put(R.id.camera_top_layout, 2);
        viewIdMap.put(R.id.back_button, 3);
        viewIdMap.put(R.id.flash_button, 4);
        viewIdMap.put(R.id.zoom_seek_bar, 5);
        viewIdMap.put(R.id.shutter_button, 6);
        viewIdMap.put(R.id.settings_button, 7);
        viewIdMap.put(R.id.controls_layout, 8);
        viewIdMap.put(R.id.plant_mode_text, 9);
        viewIdMap.put(R.id.guideline, 10);
        viewIdMap.put(R.id.focus_view, 11);
        viewIdMap.put(R.id.animal_mode_text, 12);
        viewIdMap.put(R.id.overlay_view, 13);
        viewIdMap.put(R.id.gallery_button, 14);
        viewIdMap.put(R.id.capture_button, 15);
        viewIdMap.put(R.id.switch_camera_button, 16);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActCameraBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                @NonNull View root) {
        // Seventeen slots: the root plus the sixteen ids mapped above.
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        root,
                        17,
                        null,
                        viewIdMap));
    }

    private ActCameraBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // Each cast picks the slot of the view named by the matching parameter. For example,
        // bindings[1] is preview_view and becomes previewView, and bindings[2] is
        // camera_top_layout and becomes the final argument. A slot whose view has a different
        // class throws ClassCastException here.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[8],
                (Guideline) bindings[10],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[6],
                (CircleImageView) bindings[15],
                (SimpleSeekBar) bindings[5],
                (TextView) bindings[12],
                (TextView) bindings[9],
                (View) bindings[13],
                (PreviewView) bindings[1],
                (View) bindings[11],
                (View) bindings[2]);
        // initialize the rootLayout (bindings of ConstraintLayout)
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it. setRootTag then stores this binding on
        // the root view for later lookup.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // Called after rootLayout is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps reads of dirtyFlags consistent with writes from invalidateAll and
        // executeBindings on other threads.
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
        // No observable fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no expressions are bound.
            this.dirtyFlags = 0;
        }
    }

}
