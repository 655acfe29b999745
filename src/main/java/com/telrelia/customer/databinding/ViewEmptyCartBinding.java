/*
 * Binds the empty-cart layout to typed view references, either by inflating it through a
 * LayoutInflater or by wrapping a root that already exists. Both inflate overloads end in bind,
 * which looks up the shop button and treats the root as a LinearLayout. The content field is the
 * root itself, so rootView and content always hold the same object. If the shop button is missing,
 * binding stops with a NullPointerException that names the absent ID.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class ViewEmptyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btShop;

  @NonNull
  public final LinearLayout content;

  private ViewEmptyCartBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btShop,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.btShop = btShop;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params here; the view
    // is added below instead. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyCartBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return, so the only way out of it without
    // returning is the missing-ID error below.
    missingId: {
      id = R.id.bt_shop;
      MaterialButton btShop = ViewBindings.findChildViewById(rootView, id);
      if (btShop == null) {
        break missingId;
      }

      // Casting the root again gives content; a root that is not a LinearLayout throws
      // ClassCastException here, after the button lookup has passed.
      LinearLayout content = (LinearLayout) rootView;

      return new ViewEmptyCartBinding((LinearLayout) rootView, btShop, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
