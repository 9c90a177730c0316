/*
 * Gives fragments a single lazy-visibility hook. onViewCreated remembers the first view and calls
 * onVisible if the fragment is already shown, and setUserVisibleHint calls it on later visibility
 * changes once a view exists. loaded records whether onVisible has run for the current visible
 * period. onCreate and onDestroy reset all the flags to their starting values.
 */
package com.dalterel.recognize.frg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.progress.hud.ProgressHud;

public abstract class BaseFragment extends Fragment {

    public View contentView;//存储子类布局文件中的根布局
    public boolean loaded;
    public boolean retainView;
    public boolean firstVisit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstVisit = true;
        contentView = null;
        loaded = false;
        retainView = true;

        ProgressHud mProgressDialog;
        mProgressDialog = new ProgressHud(getActivity());
        mProgressDialog.setStyle(ProgressHud.Style.SPIN_INDETERMINATE);
        mProgressDialog.dialog.setCancelable(true);
        mProgressDialog.dialog.setOnCancelListener(null);
        mProgressDialog.animateSpeed = 1;
        mProgressDialog.dimAmount = 0.2f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firstVisit = true;
        contentView = null;
        loaded = false;
        retainView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view created is stored, and later calls leave contentView unchanged until
        // onDestroy clears it.
        if(null==contentView) {
            contentView = view;
            if(getUserVisibleHint()){
                if (firstVisit) {
                    firstVisit = false;
                }
                onVisible();
                loaded = true;
            }
        }
        // when the view is retained, the first created view is passed on
        if(retainView){
            view = null == contentView?view:contentView;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onViewCreated are ignored here, because onViewCreated checks
        // getUserVisibleHint itself.
        if (null == contentView) {
            return;
        }
        if(firstVisit&&isVisibleToUser){
            firstVisit = false;
        }
        if(isVisibleToUser){
            onVisible();
            loaded = true;
        }else{
            // Hiding reaches onVisible only when the fragment had been loaded, and loaded is
            // cleared first, so repeated hide hints call it just once.
            if(loaded){
                loaded = false;
                onVisible();
            }
        }
    }

    public void onVisible(){
    }
}
