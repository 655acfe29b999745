/*
 * Binds the item_delivery_time layout: a LinearLayout root containing a RadioButton (rb_date) and
 * a RecyclerView (rv_time_slot). Inflation and binding of an existing view both pass through bind.
 * bind finds the two children by ID, radio button first, and keeps them in final fields for the
 * binding's lifetime.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ItemDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RecyclerView rvTimeSlot;

  private ItemDeliveryTimeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbDate,
      @NonNull RecyclerView rvTimeSlot) {
    this.rootView = rootView;
    this.rbDate = rbDate;
    this.rvTimeSlot = rvTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the root carries layout
    // parameters suited to parent. Attachment, if requested, is done by the next lines.
    View root = inflater.inflate(R.layout.item_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTimeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rb_date;
      // The lookup's generic return type is inferred as RadioButton. A view with this ID of an
      // unrelated type would fail with ClassCastException at this assignment, before the null
      // check is reached.
      RadioButton rbDate = ViewBindings.findChildViewById(rootView, id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rv_time_slot;
      RecyclerView rvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlot == null) {
        break missingId;
      }

      return new ItemDeliveryTimeBinding((LinearLayout) rootView, rbDate, rvTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
