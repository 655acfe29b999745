/*
 * Wraps same_day_dialog_layout in a typed holder for a LinearLayout root and nine required
 * children: a button, two image views, two nested layouts and four text views. inflate builds the
 * tree, optionally attaches it, then calls bind. bind resolves each child by id in declaration
 * order and stops at the first one missing. Any instance returned therefore has every field
 * non-null.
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

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class SameDayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btDone;

  @NonNull
  public final ImageView ivLater;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final LinearLayout llLater;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvLaterDesc;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayDesc;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private SameDayDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btDone, @NonNull ImageView ivLater, @NonNull ImageView ivToday,
      @NonNull LinearLayout llLater, @NonNull LinearLayout llToday, @NonNull TextView tvLater,
      @NonNull TextView tvLaterDesc, @NonNull TextView tvToday, @NonNull TextView tvTodayDesc) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.ivLater = ivLater;
    this.ivToday = ivToday;
    this.llLater = llLater;
    this.llToday = llToday;
    this.tvLater = tvLater;
    this.tvLaterDesc = tvLaterDesc;
    this.tvToday = tvToday;
    this.tvTodayDesc = tvTodayDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SameDayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SameDayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.same_day_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameDayDialogLayoutBinding bind(@NonNull View rootView) {
    // Records the id currently being resolved; after a failed lookup it still holds that id for
    // the error message.
    int id;
    missingId: {
      id = R.id.bt_done;
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment; a
      // view with this id of another type throws ClassCastException here, not
      // NullPointerException.
      MaterialButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.iv_later;
      ImageView ivLater = ViewBindings.findChildViewById(rootView, id);
      if (ivLater == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      // The LinearLayout children are looked up like the leaf views; a missing ll_later stops
      // binding before ll_today or any text view is checked.
      id = R.id.ll_later;
      LinearLayout llLater = ViewBindings.findChildViewById(rootView, id);
      if (llLater == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_later_desc;
      TextView tvLaterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterDesc == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_desc;
      TextView tvTodayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new SameDayDialogLayoutBinding((LinearLayout) rootView, btDone, ivLater, ivToday,
          llLater, llToday, tvLater, tvLaterDesc, tvToday, tvTodayDesc);
    }
    // Only the first missing id is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
