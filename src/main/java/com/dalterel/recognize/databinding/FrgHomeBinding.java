/*
 * Declares the typed view handles for the frg_home layout and a factory that inflates that layout
 * through DataBindingUtil. The constructor receives ten views but keeps only four of them in
 * public fields. The rest are accepted and not stored.
 */
package com.dalterel.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public abstract class FrgHomeBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EasyRecyclerView recyclerView;

    /**
     * Parameter order fixes which view lands in which field, so a subclass must pass its views in
     * exactly this sequence.
     */
    public FrgHomeBinding(Object _bindingComponent, View root, int _localFieldCount
      , AppCompatImageView btn_close_edit
      , ConstraintLayout left_layout
      , ConstraintLayout right_layout
      , AppCompatImageView right_of_edit
      , ImageView switch_iv
      , AppCompatImageView textmark_iv
      , LinearLayoutCompat top_layout
      , EasyRecyclerView recyclerView
      , AppCompatTextView save_tv
      , View top_line_view
    ) {
        super( _bindingComponent, root, _localFieldCount);
        this.leftLayout = left_layout;
        this.rightLayout = right_layout;
        // imageView holds the view passed as switch_iv, so code that needs that view reads
        // imageView.
        this.imageView = switch_iv;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot is forwarded unchanged: true adds the inflated tree to root, and false uses
        // root only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.frg_home, root, attachToRoot);
    }
}
