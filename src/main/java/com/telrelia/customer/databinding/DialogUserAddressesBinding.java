/*
 * Binds the dialog_user_addresses layout: a LinearLayout root with a close ImageView, a map
 * LinearLayout, an addresses RecyclerView and a location TextView. Either inflate overload builds
 * the tree and calls bind. bind finds the four children by ID, in a fixed order, and throws if one
 * is missing. Once bind returns, each child field refers to a view inside the tree that getRoot()
 * returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class DialogUserAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout child found by lin_map, separate from the LinearLayout root that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout linMap;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextView tvLocation;

  private DialogUserAddressesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linMap, @NonNull RecyclerView rvAddresses,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linMap = linMap;
    this.rvAddresses = rvAddresses;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is the layout root even when
    // a parent is given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_user_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAddressesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // lin_map is checked second, so if both iv_close and lin_map are absent, the exception names
      // iv_close.
      id = R.id.lin_map;
      LinearLayout linMap = ViewBindings.findChildViewById(rootView, id);
      if (linMap == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found; a root of another
      // type throws ClassCastException at this point.
      return new DialogUserAddressesBinding((LinearLayout) rootView, ivClose, linMap, rvAddresses,
          tvLocation);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
