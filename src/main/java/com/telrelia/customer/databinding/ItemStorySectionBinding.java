/*
 * Binds the item_story_section layout, whose LinearLayout root must contain one RecyclerView, and
 * exposes both as final fields. inflate makes the tree, may add it to a parent and returns bind's
 * result. bind is the only caller of the private constructor and fails with NullPointerException
 * if the RecyclerView is missing.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ItemStorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; adapter and layout manager setup is not done here.
   */
  @NonNull
  public final RecyclerView rvStorySection;

  private ItemStorySectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStorySection) {
    this.rootView = rootView;
    this.rvStorySection = rvStorySection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters only; attaching is handled by the
    // addView call below.
    View root = inflater.inflate(R.layout.item_story_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorySectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_story_section;
      RecyclerView rvStorySection = ViewBindings.findChildViewById(rootView, id);
      if (rvStorySection == null) {
        break missingId;
      }

      return new ItemStorySectionBinding((LinearLayout) rootView, rvStorySection);
    }
    // Reachable only when rv_story_section was not found, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
