/*
 * Holds the inflated activity_validate_location tree (a LinearLayout root) and six children:
 * confirm and back buttons, three LinearLayout containers and a Huawei maps MapView. The inflate
 * overloads build the tree and pass it to bind. bind checks the children one at a time and either
 * returns a holder with every field non-null or throws, naming the first child it could not find.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.maps.MapView;
import com.telrelia.customer.R;

public final class ActivityValidateLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout linMap;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final MapView mapView;

  /**
   * Private constructor, so every instance comes from bind after all six views have passed their
   * null checks.
   */
  private ActivityValidateLocationBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull Button btnBack, @NonNull LinearLayout layHeader, @NonNull LinearLayout linMap,
      @NonNull LinearLayout linSearch, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btnBack = btnBack;
    this.layHeader = layHeader;
    this.linMap = linMap;
    this.linSearch = linSearch;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_validate_location, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    // Callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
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

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException, and only after all six lookups have already succeeded.
      return new ActivityValidateLocationBinding((LinearLayout) rootView, btConfirm, btnBack,
          layHeader, linMap, linSearch, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
