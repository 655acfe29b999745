/*
 * Gives typed access to the thirteen child views of the product_item_layout resource under a
 * CardView root. These are two TextViews whose ids start with bt, four ImageViews, a nested
 * LinearLayout and six more TextViews. The inflate overloads create the tree and delegate to bind,
 * and bind can also be called alone on an inflated root. bind resolves every child by id in a
 * fixed order and builds the binding only if all are present; otherwise it throws with the
 * resource name of the first child it could not find. Fields are final, so the binding stays tied
 * to one view tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView rather than Button, matching the type bind looks it up as.
   */
  @NonNull
  public final TextView btAddToCart;

  @NonNull
  public final TextView btNotify;

  @NonNull
  public final ImageView ivFavourite;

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

  @NonNull
  public final TextView tvSoldOut;

  /**
   * Private, so the only way to obtain an instance is bind, after all thirteen lookups have
   * succeeded.
   */
  private ProductItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView btAddToCart,
      @NonNull TextView btNotify, @NonNull ImageView ivFavourite, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivProduct, @NonNull LinearLayout linCart,
      @NonNull TextView tvCategoryName, @NonNull TextView tvPriceAfter,
      @NonNull TextView tvPriceBefore, @NonNull TextView tvProductName,
      @NonNull TextView tvQuantity, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.btAddToCart = btAddToCart;
    this.btNotify = btNotify;
    this.ivFavourite = ivFavourite;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.linCart = linCart;
    this.tvCategoryName = tvCategoryName;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSoldOut = tvSoldOut;
  }

  /**
   * Returns the CardView root with its specific type, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams come from the root's layout attributes and the
   * view is left unattached.
   */
  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated CardView, not parent, is what gets bound. parent
    // is still used to build matching LayoutParams, and a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check records its id before the lookup, so the exit value of id identifies the failure.
    // For example, with the first six views found and lin_cart absent, id is R.id.lin_cart and the
    // last six lookups never run.
    missingId: {
      id = R.id.bt_add_to_cart;
      TextView btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.bt_notify;
      TextView btNotify = ViewBindings.findChildViewById(rootView, id);
      if (btNotify == null) {
        break missingId;
      }

      id = R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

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

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the root must be a CardView or this
      // cast throws ClassCastException.
      return new ProductItemLayoutBinding((CardView) rootView, btAddToCart, btNotify, ivFavourite,
          ivMinus, ivPlus, ivProduct, linCart, tvCategoryName, tvPriceAfter, tvPriceBefore,
          tvProductName, tvQuantity, tvSoldOut);
    }
    // getResourceName converts the id into its package:type/entry name for the message instead of
    // printing the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
