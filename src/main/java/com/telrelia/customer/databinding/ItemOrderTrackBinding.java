/*
 * Binds the item_order_track layout: its LinearLayout root, one image view and three text views
 * are looked up once and exposed as public final fields. Callers either inflate a fresh tree
 * through one of the inflate overloads or hand an existing tree to bind. Both routes meet in bind,
 * the only code that calls the private constructor. Because bind throws at the first absent child,
 * any instance it returns has every field set.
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

public final class ItemOrderTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderPlaced;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPlacedDate;

  @NonNull
  public final TextView tvOrderPlacedTime;

  private ItemOrderTrackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderPlaced,
      @NonNull TextView tvName, @NonNull TextView tvOrderPlacedDate,
      @NonNull TextView tvOrderPlacedTime) {
    this.rootView = rootView;
    this.ivOrderPlaced = ivOrderPlaced;
    this.tvName = tvName;
    this.tvOrderPlacedDate = tvOrderPlacedDate;
    this.tvOrderPlacedTime = tvOrderPlacedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no layout parameters from
    // a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_order_placed;
      ImageView ivOrderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPlaced == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_placed_date;
      TextView tvOrderPlacedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacedDate == null) {
        break missingId;
      }

      id = R.id.tv_order_placed_time;
      TextView tvOrderPlacedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacedTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException after all four lookups have succeeded.
      return new ItemOrderTrackBinding((LinearLayout) rootView, ivOrderPlaced, tvName,
          tvOrderPlacedDate, tvOrderPlacedTime);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into a
    // readable name of the form <package>:id/tv_name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
