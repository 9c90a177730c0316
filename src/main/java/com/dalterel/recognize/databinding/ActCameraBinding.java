/*
 * Declares the camera screen binding. A subclass finds sixteen views in act_camera and passes them
 * to this constructor. The constructor stores thirteen of them as public fields covering the
 * capture, flash, zoom, mode, preview and overlay controls. The static inflate builds the layout
 * through DataBindingUtil, which returns the matching concrete binding.
 */
package com.dalterel.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;
import com.dalterel.recognize.view.SimpleSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActCameraBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView flashButton;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  @NonNull
  public final AppCompatImageView shutterButton;

  @NonNull
  public final CircleImageView captureButton;

  @NonNull
  public final SimpleSeekBar zoomSeekBar;

  @NonNull
  public final TextView animalModeText;

  @NonNull
  public final TextView plantModeText;

  @NonNull
  public final View overlayView;

  /**
   * The live camera preview surface from CameraX's view library.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View focusView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The parameter order is fixed because the subclass casts its slot array in exactly this
   * sequence. Reordering the parameters without reordering the casts would hand the wrong views to
   * the fields or throw ClassCastException.
   */
  public ActCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlsLayout, Guideline guideline, AppCompatImageView galleryButton,
      AppCompatImageView settingsButton, AppCompatImageView backButton,
      AppCompatImageView flashButton, AppCompatImageView switchCameraButton,
      AppCompatImageView shutterButton, CircleImageView captureButton, SimpleSeekBar zoomSeekBar,
      TextView animalModeText, TextView plantModeText, View overlayView, PreviewView previewView,
      View focusView, View topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryButton = galleryButton;
    this.settingsButton = settingsButton;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    this.shutterButton = shutterButton;
    this.captureButton = captureButton;
    this.zoomSeekBar = zoomSeekBar;
    this.animalModeText = animalModeText;
    this.plantModeText = plantModeText;
    this.overlayView = overlayView;
    this.previewView = previewView;
    this.focusView = focusView;
  }

  /**
   * Inflates with no parent and without attaching the view, so the caller must place getRoot()
   * itself, for example as an activity's content view.
   */
  @NonNull
  public static ActCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.act_camera, null, false);
  }
}
