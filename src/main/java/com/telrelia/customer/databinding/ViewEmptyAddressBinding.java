/*
 * Wraps view_empty_address in a typed holder for a LinearLayout root and one required
 * MaterialButton. The root is also exposed as content. inflate builds the tree, optionally
 * attaches it, then calls bind. bind throws, naming the id, only if the button is absent.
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

public final class ViewEmptyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAdd;

  /**
   * Assigned the root itself in bind, so content and getRoot refer to the same view.
   */
  @NonNull
  public final LinearLayout content;

  private ViewEmptyAddressBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btAdd,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_address, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_add;
      // The only child lookup, so a failure always reports bt_add; a view of another type under
      // that id throws ClassCastException instead.
      MaterialButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-id throw, only
      // a ClassCastException if the root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      return new ViewEmptyAddressBinding((LinearLayout) rootView, btAdd, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
