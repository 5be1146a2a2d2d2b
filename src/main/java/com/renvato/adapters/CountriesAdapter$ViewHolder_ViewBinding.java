/*
 * Binds the country row holder's name and flag fields to their views by id and nulls them on
 * unbind, which can run only once. The field names differ from the ids: countryName reads
 * tvCountryName and countryFlag reads imgFlag.
 */
package com.renvato.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class CountriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountriesAdapter.ViewHolder target;

  public CountriesAdapter$ViewHolder_ViewBinding(CountriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.countryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'countryName'", TextView.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.imgFlag, "field 'countryFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.countryFlag = null;
  }
}
