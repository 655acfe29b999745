/*
 * Wraps progress_layout in a typed holder whose only exposed view is the root ConstraintLayout
 * itself. No child lookup is needed, so bind cannot fail on a missing id, only on a null or
 * wrongly typed root.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrelia.customer.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout progressBackground;

  private ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressBackground) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself rather than a child, so progressBackground and getRoot return the
    // same object.
    ConstraintLayout progressBackground = (ConstraintLayout) rootView;

    return new ProgressLayoutBinding((ConstraintLayout) rootView, progressBackground);
  }
}
