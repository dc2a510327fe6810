/*
 * Declares the movie download screen's view references and six observable values. It also offers
 * static factories that inflate R.layout.activity_moviedownload or bind an existing view into this
 * type. Views are fixed at construction; each value sits in a protected @Bindable field that an
 * abstract setter fills and a getter returns. The non-deprecated factories only add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.moviedownload.FileInfo;

import java.io.File;

/**
 * Base binding for the downloaded-movie player screen. It holds the views with an id and the
 * six variables (status, progress, play file, downloading file, play URL, duration).
 */
public abstract class ActivityMoviedownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ListView downloadedListview;

  @NonNull
  public final RelativeLayout homeRlParentLiv;

  @NonNull
  public final ImageView inforbarLeftIv;

  @NonNull
  public final TextView inforbarLeftTv;

  @NonNull
  public final ImageView inforbarOkIv;

  @NonNull
  public final TextView inforbarOkTv;

  @NonNull
  public final TextView inforbarProgram;

  @NonNull
  public final ImageView inforbarRightIv;

  @NonNull
  public final TextView inforbarRightTv;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout layoutDownloading;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final IjkVideoView movieDownloadPlayer;

  @NonNull
  public final RelativeLayout playInfobar;

  @NonNull
  public final TextView totolTimeTv;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Each variable field is null until its setter runs. The getters return the stored value without
   * unboxing, so callers must handle null Integer values themselves.
   */
  @Bindable
  protected File mCurPlayFile;

  @Bindable
  protected FileInfo mCurfile;

  @Bindable
  protected Integer mDuration;

  @Bindable
  protected String mPlayurl;

  @Bindable
  protected Integer mProgress;

  @Bindable
  protected String mStatus;

  /**
   * Views arrive already resolved from the inflated layout, in the order of their field names.
   * The local field count is passed straight to ViewDataBinding.
   */
  protected ActivityMoviedownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv, ListView downloadedListview, RelativeLayout homeRlParentLiv,
      ImageView inforbarLeftIv, TextView inforbarLeftTv, ImageView inforbarOkIv,
      TextView inforbarOkTv, TextView inforbarProgram, ImageView inforbarRightIv,
      TextView inforbarRightTv, ImageView ivPause, LinearLayout layoutDownloading,
      LinearLayout layoutMain, SeekBar mSeekbar, IjkVideoView movieDownloadPlayer,
      RelativeLayout playInfobar, TextView totolTimeTv, TextView tvProgress, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.downloadedListview = downloadedListview;
    this.homeRlParentLiv = homeRlParentLiv;
    this.inforbarLeftIv = inforbarLeftIv;
    this.inforbarLeftTv = inforbarLeftTv;
    this.inforbarOkIv = inforbarOkIv;
    this.inforbarOkTv = inforbarOkTv;
    this.inforbarProgram = inforbarProgram;
    this.inforbarRightIv = inforbarRightIv;
    this.inforbarRightTv = inforbarRightTv;
    this.ivPause = ivPause;
    this.layoutDownloading = layoutDownloading;
    this.layoutMain = layoutMain;
    this.mSeekbar = mSeekbar;
    this.movieDownloadPlayer = movieDownloadPlayer;
    this.playInfobar = playInfobar;
    this.totolTimeTv = totolTimeTv;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract, so what a new value changes on screen depends on the subclass; this class supplies
   * only the matching getter.
   */
  public abstract void setCurPlayFile(@Nullable File curPlayFile);

  @Nullable
  public File getCurPlayFile() {
    return mCurPlayFile;
  }

  public abstract void setCurfile(@Nullable FileInfo curfile);

  @Nullable
  public FileInfo getCurfile() {
    return mCurfile;
  }

  /**
   * A boxed Integer, so null is allowed; any unboxing is left to the subclass or the caller.
   */
  public abstract void setDuration(@Nullable Integer duration);

  @Nullable
  public Integer getDuration() {
    return mDuration;
  }

  /**
   * The play URL is kept as a plain String; no parsing or checking happens in this class.
   */
  public abstract void setPlayurl(@Nullable String playurl);

  @Nullable
  public String getPlayurl() {
    return mPlayurl;
  }

  /**
   * Progress and duration are separate boxed values; this class neither relates them nor checks
   * that progress stays within duration.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  /**
   * Status text is stored as given; since the field is protected, outside code can change it only
   * through this setter.
   */
  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  /**
   * Inflates with the default component; when attachToRoot is true, the new view is added to root.
   */
  @NonNull
  public static ActivityMoviedownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the inflated root is not attached to anything and the caller must add it
   * later.
   */
  @NonNull
  public static ActivityMoviedownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Turns an already inflated view into this binding, using the default component.
   */
  public static ActivityMoviedownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoviedownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding built for it, cast to this
    // type through the type argument.
    return ViewDataBinding.<ActivityMoviedownloadBinding>inflateInternal(inflater, R.layout.activity_moviedownload, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMoviedownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMoviedownloadBinding>inflateInternal(inflater, R.layout.activity_moviedownload, null, false, component);
  }

  @Deprecated
  public static ActivityMoviedownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding confirm the view was inflated from activity_moviedownload.
    return (ActivityMoviedownloadBinding)bind(component, view, R.layout.activity_moviedownload);
  }
}
