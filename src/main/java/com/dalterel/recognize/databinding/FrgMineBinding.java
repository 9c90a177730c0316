/*
 * Holds the Mine page's view references for data binding. The constructor receives every row, icon
 * and text view of the layout but keeps only five row containers as fields. inflate builds the
 * frg_mine layout through DataBindingUtil, which supplies the concrete binding object.
 */
package com.dalterel.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the Mine page; it keeps the rows that MineFrg listens to.
 */
public abstract class FrgMineBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contactLayout;
    @NonNull
    public final ConstraintLayout aboutLayout;
    @NonNull
    public final ConstraintLayout privacyLayout;
    @NonNull
    public final ConstraintLayout agreementLayout;

    /**
     * The arguments are positional and must come in this order. Of the 21 views passed, only the
     * header, contact, about, privacy and agreement layouts become fields.
     */
    public FrgMineBinding(Object _bindingComponent, View root, int _localFieldCount,
        ConstraintLayout privacyLayout, ConstraintLayout contactLayout, ConstraintLayout aboutLayout,
        ConstraintLayout agreementLayout, ConstraintLayout versionLayout, ConstraintLayout headerLayout,
        CircleImageView mineAvatar, AppCompatImageView ivContact, AppCompatImageView ivAbout,
        AppCompatImageView ivPrivacy, AppCompatImageView ivAgreement, AppCompatImageView ivVersion,
        TextView mineNameText, TextView headerSubText, TextView tvContact, TextView tvAbout,
        TextView tvPrivacy, TextView tvAgreement, TextView tvVersion, TextView mineSubText,
        TextView headerTitleText) {
        // _localFieldCount tells ViewDataBinding how many observable locals it must track.
        super(_bindingComponent, root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contactLayout = contactLayout;
        this.aboutLayout = aboutLayout;
        this.privacyLayout = privacyLayout;
        this.agreementLayout = agreementLayout;
    }

    @NonNull
    public static FrgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, the view is not added to root, which then only supplies layout
        // parameters; the caller attaches it.
        return DataBindingUtil.inflate(inflater, R.layout.frg_mine, root, attachToRoot);
    }
}
