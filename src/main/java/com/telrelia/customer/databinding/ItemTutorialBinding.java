/*
 * Binds the item_tutorial layout, exposing its LinearLayout root, an image view and two text views
 * as final fields. The inflate overloads build the tree, optionally attach it and pass it to bind.
 * bind resolves iv_tutorial, tv_descrption and tv_title in that order and builds the holder only
 * when all three exist.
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

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTutorial;

  /**
   * The lookup uses the ID tv_descrption exactly as spelled, so a layout whose view carries any
   * other ID makes bind throw naming tv_descrption.
   */
  @NonNull
  public final TextView tvDescrption;

  @NonNull
  public final TextView tvTitle;

  private ItemTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTutorial,
      @NonNull TextView tvDescrption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
    this.tvDescrption = tvDescrption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.tv_descrption;
      TextView tvDescrption = ViewBindings.findChildViewById(rootView, id);
      if (tvDescrption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemTutorialBinding((LinearLayout) rootView, ivTutorial, tvDescrption, tvTitle);
    }
    // id is the ID whose lookup failed, for example tv_title when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
