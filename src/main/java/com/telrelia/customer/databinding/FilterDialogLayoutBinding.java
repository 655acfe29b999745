/*
 * Holds typed references to the views of the filter_dialog_layout resource, whose top view is a
 * NestedScrollView. Either inflate method inflates that layout and passes the result to bind. bind
 * looks up each required child by ID and throws with the resource name of the first one not found;
 * otherwise it builds the instance through the private constructor. The root is stored twice, as
 * rootView and as nested, so both fields refer to the same scroll view.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class FilterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvClear;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores what it is given
   * without checking.
   */
  private FilterDialogLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnFilter, @NonNull ImageView ivClose,
      @NonNull NestedScrollView nested, @NonNull RecyclerView rvBrand,
      @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvSort, @NonNull TextView tvBrand,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivClose = ivClose;
    this.nested = nested;
    this.rvBrand = rvBrand;
    this.rvPrice = rvPrice;
    this.rvSort = rvSort;
    this.tvBrand = tvBrand;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added afterwards only when asked, so the
    // returned binding wraps the same root either way; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its resource name.
    int id;
    // Views are checked in this fixed order, so when several are absent only the first is
    // reported, btn_filter before iv_close, and so on down to tv_clear.
    missingId: {
      id = R.id.btn_filter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a layout whose top view is not a NestedScrollView
      // fails here with ClassCastException.
      NestedScrollView nested = (NestedScrollView) rootView;

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      return new FilterDialogLayoutBinding((NestedScrollView) rootView, btnFilter, ivClose, nested,
          rvBrand, rvPrice, rvSort, tvBrand, tvClear);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into package:type/entry form, such as the app package followed by :id/rv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
