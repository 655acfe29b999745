/*
 * Gives typed access to the nine child views of the new_product_section_item resource under a
 * LinearLayout root: three ImageViews, a nested LinearLayout and five TextViews. Inflation and
 * binding are split, so code holding an already-inflated row can call bind alone, while inflate
 * creates the tree first and then binds it. bind stops at the first absent child and raises an
 * exception naming it. Otherwise every public field is filled and stays fixed for the binding's
 * lifetime.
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

public final class NewProductSectionItemBinding implements ViewBinding {
  /**
   * Held privately and returned only through getRoot, which is how the ViewBinding interface
   * exposes the tree's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout linCart;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvPriceAfter;

  @NonNull
  public final TextView tvPriceBefore;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  private NewProductSectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivProduct, @NonNull LinearLayout linCart,
      @NonNull TextView tvCategoryName, @NonNull TextView tvPriceAfter,
      @NonNull TextView tvPriceBefore, @NonNull TextView tvProductName,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.linCart = linCart;
    this.tvCategoryName = tvCategoryName;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater has no container type to build LayoutParams for, so the
   * root's layout attributes are not turned into LayoutParams and nothing is attached.
   */
  @NonNull
  public static NewProductSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added
    // afterwards; this needs a non-null parent and keeps the inflated LinearLayout as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.new_product_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. With iv_minus and iv_plus found but
    // iv_product missing, id holds R.id.iv_product and the remaining six lookups are skipped.
    missingId: {
      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lin_cart;
      LinearLayout linCart = ViewBindings.findChildViewById(rootView, id);
      if (linCart == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_price_after;
      TextView tvPriceAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAfter == null) {
        break missingId;
      }

      id = R.id.tv_price_before;
      TextView tvPriceBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBefore == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new NewProductSectionItemBinding((LinearLayout) rootView, ivMinus, ivPlus, ivProduct,
          linCart, tvCategoryName, tvPriceAfter, tvPriceBefore, tvProductName, tvQuantity);
    }
    // The message carries the resource name from getResourceName rather than the raw integer, so
    // it reads as the entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
