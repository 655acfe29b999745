/*
 * Wraps verify_dialog_layout in a typed holder for a LinearLayout root with five required
 * children. It also exposes the root a second time as nested. inflate builds the tree, optionally
 * attaches it, then calls bind. bind resolves the children in order and throws at the first one
 * absent, naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class VerifyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btVerify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  /**
   * Set in bind from the root itself, not from a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout nested;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSendAgain;

  private VerifyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btVerify, @NonNull EditText etCode, @NonNull ImageView ivClose,
      @NonNull LinearLayout nested, @NonNull TextView tvMobile, @NonNull TextView tvSendAgain) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.nested = nested;
    this.tvMobile = tvMobile;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params but leaves attaching to the explicit
    // addView.
    View root = inflater.inflate(R.layout.verify_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.bt_verify;
      MaterialButton btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The generic lookup casts to EditText; a view of another type under et_code throws
      // ClassCastException here.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No id lookup here, so this step cannot break out; id still holds R.id.iv_close, but every
      // later failure overwrites it before the throw reads it.
      LinearLayout nested = (LinearLayout) rootView;

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed; the root cast throws ClassCastException
      // if it is not a LinearLayout.
      return new VerifyDialogLayoutBinding((LinearLayout) rootView, btVerify, etCode, ivClose,
          nested, tvMobile, tvSendAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
