/*
 * Wraps item_add_rate: a comment EditText, a close icon, an inner LinearLayout and an
 * SvgRatingBar, all under a LinearLayout root. inflate hands its inflated view to bind, which
 * finds the four children in order and constructs the binding once all exist. Otherwise the first
 * missing one is reported by resource name in a NullPointerException.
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

import com.telrelia.customer.R;
import com.telrelia.customer.util.SvgRatingBar;

public final class ItemAddRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddRate;

  /**
   * The view under rate_bar must be an SvgRatingBar or a subclass, or the assignment from the
   * generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SvgRatingBar rateBar;

  private ItemAddRateBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAddRate, @NonNull SvgRatingBar rateBar) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.llAddRate = llAddRate;
    this.rateBar = rateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root. When asked to attach,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if et_comment and iv_close exist but ll_add_rate does not, rate_bar is never looked
    // up, and the message names ll_add_rate.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_rate;
      LinearLayout llAddRate = ViewBindings.findChildViewById(rootView, id);
      if (llAddRate == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      SvgRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      // ClassCastException if the bound root is not a LinearLayout.
      return new ItemAddRateBinding((LinearLayout) rootView, etComment, ivClose, llAddRate,
          rateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
