/*
 * Holds typed references to the gender_info_dialog layout: a save button, a close icon and two
 * LinearLayout rows named for female and male. Both inflate overloads end in bind, which checks
 * the four children in order under a LinearLayout root. It builds the binding only when all four
 * are present, and otherwise throws with the missing child's resource name.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class GenderInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final ImageView ivClose;

  /**
   * These are containers, not checkable widgets, and the binding keeps no selection state of its
   * own.
   */
  @NonNull
  public final LinearLayout linFemale;

  @NonNull
  public final LinearLayout linMale;

  private GenderInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btSave,
      @NonNull ImageView ivClose, @NonNull LinearLayout linFemale, @NonNull LinearLayout linMale) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.ivClose = ivClose;
    this.linFemale = linFemale;
    this.linMale = linMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout attributes without a container to produce params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gender_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderInfoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Example: with bt_save found and iv_close missing, control leaves at the second check, and
    // lin_female and lin_male are never looked up.
    missingId: {
      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_female;
      LinearLayout linFemale = ViewBindings.findChildViewById(rootView, id);
      if (linFemale == null) {
        break missingId;
      }

      id = R.id.lin_male;
      LinearLayout linMale = ViewBindings.findChildViewById(rootView, id);
      if (linMale == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new GenderInfoDialogBinding((LinearLayout) rootView, btSave, ivClose, linFemale,
          linMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
