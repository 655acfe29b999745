/*
 * Holds the inflated complete_info_dialog tree (a LinearLayout root) with a place-order
 * MaterialButton, email and full-name EditTexts and a close image. The inflate overloads build the
 * tree and pass it to bind. bind looks up the four children in order and either returns a holder
 * with all of them non-null or throws naming the first absent one.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class CompleteInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btPlaceOrder;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances only come from bind, after all four lookups have returned non-null
   * views.
   */
  private CompleteInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btPlaceOrder, @NonNull EditText etEmail, @NonNull EditText etFullName,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btPlaceOrder = btPlaceOrder;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_info_dialog, parent, false);
    // Attachment happens here rather than in the inflater call, so the root view is what gets
    // bound either way. A null parent with attachToParent true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_place_order;
      MaterialButton btPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btPlaceOrder == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all four
      // children have been found.
      return new CompleteInfoDialogBinding((LinearLayout) rootView, btPlaceOrder, etEmail,
          etFullName, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
