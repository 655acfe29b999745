/*
 * Holds typed references to the nineteen required child views of the search layout under a
 * LinearLayout root: one EditText, one ImageView, five LinearLayouts, five RecyclerViews and seven
 * TextViews. inflate builds the tree from R.layout.fragment_search and delegates to bind, which
 * can also wrap a tree that already exists. bind resolves the IDs one by one in a fixed order and
 * returns a binding only when every one is present. Otherwise it throws with the name of the first
 * absent ID. The object keeps no state beyond these final references.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText. If the view under edit_search has another class, bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linCategory;

  @NonNull
  public final LinearLayout linFirstSearch;

  @NonNull
  public final LinearLayout linProduct;

  @NonNull
  public final LinearLayout linProductSearch;

  @NonNull
  public final LinearLayout linSubCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCategoryResult;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvProductResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvShowResult;

  @NonNull
  public final TextView tvSubCategoryResult;

  /**
   * Private and called only by bind once every lookup has succeeded. Its twenty parameters are
   * positional, with runs of views of the same type, so the call in bind must keep exactly this
   * order.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout linCategory,
      @NonNull LinearLayout linFirstSearch, @NonNull LinearLayout linProduct,
      @NonNull LinearLayout linProductSearch, @NonNull LinearLayout linSubCategory,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvPopular, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvSubCategory, @NonNull TextView tvCancel,
      @NonNull TextView tvCategoryResult, @NonNull TextView tvPopular,
      @NonNull TextView tvProductResult, @NonNull TextView tvResult,
      @NonNull TextView tvShowResult, @NonNull TextView tvSubCategoryResult) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.linCategory = linCategory;
    this.linFirstSearch = linFirstSearch;
    this.linProduct = linProduct;
    this.linProductSearch = linProductSearch;
    this.linSubCategory = linSubCategory;
    this.rvCategory = rvCategory;
    this.rvHistory = rvHistory;
    this.rvPopular = rvPopular;
    this.rvProduct = rvProduct;
    this.rvSubCategory = rvSubCategory;
    this.tvCancel = tvCancel;
    this.tvCategoryResult = tvCategoryResult;
    this.tvPopular = tvPopular;
    this.tvProductResult = tvProductResult;
    this.tvResult = tvResult;
    this.tvShowResult = tvShowResult;
    this.tvSubCategoryResult = tvSubCategoryResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the method can return a binding rooted at this
    // layout's LinearLayout rather than at the parent. addView below does the attaching. It throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out with id already set, and the success path returns from inside
    // the block. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.edit_search;
      // Every lookup searches the children of rootView and their subtrees. If rootView is not a
      // ViewGroup, nothing is found and the message names edit_search.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // rv_category is also used by FragmentShopBinding. This does no harm, because each bind
      // searches only its own rootView.
      id = R.id.lin_category;
      LinearLayout linCategory = ViewBindings.findChildViewById(rootView, id);
      if (linCategory == null) {
        break missingId;
      }

      id = R.id.lin_first_search;
      LinearLayout linFirstSearch = ViewBindings.findChildViewById(rootView, id);
      if (linFirstSearch == null) {
        break missingId;
      }

      id = R.id.lin_product;
      LinearLayout linProduct = ViewBindings.findChildViewById(rootView, id);
      if (linProduct == null) {
        break missingId;
      }

      id = R.id.lin_product_search;
      LinearLayout linProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (linProductSearch == null) {
        break missingId;
      }

      id = R.id.lin_sub_category;
      LinearLayout linSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (linSubCategory == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_popular;
      RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvPopular == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category_result;
      TextView tvCategoryResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryResult == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_product_result;
      TextView tvProductResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProductResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_show_result;
      TextView tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      id = R.id.tv_sub_category_result;
      TextView tvSubCategoryResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryResult == null) {
        break missingId;
      }

      // Arguments mirror the constructor's order. Swapping two views of the same type, such as
      // rvHistory and rvPopular, would compile and silently bind the wrong widgets.
      return new FragmentSearchBinding((LinearLayout) rootView, editSearch, ivBack, linCategory,
          linFirstSearch, linProduct, linProductSearch, linSubCategory, rvCategory, rvHistory,
          rvPopular, rvProduct, rvSubCategory, tvCancel, tvCategoryResult, tvPopular,
          tvProductResult, tvResult, tvShowResult, tvSubCategoryResult);
    }
    // The exception carries the full resource name of the ID that failed. For example, if
    // edit_search through rv_sub_category are present but tv_cancel is missing, id equals
    // R.id.tv_cancel and the message ends in id/tv_cancel. The six text lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
