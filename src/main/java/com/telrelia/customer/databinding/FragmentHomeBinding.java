/*
 * Binds the fragment_home layout: a LinearLayout root with an announcement card and its text, a
 * chat icon, a location row and its text, a container LinearLayout and a SwipeRefreshLayout.
 * Either inflate overload creates the tree and calls bind. bind checks the seven children in
 * declaration order and throws a NullPointerException naming the first one it cannot find. Once
 * construction succeeds, every child field points into the tree returned by getRoot().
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
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView child found by card_announcement; a view of another class with that ID throws
   * ClassCastException during bind.
   */
  @NonNull
  public final CardView cardAnnouncement;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout linLocation;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The SwipeRefreshLayout is found by its ID like any other child, so it can sit anywhere under
   * the root that the lookup reaches.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvLocation;

  /**
   * Arguments follow bind's call order; linLocation and llContainer are both LinearLayouts, and
   * tvAnnouncement and tvLocation are both TextViews, so the compiler would not catch either pair
   * being swapped.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAnnouncement,
      @NonNull ImageView ivChat, @NonNull LinearLayout linLocation,
      @NonNull LinearLayout llContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.cardAnnouncement = cardAnnouncement;
    this.ivChat = ivChat;
    this.linLocation = linLocation;
    this.llContainer = llContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvAnnouncement = tvAnnouncement;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back even when parent is given;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in the order shown; if card_announcement is missing, the block exits before
   * any later ID is checked, so only that one is reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.card_announcement;
      CardView cardAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (cardAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.lin_location;
      LinearLayout linLocation = ViewBindings.findChildViewById(rootView, id);
      if (linLocation == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // swipe_refresh is checked fifth, after the three views before it, so its absence is
      // reported only when those are all present.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven children are found, so any other root type
      // throws ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, cardAnnouncement, ivChat,
          linLocation, llContainer, swipeRefresh, tvAnnouncement, tvLocation);
    }
    // Converts the ID left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
