// Stand-in for Google Places (com.google.android.libraries.places.widget.AutocompleteSupportFragment): a fragment
// holding one search field. When the user submits a place name it looks the name up with the platform Geocoder
// (off the main thread) and hands the first match to the listener as a Place (with its position if LAT_LNG was asked for),
// or reports an error Status when nothing is found.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A search submitted from the field runs findPlace, which geocodes on a new thread and posts the
 * outcome through the view back to its thread; the listener is read again there, so clearing it
 * before then drops the result.
 */
public class AutocompleteSupportFragment extends Fragment {
    private final List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener placeSelectionListener;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields.clear();
        this.placeFields.addAll(placeFields);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        placeSelectionListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is typed into in place, while the library's fragment opens a separate
        // autocomplete screen with predictions when tapped.
        EditText searchField = new EditText(requireContext());
        searchField.setHint(android.R.string.search_go);
        searchField.setSingleLine(true);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener((view, actionId, event) -> {
            boolean submitted = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP);
            if (submitted) findPlace(view, view.getText().toString().trim());
            return submitted;
        });
        return searchField;
    }

    private void findPlace(View view, String query) {
        if (query.isEmpty() || placeSelectionListener == null) return;
        Geocoder geocoder = new Geocoder(requireContext());
        new Thread(() -> {
            Place place = null;
            Status error = null;
            try {
                List<Address> found = geocoder.getFromLocationName(query, 1);
                if (found == null || found.isEmpty()) {
                    error = new Status(CommonStatusCodes.ERROR, "No place found for \"" + query + "\"");
                } else {
                    place = toPlace(found.get(0));
                }
            } catch (IOException e) {
                error = new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage());
            }
            Place selected = place;
            Status failure = error;
            view.post(() -> {
                if (placeSelectionListener == null) return;
                if (selected != null) placeSelectionListener.onPlaceSelected(selected);
                else placeSelectionListener.onError(failure);
            });
        }).start();
    }

    /**
     * Only LAT_LNG of the requested fields is filled in; the library's Place carries each field
     * that setPlaceFields asked for, such as the name or address.
     */
    private Place toPlace(Address address) {
        LatLng latLng = null;
        if (placeFields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()) {
            latLng = new LatLng(address.getLatitude(), address.getLongitude());
        }
        return new Place(latLng);
    }
}
