/*
 * Gives typed access to the search_pup_item_all_countries layout: the inflate overloads inflate it
 * and pass the ConstraintLayout root to bind, which finds the single tvCountries TextView and
 * stores it with the root. If that id is absent bind throws, so every returned binding has a
 * non-null tvCountries.
 */
package com.galvevo.erp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvevo.erp.common.R;

public final class SearchPupItemAllCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountries;

  private SearchPupItemAllCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountries) {
    this.rootView = rootView;
    this.tvCountries = tvCountries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPupItemAllCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPupItemAllCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value while letting a given parent
    // supply its layout params; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.search_pup_item_all_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPupItemAllCountriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvCountries;
      TextView tvCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvCountries == null) {
        break missingId;
      }

      return new SearchPupItemAllCountriesBinding((ConstraintLayout) rootView, tvCountries);
    }
    // With a single lookup, id here is always R.id.tvCountries, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
