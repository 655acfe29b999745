/*
 * Wraps the fragment_track_order layout, a LinearLayout root holding one required MaterialButton,
 * and exposes that button as btTrack. inflate delegates to bind, which either returns a binding
 * holding both views or throws a NullPointerException naming bt_track when it is missing.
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

public final class FragmentTrackOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btTrack;

  private FragmentTrackOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btTrack) {
    this.rootView = rootView;
    this.btTrack = btTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated layout root, not the
    // parent that an attaching inflate call would return instead.
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_track;
      MaterialButton btTrack = ViewBindings.findChildViewById(rootView, id);
      // There is only one lookup, so a failure here always leaves id equal to R.id.bt_track for
      // the message below.
      if (btTrack == null) {
        break missingId;
      }

      return new FragmentTrackOrderBinding((LinearLayout) rootView, btTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
