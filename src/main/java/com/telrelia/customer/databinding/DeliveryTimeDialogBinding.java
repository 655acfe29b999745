/*
 * Binds the delivery_time_dialog layout: a LinearLayout root with a save MaterialButton, a close
 * ImageView and a time RecyclerView. inflate creates the view tree and forwards it to bind, and
 * bind resolves the three children by ID, in declaration order, before building the instance. If
 * any child is absent, construction stops and a NullPointerException naming that child's resource
 * ID is thrown.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class DeliveryTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton, so the view found for bt_save is cast to that type when it is
   * assigned in bind.
   */
  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTime;

  private DeliveryTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btSave,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.ivClose = ivClose;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bt_save, then iv_close, then rv_time; the first lookup that returns null ends the
   * labeled block with id still set to that ID.
   */
  @NonNull
  public static DeliveryTimeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a missing child is
      // reported before a wrong root type is.
      return new DeliveryTimeDialogBinding((LinearLayout) rootView, btSave, ivClose, rvTime);
    }
    // If rv_time alone is absent, id holds rv_time here, because each earlier assignment was
    // replaced before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
