/*
 * Holds the inflated cancel_order_layout tree (a LinearLayout root) with a cancel MaterialButton,
 * an EditText, a close image, a Spinner and a text view. The inflate overloads build the tree and
 * delegate to bind. bind looks up the five children in a fixed order and either returns a holder
 * with all of them or throws naming the first absent one.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class CancelOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final EditText etOthers;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final TextView tvNeed;

  private CancelOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btCancel,
      @NonNull EditText etOthers, @NonNull ImageView ivClose, @NonNull Spinner spReason,
      @NonNull TextView tvNeed) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.etOthers = etOthers;
    this.ivClose = ivClose;
    this.spReason = spReason;
    this.tvNeed = tvNeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout itself rather
    // than the parent. That is the view bind expects.
    View root = inflater.inflate(R.layout.cancel_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is assigned just before its lookup. Reordering these pairs changes which view is
      // reported first when several are missing.
      id = R.id.bt_cancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.et_others;
      EditText etOthers = ViewBindings.findChildViewById(rootView, id);
      if (etOthers == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a root of another
      // type throws ClassCastException at this point.
      return new CancelOrderLayoutBinding((LinearLayout) rootView, btCancel, etOthers, ivClose,
          spReason, tvNeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
