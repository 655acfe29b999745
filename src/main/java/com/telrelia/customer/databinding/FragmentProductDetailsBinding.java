/*
 * Holds typed references to the eighteen required child views of the product details layout under
 * a LinearLayout root. Callers get an instance from an inflate method, which builds the tree from
 * R.layout.fragment_product_details, or from bind when the tree already exists. bind resolves
 * every child by ID in a fixed order. It either returns a fully populated binding or throws naming
 * the first absent ID, so no field is null after construction. getRoot returns the same root the
 * binding was built from, and the object keeps no other state.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telrelia.customer.R;

public final class FragmentProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view behind bt_add_to_cart only has to be a TextView or a
   * subclass of it; a Button would also pass the lookup.
   */
  @NonNull
  public final TextView btAddToCart;

  @NonNull
  public final TextView btNotify;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout linLayoutDots;

  @NonNull
  public final LinearLayout llAddedCart;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceCart;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final ViewPager2 vpSlider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btAddToCart, @NonNull TextView btNotify, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull LinearLayout linLayoutDots,
      @NonNull LinearLayout llAddedCart, @NonNull RecyclerView rvSimilar,
      @NonNull TextView tvAmount, @NonNull TextView tvCategory, @NonNull TextView tvDescription,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceCart, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity, @NonNull TextView tvSoldOut,
      @NonNull TextView tvSubCategory, @NonNull ViewPager2 vpSlider) {
    this.rootView = rootView;
    this.btAddToCart = btAddToCart;
    this.btNotify = btNotify;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.linLayoutDots = linLayoutDots;
    this.llAddedCart = llAddedCart;
    this.rvSimilar = rvSimilar;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvPriceCart = tvPriceCart;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSoldOut = tvSoldOut;
    this.tvSubCategory = tvSubCategory;
    this.vpSlider = vpSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root gets no container layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // deferred so bind always receives this layout's root, even when attachToParent is true.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_add_to_cart;
      // The generic lookup infers its type from this local. If the view found has an incompatible
      // class, it throws ClassCastException here rather than reporting a missing ID.
      TextView btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.bt_notify;
      TextView btNotify = ViewBindings.findChildViewById(rootView, id);
      if (btNotify == null) {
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

      // R.id values are shared across the app, so FragmentShopBinding also uses lin_layout_dots.
      // The search covers only this rootView's subtree, so a view outside it is never matched.
      id = R.id.lin_layout_dots;
      LinearLayout linLayoutDots = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutDots == null) {
        break missingId;
      }

      id = R.id.ll_added_cart;
      LinearLayout llAddedCart = ViewBindings.findChildViewById(rootView, id);
      if (llAddedCart == null) {
        break missingId;
      }

      id = R.id.rv_similar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_cart;
      TextView tvPriceCart = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCart == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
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

      id = R.id.tv_sub_category;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.vp_slider;
      ViewPager2 vpSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpSlider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share a type, so a swap would still compile but would bind the wrong views.
      return new FragmentProductDetailsBinding((LinearLayout) rootView, btAddToCart, btNotify,
          ivMinus, ivPlus, linLayoutDots, llAddedCart, rvSimilar, tvAmount, tvCategory,
          tvDescription, tvPrice, tvPriceCart, tvPriceDiscount, tvProductName, tvQuantity,
          tvSoldOut, tvSubCategory, vpSlider);
    }
    // Example: if every earlier view exists but vp_slider does not, id is R.id.vp_slider and the
    // message ends in id/vp_slider. If an earlier view is missing, that one is reported instead,
    // because the block exits on the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
