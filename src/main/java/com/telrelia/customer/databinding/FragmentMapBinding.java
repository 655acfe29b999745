/*
 * Binds the fragment_map layout, whose root is a RelativeLayout holding a confirm MaterialButton,
 * map and search LinearLayouts, and an HMS Maps MapView. inflate creates the tree and passes it to
 * bind. bind resolves the four children by ID, throws on the first one that is missing, and then
 * wraps the root. Callers use getRoot(), which is typed as RelativeLayout, to place the tree and
 * the fields to reach its children.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.huawei.hms.maps.MapView;
import com.telrelia.customer.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * A RelativeLayout, so both the getRoot() return type and the cast in bind require that class
   * for this layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final LinearLayout linMap;

  @NonNull
  public final LinearLayout linSearch;

  /**
   * The HMS Maps MapView found by map_view; bind only obtains the reference and makes no further
   * calls on it.
   */
  @NonNull
  public final MapView mapView;

  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btConfirm,
      @NonNull LinearLayout linMap, @NonNull LinearLayout linSearch, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.linMap = linMap;
    this.linSearch = linSearch;
    this.mapView = mapView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the RelativeLayout root itself is returned;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.lin_map;
      LinearLayout linMap = ViewBindings.findChildViewById(rootView, id);
      if (linMap == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Constructed only when all four children exist; the root is cast to RelativeLayout, and any
      // other class throws ClassCastException here.
      return new FragmentMapBinding((RelativeLayout) rootView, btConfirm, linMap, linSearch,
          mapView);
    }
    // Reports the ID that was being looked up when the block was left, such as map_view if only
    // the map is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
