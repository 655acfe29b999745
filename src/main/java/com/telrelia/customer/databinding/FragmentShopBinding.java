/*
 * Binds the shop layout and keeps typed references to its ten required child views, among them a
 * SwipeRefreshLayout, a ViewPager2, a CardView and two RecyclerViews. inflate builds the tree from
 * R.layout.fragment_shop, and bind resolves each child by ID in a fixed order. bind returns a
 * complete binding or throws with the first absent ID's name. All references are final and set
 * once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelia.customer.R;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAnnouncement;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout linLayoutDots;

  @NonNull
  public final LinearLayout linLocation;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPager2 vpAds;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAnnouncement,
      @NonNull ImageView ivChat, @NonNull LinearLayout linLayoutDots,
      @NonNull LinearLayout linLocation, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvSection, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvLocation, @NonNull ViewPager2 vpAds) {
    this.rootView = rootView;
    this.cardAnnouncement = cardAnnouncement;
    this.ivChat = ivChat;
    this.linLayoutDots = linLayoutDots;
    this.linLocation = linLocation;
    this.rvCategory = rvCategory;
    this.rvSection = rvSection;
    this.swipeRefresh = swipeRefresh;
    this.tvAnnouncement = tvAnnouncement;
    this.tvLocation = tvLocation;
    this.vpAds = vpAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives this layout's root. The addView below then
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.card_announcement;
      // Each lookup infers its result type from the local. A card_announcement view that is not a
      // CardView throws ClassCastException at this assignment.
      CardView cardAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (cardAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.lin_layout_dots;
      LinearLayout linLayoutDots = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutDots == null) {
        break missingId;
      }

      id = R.id.lin_location;
      LinearLayout linLocation = ViewBindings.findChildViewById(rootView, id);
      if (linLocation == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The search reaches any depth below the root's children. Views nested inside the refresh
      // layout are still found by their own IDs.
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

      id = R.id.vp_ads;
      ViewPager2 vpAds = ViewBindings.findChildViewById(rootView, id);
      if (vpAds == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. If the root is some other ViewGroup type, the
      // cast throws ClassCastException here.
      return new FragmentShopBinding((LinearLayout) rootView, cardAnnouncement, ivChat,
          linLayoutDots, linLocation, rvCategory, rvSection, swipeRefresh, tvAnnouncement,
          tvLocation, vpAds);
    }
    // Example: if card_announcement through rv_section are present and swipe_refresh is missing,
    // id is R.id.swipe_refresh and the message ends in id/swipe_refresh. The last three lookups
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
