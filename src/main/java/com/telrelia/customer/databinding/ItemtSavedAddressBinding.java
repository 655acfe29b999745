/*
 * Binds the itemt_saved_address layout, keeping its LinearLayout root, one image view and two text
 * views in final fields. Callers inflate a new tree or pass an existing one to bind. Either way,
 * bind checks iv_check, tv_address_location and tv_address_name in that order and builds the
 * holder only when all are present.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ItemtSavedAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAddressLocation;

  @NonNull
  public final TextView tvAddressName;

  private ItemtSavedAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvAddressLocation, @NonNull TextView tvAddressName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAddressLocation = tvAddressLocation;
    this.tvAddressName = tvAddressName;
  }

  /**
   * Returns the exact root bind received, not the parent passed to inflate; this is the view
   * callers attach or hand back.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemtSavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemtSavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout parameters without attaching, so root is the inflated tree, the
    // view bind has to search.
    View root = inflater.inflate(R.layout.itemt_saved_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemtSavedAddressBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_address_location;
      TextView tvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLocation == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      return new ItemtSavedAddressBinding((LinearLayout) rootView, ivCheck, tvAddressLocation,
          tvAddressName);
    }
    // For example, a layout missing only tv_address_name reaches here with id set to it, after the
    // first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
