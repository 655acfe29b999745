/*
 * Binds the edit-address layout, whose root is a NestedScrollView. inflate loads
 * fragment_edit_address and passes that root to bind, which finds ten required children by id in a
 * fixed order. If all are present, the private constructor stores them in final fields; the first
 * missing one ends the lookups and raises an exception naming its id. The structure matches the
 * choose-address binding, except for the root type and an edit button in place of the add button.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class FragmentEditAddressBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it receives to NestedScrollView, so binding a view
     * of any other root type fails.
     */
    private final NestedScrollView rootView;

    public final MaterialButton btEdit;

    public final RelativeLayout btnMap;

    public final EditText etAddTitle;

    public final EditText etAddress;

    public final EditText etApartment;

    public final EditText etBuilding;

    public final EditText etFloor;

    public final EditText etLand;

    public final MapView map;

    public final CardView relMap;

    /**
     * Private, so instances exist only after bind has found all ten views; the arguments must
     * arrive in this parameter order.
     */
    private FragmentEditAddressBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btEdit,
            @NonNull RelativeLayout btnMap, @NonNull EditText etAddTitle, @NonNull EditText etAddress,
            @NonNull EditText etApartment, @NonNull EditText etBuilding, @NonNull EditText etFloor,
            @NonNull EditText etLand, @NonNull MapView map, @NonNull CardView relMap) {
        this.rootView = rootView;
        this.btEdit = btEdit;
        this.btnMap = btnMap;
        this.etAddTitle = etAddTitle;
        this.etAddress = etAddress;
        this.etApartment = etApartment;
        this.etBuilding = etBuilding;
        this.etFloor = etFloor;
        this.etLand = etLand;
        this.map = map;
        this.relMap = relMap;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned detached; the caller must add
        // getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the NestedScrollView itself rather than the
        // parent; any requested attach happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditAddressBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id for the error message.
        int id;
        // The first null result breaks here with id still set. For example, a missing et_address
        // leaves id at R.id.et_address, and the lookups from et_apartment onward are skipped.
        missingId: {
            id = R.id.bt_edit;
            MaterialButton btEdit = ViewBindings.findChildViewById(rootView, id);
            if (btEdit == null) {
                break missingId;
            }

            id = R.id.btn_map;
            RelativeLayout btnMap = ViewBindings.findChildViewById(rootView, id);
            if (btnMap == null) {
                break missingId;
            }

            id = R.id.et_add_title;
            EditText etAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (etAddTitle == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_apartment;
            EditText etApartment = ViewBindings.findChildViewById(rootView, id);
            if (etApartment == null) {
                break missingId;
            }

            id = R.id.et_building;
            EditText etBuilding = ViewBindings.findChildViewById(rootView, id);
            if (etBuilding == null) {
                break missingId;
            }

            id = R.id.et_floor;
            EditText etFloor = ViewBindings.findChildViewById(rootView, id);
            if (etFloor == null) {
                break missingId;
            }

            id = R.id.et_land;
            EditText etLand = ViewBindings.findChildViewById(rootView, id);
            if (etLand == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rel_map;
            CardView relMap = ViewBindings.findChildViewById(rootView, id);
            if (relMap == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root cast throws
            // ClassCastException if the layout root is not a NestedScrollView.
            return new FragmentEditAddressBinding((NestedScrollView) rootView, btEdit, btnMap, etAddTitle, etAddress,
                    etApartment, etBuilding, etFloor, etLand, map, relMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first id that failed, in lookup order from bt_edit to
        // rel_map.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
