/*
 * Wraps subcategory_item_layout in a typed holder for a LinearLayout root, a ShapeableImageView
 * and a TextView. inflate builds the tree and optionally attaches it, then calls bind. bind
 * resolves both children and throws, naming the id, if either is absent.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrelia.customer.R;

public final class SubcategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvSubName;

  private SubcategoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivProduct, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it.
    View root = inflater.inflate(R.layout.subcategory_item_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      // The generic lookup casts the found view to ShapeableImageView; a plain ImageView under
      // this id would throw ClassCastException.
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      // Checked only after iv_product was found, so when both are missing the message names
      // iv_product.
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      return new SubcategoryItemLayoutBinding((LinearLayout) rootView, ivProduct, tvSubName);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
